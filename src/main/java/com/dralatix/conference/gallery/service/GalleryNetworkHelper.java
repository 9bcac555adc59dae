package com.dralatix.conference.gallery.service;

import com.dralatix.core.networking.BaseNetworkHelper;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.configuration.QMQuickEvent;

/**
 * The gallery's calls to the event server, made as the signed-in user (their token first).
 */
public class GalleryNetworkHelper extends BaseNetworkHelper {

    public GalleryNetworkHelper(QMQuickEvent quickEvent) {
        super(quickEvent);
    }

    /**
     * Sends a new photo (image: base64 of the image file; galleryId null for none); the callback
     * (off the main thread) gets the photo id the server gave it, or the error.
     */
    public void uploadPhoto(String galleryId, String caption, String image, QMCallback<String> callback) {
        callRPC(userRequest("uploadPhoto", galleryId, caption, image).redact().build(), callback);
    }
}
