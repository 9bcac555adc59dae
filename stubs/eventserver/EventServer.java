/*
 * STAND-IN: the conference's event server (its RPC back end) cannot be had, so this small HTTP
 * server takes its place for the start runner and the tests. It keeps the event's data in memory,
 * seeded from a JSON data file (table name -> array of rows), and answers the RPC methods the app
 * calls: POST <base>/<method> with {"method": name, "params": [...]}, replying {"result": ...}
 * or {"error": {"code": n, "message": "..."}}. Where a user acts, the first param is the user's
 * token; the table "Users" ({"token", "attendeeId"}) says whose it is, and an unknown token
 * answers code 401. "Users" stays on the server.
 */
package eventserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class EventServer {

    private static final String USERS = "Users";

    private final JSONObject mData;
    private HttpServer mServer;

    public EventServer(String json) throws JSONException {
        mData = new JSONObject(json);
    }

    public static EventServer fromFile(File file) throws IOException, JSONException {
        return new EventServer(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Starts listening on a free port of this machine; returns the RPC base URL.
     */
    public String start() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/rpc/", this::handle);
        mServer.start();
        return "http://localhost:" + mServer.getAddress().getPort() + "/rpc/";
    }

    public void stop() {
        mServer.stop(0);
    }

    /**
     * The rows of a table as they stand now (a new, empty table when it has none).
     */
    public synchronized JSONArray table(String name) {
        JSONArray rows = mData.optJSONArray(name);
        if (rows == null) {
            rows = new JSONArray();
            try {
                mData.put(name, rows);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return rows;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject reply = new JSONObject();
        try {
            JSONObject request = new JSONObject(read(exchange.getRequestBody()));
            String path = exchange.getRequestURI().getPath();
            String method = path.substring(path.lastIndexOf('/') + 1);
            reply.put("result", call(method, request.optJSONArray("params")));
        } catch (RpcError e) {
            putError(reply, e.code, e.getMessage());
        } catch (JSONException e) {
            putError(reply, -32700, "Bad request: " + e.getMessage());
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Object call(String method, JSONArray params) throws JSONException, RpcError {
        if (params == null) {
            params = new JSONArray();
        }
        switch (method) {
            case "getEventData":
                return getEventData();
            case "flagContent":
                return flagContent(params);
            default:
                throw new RpcError(-32601, "Unknown method " + method);
        }
    }

    private JSONObject getEventData() throws JSONException {
        JSONObject data = new JSONObject();
        for (java.util.Iterator<String> names = mData.keys(); names.hasNext(); ) {
            String name = names.next();
            if (!USERS.equals(name)) {
                data.put(name, mData.get(name));
            }
        }
        return data;
    }

    /**
     * params: token, content type, object id, reason. Records the flag in "FlaggedContent".
     */
    private boolean flagContent(JSONArray params) throws JSONException, RpcError {
        String attendeeId = attendeeFor(params.optString(0, null));
        table("FlaggedContent").put(new JSONObject()
                .put("attendeeId", attendeeId)
                .put("type", params.getString(1))
                .put("objectId", params.getString(2))
                .put("reason", params.optString(3, "")));
        return true;
    }

    private String attendeeFor(String token) throws JSONException, RpcError {
        JSONArray users = table(USERS);
        for (int i = 0; token != null && i < users.length(); i++) {
            if (token.equals(users.getJSONObject(i).optString("token"))) {
                return users.getJSONObject(i).getString("attendeeId");
            }
        }
        throw new RpcError(401, "Unknown token");
    }

    private static void putError(JSONObject reply, int code, String message) {
        try {
            reply.put("error", new JSONObject().put("code", code).put("message", message));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static class RpcError extends Exception {
        final int code;

        RpcError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
