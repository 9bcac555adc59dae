package com.dralatix.qmactivity.detailwidget.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralatix.adapter.QMCursorBaseAdapter2;
import com.dralatix.qmactivity.detailwidget.action.QMWidgetAction;
import com.dralatix.qmactivity.detailwidget.widget.QMWidget;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.powervote.smc2017.R;

/**
 * Sticky-list adapter whose rows are widgets: each row's object is read from the cursor and shown
 * by the widget made for the row's view.
 */
public abstract class QMWidgetCursorAdapter<T> extends QMCursorBaseAdapter2 {

    protected QMStyleSheet mStyleSheet;

    public QMWidgetCursorAdapter(Context context, Cursor cursor, QMQuickEvent quickEvent, QMStyleSheet styleSheet) {
        super(context, cursor, quickEvent);
        mStyleSheet = styleSheet;
    }

    protected abstract T getCursorData(Cursor cursor);

    protected abstract QMWidget initWidget(T object);

    /**
     * What a tap on the row does; null leaves the tap to the list.
     */
    public abstract QMWidgetAction<T> getItemClickListener(T object);

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        QMWidget widget = initWidget(getCursorData(cursor));
        View view = widget.createView(parent, LayoutInflater.from(context));
        view.setTag(R.id.qm_widget, widget);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        QMWidget widget = (QMWidget) view.getTag(R.id.qm_widget);
        T object = getCursorData(cursor);
        widget.attachData(object);
        QMWidgetAction<T> action = getItemClickListener(object);
        if (action != null) {
            widget.setItemClick(action);
        }
        widget.setupView(view);
        widget.bindView(view);
        widget.styleView();
    }
}
