/*
 * Keeps a row of social controls in step with three variables: a social status object, a speak-out
 * widget and a speak-out component. The controls are like and comment buttons with count labels, a
 * like icon that shows the like state, a flag button and an overflow menu. Setters and observed
 * property changes on the status object set bits in a shared dirty mask and request a rebind.
 * executeBindings later takes and clears that mask under the object lock and updates only the
 * views whose bits are set. Clicks pass through six numbered callbacks into one dispatch method
 * that forwards them to the widget, while the static inflate and bind factories create instances
 * after checking the root view's layout tag.
 */
package com.dralatix.conference.social.binding;

import android.databinding.DynamicUtil;
import android.view.View;

import com.powervote.smc2017.R;
import com.dralatix.conference13.BR;

/**
 * Implementing the callback Listener interface lets all six click listeners share one dispatch
 * method, _internalCallbackOnClick, with each one told apart by the integer id given when it is
 * built.
 */
public class QMSpeakOutSocialStatusBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings only needs the id table below to find plain views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no bound values to their fixed slots 7 to 18 in the bindings
     * array, so the constructor can fetch them by index; slots 0 to 6 hold the views that
     * executeBindings updates.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.multiTextLayout, 7);
        sViewsWithIds.put(R.id.textViewsLayout, 8);
        sViewsWithIds.put(R.id.multiTextRow1, 9);
        sViewsWithIds.put(R.id.leftImage, 10);
        sViewsWithIds.put(R.id.multiTextRow2, 11);
        sViewsWithIds.put(R.id.multiTextRow3, 12);
        sViewsWithIds.put(R.id.multiTextRow4, 13);
        sViewsWithIds.put(R.id.multiTextRow5, 14);
        sViewsWithIds.put(R.id.rowRightAction, 15);
        sViewsWithIds.put(R.id.rightBadge, 16);
        sViewsWithIds.put(R.id.topRightImage, 17);
        sViewsWithIds.put(R.id.socialActions, 18);
    }
    // views
    public final android.widget.ImageView commentButton;
    public final android.widget.TextView commentLabel;
    public final android.widget.ImageView flagButton;
    public final android.widget.ImageView leftImage;
    public final android.widget.ImageView likeButton;
    public final android.widget.TextView likeLabel;
    public final android.widget.RelativeLayout multiTextLayout;
    public final android.widget.TextView multiTextRow1;
    public final android.widget.TextView multiTextRow2;
    public final android.widget.TextView multiTextRow3;
    public final android.widget.TextView multiTextRow4;
    public final android.widget.TextView multiTextRow5;
    public final android.widget.TextView rightBadge;
    public final android.widget.ImageView rightOverflowMenu;
    public final android.widget.RelativeLayout rowRightAction;
    public final android.widget.RelativeLayout socialActions;
    public final android.widget.LinearLayout textViewsLayout;
    public final android.widget.ImageView topRightImage;
    public final android.widget.LinearLayout widgetBackground;
    // variables
    private com.dralatix.conference.social.model.QMSocialStatusObject mSocialStatus;
    /**
     * Read only inside the click dispatch, never in executeBindings, so a click always reaches
     * whichever widget is set at that moment.
     */
    private com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMSpeakOutWidget mSpeakOutWidget;
    /**
     * Supplies the social component whose likes-enabled and comments-enabled flags decide whether
     * the like and comment controls are shown and clickable.
     */
    private com.dralatix.conference.speakouts.QMSpeakoutsComponent mSpeakOutComponent;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each listener carries a source id from 1 to 6, which _internalCallbackOnClick switches on: 1
     * overflow menu, 2 like button, 3 like label, 4 comment button, 5 comment label, 6 flag
     * button.
     */
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback16;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The field initializer leaves mDirtyFlags at -1, every bit set, until invalidateAll at the
     * end of this constructor narrows it to 0x40, which still makes the first bind refresh every
     * view.
     */
    public QMSpeakOutSocialStatusBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 is the number of observed local fields, and only the social status is observed, as
        // local field 0, matching the single case in onFieldChange.
        super(bindingComponent, root, 1);
        // Collects 19 views: the tagged ones at indices 0 to 6 and the ones listed in
        // sViewsWithIds at 7 to 18, so each cast below relies on the layout putting that view type
        // at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.commentButton = (android.widget.ImageView) bindings[4];
        // Clearing the binding tag on each tagged view happens after mapBindings has used the tags
        // to place the views, so the tags are not read again.
        this.commentButton.setTag(null);
        this.commentLabel = (android.widget.TextView) bindings[5];
        this.commentLabel.setTag(null);
        this.flagButton = (android.widget.ImageView) bindings[6];
        this.flagButton.setTag(null);
        this.leftImage = (android.widget.ImageView) bindings[10];
        this.likeButton = (android.widget.ImageView) bindings[2];
        this.likeButton.setTag(null);
        this.likeLabel = (android.widget.TextView) bindings[3];
        this.likeLabel.setTag(null);
        this.multiTextLayout = (android.widget.RelativeLayout) bindings[7];
        this.multiTextRow1 = (android.widget.TextView) bindings[9];
        this.multiTextRow2 = (android.widget.TextView) bindings[11];
        this.multiTextRow3 = (android.widget.TextView) bindings[12];
        this.multiTextRow4 = (android.widget.TextView) bindings[13];
        this.multiTextRow5 = (android.widget.TextView) bindings[14];
        this.rightBadge = (android.widget.TextView) bindings[16];
        this.rightOverflowMenu = (android.widget.ImageView) bindings[1];
        this.rightOverflowMenu.setTag(null);
        this.rowRightAction = (android.widget.RelativeLayout) bindings[15];
        this.socialActions = (android.widget.RelativeLayout) bindings[18];
        this.textViewsLayout = (android.widget.LinearLayout) bindings[8];
        this.topRightImage = (android.widget.ImageView) bindings[17];
        this.widgetBackground = (android.widget.LinearLayout) bindings[0];
        this.widgetBackground.setTag(null);
        // Stores this binding on the root view so that later lookups through the data binding
        // utilities find the existing binding rather than making a new one.
        setRootTag(root);
        // listeners
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback16 = new android.databinding.generated.callback.OnClickListener(this, 6);
        // Must come after the listeners are built, because the first executeBindings attaches
        // mCallback16 and mCallback11 under the 0x40 bit and passes the others to setOnClick.
        invalidateAll();
    }

    /**
     * Dirty bits in this class: 0x1 status object replaced, 0x2 widget, 0x4 component, 0x8
     * likeStatus, 0x10 likeCount, 0x20 commentCount, 0x40 full refresh. Every view mask includes
     * 0x40, so setting only that bit reaches every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it now, so several changes made together
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the 0x2 widget bit, even though no view
        // mask checks it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // These are the same property ids the setters pass to notifyPropertyChanged. An unknown
            // id returns false and changes nothing.
            if (BR.socialStatus == variableId) {
                setSocialStatus((com.dralatix.conference.social.model.QMSocialStatusObject) variable);
            }
            else if (BR.speakOutWidget == variableId) {
                setSpeakOutWidget((com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMSpeakOutWidget) variable);
            }
            else if (BR.speakOutComponent == variableId) {
                setSpeakOutComponent((com.dralatix.conference.speakouts.QMSpeakoutsComponent) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * A new or null status object sets bit 0x1, which is part of every status-related mask, so
     * both counts, both labels and the like icon are all recomputed.
     */
    public void setSocialStatus(com.dralatix.conference.social.model.QMSocialStatusObject SocialStatus) {
        // Registers this binding as an observer of the new status object under local field id 0 in
        // place of any earlier one, so later property changes arrive in onFieldChange.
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
    /**
     * Bit 0x2 appears in none of the masks in executeBindings, so the rebind this requests updates
     * no views; the new widget takes effect at the next click.
     */
    public void setSpeakOutWidget(com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMSpeakOutWidget SpeakOutWidget) {
        this.mSpeakOutWidget = SpeakOutWidget;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.speakOutWidget);
        super.requestRebind();
    }
    public com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMSpeakOutWidget getSpeakOutWidget() {
        return mSpeakOutWidget;
    }
    /**
     * The component is not observed, so if its social settings change, the buttons update only
     * after this setter or invalidateAll runs again.
     */
    public void setSpeakOutComponent(com.dralatix.conference.speakouts.QMSpeakoutsComponent SpeakOutComponent) {
        this.mSpeakOutComponent = SpeakOutComponent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.speakOutComponent);
        super.requestRebind();
    }
    public com.dralatix.conference.speakouts.QMSpeakoutsComponent getSpeakOutComponent() {
        return mSpeakOutComponent;
    }

    /**
     * Local field 0 is the status object registered in setSocialStatus; a change from any other
     * field id returns false, and no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSocialStatus((com.dralatix.conference.social.model.QMSocialStatusObject) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property of the social status to the dirty bit of the views that depend on
     * it. _all means the whole object, commentCount sets 0x20 (comment text and label), likeCount
     * sets 0x10 (like text and label), and likeStatus sets 0x8 (like icon). Any other id returns
     * false, so no rebind is requested.
     */
    private boolean onChangeSocialStatus(com.dralatix.conference.social.model.QMSocialStatusObject SocialStatus, int fieldId) {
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
        // Works on a local copy of the mask so it can OR in extra bits for the enabled branches
        // below without touching the shared field.
        long dirtyFlags = 0;
        // Reads and clears the shared mask in one locked step, so a change that arrives during
        // this pass sets fresh bits and leads to another rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when an object is null: a null status gives counts of 0, null label
        // text and the plain like icon, and a null component or social component leaves both
        // enabled flags false.
        int socialStatusCommentCount = 0;
        int socialStatusLikeCount = 0;
        com.dralatix.conference.social.model.QMSocialStatusObject socialStatus = mSocialStatus;
        boolean socialStatusLikeStatusJavaLangObjectNull = false;
        java.lang.String socialStatusGetScaledCountInStringSocialStatusLikeCountJavaLangString = null;
        java.lang.String socialStatusGetScaledCountInStringSocialStatusCommentCountJavaLangString = null;
        boolean java_lang_Booleanspeak_out_likes_enabled = false;
        boolean java_lang_Booleanspeak_out_comments_enabled = false;
        boolean socialStatusLikeCountInt0 = false;
        boolean socialStatusCommentCountInt0 = false;
        boolean likeLabelEnabled = false;
        boolean commentLabelEnabled = false;
        com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMSpeakOutWidget speakOutWidget = mSpeakOutWidget;
        android.graphics.drawable.Drawable javaLangObjectNullLikeButtonAndroidDrawableIconLikeSelectedLikeButtonAndroidDrawableIconLike = null;
        com.dralatix.conference.speakouts.QMSpeakoutsComponent speakOutComponent = mSpeakOutComponent;
        com.dralatix.conference.social.QMSocialComponent speakOutComponentSocialComponent = null;
        int java_lang_Booleanspeak_out_comments_enabledVISIBLEINVISIBLE = 0;
        int java_lang_Booleanspeak_out_likes_enabledVISIBLEINVISIBLE = 0;
        int commentLabelVisibility = 0;
        int likeLabelVisibility = 0;

        // 0x79 combines every bit that concerns the status object (0x1, 0x8, 0x10, 0x20) with the
        // full-refresh bit 0x40.
        if ((dirtyFlags & 0x79L) != 0) {
                // Like count text is recomputed for a new status object, a likeCount change or a
                // full refresh; the count is turned into a display string by the status object's
                // getScaledCountInString.
                if ((dirtyFlags & 0x51L) != 0) {

                        if (socialStatus != null) {
                            // read socialStatus.likeCount
                            socialStatusLikeCount = socialStatus.getLikeCount();
                        }

                        if (socialStatus != null) {
                            // read socialStatus.getScaledCountInString(socialStatus.likeCount)
                            socialStatusGetScaledCountInStringSocialStatusLikeCountJavaLangString = socialStatus.getScaledCountInString(socialStatusLikeCount);
                        }
                }
                // The like icon depends only on likeStatus. For example, a likeStatus change sets
                // 0x8, and 0x8 & 0x49 is nonzero, so the selected or plain drawable is picked
                // again from likeButton's resources.
                if ((dirtyFlags & 0x49L) != 0) {

                        if (socialStatus != null) {
                            // read socialStatus.likeStatus
                            socialStatusLikeStatusJavaLangObjectNull = socialStatus.getLikeStatus();
                        }
                    if((dirtyFlags & 0x49L) != 0) {
                        if(socialStatusLikeStatusJavaLangObjectNull) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                        // read socialStatus.likeStatus ? @drawable/icon_like_selected : @drawable/icon_like
                        javaLangObjectNullLikeButtonAndroidDrawableIconLikeSelectedLikeButtonAndroidDrawableIconLike = socialStatusLikeStatusJavaLangObjectNull ? DynamicUtil.getDrawableFromResource(likeButton, R.drawable.icon_like_selected) : DynamicUtil.getDrawableFromResource(likeButton, R.drawable.icon_like);
                }
                // The same as the like branch, but for comments, guarded by the commentCount bit
                // 0x20.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (socialStatus != null) {
                            // read socialStatus.commentCount
                            socialStatusCommentCount = socialStatus.getCommentCount();
                        }

                        if (socialStatus != null) {
                            // read socialStatus.getScaledCountInString(socialStatus.commentCount)
                            socialStatusGetScaledCountInStringSocialStatusCommentCountJavaLangString = socialStatus.getScaledCountInString(socialStatusCommentCount);
                        }
                }
        }
        // 0x75 covers every bit that can change a control's enabled state: the component, the
        // status object, both counts and a full refresh; the social component is read once here
        // and shared by both sub-branches.
        if ((dirtyFlags & 0x75L) != 0) {

                if (speakOutComponent != null) {
                    // read speakOutComponent.socialComponent
                    speakOutComponentSocialComponent = speakOutComponent.getSocialComponent();
                }

                // Recomputes the likes-enabled flag when the component, the status object,
                // likeCount or a full refresh is dirty, because the like label's state depends on
                // both the flag and the count.
                if ((dirtyFlags & 0x55L) != 0) {

                        if (speakOutComponentSocialComponent != null) {
                            // read speakOutComponent.socialComponent.speakOutLikesEnabled
                            java_lang_Booleanspeak_out_likes_enabled = speakOutComponentSocialComponent.isSpeakOutLikesEnabled();
                        }
                    if((dirtyFlags & 0x55L) != 0) {
                        // Bit 0x400 means likes are enabled, and the 0x500 block below reads it to
                        // decide whether the like count must be compared with zero.
                        if(java_lang_Booleanspeak_out_likes_enabled) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x44L) != 0) {
                        if(java_lang_Booleanspeak_out_likes_enabled) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // Button visibility uses only the 0x44 mask, so a count change alone leaves
                    // the like button as it is.
                    if((dirtyFlags & 0x44L) != 0) {
                        // read speakOutComponent.socialComponent.speakOutLikesEnabled ? View.VISIBLE : View.INVISIBLE
                        java_lang_Booleanspeak_out_likes_enabledVISIBLEINVISIBLE = java_lang_Booleanspeak_out_likes_enabled ? View.VISIBLE : View.INVISIBLE;
                    }
                }
                // The comment mirror of the like branch: bit 0x100 means comments are enabled and
                // is read by the block below.
                if ((dirtyFlags & 0x65L) != 0) {

                        if (speakOutComponentSocialComponent != null) {
                            // read speakOutComponent.socialComponent.speakOutCommentsEnabled
                            java_lang_Booleanspeak_out_comments_enabled = speakOutComponentSocialComponent.isSpeakOutCommentsEnabled();
                        }
                    if((dirtyFlags & 0x65L) != 0) {
                        if(java_lang_Booleanspeak_out_comments_enabled) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x44L) != 0) {
                        if(java_lang_Booleanspeak_out_comments_enabled) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x44L) != 0) {
                        // read speakOutComponent.socialComponent.speakOutCommentsEnabled ? View.VISIBLE : View.INVISIBLE
                        java_lang_Booleanspeak_out_comments_enabledVISIBLEINVISIBLE = java_lang_Booleanspeak_out_comments_enabled ? View.VISIBLE : View.INVISIBLE;
                    }
                }
        }
        // Each count is compared with zero only when its feature is enabled; a disabled feature
        // leaves the matching count test false.
        if ((dirtyFlags & 0x500L) != 0) {
                // The count is read again here because the earlier read was skipped when only the
                // component bit was dirty. For example, likes enabled and likeCount 3 give a true
                // test, while a count of 0 gives false.
                if ((dirtyFlags & 0x400L) != 0) {

                        if (socialStatus != null) {
                            // read socialStatus.likeCount
                            socialStatusLikeCount = socialStatus.getLikeCount();
                        }


                        // read socialStatus.likeCount > 0
                        socialStatusLikeCountInt0 = (socialStatusLikeCount) > (0);
                }
                // For example, comments enabled with commentCount 0 make this test false, so the
                // comment label below turns INVISIBLE and unclickable.
                if ((dirtyFlags & 0x100L) != 0) {

                        if (socialStatus != null) {
                            // read socialStatus.commentCount
                            socialStatusCommentCount = socialStatus.getCommentCount();
                        }


                        // read socialStatus.commentCount > 0
                        socialStatusCommentCountInt0 = (socialStatusCommentCount) > (0);
                }
        }
        // The comment label is shown and clickable only when comments are enabled and the count is
        // above zero; disabled comments hide it whatever the count is.
        if ((dirtyFlags & 0x65L) != 0) {

                // read speakOutComponent.socialComponent.speakOutCommentsEnabled ? socialStatus.commentCount > 0 : false
                commentLabelEnabled = java_lang_Booleanspeak_out_comments_enabled ? socialStatusCommentCountInt0 : false;
            if((dirtyFlags & 0x65L) != 0) {
                if(commentLabelEnabled) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                commentLabelVisibility = commentLabelEnabled ? View.VISIBLE : View.INVISIBLE;
        }
        // The like label follows the same rule: likes disabled, or likes enabled with likeCount 0,
        // leave it INVISIBLE and unclickable, and likes enabled with likeCount 5 make it VISIBLE
        // and clickable.
        if ((dirtyFlags & 0x55L) != 0) {

                // read speakOutComponent.socialComponent.speakOutLikesEnabled ? socialStatus.likeCount > 0 : false
                likeLabelEnabled = java_lang_Booleanspeak_out_likes_enabled ? socialStatusLikeCountInt0 : false;
            if((dirtyFlags & 0x55L) != 0) {
                if(likeLabelEnabled) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                likeLabelVisibility = likeLabelEnabled ? View.VISIBLE : View.INVISIBLE;
        }
        // Buttons depend only on the enabled flags, so they refresh only for a component change or
        // a full refresh; INVISIBLE keeps their place in the layout.
        if ((dirtyFlags & 0x44L) != 0) {

            this.commentButton.setVisibility(java_lang_Booleanspeak_out_comments_enabledVISIBLEINVISIBLE);
            // setOnClick sets the listener and uses the enabled flag as the clickable state, so a
            // hidden button also stops taking clicks.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(commentButton, mCallback14, java_lang_Booleanspeak_out_comments_enabled);
            this.likeButton.setVisibility(java_lang_Booleanspeak_out_likes_enabledVISIBLEINVISIBLE);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(likeButton, mCallback12, java_lang_Booleanspeak_out_likes_enabled);
        }
        // Label text is set whenever the count or status object changes, even while the label is
        // invisible, so showing it later needs no further text update.
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentLabel, socialStatusGetScaledCountInStringSocialStatusCommentCountJavaLangString);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            this.commentLabel.setVisibility(commentLabelVisibility);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(commentLabel, mCallback15, commentLabelEnabled);
        }
        // The flag button and overflow menu listeners never change, so they are attached only on a
        // full refresh, which the constructor always triggers.
        if((dirtyFlags & 0x40L) != 0) {

            this.flagButton.setOnClickListener(mCallback16);
            this.rightOverflowMenu.setOnClickListener(mCallback11);
        }
        // Sets the drawable picked in the 0x49 branch above; with a null status object that
        // drawable is the plain like icon.
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeButton, javaLangObjectNullLikeButtonAndroidDrawableIconLikeSelectedLikeButtonAndroidDrawableIconLike);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeLabel, socialStatusGetScaledCountInStringSocialStatusLikeCountJavaLangString);
        }
        if ((dirtyFlags & 0x55L) != 0) {

            this.likeLabel.setVisibility(likeLabelVisibility);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(likeLabel, mCallback13, likeLabelEnabled);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the current fields at click time and does nothing when the widget is
        // null, so a click before setSpeakOutWidget is dropped without error.
        switch(sourceId) {
            case 1: {
                // speakOutWidget
                com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMSpeakOutWidget speakOutWidget = mSpeakOutWidget;
                // speakOutWidget != null
                boolean speakOutWidgetJavaLangObjectNull = false;



                speakOutWidgetJavaLangObjectNull = (speakOutWidget) != (null);
                if (speakOutWidgetJavaLangObjectNull) {




                    speakOutWidget.onClickRightOverflowMenu(speakOutWidget, callbackArg_0);
                }
                break;
            }
            // The status object is passed on as it is, and it is not checked here, so the widget
            // may receive null if no status object has been set.
            case 2: {
                // speakOutWidget
                com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMSpeakOutWidget speakOutWidget = mSpeakOutWidget;
                // socialStatus
                com.dralatix.conference.social.model.QMSocialStatusObject socialStatus = mSocialStatus;
                 // speakOutWidget != null
                boolean speakOutWidgetJavaLangObjectNull = false;



                speakOutWidgetJavaLangObjectNull = (speakOutWidget) != (null);
                if (speakOutWidgetJavaLangObjectNull) {




                    speakOutWidget.onClickLikeButton(socialStatus);
                }
                break;
            }
            case 3: {
                // speakOutWidget
                com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMSpeakOutWidget speakOutWidget = mSpeakOutWidget;
                // socialStatus
                com.dralatix.conference.social.model.QMSocialStatusObject socialStatus = mSocialStatus;
                 // speakOutWidget != null
                boolean speakOutWidgetJavaLangObjectNull = false;



                speakOutWidgetJavaLangObjectNull = (speakOutWidget) != (null);
                if (speakOutWidgetJavaLangObjectNull) {




                    speakOutWidget.onClickLikeLabel(socialStatus);
                }
                break;
            }
            case 4: {
                // speakOutWidget
                com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMSpeakOutWidget speakOutWidget = mSpeakOutWidget;
                // socialStatus
                com.dralatix.conference.social.model.QMSocialStatusObject socialStatus = mSocialStatus;
                 // speakOutWidget != null
                boolean speakOutWidgetJavaLangObjectNull = false;



                speakOutWidgetJavaLangObjectNull = (speakOutWidget) != (null);
                if (speakOutWidgetJavaLangObjectNull) {




                    speakOutWidget.onClickCommentButton(socialStatus);
                }
                break;
            }
            case 5: {
                // speakOutWidget
                com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMSpeakOutWidget speakOutWidget = mSpeakOutWidget;
                // socialStatus
                com.dralatix.conference.social.model.QMSocialStatusObject socialStatus = mSocialStatus;
                 // speakOutWidget != null
                boolean speakOutWidgetJavaLangObjectNull = false;



                speakOutWidgetJavaLangObjectNull = (speakOutWidget) != (null);
                if (speakOutWidgetJavaLangObjectNull) {




                    speakOutWidget.onClickCommentLabel(socialStatus);
                }
                break;
            }
            // Like the overflow menu case, the flag button hands the widget no status object.
            case 6: {
                // speakOutWidget
                com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMSpeakOutWidget speakOutWidget = mSpeakOutWidget;
                // speakOutWidget != null
                boolean speakOutWidgetJavaLangObjectNull = false;



                speakOutWidgetJavaLangObjectNull = (speakOutWidget) != (null);
                if (speakOutWidgetJavaLangObjectNull) {




                    speakOutWidget.onClickFlagButton();
                }
                break;
            }
        }
    }

    /**
     * These factories use the default binding component when none is given.
     */
    public static QMSpeakOutSocialStatusBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QMSpeakOutSocialStatusBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil with the given parent and attach flag makes the
        // utility create and return the binding for the layout.
        return (QMSpeakOutSocialStatusBinding)android.databinding.DataBindingUtil.inflate(inflater, com.powervote.smc2017.R.layout.qm_speakout_row_widget, root, attachToRoot, bindingComponent);
    }
    public static QMSpeakOutSocialStatusBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QMSpeakOutSocialStatusBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nothing, then binds the result, so the caller must
        // add the returned root view to a hierarchy.
        return bind(inflater.inflate(com.powervote.smc2017.R.layout.qm_speakout_row_widget, null, false), bindingComponent);
    }
    public static QMSpeakOutSocialStatusBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Checks that the view is the root of the expected layout before building a binding on it.
     */
    public static QMSpeakOutSocialStatusBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including none, raises a RuntimeException that names the tag found rather
        // than binding views at the wrong indices.
        if (!"layout/qm_speakout_row_widget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QMSpeakOutSocialStatusBinding(bindingComponent, view);
    }
}
