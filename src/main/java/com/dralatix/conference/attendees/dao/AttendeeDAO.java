package com.dralatix.conference.attendees.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.dralatix.conference.attendees.model.QMAttendee;

/**
 * Loads attendees from the database.
 */
public class AttendeeDAO {

    private final SQLiteOpenHelper mDatabase;

    public AttendeeDAO(SQLiteOpenHelper database) {
        mDatabase = database;
    }

    /**
     * The attendee of that row id.
     */
    public QMAttendee init(long id) {
        QMAttendee attendee = new QMAttendee(mDatabase);
        attendee.load(BaseColumns._ID, id);
        return attendee;
    }

    /**
     * The attendee of that attendee id (the server's id).
     */
    public QMAttendee init(String attendeeId) {
        QMAttendee attendee = new QMAttendee(mDatabase);
        attendee.load(QMAttendee.ATTENDEE_ID, attendeeId);
        return attendee;
    }

    /**
     * The name of the attendee of that attendee id; the id itself when the attendee is unknown.
     */
    public String getName(String attendeeId) {
        QMAttendee attendee = init(attendeeId);
        String name = attendee.exists() ? attendee.getName() : attendeeId;
        attendee.invalidate();
        return name;
    }

    /**
     * Published attendees by last name: _id and "name" (first and last name).
     */
    public Cursor getPublishedAttendees() {
        return mDatabase.getReadableDatabase().query(QMAttendee.TABLE,
                new String[]{BaseColumns._ID, "TRIM(COALESCE(firstName, '') || ' ' || COALESCE(lastName, '')) AS name"}, "publish = 1",
                null, null, null, "lastName, firstName");
    }
}
