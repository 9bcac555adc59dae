/*
 * Binds the social banner on a gallery thumbnail to three inputs: a social status object with like
 * and comment counts and a like state, a gallery component that switches social features, likes
 * and comments on or off, and a style sheet that gives the caption colour. Setters and change
 * callbacks OR bits into a shared dirty mask under the object's lock and ask for a rebind.
 * executeBindings later takes and clears that mask in one step, recomputes the values whose bits
 * are set and pushes them to the views. The social status is the one input that is observed, so
 * edits inside the other two show up only after they are set again.
 */
package com.dralatix.conference.social.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.powervote.smc2017.R;
import com.dralatix.conference.gallery.QMGalleryComponent;
import com.dralatix.conference.gallery.view.details.GridViewItem;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.social.model.QMSocialStatusObject;
import com.dralatix.conference13.BR;
import com.dralatix.qmstylesheet.QMStyleSheet;

public class QMGalleryThumbnailSocialStatusBinding extends ViewDataBinding {
    /**
     * The layout includes no other binding layouts, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are listed here with their slot in the
        // bindings array. Slots 7 and 8 come after the six bound views and the root, in slots 0 to
        // 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 7);
        sViewsWithIds.put(R.id.commentsCountImageView, 8);
    }
    // views
    public final RelativeLayout commentStatusView;
    /**
     * Looked up by id only; it has no expression, so the constructor never touches its tag.
     */
    public final ImageView commentsCountImageView;
    public final TextView commentsCountLabel;
    public final RelativeLayout likeStatusView;
    public final ImageView likesCountImageView;
    public final TextView likesCountLabel;
    /**
     * Slot 0 in the bindings array and the view handed to the constructor; it is kept private,
     * unlike the other views.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout socialStatusBanner;
    /**
     * Like commentsCountImageView, found by id alone and never updated by executeBindings.
     */
    public final GridViewItem thumbnail;
    // variables
    private QMSocialStatusObject mSocialStatus;
    /**
     * Read for isSocialEnabled and getSocialComponent; it is not observed.
     */
    private QMGalleryComponent mGalleryComponent;
    /**
     * Supplies the caption colour for both count labels; it is not observed.
     */
    private QMStyleSheet mStyleSheet;

    public QMGalleryThumbnailSocialStatusBinding(DataBindingComponent bindingComponent, View root) {
        // The count 1 reserves one observable slot, which setSocialStatus fills with id 0.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and returns 9 views indexed by slot: bound views are found
        // through their layout tags, and the rest through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.commentStatusView = (RelativeLayout) bindings[5];
        // Each bound view's binding tag is cleared once the view has been mapped, so the tag is
        // free again for other uses.
        this.commentStatusView.setTag(null);
        this.commentsCountImageView = (ImageView) bindings[8];
        this.commentsCountLabel = (TextView) bindings[6];
        this.commentsCountLabel.setTag(null);
        this.likeStatusView = (RelativeLayout) bindings[2];
        this.likeStatusView.setTag(null);
        this.likesCountImageView = (ImageView) bindings[3];
        this.likesCountImageView.setTag(null);
        this.likesCountLabel = (TextView) bindings[4];
        this.likesCountLabel.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.socialStatusBanner = (RelativeLayout) bindings[1];
        this.socialStatusBanner.setTag(null);
        this.thumbnail = (GridViewItem) bindings[7];
        // Marks the root so that a later lookup of this view finds this binding.
        setRootTag(root);
        // Forces a full first pass, so the views show defaults even before any variable is set.
        invalidateAll();
    }

