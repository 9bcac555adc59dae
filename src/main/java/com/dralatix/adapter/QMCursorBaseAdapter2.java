package com.dralatix.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import com.dralatix.quickstart.configuration.QMQuickEvent;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Cursor adapter of the sticky lists, whose rows have no section headers; filters report their
 * row count to the row count observer.
 */
public abstract class QMCursorBaseAdapter2 extends CursorAdapter implements StickyListHeadersAdapter {

    protected QMQuickEvent mQMQuickEvent;
    private RowCountObserverHandler mRowCountObserver;

    public QMCursorBaseAdapter2(Context context, Cursor cursor, QMQuickEvent quickEvent) {
        super(context, cursor, 0);
        mQMQuickEvent = quickEvent;
    }

    public Context getContext() {
        return mContext;
    }

    public void setRowCountObserver(RowCountObserverHandler rowCountObserver) {
        mRowCountObserver = rowCountObserver;
    }

    public void notifyRowCountToObserver(int numberRows) {
        if (mRowCountObserver != null) {
            mRowCountObserver.updateRowCount(numberRows);
        }
    }

    /**
     * Rows have no sections: one empty header, which takes no room.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        return convertView != null ? convertView : new View(mContext);
    }

    @Override
    public long getHeaderId(int position) {
        return 0;
    }
}
