/*
 * Screen for composing a photo post: a preview image, 90-degree rotate buttons and a caption of up
 * to 140 characters. bindContents loads the bitmap from the arguments, either a Uri string or raw
 * bytes, and leaves the screen if nothing can be shown. Two rotation states are kept. mRotation is
 * the total turn applied to the image when it is sent. The view's tag holds the angle the preview
 * is drawn at, which GalleryPhotoUploadHelper.setRotation advances by the delta it is given. The
 * base post fragment drives sending. This class supplies the layout, caption binding and policy
 * flags: confirm before sending, no discard warning, and an empty caption allowed. confirmSend
 * posts a submit event carrying a rotated copy of the image, the trimmed caption and the helper's
 * upload callback.
 */
package com.dralatix.conference.gallery.view.upload;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.powervote.smc2017.R;
import com.dralatix.common.QMBundleKeys;
import com.dralatix.conference.gallery.event.QMGalleryPhotoSubmitEvent;
import com.dralatix.conference.gallery.view.GalleryUploadFragmentBinding;
import com.dralatix.core.tools.bus.RxBus;
import com.dralatix.qmactivity.AdjustResizeActivityHelper;
import com.dralatix.qmactivity.QMCommonPostFragment;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.localization.L;
import com.dralatix.utility.ActivityUtility;
import com.dralatix.utility.BitmapDrawableUtility;
import com.dralatix.utility.DrawableUtility;

public class PhotoUploadFragment extends QMCommonPostFragment {

    private static final String TAG = PhotoUploadFragment.class.getName();
    /**
     * Total turn in degrees, never wrapped: three right taps give 270, and four left taps give
     * -360. It survives recreation through onSaveInstanceState.
     */
    private int mRotation;
    protected Bitmap mYourSelectedImage = null;
    /**
     * The caption limit handed to the base class through getMaxContentLength.
     */
    public static int MAX_CONTENT_LENGTH = 140;
    private GalleryUploadFragmentBinding qmFragmentBinding;

