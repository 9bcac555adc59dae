/*
 * Tests the photo upload flow on the gallery screen and two static helpers that it relies on.
 * uploadScreen signs in, opens the gallery, clicks the upload menu item, answers the picker with a
 * file URI and idles so the upload fragment shows its preview. send then fills in the caption,
 * clicks send and confirms the dialog. mController holds the screen that galleryScreen opened, so
 * recreate and the @After pause act on it. The last two tests call GalleryPhotoUploadHelper
 * directly: one checks rotation totals kept in a view's tag, the other checks preview decoding
 * from content URIs, with its retry and its null result.
 */
package com.dralatix.conference.gallery.view.upload;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatix.common.QMBundleKeys;
import com.dralatix.conference.gallery.QMGalleryComponentTest;
import com.dralatix.core.QMContext;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.testing.EventServerRule;
import com.dralatix.utility.ActivityUtility;
import com.powervote.smc2017.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Uploading a photo from the gallery screen, and the rules the upload screen rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadFragmentTest {

    /**
     * The shared 4x2 PNG as raw bytes. Tests write it to a file or serve it from a content URI.
     */
    private static final byte[] PNG = Base64.decode(QMGalleryComponentTest.PNG, Base64.DEFAULT);

    @Rule
    public EventServerRule rule = new EventServerRule(QMGalleryComponentTest.DATA);
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<QMStandardListFragmentActivity> mController;

    @After
    public void pauseScreen() {
        // Null when a test never opened the gallery screen, as in the two helper tests.
        if (mController != null) {
            mController.pause();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity galleryScreen() throws Exception {
        rule.signIn("a-lena", "tok-lena");
        mController = Robolectric.buildActivity(QMStandardListFragmentActivity.class, rule.openFromLauncher("Gallery")).setup();
        return mController.get();
    }

    /**
     * The upload screen, once the user has picked a 4x2 image file of their own on the gallery
     * screen.
     */
    private Activity uploadScreen() throws Exception {
        File image = folder.newFile("mine.png");
        Files.write(image.toPath(), PNG);
        return uploadScreen(image);
    }

    private Activity uploadScreen(File image) throws Exception {
        Activity activity = galleryScreen();
        // The menu item starts a picker for a result; the shadow hands back RESULT_OK with the
        // file's URI, as a picker would.
        shadowOf(activity).clickMenuItem(R.id.gallery_upload);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        // Lets the fragment finish loading the preview before the caller looks at it.
        idle();
        return activity;
    }

    private static void send(Activity activity, String caption) {
        ((TextView) activity.findViewById(R.id.content)).setText(caption);
        shadowOf(activity).clickMenuItem(R.id.send);
        // The idle lets the confirmation dialog appear, and pressing its positive button on the
        // next line is what starts the upload.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aTurnedPhotoWithItsCaptionGoesToTheServerAndIntoTheGrid() throws Exception {
        final Activity activity = uploadScreen();
        // One quarter turn to the right, so the 4x2 image should reach the server as 2x4.
        activity.findViewById(R.id.rotateRightButton).performClick();
        send(activity, " Sunset ");
        // The grid returns with three photos once the upload is done and the fragment has left.
        // The null check covers the time when the upload screen stands in place of the grid.
        EventServerRule.idleUntil(() -> activity.findViewById(R.id.myGrid) != null && ((GridView) activity.findViewById(R.id.myGrid)).getCount() == 3);

        assertEquals("Your photo was uploaded.", ShadowToast.getTextOfLatestToast());
        // After a successful upload, the fragment tagged PhotoUpload is removed.
        assertNull(((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("PhotoUpload"));
        JSONObject photo = rule.server.table("Photos").getJSONObject(2);
        // The spaces around the caption were trimmed before the upload.
        assertEquals("Sunset", photo.getString("caption"));
        byte[] sent = Base64.decode(photo.getString("image"), Base64.DEFAULT);
        Bitmap turned = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        // Decoding the bytes that were sent shows the turn was applied to the pixels and not only
        // to the preview.
        assertEquals("2x4", turned.getWidth() + "x" + turned.getHeight());
    }

    @Test
    public void aServerErrorToastsAndKeepsThePhotoOnScreen() throws Exception {
        final Activity activity = uploadScreen();
        // Switching to a token the server does not know makes the upload fail.
        rule.signIn("a-lena", "tok-unknown");
        send(activity, "Sunset");
        // Waits for any toast, then idles once more so that the fragment's removal has run before
        // it is checked.
        EventServerRule.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        idle();

        assertEquals("Could not reach the server. Please check your connection.", ShadowToast.getTextOfLatestToast());
        assertNull(((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("PhotoUpload"));
        ImageView preview = (ImageView) activity.findViewById(R.id.imageView);
        // After the failure, the preview's bitmap must still be usable, not recycled.
        assertFalse(((BitmapDrawable) preview.getDrawable()).getBitmap().isRecycled());
        // The table still holds only the two seeded photos.
        assertEquals(2, rule.server.table("Photos").length());
    }

    @Test
    public void aStoppedScreenKeepsNoPhotoInItsStateAndShowsItAgainWhenMadeAnew() throws Exception {
        File image = folder.newFile("camera.png");
        // 1600x1200 pixels. The state saved on stop must parcel to less than 1024 x 1024 bytes,
        // and the recreated screen must still show the picture at its full width of 1600.
        ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "png", image);
        uploadScreen(image);
        mController.pause().stop();
        Bundle state = new Bundle();
        mController.saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        assertTrue(parcel.dataSize() < 1024 * 1024);

        // recreate destroys the activity and builds a new one from the saved state.
        mController.recreate();
        idle();
        ImageView preview = (ImageView) mController.get().findViewById(R.id.imageView);
        assertEquals(1600, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void anImageThatCannotBeReadOrIsTooBigToastsAndLeaves() throws Exception {
        // Makes BitmapFactory return null for bytes that are not a real image, instead of a
        // placeholder, so the three bytes below truly fail to decode.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Activity activity = galleryScreen();
        Bundle unreadable = new Bundle();
        // Points at a file that was never created, so opening it fails.
        unreadable.putString(QMBundleKeys.PHOTO_IMAGE_PATH, Uri.fromFile(new File(folder.getRoot(), "gone.png")).toString());
        Bundle undecodable = new Bundle();
        undecodable.putByteArray(QMBundleKeys.PHOTO_IMAGE_BYTES, new byte[]{1, 2, 3});
        // Expected toasts by index: a missing file cannot be loaded, and bytes that do not decode
        // are reported as too big.
        String[] toasts = {"Unable to load photo.", "This photo is too big to upload."};
        Bundle[] arguments = {unreadable, undecodable};
        for (int i = 0; i < 2; i++) {
            // The fragment is put on the gallery screen directly with each argument bundle. After
            // its toast it leaves, and the grid is visible again.
            ActivityUtility.setActivityFragmentContent((FragmentActivity) activity, PhotoUploadFragment.newInstance(arguments[i]), false);
            idle();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.myGrid).getVisibility());
        }
    }

    @Test
    public void turnsAddUpAndAFullTurnIsStoredAsZero() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Each step is added to the total kept in the tag, and a total of exactly 360 or -360 is
        // stored as 0. So 270+90 gives 0, and -90-270 gives 0, while 0+450 stays 450.
        int[] steps = {90, 90, 90, 90, -90, -270, 450};
        int[] totals = {90, 180, 270, 0, -90, 0, 450};
        for (int i = 0; i < steps.length; i++) {
            GalleryPhotoUploadHelper.setRotation(view, steps[i]);
            assertEquals(totals[i], view.getTag());
        }
    }

    @Test
    public void aPreviewIsRetriedSmallerAfterAFailedDecodeAndIsNullWhenNothingDecodes() {
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Activity context = Robolectric.buildActivity(Activity.class).get();
        QMContext qmContext = new QMContext(context);
        // Counts opens of the once URI. The first stream holds one junk byte, and every later one
        // holds the real PNG.
        final int[] opens = {0};
        Uri once = Uri.parse("content://photos/once");
        Uri never = Uri.parse("content://photos/never");
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(once,
                () -> new ByteArrayInputStream(opens[0]++ == 0 ? new byte[]{1} : PNG));
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(never, () -> new ByteArrayInputStream(new byte[]{1}));

        // The first decode fails, so the helper opens the stream again and decodes smaller, giving
        // the 4x2 image at half size, 2x1.
        Bitmap retried = GalleryPhotoUploadHelper.getPreviewBitmap(context, qmContext, once);
        assertEquals("2x1", retried.getWidth() + "x" + retried.getHeight());
        // A URI that never yields an image gives null rather than an exception.
        assertNull(GalleryPhotoUploadHelper.getPreviewBitmap(context, qmContext, never));
        // A WebP file whose EXIF says "turn 90 degrees", with no picture to decode.
        Uri turnedButBroken = Uri.parse("content://photos/turned");
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(turnedButBroken, () -> new ByteArrayInputStream(new byte[]{
                'R', 'I', 'F', 'F', 38, 0, 0, 0, 'W', 'E', 'B', 'P', 'E', 'X', 'I', 'F', 26, 0, 0, 0,
                'I', 'I', 42, 0, 8, 0, 0, 0, 1, 0, 0x12, 0x01, 3, 0, 1, 0, 0, 0, 6, 0, 0, 0, 0, 0, 0, 0}));
        // An orientation read from EXIF does not turn a failed decode into a bitmap; the result is
        // still null.
        assertNull(GalleryPhotoUploadHelper.getPreviewBitmap(context, qmContext, turnedButBroken));
        // A file URI to a path that does not exist also gives null.
        assertNull(GalleryPhotoUploadHelper.getPreviewBitmap(context, qmContext, Uri.fromFile(new File("/no/such/photo.png"))));
    }
}
