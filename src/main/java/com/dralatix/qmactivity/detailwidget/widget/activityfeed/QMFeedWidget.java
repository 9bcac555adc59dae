/*
 * Renders one activity-feed card from a cursor row, in one of two layouts fixed by the photo flag
 * given at construction. createView inflates the matching data-binding class. bindView casts that
 * binding back using the same flag, reads rowId, objectId and text from the row, looks up the
 * social status, and passes this widget, the social component and the status into the binding. The
 * layout's click handlers then call the onClick methods. For both kinds of card, likes and
 * comments go through the speak-outs component's social component, addressed by the name that
 * target() returns.
 */
package com.dralatix.qmactivity.detailwidget.widget.activityfeed;

import android.content.Context;
import android.database.Cursor;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralatix.conference.activityfeed.QMActivityFeedComponent;
import com.dralatix.conference.gallery.model.QMPhoto;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.social.model.QMSocialStatusObject;
import com.dralatix.conference.speakouts.QMSpeakoutsComponent;
import com.dralatix.conference13.databinding.CardItemGalleryBinding;
import com.dralatix.conference13.databinding.CardItemSpeakoutsBinding;
import com.dralatix.qmactivity.detailwidget.widget.QMWidget;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.utility.BitmapDrawableUtility;
import com.dralatix.utility.TextUtility;
import com.powervote.smc2017.R;

/**
 * One card of the activity feed, for a feed row (QMActivityFeedComponent.getFeed): a gallery
 * photo (card_item_gallery) or a speak-out (card_item_speakouts), with its social status. Its
 * bindings route the card's clicks here.
 */
public class QMFeedWidget extends QMWidget {

    /**
     * Size requested from QMPhoto.getBitmap for the card image.
     */
    private static final int PHOTO_SIDE = 720;

    private final QMActivityFeedComponent mFeedComponent;
    private final boolean mPhoto;
    private final RecyclerView.Adapter mAdapter;
    /**
     * Set by createView; bindView casts it by mPhoto, so createView must run before any bind.
     */
    private ViewDataBinding mBinding;
    /**
     * Kept from the last bind so that the comment and flag clicks use the row that was shown, not
     * wherever the shared cursor has since moved.
     */
    private String mObjectId;
    private String mText;

    public QMFeedWidget(Context context, QMQuickEvent quickEvent, QMActivityFeedComponent feedComponent, boolean photo,
                        RecyclerView.Adapter adapter) {
        super(context, quickEvent.getQMContext(), quickEvent.getStyleSheet());
        mFeedComponent = feedComponent;
        mPhoto = photo;
        mAdapter = adapter;
    }

    @Override
    protected int getLayout() {
        return mPhoto ? R.layout.card_item_gallery : R.layout.card_item_speakouts;
    }

    @Override
    public View createView(ViewGroup parentView, LayoutInflater layoutInflater) {
        // Inflates through the generated binding, not getLayout, although both name the same
        // layout. Unlike the base createView, no ViewHolder tag is set.
        mBinding = mPhoto ? CardItemGalleryBinding.inflate(layoutInflater, parentView, false)
                : CardItemSpeakoutsBinding.inflate(layoutInflater, parentView, false);
        updateView(mBinding.getRoot());
        return mView;
    }

    private QMSocialComponent social() {
        // Both card kinds use the speak-outs component's social component; only the target name
        // differs.
        return mFeedComponent.getSpeakoutsComponent().getSocialComponent();
    }

    /**
     * The component whose object the card shows.
     */
    private String target() {
        return mPhoto ? mFeedComponent.getGalleryComponent().getName() : mFeedComponent.getSpeakoutsComponent().getName();
    }

    @Override
    public void bindView(View view) {
        // mData must be a Cursor positioned on this card's row; getColumnIndexOrThrow throws
        // IllegalArgumentException if a column is missing.
        Cursor row = (Cursor) mData;
        long rowId = row.getLong(row.getColumnIndexOrThrow("rowId"));
        mObjectId = row.getString(row.getColumnIndexOrThrow("objectId"));
        mText = row.getString(row.getColumnIndexOrThrow("text"));
        // Status is keyed by the target component's name and the object id; for example, a photo
        // card looks up the gallery component's name.
        QMSocialStatusObject status = social().getSocialStatus(target(), mObjectId);
        if (mPhoto) {
            CardItemGalleryBinding binding = (CardItemGalleryBinding) mBinding;
            binding.setFeedWidget(this);
            binding.setSocialComponent(social());
            binding.setSocialStatus(status);
            TextUtility.setText(binding.multiTextRow1, mText);
            // rowId selects the photo, whose bitmap is decoded at PHOTO_SIDE; the photo is
            // invalidated once the image view holds that bitmap.
            QMPhoto photo = mFeedComponent.getGalleryComponent().getPhotoDAO().init(rowId);
            binding.leftImage.setImageBitmap(photo.getBitmap(PHOTO_SIDE));
            photo.invalidate();
            // Only speak-outs are reported.
            binding.flagButton.setVisibility(View.GONE);
        } else {
            CardItemSpeakoutsBinding binding = (CardItemSpeakoutsBinding) mBinding;
            binding.setFeedWidget(this);
            binding.setSocialComponent(social());
            binding.setSocialStatus(status);
            TextUtility.setText(binding.multiTextRow2, mText);
            // The flag state is keyed by the row's attendeeId, the speak-out flag type and the
            // object id, the same check the speak-out list adapter makes.
            boolean flagged = mFeedComponent.getSpeakoutsComponent().getMyFlaggedContentDAO()
                    .isMyFlaggedContentInDB(row.getString(row.getColumnIndexOrThrow("attendeeId")), QMSpeakoutsComponent.FLAG_TYPE, mObjectId);
            binding.flagButton.setImageResource(flagged ? R.drawable.icon_flag_selected : R.drawable.icon_flag);
            // Tints the chosen flag icon with the body text colour.
            BitmapDrawableUtility.styleImageView(binding.flagButton, mStyleSheet.getBodyTextColor());
        }
        // Applies the variables now rather than on the next frame, so a reused card does not
        // briefly show the previous row's status.
        mBinding.executePendingBindings();
    }

    @Override
    public void styleView() {
        // Only the card's text line is styled; its id follows the layout chosen by mPhoto.
        TextUtility.setTextStylePrimary((android.widget.TextView) mView.findViewById(mPhoto ? R.id.multiTextRow1 : R.id.multiTextRow2), mStyleSheet);
    }

    public void onClickLikeButton(QMSocialStatusObject status) {
        social().toggleLike(mContext, target(), status);
    }

    public void onClickLikeLabel(QMSocialStatusObject status) {
        mContext.startActivity(social().getWhoLikesIntent(mContext, target(), status.getObjectId()));
    }

    public void onClickCommentButton(QMSocialStatusObject status) {
        // Feed cards pass an empty author name and only the card text.
        mContext.startActivity(social().getCommentPostIntent(mContext, target(), status.getObjectId(), "", mText));
    }

    public void onClickCommentLabel(QMSocialStatusObject status) {
        mContext.startActivity(social().getCommentsListViewIntent(mContext, target(), status.getObjectId()));
    }

    /**
     * Reports the speak-out as the speak-out list does; the cards then show again.
     */
    public void onClickFlagButton() {
        // Reports mObjectId from the last bind. When the report completes, the whole adapter is
        // refreshed, because this widget keeps no row position.
        mFeedComponent.getSpeakoutsComponent().reportPost(mContext, mObjectId, new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
