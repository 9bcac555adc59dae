package com.dralatix.conference.speakouts.model;

import android.database.sqlite.SQLiteOpenHelper;

import com.dralatix.core.database.QMObject;

/**
 * A speak-out topic (a row of "SpeakOutTopics"); "Generalposts" is the general one.
 */
public class QMSpeakOutTopic extends QMObject {

    public static final String TABLE = "SpeakOutTopics";

    public QMSpeakOutTopic(SQLiteOpenHelper database) {
        super(database, TABLE);
    }

    public String getSpeakoutTopicId() {
        return getString("speakoutTopicId");
    }

    public String getTitle() {
        return getString("title");
    }
}
