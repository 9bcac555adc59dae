/*
 * Writes a feed post that goes out as either a speak-out or a gallery upload. mImage decides
 * which: null sends the trimmed text as a speak-out in GENERAL_TOPIC over the event bus and closes
 * the screen at once. With a picked photo, the photo is turned by the accumulated mRotation only
 * when sent and uploaded with the text as its caption, under a progress dialog. The binding holds
 * the editor state that the base post fragment reads and writes through the pull and push methods.
 */
package com.dralatix.conference.activityfeed.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralatix.conference.activityfeed.QMActivityFeedComponent;
import com.dralatix.conference.gallery.view.upload.GalleryPhotoUploadHelper;
import com.dralatix.conference.speakouts.event.QMSpeakoutSubmitEvent;
import com.dralatix.core.tools.bus.QMEventBus;
import com.dralatix.qmactivity.QMCommonPostFragment;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.localization.L;
import com.dralatix.utility.ActivityUtility;
import com.dralatix.utility.BitmapDrawableUtility;
import com.powervote.smc2017.R;

/**
 * Writes a post for the activity feed: text alone goes out as a speak-out in the general topic; with
 * a photo picked (and turned), the photo is uploaded with the text as its caption.
 */
public class ActivityFeedPostFragment extends QMCommonPostFragment {

    /**
     * Request code that lets onActivityResult tell the photo picker's answer from other results.
     */
    static final int INTENT_PICK_PHOTO = 2332;
    private static final String GENERAL_TOPIC = "Generalposts";

    private ActivityFeedPostFragmentBinding mBinding;
    /**
     * Null means a text-only post; it drives both canSendEmptyContent and the branch in
     * confirmSend.
     */
    private Bitmap mImage;
    /**
     * Total degrees turned since the photo was picked, in steps of 90. It can go negative or past
     * 360, for example -180 after two left turns.
     */
    private int mRotation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityFeedPostFragmentBinding.inflate(inflater, container, false);
        mBinding.setFragment(this);
        // The starting state: rotation 0, no preview, and the add-photo icon showing.
        mBinding.setRotation(0);
        mBinding.setImageVisibility(View.GONE);
        // The preview is capped at half the window width and a quarter of its height, for example
        // 540 by 480 on a 1080 by 1920 window.
        mBinding.setImageMaxWidth(ActivityUtility.getWindowWidth(mContext) / 2);
        mBinding.setImageMaxHeight(ActivityUtility.getWindowHeight(mContext) / 4);
        mBinding.setPostPhotoIcon(getResources().getDrawable(R.drawable.icon_add_photo));
        mBinding.setPostPhotoIconVisibility(View.VISIBLE);
        return mBinding.getRoot();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activityfeed_post;
    }

    @Override
    protected boolean providesOptionsMenu() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_send, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public String getContentHint() {
        return localer.getString(L.LABEL_SPEAKOUT_MESSAGE);
    }

    @Override
    public L getWarningTitle() {
        return L.ALERT_WARNING_TITLE;
    }

    @Override
    public L getWarningMessage() {
        return L.ALERT_SPEAKOUT_CLOSE_WITHOUT_SAVING_MESSAGE;
    }

    @Override
    public String pullContentText() {
        return mBinding.getContent();
    }

    @Override
    public void pushContent(String content) {
        mBinding.setContent(content);
    }

    @Override
    public void pushContentHint(String contentHint) {
        mBinding.setContentHint(contentHint);
    }

    @Override
    public void pushContentLength(int contentLength) {
        mBinding.setContentLength(contentLength);
    }

    @Override
    public void pushContentLengthColor(int contentLengthColor) {
        mBinding.setContentLengthColor(contentLengthColor);
    }

    @Override
    public void pushStyleSheet(QMStyleSheet styleSheet) {
        mBinding.setStyleSheet(styleSheet);
    }

    @Override
    public void pushWatcher(TextWatcher watcher) {
        mBinding.setWatcher(watcher);
    }

    /**
     * A photo may go without text.
     */
    @Override
    protected boolean canSendEmptyContent() {
        return mImage != null;
    }

    public void onPostPhoto(View view) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), INTENT_PICK_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles its own requests first; this fragment only acts on
        // INTENT_PICK_PHOTO.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result changes nothing, so any earlier photo stays.
        if (requestCode == INTENT_PICK_PHOTO && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Bitmap image = GalleryPhotoUploadHelper.getPreviewBitmap(mContext, qmContext, data.getData());
            // The helper's null result is reported as a too-large photo, and any earlier photo is
            // kept.
            if (image == null) {
                ActivityUtility.showShortToastMessage(mContext, localer.getString(L.ALERT_PHOTO_SIZE_TOO_BIG));
                return;
            }
            mImage = image;
            // A new photo starts unturned, so turns made on the previous photo do not carry over.
            mRotation = 0;
            mBinding.setImageBitmap(new BitmapDrawable(getResources(), mImage));
            mBinding.setImageVisibility(View.VISIBLE);
        }
    }

    /**
     * mRotation keeps the total; the binding gets the step, which it adds to the preview's angle.
     */
    public void onRotateLeftButton(View view) {
        mRotation -= 90;
        // Two left turns then one right: mRotation goes -90, -180, -90, while the binding receives
        // -90, -90 and 90.
        mBinding.setRotation(-90);
    }

    public void onRotateRightButton(View view) {
        mRotation += 90;
        mBinding.setRotation(90);
    }

    @Override
    protected void confirmSend() {
        // When offline nothing is sent, and the screen and its content stay as they are.
        if (!ActivityUtility.isOnlineForAction(mContext)) {
            return;
        }
        // A null content is treated as empty text, and surrounding spaces are trimmed before
        // either kind of send.
        String text = pullContentText() == null ? "" : pullContentText().trim();
        if (mImage == null) {
            // The speak-out goes onto the bus and the screen closes without waiting for any
            // result.
            QMEventBus.getInstance().post(new QMSpeakoutSubmitEvent(text, GENERAL_TOPIC));
            requestReturnToPreviousState();
            return;
        }
        // The dialog opens before the upload; the helper's upload callback handles the outcome, so
        // the screen is not closed here.
        GalleryPhotoUploadHelper.showUploadProgressDialog(this, localer);
        // The turn is applied only to a rotated copy at send time; mImage itself is never turned.
        // The cast expects the hosting component to be QMActivityFeedComponent, whose
        // getHostedFragment creates this screen.
        GalleryPhotoUploadHelper.submitPhoto(mContext.getApplicationContext(), qmQuickEvent,
                ((QMActivityFeedComponent) qmComponent).getGalleryComponent(), BitmapDrawableUtility.rotateBitmap(mImage, mRotation),
                text, GalleryPhotoUploadHelper.getUploadCallback(this, localer));
    }
}
