package com.dralatix.conference.gallery.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.dralatix.conference.gallery.model.QMPhoto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Loads and stores photos.
 */
public class PhotoDAO {

    private final SQLiteOpenHelper mDatabase;

    public PhotoDAO(SQLiteOpenHelper database) {
        mDatabase = database;
    }

    /**
     * All photos, oldest first.
     */
    public Cursor getListingData() {
        return mDatabase.getReadableDatabase().query(QMPhoto.TABLE, null, null, null, null, null, BaseColumns._ID);
    }

    /**
     * The photos of the gallery with that gallery id, oldest first.
     */
    public Cursor getListingData(String galleryId) {
        return mDatabase.getReadableDatabase().query(QMPhoto.TABLE, null, "galleryId = ?",
                new String[]{String.valueOf(galleryId)}, null, null, BaseColumns._ID);
    }

    /**
     * The photo of that row id.
     */
    public QMPhoto init(long id) {
        QMPhoto photo = new QMPhoto(mDatabase);
        photo.load(BaseColumns._ID, id);
        return photo;
    }

    /**
     * The photo at position of a listing cursor.
     */
    public QMPhoto init(Cursor cursor, int position) {
        QMPhoto photo = new QMPhoto(mDatabase);
        photo.load(cursor, position);
        return photo;
    }

    /**
     * Stores a new photo; image is base64 of the image file, galleryId null for none.
     */
    public void insert(String photoId, String galleryId, String caption, String image) {
        ContentValues values = new ContentValues();
        values.put("photoId", photoId);
        values.put("galleryId", galleryId);
        values.put("caption", caption);
        values.put("image", image);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        values.put("createdAt", utc.format(new Date()));
        mDatabase.getWritableDatabase().insertOrThrow(QMPhoto.TABLE, null, values);
    }
}
