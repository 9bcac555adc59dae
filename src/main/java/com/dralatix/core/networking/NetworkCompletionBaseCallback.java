package com.dralatix.core.networking;

import com.dralatix.conference.core.user.QMUserManager;

import java.util.HashMap;

/**
 * Handles what every call shares: an unauthorized answer signs the user out and counts as
 * handled (true). Anything else is left to the subclass (false).
 */
public class NetworkCompletionBaseCallback implements NetworkCompletionCallback {

    protected final QMUserManager mUserManager;

    public NetworkCompletionBaseCallback(QMUserManager userManager) {
        mUserManager = userManager;
    }

    @Override
    public boolean done(HashMap<String, String> headers, String results, NetworkManagerException e) {
        if (e != null && e.getCode() == NetworkManagerException.CODE_UNAUTHORIZED) {
            mUserManager.signOut();
            return true;
        }
        return false;
    }
}
