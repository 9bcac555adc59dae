/*
 * Drives the sticky-header list of speak-outs and the topic cursor adapter, reusing DATA and the
 * static helpers of QMSpeakoutsComponentTest. The @Before step signs in, writes DATA locally and
 * starts a list screen from the component's main intent. openList then swaps in a
 * SpeakOutsListFragment for the Generalposts topic and waits until the adapter holds two posts.
 * Rows are built through the adapter's getView instead of read from attached children, so the
 * checks do not depend on layout.
 */
package com.dralatix.conference.speakouts.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralatix.conference.speakouts.QMSpeakoutsComponent;
import com.dralatix.conference.speakouts.adapter.TopicWidgetCursorAdapter;
import com.dralatix.conference.speakouts.event.QMSpeakOutDeleteEvent;
import com.dralatix.core.tools.bus.QMEventBus;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.qmactivity.detailwidget.adapter.SpeakOutWidgetCursorAdapter;
import com.dralatix.testing.EventServerRule;
import com.powervote.smc2017.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static com.dralatix.conference.speakouts.QMSpeakoutsComponentTest.DATA;
import static com.dralatix.conference.speakouts.QMSpeakoutsComponentTest.drawable;
import static com.dralatix.conference.speakouts.QMSpeakoutsComponentTest.list;
import static com.dralatix.conference.speakouts.QMSpeakoutsComponentTest.offline;
import static com.dralatix.conference.speakouts.QMSpeakoutsComponentTest.start;
import static com.dralatix.conference.speakouts.QMSpeakoutsComponentTest.texts;
import static com.dralatix.testing.EventServerRule.idleUntil;
import static org.junit.Assert.assertEquals;

/**
 * The deprecated sticky-list path: SpeakOutsListFragment with SpeakoutsStandardListProvider and
 * SpeakOutWidgetCursorAdapter, and TopicWidgetCursorAdapter.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeakOutsListFragmentTest {

    @Rule
    public EventServerRule rule = new EventServerRule(DATA);

    private final Context app = RuntimeEnvironment.getApplication();
    private QMSpeakoutsComponent component;
    private QMStandardListFragmentActivity activity;

    @Before
    public void signInWithTheEventsData() throws Exception {
        rule.signIn("a1", "t1");
        rule.event().getDatabaseManager().writeEventData(new JSONObject(DATA));
        component = (QMSpeakoutsComponent) rule.event().getQMComponentsByKey().get(QMSpeakoutsComponent.getComponentKey());
        activity = start(component.getMainViewIntent(app));
    }

    /**
     * Shows the general topic's posts in the deprecated list.
     */
    private void openList() throws Exception {
        Bundle arguments = new Bundle();
        arguments.putString("activeRecordObjectID", "Generalposts");
        // The bundle names the general topic, and the component's prepareBundle adds what the
        // fragment needs.
        activity.setFragmentContent(SpeakOutsListFragment.newInstance(component.prepareBundle(arguments)));
        // The adapter is null until the fragment has set it on the sticky list, so the wait checks
        // that before the count.
        idleUntil(() -> adapter() != null && adapter().getCount() == 2);
    }

    private StickyListHeadersListView stickyList() {
        return (StickyListHeadersListView) activity.findViewById(R.id.stickyList);
    }

    private SpeakOutWidgetCursorAdapter adapter() {
        return (SpeakOutWidgetCursorAdapter) stickyList().getAdapter();
    }

    private View row(int position) {
        // A null convertView makes getView build a new row from the adapter's current data, so
        // each call sees updates such as a deleted post or a changed flag.
        return adapter().getView(position, null, stickyList().getWrappedList());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theListShowsTheTopicsPostsDropsADeletedOneAndATapOpensItsAuthor() throws Exception {
        // Going offline before opening shows that the list comes from the local database.
        offline();
        openList();
        // Row 0 is so-2 (newest), and row 1 is so-1 by Ben Carter.
        assertEquals("Great morning", text(row(0), R.id.multiTextRow2));
        assertEquals("Ben Carter", text(row(1), R.id.multiTextRow1));

        // The delete event carries row 0's item id, and the list drops to one post.
        QMEventBus.getInstance().post(new QMSpeakOutDeleteEvent(adapter().getItemId(0)));
        idleUntil(() -> adapter().getCount() == 1);
        // After the delete, position 0 is so-1, so the tap opens Ben Carter's details in the same
        // activity.
        stickyList().getWrappedList().performItemClick(null, 0, adapter().getItemId(0));
        idleUntil(() -> activity.findViewById(R.id.attendeeNameTextView) != null);
        assertEquals("Ben Carter", text(activity.findViewById(android.R.id.content), R.id.attendeeNameTextView));

        // From a context that is no screen, the tap opens the author's details on a screen.
        QMStandardListFragmentActivity details = start(component.getListFragmentInterface().getOnListItemClickedIntent(app, 0, 1, null));
        idleUntil(() -> details.findViewById(R.id.attendeeNameTextView) != null);
        assertEquals("Ben Carter", text(details.findViewById(android.R.id.content), R.id.attendeeNameTextView));
    }

    @Test
    public void aRowsFlagReportsThePostWhichTheListThenShowsFlaggedOrToastsTheFailure() throws Exception {
        openList();
        // Flagging row 1 (so-1) posts a FlaggedContent row and switches its icon to the selected
        // flag.
        row(1).findViewById(R.id.flagButton).performClick();
        idleUntil(() -> drawable(row(1), R.id.flagButton) == R.drawable.icon_flag_selected);
        assertEquals("so-1", rule.server.table("FlaggedContent").getJSONObject(0).getString("objectId"));

        rule.server.stop();
        // With the server stopped, flagging so-2 fails. The failure toast shows and the icon stays
        // unselected.
        row(0).findViewById(R.id.flagButton).performClick();
        idleUntil(() -> app.getString(R.string.ALERT_FLAG_CONTENT_FAILED).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.icon_flag, drawable(row(0), R.id.flagButton));
        rule.server.start();
    }

    @Test
    public void aTopicRowOfTheDeprecatedAdapterOpensThatTopicsPosts() throws Exception {
        // An empty filter gives the adapter every topic.
        TopicWidgetCursorAdapter topics = new TopicWidgetCursorAdapter(activity, component.getSpeakOutTopicDAO().getSpeakOutTopicListFilter(""),
                rule.event(), rule.event().getStyleSheet(), component.getSpeakOutTopicDAO());
        // Position 1 is the keynote topic, the second in DATA.
        View row = topics.getView(1, null, new FrameLayout(activity));
        assertEquals("Keynote questions", text(row, R.id.multiTextRow1));

        // The tap replaces the current fragment with the posts recycler for that topic, which
        // holds only so-3.
        row.performClick();
        idleUntil(() -> activity.getCurrentFragmentContent(QMSpeakOutsRecyclerViewFragment.class) != null && list(activity).getChildCount() == 1);
        assertEquals(Arrays.asList("Slides please?"), texts(list(activity), R.id.multiTextRow2));
    }
}
