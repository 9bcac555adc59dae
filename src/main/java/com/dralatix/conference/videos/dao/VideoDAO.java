package com.dralatix.conference.videos.dao;

import android.database.Cursor;

import com.dralatix.conference.videos.model.QMVideo;

/**
 * Reads the event's videos.
 */
public interface VideoDAO {

    /**
     * All videos, in the event's order.
     */
    Cursor getListingData();

    /**
     * The videos whose title contains titleFilter.
     */
    Cursor getListingData(String titleFilter);

    /**
     * The video at position of a listing cursor.
     */
    QMVideo init(Cursor cursor, int position);

    QMVideo init(String objectId);
}
