/*
 * Keeps one row per flag in the MyFlaggedContent table, matched on attendee id, content type and
 * object id together. The class holds only the open helper and asks it for a database on each
 * call, readable for the lookup and writable for the insert.
 */
package com.dralatix.conference.myflaggedcontent.dao;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The content the user has reported ("MyFlaggedContent"): each flag names the content's author,
 * its content type (e.g. "SpeakOuts") and its object id.
 */
public class MyFlaggedContentDAO {

    private static final String TABLE = "MyFlaggedContent";
    /**
     * The three placeholders are bound in this order: attendeeId, contentType, objectId.
     */
    private static final String WHERE = "attendeeId = ? AND contentType = ? AND objectId = ?";

    private final SQLiteOpenHelper mDatabase;

    public MyFlaggedContentDAO(SQLiteOpenHelper database) {
        mDatabase = database;
    }

    public boolean isMyFlaggedContentInDB(String attendeeId, String contentType, String objectId) {
        // Counts the rows matching all three values, so one or more matching rows give true.
        return DatabaseUtils.queryNumEntries(mDatabase.getReadableDatabase(), TABLE, WHERE,
                new String[]{attendeeId, contentType, objectId}) > 0;
    }

    public void insertMyFlaggedContent(String attendeeId, String contentType, String objectId) {
        ContentValues values = new ContentValues();
        values.put("attendeeId", attendeeId);
        values.put("contentType", contentType);
        values.put("objectId", objectId);
        // SQLiteDatabase.insert reports a failed write by returning -1 instead of throwing.
        mDatabase.getWritableDatabase().insert(TABLE, null, values);
    }
}
