package com.dralatix.conference.gallery.model;

import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.dralatix.core.database.QMObject;

/**
 * A photo of the event: its caption and its image (base64 of the image file), in a gallery or in
 * none.
 */
public class QMPhoto extends QMObject {

    public static final String TABLE = "Photos";

    public QMPhoto(SQLiteOpenHelper database) {
        super(database, TABLE);
    }

    public String getObjectId() {
        return getString("photoId");
    }

    public String getCaption() {
        return getString("caption");
    }

    /**
     * The image, scaled down by powers of two until neither side is over maxSide (0: full size);
     * null when there is none or it cannot be decoded.
     */
    public Bitmap getBitmap(int maxSide) {
        String image = getString("image");
        if (image == null) {
            return null;
        }
        byte[] bytes = Base64.decode(image, Base64.DEFAULT);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (maxSide > 0 && side / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
