/*
 * Tests the social widget in two ways. Most tests open an attendee's details screen through the
 * attendees component while signed in through the rule, then like, list likers, and post or list
 * comments, checking both the screen and the rule's server tables. The rest build a QMSocialWidget
 * directly with a fixed status object and target component, and check the like label text, when
 * the who-likes screen opens, and that comments are hidden for exhibitors. Every activity a test
 * starts is kept in mControllers and paused after the test.
 */
package com.dralatix.qmactivity.detailwidget.widget.social;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dralatix.conference.attendees.QMAttendeesComponent;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.social.model.QMSocialStatusObject;
import com.dralatix.conference.social.widgetInterface.QMSocialWidgetInterface;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.testing.EventServerRule;
import com.powervote.smc2017.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The social widget on an attendee's details, against the event server stand-in, signed in as
 * Maria; and its rules, on a widget shown directly.
 */
@RunWith(RobolectricTestRunner.class)
public class QMSocialWidgetTest {

    /**
     * Two users with tokens and three published attendees. The SocialLikes and SocialComments
     * tables are not seeded here; tests add rows to them through addRow.
     */
    private static final String DATA = "{\"Users\": [{\"token\": \"tok-maria\", \"attendeeId\": \"a-maria\"},"
            + " {\"token\": \"tok-omar\", \"attendeeId\": \"a-omar\"}], \"Attendees\": ["
            + "{\"attendeeId\": \"a-zoe\", \"firstName\": \"Zoe\", \"lastName\": \"Kim\", \"publish\": 1},"
            + "{\"attendeeId\": \"a-maria\", \"firstName\": \"Maria\", \"lastName\": \"Lopez\", \"publish\": 1},"
            + "{\"attendeeId\": \"a-omar\", \"firstName\": \"Omar\", \"lastName\": \"Haddad\", \"publish\": 1}]}";

    @Rule
    public EventServerRule rule = new EventServerRule(DATA);

