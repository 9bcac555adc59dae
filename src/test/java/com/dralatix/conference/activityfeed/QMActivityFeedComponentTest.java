/*
 * Drives the activity feed screen against the event server rule, whose data holds one speak-out by
 * another attendee and one photo that already has one like. openFeed signs in, opens the feed from
 * the launcher and waits until the expected cards are laid out and the first card's like count has
 * arrived. The tests then click on cards, write posts through post() and return with backOnFeed,
 * which replays the feed's lifecycle so it fetches again. Assertions read both the cards and the
 * rule's server tables; rows a test creates follow any seeded rows, so they are read at index 1,
 * or at index 0 in a table with no seeded rows.
 */
package com.dralatix.conference.activityfeed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatix.conference.gallery.QMGalleryComponentTest;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.testing.EventServerRule;
import com.powervote.smc2017.R;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import static com.dralatix.testing.EventServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QMActivityFeedComponentTest {

    /**
     * The photo's createdAt is later than the speak-out's, which puts it first in the feed. The
     * single seeded like is on the photo and comes from a2, not from the signed-in user a1.
     */
    @Rule
    public EventServerRule rule = new EventServerRule("{\"Users\": [{\"token\": \"tok-a1\", \"attendeeId\": \"a1\"}],"
            + " \"SpeakOutTopics\": [{\"speakoutTopicId\": \"Generalposts\", \"title\": \"General\"}],"
            + " \"SpeakOuts\": [{\"speakoutId\": \"so-1\", \"topicId\": \"Generalposts\", \"attendeeId\": \"a2\","
            + " \"content\": \"Coffee upstairs\", \"createdAt\": \"2017-05-04 09:00:00\"}],"
            + " \"Photos\": [{\"photoId\": \"p-1\", \"caption\": \"Stage\", \"createdAt\": \"2017-05-04 10:00:00\","
            + " \"image\": \"" + QMGalleryComponentTest.PNG + "\"}],"
            + " \"SocialLikes\": [{\"component\": \"Gallery\", \"objectId\": \"p-1\", \"attendeeId\": \"a2\"}]}");
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by openFeed. post and backOnFeed use it, so they must be called after openFeed.
     */
    private ActivityController<QMStandardListFragmentActivity> feed;

    private RecyclerView openFeed(final int cards) throws Exception {
        rule.signIn("a1", "tok-a1");
        feed = Robolectric.buildActivity(QMStandardListFragmentActivity.class, rule.openFromLauncher("Activity Feed")).setup();
        final RecyclerView list = waitForCards(cards);
        // The counts come with the statuses that the feed fetches as it starts.
        idleUntil(() -> text(list.getChildAt(0), R.id.likeLabel).equals("1"));
        return list;
    }

    private RecyclerView waitForCards(final int cards) throws Exception {
        final RecyclerView list = (RecyclerView) feed.get().findViewById(R.id.recyclerView);
        // Waiting for child views as well as the item count ensures that getChildAt(0) exists for
        // the callers; the count alone can match before the RecyclerView has laid out any cards.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == cards && list.getChildCount() > 0);
        return list;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /**
     * Opens the post screen from the feed's menu and types text into it.
     */
    private QMStandardListFragmentActivity post(String text) {
        // Clicking the menu item only records the start intent, so the post screen is built by
        // hand from that intent.
        shadowOf(feed.get()).clickMenuItem(R.id.new_post);
        QMStandardListFragmentActivity post = Robolectric.buildActivity(QMStandardListFragmentActivity.class,
                shadowOf(feed.get()).getNextStartedActivity()).setup().get();
        ((EditText) post.findViewById(R.id.content)).setText(text);
        return post;
    }

    /**
     * Back on the feed, which fetches again.
     */
    private RecyclerView backOnFeed(int cards) throws Exception {
        // Replays leaving and returning to the feed. The feed fetches again on the way back, and
        // that is how a new card appears.
        feed.pause().stop().restart().start().resume();
        return waitForCards(cards);
    }

    @Test
    public void theFeedShowsPhotosAndSpeakOutsNewestFirstWithTheirCounts() throws Exception {
        RecyclerView list = openFeed(2);
        assertEquals("Stage", text(list.getChildAt(0), R.id.multiTextRow1));
        assertEquals("1", text(list.getChildAt(0), R.id.likeLabel));
        // Only the speak-out card offers flagging; the photo card's flag button is GONE.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.flagButton).getVisibility());
        assertEquals("Coffee upstairs", text(list.getChildAt(1), R.id.multiTextRow2));
        assertEquals(R.drawable.icon_flag, shadowOf(((ImageView) list.getChildAt(1).findViewById(R.id.flagButton)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aCardLikesReportsAndOpensItsCommentScreen() throws Exception {
        final RecyclerView list = openFeed(2);
        // Card 1 is the speak-out, which starts with no likes, so its label reaching 1 shows the
        // like was stored. The server row lands at index 1, after the seeded photo like.
        list.getChildAt(1).findViewById(R.id.likeButton).performClick();
        idleUntil(() -> text(list.getChildAt(1), R.id.likeLabel).equals("1"));
        assertEquals("so-1", rule.server.table("SocialLikes").getJSONObject(1).getString("objectId"));

        // The flag is confirmed first by the drawable switching to the selected icon, then by the
        // first row of FlaggedContent, a table with no seeded rows.
        list.getChildAt(1).findViewById(R.id.flagButton).performClick();
        idleUntil(() -> shadowOf(((ImageView) list.getChildAt(1).findViewById(R.id.flagButton)).getDrawable())
                .getCreatedFromResId() == R.drawable.icon_flag_selected);
        assertEquals("so-1", rule.server.table("FlaggedContent").getJSONObject(0).getString("objectId"));

        // Commenting does not contact the server. It only starts the comment screen, whose intent
        // names the photo and its component.
        list.getChildAt(0).findViewById(R.id.commentButton).performClick();
        Intent comment = shadowOf(feed.get()).getNextStartedActivity();
        assertEquals("p-1", comment.getStringExtra("objectId"));
        assertEquals("Gallery", comment.getStringExtra("targetComponent"));
    }

    @Test
    public void aTextPostBecomesASpeakOutCard() throws Exception {
        openFeed(2);
        // The surrounding spaces check that the post is trimmed before it is stored and shown.
        QMStandardListFragmentActivity post = post("  Lunch is served  ");
        shadowOf(post).clickMenuItem(R.id.send);
        // Sending a text post finishes the post screen at once, before the feed fetches again.
        assertEquals(true, post.isFinishing());

        // The feed now has three cards, and the new speak-out is the newest, so it comes first.
        RecyclerView list = backOnFeed(3);
        assertEquals("Lunch is served", text(list.getChildAt(0), R.id.multiTextRow2));
        JSONArray posts = rule.server.table("SpeakOuts");
        // A new text post is stored under the Generalposts topic with the signed-in attendee as
        // author.
        assertEquals("Generalposts", posts.getJSONObject(1).getString("topicId"));
        assertEquals("a1", posts.getJSONObject(1).getString("attendeeId"));
    }

    @Test
    public void aPhotoPostUploadsThePhotoWithTheTextAsItsCaption() throws Exception {
        openFeed(2);
        QMStandardListFragmentActivity post = post("Our table");
        File image = folder.newFile("table.png");
        // The picked file holds the 4x2 PNG shared with the gallery tests.
        Files.write(image.toPath(), Base64.decode(QMGalleryComponentTest.PNG, Base64.DEFAULT));
        post.findViewById(R.id.postPhotoButton).performClick();
        // Answers the picker that the photo button started with the file's URI, as a gallery app
        // would.
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        // The image is rotated before sending so that the turned-image upload path runs; only the
        // caption is checked afterwards.
        post.findViewById(R.id.rotateRightButton).performClick();
        shadowOf(post).clickMenuItem(R.id.send);
        // Unlike a text post, a photo post finishes the screen only after its upload completes, so
        // the test idles until then.
        idleUntil(post::isFinishing);

        RecyclerView list = backOnFeed(3);
        // The photo card shows the caption on its first text row, where the speak-out card uses
        // its second.
        assertEquals("Our table", text(list.getChildAt(0), R.id.multiTextRow1));
        assertEquals("Our table", rule.server.table("Photos").getJSONObject(1).getString("caption"));
    }
}
