/*
 * Keeps a per-component cache of social statuses in the SocialStatuses table and keeps it in step
 * with the server through QMSocialNetworkHelper. Likes, unlikes and comments go through storing(),
 * which writes the status the server answers before telling the caller. fetchSocialStatuses swaps
 * all of a component's rows in one transaction, and getSocialStatus reads a single row back with
 * defaults. The screen intents put a screen name under SCREEN_EXTRA, and getHostedFragment reads
 * that name back to pick the fragment.
 */
package com.dralatix.conference.social;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dralatix.conference.social.model.QMSocialStatusObject;
import com.dralatix.conference.social.service.QMSocialNetworkHelper;
import com.dralatix.conference.social.view.QMCommentPostFragment;
import com.dralatix.conference.social.view.QMCommentsListFragment;
import com.dralatix.conference.social.view.QMWhoLikesFragment;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.quickstart.localization.L;
import com.dralatix.utility.ActivityUtility;
import com.powervote.smc2017.R;

import java.util.List;

/**
 * Likes and comments on other components' objects (photos, speak-outs, attendees, ...). It keeps
 * each object's social status in the database, sends likes, unlikes and comments to the server,
 * and opens the who-likes, comment and comments screens. Its feature switches are settings.
 */
public class QMSocialComponent extends QMComponentBase {

    /**
     * SCREEN_EXTRA holds one of the three SCREEN_ values below; getHostedFragment builds a
     * fragment only for these.
     */
    private static final String SCREEN_EXTRA = "socialScreen";
    private static final String SCREEN_WHO_LIKES = "whoLikes";
    private static final String SCREEN_COMMENT_POST = "commentPost";
    private static final String SCREEN_COMMENTS = "comments";
    /**
     * getScreenIntent always writes these two keys into the extras; getCommentPostIntent also
     * writes the two after them.
     */
    public static final String TARGET_COMPONENT_EXTRA = "targetComponent";
    public static final String OBJECT_ID_EXTRA = "objectId";
    public static final String PREFIX_EXTRA = "prefix";
    public static final String TOPIC_EXTRA = "topic";

    /**
     * Columns of the cache table; store writes likeStatus as 1 or 0 because SQLite has no boolean
     * type.
     */
    private static final String TABLE = "SocialStatuses";
    private static final String COMPONENT = "component";
    private static final String OBJECT_ID = "objectId";
    private static final String LIKE_STATUS = "likeStatus";
    private static final String LIKE_COUNT = "likeCount";
    private static final String COMMENT_COUNT = "commentCount";

    /**
     * Read once from boolean resources in the constructor and fixed for the component's lifetime.
     */
    private final boolean mPhotoLikesEnabled;
    private final boolean mPhotoCommentsEnabled;
    private final boolean mSpeakOutLikesEnabled;
    private final boolean mSpeakOutCommentsEnabled;
    private final QMSocialNetworkHelper mNetworkHelper;

    public QMSocialComponent(Context ctx, QMQuickEvent quickEvent) {
        super(ctx, quickEvent);
        mPhotoLikesEnabled = ctx.getResources().getBoolean(R.bool.social_photo_likes_enabled);
        mPhotoCommentsEnabled = ctx.getResources().getBoolean(R.bool.social_photo_comments_enabled);
        mSpeakOutLikesEnabled = ctx.getResources().getBoolean(R.bool.social_speakout_likes_enabled);
        mSpeakOutCommentsEnabled = ctx.getResources().getBoolean(R.bool.social_speakout_comments_enabled);
        // One helper per component, shared through getSocialNetworkHelper.
        mNetworkHelper = new QMSocialNetworkHelper(quickEvent);
    }

    public static String getComponentKey() {
        return "Social";
    }

    @Override
    public void setup(Context ctx) {
    }

    /**
     * Social has no screen of its own; its screens open on other components' objects.
     */
    @Override
    public Intent getMainViewIntent(Context ctx) {
        // Callers get null here, not an intent.
        return null;
    }

    public boolean isPhotoLikesEnabled() {
        return mPhotoLikesEnabled;
    }

    public boolean isPhotoCommentsEnabled() {
        return mPhotoCommentsEnabled;
    }

    public boolean isSpeakOutLikesEnabled() {
        return mSpeakOutLikesEnabled;
    }

