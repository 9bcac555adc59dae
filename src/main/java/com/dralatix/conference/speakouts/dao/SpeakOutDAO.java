package com.dralatix.conference.speakouts.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.dralatix.conference.speakouts.model.QMSpeakOut;

/**
 * Loads speak-out posts from the database; a topic's posts come newest first.
 */
public class SpeakOutDAO {

    private static final String NEWEST_FIRST = BaseColumns._ID + " DESC";

    private final SQLiteOpenHelper mDatabase;

    public SpeakOutDAO(SQLiteOpenHelper database) {
        mDatabase = database;
    }

    public QMSpeakOut init(long id) {
        QMSpeakOut speakOut = new QMSpeakOut(mDatabase);
        speakOut.load(BaseColumns._ID, id);
        return speakOut;
    }

    /**
     * The post of that speak-out id.
     */
    public QMSpeakOut init(String speakoutId) {
        QMSpeakOut speakOut = new QMSpeakOut(mDatabase);
        speakOut.load(QMSpeakOut.SPEAKOUT_ID, speakoutId);
        return speakOut;
    }

    /**
     * The post at the cursor's current position.
     */
    public QMSpeakOut init(Cursor cursor) {
        QMSpeakOut speakOut = new QMSpeakOut(mDatabase);
        speakOut.load(cursor, cursor.getPosition());
        return speakOut;
    }

    /**
     * The topic's posts, skipping offset of them and at most limit (0: all).
     */
    public Cursor getAllTopicSpeakOutsWithLimit(String topicId, int limit, int offset) {
        return mDatabase.getReadableDatabase().query(QMSpeakOut.TABLE, null, "topicId = ?", new String[]{topicId},
                null, null, NEWEST_FIRST, limit > 0 ? offset + "," + limit : null);
    }

    /**
     * The topic's posts whose text contains filter.
     */
    public Cursor getSpeakOutListFilter(String topicId, String filter) {
        return mDatabase.getReadableDatabase().query(QMSpeakOut.TABLE, null, "topicId = ? AND content LIKE ?",
                new String[]{topicId, "%" + filter + "%"}, null, null, NEWEST_FIRST);
    }
}
