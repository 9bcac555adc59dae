/*
 * Backs the activity feed by merging gallery photos and speak-outs from the local database into
 * one newest-first cursor. A refresh fetches speak-outs first and social statuses second. The
 * component is its own recycler list provider, supplying the fragment with data, adapter, title
 * and menu. The new-post menu item reopens the main view intent with the POST_SCREEN_EXTRA flag,
 * and getHostedFragment reads that flag to choose the post screen over the feed.
 */
package com.dralatix.conference.activityfeed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.dralatix.conference.activityfeed.adapter.QMFeedRecyclerViewCursorAdapter;
import com.dralatix.conference.activityfeed.view.ActivityFeedPostFragment;
import com.dralatix.conference.activityfeed.view.QMActivityFeedFragment;
import com.dralatix.conference.gallery.QMGalleryComponent;
import com.dralatix.conference.speakouts.QMSpeakoutsComponent;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewCursorAdapter;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewLoaderFragment;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewLoaderHelper;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewStandardListProvider;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.utility.ActivityUtility;
import com.powervote.smc2017.R;

/**
 * The latest gallery photos and speak-outs, newest first, as cards; its menu writes a new post
 * (text as a speak-out in the general topic, or a photo with the text as its caption).
 */
public class QMActivityFeedComponent extends QMComponentBase implements QMRecyclerViewStandardListProvider<QMRecyclerViewCursorAdapter, Cursor> {

    private static final String COMPONENT_NAME = "ActivityFeed";
    private static final String COMPONENT_KEY = "activityfeed";
    private static final String POST_SCREEN_EXTRA = "feedPost";
    /**
     * Caps the two kinds combined, not each kind: 100 rows in all after the UNION.
     */
    private static final int FEED_LENGTH = 100;

    /**
     * Feed rows: _id unique across both kinds, kind ("photo" or "speakout"), the record's row id,
     * its object id, its text and a speak-out's author.
     */
    private static final String FEED_QUERY =
            "SELECT _id * 2 AS _id, 'photo' AS kind, _id AS rowId, photoId AS objectId, IFNULL(caption, '') AS text, createdAt,"
                    + " NULL AS attendeeId FROM Photos WHERE IFNULL(caption, '') LIKE ?"
                    + " UNION ALL SELECT _id * 2 + 1, 'speakout', _id, speakoutId, IFNULL(content, ''), createdAt, attendeeId"
                    + " FROM SpeakOuts WHERE IFNULL(content, '') LIKE ?"
                    + " ORDER BY createdAt DESC, _id DESC LIMIT " + FEED_LENGTH;

    public QMActivityFeedComponent(Context ctx, QMQuickEvent quickEvent) {
        super(ctx, quickEvent);
    }

    public static String getComponentName() {
        return COMPONENT_NAME;
    }

    public static String getComponentKey() {
        return COMPONENT_KEY;
    }

    @Override
    public void setup(Context ctx) {
    }

    public QMSpeakoutsComponent getSpeakoutsComponent() {
        return getQMQuickEvent().getQuickEventComponent().getSpeakoutsComponent();
    }

    public QMGalleryComponent getGalleryComponent() {
        return (QMGalleryComponent) getQMQuickEvent().getQMComponentsByKey().get(QMGalleryComponent.getComponentKey());
    }

    /**
     * The feed's rows whose text contains filter.
     */
    public Cursor getFeed(String filter) {
        // The % on each side makes LIKE match the filter anywhere in the text, so "talk" becomes
        // "%talk%". An empty filter gives "%%", which matches every row, because IFNULL turns
        // missing text into ''. A % or _ inside the filter acts as a LIKE wildcard.
        String like = "%" + filter + "%";
        // The same pattern is bound twice, once for each half of the UNION. Doubling _id keeps ids
        // unique across kinds: photo row 5 becomes 10 and speak-out row 5 becomes 11. Rows with
        // equal createdAt are then ordered by that id.
        return getDatabaseManager().getReadableDatabase().rawQuery(FEED_QUERY, new String[]{like, like});
    }

