/*
 * Binds a card layout's like, comment and flag controls to a social status object, a social
 * component and a feed widget. Setters, and property-change callbacks from the observed status,
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings then takes a
 * snapshot of those bits under the object lock, recomputes only the texts, drawables, visibilities
 * and clickable states that depend on them, and pushes them to the views. Clicks arrive through
 * five numbered listeners and are forwarded to the feed widget, which is read at click time.
 * Instances are created through the inflate and bind factories, which check the root view's tag.
 */
package com.dralatix.conference13.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.social.model.QMSocialStatusObject;
import com.dralatix.conference13.BR;
import com.dralatix.conference13.R;
import com.dralatix.qmactivity.detailwidget.widget.activityfeed.QMFeedWidget;

/**
 * Implements OnClickListener.Listener so the five listener objects created in the constructor
 * route clicks back to _internalCallbackOnClick by their source id.
 */
public class CardItemGalleryBinding extends ViewDataBinding implements OnClickListener.Listener{

    /**
     * Null because there are no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives slots 7 to 9 of the bindings array to views found by id; slots 0 to 6 are found by
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftImage, 7);
        sViewsWithIds.put(R.id.multiTextRow1, 8);
        sViewsWithIds.put(R.id.socialActions, 9);
    }

    public final ImageView commentButton;

    public final TextView commentLabel;

    public final ImageView flagButton;

    public final ImageView leftImage;

    public final ImageView likeButton;

    public final TextView likeLabel;
    
    private final LinearLayout mboundView1;

    public final LinearLayout multiTextLayout;

    public final TextView multiTextRow1;

    public final RelativeLayout socialActions;
    
    /**
     * Read only when a click is handled, so replacing it needs no view update; its dirty bit 0x2
     * appears in none of the masks tested in executeBindings.
     */
    private QMFeedWidget mFeedWidget;
    
    /**
     * The only observed variable, registered as local field 0, so its property changes reach
     * onFieldChange.
     */
    private QMSocialStatusObject mSocialStatus;
    
    /**
     * Supplies the photo-likes and photo-comments switches that gate the visibility and
     * clickability of the like and comment controls.
     */
    private QMSocialComponent mSocialComponent;
    
    /**
     * Bits 0x1 to 0x40 mark what changed: status object or all its properties, feed widget,
     * component, status likeStatus, likeCount and commentCount, and a full rebind. Higher bits
     * exist only on the local copy inside executeBindings and record which branch of a condition
     * was taken.
     */
    private long mDirtyFlags = -1;
    /**
     * Each listener has a fixed source id that selects a case in _internalCallbackOnClick:
     * mCallback6 is 1 (like button), mCallback7 is 2 (like label), mCallback8 is 3 (comment
     * button), mCallback9 is 4 (comment label) and mCallback10 is 5 (flag button).
     */
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback6;

