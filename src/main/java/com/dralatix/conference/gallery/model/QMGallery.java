package com.dralatix.conference.gallery.model;

import android.database.sqlite.SQLiteOpenHelper;

import com.dralatix.core.database.QMObject;

/**
 * A gallery of the event: a group of photos, named by its gallery id.
 */
public class QMGallery extends QMObject {

    public static final String TABLE = "Galleries";

    public QMGallery(SQLiteOpenHelper database) {
        super(database, TABLE);
    }

    public String getGalleryId() {
        return getString("galleryId");
    }
}
