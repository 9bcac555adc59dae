/*
 * Reads the signed-in attendee's id and token from the shared preferences under two fixed keys,
 * and removes both on sign-out.
 */
package com.dralatix.conference.core.user;

import com.dralatix.utility.QMSharedPreferenceManager;

/**
 * The signed-in attendee, as sign-in left them in the shared preferences: attendee id and
 * authentication token.
 */
public class QMUserManager {

    public static final String USER_ATTENDEE_ID_KEY = "userAttendeeId";
    public static final String USER_AUTHENTICATION_TOKEN_KEY = "userAuthenticationToken";

    private final QMSharedPreferenceManager mPreferences;

    public QMUserManager(QMSharedPreferenceManager preferences) {
        mPreferences = preferences;
    }

    public String getUserAttendeeId() {
        // Returns null when no id is stored, as after signOut.
        return mPreferences.getString(USER_ATTENDEE_ID_KEY, null);
    }

    public String getUserAuthenticationToken() {
        return mPreferences.getString(USER_AUTHENTICATION_TOKEN_KEY, null);
    }

    public void signOut() {
        // Both keys are removed together, so neither value outlives the other.
        mPreferences.remove(USER_ATTENDEE_ID_KEY);
        mPreferences.remove(USER_AUTHENTICATION_TOKEN_KEY);
    }
}