    /**
     * Fetches the speak-outs and the social statuses of posts and photos; the callback gets how
     * many posts were stored.
     */
    @Override
    public void refresh(final QMCallback<Integer> callback) {
        // The two fetches run in order, statuses only after the speak-outs, and the caller's
        // callback fires exactly once on either path.
        getSpeakoutsComponent().refresh(new QMCallback<Integer>() {
            @Override
            public void done(final Integer posts, Exception exception) {
                if (exception != null) {
                    // A failed speak-out fetch skips the status fetch and reports 0 posts with the
                    // error.
                    callback.done(0, exception);
                    return;
                }
                getSpeakoutsComponent().getSocialComponent().fetchSocialStatuses(getGalleryComponent().getName(), new QMCallback<Integer>() {
                    @Override
                    public void done(Integer statuses, Exception statusError) {
                        // The count passed on is the speak-out count from the first step; the
                        // status count is dropped. A status error is passed along even though the
                        // posts were already stored.
                        callback.done(posts, statusError);
                    }
                });
            }
        });
    }

    @Override
    public QMFragment getMainFragment(Bundle bundle) {
        QMFragment fragment = new QMActivityFeedFragment();
        fragment.setArguments(prepareBundle(bundle));
        return fragment;
    }

    /**
     * The post screen when the extras ask for it, else the feed.
     */
    @Override
    public QMFragment getHostedFragment(Context ctx, Bundle extras) {
        // A missing flag reads as false, so the feed is the default screen.
        if (!extras.getBoolean(POST_SCREEN_EXTRA)) {
            return super.getHostedFragment(ctx, extras);
        }
        QMFragment fragment = new ActivityFeedPostFragment();
        fragment.setArguments(prepareBundle(extras));
        return fragment;
    }

    @Override
    public QMRecyclerViewStandardListProvider getRecyclerViewFragmentInterface() {
        return this;
    }

    @Override
    public QMRecyclerViewLoaderHelper<QMRecyclerViewCursorAdapter, Cursor> getLoaderHelper() {
        return new QMRecyclerViewLoaderHelper<>();
    }

    @Override
    public Cursor getListData(Context ctx) {
        // The empty filter selects every row, up to FEED_LENGTH.
        return getFeed("");
    }

    @Override
    public QMRecyclerViewCursorAdapter getRecyclerViewAdapter(Context ctx, Cursor data, QMRecyclerViewLoaderFragment fragment) {
        return new QMFeedRecyclerViewCursorAdapter(ctx, data, getQMQuickEvent(), this, fragment);
    }

    @Override
    public String getListTitle(Context ctx) {
        return ctx.getString(R.string.feed_empty_title);
    }

    @Override
    public String getListHeaderMessage(Context ctx) {
        return "";
    }

    @Override
    public int getPlaceholderResourceId() {
        return R.drawable.bg_speakout;
    }

    @Override
    public boolean providesOptionsMenu() {
        return true;
    }

    @Override
    public void getOnCreateOptionsMenu(Menu menu, MenuInflater menuInflater, Cursor data) {
        menuInflater.inflate(R.menu.menu_speakout, menu);
    }

    /**
     * New post opens the post screen, when online.
     */
    @Override
    public boolean getOnOptionsItemSelected(Context ctx, MenuItem item, Cursor data) {
        // Any other item returns false so other handlers can act on it.
        if (item.getItemId() != R.id.new_post) {
            return false;
        }
        // When offline the item still counts as handled, but no screen opens.
        if (ActivityUtility.isOnlineForAction(ctx)) {
            ctx.startActivity(getMainViewIntent(ctx).putExtra(POST_SCREEN_EXTRA, true));
        }
        return true;
    }

    @Override
    public boolean getOnContextItemSelected(Context ctx, MenuItem item, Cursor data) {
        return false;
    }
}
