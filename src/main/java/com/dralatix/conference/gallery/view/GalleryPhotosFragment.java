/*
 * Adds an always-visible upload item to the thumbnails screen, and choosing it starts a content
 * picker for any image type. A successful pick replaces the activity's fragment content with
 * PhotoUploadFragment, passing the picked URI as a string under PHOTO_IMAGE_PATH in a bundle the
 * component prepares.
 */
package com.dralatix.conference.gallery.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.dralatix.common.QMBundleKeys;
import com.dralatix.conference.gallery.view.upload.PhotoUploadFragment;
import com.dralatix.conference.social.event.QMSocialStatusUpdateEvent;
import com.dralatix.utility.ActivityUtility;
import com.powervote.smc2017.R;
import com.squareup.otto.Subscribe;

/**
 * The gallery's main screen: the thumbnails of all photos, and an upload item that lets the user
 * pick an image and then shows PhotoUploadFragment with it (back returns here).
 */
public class GalleryPhotosFragment extends GalleryThumbnailsFragment {

    /**
     * Request code that onActivityResult checks to recognize the image pick.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    @Override
    protected boolean providesOptionsMenu() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(Menu.NONE, R.id.gallery_upload, Menu.NONE, R.string.gallery_upload).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The parent class still gets to add its own items.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.gallery_upload) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, a missing intent or an intent without a URI leaves the screen as it
        // is.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The component prepares the bundle from no extras, and the URI is then added to it.
            Bundle bundle = qmComponent.prepareBundle((Bundle) null);
            bundle.putString(QMBundleKeys.PHOTO_IMAGE_PATH, data.getData().toString());
            ActivityUtility.setActivityFragmentContent(getActivity(), PhotoUploadFragment.newInstance(bundle), false);
        }
    }

    /**
     * Otto finds only the subscribers a class declares itself.
     */
    @Subscribe
    @Override
    public void onGalleryLikeUpdateEvent(QMSocialStatusUpdateEvent event) {
        super.onGalleryLikeUpdateEvent(event);
    }
}
