package com.dralatix.common;

/**
 * Keys of the extras that screens hand each other.
 */
public class QMBundleKeys {

    public static final String PHOTO_IMAGE_PATH = "PHOTO_IMAGE_PATH";
    public static final String PHOTO_IMAGE_BYTES = "PHOTO_IMAGE_BYTES";
    public static final String VIDEOS_URI = "VIDEOS_URI";
}
