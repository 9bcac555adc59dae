/*
 * Robolectric tests drive the speak-outs component against the rule's fake server, whose tables
 * are seeded from DATA. The @Before step also writes DATA into the local event database, so lists
 * have rows before any sync. Each test opens a QMStandardListFragmentActivity through the
 * component's intents. It waits with idleUntil until the recycler shows an expected number of
 * attached rows, then checks row texts, icons, started intents, toasts and the server tables. The
 * public static helpers and DATA are also used by SpeakOutsListFragmentTest. Tests that stop the
 * server start it again before returning.
 */
package com.dralatix.conference.speakouts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatix.conference.speakouts.event.QMSpeakoutEditEvent;
import com.dralatix.conference.speakouts.view.QMSpeakOutTopicsFragment;
import com.dralatix.conference.speakouts.view.QMSpeakOutsRecyclerViewFragment;
import com.dralatix.core.tools.bus.QMEventBus;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewFragment;
import com.dralatix.testing.EventServerRule;
import com.powervote.smc2017.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static com.dralatix.testing.EventServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Speak-outs as the signed-in Anna (a1) uses them: topics, a topic's posts, writing, editing,
 * authors' details, likes and reports.
 */
@RunWith(RobolectricTestRunner.class)
public class QMSpeakoutsComponentTest {

    /**
     * Single quotes are swapped for double quotes to make valid JSON. Attendee a3 has publish 0,
     * which the details tests rely on. The tests open topics by row ids 1, 2 and 3, meaning
     * General, keynote and Lunch, in that order.
     */
    public static final String DATA = ("{'Users': [{'token': 't1', 'attendeeId': 'a1'}],"
            + " 'Attendees': [{'attendeeId': 'a1', 'firstName': 'Anna', 'lastName': 'Berg', 'publish': 1},"
            + " {'attendeeId': 'a2', 'firstName': 'Ben', 'lastName': 'Carter', 'publish': 1},"
            + " {'attendeeId': 'a3', 'firstName': 'Hidden', 'publish': 0}],"
            + " 'SpeakOutTopics': [{'speakoutTopicId': 'Generalposts', 'title': 'General'},"
            + " {'speakoutTopicId': 'keynote', 'title': 'Keynote questions'}, {'speakoutTopicId': 'lunch', 'title': 'Lunch'}],"
            + " 'SpeakOuts': [{'speakoutId': 'so-1', 'topicId': 'Generalposts', 'attendeeId': 'a2', 'content': 'Coffee is upstairs'},"
            + " {'speakoutId': 'so-2', 'topicId': 'Generalposts', 'attendeeId': 'a1', 'content': 'Great morning'},"
            + " {'speakoutId': 'so-3', 'topicId': 'keynote', 'attendeeId': 'a3', 'content': 'Slides please?'}]}").replace('\'', '"');

    @Rule
    public EventServerRule rule = new EventServerRule(DATA);

    private final Context app = RuntimeEnvironment.getApplication();
    private QMSpeakoutsComponent component;

    @Before
    public void signInWithTheEventsData() throws Exception {
        rule.signIn("a1", "t1");
        // The same data goes into the local database, while edits, flags, likes and refreshes go
        // to the server copy held by the rule.
        rule.event().getDatabaseManager().writeEventData(new JSONObject(DATA));
        component = (QMSpeakoutsComponent) rule.event().getQMComponentsByKey().get(QMSpeakoutsComponent.getComponentKey());
    }

    public static QMStandardListFragmentActivity start(Intent intent) {
        // setup() takes the activity through create, start and resume, so its fragment is attached
        // when this returns.
        return Robolectric.buildActivity(QMStandardListFragmentActivity.class, intent).setup().get();
    }

    public static RecyclerView list(QMStandardListFragmentActivity activity) {
        // Reads the recycler of whichever fragment is current, so callers wait for a fragment
        // switch before relying on it.
        return activity.getCurrentFragmentContent(QMRecyclerViewFragment.class).getRecyclerView();
    }

    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only attached children are read, so the list holds the rows laid out on screen, not
        // every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    public static int drawable(View row, int id) {
        // getCreatedFromResId returns the resource id the drawable was loaded from, so rows can be
        // compared with R.drawable constants.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    public static void offline() {
        // With a null active network the app sees no connection, which the offline tests use.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * The posts of the topic of that row id, once the list shows that many.
     */
    private QMStandardListFragmentActivity openTopic(long id, int rows) throws Exception {
        // The "ID" extra is the topic's row id. The wait ends when exactly rows children are
        // attached, so a wrong count makes idleUntil keep waiting.
        QMStandardListFragmentActivity activity = start(component.getMainViewIntent(app).putExtra("ID", id));
        idleUntil(() -> list(activity).getChildCount() == rows);
        return activity;
    }

