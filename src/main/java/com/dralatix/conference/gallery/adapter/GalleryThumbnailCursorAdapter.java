/*
 * Adapts a photo cursor to grid cells: newView inflates a data-binding layout, and bindView,
 * called for each new or reused cell, loads the photo at the cursor's position. It then binds the
 * photo's social status, the component and the style sheet, and sets a downscaled thumbnail and a
 * click listener.
 */
package com.dralatix.conference.gallery.adapter;

import android.content.Context;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import com.dralatix.conference.gallery.QMGalleryComponent;
import com.dralatix.conference.gallery.model.QMGallery;
import com.dralatix.conference.gallery.model.QMPhoto;
import com.dralatix.conference.social.binding.QMGalleryThumbnailSocialStatusBinding;
import com.dralatix.quickstart.configuration.QMQuickEvent;

/**
 * One grid cell per photo of a listing cursor: its thumbnail with a banner of its stored likes and
 * comments. A tap shows the photo's details.
 */
public class GalleryThumbnailCursorAdapter extends CursorAdapter {

    /**
     * Passed to QMPhoto.getBitmap, which doubles the sample size while the longer side still
     * exceeds it: a 1000-pixel side gives 500, then 250, so the image decodes at one quarter.
     */
    private static final int THUMBNAIL_MAX_SIDE = 256;

    private final QMQuickEvent mQuickEvent;
    private final QMGalleryComponent mComponent;

    /**
     * gallery is the one the cursor lists, null for all photos.
     */
    public GalleryThumbnailCursorAdapter(Context context, Cursor cursor, QMQuickEvent quickEvent, QMGalleryComponent component,
                                         QMGallery gallery) {
        super(context, cursor, 0);
        mQuickEvent = quickEvent;
        mComponent = component;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return QMGalleryThumbnailSocialStatusBinding.inflate(LayoutInflater.from(context), parent, false).getRoot();
    }

    @Override
    public void bindView(View view, final Context context, Cursor cursor) {
        final QMPhoto photo = mComponent.getPhotoDAO().init(cursor, cursor.getPosition());
        // This works because newView created the cell through the binding class, which leaves the
        // binding findable from its root view.
        QMGalleryThumbnailSocialStatusBinding binding = DataBindingUtil.getBinding(view);
        binding.setSocialStatus(mComponent.getSocialComponent().getSocialStatus(mComponent.getName(), photo.getObjectId()));
        binding.setGalleryComponent(mComponent);
        binding.setStyleSheet(mQuickEvent.getStyleSheet());
        // The bindings are applied at once, so a reused cell does not briefly show the previous
        // photo's status.
        binding.executePendingBindings();
        binding.thumbnail.setImageBitmap(photo.getBitmap(THUMBNAIL_MAX_SIDE));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mComponent.showDetails(context, photo);
            }
        });
    }
}
