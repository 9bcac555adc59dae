package com.dralatix.ui.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.dralatix.conference.activityfeed.adapter.QMSwipeRefreshListener;

/**
 * Pull to refresh that also tells a QMSwipeRefreshListener when the spinner starts.
 */
public class QMSwipeRefreshLayout extends SwipeRefreshLayout {

    public QMSwipeRefreshLayout(Context context) {
        super(context);
    }

    public QMSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns pull to refresh on: a pull tells swipeListener, then listener refreshes.
     */
    public void setOnRefreshListener(final OnRefreshListener listener, final QMSwipeRefreshListener swipeListener) {
        setEnabled(true);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeListener.onActivitySwipeRefreshing();
                listener.onRefresh();
            }
        });
    }
}
