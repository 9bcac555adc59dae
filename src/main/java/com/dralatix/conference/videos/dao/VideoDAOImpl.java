/*
 * Reads videos from the Videos table of the event database. Listings come back as cursors ordered
 * by _id. Single videos come back as QMVideo objects, loaded either from a listing cursor's row or
 * by object id.
 */
package com.dralatix.conference.videos.dao;

import android.database.Cursor;

import com.dralatix.conference.videos.model.QMVideo;
import com.dralatix.core.QMContext;
import com.dralatix.core.database.QMDatabaseManager;
import com.dralatix.core.localization.QMEventLocaleManager;

/**
 * VideoDAO over the event's database.
 */
public class VideoDAOImpl implements VideoDAO {

    private final QMDatabaseManager mDatabaseManager;

    public VideoDAOImpl(QMContext qmContext, QMEventLocaleManager localeManager, QMDatabaseManager databaseManager) {
        mDatabaseManager = databaseManager;
    }

    @Override
    public Cursor getListingData() {
        // The unfiltered listing is the filtered query with an empty filter, which becomes the
        // pattern "%%".
        return getListingData("");
    }

    @Override
    public Cursor getListingData(String titleFilter) {
        // The filter is bound as an argument wrapped in %, so "Keynote" becomes "%Keynote%". A %
        // or _ typed into the filter acts as a LIKE wildcard. Ordering by _id gives the rows in
        // insertion order.
        return mDatabaseManager.getReadableDatabase().query(QMVideo.TABLE, null, "title LIKE ?",
                new String[]{"%" + titleFilter + "%"}, null, null, "_id");
    }

    @Override
    public QMVideo init(Cursor cursor, int position) {
        QMVideo video = new QMVideo(mDatabaseManager);
        // If the position cannot be reached, the video is returned with exists() false.
        video.load(cursor, position);
        return video;
    }

    @Override
    public QMVideo init(String objectId) {
        QMVideo video = new QMVideo(mDatabaseManager);
        // If no row has that objectId, the returned video has exists() false rather than being
        // null.
        video.load("objectId", objectId);
        return video;
    }
}
