package com.dralatix.core.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

/**
 * An active record: one row of its table, loaded by a DAO. exists() is false when no row matched;
 * invalidate() releases the row.
 */
public abstract class QMObject {

    protected final SQLiteOpenHelper mDatabase;
    protected final String mTable;
    private ContentValues mValues;

    protected QMObject(SQLiteOpenHelper database, String table) {
        mDatabase = database;
        mTable = table;
    }

    /**
     * Loads the row whose column equals value.
     */
    public void load(String column, Object value) {
        Cursor cursor = mDatabase.getReadableDatabase().query(mTable, null, column + " = ?",
                new String[]{String.valueOf(value)}, null, null, null, "1");
        try {
            load(cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Loads the cursor's row at position; an unreachable position loads nothing.
     */
    public void load(Cursor cursor, int position) {
        mValues = null;
        if (cursor != null && cursor.moveToPosition(position)) {
            mValues = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(cursor, mValues);
        }
    }

    public boolean exists() {
        return mValues != null;
    }

    public void invalidate() {
        mValues = null;
    }

    public long getId() {
        return getLong(BaseColumns._ID);
    }

    protected String getString(String column) {
        return mValues == null ? null : mValues.getAsString(column);
    }

    protected long getLong(String column) {
        Long value = mValues == null ? null : mValues.getAsLong(column);
        return value == null ? 0 : value;
    }

    /**
     * Deletes this table's row whose column equals value.
     */
    protected void delete(String column, Object value) throws QMDataMapperException {
        int deleted = mDatabase.getWritableDatabase().delete(mTable, column + " = ?", new String[]{String.valueOf(value)});
        if (deleted == 0) {
            throw new QMDataMapperException("No " + mTable + " row with " + column + " " + value);
        }
    }
}
