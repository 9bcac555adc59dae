/*
 * Each call is queued on one background thread, so calls run one after another in the order they
 * were made. post opens an HTTP connection and sets the timeouts, caching and headers, the given
 * ones plus app and attendee ids taken from the context. It then writes the body's unredacted
 * JSON, keeps the first value of each reply header and reads the reply text. readResult turns that
 * text into the "result" text or a NetworkManagerException, and the callback hears either on the
 * same thread.
 */
package com.dralatix.core.networking;

import com.dralatix.core.QMContext;
import com.dralatix.core.networking.retrofit.QPJsonRequestBody;
import com.dralatix.core.tools.file.QMFileManagerCore;
import com.dralatix.core.tools.log.QL;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends RPC calls over HTTP, one at a time on a background thread: the body is POSTed to the
 * url, and the reply's "result" (as JSON text) or "error" reaches the callback.
 */
public class QMNetworkManager implements NetworkManagerInterface {

    /**
     * Applies to connecting and to each read; a stalled server ends the call with an IOException,
     * which post reports as code 0.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    private final QMContext mQMContext;
    /**
     * One worker thread, so a slow call holds back every call queued after it.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public QMNetworkManager(QMContext qmContext) {
        mQMContext = qmContext;
    }

    @Override
    public void callRPCMethodName(final String url, final NetworkContext context, final QPJsonRequestBody body,
                                  final HashMap<String, String> headers, final NetworkCompletionCallback callback) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> replyHeaders = new HashMap<>();
                String result = null;
                NetworkManagerException error = null;
                // String concatenation uses the body's toString, so redacted params are logged as
                // "***" while toJson is what is sent.
                QL.with(mQMContext, QMNetworkManager.this).key(QL.LOG_KEY.Network).d("POST " + url + " " + body);
                try {
                    result = post(url, context, body, headers, replyHeaders);
                } catch (NetworkManagerException e) {
                    error = e;
                }
                // replyHeaders is passed even with an error; when the server answered, it already
                // holds the reply's headers.
                if (callback != null) {
                    callback.done(replyHeaders, result, error);
                }
            }
        });
    }

    private String post(String url, NetworkContext context, QPJsonRequestBody body, HashMap<String, String> headers,
                        HashMap<String, String> replyHeaders) throws NetworkManagerException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            // BaseNetworkHelper sets cacheRequired to false, so its calls never use the HTTP
            // cache.
            connection.setUseCaches(context.cacheRequired);
            connection.setDoOutput(true);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // These are set after the given headers, so they replace any header of the same name.
            if (context.getAppId() != null) {
                connection.setRequestProperty("X-App-Id", context.getAppId());
            }
            if (context.attendeeId != null) {
                connection.setRequestProperty("X-Attendee-Id", context.attendeeId);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toJson().getBytes("UTF-8"));
            }
            int status = connection.getResponseCode();
            // The status line is listed under a null key and is skipped; a header with several
            // values keeps only its first.
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    replyHeaders.put(header.getKey(), header.getValue().get(0));
                }
            }
            // At status 400 or above the error stream is read, and it can be null. Example: a 401
            // with no body gives "", which readResult cannot parse, so the code is 401 and the
            // base callback signs the user out.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            return readResult(in == null ? "" : QMFileManagerCore.readText(in), status);
        } catch (IOException e) {
            // Connect failures, timeouts and read errors from readText all become code 0 with the
            // IOException's message.
            throw new NetworkManagerException(0, e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * An "error" object wins, with its "code", or the HTTP status when that is absent. Example:
     * HTTP 200 with {"error":{"message":"x"}} throws code 200. A missing or null "result" gives
     * null, a string result gives its text without quotes, and an object gives its JSON text.
     */
    private static String readResult(String text, int status) throws NetworkManagerException {
        try {
            JSONObject reply = new JSONObject(text);
            JSONObject error = reply.optJSONObject("error");
            if (error != null) {
                throw new NetworkManagerException(error.optInt("code", status), error.optString("message"));
            }
            return reply.isNull("result") ? null : reply.get("result").toString();
        } catch (JSONException e) {
            // Text that is not a JSON object gets code 0 below status 400 and the status
            // otherwise. Example: a 500 HTML page gives code 500, with the page in the message.
            throw new NetworkManagerException(status < 400 ? 0 : status, "Unreadable reply: " + text);
        }
    }
}
