package com.dralatix.core.networking;

import com.dralatix.conference.core.user.QMUserManager;
import com.dralatix.quickstart.configuration.QMQuickEvent;

import java.util.HashMap;

/**
 * Base of the helpers that call the event server for a feature: the event (RPC URL, app id) and
 * the signed-in user.
 */
public class BaseNetworkHelper {

    protected QMQuickEvent mQuickEvent;
    protected QMUserManager mUserManager;

    public BaseNetworkHelper(QMQuickEvent quickEvent) {
        mQuickEvent = quickEvent;
        mUserManager = quickEvent.getQMUserManager();
    }

    /**
     * Headers every RPC call carries.
     */
    protected HashMap<String, String> getBaseQPHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("Accept", "application/json");
        return headers;
    }
}