    private QMStandardListFragmentActivity openPostScreen(Intent intent) {
        QMStandardListFragmentActivity post = start(intent);
        // Idling the main looper runs the work the post screen has queued before the test reads
        // its views.
        shadowOf(Looper.getMainLooper()).idle();
        return post;
    }

    @Test
    public void theLauncherOpensTheTopicsWhichSearchFiltersAndATapOpensThePostsOfThatTopic() throws Exception {
        QMStandardListFragmentActivity activity = start(rule.openFromLauncher("Speak Outs"));
        idleUntil(() -> list(activity).getChildCount() == 3);
        assertEquals(Arrays.asList("General", "Keynote questions", "Lunch"), texts(list(activity), R.id.multiTextRow1));

        // "key" matches only "Keynote questions", so one topic row remains.
        activity.getCurrentFragmentContent(QMSpeakOutTopicsFragment.class).onSearchUpdate("key");
        idleUntil(() -> list(activity).getChildCount() == 1);
        list(activity).getChildAt(0).performClick();
        // The tap replaces the topics fragment with the posts fragment, so the wait checks both
        // the fragment type and the row count.
        idleUntil(() -> activity.getCurrentFragmentContent(QMSpeakOutsRecyclerViewFragment.class) != null && list(activity).getChildCount() == 1);
        assertEquals(Arrays.asList("Slides please?"), texts(list(activity), R.id.multiTextRow2));
        // The unpublished author a3 still appears by first name only, "Hidden", since DATA gives
        // no last name.
        assertEquals(Arrays.asList("Hidden"), texts(list(activity), R.id.multiTextRow1));
    }

    @Test
    public void aTopicsPostsComeFromTheServerOnStartNewestFirstWithTheFlagOfReportedOnes() throws Exception {
        // so-4 exists only on the server, so it shows only if opening the topic syncs from the
        // server.
        rule.server.table("SpeakOuts").put(new JSONObject().put("speakoutId", "so-4").put("topicId", "Generalposts")
                .put("attendeeId", "a2").put("content", "Lunch at noon"));
        component.getMyFlaggedContentDAO().insertMyFlaggedContent("a2", "SpeakOuts", "so-1");
        QMStandardListFragmentActivity activity = openTopic(1, 3);
        // Newest first: so-4, then so-2, then so-1, so the flagged so-1 is the last of the three
        // rows.
        assertEquals(Arrays.asList("Lunch at noon", "Great morning", "Coffee is upstairs"), texts(list(activity), R.id.multiTextRow2));
        assertEquals(R.drawable.icon_flag, drawable(list(activity).getChildAt(0), R.id.flagButton));
        assertEquals(R.drawable.icon_flag_selected, drawable(list(activity).getChildAt(2), R.id.flagButton));

        // ID 3 is the Lunch topic, which has no posts, so the empty view with its "No posts yet"
        // title appears.
        QMStandardListFragmentActivity empty = start(component.getMainViewIntent(app).putExtra("ID", 3L));
        idleUntil(() -> empty.findViewById(R.id.emptyDetailsView).getVisibility() == View.VISIBLE);
        assertEquals("No posts yet", ((TextView) empty.findViewById(R.id.title_textView)).getText().toString());
    }

