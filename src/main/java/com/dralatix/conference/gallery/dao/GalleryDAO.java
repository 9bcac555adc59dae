/*
 * Loads one gallery row by its row id into a QMGallery backed by the shared database helper.
 */
package com.dralatix.conference.gallery.dao;

import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.dralatix.conference.gallery.model.QMGallery;

/**
 * Loads galleries from the database.
 */
public class GalleryDAO {

    private final SQLiteOpenHelper mDatabase;

    public GalleryDAO(SQLiteOpenHelper database) {
        mDatabase = database;
    }

    /**
     * The gallery of that row id.
     */
    public QMGallery init(long id) {
        QMGallery gallery = new QMGallery(mDatabase);
        // The lookup is by the _ID column, not by gallery id.
        gallery.load(BaseColumns._ID, id);
        return gallery;
    }
}
