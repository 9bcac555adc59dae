/*
 * Puts five remote procedures of the event server behind typed callbacks. Each public method names
 * a procedure, passes its arguments in order, and supplies a Reader that turns the reply's JSON
 * text into the result type. Every request goes through call, which builds a user request, hands
 * it to callRPC and maps the outcome, so an error in reading the reply is reported the same way as
 * a network error. Status rows are read only by readStatus, which both the status-list reader and
 * STATUS_READER use.
 */
package com.dralatix.conference.social.service;

import com.dralatix.conference.social.model.QMSocialComment;
import com.dralatix.conference.social.model.QMSocialStatusObject;
import com.dralatix.core.networking.BaseNetworkHelper;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.configuration.QMQuickEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The social calls to the event server, made as the signed-in user (their token first). An
 * object is named by its component's name and its object id. Callbacks run off the main thread;
 * on failure they get a null result and the error.
 */
public class QMSocialNetworkHelper extends BaseNetworkHelper {

    /**
     * The constant's name is sent as it stands, so its spelling, Like or UnLike, is part of the
     * request.
     */
    public enum SocialAction {
        Like, UnLike
    }

    public QMSocialNetworkHelper(QMQuickEvent quickEvent) {
        super(quickEvent);
    }

    /**
     * The statuses of the component's objects that have likes or comments.
     */
    public void getSocialStatuses(String componentName, QMCallback<List<QMSocialStatusObject>> callback) {
        // Takes one parameter, the component name; the reply must be a JSON array of status rows.
        call("getSocialStatuses", new Object[]{componentName}, new Reader<List<QMSocialStatusObject>>() {
            @Override
            public List<QMSocialStatusObject> read(String result) throws JSONException {
                // A reply that isn't an array throws JSONException, which call turns into an error
                // callback; an empty array gives an empty list.
                JSONArray rows = new JSONArray(result);
                List<QMSocialStatusObject> statuses = new ArrayList<>();
                for (int i = 0; i < rows.length(); i++) {
                    // A row missing any of readStatus's four keys fails the whole list rather than
                    // being skipped.
                    statuses.add(readStatus(rows.getJSONObject(i)));
                }
                return statuses;
            }
        }, callback);
    }

    /**
     * Likes or unlikes the object; the callback gets its new status.
     */
    public void socialAction(String componentName, String objectId, SocialAction action, QMCallback<QMSocialStatusObject> callback) {
        // The reply is a single status row, read by the shared STATUS_READER.
        call("socialAction", new Object[]{componentName, objectId, action.name()}, STATUS_READER, callback);
    }

    /**
     * The attendee ids of those who like the object.
     */
    public void getWhoLikes(String componentName, String objectId, QMCallback<List<String>> callback) {
        call("getWhoLikes", new Object[]{componentName, objectId}, new Reader<List<String>>() {
            @Override
            public List<String> read(String result) throws JSONException {
                JSONArray ids = new JSONArray(result);
                List<String> attendeeIds = new ArrayList<>();
                for (int i = 0; i < ids.length(); i++) {
                    attendeeIds.add(ids.getString(i));
                }
                return attendeeIds;
            }
        }, callback);
    }

    /**
     * The object's comments, oldest first.
     */
    public void getComments(String componentName, String objectId, QMCallback<List<QMSocialComment>> callback) {
        call("getComments", new Object[]{componentName, objectId}, new Reader<List<QMSocialComment>>() {
            @Override
            public List<QMSocialComment> read(String result) throws JSONException {
                JSONArray rows = new JSONArray(result);
                List<QMSocialComment> comments = new ArrayList<>();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    // Each row needs both keys; if one is missing, the whole list fails.
                    comments.add(new QMSocialComment(row.getString("attendeeId"), row.getString("content")));
                }
                return comments;
            }
        }, callback);
    }

    /**
     * Adds a comment to the object; the callback gets its new status.
     */
    public void postComment(String componentName, String objectId, String content, QMCallback<QMSocialStatusObject> callback) {
        call("postComment", new Object[]{componentName, objectId, content}, STATUS_READER, callback);
    }

    /**
     * Turns the raw reply text into the callback's type; any JSONException it throws reaches the
     * callback as the error.
     */
    private interface Reader<T> {
        T read(String result) throws JSONException;
    }

    /**
     * Shared by socialAction and postComment, whose replies have the same shape.
     */
    private static final Reader<QMSocialStatusObject> STATUS_READER = new Reader<QMSocialStatusObject>() {
        @Override
        public QMSocialStatusObject read(String result) throws JSONException {
            return readStatus(new JSONObject(result));
        }
    };

    /**
     * For example, {"objectId":"a","likeStatus":true,"likeCount":3,"commentCount":0} gives a
     * status for a that is liked, with 3 likes and no comments.
     */
    private static QMSocialStatusObject readStatus(JSONObject row) throws JSONException {
        return new QMSocialStatusObject(row.getString("objectId"), row.getBoolean("likeStatus"),
                row.getInt("likeCount"), row.getInt("commentCount"));
    }

    private <T> void call(String method, Object[] params, final Reader<T> reader, final QMCallback<T> callback) {
        callRPC(userRequest(method, params).build(), new QMCallback<String>() {
            @Override
            public void done(String results, Exception e) {
                // A transport error is passed on, and the reply is never read.
                if (e != null) {
                    callback.done(null, e);
                    return;
                }
                try {
                    // Reading happens inside the try, so a malformed reply becomes an error
                    // callback instead of an exception thrown out of this listener.
                    callback.done(reader.read(results), null);
                } catch (JSONException readError) {
                    callback.done(null, readError);
                }
            }
        });
    }
}
