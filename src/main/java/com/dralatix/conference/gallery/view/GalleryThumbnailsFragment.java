/*
 * Shows a grid of photo thumbnails, either for one gallery or for all photos when no gallery id
 * was passed, and swaps in an empty-state view when the query returns no rows. initUI resolves the
 * gallery and social components, starts the social scheduler and reads the "ID" argument into
 * mGallery. bindContents then queries the photo DAO and hands the cursor to one adapter that is
 * reused across calls. A social status update from the event bus hides the loading bar and
 * refreshes the adapter on the UI thread. onPause and onResume stop and restart the scheduler and
 * carry the grid's saved state across the pause.
 */
package com.dralatix.conference.gallery.view;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.powervote.smc2017.R;
import com.dralatix.conference.gallery.QMGalleryComponent;
import com.dralatix.conference.gallery.adapter.GalleryThumbnailCursorAdapter;
import com.dralatix.conference.gallery.model.QMGallery;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.social.event.QMSocialStatusUpdateEvent;
import com.dralatix.conference.social.service.QMSocialNetworkScheduler;
import com.dralatix.core.tools.bus.QMEventBus;
import com.dralatix.core.tools.log.QL;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.quickstart.localization.L;
import com.dralatix.utility.TextUtility;
import com.squareup.otto.Subscribe;

public class GalleryThumbnailsFragment extends QMFragment {

    private Context mContext;
    private QMGallery mGallery;
    private GridView mGridView;
    protected View mEmptyDetailsView;
    private QMGalleryComponent mQPGalleryComponent;
    /**
     * Cursor currently behind the adapter. It is replaced on each bindContents and closed in
     * onDestroy; it stays null if bindContents never ran.
     */
    private Cursor mCursor;
    private QMSocialComponent qmSocialComponent;
    private QMSocialNetworkScheduler qmSocialNetworkScheduler;

    /**
     * Grid state captured in onPause and reapplied in onResume. It is null until the first pause,
     * so the first resume restores nothing.
     */
    private Parcelable mState;

    GalleryThumbnailCursorAdapter qmGalleryThumbnailCursorAdapter;

