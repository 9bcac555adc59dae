/*
 * Robolectric test of the fingerprint sign-in prompt. It signs in through the event server rule
 * and opens the prompt through the logon component's main-view intent. It then checks that the
 * prompt shows no up arrow and ignores the back button. Only the enable or decline button closes
 * it, storing "true" or "false" under a preference key built for the signed-in attendee.
 */
package com.dralatix.conference.logon.view.fingerprint;

import android.support.v7.app.ActionBar;
import android.widget.TextView;

import com.dralatix.conference.logon.QMLogonComponent;
import com.dralatix.testing.EventServerRule;
import com.dralatix.utility.QMSPManagerImpl;
import com.powervote.smc2017.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FingerprintDetailsFragmentActivityTest {

    @Rule
    public EventServerRule rule = new EventServerRule("{}");

    @Test
    public void eachAnswerIsStoredForTheUserAndIsTheOnlyWayOut() {
        rule.signIn("att-1", "token-anna");

        FingerprintDetailsFragmentActivity screen = openScreen();
        assertEquals("Sign in with your fingerprint next time instead of your password?",
                ((TextView) screen.findViewById(R.id.fingerprintMessage)).getText().toString());
        // Masking the display options with DISPLAY_HOME_AS_UP gives zero only when the up arrow is
        // off, so the action bar offers no way back.
        assertEquals(0, screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        screen.onBackPressed();
        // Back leaves the screen open, so the two buttons are the only exits.
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.fingerprintEnableButton).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("true", storedAnswer());

        // A second screen is built so that declining overwrites the "true" stored by the first
        // answer.
        screen = openScreen();
        screen.findViewById(R.id.fingerprintDeclineButton).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("false", storedAnswer());
    }

    private FingerprintDetailsFragmentActivity openScreen() {
        // The component is found by its key in the event's component map, and its main-view intent
        // opens this screen.
        QMLogonComponent logon = (QMLogonComponent) rule.event().getQMComponentsByKey().get(QMLogonComponent.getComponentKey());
        return Robolectric.buildActivity(FingerprintDetailsFragmentActivity.class,
                logon.getMainViewIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private static String storedAnswer() {
        // The key is FINGERPRINT_LOGON_KEY with the attendee id appended, matching the "att-1"
        // passed to signIn; a missing answer reads as null.
        return new QMSPManagerImpl(RuntimeEnvironment.getApplication()).getString(QMLogonComponent.FINGERPRINT_LOGON_KEY + "att-1", null);
    }
}
