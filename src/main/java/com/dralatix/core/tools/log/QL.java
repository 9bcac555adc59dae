/*
 * Each with or tag call makes a new logger holding a tag. key sets the prefix, which is General
 * until set, and returns the same logger so calls can chain. Each level method writes to
 * android.util.Log as "[Key] message".
 */
package com.dralatix.core.tools.log;

import android.util.Log;

import com.dralatix.core.QMContext;

/**
 * Logging: QL.with(qmContext, owner).key(LOG_KEY.Style).i("...") logs under the owner's class
 * name, prefixed by the key.
 */
public class QL {

    public enum LOG_KEY {
        General, Style, Network
    }

    private final String mTag;
    private LOG_KEY mKey = LOG_KEY.General;

    private QL(String tag) {
        mTag = tag;
    }

    public static QL with(QMContext qmContext, Object owner) {
        // The tag is the simple class name. QMNetworkManager passes QMNetworkManager.this, not its
        // anonymous Runnable, whose simple name is empty.
        return new QL(owner.getClass().getSimpleName());
    }

    public static QL tag(QMContext qmContext, String tag) {
        return new QL(tag);
    }

    /**
     * Uses the full class name, package included.
     */
    public static String logFragment(Object fragment) {
        return "Fragment " + fragment.getClass().getName();
    }

    public QL key(LOG_KEY key) {
        mKey = key;
        return this;
    }

    private String message(String message) {
        // Example: with key Network, "POST u" is logged as "[Network] POST u".
        return "[" + mKey + "] " + message;
    }

    public void d(String message) {
        Log.d(mTag, message(message));
    }

    public void d(String message, Throwable t) {
        Log.d(mTag, message(message), t);
    }

    public void i(String message) {
        Log.i(mTag, message(message));
    }

    public void w(String message) {
        Log.w(mTag, message(message));
    }

    public void e(String message) {
        Log.e(mTag, message(message));
    }

    public void e(String message, Throwable t) {
        Log.e(mTag, message(message), t);
    }
}
