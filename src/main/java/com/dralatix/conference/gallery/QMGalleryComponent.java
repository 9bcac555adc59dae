package com.dralatix.conference.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;

import com.dralatix.conference.gallery.dao.GalleryDAO;
import com.dralatix.conference.gallery.dao.PhotoDAO;
import com.dralatix.conference.gallery.event.QMGalleryPhotoSubmitEvent;
import com.dralatix.conference.gallery.model.PhotoUploadResult;
import com.dralatix.conference.gallery.service.GalleryNetworkHelper;
import com.dralatix.conference.gallery.view.GalleryPhotosFragment;
import com.dralatix.conference.gallery.view.GalleryThumbnailsFragment;
import com.dralatix.conference.gallery.view.details.GalleryDetailsFragment;
import com.dralatix.conference.gallery.view.upload.GalleryPhotoUploadHelper;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.core.database.QMObject;
import com.dralatix.core.tools.bus.RxBus;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.powervote.smc2017.R;

import java.io.ByteArrayOutputStream;

/**
 * The event's photos: the thumbnails of all of them (with an upload item) or of one gallery (named
 * by "ID"), each photo's details with likes and comments, and the upload of a new photo, which
 * the photo screen asks for with a QMGalleryPhotoSubmitEvent on RxBus.
 */
public class QMGalleryComponent extends QMComponentBase {

    private static final String COMPONENT_NAME = "Gallery";
    private static final String COMPONENT_KEY = "gallery";

    private final GalleryDAO mGalleryDAO;
    private final PhotoDAO mPhotoDAO;
    private final GalleryNetworkHelper mNetworkHelper;
    private final boolean mSocialEnabled;
    private final RxBus.Subscriber<QMGalleryPhotoSubmitEvent> mPhotoSubmitSubscriber = new RxBus.Subscriber<QMGalleryPhotoSubmitEvent>() {
        @Override
        public void onEvent(QMGalleryPhotoSubmitEvent event) {
            GalleryPhotoUploadHelper.submitPhoto(event.getContext(), getQMQuickEvent(), QMGalleryComponent.this,
                    event.getBitmap(), event.getCaption(), event.getCallback());
        }
    };

    public QMGalleryComponent(Context ctx, QMQuickEvent quickEvent) {
        super(ctx, quickEvent);
        mGalleryDAO = new GalleryDAO(quickEvent.getDatabaseManager());
        mPhotoDAO = new PhotoDAO(quickEvent.getDatabaseManager());
        mNetworkHelper = new GalleryNetworkHelper(quickEvent);
        mSocialEnabled = ctx.getResources().getBoolean(R.bool.gallery_social_enabled);
    }

    public static String getComponentName() {
        return COMPONENT_NAME;
    }

    public static String getComponentKey() {
        return COMPONENT_KEY;
    }

    /**
     * Uploads the photos sent from this app's screens.
     */
    @Override
    public void setup(Context ctx) {
        RxBus.getInstance().subscribe(QMGalleryPhotoSubmitEvent.class, mPhotoSubmitSubscriber);
    }

    @Override
    public void tearDown() {
        RxBus.getInstance().unsubscribe(mPhotoSubmitSubscriber);
    }

    public GalleryDAO getGalleryDAO() {
        return mGalleryDAO;
    }

    public PhotoDAO getPhotoDAO() {
        return mPhotoDAO;
    }

    public QMSocialComponent getSocialComponent() {
        return (QMSocialComponent) getQMQuickEvent().getQMComponentsByKey().get(QMSocialComponent.getComponentKey());
    }

    /**
     * Whether the thumbnails carry their banner of likes and comments (a setting).
     */
    public boolean isSocialEnabled() {
        return mSocialEnabled;
    }

    @Override
    public Drawable getPlaceholderDrawable(Context ctx) {
        return ctx.getResources().getDrawable(R.drawable.bg_gallery_no_photos);
    }

    @Override
    public QMFragment getMainFragment(Bundle bundle) {
        GalleryPhotosFragment fragment = new GalleryPhotosFragment();
        fragment.setArguments(prepareBundle(bundle));
        return fragment;
    }

    /**
     * The thumbnails of the gallery whose row id "ID" names, else the main screen.
     */
    @Override
    public QMFragment getHostedFragment(Context ctx, Bundle extras) {
        return extras.containsKey("ID") ? GalleryThumbnailsFragment.newInstance(prepareBundle(extras)) : getMainFragment(extras);
    }

    /**
     * The photo's details.
     */
    @Override
    public QMFragment getDetailFragment(Context ctx, QMObject photo) {
        GalleryDetailsFragment fragment = new GalleryDetailsFragment();
        fragment.setArguments(prepareBundle(ctx, photo));
        return fragment;
    }

    /**
     * Sends the photo (as JPEG) with its caption into the gallery of that id (null: none) and,
     * once the server has it, stores it among the photos. The callback (off the main thread) gets
     * whether that worked and the bitmap.
     */
    public void uploadPhoto(Context ctx, final Bitmap bitmap, final String caption, final QMCallback<PhotoUploadResult> callback,
                            final String galleryId) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, jpeg);
        final String image = Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
        mNetworkHelper.uploadPhoto(galleryId, caption, image, new QMCallback<String>() {
            @Override
            public void done(String photoId, Exception exception) {
                if (exception == null) {
                    mPhotoDAO.insert(photoId, galleryId, caption, image);
                }
                callback.done(new PhotoUploadResult(exception == null, bitmap), exception);
            }
        });
    }
}
