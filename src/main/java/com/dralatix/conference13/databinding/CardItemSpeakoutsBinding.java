/*
 * Binds one card layout to three variables: a feed widget, a social status object and a social
 * component. The card shows like and comment counts, a like icon, and like, comment and flag
 * controls. Each setter stores its variable, sets a bit in mDirtyFlags and requests a rebind;
 * changes inside an observed social status arrive through onFieldChange and set finer bits.
 * executeBindings then takes and clears those bits and recomputes only the view properties whose
 * masks intersect them, reading counts and like state from the status and like/comment enablement
 * from the component. Clicks on the five controls go through _internalCallbackOnClick, which
 * forwards them to whichever feed widget is set at click time.
 */
package com.dralatix.conference13.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.social.model.QMSocialStatusObject;
import com.dralatix.conference13.BR;
import com.dralatix.conference13.R;
import com.dralatix.qmactivity.detailwidget.widget.activityfeed.QMFeedWidget;

/**
 * Implementing OnClickListener.Listener lets all five click listeners share one dispatch method,
 * keyed by the source id each listener was built with.
 */
public class CardItemSpeakoutsBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 7 and 8, so those two views are located by id.
     * executeBindings never updates them, and the constructor never clears their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multiTextRow2, 7);
        sViewsWithIds.put(R.id.socialActions, 8);
    }
    // views
    public final android.widget.ImageView commentButton;
    public final android.widget.TextView commentLabel;
    public final android.widget.ImageView flagButton;
    public final android.widget.ImageView likeButton;
    public final android.widget.TextView likeLabel;
    /**
     * Captured only so its tag can be cleared in the constructor; nothing else in this class reads
     * it.
     */
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.LinearLayout multiTextLayout;
    public final android.widget.TextView multiTextRow2;
    public final android.widget.RelativeLayout socialActions;
    // variables
    private QMFeedWidget mFeedWidget;
    private QMSocialStatusObject mSocialStatus;
    private QMSocialComponent mSocialComponent;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback5;

    public CardItemSpeakoutsBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 1 is the number of observed local fields; slot 0 is the social status
        // registered in setSocialStatus and dispatched in onFieldChange.
        super(bindingComponent, root, 1);
        // Fills 9 slots. Slots 0 to 6 come from the layout's binding tags, and slots 7 and 8 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.commentButton = (android.widget.ImageView) bindings[4];
        // Tags that were used only to locate bound views are cleared once the view is captured.
        this.commentButton.setTag(null);
        this.commentLabel = (android.widget.TextView) bindings[5];
        this.commentLabel.setTag(null);
        this.flagButton = (android.widget.ImageView) bindings[6];
        this.flagButton.setTag(null);
        this.likeButton = (android.widget.ImageView) bindings[2];
        this.likeButton.setTag(null);
        this.likeLabel = (android.widget.TextView) bindings[3];
        this.likeLabel.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.multiTextLayout = (android.widget.LinearLayout) bindings[0];
        this.multiTextLayout.setTag(null);
        this.multiTextRow2 = (android.widget.TextView) bindings[7];
        this.socialActions = (android.widget.RelativeLayout) bindings[8];
        // Attaches this binding to the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
        // Runs last so the listeners already exist when the first full binding pass attaches them.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with exactly 0x40. That bit is part of every mask tested in
     * executeBindings, so the next pass recomputes and applies every view property, including the
     * flag button listener.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40l;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit, including 0x2 from setFeedWidget, counts as pending even though that bit
     * updates no view.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this layout doesn't declare. A variable of the wrong type fails with a
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case BR.feedWidget :
                setFeedWidget((QMFeedWidget) variable);
                break;
            case BR.socialComponent :
                setSocialComponent((QMSocialComponent) variable);
                break;
            case BR.socialStatus :
                setSocialStatus((QMSocialStatusObject) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 appears in no mask in executeBindings, so the requested rebind leaves every view as
     * it was.
     */
    public void setFeedWidget(QMFeedWidget FeedWidget) {
        this.mFeedWidget = FeedWidget;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(BR.feedWidget);
        super.requestRebind();
    }
    public QMFeedWidget getFeedWidget() {
        return mFeedWidget;
    }
    public void setSocialStatus(QMSocialStatusObject SocialStatus) {
        // Subscribes this binding to the new object's change notifications under local field 0;
        // that registration is what routes its field changes to onChangeSocialStatus.
        updateRegistration(0, SocialStatus);
        this.mSocialStatus = SocialStatus;
        synchronized(this) {
            // 0x1 belongs to every status-dependent mask (0x79, 0x51, 0x49, 0x61, 0x65, 0x55), so
            // swapping the status refreshes both texts, the like icon and both label states.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.socialStatus);
        super.requestRebind();
    }
    public QMSocialStatusObject getSocialStatus() {
        return mSocialStatus;
    }
    public void setSocialComponent(QMSocialComponent SocialComponent) {
        this.mSocialComponent = SocialComponent;
        synchronized(this) {
            // 0x4 feeds 0x44 for the two buttons and 0x55 and 0x65 for the two labels, but not the
            // count texts, which depend only on the status.
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(BR.socialComponent);
        super.requestRebind();
    }
    public QMSocialComponent getSocialComponent() {
        return mSocialComponent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed. The return value reports whether a bit was set, and field
        // changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSocialStatus((QMSocialStatusObject) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSocialStatus(QMSocialStatusObject SocialStatus, int fieldId) {
        // Each field id sets only the bit its views depend on. _all marks the whole object (0x1).
        // commentCount (0x20) refreshes the comment text and comment label state. likeCount
        // (0x10) refreshes the like text and like label state. likeStatus (0x8) refreshes only
        // the like icon.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
            }
            case BR.commentCount: {
                synchronized(this) {
                        mDirtyFlags |= 0x20l;
                }
                return true;
            }
            case BR.likeCount: {
                synchronized(this) {
                        mDirtyFlags |= 0x10l;
                }
                return true;
            }
            case BR.likeStatus: {
                synchronized(this) {
                        mDirtyFlags |= 0x8l;
                }
                return true;
            }
        }
        // Field ids other than the four listed mark nothing and report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the same lock the setters use. A change arriving
        // mid-pass sets fresh bits for another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so one pass works from a consistent pair of objects
        // even if a setter runs concurrently.
        final com.dralatix.conference.social.model.QMSocialStatusObject socialStatus = mSocialStatus;
        final com.dralatix.conference.social.QMSocialComponent socialComponent = mSocialComponent;
        // Defaults cover null variables: with no status, counts stay 0, texts null and like state
        // false, giving the plain like icon; with no component, both features read as disabled.
        int socialStatusLikeCount = 0;
        boolean socialStatusGetLikeCountIsPositive = false;
        java.lang.String socialStatusGetLikeCountInString = null;
        int socialStatusCommentCount = 0;
        java.lang.String socialStatusGetCommentCountInString = null;
        boolean socialStatusCommentCountIsPositive = false;
        boolean isEnabledSocialComponentIsSpeakOutLikesEnabled = false;
        int commentCommentButtonAndroidVisibilityIsEnabledSocialComponent = 0;
        int likeButtonVisibility = 0;
        boolean socialComponentIsEnabledLikeLabelAndroidIsEnabledSocialComponentAndSocialStatusLikeCountIsPositive = false;
        int socialComponentIsEnabledLikeLabelAndroidIsEnabledSocialComponentAndSocialStatusLikeCountIsPositiveLikeLabelAndroidVisibilityAnd0x4Integer = 0;
        boolean socialStatusLikeStatus = false;
        boolean isEnabledSocialComponentIsSpeakOutCommentsEnabled = false;
        android.graphics.drawable.Drawable likeDrawable = null;
        int socialComponentIsEnabledCommentLabelAndroidVisibilityAnd0x4Integer = 0;
        boolean isEnabledSocialComponentIsSpeakOutCommentsEnabledAndSocialStatusCommentCountIsPositive = false;
        // 0x79 is any bit that depends on the status: full refresh, new status, like state, like
        // count or comment count.
        if (((dirtyFlags & 0x79l) != 0)) {
                // Like text is recomputed for a full refresh, a new status or a like count change
                // (0x51).
                if (((dirtyFlags & 0x51l) != 0)) {
                    if (socialStatus != null) {
                        // read socialStatus.getLikeCount()
                        socialStatusLikeCount = socialStatus.getLikeCount();
                    }
                    if (socialStatus != null) {
                        // read socialStatus.getScaledCountInString(socialStatus.getLikeCount())
                        socialStatusGetLikeCountInString = socialStatus.getScaledCountInString(socialStatusLikeCount);
                    }
                }
                // The like icon depends only on full refresh, a new status or a like state change
                // (0x49).
                if (((dirtyFlags & 0x49l) != 0)) {
                    if (socialStatus != null) {
                        // read socialStatus.getLikeStatus()
                        socialStatusLikeStatus = socialStatus.getLikeStatus();
                    }
                    if (((dirtyFlags & 0x49l) != 0)) {
                            if (socialStatusLikeStatus) {
                                    dirtyFlags |= 0x40000l;
                            } else {
                                    dirtyFlags |= 0x20000l;
                            }
                    }
                    // A true like state selects icon_like_selected, loaded through the like
                    // button's resources; false or a null status selects icon_like.
                    if (socialStatusLikeStatus) {
                        // read android.databinding.DynamicUtil.getDrawableFromResource(likeButton, R.drawable.icon_like_selected)
                        likeDrawable = android.databinding.DynamicUtil.getDrawableFromResource(likeButton, R.drawable.icon_like_selected);
                    } else {
                        // read android.databinding.DynamicUtil.getDrawableFromResource(likeButton, R.drawable.icon_like)
                        likeDrawable = android.databinding.DynamicUtil.getDrawableFromResource(likeButton, R.drawable.icon_like);
                    }
                }
                // Comment text is recomputed for a full refresh, a new status or a comment count
                // change (0x61).
                if (((dirtyFlags & 0x61l) != 0)) {
                    if (socialStatus != null) {
                        // read socialStatus.getCommentCount()
                        socialStatusCommentCount = socialStatus.getCommentCount();
                    }
                    if (socialStatus != null) {
                        // read socialStatus.getScaledCountInString(socialStatus.getCommentCount())
                        socialStatusGetCommentCountInString = socialStatus.getScaledCountInString(socialStatusCommentCount);
                    }
                }
        }
        // 0x75 covers every bit that can change an enablement-dependent value: the component
        // itself or a status or count change that affects the labels.
        if (((dirtyFlags & 0x75l) != 0)) {
                // Comment enablement feeds both the comment button (0x44) and the comment label
                // (0x65), so it is read whenever either needs work.
                if (((dirtyFlags & 0x65l) != 0)) {
                    if (socialComponent != null) {
                        // read socialComponent.isSpeakOutCommentsEnabled()
                        isEnabledSocialComponentIsSpeakOutCommentsEnabled = socialComponent.isSpeakOutCommentsEnabled();
                    }
                    if (((dirtyFlags & 0x44l) != 0)) {
                            if (isEnabledSocialComponentIsSpeakOutCommentsEnabled) {
                                    dirtyFlags |= 0x100l;
                            } else {
                                    dirtyFlags |= 0x80l;
                            }
                    }
                    // 0x100000 is set only when comments are enabled. Further down it decides
                    // whether the comment count is read and compared at all.
                    if (((dirtyFlags & 0x65l) != 0)) {
                            if (isEnabledSocialComponentIsSpeakOutCommentsEnabled) {
                                    dirtyFlags |= 0x100000l;
                            } else {
                                    dirtyFlags |= 0x80000l;
                            }
                    }
                    // INVISIBLE rather than GONE, so a disabled button keeps its space in the
                    // card.
                    if (((dirtyFlags & 0x44l) != 0)) {
                            // read (isEnabled) ? (View.VISIBLE) : (View.INVISIBLE)
                            commentCommentButtonAndroidVisibilityIsEnabledSocialComponent = (isEnabledSocialComponentIsSpeakOutCommentsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                    }
                }
                if (((dirtyFlags & 0x55l) != 0)) {
                    if (socialComponent != null) {
                        // read socialComponent.isSpeakOutLikesEnabled()
                        isEnabledSocialComponentIsSpeakOutLikesEnabled = socialComponent.isSpeakOutLikesEnabled();
                    }
                    // 0x400 is set only when likes are enabled, and it gates the like count
                    // comparison further down.
                    if (((dirtyFlags & 0x55l) != 0)) {
                            if (isEnabledSocialComponentIsSpeakOutLikesEnabled) {
                                    dirtyFlags |= 0x400l;
                            } else {
                                    dirtyFlags |= 0x200l;
                            }
                    }
                    if (((dirtyFlags & 0x44l) != 0)) {
                            if (isEnabledSocialComponentIsSpeakOutLikesEnabled) {
                                    dirtyFlags |= 0x4000l;
                            } else {
                                    dirtyFlags |= 0x2000l;
                            }
                    }
                    if (((dirtyFlags & 0x44l) != 0)) {
                            // read (isEnabled) ? (View.VISIBLE) : (View.INVISIBLE)
                            likeButtonVisibility = (isEnabledSocialComponentIsSpeakOutLikesEnabled) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                    }
                }
        }
        // Counts are compared only for enabled features. When a feature is disabled its enable bit
        // (0x400 or 0x100000) stays clear, so the positive flag keeps its default of false and the
        // label ends up hidden.
        if (((dirtyFlags & 0x100400l) != 0)) {
                if (((dirtyFlags & 0x400l) != 0)) {
                    // The count is read again because the text branch above may not have run. With
                    // only 0x4 set (new component), 0x51 misses, but this branch still needs the
                    // current like count.
                    if (socialStatus != null) {
                        // read socialStatus.getLikeCount()
                        socialStatusLikeCount = socialStatus.getLikeCount();
                    }
                    // read (socialStatus.getLikeCount()) > (0)
                    socialStatusGetLikeCountIsPositive = (socialStatusLikeCount) > (0);
                }
                if (((dirtyFlags & 0x100000l) != 0)) {
                    if (socialStatus != null) {
                        // read socialStatus.getCommentCount()
                        socialStatusCommentCount = socialStatus.getCommentCount();
                    }
                    // read (socialStatus.getCommentCount()) > (0)
                    socialStatusCommentCountIsPositive = (socialStatusCommentCount) > (0);
                }
        }
        // Example: a component is set (0x4) with likes enabled and the status has likeCount 3.
        // 0x400 is set, 3 > 0 gives true, and the like label becomes VISIBLE and clickable. If
        // likeCount later drops to 0 (0x10), the same path makes it INVISIBLE and not clickable.
        if (((dirtyFlags & 0x55l) != 0)) {
            if (isEnabledSocialComponentIsSpeakOutLikesEnabled) {
                    // read (isEnabled) && (likeCount.isPositive)
                    socialComponentIsEnabledLikeLabelAndroidIsEnabledSocialComponentAndSocialStatusLikeCountIsPositive = (isEnabledSocialComponentIsSpeakOutLikesEnabled) && (socialStatusGetLikeCountIsPositive);
            }
            if (((dirtyFlags & 0x55l) != 0)) {
                    if (socialComponentIsEnabledLikeLabelAndroidIsEnabledSocialComponentAndSocialStatusLikeCountIsPositive) {
                            dirtyFlags |= 0x10000l;
                    } else {
                            dirtyFlags |= 0x8000l;
                    }
            }
            // read (isEnabled && likeCount.isPositive) ? (View.VISIBLE) : (View.INVISIBLE)
            socialComponentIsEnabledLikeLabelAndroidIsEnabledSocialComponentAndSocialStatusLikeCountIsPositiveLikeLabelAndroidVisibilityAnd0x4Integer = (socialComponentIsEnabledLikeLabelAndroidIsEnabledSocialComponentAndSocialStatusLikeCountIsPositive) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        // Follows the same rule as the like label: the comment label is visible and clickable only
        // when comments are enabled and the comment count is above 0.
        if (((dirtyFlags & 0x65l) != 0)) {
            if (isEnabledSocialComponentIsSpeakOutCommentsEnabled) {
                    // read (isEnabled) && (commentCount.isPositive)
                    isEnabledSocialComponentIsSpeakOutCommentsEnabledAndSocialStatusCommentCountIsPositive = (isEnabledSocialComponentIsSpeakOutCommentsEnabled) && (socialStatusCommentCountIsPositive);
            }
            if (((dirtyFlags & 0x65l) != 0)) {
                    if (isEnabledSocialComponentIsSpeakOutCommentsEnabledAndSocialStatusCommentCountIsPositive) {
                            dirtyFlags |= 0x1000l;
                    } else {
                            dirtyFlags |= 0x800l;
                    }
            }
            // read (isEnabled && commentCount.isPositive) ? (View.VISIBLE) : (View.INVISIBLE)
            socialComponentIsEnabledCommentLabelAndroidVisibilityAnd0x4Integer = (isEnabledSocialComponentIsSpeakOutCommentsEnabledAndSocialStatusCommentCountIsPositive) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        // Button visibility and clickability follow feature enablement alone, so they change only
        // on a full refresh or a new component, never on count or status changes.
        if (((dirtyFlags & 0x44l) != 0)) {
            this.commentButton.setVisibility(commentCommentButtonAndroidVisibilityIsEnabledSocialComponent);
            // Attaches the listener and sets the view's clickable state from the flag, so a
            // disabled feature's button stops reacting to taps.
            ViewBindingAdapter.setOnClick(this.commentButton, mCallback3, isEnabledSocialComponentIsSpeakOutCommentsEnabled);
            this.likeButton.setVisibility(likeButtonVisibility);
            ViewBindingAdapter.setOnClick(this.likeButton, mCallback1, isEnabledSocialComponentIsSpeakOutLikesEnabled);
        }
        if (((dirtyFlags & 0x65l) != 0)) {
            // Label visibility and text sit under different masks. A new component updates
            // visibility and clickability without setting the text again, and a count change
            // updates both.
            this.commentLabel.setVisibility(socialComponentIsEnabledCommentLabelAndroidVisibilityAnd0x4Integer);
            ViewBindingAdapter.setOnClick(this.commentLabel, mCallback4, isEnabledSocialComponentIsSpeakOutCommentsEnabledAndSocialStatusCommentCountIsPositive);
        }
        if (((dirtyFlags & 0x61l) != 0)) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentLabel, socialStatusGetCommentCountInString);
        }
        // The flag listener is attached only on a full refresh, which first happens through the
        // constructor's invalidateAll, and no later pass removes it.
        if (((dirtyFlags & 0x40l) != 0)) {
            this.flagButton.setOnClickListener(mCallback5);
        }
        if (((dirtyFlags & 0x49l) != 0)) {
            // Runs on the same 0x49 mask that chose the drawable, so the icon is never set from a
            // default that wasn't computed.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeButton, likeDrawable);
        }
        if (((dirtyFlags & 0x55l) != 0)) {
            // The like label's visibility and clickability both use the combined "likes enabled
            // and count above 0" value computed above.
            this.likeLabel.setVisibility(socialComponentIsEnabledLikeLabelAndroidIsEnabledSocialComponentAndSocialStatusLikeCountIsPositiveLikeLabelAndroidVisibilityAnd0x4Integer);
            ViewBindingAdapter.setOnClick(this.likeLabel, mCallback2, socialComponentIsEnabledLikeLabelAndroidIsEnabledSocialComponentAndSocialStatusLikeCountIsPositive);
        }
        if (((dirtyFlags & 0x51l) != 0)) {
            // The like count text is applied with the 0x51 mask that computed it, so a
            // component-only change leaves the label's text untouched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeLabel, socialStatusGetLikeCountInString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies the fields to locals before use and does nothing when no feed widget is
        // set. The status is passed as it is, even when null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // feedWidget
                final com.dralatix.qmactivity.detailwidget.widget.activityfeed.QMFeedWidget feedWidget = mFeedWidget;
                // socialStatus
                final com.dralatix.conference.social.model.QMSocialStatusObject socialStatus = mSocialStatus;
                // feedWidget != null
                final boolean feedWidgetJavaLangObjectNull = (feedWidget) != (null);


                if (feedWidgetJavaLangObjectNull) {



                    // feedWidget.onClickLikeButton(socialStatus)
                    feedWidget.onClickLikeButton(socialStatus);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // feedWidget
                final com.dralatix.qmactivity.detailwidget.widget.activityfeed.QMFeedWidget feedWidget = mFeedWidget;
                // socialStatus
                final com.dralatix.conference.social.model.QMSocialStatusObject socialStatus = mSocialStatus;
                // feedWidget != null
                final boolean feedWidgetJavaLangObjectNull = (feedWidget) != (null);


                if (feedWidgetJavaLangObjectNull) {



                    // feedWidget.onClickLikeLabel(socialStatus)
                    feedWidget.onClickLikeLabel(socialStatus);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // feedWidget
                final com.dralatix.qmactivity.detailwidget.widget.activityfeed.QMFeedWidget feedWidget = mFeedWidget;
                // feedWidget != null
                final boolean feedWidgetJavaLangObjectNull = (feedWidget) != (null);
                // socialStatus
                final com.dralatix.conference.social.model.QMSocialStatusObject socialStatus = mSocialStatus;


                if (feedWidgetJavaLangObjectNull) {



                    // feedWidget.onClickCommentButton(socialStatus)
                    feedWidget.onClickCommentButton(socialStatus);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // feedWidget
                final com.dralatix.qmactivity.detailwidget.widget.activityfeed.QMFeedWidget feedWidget = mFeedWidget;
                // feedWidget != null
                final boolean feedWidgetJavaLangObjectNull = (feedWidget) != (null);
                // socialStatus
                final com.dralatix.conference.social.model.QMSocialStatusObject socialStatus = mSocialStatus;


                if (feedWidgetJavaLangObjectNull) {



                    // feedWidget.onClickCommentLabel(socialStatus)
                    feedWidget.onClickCommentLabel(socialStatus);
                }
                break;
            }
            // The flag action is the only one that passes no status to the widget.
            case 5: {
                // localize variables for thread safety
                // feedWidget
                final com.dralatix.qmactivity.detailwidget.widget.activityfeed.QMFeedWidget feedWidget = mFeedWidget;
                // feedWidget != null
                final boolean feedWidgetJavaLangObjectNull = (feedWidget) != (null);


                if (feedWidgetJavaLangObjectNull) {


                    // feedWidget.onClickFlagButton()
                    feedWidget.onClickFlagButton();
                }
                break;
            }
        }
    }

    /**
     * The overloads without a binding component use DataBindingUtil's default component.
     */
    public static CardItemSpeakoutsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CardItemSpeakoutsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil with the card layout id, and the result is cast
        // to this binding type.
        return (CardItemSpeakoutsBinding) DataBindingUtil.inflate(inflater, R.layout.card_item_speakouts, root,
                attachToRoot, bindingComponent);
    }

    public static CardItemSpeakoutsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CardItemSpeakoutsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check also applies here.
        return bind(inflater.inflate(R.layout.card_item_speakouts, null, false), bindingComponent);
    }

    public static CardItemSpeakoutsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardItemSpeakoutsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, including no tag, is
        // rejected with a RuntimeException naming the tag found.
        if (!"layout/card_item_speakouts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardItemSpeakoutsBinding(bindingComponent, view);
    }

    /**
     * Starts with every bit set. The instance initializer runs before the constructor body, and
     * the constructor's call to invalidateAll then replaces this value with 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffl;
}
