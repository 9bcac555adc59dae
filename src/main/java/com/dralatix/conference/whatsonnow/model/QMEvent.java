package com.dralatix.conference.whatsonnow.model;

import android.database.sqlite.SQLiteOpenHelper;

import com.dralatix.core.database.QMObject;
import com.dralatix.utility.TextUtility;

/**
 * A session of the event's programme. Its times are the event's local times, "yyyy-MM-dd HH:mm".
 */
public class QMEvent extends QMObject {

    public static final String TABLE = "Events";

    public QMEvent(SQLiteOpenHelper database) {
        super(database, TABLE);
    }

    public String getTitle() {
        return getString("title");
    }

    public String getLocation() {
        return getString("location");
    }

    public String getStartTime() {
        return getString("startTime");
    }

    public String getEndTime() {
        return getString("endTime");
    }

    /**
     * "14:00 - 15:30", and the place after a dot when there is one.
     */
    public String getTimeAndPlace() {
        String times = getStartTime().substring(11) + " - " + getEndTime().substring(11);
        return TextUtility.isEmpty(getLocation()) ? times : times + " · " + getLocation();
    }
}
