package com.dralatix.conference.social.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.dralatix.conference13.BR;

/**
 * The social status of one object for the signed-in user: whether they like it, how many like it
 * and how many comments it has. Bindings observe it, so an update shows at once.
 */
public class QMSocialStatusObject extends BaseObservable {

    private final String mObjectId;
    private boolean mLikeStatus;
    private int mLikeCount;
    private int mCommentCount;

    public QMSocialStatusObject(String objectId, boolean likeStatus, int likeCount, int commentCount) {
        mObjectId = objectId;
        mLikeStatus = likeStatus;
        mLikeCount = likeCount;
        mCommentCount = commentCount;
    }

    public String getObjectId() {
        return mObjectId;
    }

    @Bindable
    public boolean getLikeStatus() {
        return mLikeStatus;
    }

    @Bindable
    public int getLikeCount() {
        return mLikeCount;
    }

    @Bindable
    public int getCommentCount() {
        return mCommentCount;
    }

    /**
     * Takes the like status and counts of status, telling the observers of each.
     */
    public void update(QMSocialStatusObject status) {
        mLikeStatus = status.mLikeStatus;
        notifyPropertyChanged(BR.likeStatus);
        mLikeCount = status.mLikeCount;
        notifyPropertyChanged(BR.likeCount);
        mCommentCount = status.mCommentCount;
        notifyPropertyChanged(BR.commentCount);
    }

    /**
     * A count as shown: plain below 1000, then in thousands or millions with at most one decimal,
     * cut rather than rounded (999 -> "999", 1000 -> "1K", 1250 -> "1.2K", 1500000 -> "1.5M").
     */
    public String getScaledCountInString(int count) {
        if (count < 1000) {
            return Integer.toString(count);
        }
        return count < 1000000 ? scaled(count / 100, "K") : scaled(count / 100000, "M");
    }

    private static String scaled(int tenths, String unit) {
        return (tenths % 10 == 0 ? Integer.toString(tenths / 10) : tenths / 10 + "." + tenths % 10) + unit;
    }
}