    /**
     * Bit flags for what must be rebound. 0x1 means socialStatus was replaced, 0x2 styleSheet, 0x4
     * galleryComponent, and 0x8, 0x10 and 0x20 mean its likeCount, likeStatus and commentCount
     * changed. 0x40 means everything. The field starts at -1, so every bit is set until
     * invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested against the stored flags in executeBindings includes 0x40, so
                // this one bit recomputes every view. It also replaces any bits that were pending.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the mask, and again after any
            // setter or observed change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false and leave the state unchanged. A known id with a value of the
        // wrong type fails at the cast.
        boolean variableSet = true;
        switch(variableId) {
            case BR.socialStatus :
                setSocialStatus((QMSocialStatusObject) variable);
                break;
            case BR.galleryComponent :
                setGalleryComponent((QMGalleryComponent) variable);
                break;
            case BR.styleSheet :
                setStyleSheet((QMStyleSheet) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }
    public void setSocialStatus(QMSocialStatusObject socialStatus) {
        // Runs before the field is assigned: it moves the change listener from the old object to
        // the new one, and null drops the listener.
        updateRegistration(0, socialStatus);
        this.mSocialStatus = socialStatus;
        synchronized(this) {
            // Marks the whole social status as replaced. This reaches every socialStatus-dependent
            // mask, as well as the like and comment visibility masks 0x4d and 0x65.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.socialStatus);
        super.requestRebind();
    }
    public QMSocialStatusObject getSocialStatus() {
        return mSocialStatus;
    }
    public void setStyleSheet(QMStyleSheet styleSheet) {
        // Not registered for changes, unlike socialStatus.
        this.mStyleSheet = styleSheet;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.styleSheet);
        super.requestRebind();
    }
    public QMStyleSheet getStyleSheet() {
        return mStyleSheet;
    }
    public void setGalleryComponent(QMGalleryComponent galleryComponent) {
        this.mGalleryComponent = galleryComponent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.galleryComponent);
        super.requestRebind();
    }
    public QMGalleryComponent getGalleryComponent() {
        return mGalleryComponent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is ever registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSocialStatus((QMSocialStatusObject) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all means the whole object changed. Other listed ids each map to their own bit, and
     * any other id returns false, so no rebind is requested.
     */
    private boolean onChangeSocialStatus(QMSocialStatusObject socialStatus, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.commentCount: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.likeCount: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.likeStatus: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step. A setter that runs during the pass
        // sets new bits and schedules another pass instead of losing its change.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QMSocialStatusObject socialStatus = mSocialStatus;
        QMStyleSheet styleSheet = mStyleSheet;
        QMGalleryComponent galleryComponent = mGalleryComponent;
        // Locals keep their defaults when their input is null or their bits are clear. For
        // example, a null socialStatus leaves both counts at 0 and both count strings null, so the
        // labels are set to null text.
        boolean photoLikesEnabled = false;
        boolean photoCommentsEnabled = false;
        boolean socialEnabled = false;
        boolean likeStatus = false;
        boolean hasLikes = false;
        boolean hasComments = false;
        int likeCount = 0;
        int commentCount = 0;
        int likeStatusViewVisibility = 0;
        int commentStatusViewVisibility = 0;
        int socialStatusBannerVisibility = 0;
        int captionColor = 0;
        QMSocialComponent socialComponent = null;
        String likeCountInString = null;
        String commentCountInString = null;
        Drawable likeDrawable = null;

        // 0x79 is the union of every socialStatus bit (0x1, 0x8, 0x10, 0x20) with 0x40.
        if ((dirtyFlags & 0x79L) != 0) {
                // The likes label depends only on a replaced status, a changed likeCount, or a
                // full rebind.
                if ((dirtyFlags & 0x49L) != 0) {
                        if (socialStatus != null) {
                            // read socialStatus.likeCount
                            likeCount = socialStatus.getLikeCount();
                        }
                        if (socialStatus != null) {
                            likeCountInString = socialStatus.getScaledCountInString(likeCount);
                        }
                }
                // 0x51 covers a replaced status, a likeStatus change, or a full rebind. A false or
                // missing like state picks like_gallery.
                if ((dirtyFlags & 0x51L) != 0) {
                        if (socialStatus != null) {
                            // read socialStatus.likeStatus
                            likeStatus = socialStatus.getLikeStatus();
                        }
                        if ((dirtyFlags & 0x51L) != 0) {
                                if (likeStatus) {
                                        dirtyFlags |= 0x10000L;
                                } else {
                                        dirtyFlags |= 0x8000L;
                                }
                        }
                        // read socialStatus.likeStatus ? like_selected_gallery : like_gallery
                        likeDrawable = likeStatus ? DynamicUtil.getDrawableFromResource(likesCountImageView, R.drawable.like_selected_gallery) : DynamicUtil.getDrawableFromResource(likesCountImageView, R.drawable.like_gallery);
                }
                if ((dirtyFlags & 0x61L) != 0) {
                        if (socialStatus != null) {
                            // read socialStatus.commentCount
                            commentCount = socialStatus.getCommentCount();
                        }
                        if (socialStatus != null) {
                            commentCountInString = socialStatus.getScaledCountInString(commentCount);
                        }
                }
        }
        // With a null style sheet, captionColor stays 0, which setTextColor takes as fully
        // transparent.
        if ((dirtyFlags & 0x42L) != 0 && styleSheet != null) {
                // read styleSheet.getPhotoGalleryCaptionColor()
                captionColor = styleSheet.getPhotoGalleryCaptionColor();
        }
        // 0x6d covers galleryComponent plus the status bits that affect visibility (replacement,
        // likeCount, commentCount); a likeStatus change alone skips this block.
        if ((dirtyFlags & 0x6dL) != 0) {
                if ((dirtyFlags & 0x44L) != 0) {
                        if (galleryComponent != null) {
                            // read galleryComponent.isSocialEnabled()
                            socialEnabled = galleryComponent.isSocialEnabled();
                        }
                        if ((dirtyFlags & 0x44L) != 0) {
                                if (socialEnabled) {
                                        dirtyFlags |= 0x4000L;
                                } else {
                                        dirtyFlags |= 0x2000L;
                                }
                        }
                        // The banner collapses completely when social is off or galleryComponent
                        // is null.
                        socialStatusBannerVisibility = socialEnabled ? View.VISIBLE : View.GONE;
                }
                // A null galleryComponent leaves socialComponent null, so both photo features read
                // as disabled and both status views are hidden.
                if (galleryComponent != null) {
                    // read galleryComponent.getSocialComponent()
                    socialComponent = galleryComponent.getSocialComponent();
                }
                if ((dirtyFlags & 0x4dL) != 0) {
                        if (socialComponent != null) {
                            photoLikesEnabled = socialComponent.isPhotoLikesEnabled();
                        }
                        if ((dirtyFlags & 0x4dL) != 0) {
                                if (photoLikesEnabled) {
                                        // Bit 0x40000 records that likes are enabled, and bit
                                        // 0x100 below records the same for comments. The block
                                        // after this reads them to decide whether each count must
                                        // be fetched.
                                        dirtyFlags |= 0x40000L;
                                } else {
                                        dirtyFlags |= 0x20000L;
                                }
                        }
                }
                if ((dirtyFlags & 0x65L) != 0) {
                        if (socialComponent != null) {
                            photoCommentsEnabled = socialComponent.isPhotoCommentsEnabled();
                        }
                        if ((dirtyFlags & 0x65L) != 0) {
                                if (photoCommentsEnabled) {
                                        dirtyFlags |= 0x100L;
                                } else {
                                        dirtyFlags |= 0x80L;
                                }
                        }
                }
        }
        // counts are only read when the matching feature is enabled
        if ((dirtyFlags & 0x40100L) != 0) {
                // The count is fetched again here because the earlier count block may have been
                // skipped. For example, setGalleryComponent alone sets 0x4, which 0x79 misses, so
                // likeCount would otherwise stay 0 and the likes view would hide even with likes
                // present.
                if ((dirtyFlags & 0x40000L) != 0) {
                        if (socialStatus != null) {
                            likeCount = socialStatus.getLikeCount();
                        }
                        // For example, likeCount 3 gives hasLikes true, and 0 gives false.
                        hasLikes = likeCount > 0 ? true : false;
                }
                if ((dirtyFlags & 0x100L) != 0) {
                        if (socialStatus != null) {
                            commentCount = socialStatus.getCommentCount();
                        }
                        hasComments = commentCount > 0 ? true : false;
                }
        }
        if ((dirtyFlags & 0x65L) != 0) {
                // For example, comments enabled with commentCount 0 gives showComments false, so
                // the comments view is collapsed.
                boolean showComments = photoCommentsEnabled ? hasComments : false;
                if ((dirtyFlags & 0x65L) != 0) {
                        if (showComments) {
                                dirtyFlags |= 0x1000L;
                        } else {
                                dirtyFlags |= 0x800L;
                        }
                }
                commentStatusViewVisibility = showComments ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4dL) != 0) {
                boolean showLikes = photoLikesEnabled ? hasLikes : false;
                if ((dirtyFlags & 0x4dL) != 0) {
                        if (showLikes) {
                                dirtyFlags |= 0x400L;
                        } else {
                                dirtyFlags |= 0x200L;
                        }
                }
                // The likes view turns INVISIBLE rather than GONE, so it keeps its space in the
                // banner, while the comments view collapses.
                likeStatusViewVisibility = showLikes ? View.VISIBLE : View.INVISIBLE;
        }
        // Each view is written only when its mask matches, so a likeStatus-only change touches
        // just the like icon.
        if ((dirtyFlags & 0x65L) != 0) {
            this.commentStatusView.setVisibility(commentStatusViewVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.commentsCountLabel, commentCountInString);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Both labels share one colour, and both are written whenever the style sheet is
            // replaced.
            this.commentsCountLabel.setTextColor(captionColor);
            this.likesCountLabel.setTextColor(captionColor);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            this.likeStatusView.setVisibility(likeStatusViewVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.likesCountImageView, likeDrawable);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.likesCountLabel, likeCountInString);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.socialStatusBanner.setVisibility(socialStatusBannerVisibility);
        }
    }
    /**
     * The overloads without a component use the app-wide default DataBindingComponent.
     */
    public static QMGalleryThumbnailSocialStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static QMGalleryThumbnailSocialStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates gallery_thumbnail and builds this binding for it, attaching it
        // under root when attachToRoot is true.
        return (QMGalleryThumbnailSocialStatusBinding)DataBindingUtil.<QMGalleryThumbnailSocialStatusBinding>inflate(inflater, R.layout.gallery_thumbnail, root, attachToRoot, bindingComponent);
    }
    public static QMGalleryThumbnailSocialStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static QMGalleryThumbnailSocialStatusBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view's layout params come from the layout alone;
        // bind then checks the tag.
        return bind(inflater.inflate(R.layout.gallery_thumbnail, null, false), bindingComponent);
    }
    public static QMGalleryThumbnailSocialStatusBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static QMGalleryThumbnailSocialStatusBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag marks it as the root of gallery_thumbnail; any other view,
        // including one with a null tag, throws before any binding is made.
        if (!"layout/gallery_thumbnail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QMGalleryThumbnailSocialStatusBinding(bindingComponent, view);
    }
}
