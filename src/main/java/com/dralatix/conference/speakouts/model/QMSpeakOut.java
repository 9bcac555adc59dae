package com.dralatix.conference.speakouts.model;

import android.database.sqlite.SQLiteOpenHelper;

import com.dralatix.core.database.QMDataMapperException;
import com.dralatix.core.database.QMObject;

/**
 * A speak-out post (a row of "SpeakOuts"): its author's attendee id, its topic and its text.
 */
public class QMSpeakOut extends QMObject {

    public static final String TABLE = "SpeakOuts";
    public static final String SPEAKOUT_ID = "speakoutId";

    public QMSpeakOut(SQLiteOpenHelper database) {
        super(database, TABLE);
    }

    /**
     * The server's id of the post.
     */
    public String getSpeakoutId() {
        return getString(SPEAKOUT_ID);
    }

    /**
     * The id other components (likes, comments, flags) know the post by: its speak-out id.
     */
    public String getObjectId() {
        return getSpeakoutId();
    }

    public String getAttendeeId() {
        return getString("attendeeId");
    }

    public String getTopicId() {
        return getString("topicId");
    }

    public String getContent() {
        return getString("content");
    }

    /**
     * Deletes the stored post of that speak-out id.
     */
    public void delete(String speakoutId) throws QMDataMapperException {
        delete(SPEAKOUT_ID, speakoutId);
    }
}
