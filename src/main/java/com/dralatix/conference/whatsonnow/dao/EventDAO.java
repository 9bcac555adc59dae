/*
 * Finds the Events rows that are running now or starting soon, and loads single sessions. Times
 * are stored as event-local "yyyy-MM-dd HH:mm" text. The current instant is therefore formatted in
 * the event's time zone before comparing, and plain string comparison then follows time order.
 */
package com.dralatix.conference.whatsonnow.dao;

import android.content.Context;
import android.database.Cursor;

import com.dralatix.conference.whatsonnow.model.QMEvent;
import com.dralatix.core.database.QMDatabaseManager;
import com.dralatix.core.localization.QMEventLocaleManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the event's sessions.
 */
public class EventDAO {

    private static final long MINUTE_MILLIS = 60 * 1000L;

    private final QMDatabaseManager mDatabaseManager;
    private final QMEventLocaleManager mLocaleManager;

    public EventDAO(QMDatabaseManager databaseManager, QMEventLocaleManager localeManager) {
        mDatabaseManager = databaseManager;
        mLocaleManager = localeManager;
    }

    public Cursor getEventsWhatsOnNow(Context ctx, int plusMinutes) {
        return getEventsWhatsOnNow(ctx, plusMinutes, "");
    }

    /**
     * The sessions, with titleFilter in their title, that have not ended and start before the next
     * plusMinutes are over, by start time.
     */
    public Cursor getEventsWhatsOnNow(Context ctx, int plusMinutes, String titleFilter) {
        // The time is read once, so both bounds are computed from the same instant.
        long now = System.currentTimeMillis();
        // Example: at 14:00 local time with plusMinutes 15, the query asks for startTime <=
        // "…14:15" and endTime > "…14:00". Sessions running 13:30–14:30 and 14:10–15:00 match; one
        // ending exactly at 14:00 or starting at 14:20 does not.
        return mDatabaseManager.getReadableDatabase().query(QMEvent.TABLE, null,
                "startTime <= ? AND endTime > ? AND title LIKE ?",
                new String[]{localTime(now + plusMinutes * MINUTE_MILLIS), localTime(now), "%" + titleFilter + "%"},
                null, null, "startTime, _id");
    }

    private String localTime(long millis) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps the digits ASCII to match the stored text. Seconds are dropped, so
        // 14:00:59 formats as "14:00".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        format.setTimeZone(mLocaleManager.getTimeZone());
        return format.format(new Date(millis));
    }

    public QMEvent init(long id) {
        QMEvent event = new QMEvent(mDatabaseManager);
        // A missing row leaves the session with exists() false.
        event.load("_id", id);
        return event;
    }

    public QMEvent init(Cursor cursor) {
        QMEvent event = new QMEvent(mDatabaseManager);
        // The row at the cursor's current position is copied, so the cursor may move on
        // afterwards.
        event.load(cursor, cursor.getPosition());
        return event;
    }
}