    public CardItemGalleryBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument, 1, is the number of observable local fields, matching the single slot
        // 0 used by setSocialStatus.
        super(bindingComponent, root, 1);
        // Collects the 10 views into an array: tagged views land at their tag indices 0 to 6, and
        // the three views listed in sViewsWithIds land at 7 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.commentButton = (ImageView) bindings[4];
        // Binding tags are only needed for mapping, so each tagged view's tag is reset to null;
        // the three views found by id are not touched.
        this.commentButton.setTag(null);
        this.commentLabel = (TextView) bindings[5];
        this.commentLabel.setTag(null);
        this.flagButton = (ImageView) bindings[6];
        this.flagButton.setTag(null);
        this.leftImage = (ImageView) bindings[7];
        this.likeButton = (ImageView) bindings[2];
        this.likeButton.setTag(null);
        this.likeLabel = (TextView) bindings[3];
        this.likeLabel.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.multiTextLayout = (LinearLayout) bindings[0];
        this.multiTextLayout.setTag(null);
        this.multiTextRow1 = (TextView) bindings[8];
        this.socialActions = (RelativeLayout) bindings[9];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 5);
        mCallback9 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings fills every view, including the
        // label and flag listeners that only that bit installs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 is part of every mask executeBindings
                // tests, so any other pending bit is covered anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including 0x2 from setFeedWidget alone, even
            // though that bit updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case BR.feedWidget :
                setFeedWidget((QMFeedWidget) variable);
                break;
            case BR.socialStatus :
                setSocialStatus((QMSocialStatusObject) variable);
                break;
            case BR.socialComponent :
                setSocialComponent((QMSocialComponent) variable);
                break;
            default :
                // Unknown ids return false so the caller can tell that the variable does not
                // belong to this layout; a value of the wrong type for a known id fails with
                // ClassCastException at the cast.
                variableSet = false;
        }
            return variableSet;
    }

    public void setFeedWidget(QMFeedWidget feedWidget) {
        this.mFeedWidget = feedWidget;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.feedWidget);
        super.requestRebind();
    }
    public QMFeedWidget getFeedWidget() {
        return mFeedWidget;
    }
    public void setSocialStatus(QMSocialStatusObject socialStatus) {
        // Moves the property-change registration in slot 0 from the previous status object to this
        // one, so later changes of the new object arrive through onFieldChange.
        updateRegistration(0, socialStatus);
        this.mSocialStatus = socialStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.socialStatus);
        super.requestRebind();
    }
    public QMSocialStatusObject getSocialStatus() {
        return mSocialStatus;
    }
    public void setSocialComponent(QMSocialComponent socialComponent) {
        this.mSocialComponent = socialComponent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.socialComponent);
        super.requestRebind();
    }
    public QMSocialComponent getSocialComponent() {
        return mSocialComponent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeSocialStatus((QMSocialStatusObject) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all means every property changed, so it sets the same bit as replacing the object. Other
     * field ids are ignored and return false, so no rebind is requested for them.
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
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.likeStatus: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change that arrives while the
        // views are being updated sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String socialStatusGetScaledCountInStringLikeCount = null;
        int socialStatusLikeCount = 0;
        boolean hasComments = false;
        boolean photoComments = false;
        Drawable likeButtonDrawable = null;
        int commentButtonVisibility = 0;
        String socialStatusGetScaledCountInStringCommentCount = null;
        boolean socialStatusLikeStatus = false;
        int likeButtonVisibility = 0;
        int commentLabelVisibility = 0;
        boolean likeLabelEnabled = false;
        int likeLabelVisibility = 0;
        boolean photoLikes = false;
        int socialStatusCommentCount = 0;
        // Fields are read once into locals, so the whole pass works on the same references even if
        // a setter replaces them meanwhile.
        QMSocialStatusObject socialStatus = mSocialStatus;
        boolean hasLikes = false;
        boolean commentLabelSocialStatusCommentCountBooleanTrue = false;
        QMSocialComponent socialComponent = mSocialComponent;

        // 0x79 covers the status object, its three properties and a full rebind; the component bit
        // 0x4 is left out because none of these values depends on the component.
        if ((dirtyFlags & 0x79L) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                // A null status leaves the counts at 0, the texts null and likeStatus false, so
                // the labels get no text and the button shows the unselected like icon.
                if (socialStatus != null) {
                    socialStatusLikeCount = socialStatus.getLikeCount();
                    socialStatusGetScaledCountInStringLikeCount = socialStatus.getScaledCountInString(socialStatusLikeCount);
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (socialStatus != null) {
                    socialStatusLikeStatus = socialStatus.getLikeStatus();
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (socialStatusLikeStatus) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // The drawable is loaded through likeButton; likeStatus true picks
                // icon_like_selected, and false picks icon_like.
                likeButtonDrawable = socialStatusLikeStatus ? DynamicUtil.getDrawableFromResource(likeButton, R.drawable.icon_like_selected) : DynamicUtil.getDrawableFromResource(likeButton, R.drawable.icon_like);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (socialStatus != null) {
                    socialStatusCommentCount = socialStatus.getCommentCount();
                    socialStatusGetScaledCountInStringCommentCount = socialStatus.getScaledCountInString(socialStatusCommentCount);
                }
            }
        }
        // 0x75 joins the component bit with the status bits because label visibility depends on
        // both the photo switches and the counts.
        if ((dirtyFlags & 0x75L) != 0) {
            if ((dirtyFlags & 0x65L) != 0) {
                if (socialComponent != null) {
                    photoComments = socialComponent.isPhotoCommentsEnabled();
                }
                if ((dirtyFlags & 0x65L) != 0) {
                    if (photoComments) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    if (photoComments) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // Button visibility and clickability depend only on the component, so they are
                // refreshed only for 0x44 (component or full rebind); a count change alone leaves
                // the buttons as they are.
                if ((dirtyFlags & 0x44L) != 0) {
                    // INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
                    commentButtonVisibility = photoComments ? View.VISIBLE : View.INVISIBLE;
                }
            }
            if ((dirtyFlags & 0x55L) != 0) {
                if (socialComponent != null) {
                    photoLikes = socialComponent.isPhotoLikesEnabled();
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    if (photoLikes) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x55L) != 0) {
                    if (photoLikes) {
                        // Bit 0x100000 marks photo likes as enabled, and it is what makes the next
                        // block read the like count.
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    likeButtonVisibility = photoLikes ? View.VISIBLE : View.INVISIBLE;
                }
            }
        }
        // A count is compared with zero only when its feature is enabled: 0x100000 and 0x4000 are
        // the enabled-branch bits set above.
        if ((dirtyFlags & 0x104000L) != 0) {
            if ((dirtyFlags & 0x100000L) != 0) {
                if (socialStatus != null) {
                    // Read again because the earlier read under mask 0x51 is skipped when only the
                    // component changed; with dirty bits 0x4 alone, socialStatusLikeCount would
                    // otherwise stay 0 and hide the label.
                    socialStatusLikeCount = socialStatus.getLikeCount();
                }
                hasLikes = socialStatusLikeCount > 0;
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                if (socialStatus != null) {
                    socialStatusCommentCount = socialStatus.getCommentCount();
                }
                hasComments = socialStatusCommentCount > 0;
            }
        }
        if ((dirtyFlags & 0x65L) != 0) {
            if ((dirtyFlags & 0x65L) != 0) {
                // Example: photo comments on with 3 comments gives true and VISIBLE, while photo
                // comments off gives false whatever the count, since hasComments then stays false.
                commentLabelSocialStatusCommentCountBooleanTrue = (photoComments) ? (hasComments) : (false);
                if ((dirtyFlags & 0x65L) != 0) {
                    if (commentLabelSocialStatusCommentCountBooleanTrue) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                commentLabelVisibility = commentLabelSocialStatusCommentCountBooleanTrue ? View.VISIBLE : View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x55L) != 0) {
            if ((dirtyFlags & 0x55L) != 0) {
                // likeLabelEnabled drives both the visibility and the clickability of the like
                // label; for example, photo likes on with likeCount 0 hides the label and makes it
                // unclickable.
                likeLabelEnabled = (photoLikes) ? (hasLikes) : (false);
                if ((dirtyFlags & 0x55L) != 0) {
                    if (likeLabelEnabled) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                likeLabelVisibility = likeLabelEnabled ? View.VISIBLE : View.INVISIBLE;
            }
        }

        if ((dirtyFlags & 0x44L) != 0) {
            this.commentButton.setVisibility(commentButtonVisibility);
            // setOnClick installs the callback and marks the view clickable only when the matching
            // feature is enabled.
            ViewBindingAdapter.setOnClick(this.commentButton, this.mCallback8, photoComments);
            this.likeButton.setVisibility(likeButtonVisibility);
            ViewBindingAdapter.setOnClick(this.likeButton, this.mCallback6, photoLikes);
        }
        // These two listeners depend on no variable, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.commentLabel.setOnClickListener(this.mCallback9);
            this.flagButton.setOnClickListener(this.mCallback10);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The text is rewritten whenever the status or its comment count changes, even while
            // the label is hidden.
            TextViewBindingAdapter.setText(this.commentLabel, socialStatusGetScaledCountInStringCommentCount);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            this.commentLabel.setVisibility(commentLabelVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.likeButton, likeButtonDrawable);
        }
        if ((dirtyFlags & 0x55L) != 0) {

            this.likeLabel.setVisibility(likeLabelVisibility);
            // The like label's click follows the same flag as its visibility, so a hidden label is
            // also not clickable.
            ViewBindingAdapter.setOnClick(this.likeLabel, this.mCallback7, likeLabelEnabled);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // A null status gives null text here, clearing the like label.
            TextViewBindingAdapter.setText(this.likeLabel, socialStatusGetScaledCountInStringLikeCount);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Fields are read at click time, so the current widget and status are used; when no feed
        // widget is set the click is ignored, and a null status is passed on unchanged.
        switch(sourceId) {
            case 1: {
                QMFeedWidget feedWidget = mFeedWidget;
                QMSocialStatusObject socialStatus = mSocialStatus;
                boolean _argfeedWidget = feedWidget != null;
                if (_argfeedWidget) {
                    feedWidget.onClickLikeButton(socialStatus);
                }
                break;
            }
            case 2: {
                QMFeedWidget feedWidget = mFeedWidget;
                QMSocialStatusObject socialStatus = mSocialStatus;
                boolean _argfeedWidget = feedWidget != null;
                if (_argfeedWidget) {
                    feedWidget.onClickLikeLabel(socialStatus);
                }
                break;
            }
            case 3: {
                QMFeedWidget feedWidget = mFeedWidget;
                QMSocialStatusObject socialStatus = mSocialStatus;
                boolean _argfeedWidget = feedWidget != null;
                if (_argfeedWidget) {
                    feedWidget.onClickCommentButton(socialStatus);
                }
                break;
            }
            case 4: {
                QMFeedWidget feedWidget = mFeedWidget;
                QMSocialStatusObject socialStatus = mSocialStatus;
                boolean _argfeedWidget = feedWidget != null;
                if (_argfeedWidget) {
                    feedWidget.onClickCommentLabel(socialStatus);
                }
                break;
            }
            // The flag action is the only one that passes no status to the widget.
            case 5: {
                QMFeedWidget feedWidget = mFeedWidget;
                boolean _argfeedWidget = feedWidget != null;
                if (_argfeedWidget) {
                    feedWidget.onClickFlagButton();
                }
                break;
            }
        }
    }
    /**
     * The overloads without a component fall back to DataBindingUtil's default component.
     */
    public static CardItemGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CardItemGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (CardItemGalleryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.card_item_gallery, root, attachToRoot, component);
    }
    public static CardItemGalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CardItemGalleryBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent and unattached, then binds the new root directly.
        return bind(inflater.inflate(R.layout.card_item_gallery, null, false), component);
    }
    public static CardItemGalleryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CardItemGalleryBinding bind(View view, DataBindingComponent component) {
        // The root must carry this layout's binding tag; any other view, or one without a tag,
        // gets a RuntimeException that names the tag found.
        if (!"layout/card_item_gallery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardItemGalleryBinding(component, view);
    }
}
