package com.dralatix.testing;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.dralatix.conference.core.user.QMUserManager;
import com.dralatix.quickstart.QMApplication;
import com.dralatix.quickstart.QMLauncherActivity;
import com.dralatix.quickstart.configuration.QMComponent;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.utility.QMSPManagerImpl;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import eventserver.EventServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the event server stand-in with the given data for one test and points the app at it.
 */
public class EventServerRule extends ExternalResource {

    private final String mData;
    public EventServer server;

    public EventServerRule(String data) {
        mData = data;
    }

    @Override
    protected void before() throws Throwable {
        server = new EventServer(mData);
        event().setRPCBaseUrl(server.start());
    }

    @Override
    protected void after() {
        server.stop();
        // The bus outlives the app of one test: its components let go of it.
        for (QMComponent component : event().getQMComponentsByKey().values()) {
            component.tearDown();
        }
    }

    public QMQuickEvent event() {
        return QMApplication.getQMQuickEvent(RuntimeEnvironment.getApplication());
    }

    /**
     * Stores the attendee id and token as a signed-in device holds them.
     */
    public void signIn(String attendeeId, String token) {
        QMSPManagerImpl preferences = new QMSPManagerImpl(RuntimeEnvironment.getApplication());
        preferences.putString(QMUserManager.USER_ATTENDEE_ID_KEY, attendeeId);
        preferences.putString(QMUserManager.USER_AUTHENTICATION_TOKEN_KEY, token);
    }

    /**
     * Starts the app's launcher, waits for the event's data and taps the component with this
     * title; returns the intent the tap started.
     */
    public Intent openFromLauncher(String title) throws Exception {
        QMLauncherActivity launcher = Robolectric.buildActivity(QMLauncherActivity.class).setup().get();
        final ListView list = (ListView) launcher.findViewById(com.powervote.smc2017.R.id.launcherList);
        idleUntil(() -> list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(list.getAdapter().getItem(i))) {
                shadowOf(launcher).clearNextStartedActivities();
                list.performItemClick(null, i, i);
                return shadowOf(launcher).getNextStartedActivity();
            }
        }
        throw new AssertionError("The launcher lists no " + title);
    }

    /**
     * Runs the main looper until condition holds, failing after ten seconds.
     */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
        }
        fail("Condition not reached in time");
    }
}
