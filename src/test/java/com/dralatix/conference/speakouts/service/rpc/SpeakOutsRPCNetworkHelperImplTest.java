/*
 * Tests reportPost of the speak-outs RPC helper against the rule's fake server, whose Users table
 * knows only the token "token-anna" for att-1. Each test builds a helper from the rule's event and
 * network manager. The callback's id and error are captured in atomic references, and a one-count
 * latch lets the test wait for the call. The cases cover a successful report, a stopped server,
 * and a token the server does not know.
 */
package com.dralatix.conference.speakouts.service.rpc;

import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.testing.EventServerRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SpeakOutsRPCNetworkHelperImplTest {

    @Rule
    public EventServerRule rule = new EventServerRule(
            "{\"Users\": [{\"token\": \"token-anna\", \"attendeeId\": \"att-1\"}]}");

    private final AtomicReference<String> reportedId = new AtomicReference<>();
    private final AtomicReference<Exception> reportedError = new AtomicReference<>();
    /**
     * The latch opens on the first done call; await returning false means the callback never came
     * within the wait.
     */
    private final CountDownLatch called = new CountDownLatch(1);

    private void reportPost(String speakOutId) {
        QMQuickEvent event = rule.event();
        new SpeakOutsRPCNetworkHelperImpl(event, RuntimeEnvironment.getApplication(), event.getNetworkManager())
                .reportPost(speakOutId, new QMCallback<String>() {
                    @Override
                    public void done(String id, Exception e) {
                        reportedId.set(id);
                        reportedError.set(e);
                        called.countDown();
                    }
                });
    }

    @Test
    public void reportPostFlagsThePostOnTheServerAndHidesTheToken() throws Exception {
        // Clearing the log first means the token check below sees only this test's messages.
        ShadowLog.clear();
        rule.signIn("att-1", "token-anna");
        reportPost("so-7");

        assertTrue(called.await(10, TimeUnit.SECONDS));
        assertEquals("so-7", reportedId.get());
        assertNull(reportedError.get());
        JSONObject flag = rule.server.table("FlaggedContent").getJSONObject(0);
        assertEquals("att-1", flag.getString("attendeeId"));
        assertEquals("SpeakOuts", flag.getString("type"));
        assertEquals("so-7", flag.getString("objectId"));
        // The report is sent with an empty reason.
        assertEquals("", flag.getString("reason"));
        // No log message may contain the sign-in token.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("token-anna"));
        }
    }

    @Test
    public void reportPostHandsAnUnreachableServerToTheCaller() throws Exception {
        rule.signIn("att-1", "token-anna");
        rule.server.stop();
        reportPost("so-7");

        // The wait is longer than for the successful report, and the callback must still receive
        // the post id together with an error.
        assertTrue(called.await(20, TimeUnit.SECONDS));
        assertEquals("so-7", reportedId.get());
        assertNotNull(reportedError.get());
        rule.server.start();
    }

    @Test
    public void reportPostWithAnUnknownTokenSignsOutAndTellsTheCallerNothing() throws Exception {
        // The server knows no user with this token.
        rule.signIn("att-1", "stolen-token");
        reportPost("so-7");

        // Waits until the rejected token has made the user manager drop the token.
        EventServerRule.idleUntil(() -> rule.event().getQMUserManager().getUserAuthenticationToken() == null);
        // The callback is not called within half a second, and nothing is written to
        // FlaggedContent.
        assertFalse(called.await(500, TimeUnit.MILLISECONDS));
        assertNull(rule.event().getQMUserManager().getUserAttendeeId());
        assertEquals(0, rule.server.table("FlaggedContent").length());
    }
}
