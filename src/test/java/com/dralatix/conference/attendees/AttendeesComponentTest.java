/*
 * Checks the attendees list and its detail view for a signed-in user. The event data is written
 * straight into the event's local database before the component's main intent is built, so the
 * list shows DATA without opening the launcher. The test reads each row's text, taps the first row
 * and waits for the details to appear.
 */
package com.dralatix.conference.attendees;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.testing.EventServerRule;
import com.powervote.smc2017.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AttendeesComponentTest {

    /**
     * Three attendees. The one with publish 0 must not appear in the list.
     */
    private static final String DATA = "{\"Users\": [{\"token\": \"tok-maria\", \"attendeeId\": \"a-maria\"}],"
            + " \"Attendees\": ["
            + "{\"attendeeId\": \"a-zoe\", \"firstName\": \"Zoe\", \"lastName\": \"Kim\", \"title\": \"Keynote speaker\","
            + " \"company\": \"Initech\", \"biography\": \"Zoe opens the conference.\", \"publish\": 1},"
            + "{\"attendeeId\": \"a-maria\", \"firstName\": \"Maria\", \"lastName\": \"Lopez\", \"publish\": 1},"
            + "{\"attendeeId\": \"a-hidden\", \"firstName\": \"Hidden\", \"lastName\": \"Person\", \"publish\": 0}]}";

    @Rule
    public EventServerRule rule = new EventServerRule(DATA);

    @Test
    public void aTapOnAPublishedAttendeeShowsTheirDetailsWithTheSocialWidget() throws Exception {
        rule.signIn("a-maria", "tok-maria");
        // Writes the same JSON that the server rule holds straight into the local database, so the
        // list has rows as soon as it is first shown.
        rule.event().getDatabaseManager().writeEventData(new JSONObject(DATA));
        QMAttendeesComponent attendees = (QMAttendeesComponent) rule.event().getQMComponentsByKey().get(QMAttendeesComponent.getComponentKey());
        ActivityController<QMStandardListFragmentActivity> controller = Robolectric.buildActivity(QMStandardListFragmentActivity.class,
                attendees.getMainViewIntent(RuntimeEnvironment.getApplication())).setup();
        QMStandardListFragmentActivity activity = controller.get();
        ListView list = (ListView) activity.findViewById(R.id.simpleListView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // getView is called with no recycled view, so each row is built fresh; the cast
            // assumes each row is a bare TextView.
            names.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        // Only the two published attendees appear; Hidden Person is left out.
        assertEquals(Arrays.asList("Zoe Kim", "Maria Lopez"), names);

        // Clicking position 0 opens Zoe Kim's details. They appear asynchronously, hence the wait
        // on the name view.
        list.performItemClick(null, 0, list.getItemIdAtPosition(0));
        EventServerRule.idleUntil(() -> activity.findViewById(R.id.attendeeNameTextView) != null);

        assertEquals("Zoe Kim", ((TextView) activity.findViewById(R.id.attendeeNameTextView)).getText().toString());
        // Title and company are joined with a comma and a space.
        assertEquals("Keynote speaker, Initech", ((TextView) activity.findViewById(R.id.attendeePositionTextView)).getText().toString());
        assertEquals("Zoe opens the conference.", ((TextView) activity.findViewById(R.id.attendeeBiographyTextView)).getText().toString());
        assertNotNull(activity.findViewById(R.id.likeButton));
        assertTrue(activity.findViewById(R.id.commentsLayout).getVisibility() == View.VISIBLE);
        controller.pause();
    }
}
