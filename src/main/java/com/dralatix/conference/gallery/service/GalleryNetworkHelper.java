package com.dralatix.conference.gallery.service;

import com.dralatix.core.networking.BaseNetworkHelper;
import com.dralatix.core.networking.NetworkCompletionBaseCallback;
import com.dralatix.core.networking.NetworkContext;
import com.dralatix.core.networking.NetworkManagerException;
import com.dralatix.core.networking.retrofit.QPJsonRequestBody;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.configuration.QMQuickEvent;

import java.util.HashMap;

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
    public void uploadPhoto(String galleryId, String caption, String image, final QMCallback<String> callback) {
        QPJsonRequestBody body = new QPJsonRequestBody.Builder("uploadPhoto").add(mUserManager.getUserAuthenticationToken()).redact()
                .add(galleryId).add(caption).add(image).redact().build();
        NetworkContext context = new NetworkContext();
        context.setAppId(mQuickEvent.getAppId());
        context.cacheRequired = false;
        context.attendeeId = mUserManager.getUserAttendeeId();
        mQuickEvent.getNetworkManager().callRPCMethodName(mQuickEvent.getRPCUrl("uploadPhoto"), context, body,
                getBaseQPHeaders(), new NetworkCompletionBaseCallback(mUserManager) {
                    @Override
                    public boolean done(HashMap<String, String> headers, String results, NetworkManagerException e) {
                        boolean handled = super.done(headers, results, e);
                        callback.done(e == null ? results : null, e);
                        return handled || e == null;
                    }
                });
    }
}
