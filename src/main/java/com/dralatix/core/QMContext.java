package com.dralatix.core;

import android.content.Context;

/**
 * The application context that the core's services run in.
 */
public class QMContext {

    private final Context mContext;

    public QMContext(Context context) {
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }
}
