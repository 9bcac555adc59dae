/*
 * Supplies the base cursor adapter with a QMEvent for each row and a plain QMEventWidget for each
 * row view, which shows the title, then the time and place. A search reruns the what's-on-now
 * query with the search text and a minute window that the constructor reads once from resources.
 * The query's row count is passed to the observer.
 */
package com.dralatix.qmactivity.detailwidget.adapter;

import android.content.Context;
import android.database.Cursor;

import com.dralatix.conference.whatsonnow.dao.EventDAO;
import com.dralatix.conference.whatsonnow.model.QMEvent;
import com.dralatix.qmactivity.detailwidget.action.QMWidgetAction;
import com.dralatix.qmactivity.detailwidget.widget.QMWidget;
import com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMEventWidget;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.configuration.QMQuickEvent;

/**
 * Session rows of the what's-on-now list; a tap is left to the list. A search keeps to the
 * sessions running now.
 */
public class WhatsOnWidgetCursorAdapter extends QMWidgetCursorAdapter<QMEvent> {

    private final EventDAO mEventDAO;
    /**
     * Minutes added to the now window on every query; read from the
     * whats_on_now_plus_time_interval integer resource.
     */
    private final int mPlusMinutes;

    public WhatsOnWidgetCursorAdapter(Context context, Cursor cursor, QMQuickEvent quickEvent, QMStyleSheet styleSheet,
                                      EventDAO eventDAO, QMEventWidget.EventWidgetViewType viewType) {
        super(context, cursor, quickEvent, styleSheet);
        mEventDAO = eventDAO;
        mPlusMinutes = context.getResources().getInteger(com.powervote.smc2017.R.integer.whats_on_now_plus_time_interval);
    }

    @Override
    protected QMEvent getCursorData(Cursor cursor) {
        return mEventDAO.init(cursor);
    }

    @Override
    protected QMWidget initWidget(QMEvent event) {
        // The widget takes the quick event's QM context and this adapter's style sheet; it sets no
        // click, in line with getItemClickListener returning null.
        return new QMEventWidget(mContext, mQMQuickEvent.getQMContext(), mStyleSheet);
    }

    @Override
    public QMWidgetAction<QMEvent> getItemClickListener(QMEvent event) {
        return null;
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        // A null constraint becomes an empty string, so the DAO always receives text.
        Cursor cursor = mEventDAO.getEventsWhatsOnNow(mContext, mPlusMinutes, constraint == null ? "" : constraint.toString());
        notifyRowCountToObserver(cursor.getCount());
        return cursor;
    }
}
