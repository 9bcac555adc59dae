package com.dralatix.quickstart.localization;

import android.content.Context;

/**
 * Looks up the text of an L key, formatted with the given arguments.
 */
public class Localer {

    private final Context mContext;

    public Localer(Context context) {
        mContext = context.getApplicationContext();
    }

    public String getString(L key) {
        return L.getString(mContext, key, key.name());
    }

    public String getString(L key, Object... args) {
        return String.format(getString(key), args);
    }
}
