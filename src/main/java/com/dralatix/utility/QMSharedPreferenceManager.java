package com.dralatix.utility;

/**
 * The app's stored settings and user state.
 */
public interface QMSharedPreferenceManager {

    String getString(String key, String defaultValue);

    void putString(String key, String value);

    void remove(String key);
}
