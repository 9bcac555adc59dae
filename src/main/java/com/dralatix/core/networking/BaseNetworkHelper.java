package com.dralatix.core.networking;

import com.dralatix.conference.core.user.QMUserManager;
import com.dralatix.core.networking.retrofit.QPJsonRequestBody;
import com.dralatix.quickstart.configuration.QMCallback;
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

    /**
     * A request of the method made as the signed-in user: their token first, hidden from logs, then
     * the params.
     */
    protected QPJsonRequestBody.Builder userRequest(String method, Object... params) {
        QPJsonRequestBody.Builder body = new QPJsonRequestBody.Builder(method).add(mUserManager.getUserAuthenticationToken()).redact();
        for (Object param : params) {
            body.add(param);
        }
        return body;
    }

    /**
     * Sends the request, uncached, for the signed-in attendee; the callback (off the main thread)
     * gets the result text, or null and the error. An unauthorized answer also signs the user out.
     */
    protected void callRPC(QPJsonRequestBody body, final QMCallback<String> callback) {
        NetworkContext context = new NetworkContext();
        context.setAppId(mQuickEvent.getAppId());
        context.cacheRequired = false;
        context.attendeeId = mUserManager.getUserAttendeeId();
        mQuickEvent.getNetworkManager().callRPCMethodName(mQuickEvent.getRPCUrl(body.getMethod()), context, body,
                getBaseQPHeaders(), new NetworkCompletionBaseCallback(mUserManager) {
                    @Override
                    public boolean done(HashMap<String, String> headers, String results, NetworkManagerException e) {
                        boolean handled = super.done(headers, results, e);
                        callback.done(e == null ? results : null, e);
                        return handled || e == null;
                    }
                });
    }
}
