package com.dralatix.adapter;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands row counts, which filters count off the main thread, to an observer on the main thread.
 */
public class RowCountObserverHandler extends Handler {

    private final RowCountObserver mObserver;

    public RowCountObserverHandler(RowCountObserver observer) {
        super(Looper.getMainLooper());
        mObserver = observer;
    }

    public void updateRowCount(final int rowCount) {
        post(new Runnable() {
            @Override
            public void run() {
                mObserver.onRowCountUpdated(rowCount);
            }
        });
    }
}