    public static PhotoUploadFragment newInstance(Bundle bundle) {
        PhotoUploadFragment frag = new PhotoUploadFragment();
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * The path branch keeps a bitmap already held and handles its own failure, showing its own
     * toast and leaving. The bytes branch decodes at full size every time. If neither key is
     * present, or the byte data cannot be decoded, the too-big alert is shown.
     */
    @Override
    protected void bindContents() {
        super.bindContents();
        Bundle bundle = getArguments();
        if (bundle == null) {
            ActivityUtility.showDebugMessage(mContext, "ERROR No bundle in intent");
            requestReturnToPreviousState();
            return;
        }
        if (bundle.containsKey(QMBundleKeys.PHOTO_IMAGE_PATH)) {
            String path = bundle.getString(QMBundleKeys.PHOTO_IMAGE_PATH);
            // The stored string is parsed as a Uri, not opened as a file path.
            Uri imageUri = Uri.parse(path);
            // Skipped when this fragment already holds the bitmap, as when its view is made again.
            if (mYourSelectedImage == null) {
                mYourSelectedImage = GalleryPhotoUploadHelper.getPreviewBitmap(mContext, qmContext, imageUri);
                if (mYourSelectedImage == null) {
                    ActivityUtility.showShortToastMessage(mContext, "Unable to load photo.");
                    requestReturnToPreviousState();
                    return;
                }
            }
        } else if (bundle.containsKey(QMBundleKeys.PHOTO_IMAGE_BYTES)) {
            byte[] bytes = bundle.getByteArray(QMBundleKeys.PHOTO_IMAGE_BYTES);
            mYourSelectedImage = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }

        if (mYourSelectedImage != null) {
            qmFragmentBinding.setImageBitmap(new BitmapDrawable(getResources(), mYourSelectedImage));
            // The whole saved total goes through the binding adapter. A freshly inflated view has
            // no tag, so it animates from 0 to mRotation, for example from 0 to 180 after a
            // rotation change.
            qmFragmentBinding.setRotation(mRotation);
        } else {
            requestReturnToPreviousState();
            ActivityUtility.showLongToastMessage(mContext, localer.getString(L.ALERT_PHOTO_SIZE_TOO_BIG));
        }
    }

    public void onRotateLeftButton(View v) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mRotation gets the total, while the binding receives only the -90 delta, which
                // the helper adds to the view's stored angle.
                mRotation = mRotation - 90;
                qmFragmentBinding.setRotation(-90);
            }
        });
    }

    public void onRotateRightButton(View v) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The mirror of the left button: mRotation gains 90, and the preview is turned by
                // a delta of 90.
                mRotation = mRotation + 90;
                qmFragmentBinding.setRotation(90);
            }
        });
    }

    @Override
    protected void styleViews() {
        Drawable backgroundImage = DrawableUtility.getDrawable(mContext, getStyleSheet().getMainBackground(), qmQuickEvent);
        if (backgroundImage != null) {
            mView.setBackgroundDrawable(backgroundImage);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.upload_photo;
    }

    /**
     * Binding adapter for the layout's rotation attribute. The bound value is treated as a delta,
     * not an absolute angle.
     */
    @BindingAdapter("rotation")
    public static void setRotation(View view, int degree) {
        GalleryPhotoUploadHelper.setRotation(view, degree);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The decoded preview is not kept in saved state, where its pixels would pass the
        // transaction limit; a recreated screen decodes it again from its arguments.
        savedInstanceState.putInt("mRotation", mRotation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Restores the total before bindContents shows the preview, so the restored angle is
        // animated onto the new view.
        if (savedInstanceState != null) {
            mRotation = savedInstanceState.getInt("mRotation");
        }
        qmFragmentBinding = GalleryUploadFragmentBinding.inflate(inflater, container, false);
        qmFragmentBinding.setUploadFragment(this);
        // The preview is bounded to half the window width and a quarter of its height.
        qmFragmentBinding.setImageMaxWidth(ActivityUtility.getWindowWidth(mContext) / 2);
        qmFragmentBinding.setImageMaxHeight(ActivityUtility.getWindowHeight(mContext) / 4);
        return qmFragmentBinding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_gallery_upload, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public String getContentHint() {
        return localer.getString(L.LABEL_PHOTO_DESCRIPTION);
    }

    @Override
    public L getWarningTitle() {
        return L.ALERT_CONFIRM_TITLE;
    }

    @Override
    public L getWarningMessage() {
        return L.ALERT_PHOTO_UPLOAD_MESSAGE;
    }

    @Override
    public String pullContentText() {
        return qmFragmentBinding.getContent();
    }

    @Override
    public void pushWatcher(TextWatcher watcher) {
        qmFragmentBinding.setWatcher(watcher);
    }

    @Override
    public void pushContent(String content) {
        qmFragmentBinding.setContent(content);
    }

    @Override
    public void pushContentHint(String contentHint) {
        qmFragmentBinding.setContentHint(contentHint);
    }

    @Override
    public void pushContentLength(int contentLength) {
        qmFragmentBinding.setContentLength(contentLength);
    }

    @Override
    public void pushContentLengthColor(int contentLengthColor) {
        qmFragmentBinding.setContentLengthColor(contentLengthColor);
    }

    @Override
    public void pushStyleSheet(QMStyleSheet qmStyleSheet) {
        qmFragmentBinding.setStyleSheet(qmStyleSheet);
    }

    @Override
    protected int getMaxContentLength() {
        return MAX_CONTENT_LENGTH;
    }

    @Override
    protected boolean providesOptionsMenu() {
        return true;
    }

    @Override
    protected boolean shouldShowConfirmWarning() {
        return true;
    }

    @Override
    protected boolean shouldShowDiscardWarning() {
        return false;
    }

    /**
     * Together with the flags above, lets a photo be sent with an empty caption, after a
     * confirmation and without a discard prompt.
     */
    @Override
    protected boolean canSendEmptyContent() {
        return true;
    }

    @Override
    protected void confirmSend() {
        // When this check fails, no dialog is shown and nothing is posted.
        if (ActivityUtility.isOnlineForAction(mContext)) {
            // Shown before the upload starts, so that the upload callback, which dismisses this
            // dialog by the same tag on either outcome, finds it.
            GalleryPhotoUploadHelper.showUploadProgressDialog(this, localer);
            // rotateBitmap bakes mRotation into the pixels, for example -90 after one left tap.
            // The caption is trimmed, and the application context is used so the event holds no
            // reference to the activity.
            QMGalleryPhotoSubmitEvent event = new QMGalleryPhotoSubmitEvent(
                    mContext.getApplicationContext(), BitmapDrawableUtility.rotateBitmap(mYourSelectedImage, mRotation), qmFragmentBinding.getContent().trim(),
                    GalleryPhotoUploadHelper.getUploadCallback(this, localer));
            RxBus.getInstance().post(event);
        }
    }

    @Override
    protected String getAnalyticsViewKey() {
        return "compose:primary";
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Registered against the host activity on attach, and removed in onDetach with the same
        // activity.
        AdjustResizeActivityHelper.setListener(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AdjustResizeActivityHelper.removeListener(getActivity());
    }
}
