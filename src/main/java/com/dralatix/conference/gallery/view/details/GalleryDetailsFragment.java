/*
 * Shows one photo through a data binding. onCreateView inflates the binding, and initData loads
 * the photo by the required "ID" argument along with its social status for the gallery component.
 * bindContents hands the binding this fragment, the component, the style sheet and the status,
 * then sets the caption and the full-size picture. onResume refreshes the same status object from
 * storage, and the click handlers pass the component name and photo id to the social component.
 */
package com.dralatix.conference.gallery.view.details;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralatix.conference.gallery.QMGalleryComponent;
import com.dralatix.conference.gallery.model.QMPhoto;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.social.binding.QMGalleryDetailsSocialStatusBinding;
import com.dralatix.conference.social.model.QMSocialStatusObject;
import com.dralatix.qmactivity.QMFragment;
import com.powervote.smc2017.R;

/**
 * One photo (the "ID" argument names its row): the picture, which can be zoomed, its caption, and
 * its likes and comments as the social switches allow. The like button toggles the user's like,
 * the labels open who likes it and its comments, the comment button the comment screen.
 */
public class GalleryDetailsFragment extends QMFragment {

    private QMGalleryDetailsSocialStatusBinding mBinding;
    private QMGalleryComponent mComponent;
    private QMSocialComponent mSocialComponent;
    private QMPhoto mPhoto;
    private QMSocialStatusObject mSocialStatus;

    @Override
    protected int getFragmentLayout() {
        return R.layout.gallery_photo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment's view comes from the binding, so mBinding's fields are the views on
        // screen.
        mBinding = QMGalleryDetailsSocialStatusBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mComponent = (QMGalleryComponent) qmComponent;
        mSocialComponent = mComponent.getSocialComponent();
        // Arguments are required here; there is no fallback when they are absent.
        mPhoto = mComponent.getPhotoDAO().init(getArguments().getLong("ID"));
        mSocialStatus = mSocialComponent.getSocialStatus(mComponent.getName(), mPhoto.getObjectId());
    }

    @Override
    protected void bindContents() {
        mBinding.setGalleryDetailsFragment(this);
        mBinding.setGalleryComponent(mComponent);
        mBinding.setStyleSheet(styleSheet);
        mBinding.setSocialStatus(mSocialStatus);
        mBinding.photoCaptionTextView.setText(mPhoto.getCaption());
        // 0 asks for no scaling; a null bitmap, which comes back when the row has no image or it
        // cannot be decoded, shows the unavailable text instead.
        Bitmap picture = mPhoto.getBitmap(0);
        mBinding.picture.setImageBitmap(picture);
        mBinding.photoUnavailableTextView.setVisibility(picture == null ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the stored status again, which a comment written meanwhile may have changed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The bound object is updated in place rather than replaced, so the binding keeps showing
        // the same instance.
        mSocialStatus.update(mSocialComponent.getSocialStatus(mComponent.getName(), mPhoto.getObjectId()));
    }

    public void onClickLikeButton(View view) {
        // The social component gets the bound status object itself, not just the photo id.
        mSocialComponent.toggleLike(mContext, mComponent.getName(), mSocialStatus);
    }

    public void onClickLikeLabel(View view) {
        startActivity(mSocialComponent.getWhoLikesIntent(mContext, mComponent.getName(), mPhoto.getObjectId()));
    }

    public void onClickCommentButton(View view) {
        startActivity(mSocialComponent.getCommentPostIntent(mContext, mComponent.getName(), mPhoto.getObjectId(), "", mPhoto.getCaption()));
    }

    public void onClickCommentLabel(View view) {
        startActivity(mSocialComponent.getCommentsListViewIntent(mContext, mComponent.getName(), mPhoto.getObjectId()));
    }
}
