package com.dralatix.core.networking;

import com.dralatix.core.networking.retrofit.QPJsonRequestBody;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.configuration.QMQuickEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Brings the event's data from the server ("getEventData": table name -> rows) into the database.
 */
public class EventDataNetworkHelper extends BaseNetworkHelper {

    protected static final String EVENT_DATA_RPC_METHOD_NAME = "getEventData";

    public EventDataNetworkHelper(QMQuickEvent quickEvent) {
        super(quickEvent);
    }

    /**
     * The callback gets how many rows were stored, or the error.
     */
    public void getEventData(final QMCallback<Integer> callback) {
        NetworkContext context = new NetworkContext();
        context.setAppId(mQuickEvent.getAppId());
        context.attendeeId = mUserManager.getUserAttendeeId();
        QPJsonRequestBody body = new QPJsonRequestBody.Builder(EVENT_DATA_RPC_METHOD_NAME).build();
        mQuickEvent.getNetworkManager().callRPCMethodName(mQuickEvent.getRPCUrl(EVENT_DATA_RPC_METHOD_NAME),
                context, body, getBaseQPHeaders(), new NetworkCompletionBaseCallback(mUserManager) {
                    @Override
                    public boolean done(HashMap<String, String> headers, String results, NetworkManagerException e) {
                        boolean handled = super.done(headers, results, e);
                        if (e != null) {
                            callback.done(0, e);
                            return handled;
                        }
                        try {
                            callback.done(mQuickEvent.getDatabaseManager().writeEventData(new JSONObject(results)), null);
                        } catch (JSONException | RuntimeException writeError) {
                            callback.done(0, writeError);
                        }
                        return true;
                    }
                });
    }
}
