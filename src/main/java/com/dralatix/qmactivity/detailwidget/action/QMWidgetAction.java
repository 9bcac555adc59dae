/*
 * Every tap calls click with the object given at construction; any exception it throws is logged
 * under the subclass's simple name and does not leave onClick.
 */
package com.dralatix.qmactivity.detailwidget.action;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * What a tap on a widget does with the object the widget shows.
 */
public abstract class QMWidgetAction<T> implements View.OnClickListener {

    protected final Context mContext;
    protected final T mObject;

    public QMWidgetAction(Context context, T object) {
        mContext = context;
        mObject = object;
    }

    public abstract void click(View view, T object) throws Exception;

    @Override
    public void onClick(View view) {
        try {
            click(view, mObject);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Widget action failed", e);
        }
    }
}
