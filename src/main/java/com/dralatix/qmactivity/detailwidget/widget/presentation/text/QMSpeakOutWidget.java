package com.dralatix.qmactivity.detailwidget.widget.presentation.text;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.dralatix.conference.attendees.QMAttendeesComponent;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.social.binding.QMSpeakOutSocialStatusBinding;
import com.dralatix.conference.social.model.QMSocialStatusObject;
import com.dralatix.conference.speakouts.QMSpeakoutsComponent;
import com.dralatix.conference.speakouts.model.QMSpeakOut;
import com.dralatix.qmactivity.detailwidget.widget.QMWidget;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewLoaderFragment;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.utility.ActivityUtility;
import com.dralatix.utility.TextUtility;
import com.powervote.smc2017.R;

/**
 * A speak-out post row (QMSpeakOutSocialStatusBinding): its author and text, the like and comment
 * buttons and counts, the flag and the overflow menu. Likes and comments go through the social
 * component; the flag and the menu's item report the post.
 */
public class QMSpeakOutWidget extends QMWidget {


    private final QMQuickEvent mQuickEvent;
    private final QMSpeakoutsComponent mSpeakoutsComponent;
    private final RecyclerView.Adapter mAdapter;
    private RecyclerView.ViewHolder mViewHolder;
    private QMSpeakOutSocialStatusBinding mBinding;
    private QMCallback<String> mReportCallback;

    /**
     * adapter is the RecyclerView list's whose rows this widget shows (null in other lists).
     */
    public QMSpeakOutWidget(Context context, QMQuickEvent quickEvent, QMSpeakoutsComponent speakoutsComponent,
                            RecyclerView.Adapter adapter, QMRecyclerViewLoaderFragment fragment) {
        super(context, quickEvent.getQMContext(), quickEvent.getStyleSheet());
        mQuickEvent = quickEvent;
        mSpeakoutsComponent = speakoutsComponent;
        mAdapter = adapter;
    }

    @Override
    protected int getLayout() {
        return R.layout.qm_speakout_row_widget;
    }

    @Override
    public View createView(ViewGroup parentView, LayoutInflater layoutInflater) {
        mBinding = QMSpeakOutSocialStatusBinding.inflate(layoutInflater, parentView, false);
        updateView(mBinding.getRoot());
        return mView;
    }

    public ImageView getReportFlagView() {
        return mBinding.flagButton;
    }

    /**
     * The RecyclerView holder of the row; its row is shown again once a report is recorded.
     */
    public void setViewHolder(RecyclerView.ViewHolder viewHolder) {
        mViewHolder = viewHolder;
    }

    /**
     * Where a report's result goes (the post's speak-out id and any error) in place of the
     * widget's own handling: a toast on failure, else the report recorded and the row shown again.
     */
    public void setReportCallback(QMCallback<String> reportCallback) {
        mReportCallback = reportCallback;
    }

    public QMSpeakOut getSpeakOut() {
        return (QMSpeakOut) mData;
    }

    private QMSocialComponent social() {
        return mSpeakoutsComponent.getSocialComponent();
    }

    @Override
    public void bindView(View view) {
        QMSpeakOut speakOut = getSpeakOut();
        TextUtility.setText(mBinding.multiTextRow1, getAuthorName());
        TextUtility.setText(mBinding.multiTextRow2, speakOut.getContent());
        mBinding.setSpeakOutWidget(this);
        mBinding.setSpeakOutComponent(mSpeakoutsComponent);
        mBinding.setSocialStatus(social().getSocialStatus(mSpeakoutsComponent.getName(), speakOut.getObjectId()));
        mBinding.executePendingBindings();
    }

    private String getAuthorName() {
        return ((QMAttendeesComponent) mQuickEvent.getQMComponentsByKey().get(QMAttendeesComponent.getComponentKey()))
                .getQPAttendeeDAO().getName(getSpeakOut().getAttendeeId());
    }

    @Override
    public void styleView() {
        TextUtility.setTextStyle(mBinding.multiTextRow1, mStyleSheet.getDefaultTextSize(), mStyleSheet.getTitleColor(), Typeface.BOLD);
        TextUtility.setTextStylePrimary(mBinding.multiTextRow2, mStyleSheet);
    }

    /**
     * Likes the post, or unlikes it when liked; the row then shows the stored status.
     */
    public void onClickLikeButton(QMSocialStatusObject status) {
        social().toggleLike(mContext, mSpeakoutsComponent.getName(), status);
    }

    public void onClickLikeLabel(QMSocialStatusObject status) {
        mContext.startActivity(social().getWhoLikesIntent(mContext, mSpeakoutsComponent.getName(), status.getObjectId()));
    }

    /**
     * Comments on the post, shown with its author and text.
     */
    public void onClickCommentButton(QMSocialStatusObject status) {
        mContext.startActivity(social().getCommentPostIntent(mContext, mSpeakoutsComponent.getName(), status.getObjectId(),
                getAuthorName(), getSpeakOut().getContent()));
    }

    public void onClickCommentLabel(QMSocialStatusObject status) {
        mContext.startActivity(social().getCommentsListViewIntent(mContext, mSpeakoutsComponent.getName(), status.getObjectId()));
    }

    public void onClickFlagButton() {
        reportPost();
    }

    /**
     * A menu whose item reports the post.
     */
    public void onClickRightOverflowMenu(QMSpeakOutWidget widget, View view) {
        PopupMenu menu = new PopupMenu(mContext, view);
        menu.getMenu().add(R.string.speakout_report);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                reportPost();
                return true;
            }
        });
        menu.show();
    }

    private void reportPost() {
        if (mReportCallback != null) {
            if (ActivityUtility.isOnlineForAction(mContext)) {
                mSpeakoutsComponent.getRPCNetworkHelper().reportPost(getSpeakOut().getSpeakoutId(), mReportCallback);
            }
            return;
        }
        mSpeakoutsComponent.reportPost(mContext, getSpeakOut().getSpeakoutId(), new Runnable() {
            @Override
            public void run() {
                // While the list is being reloaded the row has no position yet: then all rows show
                // again.
                if (mViewHolder != null && mViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mAdapter.notifyItemChanged(mViewHolder.getAdapterPosition());
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
