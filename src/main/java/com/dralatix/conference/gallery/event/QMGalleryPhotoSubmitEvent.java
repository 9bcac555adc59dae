package com.dralatix.conference.gallery.event;

import android.content.Context;
import android.graphics.Bitmap;

import com.dralatix.conference.gallery.model.PhotoUploadResult;
import com.dralatix.quickstart.configuration.QMCallback;

/**
 * Posted on RxBus when the user sends a photo: the gallery component uploads it and tells the
 * callback how that went.
 */
public class QMGalleryPhotoSubmitEvent {

    private final Context mContext;
    private final Bitmap mBitmap;
    private final String mCaption;
    private final QMCallback<PhotoUploadResult> mCallback;

    public QMGalleryPhotoSubmitEvent(Context context, Bitmap bitmap, String caption, QMCallback<PhotoUploadResult> callback) {
        mContext = context;
        mBitmap = bitmap;
        mCaption = caption;
        mCallback = callback;
    }

    public Context getContext() {
        return mContext;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public String getCaption() {
        return mCaption;
    }

    public QMCallback<PhotoUploadResult> getCallback() {
        return mCallback;
    }
}
