/*
 * Robolectric tests of the launcher screen, run against an event server that the rule starts with
 * empty data "{}". Each launch builds the activity through setup and runs the main looper until
 * the list has an adapter, which marks the event's data as arrived. Items and started screens are
 * read only after that. The second test relies on sign-in state kept in preferences across
 * launches within one test.
 */
package com.dralatix.quickstart;

import android.content.Intent;
import android.widget.ListView;

import com.dralatix.conference.logon.view.fingerprint.FingerprintDetailsFragmentActivity;

import com.dralatix.testing.EventServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QMLauncherActivityTest {

    /**
     * The rule creates a new server before each test, so no server state carries from one test to
     * the next.
     */
    @Rule
    public EventServerRule rule = new EventServerRule("{}");

    @Test
    public void launcherListsTheComponentsOnceTheEventDataHasArrived() throws Exception {
        QMLauncherActivity activity = Robolectric.buildActivity(QMLauncherActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(com.powervote.smc2017.R.id.launcherList);

        EventServerRule.idleUntil(() -> list.getAdapter() != null);

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are the component titles, read in list order, so the assertion also checks
            // their order.
            shown.add((String) list.getAdapter().getItem(i));
        }
        assertEquals(Arrays.asList("What's On Now", "Videos", "Fingerprint sign-in", "Attendees", "Speak Outs", "Gallery", "Activity Feed"), shown);
    }

    @Test
    public void fingerprintScreenOpensOnceForASignedInUserWhoHasNotAnswered() throws Exception {
        // With nobody signed in, the launcher starts no other screen.
        assertNull(startLauncher());

        rule.signIn("att-1", "token-anna");
        Intent offer = startLauncher();
        assertEquals(FingerprintDetailsFragmentActivity.class.getName(), offer.getComponent().getClassName());
        FingerprintDetailsFragmentActivity screen = Robolectric.buildActivity(FingerprintDetailsFragmentActivity.class, offer).setup().get();
        // Declining is the answer that stops the offer for this user on later launches.
        screen.findViewById(com.powervote.smc2017.R.id.fingerprintDeclineButton).performClick();
        assertNull(startLauncher());

        // This overwrites the stored attendee and token, and the earlier decline does not cover
        // this user, so the same screen is offered again.
        rule.signIn("att-2", "token-ben");
        assertEquals(offer.getComponent(), startLauncher().getComponent());
    }

    /**
     * Starts the launcher, waits for its list and returns the screen it opened on top, if any.
     */
    private static Intent startLauncher() throws Exception {
        QMLauncherActivity activity = Robolectric.buildActivity(QMLauncherActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(com.powervote.smc2017.R.id.launcherList);
        EventServerRule.idleUntil(() -> list.getAdapter() != null);
        // This is null when the launcher started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }
}
