/*
 * Shows the feed cursor as cards. Each row's kind column picks a view type, and each holder owns a
 * QMFeedWidget made for that type. Binding pushes the row through that widget. Filtering reruns
 * the feed query with the constraint on a background thread and reports how many rows matched.
 */
package com.dralatix.conference.activityfeed.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralatix.conference.activityfeed.QMActivityFeedComponent;
import com.dralatix.qmactivity.detailwidget.action.QMWidgetAction;
import com.dralatix.qmactivity.detailwidget.widget.activityfeed.QMFeedWidget;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewCursorAdapter;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewLoaderFragment;
import com.dralatix.quickstart.configuration.QMQuickEvent;

/**
 * The feed's cards: a photo card or a speak-out card for each feed row.
 */
public class QMFeedRecyclerViewCursorAdapter extends QMRecyclerViewCursorAdapter<QMFeedWidget, Cursor, QMFeedRecyclerViewCursorAdapter.FeedViewHolder> {

    private static final int PHOTO = 0;
    private static final int SPEAKOUT = 1;

    private final QMActivityFeedComponent mFeedComponent;

    public QMFeedRecyclerViewCursorAdapter(Context context, Cursor cursor, QMQuickEvent quickEvent,
                                           QMActivityFeedComponent feedComponent, QMRecyclerViewLoaderFragment fragment) {
        super(context, cursor, quickEvent, quickEvent.getStyleSheet(), fragment);
        mFeedComponent = feedComponent;
    }

    @Override
    public int getItemViewType(int position) {
        Cursor row = getItem(position);
        // Any kind other than "photo", including null, is treated as a speak-out.
        return "photo".equals(row.getString(row.getColumnIndexOrThrow("kind"))) ? PHOTO : SPEAKOUT;
    }

    @Override
    public FeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One widget is made per holder, fixed to the photo or speak-out card by viewType. It is
        // reused for every row later bound to that holder.
        QMFeedWidget widget = new QMFeedWidget(mContext, mQMQuickEvent, mFeedComponent, viewType == PHOTO, this);
        return new FeedViewHolder(widget.createView(parent, LayoutInflater.from(mContext)), widget);
    }

    @Override
    public void onBindViewHolder(FeedViewHolder holder, Cursor cursor) {
        super.onBindViewHolder(holder, cursor);
        // Data is attached first so that setup, binding and styling all work on the current row;
        // the widget must not read views before attachData.
        holder.mWidget.attachData(cursor);
        holder.mWidget.setupView(holder.itemView);
        holder.mWidget.bindView(holder.itemView);
        holder.mWidget.styleView();
    }

    /**
     * Cards are made for their view type in onCreateViewHolder.
     */
    @Override
    protected QMFeedWidget initWidget() {
        return null;
    }

    @Override
    public QMWidgetAction<Cursor> getItemClickListener(Cursor data) {
        return null;
    }

    @Override
    protected void bindHeaderViews(FeedViewHolder holder, int position) {
    }

    @Override
    protected FeedViewHolder createHeaderRowViewHolder(int viewType, View view, ViewGroup parent) {
        return null;
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        // getCount makes the query run now, on this background thread. The count reaches the
        // row-count observer before the cursor is handed back.
        Cursor cursor = mFeedComponent.getFeed(constraint.toString());
        notifyRowCountToObserver(cursor.getCount());
        return cursor;
    }

    public static class FeedViewHolder extends RecyclerView.ViewHolder {

        /**
         * The widget stays with its holder for the holder's whole life.
         */
        final QMFeedWidget mWidget;

        FeedViewHolder(View view, QMFeedWidget widget) {
            super(view);
            mWidget = widget;
        }
    }
}
