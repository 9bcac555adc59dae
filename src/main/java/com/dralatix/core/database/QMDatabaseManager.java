/*
 * Owns the event's SQLite file. On first creation it runs every statement of the bundled schema
 * asset. writeEventData then replaces the contents of the tables named in a server JSON object
 * inside one transaction, keeping only the columns each table has. getColumns reads a table's
 * column names, and an unknown table yields none, so data for tables outside the schema is
 * skipped.
 */
package com.dralatix.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dralatix.core.tools.file.QMFileManagerCore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The event's SQLite database. Its tables come from assets/schema.sql; the event server's data is
 * written into them by writeEventData.
 */
public class QMDatabaseManager extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "event.db";
    /**
     * onCreate runs only when event.db does not yet exist, so edits to the schema asset reach only
     * fresh installs while this stays 1.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String SCHEMA_ASSET = "schema.sql";

    private final Context mContext;

    public QMDatabaseManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The asset is split on ";" because execSQL runs a single statement. The schema therefore
        // must not contain ";" anywhere but between statements.
        for (String statement : readSchema().split(";")) {
            // Skips blank pieces, such as the one after a trailing ";".
            if (!statement.trim().isEmpty()) {
                db.execSQL(statement);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private String readSchema() {
        try {
            return QMFileManagerCore.readText(mContext.getAssets().open(SCHEMA_ASSET));
        } catch (IOException e) {
            // An unchecked exception makes creation fail at once instead of leaving a database
            // without tables.
            throw new IllegalStateException("Cannot read " + SCHEMA_ASSET, e);
        }
    }

    /**
     * Replaces the rows of every table named in data (table name -> array of rows) that the schema
     * has, keeping only the columns the table has. Returns how many rows were written.
     */
    public int writeEventData(JSONObject data) throws JSONException {
        SQLiteDatabase db = getWritableDatabase();
        int written = 0;
        // Deletes and inserts for every table share this transaction: an exception anywhere rolls
        // all of them back, and the old data stays.
        db.beginTransaction();
        try {
            for (Iterator<String> tables = data.keys(); tables.hasNext(); ) {
                String table = tables.next();
                Set<String> columns = getColumns(db, table);
                if (columns.isEmpty()) {
                    continue;
                }
                // The table is emptied before its rows are inserted, so the server's array
                // replaces the stored rows; an empty array leaves the table empty.
                db.delete(table, null, null);
                JSONArray rows = data.getJSONArray(table);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    ContentValues values = new ContentValues();
                    for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                        String column = keys.next();
                        // Unknown keys and JSON nulls are dropped. Example:
                        // {"title":"A","extra":1,"location":null} stores only title "A", and
                        // location takes the column's default.
                        if (columns.contains(column) && !row.isNull(column)) {
                            // Values are stored as text through toString, so 5 becomes "5" and
                            // true becomes "true".
                            values.put(column, row.get(column).toString());
                        }
                    }
                    // A constraint failure throws SQLException, which leaves the loop before
                    // setTransactionSuccessful, so endTransaction rolls back.
                    db.insertOrThrow(table, null, values);
                    written++;
                }
            }
            // Reached only when every table was written without an exception.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return written;
    }

    private Set<String> getColumns(SQLiteDatabase db, String table) {
        Set<String> columns = new HashSet<>();
        Cursor cursor = db.rawQuery("SELECT name FROM pragma_table_info(?)", new String[]{table});
        try {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(0));
            }
        } finally {
            // The cursor is closed even if reading a row fails.
            cursor.close();
        }
        return columns;
    }
}
