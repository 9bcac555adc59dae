/*
 * Builds a like-and-comment status strip for a detail screen from a data-binding layout, and
 * carries out the like, comment and who-likes actions. The constructor takes the colours,
 * visibility flags and component, and reads the status object from the widget interface once.
 * createView inflates the binding and tags the root with a ViewHolder of the social views.
 * setupView reads the two buttons from that tag, styleView tints them, and bindView pushes every
 * flag and colour into the binding, so setupView must run before styleView. A successful like or
 * unlike asks the widget interface to refresh, and the other actions start activities whose
 * intents the social component builds.
 */
package com.dralatix.qmactivity.detailwidget.widget.social;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.powervote.smc2017.R;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.social.binding.QMGeneralSocialStatusBinding;
import com.dralatix.conference.social.model.QMSocialStatusObject;
import com.dralatix.conference.social.service.QMSocialNetworkHelper;
import com.dralatix.conference.social.widgetInterface.QMSocialWidgetInterface;
import com.dralatix.core.QMContext;
import com.dralatix.core.pattern.observer.QMObservableContainer;
import com.dralatix.core.tools.log.QL;
import com.dralatix.core.view.BindingViewHolder;
import com.dralatix.core.view.ViewHolder;
import com.dralatix.qmactivity.detailwidget.widget.QMWidget;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.localization.L;
import com.dralatix.utility.ActivityUtility;
import com.dralatix.utility.BitmapDrawableUtility;

public class QMSocialWidget extends QMWidget implements QMObservableContainer {
    /**
     * When this is false and the user has liked the item, updateLikeText puts the LABEL_GAME_YOU
     * label in front of the count instead of showing the bare count.
     */
    private Boolean isAbleToSeeWhoLikes = false;
    private Boolean isAbleToSeeComments = false;
    private int mTextColor;
    private int mBackgroundColor;
    private QMSocialWidgetInterface widgetInterface;
    private boolean mIsLikesEnabled;
    private boolean mIsCommentsEnabled;

    private ImageView mLikeBtn;
    private ImageView mCommentBtn;

    protected QMGeneralSocialStatusBinding qmSocialStatusBinding;
    private QMSocialComponent qmSocialComponent;
    private QMSocialStatusObject mSocialStatusObject;

    public QMSocialWidget(Context context, QMContext qmContext, QMStyleSheet styleSheet, int textColor, int backgroundColor, QMSocialComponent qmSocialComponent, QMSocialWidgetInterface qmSocialWidgetInterface, Boolean isAbleToSeeWhoLikes, Boolean isAbleToSeeComments, boolean isLikesEnabled, boolean isCommentsEnabled) {
        super(context, qmContext, styleSheet);
        this.qmSocialComponent = qmSocialComponent;
        widgetInterface = qmSocialWidgetInterface;
        mTextColor = textColor;
        mBackgroundColor = backgroundColor;
        this.isAbleToSeeWhoLikes = isAbleToSeeWhoLikes;
        this.isAbleToSeeComments = isAbleToSeeComments;
        mIsLikesEnabled = isLikesEnabled;
        mIsCommentsEnabled = isCommentsEnabled;
        // Fetched once here, and every action and the like text read this same reference rather
        // than asking the interface again.
        mSocialStatusObject = widgetInterface.getSocialStatusObject();
    }

    @Override
    protected int getLayout() {
        return R.layout.qm_social_widget;
    }

    @Override
    public View createView(ViewGroup parentView, LayoutInflater layoutInflater) {
        // Inflated without attaching to the parent, because the root is returned for the caller to
        // place.
        qmSocialStatusBinding = QMGeneralSocialStatusBinding.inflate(layoutInflater, parentView, false);
        // createWidgetViewHolder looks views up under getView(), so the binding root is handed to
        // the widget before the holder is built.
        updateView(qmSocialStatusBinding.getRoot());
        // Falls back to the view's context when none was given, since the actions use mContext to
        // start activities.
        if (mContext == null) {
            mContext = mView.getContext();
        }
        ViewHolder widgetViewHolder =  createWidgetViewHolder();
        widgetViewHolder.putParent(mView);
        if(widgetViewHolder != null) {
            // setupView reads the holder back from this tag to find the buttons.
            mView.setTag(widgetViewHolder);
        }
        return qmSocialStatusBinding.getRoot();
    }

    @Override
    public ViewHolder createWidgetViewHolder() {
        // Wraps the binding and caches seven child views by id, though setupView reads only the
        // like and comment buttons.
        ViewHolder viewHolder = new BindingViewHolder<>(qmSocialStatusBinding);
        viewHolder.putViewFromParent(getView(), R.id.likeButton);
        viewHolder.putViewFromParent(getView(), R.id.likeCountLabel);
        viewHolder.putViewFromParent(getView(), R.id.commentButton);
        viewHolder.putViewFromParent(getView(), R.id.commentCountLabel);
        viewHolder.putViewFromParent(getView(), R.id.photoSocialActions);
        viewHolder.putViewFromParent(getView(), R.id.likesLayout);
        viewHolder.putViewFromParent(getView(), R.id.commentsLayout);
        return viewHolder;
    }

    @Override
    public void setupView(View view) {
        super.setupView(view);

        View thisView = getView();
        ViewHolder viewHolder = (ViewHolder) thisView.getTag();
        //Ensuring ViewHolder has been *should be* correctly filled
        if(viewHolder == null) {
            QL.with(qmContext, this).e("ViewHolder should not be null at this point. Please verify createWidgetViewHolder() is implemented and correctly fills the viewHolder in this widget");
        } else {
            // These casts need likeButton and commentButton to be ImageViews in the layout, and
            // the fields stay null if the tag was missing.
            mLikeBtn =(ImageView)viewHolder.get(R.id.likeButton);
            mCommentBtn =(ImageView)viewHolder.get(R.id.commentButton);
        }
    }

