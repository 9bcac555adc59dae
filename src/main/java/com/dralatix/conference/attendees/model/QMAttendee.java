package com.dralatix.conference.attendees.model;

import android.database.sqlite.SQLiteOpenHelper;

import com.dralatix.core.database.QMObject;

/**
 * An attendee of the event (a row of "Attendees"). Only published attendees are shown to others.
 */
public class QMAttendee extends QMObject {

    public static final String TABLE = "Attendees";
    public static final String ATTENDEE_ID = "attendeeId";

    public QMAttendee(SQLiteOpenHelper database) {
        super(database, TABLE);
    }

    public String getAttendeeId() {
        return getString(ATTENDEE_ID);
    }

    /**
     * First and last name.
     */
    public String getName() {
        String first = getString("firstName") == null ? "" : getString("firstName");
        String last = getString("lastName") == null ? "" : getString("lastName");
        return (first + " " + last).trim();
    }

    /**
     * Job title and company, as far as they are known ("Engineer, Acme").
     */
    public String getPosition() {
        String title = getString("title") == null ? "" : getString("title");
        String company = getString("company") == null ? "" : getString("company");
        return title.isEmpty() || company.isEmpty() ? title + company : title + ", " + company;
    }

    public String getBiography() {
        return getString("biography");
    }

    public boolean getPublish() {
        return getLong("publish") != 0;
    }
}