    /**
     * Each controller built by start() is kept here so pauseScreens can pause every activity a
     * test opened.
     */
    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        // Signs in before any screen opens, and the same DATA is then written into the app's local
        // database, so local data and the server tables hold the same attendees.
        rule.signIn("a-maria", "tok-maria");
        rule.event().getDatabaseManager().writeEventData(new JSONObject(DATA));
    }

    @After
    public void pauseScreens() {
        for (ActivityController<?> controller : mControllers) {
            controller.pause();
        }
    }

    private Activity start(Intent intent) {
        // setup() runs the activity through create, start and resume before it is returned.
        ActivityController<QMStandardListFragmentActivity> controller = Robolectric.buildActivity(QMStandardListFragmentActivity.class, intent).setup();
        mControllers.add(controller);
        return controller.get();
    }

    /**
     * Zoe's details, once the statuses the screen fetches on opening have arrived.
     */
    private Activity zoeDetails() throws Exception {
        // The attendees component is looked up in the event's registry by its component key. Its
        // detail intent is built for an attendee object initialised from the id "a-zoe".
        QMAttendeesComponent attendees = (QMAttendeesComponent) rule.event().getQMComponentsByKey().get(QMAttendeesComponent.getComponentKey());
        final Activity details = start(attendees.getDetailIntent(RuntimeEnvironment.getApplication(), attendees.getQPAttendeeDAO().init("a-zoe")));
        // The number of like rows is taken when the screen opens. If there are none, the like
        // count label is not expected to become visible, so the wait is skipped; otherwise the
        // wait lasts until the fetched count shows.
        final int wanted = rule.server.table("SocialLikes").length();
        EventServerRule.idleUntil(() -> wanted == 0 || label(details, R.id.likeCountLabel).getVisibility() == View.VISIBLE);
        return details;
    }

    private static TextView label(Activity activity, int id) {
        return (TextView) activity.findViewById(id);
    }

    private void addRow(String table, String attendeeId, String content) throws Exception {
        // Every row targets the attendee a-zoe in the Attendees component. Only attendeeId and
        // content vary, and content is null for likes.
        rule.server.table(table).put(new JSONObject().put("component", "Attendees").put("objectId", "a-zoe")
                .put("attendeeId", attendeeId).put("content", content));
    }

    private static List<String> texts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row view is built straight from the adapter rather than read from laid-out
            // children, so all rows are covered even without a layout pass.
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void likeAndUnlikeGoThroughTheServerAndTheTextFollows() throws Exception {
        final Activity details = zoeDetails();
        final JSONArray likes = rule.server.table("SocialLikes");

        // The first tap adds a like by the signed-in user to the server table, and the label
        // follows with "1". The second tap removes it again: the table empties and the label turns
        // INVISIBLE, not GONE.
        details.findViewById(R.id.likeButton).performClick();
        EventServerRule.idleUntil(() -> "1".contentEquals(label(details, R.id.likeCountLabel).getText()));
        assertEquals("a-maria", likes.getJSONObject(0).getString("attendeeId"));

        details.findViewById(R.id.likeButton).performClick();
        EventServerRule.idleUntil(() -> label(details, R.id.likeCountLabel).getVisibility() == View.INVISIBLE);
        assertEquals(0, likes.length());
    }

    @Test
    public void whoLikesListsTheNamesOfThoseWhoLike() throws Exception {
        addRow("SocialLikes", "a-maria", null);
        addRow("SocialLikes", "a-omar", null);
        Activity details = zoeDetails();
        // Both liker rows were on the server before opening, so the fetched count is "2" straight
        // away.
        assertEquals("2", label(details, R.id.likeCountLabel).getText().toString());

        details.findViewById(R.id.likeCountLabel).performClick();
        // The click only records an intent on the shadow, and start() is what actually launches
        // the next screen.
        Activity whoLikes = start(shadowOf(details).getNextStartedActivity());
        final ListView list = (ListView) whoLikes.findViewById(R.id.simpleListView);
        EventServerRule.idleUntil(() -> list.getAdapter() != null);

        // The names come back in the order the like rows were added.
        assertEquals(java.util.Arrays.asList("Maria Lopez", "Omar Haddad"), texts(list, android.R.id.text1));
    }

    @Test
    public void aSentCommentIsOnTheServerAndTheScreenCloses() throws Exception {
        Activity details = zoeDetails();

        details.findViewById(R.id.commentButton).performClick();
        final Activity post = start(shadowOf(details).getNextStartedActivity());
        // The padding spaces are in the text on purpose: the server row is expected to hold the
        // trimmed text.
        label(post, R.id.content).setText("  Great keynote!  ");
        shadowOf(post).clickMenuItem(R.id.send);
        // Sending is asynchronous, and the post screen finishing is the sign that it has
        // completed.
        EventServerRule.idleUntil(post::isFinishing);

        JSONObject comment = rule.server.table("SocialComments").getJSONObject(0);
        assertEquals("a-maria", comment.getString("attendeeId"));
        assertEquals("a-zoe", comment.getString("objectId"));
        assertEquals("Great keynote!", comment.getString("content"));
    }

    @Test
    public void aBlankCommentIsNotSentAndBackWithTextAsksBeforeLeaving() throws Exception {
        Activity details = zoeDetails();
        details.findViewById(R.id.commentButton).performClick();
        Activity post = start(shadowOf(details).getNextStartedActivity());

        label(post, R.id.content).setText("   ");
        shadowOf(post).clickMenuItem(R.id.send);
        // Sleeping and then idling the main looper gives any background send time to land before
        // the test checks that the table is still empty and the screen still open.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, rule.server.table("SocialComments").length());
        assertFalse(post.isFinishing());

        label(post, R.id.content).setText("Draft");
        // With text typed, back does not finish the screen; a confirmation dialog appears instead,
        // and only its positive button finishes it.
        post.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(post.isFinishing());
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(post.isFinishing());
    }

    @Test
    public void theCommentsListShowsEachAuthorAndText() throws Exception {
        addRow("SocialComments", "a-omar", "See you at lunch");
        final Activity details = zoeDetails();
        // zoeDetails waits only for the like count, so the comment count label needs its own wait.
        EventServerRule.idleUntil(() -> label(details, R.id.commentCountLabel).getVisibility() == View.VISIBLE);

        details.findViewById(R.id.commentCountLabel).performClick();
        Activity comments = start(shadowOf(details).getNextStartedActivity());
        final ListView list = (ListView) comments.findViewById(R.id.simpleListView);
        EventServerRule.idleUntil(() -> list.getAdapter() != null);

        assertEquals(java.util.Collections.singletonList("Omar Haddad"), texts(list, android.R.id.text1));
        assertEquals(java.util.Collections.singletonList("See you at lunch"), texts(list, android.R.id.text2));
    }

    @Test
    public void offlineALikeSendsNothing() throws Exception {
        Activity details = zoeDetails();
        ConnectivityManager connectivity = (ConnectivityManager) details.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline. The like tap must then send nothing
        // and show the connection error toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        details.findViewById(R.id.likeButton).performClick();
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(0, rule.server.table("SocialLikes").length());
        assertEquals(details.getString(R.string.ALERT_CONNECTION_ERROR_MESSAGE), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A widget shown on its own, for the status and target given.
     */
    private QMSocialWidget widget(Activity activity, final QMSocialStatusObject status, boolean ableToSeeWhoLikes, final String target) {
        // The widget is built by hand with the event's context, style sheet and the registered
        // social component. The anonymous interface returns the fixed status and target and
        // ignores updateView. The trailing flags are passed as given.
        QMSocialComponent social = (QMSocialComponent) rule.event().getQMComponentsByKey().get(QMSocialComponent.getComponentKey());
        QMSocialWidget widget = new QMSocialWidget(activity, rule.event().getQMContext(), rule.event().getStyleSheet(), Color.BLACK,
                Color.WHITE, social, new QMSocialWidgetInterface() {
                    @Override
                    public QMSocialStatusObject getSocialStatusObject() {
                        return status;
                    }

                    @Override
                    public String getTargetComponentName() {
                        return target;
                    }

                    @Override
                    public void updateView() {
                    }
                }, ableToSeeWhoLikes, true, true, true);
        // The widget is set up in the order createView, setupView, bindView, styleView.
        // executePendingBindings then flushes the data binding at once, so the label text can be
        // read without idling.
        View view = widget.createView(new FrameLayout(activity), LayoutInflater.from(activity));
        widget.setupView(view);
        widget.bindView(view);
        widget.styleView();
        widget.qmSocialStatusBinding.executePendingBindings();
        return widget;
    }

    private String likeText(boolean liked, int likeCount, boolean ableToSeeWhoLikes) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        QMSocialWidget widget = widget(activity, new QMSocialStatusObject("a-zoe", liked, likeCount, 0), ableToSeeWhoLikes, "Attendees");
        return ((TextView) widget.getView().findViewById(R.id.likeCountLabel)).getText().toString();
    }

    @Test
    public void theOwnLikeShowsAsYouOnlyWhileTheLikersAreHidden() {
        // Liked with 3 likes while likers are hidden gives "You + 2", since the own like is split
        // off from the other 2. Liked with 1 gives "You". Not liked, or likers visible, gives the
        // plain count.
        assertEquals("You + 2", likeText(true, 3, false));
        assertEquals("You", likeText(true, 1, false));
        assertEquals("3", likeText(false, 3, false));
        assertEquals("3", likeText(true, 3, true));
    }

    private Intent whoLikesOpenedFor(boolean liked, int likeCount) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        QMSocialWidget widget = widget(activity, new QMSocialStatusObject("a-zoe", liked, likeCount, 0), true, "Attendees");
        widget.getView().findViewById(R.id.likeCountLabel).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void whoLikesOpensUnlessTheOwnLikeIsTheOnlyOne() {
        // When the own like is the only one, no who-likes screen starts. With another liker, or
        // with a like that is not one's own, it does start.
        assertNull(whoLikesOpenedFor(true, 1));
        assertNotNull(whoLikesOpenedFor(true, 2));
        assertNotNull(whoLikesOpenedFor(false, 1));
    }

    @Test
    public void exhibitorsHaveNoComments() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        QMSocialStatusObject status = new QMSocialStatusObject("x", false, 0, 2);
        // The same status, with a non-zero last constructor value, hides the comments layout
        // (GONE) for the "Exhibitors" target and shows it for "Attendees".
        assertEquals(View.GONE, widget(activity, status, true, "Exhibitors").getView().findViewById(R.id.commentsLayout).getVisibility());
        assertEquals(View.VISIBLE, widget(activity, status, true, "Attendees").getView().findViewById(R.id.commentsLayout).getVisibility());
    }
}
