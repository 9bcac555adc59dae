package com.dralatix.core.networking;

/**
 * How one RPC call is made: for which app and attendee, and whether its reply may be cached.
 */
public class NetworkContext {

    public boolean cacheRequired = true;
    public String attendeeId;
    private String mAppId;

    public void setAppId(String appId) {
        mAppId = appId;
    }

    public String getAppId() {
        return mAppId;
    }
}
