/*
 * Keeps the social widget's views in step with ten variables and three properties of the status
 * object. A setter, or a property change that comes through onFieldChange, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes the flags, clears them, and
 * recomputes and applies only the expressions whose mask shares a bit with them. Bit 0x2000, which
 * invalidateAll sets, is in every mask, so the constructor's call to invalidateAll forces one full
 * first pass. Clicks reach _internalCallbackOnClick through four listener ids, and it forwards
 * them to whatever widget is set at that moment.
 */
package com.dralatix.conference.social.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.powervote.smc2017.R;
import com.dralatix.conference13.BR;

/**
 * Binds the qm_social_widget layout: the like button, like text and comment count of a social
 * status, the widget's colours, feature flags and content descriptions. The like text comes from
 * the widget's updateLikeText, and the four clicks go to the widget. Only views whose inputs
 * changed since the last pass are updated.
 */
public class QMGeneralSocialStatusBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No other layout is included here, so mapBindings is given no table of included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array, for views that are found by id rather than
     * by a binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The only view with an id and no expression; it takes slot 7, after the bound views 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photoSocialActions, 7);
    }
    // views
    public final android.widget.ImageView commentButton;
    public final android.widget.TextView commentCountLabel;
    public final android.widget.LinearLayout commentsLayout;
    public final android.widget.ImageView likeButton;
    public final android.widget.TextView likeCountLabel;
    public final android.widget.LinearLayout likesLayout;
    /**
     * The root layout gets no public field; the background colour is the only value bound to it.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * It is found by id in slot 7, but executeBindings never reads or writes it.
     */
    public final android.widget.LinearLayout photoSocialActions;
    // variables
    private com.dralatix.conference.social.model.QMSocialStatusObject mSocialStatus;
    private com.dralatix.qmactivity.detailwidget.widget.social.QMSocialWidget mSocialWidget;
    private int mTextColor;
    private int mBackgroundColor;
    /**
     * This flag and the next are boxed and may be null; executeBindings treats null as false, and
     * then the matching count label is never clickable.
     */
    private java.lang.Boolean mIsAbleToSeeWhoLikes;
    private java.lang.Boolean mIsAbleToSeeComments;
    /**
     * A plain boolean starts as false, so the likes and comments parts start GONE until they are
     * set to true.
     */
    private boolean mIsLikesEnabled;
    private boolean mIsCommentsEnabled;
    private java.lang.String mLikeButtonContentDescription;
    private java.lang.String mCommentButtonContentDescription;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The root must already be inflated from qm_social_widget; bind checks its tag before calling
     * here.
     */
    public QMGeneralSocialStatusBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed object: the social status, at local id 0.
        super(bindingComponent, root, 1);
        // Collects the layout's eight views into an array indexed by slot: 0 to 6 are the tagged
        // bound views and 7 comes from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.commentButton = (android.widget.ImageView) bindings[5];
        // The tags of the seven bound views are cleared; photoSocialActions, found by id, keeps
        // whatever tag it has.
        this.commentButton.setTag(null);
        this.commentCountLabel = (android.widget.TextView) bindings[6];
        this.commentCountLabel.setTag(null);
        this.commentsLayout = (android.widget.LinearLayout) bindings[4];
        this.commentsLayout.setTag(null);
        this.likeButton = (android.widget.ImageView) bindings[2];
        this.likeButton.setTag(null);
        this.likeCountLabel = (android.widget.TextView) bindings[3];
        this.likeCountLabel.setTag(null);
        this.likesLayout = (android.widget.LinearLayout) bindings[1];
        this.likesLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.photoSocialActions = (android.widget.LinearLayout) bindings[7];
        // Marks the root as belonging to this binding.
        setRootTag(root);
        // listeners: 1 like button, 2 like text, 3 comment button, 4 comment count
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // This call comes last because the full pass it schedules reads every view field and every
        // listener set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned rather than OR-ed, so any bits already pending are dropped;
        // nothing is lost, because the full bit recomputes everything those bits would.
        synchronized(this) {
                // 0x2000 is part of every mask in executeBindings, so it alone rebinds every view.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-pass bit, means a pass is still owed;
            // executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An id this layout doesn't use returns false and changes nothing; a value of the wrong
        // type throws ClassCastException at its cast.
        boolean variableSet = true;
        switch(variableId) {
            case BR.socialStatus :
                setSocialStatus((com.dralatix.conference.social.model.QMSocialStatusObject) variable);
                break;
            case BR.socialWidget :
                setSocialWidget((com.dralatix.qmactivity.detailwidget.widget.social.QMSocialWidget) variable);
                break;
            case BR.textColor :
                // The Integer and Boolean casts are unboxed into int and boolean setters, so null
                // for textColor, backgroundColor, isLikesEnabled or isCommentsEnabled throws
                // NullPointerException.
                setTextColor((java.lang.Integer) variable);
                break;
            case BR.backgroundColor :
                setBackgroundColor((java.lang.Integer) variable);
                break;
            case BR.isAbleToSeeWhoLikes :
                setIsAbleToSeeWhoLikes((java.lang.Boolean) variable);
                break;
            case BR.isAbleToSeeComments :
                setIsAbleToSeeComments((java.lang.Boolean) variable);
                break;
            case BR.isLikesEnabled :
                setIsLikesEnabled((java.lang.Boolean) variable);
                break;
            case BR.isCommentsEnabled :
                setIsCommentsEnabled((java.lang.Boolean) variable);
                break;
            case BR.likeButtonContentDescription :
                setLikeButtonContentDescription((java.lang.String) variable);
                break;
            case BR.commentButtonContentDescription :
                setCommentButtonContentDescription((java.lang.String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter stores the value, sets its bit under the lock, notifies, then asks for a rebind.
     */
    public void setSocialStatus(com.dralatix.conference.social.model.QMSocialStatusObject SocialStatus) {
        // Moves the observation at local id 0 to the new object, so its property changes come back
        // through onFieldChange.
        updateRegistration(0, SocialStatus);
        this.mSocialStatus = SocialStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells the observers of this binding that the variable changed; this is separate from the
        // rebind request below.
        notifyPropertyChanged(BR.socialStatus);
        super.requestRebind();
    }
    public com.dralatix.conference.social.model.QMSocialStatusObject getSocialStatus() {
        return mSocialStatus;
    }
    public void setSocialWidget(com.dralatix.qmactivity.detailwidget.widget.social.QMSocialWidget SocialWidget) {
        this.mSocialWidget = SocialWidget;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.socialWidget);
        super.requestRebind();
    }
    public com.dralatix.qmactivity.detailwidget.widget.social.QMSocialWidget getSocialWidget() {
        return mSocialWidget;
    }
    public void setTextColor(int TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.textColor);
        super.requestRebind();
    }
    public int getTextColor() {
        return mTextColor;
    }
    public void setBackgroundColor(int BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.backgroundColor);
        super.requestRebind();
    }
    public int getBackgroundColor() {
        return mBackgroundColor;
    }
    public void setIsAbleToSeeWhoLikes(java.lang.Boolean IsAbleToSeeWhoLikes) {
        this.mIsAbleToSeeWhoLikes = IsAbleToSeeWhoLikes;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isAbleToSeeWhoLikes);
        super.requestRebind();
    }
    public java.lang.Boolean getIsAbleToSeeWhoLikes() {
        return mIsAbleToSeeWhoLikes;
    }
    public void setIsAbleToSeeComments(java.lang.Boolean IsAbleToSeeComments) {
        this.mIsAbleToSeeComments = IsAbleToSeeComments;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isAbleToSeeComments);
        super.requestRebind();
    }
    public java.lang.Boolean getIsAbleToSeeComments() {
        return mIsAbleToSeeComments;
    }
    public void setIsLikesEnabled(boolean IsLikesEnabled) {
        this.mIsLikesEnabled = IsLikesEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isLikesEnabled);
        super.requestRebind();
    }
    public boolean getIsLikesEnabled() {
        return mIsLikesEnabled;
    }
    public void setIsCommentsEnabled(boolean IsCommentsEnabled) {
        this.mIsCommentsEnabled = IsCommentsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isCommentsEnabled);
        super.requestRebind();
    }
    public boolean getIsCommentsEnabled() {
        return mIsCommentsEnabled;
    }
    public void setLikeButtonContentDescription(java.lang.String LikeButtonContentDescription) {
        this.mLikeButtonContentDescription = LikeButtonContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.likeButtonContentDescription);
        super.requestRebind();
    }
    public java.lang.String getLikeButtonContentDescription() {
        return mLikeButtonContentDescription;
    }
    public void setCommentButtonContentDescription(java.lang.String CommentButtonContentDescription) {
        this.mCommentButtonContentDescription = CommentButtonContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.commentButtonContentDescription);
        super.requestRebind();
    }
    public java.lang.String getCommentButtonContentDescription() {
        return mCommentButtonContentDescription;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the social status, is registered in the constructor's super call, so
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSocialStatus((com.dralatix.conference.social.model.QMSocialStatusObject) object, fieldId);
        }
        return false;
    }
    /**
     * _all (the whole object) sets 0x1, likeStatus 0x400, likeCount 0x800 and commentCount 0x1000.
     * Other ids ask for no rebind.
     */
    private boolean onChangeSocialStatus(com.dralatix.conference.social.model.QMSocialStatusObject SocialStatus, int fieldId) {
        // Each recognised property returns true, which tells the caller that a rebind is needed.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.likeStatus: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case BR.likeCount: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case BR.commentCount: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets its bit for the next pass, instead of having it wiped here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so every expression below sees the same values
        // throughout this pass.
        com.dralatix.conference.social.model.QMSocialStatusObject socialStatus = mSocialStatus;
        com.dralatix.qmactivity.detailwidget.widget.social.QMSocialWidget socialWidget = mSocialWidget;
        int textColor = mTextColor;
        int backgroundColor = mBackgroundColor;
        java.lang.Boolean isAbleToSeeWhoLikes = mIsAbleToSeeWhoLikes;
        java.lang.Boolean isAbleToSeeComments = mIsAbleToSeeComments;
        boolean isLikesEnabled = mIsLikesEnabled;
        boolean isCommentsEnabled = mIsCommentsEnabled;
        java.lang.String likeButtonContentDescription = mLikeButtonContentDescription;
        java.lang.String commentButtonContentDescription = mCommentButtonContentDescription;
        // These defaults stand in when no status or widget is set: the object is not liked, both
        // counts are 0 and the texts are null.
        boolean socialStatusLikeStatus = false;
        int socialStatusLikeCount = 0;
        int socialStatusCommentCount = 0;
        android.graphics.drawable.Drawable socialStatusLikeStatusIconLikeSelectedIconLike = null;
        java.lang.String socialWidgetUpdateLikeTextSocialStatusLikeCount = null;
        java.lang.String socialStatusGetScaledCountInStringSocialStatusCommentCount = null;
        boolean socialStatusLikeCountInt0 = false;
        boolean socialStatusCommentCountInt0 = false;
        boolean likeCountLabelClickable = false;
        boolean commentCountLabelClickable = false;
        int socialStatusLikeCountInt0VISIBLEINVISIBLE = 0;
        int socialStatusCommentCountInt0VISIBLEINVISIBLE = 0;
        int isLikesEnabledVISIBLEGONE = 0;
        int isCommentsEnabledVISIBLEGONE = 0;

        // read socialStatus.likeStatus ? @drawable/icon_like_selected : @drawable/icon_like
        // (the like text reads it too, inside updateLikeText)
        if ((dirtyFlags & 0x2401L) != 0) {
            // With a null status, likeStatus stays false and the plain like icon is chosen.
            if (socialStatus != null) {
                socialStatusLikeStatus = socialStatus.getLikeStatus();
            }
            // Both icons are loaded in the context of likeButton.
            socialStatusLikeStatusIconLikeSelectedIconLike = socialStatusLikeStatus ? DynamicUtil.getDrawableFromResource(likeButton, R.drawable.icon_like_selected) : DynamicUtil.getDrawableFromResource(likeButton, R.drawable.icon_like);
        }
        // read socialStatus.likeCount: the like text, and whether it shows and can be clicked
        if ((dirtyFlags & 0x2c13L) != 0) {
            if (socialStatus != null) {
                // The likeStatus bit 0x400 is also in this mask, so a change in like status alone
                // recomputes the like text as well as the icon.
                socialStatusLikeCount = socialStatus.getLikeCount();
            }
            // A null widget leaves the text null.
            if (socialWidget != null) {
                // read socialWidget.updateLikeText(socialStatus.likeCount)
                socialWidgetUpdateLikeTextSocialStatusLikeCount = socialWidget.updateLikeText(socialStatusLikeCount);
            }
            // read socialStatus.likeCount > 0
            socialStatusLikeCountInt0 = (socialStatusLikeCount) > (0);
            // INVISIBLE rather than GONE keeps the label's space, so the row doesn't shift when
            // the count drops to 0; for example, 3 likes gives VISIBLE, while 0 or less gives
            // INVISIBLE.
            socialStatusLikeCountInt0VISIBLEINVISIBLE = socialStatusLikeCountInt0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            // read isAbleToSeeWhoLikes ? socialStatus.likeCount > 0 : false
            likeCountLabelClickable = (isAbleToSeeWhoLikes != null && isAbleToSeeWhoLikes) ? socialStatusLikeCountInt0 : false;
        }
        // read socialStatus.commentCount: its text, and whether it shows and can be clicked
        if ((dirtyFlags & 0x3021L) != 0) {
            if (socialStatus != null) {
                // Only a status gives text here; with no status the text stays null, the count
                // stays 0 and the label is hidden.
                socialStatusCommentCount = socialStatus.getCommentCount();
                // read socialStatus.getScaledCountInString(socialStatus.commentCount)
                socialStatusGetScaledCountInStringSocialStatusCommentCount = socialStatus.getScaledCountInString(socialStatusCommentCount);
            }
            // For example, 1250 comments gives the text "1.2K", VISIBLE, and clickable only when
            // isAbleToSeeComments is true; 0 gives INVISIBLE and not clickable.
            socialStatusCommentCountInt0 = (socialStatusCommentCount) > (0);
            socialStatusCommentCountInt0VISIBLEINVISIBLE = socialStatusCommentCountInt0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            // read isAbleToSeeComments ? socialStatus.commentCount > 0 : false
            commentCountLabelClickable = (isAbleToSeeComments != null && isAbleToSeeComments) ? socialStatusCommentCountInt0 : false;
        }
        // GONE takes the disabled part out of the row.
        if ((dirtyFlags & 0x2040L) != 0) {
            isLikesEnabledVISIBLEGONE = isLikesEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            isCommentsEnabledVISIBLEGONE = isCommentsEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Each write below uses a mask that is a subset of the mask its value was computed under,
        // so a view only ever gets a value recomputed in this same pass.
        if ((dirtyFlags & 0x2008L) != 0) {
            // The int colour is turned into a drawable and set as the root's background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            this.likesLayout.setVisibility(isLikesEnabledVISIBLEGONE);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            this.commentsLayout.setVisibility(isCommentsEnabledVISIBLEGONE);
        }
        // Only a change in the status object or its like status replaces the icon.
        if ((dirtyFlags & 0x2401L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeButton, socialStatusLikeStatusIconLikeSelectedIconLike);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            this.likeButton.setContentDescription(likeButtonContentDescription);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            this.commentButton.setContentDescription(commentButtonContentDescription);
        }
        // This also reruns on a like-status change (0x400), because the widget's text depends on
        // it. For example, a like-status change alone redoes the icon and this text, while the
        // label's visibility (0x2801) and click (0x2811) stay as they were.
        if ((dirtyFlags & 0x2c03L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountLabel, socialWidgetUpdateLikeTextSocialStatusLikeCount);
        }
        // Visibility depends on the count alone, so a new widget or like status leaves it as it
        // is.
        if ((dirtyFlags & 0x2801L) != 0) {
            this.likeCountLabel.setVisibility(socialStatusLikeCountInt0VISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x2811L) != 0) {
            // The third argument sets clickable: the text opens who likes only when that may be
            // seen and someone likes it.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.likeCountLabel, mCallback2, likeCountLabelClickable);
        }
        // Text and visibility share one mask because both come only from the status and its
        // comment count.
        if ((dirtyFlags & 0x3001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountLabel, socialStatusGetScaledCountInStringSocialStatusCommentCount);
            this.commentCountLabel.setVisibility(socialStatusCommentCountInt0VISIBLEINVISIBLE);
        }
        // Unlike the text, the click setting also reruns when isAbleToSeeComments changes.
        if ((dirtyFlags & 0x3021L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.commentCountLabel, mCallback4, commentCountLabelClickable);
        }
        // Both count labels take the one text colour; the two buttons are images and take none.
        if ((dirtyFlags & 0x2004L) != 0) {
            this.likeCountLabel.setTextColor(textColor);
            this.commentCountLabel.setTextColor(textColor);
        }
        // The button listeners depend on no variable, so they are set on a full pass only.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.likeButton.setOnClickListener(mCallback1);
            this.commentButton.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The widget is read at click time; with none set a click does nothing.
        com.dralatix.qmactivity.detailwidget.widget.social.QMSocialWidget socialWidget = mSocialWidget;
        if (socialWidget == null) {
            return;
        }
        // The ids match those given to mCallback1 to mCallback4 in the constructor; any other id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // The clicked view is passed on unchanged to each widget action.
                socialWidget.likeAction(callbackArg_0);
                break;
            }
            case 2: {
                socialWidget.whoLikesAction(callbackArg_0);
                break;
            }
            case 3: {
                socialWidget.commentAction(callbackArg_0);
                break;
            }
            case 4: {
                socialWidget.commentsListAction(callbackArg_0);
                break;
            }
        }
    }

    /**
     * Uses the default binding component held by DataBindingUtil.
     */
    public static QMGeneralSocialStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static QMGeneralSocialStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds only when DataBindingUtil binds qm_social_widget with this class.
        return (QMGeneralSocialStatusBinding) DataBindingUtil.inflate(inflater, R.layout.qm_social_widget, root, attachToRoot, bindingComponent);
    }
    public static QMGeneralSocialStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static QMGeneralSocialStatusBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent's layout params apply, then binds the root through
        // bind, which checks its tag.
        return bind(inflater.inflate(R.layout.qm_social_widget, null, false), bindingComponent);
    }
    public static QMGeneralSocialStatusBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static QMGeneralSocialStatusBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/qm_social_widget_0" can be bound.
        if (!"layout/qm_social_widget_0".equals(view.getTag())) {
            // Thrown when the view wasn't inflated from this layout, or when its tag has since
            // been cleared or replaced.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QMGeneralSocialStatusBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): socialStatus
        flag 1 (0x2L): socialWidget
        flag 2 (0x4L): textColor
        flag 3 (0x8L): backgroundColor
        flag 4 (0x10L): isAbleToSeeWhoLikes
        flag 5 (0x20L): isAbleToSeeComments
        flag 6 (0x40L): isLikesEnabled
        flag 7 (0x80L): isCommentsEnabled
        flag 8 (0x100L): likeButtonContentDescription
        flag 9 (0x200L): commentButtonContentDescription
        flag 10 (0x400L): socialStatus.likeStatus
        flag 11 (0x800L): socialStatus.likeCount
        flag 12 (0x1000L): socialStatus.commentCount
        flag 13 (0x2000L): null
    flag mapping end*/
}