    /**
     * The bundle may carry a long under "ID". Without it the fragment lists photos from every
     * gallery.
     */
    public static GalleryThumbnailsFragment newInstance(Bundle bundle){
        GalleryThumbnailsFragment fragment = new GalleryThumbnailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI(Bundle savedInstance){
        super.initUI(savedInstance);
        mGridView = (GridView) mView.findViewById(R.id.myGrid);
        mEmptyDetailsView = mView.findViewById(R.id.emptyDetailsView);
        // The base component is cast to the gallery component, so hosting this fragment for any
        // other component type throws ClassCastException here.
        mQPGalleryComponent = (QMGalleryComponent) qmComponent;

        // Looks up the social component by its key. bindContents checks it for null before reading
        // its like and comment settings.
        qmSocialComponent = (QMSocialComponent) qmQuickEvent.getQMComponentsByKey().
                get(QMSocialComponent.getComponentKey());
        qmSocialNetworkScheduler = new QMSocialNetworkScheduler(qmSocialComponent);
        // Started here and again in every onResume; onPause and onDestroy stop it.
        qmSocialNetworkScheduler.startScheduler(mQPGalleryComponent.getName());
        mContext = getActivity();
        // Must run before bindContents, which follows initUI, because setUpGallery fills mGallery,
        // which decides which query bindContents runs.
        setupActivity();
    }

    @Override
    protected void registerBusStops(){
        super.registerBusStops();
        QMEventBus.getInstance().register(this);
    }

    @Override
    protected void unregisterBusStops(){
        super.unregisterBusStops();
        QMEventBus.getInstance().unregister(this);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.photo_thumbnail;
    }

    protected void setupActivity() {
        setUpGallery();
        setUpEmptyLayout();
    }

    @Override
    protected void bindContents(){
        // A null gallery selects the listing over all photos; otherwise the query is filtered by
        // the gallery's id.
        if(mGallery == null){
            mCursor = mQPGalleryComponent.getPhotoDAO().getListingData();
        }else{
            mCursor = mQPGalleryComponent.getPhotoDAO().getListingData(mGallery.getGalleryId());
        }
        // Toggles between the grid and the empty view by row count before the adapter is attached.
        updateLayout(mCursor);
        // The adapter is built once. On later calls it takes the new cursor and closes the old.
        if(qmGalleryThumbnailCursorAdapter == null) {
            qmGalleryThumbnailCursorAdapter = new GalleryThumbnailCursorAdapter(mContext, mCursor,
                    qmQuickEvent, mQPGalleryComponent, mGallery);
        } else {
            qmGalleryThumbnailCursorAdapter.changeCursor(mCursor);
        }
        mGridView.setAdapter(qmGalleryThumbnailCursorAdapter);

        // The progress bar is shown only when likes or comments are enabled, and it stays up until
        // onGalleryLikeUpdateEvent hides it.
        if(qmSocialComponent != null && (qmSocialComponent.isPhotoLikesEnabled() ||
                qmSocialComponent.isPhotoCommentsEnabled())){
            setLoadingProgressBarVisible(true);
        }
    }

    private void setUpGallery(){
        Bundle bundle = getArguments();
        // Without the "ID" key mGallery stays null, which selects the unfiltered query in
        // bindContents.
        if(bundle != null && bundle.containsKey("ID")){
            long id = bundle.getLong("ID");
            mGallery = mQPGalleryComponent.getGalleryDAO().init(id);
        }
    }

    @Override
    protected void styleViews(){
    }

    private void setUpEmptyLayout() {
        if (mEmptyDetailsView != null) {
            mEmptyDetailsView.setBackgroundColor(styleSheet.getBackgroundColor());

            ImageView emptyIcon = (ImageView) mEmptyDetailsView.findViewById(com.lumi.sdkui.R.id.background_icon_imageView);
            TextView emptyTitle = (TextView) mEmptyDetailsView.findViewById(R.id.title_textView);
            TextView emptyMessage = (TextView) mEmptyDetailsView.findViewById(R.id.subtitle_textView);

            // Uses the component's own placeholder when there is a component; otherwise it falls
            // back to the bundled no-photos drawable.
            if (mQPGalleryComponent != null) {
                emptyIcon.setImageDrawable(mQPGalleryComponent.getPlaceholderDrawable(mContext));
            }else{
                emptyIcon.setImageResource(R.drawable.bg_gallery_no_photos);
            }
            TextUtility.setTextStylePrimary(emptyTitle, styleSheet);
            TextUtility.setTextStylePrimary(emptyMessage, styleSheet);

            // The empty state shows only the localized message; the title is hidden.
            emptyTitle.setVisibility(View.GONE);
            TextUtility.setText(emptyMessage, localer.getString(L.LABEL_EMPTY_GALLERY_MESSAGE));
        }
    }

    private void updateLayout(Cursor cursor) {
        // A count of 0 shows only the empty view, and any other count shows only the grid, so
        // exactly one of the two is visible after each bind.
        if (cursor.getCount() == 0) {
            mGridView.setVisibility(View.GONE);
            mEmptyDetailsView.setVisibility(View.VISIBLE);
        }else{
            mGridView.setVisibility(View.VISIBLE);
            mEmptyDetailsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause(){
        // The grid state is saved before the base pause runs, so onResume has it to restore.
        mState = mGridView.onSaveInstanceState();
        qmSocialNetworkScheduler.stopScheduler();
        super.onPause();
    }

    @Override
    public void onResume(){
        if (mState != null) mGridView.onRestoreInstanceState(mState);
        qmSocialNetworkScheduler.startScheduler(mQPGalleryComponent.getName());
        super.onResume();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        QMEventBus.getInstance().unregister(this);
        // Each resource is null-checked because it may not exist: the cursor is set only by
        // bindContents, the gallery only when an id was passed, and the scheduler only by initUI.
        if(mCursor != null){
            mCursor.close();
        }
        if(mGallery != null){
            mGallery.invalidate();
        }
        if(qmSocialNetworkScheduler != null){
            qmSocialNetworkScheduler.stopScheduler();
        }
    }

    @Subscribe
    public void onGalleryLikeUpdateEvent(QMSocialStatusUpdateEvent event) {
        QL.tag(qmContext, "OnGalleryLikeUpdateEvent").d("Gallery Thumbnail View receives OnGalleryLikeUpdate Event");
        // The handler can run on whatever thread posted the event, so the view changes are posted
        // to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setLoadingProgressBarVisible(false);
                // The adapter is still null if the event arrives before the first bindContents.
                if(qmGalleryThumbnailCursorAdapter != null) {
                    qmGalleryThumbnailCursorAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
