/*
 * Static helpers behind the photo-upload screen: decoding a preview bitmap from a Uri, animating a
 * view's rotation, starting an upload and handling its result. getPreviewBitmap decodes at ever
 * coarser sampling until a bitmap fits in memory. setRotation keeps the running angle of a view in
 * its tag between calls. The upload callback dismisses the progress dialog that
 * showUploadProgressDialog opened, finding it by a shared tag, so the dialog must be shown before
 * the upload starts.
 */
package com.dralatix.conference.gallery.view.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.dralatix.conference.gallery.QMGalleryComponent;
import com.dralatix.conference.gallery.event.QMGalleryOnPhotoUploadedEvent;
import com.dralatix.conference.gallery.model.PhotoUploadResult;
import com.dralatix.core.QMContext;
import com.dralatix.core.tools.bus.QMEventBus;
import com.dralatix.core.tools.log.QL;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.qmactivity.QMProgressDialogFragment;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.quickstart.localization.L;
import com.dralatix.quickstart.localization.Localer;
import com.dralatix.utility.ActivityUtility;
import com.dralatix.utility.BitmapDrawableUtility;

import java.io.IOException;
import java.io.InputStream;

public class GalleryPhotoUploadHelper {

    /**
     * The one tag under which the progress dialog is both launched and looked up for removal.
     */
    private static final String DIALOG_TAG_UPLOAD_PHOTO = "PhotoUpload";

    /**
     * Tries inSampleSize 1, 2, 3 and 4, opening a fresh stream on each try. A null decode or an
     * OutOfMemoryError moves on to the next size; sampleSize 2 asks for about half the width and
     * height. Returns null if every size fails. On IOException it returns what it has so far,
     * which may be null or an unrotated bitmap.
     */
    public static Bitmap getPreviewBitmap(Context context, QMContext qmContext, Uri imageUri) {
        Bitmap bitmap = null;
        int sampleSize = 1;
        int maxSampleSize = 4;
        while (bitmap == null && sampleSize <= maxSampleSize) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = sampleSize;
                // The stream is closed after each decode, before the rotation is read.
                try (InputStream in = BitmapDrawableUtility.getImageFileInputStream(context, imageUri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }

                // Rotate image by its stored orientation
                float rotation = BitmapDrawableUtility.getRotationForImageUri(context, qmContext, imageUri);
                // The rotated copy replaces the decoded bitmap, whose pixels are freed at once.
                if (bitmap != null && rotation != 0) {
                    Bitmap rotated = BitmapDrawableUtility.rotateBitmap(bitmap, rotation);
                    bitmap.recycle();
                    bitmap = rotated;
                }

                if (bitmap != null) {
                    return bitmap;
                }
            } catch (OutOfMemoryError e) {
                // Also when turning a decoded bitmap ran out: it is dropped and decoded smaller.
                if (bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                }
                // The continue below skips the increment at the end of the loop, so the size grows
                // by one per failure.
                sampleSize++;
                continue;
            } catch (IOException ex) {
                QL.with(qmContext, context).d("Making preview bitmap failed:", ex);
                return bitmap;
            }
            // Reached when decoding returned null without an error; the next size is tried.
            sampleSize++;
        }
        return bitmap;
    }

    /**
     * Turns view by rotation degrees from its current angle. The running angle is kept in the
     * view's tag as an Integer. A tag of any other type makes the cast throw, and only
     * OutOfMemoryError is caught.
     */
    public static void setRotation(View view, int rotation) {
        try {
            int currentRotation;
            if (view.getTag() == null) {
                currentRotation = 0;
            } else {
                currentRotation = (int) view.getTag();
            }

            // The pivot is the view's centre. Because fillAfter keeps the end frame, the stored
            // angle must match what is on screen for the next call to start from the right place.
            RotateAnimation rotateAnimation = new RotateAnimation(currentRotation, currentRotation + rotation, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration(100);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            // The stored angle wraps to zero at each whole turn: 270 + 90 = 360 gives 0, and -360
            // gives 0 too. Other values, such as -90 or 450, are kept as they are.
            rotation = currentRotation + rotation;
            if (rotation != 0 && rotation % 360 == 0) {
                rotation = 0;
            }
            view.setTag(rotation);
            view.startAnimation(rotateAnimation);

        } catch (OutOfMemoryError oome) {
            oome.printStackTrace();
        }
    }

    /**
     * The analytics key is reported once uploadPhoto returns, whatever the upload's outcome. The
     * last argument passed to uploadPhoto is null.
     */
    public static void submitPhoto(Context context, QMQuickEvent qmQuickEvent, QMGalleryComponent galleryComponent, Bitmap tempBitmap, String content, QMCallback<PhotoUploadResult> uploadCallback) {
        galleryComponent.uploadPhoto(context, tempBitmap, content, uploadCallback, null);
        qmQuickEvent.getQMAnalyticsHelper().reportAnalyticsByKey(QMGalleryComponent.getComponentName(), "sent:primary");
    }

    /**
     * Builds the callback handed along with the upload. done may be called off the UI thread, so
     * all dialog and toast work is posted to the fragment's UI thread.
     */
    public static QMCallback<PhotoUploadResult>  getUploadCallback(final QMFragment fragment, final Localer localer) {
        return new QMCallback<PhotoUploadResult>() {

            @Override
            public void done(PhotoUploadResult result, Exception e) {
                // result is dereferenced before e is checked, so it must be non-null on both
                // outcomes. The uploaded bitmap is recycled either way.
                if (result.tempBitmap != null && !result.tempBitmap.isRecycled()) {
                    result.tempBitmap.recycle();
                }
                // Success needs both no exception and result.success; every other case shows the
                // connection-error toast and stays on the screen.
                if (e == null && result.success) {
                    fragment.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissUploadProgressDialog(fragment);
                            ActivityUtility.showShortToastMessage(fragment.getContext(), localer.getString(L.ALERT_PHOTO_UPLOAD_DONE_MESSAGE));
                            QMGalleryOnPhotoUploadedEvent galleryEvent = new QMGalleryOnPhotoUploadedEvent();
                            QMEventBus.getInstance().post(galleryEvent);
                            // The gallery event is posted before the screen leaves, so listeners
                            // can refresh the list it returns to.
                            fragment.requestReturnToPreviousState();
                        }
                    });
                } else {
                    fragment.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissUploadProgressDialog(fragment);
                            ActivityUtility.showShortToastMessage(fragment.getContext(),localer.getString(L.ALERT_CONNECTION_ERROR_MESSAGE));
                        }
                    });
                }
            }
        };
    }

    public static void showUploadProgressDialog(QMFragment fragment, Localer localer) {
        QMProgressDialogFragment progressDialogFragment = QMProgressDialogFragment.newInstance(localer.getString(L.LABEL_ACTIVITY_INDICATOR_UPLOAD_PHOTO));
        fragment.launchDialog(progressDialogFragment, DIALOG_TAG_UPLOAD_PHOTO);
    }

    /**
     * commitAllowingStateLoss lets the removal go through even after the host has saved its state,
     * for example when the upload ends in the background. This does nothing if no dialog with the
     * tag exists.
     */
    public static void dismissUploadProgressDialog(QMFragment fragment) {
        Fragment f = fragment.getFragmentManager().findFragmentByTag(DIALOG_TAG_UPLOAD_PHOTO);
        if (f != null) {
            fragment.getFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
        }
    }
}