    @Override
    public void styleView() {
        super.styleView();
        // Both icons take the text colour; if setupView has not filled the buttons first, they are
        // still null here.
        BitmapDrawableUtility.styleImageView(mLikeBtn, mTextColor);
        BitmapDrawableUtility.styleImageView(mCommentBtn, mTextColor);
    }

    @Override
    public void bindView(View v) {
        // Passing the widget itself lets layout expressions call its public action methods and
        // updateLikeText.
        qmSocialStatusBinding.setSocialWidget(this);
        qmSocialStatusBinding.setSocialStatus(mSocialStatusObject);
        qmSocialStatusBinding.setTextColor(mTextColor);
        qmSocialStatusBinding.setBackgroundColor(mBackgroundColor);
        qmSocialStatusBinding.setIsAbleToSeeWhoLikes(isAbleToSeeWhoLikes);
        qmSocialStatusBinding.setIsAbleToSeeComments(isAbleToSeeComments);
        qmSocialStatusBinding.setIsLikesEnabled(mIsLikesEnabled);
        // For the target component named "Exhibitors", comments are forced off whatever the
        // constructor flag was, and the field stays false for later binds.
        if(widgetInterface.getTargetComponentName().equals("Exhibitors")){
            mIsCommentsEnabled = false;
        }
        qmSocialStatusBinding.setIsCommentsEnabled(mIsCommentsEnabled);
        // Content descriptions come from the event's localer, so the buttons are announced in the
        // current language.
        qmSocialStatusBinding.setLikeButtonContentDescription(qmSocialComponent.getQMQuickEvent().getLocaler().getString(L.BUTTON_LIKE));
        qmSocialStatusBinding.setCommentButtonContentDescription(qmSocialComponent.getQMQuickEvent().getLocaler().getString(L.LABEL_TITLE_COMMENT));
        // Makes the binding re-evaluate all expressions at once after the batch of setters.
        qmSocialStatusBinding.notifyChange();
    }

    public void likeAction(View v){
        // When the device is not online for the action, the tap does nothing here.
        if (ActivityUtility.isOnlineForAction(mContext)) {
            // The current like status picks the toggle: a liked item sends UnLike, otherwise Like,
            // and the callback then asks for a refresh.
            qmSocialComponent.whatDoYouThinkOfThisResource(widgetInterface.getTargetComponentName(), mSocialStatusObject.getObjectId(), mSocialStatusObject.getLikeStatus() ?  QMSocialNetworkHelper.SocialAction.UnLike : QMSocialNetworkHelper.SocialAction.Like, getQMCallback());
        }
    }

    public void whoLikesAction(View v) {
        // The likers list opens unless the only like is the user's own. Liked with 1 like opens
        // nothing; liked with 3 opens it; not liked opens it whatever the count.
        if((mSocialStatusObject.getLikeStatus() && mSocialStatusObject.getLikeCount() > 1) || !mSocialStatusObject.getLikeStatus()) {
            Intent intent = qmSocialComponent.getWhoLikesIntent(mContext, widgetInterface.getTargetComponentName(), mSocialStatusObject.getObjectId());
            if (intent != null) {
                mContext.startActivity(intent);
            }
        }
    }

    public void commentAction(View v){
        // Opens the comment composer for this object with two empty strings as the trailing
        // arguments.
        Intent intent = qmSocialComponent.getCommentPostIntent(mContext, widgetInterface.getTargetComponentName(), mSocialStatusObject.getObjectId(), "", "");
        if(intent != null) {
            mContext.startActivity(intent);
        }
    }

    public void commentsListAction(View v){
        Intent intent = qmSocialComponent.getCommentsListViewIntent(mContext, widgetInterface.getTargetComponentName(), mSocialStatusObject.getObjectId());
        if(intent!=null) {
            mContext.startActivity(intent);
        }
    }

    private QMCallback<Boolean> getQMCallback() {
        return new QMCallback<Boolean>() {
            @Override
            public void done(Boolean isSuccess, Exception networkException) {
                // A failed action leaves the view as it is, and the exception is not used.
                if(isSuccess) {
                    widgetInterface.updateView();
                }
            }
        };
    }

    @Override
    public boolean handleObserverMessage(int message, String objectId) {
        // Returns false for every message and object id.
        return false;
    }

    /**
     * Example when likers are hidden: liked with 5 likes gives the LABEL_GAME_YOU label, then " +
     * ", then the scaled count of 4; liked with 1 like gives just the label. Not liked, or likers
     * visible, gives the scaled count of likeCount.
     */
    public String updateLikeText(int likeCount){
        if(!isAbleToSeeWhoLikes){
            boolean isLiked = mSocialStatusObject.getLikeStatus();
            if(isLiked && likeCount > 1) {
                return L.getString(mContext, L.LABEL_GAME_YOU, mContext.getString(R.string.LABEL_GAME_YOU)) + " + "+  mSocialStatusObject.getScaledCountInString(likeCount - 1);
            } else if (isLiked && likeCount == 1){
                return L.getString(mContext, L.LABEL_GAME_YOU, mContext.getString(R.string.LABEL_GAME_YOU));
            }
        }
        return mSocialStatusObject.getScaledCountInString(likeCount);
    }

}
