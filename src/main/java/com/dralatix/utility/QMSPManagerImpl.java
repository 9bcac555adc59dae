/*
 * Implements the string store on a single private SharedPreferences file. Each write is applied
 * with commit, so it is saved to disk before the method returns.
 */
package com.dralatix.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * QMSharedPreferenceManager over the app's shared preferences file.
 */
public class QMSPManagerImpl implements QMSharedPreferenceManager {

    public static final String PREFERENCES_NAME = "qm_preferences";

    private final SharedPreferences mPreferences;

    public QMSPManagerImpl(Context context) {
        // MODE_PRIVATE limits the file to this app.
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        // commit writes synchronously on the calling thread, and its success result is not
        // checked.
        mPreferences.edit().putString(key, value).commit();
    }

    @Override
    public void remove(String key) {
        mPreferences.edit().remove(key).commit();
    }
}
