/*
 * Binds a gallery photo view's social row and text colors to four inputs: a social status object
 * (like state, like count, comment count), a fragment that receives clicks, a style sheet for
 * colors, and a gallery component that says whether likes and comments are enabled. Each setter
 * stores its input, sets a bit in mDirtyFlags and requests a rebind, while changes inside the
 * social status object arrive through onFieldChange and set finer bits. executeBindings then takes
 * and clears those bits, recomputes only the values whose masks match, and writes them to the
 * views. The static inflate and bind methods build an instance over the gallery_photo layout, and
 * the four listener classes forward clicks to the fragment.
 */
package com.dralatix.conference.social.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.powervote.smc2017.R;
import com.dralatix.conference.gallery.QMGalleryComponent;
import com.dralatix.conference.gallery.view.details.GalleryDetailsFragment;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.social.model.QMSocialStatusObject;
import com.dralatix.conference13.BR;
import com.dralatix.qmstylesheet.QMStyleSheet;

public class QMGalleryDetailsSocialStatusBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, each mapped to its slot in the
     * bindings array; the constructor does not clear their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.picture, 9);
        sViewsWithIds.put(R.id.photoSocialActions, 10);
    }
    // views
    public final android.view.View captionSeparator;
    /**
     * Slot 0 of the bindings array; it is kept private and executeBindings never writes to it.
     */
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView photoCaptionTextView;
    public final android.widget.ImageView photoCommentBtn;
    public final android.widget.TextView photoCommentLabel;
    public final android.widget.ImageView photoLikeBtn;
    public final android.widget.TextView photoLikeLabel;
    public final android.widget.RelativeLayout photoSocialActions;
    public final android.widget.TextView photoUnavailableTextView;
    /**
     * executeBindings sets nothing on picture, progressBar or photoSocialActions; they are only
     * exposed as fields.
     */
    public final uk.co.senab.photoview.PhotoView picture;
    public final android.widget.ProgressBar progressBar;
    // variables
    private com.dralatix.conference.social.model.QMSocialStatusObject mSocialStatus;
    private com.dralatix.conference.gallery.view.details.GalleryDetailsFragment mGalleryDetailsFragment;
    private com.dralatix.qmstylesheet.QMStyleSheet mStyleSheet;
    private com.dralatix.conference.gallery.QMGalleryComponent mGalleryComponent;
    /**
     * The four listener objects are created lazily on first need and then reused, with only the
     * fragment they hold being replaced.
     */
    private OnClickListenerImpl mLikeLabelListener;
    private OnClickListenerImpl1 mCommentButtonListener;
    private OnClickListenerImpl2 mLikeButtonListener;
    private OnClickListenerImpl3 mCommentLabelListener;
    /**
     * Bit map: 0x1 socialStatus replaced or wholly changed, 0x2 fragment, 0x4 style sheet, 0x8
     * gallery component, 0x10 like status, 0x20 like count, 0x40 comment count, 0x80 full rebind.
     * Guarded by this. It starts at -1 so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public QMGalleryDetailsSocialStatusBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, which setSocialStatus uses as local field id 0.
        super(bindingComponent, root, 1);
        // Eleven slots: 0 to 7 hold the bound views and 8 to 10 the id-only views from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.captionSeparator = (android.view.View) bindings[3];
        // Each bound view's tag is cleared, so getTag() on these views returns null after
        // construction.
        this.captionSeparator.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoCaptionTextView = (android.widget.TextView) bindings[2];
        this.photoCaptionTextView.setTag(null);
        this.photoCommentBtn = (android.widget.ImageView) bindings[6];
        this.photoCommentBtn.setTag(null);
        this.photoCommentLabel = (android.widget.TextView) bindings[7];
        this.photoCommentLabel.setTag(null);
        this.photoLikeBtn = (android.widget.ImageView) bindings[4];
        this.photoLikeBtn.setTag(null);
        this.photoLikeLabel = (android.widget.TextView) bindings[5];
        this.photoLikeLabel.setTag(null);
        this.photoSocialActions = (android.widget.RelativeLayout) bindings[10];
        this.photoUnavailableTextView = (android.widget.TextView) bindings[1];
        this.photoUnavailableTextView.setTag(null);
        this.picture = (uk.co.senab.photoview.PhotoView) bindings[9];
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        // Ties the root view to this binding so DataBindingUtil can look the binding up from the
        // view.
        setRootTag(root);
        // Schedules a first pass that computes every value, because 0x80 is part of every mask
        // executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x80 alone already selects every branch.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter; the cast throws if the object has the wrong
     * type. Unknown ids change nothing and return false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.socialStatus == variableId) {
            setSocialStatus((com.dralatix.conference.social.model.QMSocialStatusObject) variable);
        }
        else if (BR.galleryDetailsFragment == variableId) {
            setGalleryDetailsFragment((com.dralatix.conference.gallery.view.details.GalleryDetailsFragment) variable);
        }
        else if (BR.styleSheet == variableId) {
            setStyleSheet((com.dralatix.qmstylesheet.QMStyleSheet) variable);
        }
        else if (BR.galleryComponent == variableId) {
            setGalleryComponent((com.dralatix.conference.gallery.QMGalleryComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSocialStatus(com.dralatix.conference.social.model.QMSocialStatusObject SocialStatus) {
        // Only this input is observed: the binding subscribes to the object's property changes so
        // that onFieldChange gets them, and replacing the object moves the subscription to the new
        // one.
        updateRegistration(0, SocialStatus);
        this.mSocialStatus = SocialStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.socialStatus);
        super.requestRebind();
    }
    public com.dralatix.conference.social.model.QMSocialStatusObject getSocialStatus() {
        return mSocialStatus;
    }
    public void setGalleryDetailsFragment(com.dralatix.conference.gallery.view.details.GalleryDetailsFragment GalleryDetailsFragment) {
        // Not observed, so later changes inside the fragment, style sheet or gallery component
        // trigger nothing; only calling a setter again does.
        this.mGalleryDetailsFragment = GalleryDetailsFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.galleryDetailsFragment);
        super.requestRebind();
    }
    public com.dralatix.conference.gallery.view.details.GalleryDetailsFragment getGalleryDetailsFragment() {
        return mGalleryDetailsFragment;
    }
    public void setStyleSheet(com.dralatix.qmstylesheet.QMStyleSheet StyleSheet) {
        this.mStyleSheet = StyleSheet;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.styleSheet);
        super.requestRebind();
    }
    public com.dralatix.qmstylesheet.QMStyleSheet getStyleSheet() {
        return mStyleSheet;
    }
    public void setGalleryComponent(com.dralatix.conference.gallery.QMGalleryComponent GalleryComponent) {
        this.mGalleryComponent = GalleryComponent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.galleryComponent);
        super.requestRebind();
    }
    public com.dralatix.conference.gallery.QMGalleryComponent getGalleryComponent() {
        return mGalleryComponent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSocialStatus((com.dralatix.conference.social.model.QMSocialStatusObject) object, fieldId);
        }
        return false;
    }
    /**
     * Maps one changed property to its own bit so that, for example, a like-count change refreshes
     * the like label without reloading the like icon. Returning true asks for a rebind; unlisted
     * properties return false and are ignored.
     */
    private boolean onChangeSocialStatus(com.dralatix.conference.social.model.QMSocialStatusObject SocialStatus, int fieldId) {
        // _all: the whole object changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.likeStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.likeCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.commentCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so a setter that runs during this pass marks
        // its bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable likeButtonDrawable = null;
        boolean photoLikesEnabled = false;
        int stylePhotoGalleryUnavailablePhotoTextColor = 0;
        QMSocialStatusObject socialStatus = mSocialStatus;
        boolean photoCommentsEnabled = false;
        int likeCount = 0;
        boolean commentLabelClickable = false;
        int commentButtonVisibility = 0;
        int likeLabelVisibility = 0;
        View.OnClickListener likeLabelClickListener = null;
        boolean likesCountGT0 = false;
        boolean socialStatusLikeStatus = false;
        QMSocialComponent socialComponent = null;
        int commentCount = 0;
        View.OnClickListener commentButtonClickListener = null;
        int captionSeparatorVisibility = 0;
        String likeCountText = null;
        GalleryDetailsFragment galleryDetailsFragment = mGalleryDetailsFragment;
        QMStyleSheet styleSheet = mStyleSheet;
        boolean commentsCountGT0 = false;
        int commentLabelVisibility = 0;
        int stylePhotoGalleryCaptionColor = 0;
        int likeButtonVisibility = 0;
        String commentCountText = null;
        boolean likeLabelClickable = false;
        QMGalleryComponent galleryComponent = mGalleryComponent;
        View.OnClickListener likeButtonClickListener = null;
        View.OnClickListener commentLabelClickListener = null;

        // Bits 0x100 and above exist only in this local copy; they record which side of a
        // condition was taken and gate later steps. Example: a like-count change (0x20) passes
        // 0xf1 and 0xa1 here, then 0xab below, so it rereads the count, refreshes the label text,
        // visibility and click state, and leaves the icon and the buttons alone.
        if ((dirtyFlags & 0xf1L) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                // With no social status the counts stay 0, the count texts stay null, and the like
                // status stays false.
                if (socialStatus != null) {
                    likeCount = socialStatus.getLikeCount();
                }
                if (socialStatus != null) {
                    likeCountText = socialStatus.getScaledCountInString(likeCount);
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (socialStatus != null) {
                    socialStatusLikeStatus = socialStatus.getLikeStatus();
                }
                if ((dirtyFlags & 0x91L) != 0) {
                    if (socialStatusLikeStatus) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // A null social status gives false here, so the unselected like icon is shown.
                likeButtonDrawable = (socialStatusLikeStatus) ? DynamicUtil.getDrawableFromResource(photoLikeBtn, R.drawable.icon_like_selected) : DynamicUtil.getDrawableFromResource(photoLikeBtn, R.drawable.icon_like);
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (socialStatus != null) {
                    commentCount = socialStatus.getCommentCount();
                }
                if (socialStatus != null) {
                    commentCountText = socialStatus.getScaledCountInString(commentCount);
                }
            }
        }
        if ((dirtyFlags & 0xebL) != 0) {
            // Each listener is set only when the fragment is non-null; otherwise its local stays
            // null and the view gets no click listener.
            if ((dirtyFlags & 0xabL) != 0 && galleryDetailsFragment != null) {
                if (mLikeLabelListener == null) {
                    mLikeLabelListener = new OnClickListenerImpl();
                }
                likeLabelClickListener = mLikeLabelListener.setValue(galleryDetailsFragment);
            }
            if ((dirtyFlags & 0x8aL) != 0 && galleryDetailsFragment != null) {
                if (mCommentButtonListener == null) {
                    mCommentButtonListener = new OnClickListenerImpl1();
                }
                commentButtonClickListener = mCommentButtonListener.setValue(galleryDetailsFragment);
                if (mLikeButtonListener == null) {
                    mLikeButtonListener = new OnClickListenerImpl2();
                }
                likeButtonClickListener = mLikeButtonListener.setValue(galleryDetailsFragment);
            }
            if ((dirtyFlags & 0xcbL) != 0 && galleryDetailsFragment != null) {
                if (mCommentLabelListener == null) {
                    mCommentLabelListener = new OnClickListenerImpl3();
                }
                commentLabelClickListener = mCommentLabelListener.setValue(galleryDetailsFragment);
            }

            // A null gallery component, or one with no social component, leaves likes and comments
            // disabled.
            if (galleryComponent != null) {
                socialComponent = galleryComponent.getSocialComponent();
            }

            if ((dirtyFlags & 0xabL) != 0) {
                if (socialComponent != null) {
                    photoLikesEnabled = socialComponent.isPhotoLikesEnabled();
                }
                if ((dirtyFlags & 0x88L) != 0) {
                    if (photoLikesEnabled) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                    }
                }
                // these flags select which like count check runs below
                if ((dirtyFlags & 0xabL) != 0) {
                    if (photoLikesEnabled) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x88L) != 0) {
                    // INVISIBLE, not GONE, so a hidden button still takes its space in the layout.
                    likeButtonVisibility = (photoLikesEnabled) ? View.VISIBLE : View.INVISIBLE;
                }
            }
            if ((dirtyFlags & 0xcbL) != 0) {
                if (socialComponent != null) {
                    photoCommentsEnabled = socialComponent.isPhotoCommentsEnabled();
                }
                // these flags select which comment count check runs below
                if ((dirtyFlags & 0xcbL) != 0) {
                    if (photoCommentsEnabled) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x88L) != 0) {
                    if (photoCommentsEnabled) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x88L) != 0) {
                    // Example: comments disabled gives an INVISIBLE comment button whatever the
                    // comment count.
                    commentButtonVisibility = (photoCommentsEnabled) ? View.VISIBLE : View.INVISIBLE;
                }
            }
        }
        // With a null style sheet both colors stay 0, and 0 is then written as the text color.
        if ((dirtyFlags & 0x84L) != 0) {
            if (styleSheet != null) {
                stylePhotoGalleryUnavailablePhotoTextColor = styleSheet.getPhotoGalleryUnavailablePhotoTextColor();
                stylePhotoGalleryCaptionColor = styleSheet.getPhotoGalleryCaptionColor();
            }
        }

        // Rereads the counts because the earlier block may have skipped them. Example: only the
        // gallery component changed (0x8), so the 0xa1 mask missed and likeCount is still 0; with
        // likes enabled 0x2000000 is set and the real count is read here.
        if ((dirtyFlags & 0x2000800L) != 0) {
            if ((dirtyFlags & 0x2000000L) != 0) {
                if (socialStatus != null) {
                    likeCount = socialStatus.getLikeCount();
                }
                likesCountGT0 = likeCount > 0;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (socialStatus != null) {
                    commentCount = socialStatus.getCommentCount();
                }
                commentsCountGT0 = commentCount > 0;
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The caption separator is shown when likes or comments are enabled, and hidden only
            // when both are off.
            boolean anyEnabled;
            if (photoLikesEnabled) {
                anyEnabled = true;
            } else {
                anyEnabled = photoCommentsEnabled;
            }
            if ((dirtyFlags & 0x88L) != 0) {
                if (anyEnabled) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            captionSeparatorVisibility = (anyEnabled) ? View.VISIBLE : View.INVISIBLE;
        }
        // The comment label is clickable and visible only when comments are enabled and the count
        // is above 0. Example: enabled with 3 comments shows it; enabled with 0 or disabled with 3
        // hides it.
        if ((dirtyFlags & 0xcbL) != 0) {
            if (photoCommentsEnabled) {
                commentLabelClickable = commentsCountGT0;
            } else {
                commentLabelClickable = false;
            }
            if ((dirtyFlags & 0xc9L) != 0) {
                if (commentLabelClickable) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xc9L) != 0) {
                commentLabelVisibility = (commentLabelClickable) ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // Same rule for the like label: likes enabled and at least one like, else invisible and
        // not clickable.
        if ((dirtyFlags & 0xabL) != 0) {
            if (photoLikesEnabled) {
                likeLabelClickable = likesCountGT0;
            } else {
                likeLabelClickable = false;
            }
            if ((dirtyFlags & 0xa9L) != 0) {
                if (likeLabelClickable) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xa9L) != 0) {
                likeLabelVisibility = (likeLabelClickable) ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // Each group of writes runs only when its inputs changed, using the same masks as the
        // computations above.
        if ((dirtyFlags & 0x88L) != 0) {
            this.captionSeparator.setVisibility(captionSeparatorVisibility);
            this.photoCommentBtn.setVisibility(commentButtonVisibility);
            this.photoLikeBtn.setVisibility(likeButtonVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.photoCaptionTextView.setTextColor(stylePhotoGalleryCaptionColor);
            this.photoCommentLabel.setTextColor(stylePhotoGalleryCaptionColor);
            this.photoLikeLabel.setTextColor(stylePhotoGalleryCaptionColor);
            this.photoUnavailableTextView.setTextColor(stylePhotoGalleryUnavailablePhotoTextColor);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // The clickable flag follows the feature switch, so a disabled button neither responds
            // nor keeps a listener once the fragment is gone.
            ViewBindingAdapter.setOnClick(this.photoCommentBtn, commentButtonClickListener, photoCommentsEnabled);
            ViewBindingAdapter.setOnClick(this.photoLikeBtn, likeButtonClickListener, photoLikesEnabled);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The text comes from getScaledCountInString, so the label shows that method's form of
            // the count rather than the raw number.
            TextViewBindingAdapter.setText(this.photoCommentLabel, commentCountText);
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            this.photoCommentLabel.setVisibility(commentLabelVisibility);
        }
        if ((dirtyFlags & 0xcbL) != 0) {
            // The mask includes the fragment bit, so replacing the fragment re-sets this listener
            // even when the counts did not change.
            ViewBindingAdapter.setOnClick(this.photoCommentLabel, commentLabelClickListener, commentLabelClickable);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // Reset when the like status, the whole status object, or everything changes.
            ImageViewBindingAdapter.setImageDrawable(this.photoLikeBtn, likeButtonDrawable);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.photoLikeLabel, likeCountText);
        }
        if ((dirtyFlags & 0xa9L) != 0) {
            this.photoLikeLabel.setVisibility(likeLabelVisibility);
        }
        if ((dirtyFlags & 0xabL) != 0) {
            ViewBindingAdapter.setOnClick(this.photoLikeLabel, likeLabelClickListener, likeLabelClickable);
        }
    }

    /**
     * Both inflate overloads that take a parent go through DataBindingUtil, which creates the
     * binding for the gallery_photo layout.
     */
    public static QMGalleryDetailsSocialStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static QMGalleryDetailsSocialStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (QMGalleryDetailsSocialStatusBinding) DataBindingUtil.inflate(inflater, R.layout.gallery_photo, root, attachToRoot, bindingComponent);
    }
    public static QMGalleryDetailsSocialStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static QMGalleryDetailsSocialStatusBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the root tag check in bind applies.
        return bind(inflater.inflate(R.layout.gallery_photo, null, false), bindingComponent);
    }
    public static QMGalleryDetailsSocialStatusBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static QMGalleryDetailsSocialStatusBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not name this layout, so a binding is never built
        // over a different layout.
        if (!"layout/gallery_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QMGalleryDetailsSocialStatusBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dralatix.conference.gallery.view.details.GalleryDetailsFragment value;
        /**
         * Returns null for a null fragment so the caller sets no listener; otherwise returns this
         * same reused instance.
         */
        public OnClickListenerImpl setValue(com.dralatix.conference.gallery.view.details.GalleryDetailsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the fragment given in the last setValue call.
            this.value.onClickLikeLabel(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dralatix.conference.gallery.view.details.GalleryDetailsFragment value;
        public OnClickListenerImpl1 setValue(com.dralatix.conference.gallery.view.details.GalleryDetailsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a comment button click to the stored fragment.
            this.value.onClickCommentButton(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dralatix.conference.gallery.view.details.GalleryDetailsFragment value;
        public OnClickListenerImpl2 setValue(com.dralatix.conference.gallery.view.details.GalleryDetailsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a like button click to the stored fragment.
            this.value.onClickLikeButton(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.dralatix.conference.gallery.view.details.GalleryDetailsFragment value;
        public OnClickListenerImpl3 setValue(com.dralatix.conference.gallery.view.details.GalleryDetailsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a comment label click to the stored fragment.
            this.value.onClickCommentLabel(arg0); 
        }
    }
}
