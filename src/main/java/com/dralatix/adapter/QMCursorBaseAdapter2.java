package com.dralatix.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.powervote.smc2017.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Cursor adapter of the sticky lists. Rows have no section header unless getHeaderViewText gives
 * one; filters report their row count to the row count observer.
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
     * The section title of the row at position; null for none.
     */
    protected String getHeaderViewText(int position) {
        return null;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        String text = getHeaderViewText(position);
        if (text == null) {
            // No section: an empty header, which takes no room.
            return new View(mContext);
        }
        TextView header = (TextView) (convertView instanceof TextView ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.list_view_header, parent, false));
        header.setText(text);
        return header;
    }

    @Override
    public long getHeaderId(int position) {
        String text = getHeaderViewText(position);
        return text == null ? 0 : text.hashCode();
    }
}
