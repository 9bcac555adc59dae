/*
 * Drives the Videos list opened from the launcher against a server seeded with three videos,
 * checking titles, what a tap starts, the analytics reports and the empty placeholder. openVideos
 * waits only until the sticky list has an adapter, and rows are then built through the adapter's
 * getView. A direct media link starts VideoPlayActivity with the link in VIDEOS_URI. A YouTube
 * link starts an ACTION_VIEW intent, and the player gets it when nothing resolves that intent. The
 * second test empties the local table and refreshes to reach the placeholder.
 */
package com.dralatix.conference.videos;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.dralatix.common.QMBundleKeys;
import com.dralatix.common.VideoPlayActivity;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.testing.EventServerRule;
import com.powervote.smc2017.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QMVideosComponentTest {

    @Rule
    public EventServerRule rule = new EventServerRule("{\"Videos\": ["
            + "{\"objectId\": \"vid-1\", \"title\": \"Keynote\", \"androidUrl\": \"media.example.org/keynote.mp4\"},"
            + "{\"objectId\": \"vid-2\", \"title\": \"Panel\", \"androidUrl\": \"https://m.youtube.com/watch?v=x\"},"
            + "{\"objectId\": \"vid-3\", \"title\": \"Closing\", \"androidUrl\": \"https://media.example.org/closing.mp4\"}]}");

    private QMStandardListFragmentActivity openVideos() throws Exception {
        Intent intent = rule.openFromLauncher("Videos");
        QMStandardListFragmentActivity activity = Robolectric.buildActivity(QMStandardListFragmentActivity.class, intent).setup().get();
        final StickyListHeadersListView list = (StickyListHeadersListView) activity.findViewById(R.id.stickyList);
        // The wait ends once the adapter is set; the titles are then read through it.
        EventServerRule.idleUntil(() -> list.getAdapter() != null);
        return activity;
    }

    private static String title(StickyListHeadersListView list, int position) {
        View row = list.getAdapter().getView(position, null, list.getWrappedList());
        return ((TextView) row.findViewById(R.id.multiTextRow1)).getText().toString();
    }

    @Test
    public void videosListsTheTitlesAndATapPlaysOrBrowsesAndIsReported() throws Exception {
        QMStandardListFragmentActivity activity = openVideos();
        StickyListHeadersListView list = (StickyListHeadersListView) activity.findViewById(R.id.stickyList);
        assertEquals(Arrays.asList("Keynote", "Panel", "Closing"), Arrays.asList(title(list, 0), title(list, 1), title(list, 2)));

        list.getWrappedList().performItemClick(null, 0, 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://media.example.org/keynote.mp4", play.getStringExtra(QMBundleKeys.VIDEOS_URI));
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        // The player passes the same URI on to its VideoView.
        assertEquals("http://media.example.org/keynote.mp4",
                shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());

        list.getWrappedList().performItemClick(null, 1, 1);
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        // The browse intent carries the link parsed as a Uri.
        assertEquals(Uri.parse("https://m.youtube.com/watch?v=x"), browse.getData());

        // Each tap so far adds one analytics report made of "Videos details:primary" and the
        // video's object id.
        assertEquals(Arrays.asList("Videos details:primary vid-1", "Videos details:primary vid-2"),
                rule.event().getQMAnalyticsHelper().getReports());

        // With no browser on the device, the player gets the link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list.getWrappedList().performItemClick(null, 1, 1);
        // With activity checks on, the same tap on the YouTube link starts the player with that
        // link instead.
        assertEquals("https://m.youtube.com/watch?v=x", shadowOf(activity).getNextStartedActivity().getStringExtra(QMBundleKeys.VIDEOS_URI));
    }

    @Test
    public void aSchemeKeepsItsLinkAndNoVideosShowThePlaceholder() throws Exception {
        QMStandardListFragmentActivity activity = openVideos();
        StickyListHeadersListView list = (StickyListHeadersListView) activity.findViewById(R.id.stickyList);
        list.getWrappedList().performItemClick(null, 2, 2);
        // A link that already has a scheme reaches the player unchanged.
        assertEquals("https://media.example.org/closing.mp4",
                shadowOf(activity).getNextStartedActivity().getStringExtra(QMBundleKeys.VIDEOS_URI));

        // Deleting every local Videos row and refreshing the first fragment leaves the list empty,
        // so the placeholder must appear.
        rule.event().getDatabaseManager().getWritableDatabase().delete("Videos", null, null);
        ((com.dralatix.qmactivity.QMFragment) activity.getSupportFragmentManager().getFragments().get(0)).refresh();
        EventServerRule.idleUntil(() -> activity.findViewById(R.id.emptyDetailsView).getVisibility() == View.VISIBLE);
        // The placeholder title names the component, "No Videos yet".
        assertEquals("No Videos yet", ((TextView) activity.findViewById(R.id.title_textView)).getText().toString());
    }
}