    public boolean isSpeakOutCommentsEnabled() {
        return mSpeakOutCommentsEnabled;
    }

    public QMSocialNetworkHelper getSocialNetworkHelper() {
        return mNetworkHelper;
    }

    /**
     * Sends a like or unlike of the component's object and stores the status the server answers;
     * the callback (off the main thread) gets whether that worked.
     */
    public void whatDoYouThinkOfThisResource(final String targetComponentName, String objectId,
                                             QMSocialNetworkHelper.SocialAction action, final QMCallback<Boolean> callback) {
        // storing() wraps the caller's callback, so the new status is already in the table when
        // the callback runs.
        mNetworkHelper.socialAction(targetComponentName, objectId, action, storing(targetComponentName, callback));
    }

    /**
     * Likes the component's object, or unlikes it when liked, when online; status then shows what
     * is stored, updated on the main thread.
     */
    public void toggleLike(Context ctx, final String targetComponentName, final QMSocialStatusObject status) {
        // Offline, this returns at once: nothing is sent and status is left as it was.
        if (!ActivityUtility.isOnlineForAction(ctx)) {
            return;
        }
        // The action follows the status object's current likeStatus. For example, likeStatus true
        // with likeCount 5 sends UnLike; likeStatus false sends Like.
        whatDoYouThinkOfThisResource(targetComponentName, status.getObjectId(), status.getLikeStatus()
                ? QMSocialNetworkHelper.SocialAction.UnLike : QMSocialNetworkHelper.SocialAction.Like, new QMCallback<Boolean>() {
            @Override
            public void done(Boolean stored, Exception exception) {
                // The callback arrives off the main thread, so the update is posted to the main
                // looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on success and on failure alike. The status is re-read from the
                        // table, so after a failure it shows the previously stored row, or the
                        // defaults if there is none.
                        status.update(getSocialStatus(targetComponentName, status.getObjectId()));
                    }
                });
            }
        });
    }

    /**
     * Adds a comment to the component's object and stores the status the server answers; the
     * callback (off the main thread) gets whether that worked.
     */
    public void postComment(String targetComponentName, String objectId, String content, QMCallback<Boolean> callback) {
        mNetworkHelper.postComment(targetComponentName, objectId, content, storing(targetComponentName, callback));
    }

    /**
     * On success the status is written first and true is reported. On error the write is skipped
     * and false is reported with the exception. callback is called in both cases, so it must not
     * be null.
     */
    private QMCallback<QMSocialStatusObject> storing(final String targetComponentName, final QMCallback<Boolean> callback) {
        return new QMCallback<QMSocialStatusObject>() {
            @Override
            public void done(QMSocialStatusObject status, Exception exception) {
                if (exception == null) {
                    store(getDatabaseManager().getWritableDatabase(), targetComponentName, status);
                }
                callback.done(exception == null, exception);
            }
        };
    }

    /**
     * Fetches the statuses of the component's objects and stores them in place of the old ones;
     * the callback gets how many were stored.
     */
    public void fetchSocialStatuses(final String targetComponentName, final QMCallback<Integer> callback) {
        mNetworkHelper.getSocialStatuses(targetComponentName, new QMCallback<List<QMSocialStatusObject>>() {
            @Override
            public void done(List<QMSocialStatusObject> statuses, Exception exception) {
                // A failed fetch reports 0 and leaves the stored rows untouched.
                if (exception != null) {
                    callback.done(0, exception);
                    return;
                }
                SQLiteDatabase db = getDatabaseManager().getWritableDatabase();
                // The delete and all the inserts commit together. If an exception is thrown before
                // setTransactionSuccessful, endTransaction rolls back to the old rows, and the
                // callback is not reached.
                db.beginTransaction();
                try {
                    // Only this component's rows are cleared; other components' statuses stay.
                    db.delete(TABLE, COMPONENT + " = ?", new String[]{targetComponentName});
                    for (QMSocialStatusObject status : statuses) {
                        store(db, targetComponentName, status);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Reports the size of the list received.
                callback.done(statuses.size(), null);
            }
        });
    }

    /**
     * Uses whatever database it is given, so fetchSocialStatuses can run it inside its
     * transaction.
     */
    private static void store(SQLiteDatabase db, String targetComponentName, QMSocialStatusObject status) {
        ContentValues values = new ContentValues();
        values.put(COMPONENT, targetComponentName);
        values.put(OBJECT_ID, status.getObjectId());
        values.put(LIKE_STATUS, status.getLikeStatus() ? 1 : 0);
        values.put(LIKE_COUNT, status.getLikeCount());
        values.put(COMMENT_COUNT, status.getCommentCount());
        // With CONFLICT_REPLACE, a row that conflicts on a constraint is deleted and this one is
        // inserted in its place, instead of the insert failing.
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The stored status of the component's object; not liked, no likes and no comments when none
     * is stored.
     */
    public QMSocialStatusObject getSocialStatus(String targetComponentName, String objectId) {
        // Looks up the row by component and object id, reading only the three status columns.
        Cursor cursor = getDatabaseManager().getReadableDatabase().query(TABLE,
                new String[]{LIKE_STATUS, LIKE_COUNT, COMMENT_COUNT}, COMPONENT + " = ? AND " + OBJECT_ID + " = ?",
                new String[]{targetComponentName, objectId}, null, null, null);
        try {
            // No stored row, for example an object whose statuses were never fetched, gives not
            // liked, 0 likes and 0 comments.
            if (!cursor.moveToFirst()) {
                return new QMSocialStatusObject(objectId, false, 0, 0);
            }
            // Indexes 0, 1 and 2 follow the projection order: likeStatus, likeCount, commentCount.
            // Any non-zero likeStatus reads as liked.
            return new QMSocialStatusObject(objectId, cursor.getInt(0) != 0, cursor.getInt(1), cursor.getInt(2));
        } finally {
            // The finally block closes the cursor on both return paths.
            cursor.close();
        }
    }

    public Intent getWhoLikesIntent(Context ctx, String targetComponentName, String objectId) {
        // Title comes from a string resource; the comment screen's title comes from the localer
        // instead.
        return getScreenIntent(ctx, SCREEN_WHO_LIKES, ctx.getString(R.string.social_who_likes_title), targetComponentName, objectId);
    }

    /**
     * prefix and topic, when not empty, show above the text field (what is commented on).
     */
    public Intent getCommentPostIntent(Context ctx, String targetComponentName, String objectId, String prefix, String topic) {
        // Prefix and topic are added after the common extras and are put even when null.
        return getScreenIntent(ctx, SCREEN_COMMENT_POST, getLocaler().getString(L.LABEL_TITLE_COMMENT), targetComponentName, objectId)
                .putExtra(PREFIX_EXTRA, prefix)
                .putExtra(TOPIC_EXTRA, topic);
    }

    public Intent getCommentsListViewIntent(Context ctx, String targetComponentName, String objectId) {
        return getScreenIntent(ctx, SCREEN_COMMENTS, ctx.getString(R.string.social_comments_title), targetComponentName, objectId);
    }

    /**
     * Starts from prepareBundle(ctx), then adds the title, the screen name, the target component
     * and the object id. All three screens open in QMStandardListFragmentActivity.
     */
    private Intent getScreenIntent(Context ctx, String screen, String title, String targetComponentName, String objectId) {
        Bundle extras = prepareBundle(ctx);
        extras.putString(ACTIVITY_TITLE_EXTRA, title);
        extras.putString(SCREEN_EXTRA, screen);
        extras.putString(TARGET_COMPONENT_EXTRA, targetComponentName);
        extras.putString(OBJECT_ID_EXTRA, objectId);
        return new Intent(ctx, QMStandardListFragmentActivity.class).putExtras(extras);
    }

    /**
     * The screen the intent's extras name.
     */
    @Override
    public QMFragment getHostedFragment(Context ctx, Bundle extras) {
        // A missing or unknown screen name matches no branch and returns null below.
        String screen = extras.getString(SCREEN_EXTRA);
        QMFragment fragment;
        if (SCREEN_WHO_LIKES.equals(screen)) {
            fragment = new QMWhoLikesFragment();
        } else if (SCREEN_COMMENT_POST.equals(screen)) {
            fragment = new QMCommentPostFragment();
        } else if (SCREEN_COMMENTS.equals(screen)) {
            fragment = new QMCommentsListFragment();
        } else {
            return null;
        }
        // The fragment's arguments are built from the incoming extras, which carry the target
        // component and object id set by getScreenIntent.
        fragment.setArguments(prepareBundle(extras));
        return fragment;
    }
}
