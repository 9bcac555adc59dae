/*
 * Reads the event's look from the app's resources: each getter looks up one colour, integer or
 * string resource through the Resources object taken from the context given at construction, so
 * nothing is cached beyond that object and each call returns the resource's current value.
 */
package com.dralatix.qmstylesheet;

import android.content.Context;
import android.content.res.Resources;

import com.powervote.smc2017.R;

/**
 * The event's colours, text size and background image name, read from res/values.
 */
public class QMStyleSheet {

    /**
     * Taken once in the constructor and used by every getter.
     */
    private final Resources mResources;

    public QMStyleSheet(Context context) {
        mResources = context.getResources();
    }

    public int getBackgroundColor() {
        return mResources.getColor(R.color.style_background);
    }

    public int getBodyTextColor() {
        return mResources.getColor(R.color.style_body_text);
    }

    public int getTitleColor() {
        return mResources.getColor(R.color.style_title);
    }

    public int getSubtitleColor() {
        return mResources.getColor(R.color.style_subtitle);
    }

    public int getHeaderBarColor() {
        return mResources.getColor(R.color.style_header_bar);
    }

    public int getHeaderTitleColor() {
        return mResources.getColor(R.color.style_header_title);
    }

    public int getPhotoGalleryCaptionColor() {
        return mResources.getColor(R.color.style_photo_gallery_caption);
    }

    public int getPhotoGalleryUnavailablePhotoTextColor() {
        return mResources.getColor(R.color.style_photo_gallery_unavailable_photo_text);
    }

    /**
     * In scaled pixels.
     */
    public float getDefaultTextSize() {
        // The resource is an integer, widened to float, so the size is always a whole number of
        // sp; a value of 16 gives 16.0f.
        return mResources.getInteger(R.integer.style_default_text_size);
    }

    /**
     * File name of the background image in the event's artifacts folder; empty for none.
     */
    public String getMainBackground() {
        // An empty string means no background image, so callers check for emptiness before looking
        // the file up.
        return mResources.getString(R.string.style_main_background);
    }
}
