package com.dralatix.conference.videos.model;

import android.database.sqlite.SQLiteOpenHelper;

import com.dralatix.core.database.QMObject;

/**
 * A video of the event: its title and the link the app plays or opens.
 */
public class QMVideo extends QMObject {

    public static final String TABLE = "Videos";

    public QMVideo(SQLiteOpenHelper database) {
        super(database, TABLE);
    }

    public String getObjectId() {
        return getString("objectId");
    }

    public String getTitle() {
        return getString("title");
    }

    public String getAndroidUrl() {
        return getString("androidUrl");
    }
}
