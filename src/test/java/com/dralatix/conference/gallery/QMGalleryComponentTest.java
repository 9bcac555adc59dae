/*
 * Exercises the gallery screens for a signed-in user against seeded data. Gallery day1 has two
 * photos and day2 has none, and the first photo has one like and one comment from another
 * attendee. Every test signs in first through the @Before method. gallery() opens a screen,
 * records its controller so that @After can pause it, and returns once the loading spinner is
 * gone. The text helper treats a hidden label as empty, so a count that is not shown compares as
 * the empty string.
 */
package com.dralatix.conference.gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.testing.EventServerRule;
import com.powervote.smc2017.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gallery as a signed-in user sees it: the thumbnails of all photos, a gallery without
 * photos, and a photo's details.
 */
@RunWith(RobolectricTestRunner.class)
public class QMGalleryComponentTest {

    /**
     * Public so that the feed and upload tests reuse it, as image content in their seeded data and
     * as the file a user picks.
     */
    public static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAACCAIAAADwyuo0AAAAEElEQVR4nGM4wcAARwzIHABXmgZBuV9YqwAAAABJRU5ErkJggg==";
    /**
     * Only day1 has photos, so the second gallery opens empty. The like and the comment are both
     * on p-a and come from a-kai, which leaves p-b with no counts.
     */
    public static final String DATA = "{\"Users\": [{\"token\": \"tok-lena\", \"attendeeId\": \"a-lena\"}],"
            + " \"Galleries\": [{\"galleryId\": \"day1\"}, {\"galleryId\": \"day2\"}], \"Photos\": ["
            + "{\"photoId\": \"p-a\", \"galleryId\": \"day1\", \"caption\": \"Doors open\", \"image\": \"" + PNG + "\"},"
            + "{\"photoId\": \"p-b\", \"galleryId\": \"day1\", \"caption\": \"Panel\", \"image\": \"" + PNG + "\"}],"
            + " \"SocialLikes\": [{\"component\": \"Gallery\", \"objectId\": \"p-a\", \"attendeeId\": \"a-kai\"}],"
            + " \"SocialComments\": [{\"component\": \"Gallery\", \"objectId\": \"p-a\", \"attendeeId\": \"a-kai\", \"content\": \"Nice\"}]}";

    @Rule
    public EventServerRule rule = new EventServerRule(DATA);

    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @Before
    public void signIn() {
        rule.signIn("a-lena", "tok-lena");
    }

    @After
    public void pauseScreens() {
        for (ActivityController<?> controller : mControllers) {
            controller.pause();
        }
    }

    /**
     * The gallery from the launcher, once the photos' statuses have arrived.
     */
    private Activity gallery(Intent intent) throws Exception {
        ActivityController<QMStandardListFragmentActivity> controller = Robolectric.buildActivity(QMStandardListFragmentActivity.class,
                intent == null ? rule.openFromLauncher("Gallery") : intent).setup();
        mControllers.add(controller);
        final Activity activity = controller.get();
        // The spinner turns GONE once the photos' statuses have arrived, and the grid's counts
        // depend on them.
        EventServerRule.idleUntil(() -> activity.findViewById(R.id.listLoadingProgressBar).getVisibility() == View.GONE);
        return activity;
    }

    private static String text(View view, int id) {
        // A label that is not VISIBLE reads as an empty string, so a hidden count cannot pass as a
        // number.
        return view.findViewById(id).getVisibility() == View.VISIBLE ? ((TextView) view.findViewById(id)).getText().toString() : "";
    }

    @Test
    public void theGridShowsEachPhotoWithItsLikesAndCommentsAndATapShowsItsDetails() throws Exception {
        Activity activity = gallery(null);
        GridView grid = (GridView) activity.findViewById(R.id.myGrid);
        assertEquals(View.GONE, activity.findViewById(R.id.emptyDetailsView).getVisibility());
        assertEquals(2, grid.getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        View second = grid.getAdapter().getView(1, null, grid);
        // p-a shows one like and one comment, both from the seeded rows.
        assertEquals("1 1", text(first, R.id.likesCountLabel) + " " + text(first, R.id.commentsCountLabel));
        // p-b has neither. Its like status stays in the layout but invisible, while its comment
        // status is removed from the layout.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.likeStatusView).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.commentStatusView).getVisibility());

        first.performClick();
        // The tap's effects are run on the main looper before the caption is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Doors open", text(activity.getWindow().getDecorView(), R.id.photoCaptionTextView));
    }

    @Test
    public void aGalleryWithoutPhotosShowsTheMessageInsteadOfTheGrid() throws Exception {
        Intent main = rule.openFromLauncher("Gallery");
        // Copies the launcher intent but sets ID to 2, which opens the gallery that has no photos.
        Activity activity = gallery(new Intent(main).putExtra("ID", 2L));

        assertEquals(View.GONE, activity.findViewById(R.id.myGrid).getVisibility());
        assertEquals("There are no photos yet.", text(activity.findViewById(R.id.emptyDetailsView), R.id.subtitle_textView));
    }

    @Test
    public void aPhotosDetailsShowItsCountsAndLikeGoesToTheServer() throws Exception {
        final Activity activity = gallery(null);
        QMGalleryComponent component = (QMGalleryComponent) rule.event().getQMComponentsByKey().get(QMGalleryComponent.getComponentKey());
        // The photo that init(1) builds is p-a, as the comment intent below shows by its id and
        // caption.
        component.showDetails(activity, component.getPhotoDAO().init(1));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("1 1", text(activity.getWindow().getDecorView(), R.id.photoLikeLabel) + " "
                + text(activity.getWindow().getDecorView(), R.id.photoCommentLabel));

        activity.findViewById(R.id.photoLikeBtn).performClick();
        // The label goes from the seeded 1 to 2 once the like is stored. The new row follows the
        // seeded one, at index 1.
        EventServerRule.idleUntil(() -> "2".contentEquals(((TextView) activity.findViewById(R.id.photoLikeLabel)).getText()));
        assertEquals("a-lena", rule.server.table("SocialLikes").getJSONObject(1).getString("attendeeId"));

        activity.findViewById(R.id.photoCommentBtn).performClick();
        // The comment button starts the social comment screen with the photo's id as object and
        // its caption as topic.
        Intent comment = shadowOf(activity).getNextStartedActivity();
        assertEquals("p-a", comment.getStringExtra(QMSocialComponent.OBJECT_ID_EXTRA));
        assertEquals("Doors open", comment.getStringExtra(QMSocialComponent.TOPIC_EXTRA));
    }
}
