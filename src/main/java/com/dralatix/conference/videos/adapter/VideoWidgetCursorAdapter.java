/*
 * Shows rows of the Videos table as text rows with the video's title. Each cursor row is read into
 * a fresh QMVideo through the DAO. A filter runs a title search through the same DAO and reports
 * the new row count to the observer before the cursor is handed back.
 */
package com.dralatix.conference.videos.adapter;

import android.content.Context;
import android.database.Cursor;

import com.dralatix.conference.videos.dao.VideoDAO;
import com.dralatix.conference.videos.model.QMVideo;
import com.dralatix.qmactivity.detailwidget.action.QMWidgetAction;
import com.dralatix.qmactivity.detailwidget.adapter.QMWidgetCursorAdapter;
import com.dralatix.qmactivity.detailwidget.widget.QMWidget;
import com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMTextRowWidget;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.configuration.QMQuickEvent;

/**
 * Video rows, each showing the video's title; a tap is left to the list.
 */
public class VideoWidgetCursorAdapter extends QMWidgetCursorAdapter<QMVideo> {

    private final VideoDAO mVideoDAO;

    public VideoWidgetCursorAdapter(Context context, Cursor cursor, QMQuickEvent quickEvent, QMStyleSheet styleSheet, VideoDAO videoDAO) {
        super(context, cursor, quickEvent, styleSheet);
        mVideoDAO = videoDAO;
    }

    @Override
    protected QMVideo getCursorData(Cursor cursor) {
        // The cursor's own position is passed, so the DAO re-reads exactly the row the cursor
        // currently points at into a new object.
        return mVideoDAO.init(cursor, cursor.getPosition());
    }

    @Override
    protected QMWidget initWidget(QMVideo video) {
        return new QMTextRowWidget(mContext, mQMQuickEvent.getQMContext(), mStyleSheet) {
            @Override
            protected String getTitle(Object data) {
                // The widget receives the row data as Object, so the cast relies on this adapter's
                // rows being QMVideo.
                return ((QMVideo) data).getTitle();
            }
        };
    }

    @Override
    public QMWidgetAction<QMVideo> getItemClickListener(QMVideo video) {
        // A null action: rows do nothing themselves when tapped.
        return null;
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        // A null constraint becomes "", which the DAO wraps as "%%", so every row with a non-null
        // title matches.
        Cursor cursor = mVideoDAO.getListingData(constraint == null ? "" : constraint.toString());
        // The count is reported before the cursor is returned, so observers see the new size as
        // soon as the filter runs.
        notifyRowCountToObserver(cursor.getCount());
        return cursor;
    }
}
