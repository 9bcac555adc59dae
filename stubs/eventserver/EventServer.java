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
    private static final String SOCIAL_LIKES = "SocialLikes";
    private static final String SOCIAL_COMMENTS = "SocialComments";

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
            case "getSocialStatuses":
                return getSocialStatuses(params);
            case "socialAction":
                return socialAction(params);
            case "getWhoLikes":
                return getWhoLikes(params);
            case "getComments":
                return getComments(params);
            case "postComment":
                return postComment(params);
            case "getSpeakOuts":
                return getSpeakOuts(params);
            case "submitSpeakOut":
                return submitSpeakOut(params);
            case "editSpeakOut":
                return editSpeakOut(params);
            case "uploadPhoto":
                return uploadPhoto(params);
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

    // Social: likes in "SocialLikes" {component, objectId, attendeeId} and comments in
    // "SocialComments" {component, objectId, attendeeId, content}, both in the order made. A
    // status is {objectId, likeStatus (the user's), likeCount, commentCount}.

    /**
     * params: token, component. The statuses of the component's objects that have likes or
     * comments.
     */
    private JSONArray getSocialStatuses(JSONArray params) throws JSONException, RpcError {
        String attendeeId = attendeeFor(params.optString(0, null));
        String component = params.getString(1);
        java.util.Set<String> objectIds = new java.util.LinkedHashSet<>();
        for (JSONObject row : socialRows(SOCIAL_LIKES, component, null)) {
            objectIds.add(row.getString("objectId"));
        }
        for (JSONObject row : socialRows(SOCIAL_COMMENTS, component, null)) {
            objectIds.add(row.getString("objectId"));
        }
        JSONArray statuses = new JSONArray();
        for (String objectId : objectIds) {
            statuses.put(socialStatus(attendeeId, component, objectId));
        }
        return statuses;
    }

    /**
     * params: token, component, object id, "Like" or "UnLike". Returns the object's status.
     */
    private JSONObject socialAction(JSONArray params) throws JSONException, RpcError {
        String attendeeId = attendeeFor(params.optString(0, null));
        String component = params.getString(1);
        String objectId = params.getString(2);
        String action = params.getString(3);
        JSONArray likes = table(SOCIAL_LIKES);
        int mine = -1;
        for (int i = 0; i < likes.length(); i++) {
            JSONObject like = likes.getJSONObject(i);
            if (component.equals(like.optString("component")) && objectId.equals(like.optString("objectId"))
                    && attendeeId.equals(like.optString("attendeeId"))) {
                mine = i;
            }
        }
        if ("Like".equals(action)) {
            if (mine < 0) {
                likes.put(new JSONObject().put("component", component).put("objectId", objectId).put("attendeeId", attendeeId));
            }
        } else if ("UnLike".equals(action)) {
            if (mine >= 0) {
                likes.remove(mine);
            }
        } else {
            throw new RpcError(-32602, "Unknown social action " + action);
        }
        return socialStatus(attendeeId, component, objectId);
    }

    /**
     * params: token, component, object id. The attendee ids of those who like it.
     */
    private JSONArray getWhoLikes(JSONArray params) throws JSONException, RpcError {
        attendeeFor(params.optString(0, null));
        JSONArray attendeeIds = new JSONArray();
        for (JSONObject like : socialRows(SOCIAL_LIKES, params.getString(1), params.getString(2))) {
            attendeeIds.put(like.getString("attendeeId"));
        }
        return attendeeIds;
    }

    /**
     * params: token, component, object id. Its comments {attendeeId, content}, oldest first.
     */
    private JSONArray getComments(JSONArray params) throws JSONException, RpcError {
        attendeeFor(params.optString(0, null));
        JSONArray comments = new JSONArray();
        for (JSONObject comment : socialRows(SOCIAL_COMMENTS, params.getString(1), params.getString(2))) {
            comments.put(new JSONObject().put("attendeeId", comment.getString("attendeeId")).put("content", comment.getString("content")));
        }
        return comments;
    }

    /**
     * params: token, component, object id, content. Returns the object's status.
     */
    private JSONObject postComment(JSONArray params) throws JSONException, RpcError {
        String attendeeId = attendeeFor(params.optString(0, null));
        table(SOCIAL_COMMENTS).put(new JSONObject().put("component", params.getString(1)).put("objectId", params.getString(2))
                .put("attendeeId", attendeeId).put("content", params.getString(3)));
        return socialStatus(attendeeId, params.getString(1), params.getString(2));
    }

    /**
     * params: token, gallery id (or null), caption, image (base64 of the image file). Stores it in
     * "Photos" {photoId, galleryId, caption, image, attendeeId} and returns the new photo id.
     */
    private String uploadPhoto(JSONArray params) throws JSONException, RpcError {
        String attendeeId = attendeeFor(params.optString(0, null));
        JSONArray photos = table("Photos");
        String photoId = "photo-upload-" + (photos.length() + 1);
        photos.put(new JSONObject().put("photoId", photoId).put("galleryId", params.isNull(1) ? JSONObject.NULL : params.getString(1))
                .put("caption", params.getString(2)).put("image", params.getString(3)).put("attendeeId", attendeeId)
                .put("createdAt", now()));
        return photoId;
    }

    private JSONObject socialStatus(String attendeeId, String component, String objectId) throws JSONException {
        boolean liked = false;
        java.util.List<JSONObject> likes = socialRows(SOCIAL_LIKES, component, objectId);
        for (JSONObject like : likes) {
            liked |= attendeeId.equals(like.optString("attendeeId"));
        }
        return new JSONObject().put("objectId", objectId).put("likeStatus", liked).put("likeCount", likes.size())
                .put("commentCount", socialRows(SOCIAL_COMMENTS, component, objectId).size());
    }

    /**
     * The rows of the table for the component (and the object, unless objectId is null).
     */
    private java.util.List<JSONObject> socialRows(String tableName, String component, String objectId) throws JSONException {
        java.util.List<JSONObject> rows = new java.util.ArrayList<>();
        JSONArray all = table(tableName);
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = all.getJSONObject(i);
            if (component.equals(row.optString("component")) && (objectId == null || objectId.equals(row.optString("objectId")))) {
                rows.add(row);
            }
        }
        return rows;
    }

    // Speak-outs: posts in "SpeakOuts" {speakoutId, topicId, attendeeId, content}, oldest first.

    /**
     * params: token. Every post.
     */
    private JSONArray getSpeakOuts(JSONArray params) throws JSONException, RpcError {
        attendeeFor(params.optString(0, null));
        return table("SpeakOuts");
    }

    /**
     * params: token, topic id, content. Adds the user's post to the topic; returns it.
     */
    private JSONObject submitSpeakOut(JSONArray params) throws JSONException, RpcError {
        JSONObject post = new JSONObject().put("speakoutId", "so-" + java.util.UUID.randomUUID())
                .put("topicId", params.getString(1)).put("attendeeId", attendeeFor(params.optString(0, null)))
                .put("content", params.getString(2)).put("createdAt", now());
        table("SpeakOuts").put(post);
        return post;
    }

    /**
     * params: token, topic id, speak-out id, content. Replaces the text of the post, which only
     * its author may do; returns it.
     */
    private JSONObject editSpeakOut(JSONArray params) throws JSONException, RpcError {
        String attendeeId = attendeeFor(params.optString(0, null));
        JSONArray posts = table("SpeakOuts");
        for (int i = 0; i < posts.length(); i++) {
            JSONObject post = posts.getJSONObject(i);
            if (params.getString(1).equals(post.optString("topicId")) && params.getString(2).equals(post.optString("speakoutId"))) {
                if (!attendeeId.equals(post.optString("attendeeId"))) {
                    throw new RpcError(403, "Only the author may edit a post");
                }
                return post.put("content", params.getString(3));
            }
        }
        throw new RpcError(404, "No such post");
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

    /**
     * This moment as the data's rows give it, "yyyy-MM-dd HH:mm:ss" in UTC.
     */
    private static String now() {
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return utc.format(new java.util.Date());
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
