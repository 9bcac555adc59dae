package com.dralatix.core.image;

import android.graphics.Bitmap;

/**
 * Receives an image that QPicContext loaded, on the main thread.
 */
public interface QPicTarget {

    void onBitmapLoaded(Bitmap bitmap);

    void onBitmapFailed();
}
