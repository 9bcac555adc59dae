/*
 * Builds four timed sessions around the current time and opens the What's On Now screen through
 * the rule's launcher entry, waiting until its sticky list has an adapter. The first test checks
 * that only the running and the soon-starting sessions appear, and in what order, with a "start -
 * end · location" second line, and that tapping a row opens its details. The second test deletes
 * those two sessions from the server table before opening, so the placeholder must show. Every
 * time is an offset in minutes from one shared NOW, so the expected strings and the served data
 * agree.
 */
package com.dralatix.conference.whatsonnow;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dralatix.conference.whatsonnow.view.QMEventDetailsFragment;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.testing.EventServerRule;
import com.powervote.smc2017.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QMWhatsOnNowComponentTest {

    /**
     * Captured once when the class loads, so every at() call in the data and in the assertions
     * works from the same instant. The offsets are tens of minutes, which leaves room for the
     * seconds the test itself takes.
     */
    private static final long NOW = System.currentTimeMillis();

    /**
     * The local time minutes from now, as the event's data gives it.
     */
    private static String at(int minutes) {
        // The 60000L literal makes the product a long, so large offsets cannot overflow int; for
        // example, -120 gives NOW minus 7,200,000 ms. The fixed pattern puts "HH:mm" at index 11,
        // which is what substring(11) picks out in the assertions, and Locale.US keeps the digits
        // plain.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(NOW + minutes * 60000L));
    }

    private static String event(String title, int start, int end) {
        // Builds one event as JSON text by concatenation, so the title goes in unescaped. Every
        // event shares the location "Hall A" that the row text assertion expects.
        return "{\"title\": \"" + title + "\", \"location\": \"Hall A\", \"startTime\": \"" + at(start)
                + "\", \"endTime\": \"" + at(end) + "\"}";
    }

    /**
     * Table order is Ended (index 0), Later (1), Soon (2), Running (3), and the second test's
     * remove calls depend on these indices. Of these, only Running (started 30 minutes ago, ends
     * in 30) and Soon (starts in 10) should count as on now.
     */
    @Rule
    public EventServerRule rule = new EventServerRule("{\"Events\": ["
            + event("Ended", -120, -60) + "," + event("Later", 60, 120) + ","
            + event("Soon", 10, 70) + "," + event("Running", -30, 30) + "]}");

    private StickyListHeadersListView list;

    private QMStandardListFragmentActivity openWhatsOnNow() throws Exception {
        Intent intent = rule.openFromLauncher("What's On Now");
        QMStandardListFragmentActivity activity = Robolectric.buildActivity(QMStandardListFragmentActivity.class, intent).setup().get();
        list = (StickyListHeadersListView) activity.findViewById(R.id.stickyList);
        // The adapter arrives only after the asynchronous load, so row counts are read only once
        // it is set.
        EventServerRule.idleUntil(() -> list.getAdapter() != null);
        return activity;
    }

    private String row(int position, int textId) {
        // Asks the adapter for a fresh view at the position, with the wrapped ListView as parent,
        // so rows can be checked whether or not they are laid out.
        View row = list.getAdapter().getView(position, null, list.getWrappedList());
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    @Test
    public void whatsOnNowListsRunningAndImminentSessionsAndATapShowsTheDetails() throws Exception {
        QMStandardListFragmentActivity activity = openWhatsOnNow();
        assertEquals(2, list.getAdapter().getCount());
        // The data lists Soon before Running, yet the screen is expected to put Running first.
        assertEquals(Arrays.asList("Running", "Soon"), Arrays.asList(row(0, R.id.multiTextRow1), row(1, R.id.multiTextRow1)));
        assertEquals(at(-30).substring(11) + " - " + at(30).substring(11) + " · Hall A", row(0, R.id.multiTextRow2));

        // Clicks position 1 on the inner ListView, which the assertion below expects to be "Soon".
        list.getWrappedList().performItemClick(null, 1, list.getAdapter().getItemId(1));
        QMEventDetailsFragment details = activity.getCurrentFragmentContent(QMEventDetailsFragment.class);
        assertEquals("Soon", ((TextView) details.getView().findViewById(R.id.multiTextRow1)).getText().toString());
    }

    @Test
    public void withNothingOnNowThePlaceholderShows() throws Exception {
        // Index 3 (Running) is removed before index 2 (Soon) so the first removal cannot shift the
        // second. Only Ended and Later remain, and neither is on now.
        rule.server.table("Events").remove(3);
        rule.server.table("Events").remove(2);
        QMStandardListFragmentActivity activity = openWhatsOnNow();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyDetailsView).getVisibility());
        assertEquals("Nothing on now", ((TextView) activity.findViewById(R.id.title_textView)).getText().toString());
        assertEquals("Nothing is happening right now.", ((TextView) activity.findViewById(R.id.subtitle_textView)).getText().toString());
    }
}
