/*
 * Fetches the event's data with a parameterless "getEventData" call and passes the reply, parsed
 * as a JSON object, to the database manager's writeEventData. The number that call returns goes to
 * the caller. Any failure reaches the callback with 0 rows: a network error, an unreadable reply,
 * or a runtime error from the write.
 */
package com.dralatix.core.networking;

import com.dralatix.core.networking.retrofit.QPJsonRequestBody;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.configuration.QMQuickEvent;

import org.json.JSONException;
import org.json.JSONObject;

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
        // No user token is added, as it would be through userRequest, so the body sent is
        // {"method":"getEventData","params":[]}.
        callRPC(new QPJsonRequestBody.Builder(EVENT_DATA_RPC_METHOD_NAME).build(), new QMCallback<String>() {
            @Override
            public void done(String results, Exception e) {
                if (e != null) {
                    callback.done(0, e);
                    return;
                }
                // The write runs on the thread that delivers the reply, and a runtime error from
                // it is caught here, so it reaches the callback instead of escaping.
                try {
                    callback.done(mQuickEvent.getDatabaseManager().writeEventData(new JSONObject(results)), null);
                } catch (JSONException | RuntimeException writeError) {
                    callback.done(0, writeError);
                }
            }
        });
    }
}