    @Test
    public void aNewPostIsSentAndAppearsOnceTheScreenReturns() throws Exception {
        QMStandardListFragmentActivity activity = openTopic(2, 1);
        // The new_post menu item starts the compose screen for a result, which the next line
        // captures.
        shadowOf(activity).clickMenuItem(R.id.new_post);
        Intent compose = shadowOf(activity).getNextStartedActivityForResult().intent;
        QMStandardListFragmentActivity post = openPostScreen(compose);
        ((EditText) post.findViewById(R.id.content)).setText("  Will there be a recording?  ");
        shadowOf(post).clickMenuItem(R.id.send);

        assertTrue(post.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        // Handing RESULT_OK back to the list makes it reload, and the new post becomes the second
        // row.
        shadowOf(activity).receiveResult(compose, Activity.RESULT_OK, null);
        idleUntil(() -> list(activity).getChildCount() == 2);
        assertEquals("Will there be a recording?", texts(list(activity), R.id.multiTextRow2).get(0));
        // Index 3 follows the three seeded posts, so the new post was appended with the signed-in
        // attendee and the topic's id.
        assertEquals("a1", rule.server.table("SpeakOuts").getJSONObject(3).getString("attendeeId"));
        assertEquals("keynote", rule.server.table("SpeakOuts").getJSONObject(3).getString("topicId"));
    }

    @Test
    public void aTapOnOnesOwnPostOpensTheFilledEditorWhoseSendChangesThePost() throws Exception {
        // The controller is kept so the list's lifecycle can be cycled after the edit.
        ActivityController<QMStandardListFragmentActivity> controller = Robolectric.buildActivity(QMStandardListFragmentActivity.class,
                component.getMainViewIntent(app).putExtra("ID", 1L)).setup();
        QMStandardListFragmentActivity activity = controller.get();
        idleUntil(() -> list(activity).getChildCount() == 2);
        // Row 0 is so-2, written by a1, the signed-in user, so the tap opens the editor filled
        // with its text.
        list(activity).getChildAt(0).performClick();
        QMStandardListFragmentActivity editor = openPostScreen(shadowOf(activity).getNextStartedActivity());
        EditText content = (EditText) editor.findViewById(R.id.content);
        assertEquals("Great morning", content.getText().toString());

        content.setText("Great afternoon");
        shadowOf(editor).clickMenuItem(R.id.send);
        // The edit does not return a result to the list. Stopping and restarting the list makes it
        // load again and show the changed text.
        controller.pause().stop().restart().start().resume();
        idleUntil(() -> texts(list(activity), R.id.multiTextRow2).contains("Great afternoon"));
        // Index 1 is so-2 in the server table, so the edit changed the existing post instead of
        // adding one.
        assertEquals("Great afternoon", rule.server.table("SpeakOuts").getJSONObject(1).getString("content"));
    }

    @Test
    public void aTapOnAnotherAuthorsPostShowsTheirDetails() throws Exception {
        QMStandardListFragmentActivity activity = openTopic(1, 2);
        // Row 1 is so-1 by a2, whose details open inside the same activity.
        list(activity).getChildAt(1).performClick();
        idleUntil(() -> activity.findViewById(R.id.attendeeNameTextView) != null);
        assertEquals("Ben Carter", ((TextView) activity.findViewById(R.id.attendeeNameTextView)).getText().toString());
    }

    @Test
    public void theFlagAndTheMenuReportAPostAndTheLikeButtonLikesIt() throws Exception {
        QMStandardListFragmentActivity activity = openTopic(1, 2);
        // Flagging so-1 posts a FlaggedContent row and turns its flag icon to the selected one.
        list(activity).getChildAt(1).findViewById(R.id.flagButton).performClick();
        idleUntil(() -> drawable(list(activity).getChildAt(1), R.id.flagButton) == R.drawable.icon_flag_selected);
        assertEquals("so-1", rule.server.table("FlaggedContent").getJSONObject(0).getString("objectId"));

        list(activity).getChildAt(0).findViewById(R.id.rightOverflowMenu).performClick();
        // The popup's listener is called directly with the first menu item, which reports row 0
        // the same way the flag button does.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0));
        idleUntil(() -> drawable(list(activity).getChildAt(0), R.id.flagButton) == R.drawable.icon_flag_selected);

        list(activity).getChildAt(1).findViewById(R.id.likeButton).performClick();
        idleUntil(() -> drawable(list(activity).getChildAt(1), R.id.likeButton) == R.drawable.icon_like_selected);
        // The like count goes from nothing to "1", and the server records a SocialLikes row for
        // so-1.
        assertEquals("1", ((TextView) list(activity).getChildAt(1).findViewById(R.id.likeLabel)).getText().toString());
        assertEquals("so-1", rule.server.table("SocialLikes").getJSONObject(0).getString("objectId"));
    }

    @Test
    public void onlyTheGeneralTopicLimitsAPostsLength() throws Exception {
        QMStandardListFragmentActivity post = openPostScreen(component.getSubmitSpeakoutIntent(app, "Generalposts"));
        TextView left = (TextView) post.findViewById(R.id.charactersLeftTextView);
        // The general topic starts with 140 characters left.
        assertEquals("140", left.getText().toString());
        ((EditText) post.findViewById(R.id.content)).setText(new String(new char[150]).replace('\0', 'x'));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("-10", left.getText().toString());
        assertEquals(Color.RED, left.getCurrentTextColor());

        QMStandardListFragmentActivity other = openPostScreen(component.getSubmitSpeakoutIntent(app, "keynote"));
        // For other topics the heading with the counter is hidden, so no length limit is shown.
        assertEquals(View.GONE, other.findViewById(R.id.socialStatusPostHeadingLayout).getVisibility());
    }

    @Test
    public void thePostsShownAreOfTheTopicTheArgumentsNameElseOfTheGeneralOne() throws Exception {
        // The activeRecordObjectID extra names the keynote topic and wins over the ID extra of 1.
        QMStandardListFragmentActivity named = start(component.getMainViewIntent(app).putExtra("ID", 1L).putExtra("activeRecordObjectID", "keynote"));
        idleUntil(() -> list(named).getChildCount() == 1);
        assertEquals(Arrays.asList("Slides please?"), texts(list(named), R.id.multiTextRow2));
        // No topic has row id 99, so the list falls back to the general topic's two posts.
        QMStandardListFragmentActivity unknown = openTopic(99, 2);
        assertEquals(Arrays.asList("Great morning", "Coffee is upstairs"), texts(list(unknown), R.id.multiTextRow2));
    }

    @Test
    public void onlyASignedInOwnerOnlineEditsAndOnlyAPublishedAuthorsDetailsOpen() throws Exception {
        QMStandardListFragmentActivity keynote = openTopic(2, 1);
        // so-3's author a3 is unpublished, so the tap opens no details view.
        list(keynote).getChildAt(0).performClick();
        assertNull(keynote.findViewById(R.id.attendeeNameTextView));

        QMStandardListFragmentActivity general = openTopic(1, 2);
        offline();
        // Row 0 is the user's own post, but offline the editor is not started and a connection
        // error toast shows.
        list(general).getChildAt(0).performClick();
        assertNull(shadowOf(general).getNextStartedActivity());
        assertEquals(app.getString(R.string.ALERT_CONNECTION_ERROR_MESSAGE), ShadowToast.getTextOfLatestToast());

        // After sign-out the post is no longer the user's own, so the tap opens Anna's details and
        // no editor starts.
        rule.event().getQMUserManager().signOut();
        list(general).getChildAt(0).performClick();
        idleUntil(() -> general.findViewById(R.id.attendeeNameTextView) != null);
        assertEquals("Anna Berg", ((TextView) general.findViewById(R.id.attendeeNameTextView)).getText().toString());
        assertNull(shadowOf(general).getNextStartedActivity());
    }

    @Test
    public void offlineTheListToastsAndStopsItsSpinnerAndNoPostIsWrittenOrSent() throws Exception {
        QMStandardListFragmentActivity activity = openTopic(1, 2);
        offline();
        QMSpeakOutsRecyclerViewFragment fragment = activity.getCurrentFragmentContent(QMSpeakOutsRecyclerViewFragment.class);
        fragment.onActivitySwipeRefreshing();
        // Marking the swipe as started and then refreshing offline must leave the spinner stopped
        // and show the connection toast.
        fragment.onRefresh();
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swipe_container)).isRefreshing());
        assertEquals(app.getString(R.string.ALERT_CONNECTION_ERROR_MESSAGE), ShadowToast.getTextOfLatestToast());

        shadowOf(activity).clickMenuItem(R.id.new_post);
        // Offline, new_post starts nothing for a result.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        QMStandardListFragmentActivity post = openPostScreen(component.getSubmitSpeakoutIntent(app, "Generalposts"));
        ((EditText) post.findViewById(R.id.content)).setText("Hello");
        shadowOf(post).clickMenuItem(R.id.send);
        // Offline, send keeps the compose screen open.
        assertFalse(post.isFinishing());
    }

    @Test
    public void refreshCountsTheStoredPostsAndServerErrorsReachTheUser() throws Exception {
        // Removing index 2 (so-3) leaves two posts on the server. After the refresh the callback
        // reports 2 and the local table also holds exactly 2 rows.
        rule.server.table("SpeakOuts").remove(2);
        AtomicReference<Object[]> result = new AtomicReference<>();
        // The callback receives the number of posts stored and any error, and both are captured
        // for the checks.
        component.refresh((stored, e) -> result.set(new Object[]{stored, e}));
        idleUntil(() -> result.get() != null);
        assertEquals(2, result.get()[0]);
        assertNull(result.get()[1]);
        assertEquals(2, DatabaseUtils.queryNumEntries(component.getDatabaseManager().getReadableDatabase(), "SpeakOuts"));

        // so-1 belongs to a2 while a1 is signed in. The edit event gets the generic error toast,
        // and the server text stays unchanged.
        QMEventBus.getInstance().post(new QMSpeakoutEditEvent("Generalposts", "so-1", "Not mine"));
        idleUntil(() -> app.getString(R.string.ALERT_ERROR_MESSAGE).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Coffee is upstairs", rule.server.table("SpeakOuts").getJSONObject(0).getString("content"));

        rule.server.stop();
        result.set(null);
        // With the server stopped, refresh reports 0 stored and a non-null error. The server is
        // started again before the test ends.
        component.refresh((stored, e) -> result.set(new Object[]{stored, e}));
        idleUntil(() -> result.get() != null);
        assertEquals(0, result.get()[0]);
        assertNotNull(result.get()[1]);
        rule.server.start();
    }
}
