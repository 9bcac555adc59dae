package com.dralatix.conference.gallery.model;

import android.graphics.Bitmap;

/**
 * What an upload ended with: whether the photo was stored, and the bitmap that was sent, which
 * the receiver may recycle.
 */
public class PhotoUploadResult {

    public final boolean success;
    public final Bitmap tempBitmap;

    public PhotoUploadResult(boolean success, Bitmap tempBitmap) {
        this.success = success;
        this.tempBitmap = tempBitmap;
    }
}
