package com.dralatix.conference.speakouts.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.dralatix.conference.speakouts.model.QMSpeakOutTopic;

/**
 * Loads speak-out topics from the database, in the event's order.
 */
public class SpeakOutTopicDAO {

    private final SQLiteOpenHelper mDatabase;

    public SpeakOutTopicDAO(SQLiteOpenHelper database) {
        mDatabase = database;
    }

    public QMSpeakOutTopic init(long id) {
        QMSpeakOutTopic topic = new QMSpeakOutTopic(mDatabase);
        topic.load(BaseColumns._ID, id);
        return topic;
    }

    /**
     * The topic at the cursor's current position.
     */
    public QMSpeakOutTopic init(Cursor cursor) {
        QMSpeakOutTopic topic = new QMSpeakOutTopic(mDatabase);
        topic.load(cursor, cursor.getPosition());
        return topic;
    }

    /**
     * The topics whose title contains filter ("" for all).
     */
    public Cursor getSpeakOutTopicListFilter(String filter) {
        return mDatabase.getReadableDatabase().query(QMSpeakOutTopic.TABLE, null, "title LIKE ?",
                new String[]{"%" + filter + "%"}, null, null, BaseColumns._ID);
    }
}
