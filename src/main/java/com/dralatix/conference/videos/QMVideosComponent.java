/*
 * Provides the videos list screen and the route from a tapped video to playback. setup builds the
 * VideoDAO that every list, adapter, click and detail call reads, so it must run, or setVideoDAO
 * must be called, before those calls. The list screen loads a cursor from the DAO and shows it
 * through VideoWidgetCursorAdapter. A tapped row becomes a QMVideo whose link picks the outcome:
 * the player activity, or the device browser for YouTube and Vimeo links. Each click is reported
 * to analytics.
 */
package com.dralatix.conference.videos;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.powervote.smc2017.R;
import com.dralatix.adapter.QMCursorBaseAdapter2;
import com.dralatix.common.QMBundleKeys;
import com.dralatix.common.VideoPlayActivity;
import com.dralatix.conference.videos.adapter.VideoWidgetCursorAdapter;
import com.dralatix.conference.videos.dao.VideoDAO;
import com.dralatix.conference.videos.dao.VideoDAOImpl;
import com.dralatix.conference.videos.model.QMVideo;
import com.dralatix.core.database.QMObject;
import com.dralatix.core.loader.helper.CursorListLoaderHelperImpl2;
import com.dralatix.core.loader.helper.ListAdapterLoaderHelper;
import com.dralatix.core.tools.log.QL;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.qmactivity.QMStandardListFragment;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.qmactivity.QMStandardListProvider;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.quickstart.localization.L;
import com.dralatix.utility.ActivityUtility;

public class QMVideosComponent extends QMComponentBase implements QMStandardListProvider<QMCursorBaseAdapter2, Cursor> {
	
	/**
	 * Shared by getListData, getListAdapter, both click handlers and getDetailObject; it stays
	 * null until setup or setVideoDAO sets it.
	 */
	private VideoDAO mVideoDAO;
	private static final String COMPONENT_NAME = "Videos";
	private static final String COMPONENT_KEY = "videos";

	public QMVideosComponent(Context ctx, QMQuickEvent quickEvent) {
		super(ctx, quickEvent);
	}

	@Override
	public void setup(Context ctx) {
		mVideoDAO = new VideoDAOImpl(
                getQMQuickEvent().getQMContext(),
				getQMQuickEvent().getQMEventLocaleManager(),
				getDatabaseManager());
	}

	@Override
	public void tearDown() {
	}

	@Override
	public void refresh() {
	}

	@Override
	public void refresh(QMCallback callback) {
	}

	@Override
	public Intent getDetailIntent(Context ctx, QMObject object) {
		Intent intent = new Intent(ctx, VideoPlayActivity.class);

		Bundle bundle = prepareBundle(ctx, object);
        // Bundle.putString replaces any earlier value under the same key, so adding this after
        // prepareBundle makes the localized details label the title the player receives.
        bundle.putString("activity_title", getLocaler().getString(L.LABEL_DETAILS));
		intent.putExtras(bundle);
		return intent;
	}
	
	@Override
	public QMFragment getDetailFragment(Context ctx, QMObject qmobject) {
        return null;
	}

	@Override
	public Intent getMainViewIntent(Context ctx) {
		Intent intent = new Intent(ctx, QMStandardListFragmentActivity.class);
		// The list activity gets only the component's prepared bundle and builds its list through
		// this class as the provider.
		intent.putExtras(prepareBundle(ctx));
		return intent;
	}

	@Override
	public QMFragment getMainFragment(Bundle bundle) {
		Bundle preparedBundle = prepareBundle(bundle);
		QMFragment listFragment = new QMStandardListFragment();
		listFragment.setArguments(preparedBundle);
		
		return listFragment;
	}

	@Override
	public Intent getSearchIntent(Context ctx) {
		return null;
	}
	
	public void setVideoDAO(VideoDAO videoDAO) {
		this.mVideoDAO = videoDAO;
	}
	
    public static String getComponentName() {
        return COMPONENT_NAME;
    }

    public static String getComponentKey() {
        return COMPONENT_KEY;
    }
    
    @Override
    public ListAdapterLoaderHelper<QMCursorBaseAdapter2, Cursor> getLoaderHelper() {
        return new CursorListLoaderHelperImpl2();
    }

    @Override
    public Cursor getListData(Context ctx) {
        // The cursor is handed to the loader helper and then to getListAdapter, which reads the
        // same DAO to fill each row.
        return mVideoDAO.getListingData();
    }

    @Override
    public QMCursorBaseAdapter2 getListAdapter(Context ctx, Cursor cur) {
        QMQuickEvent quickEvent = getQMQuickEvent();
        QMStyleSheet styleSheet = quickEvent.getStyleSheet();
        return new VideoWidgetCursorAdapter(ctx, cur, quickEvent, styleSheet, mVideoDAO);
    }

    @Override
    public Intent getOnListItemClickedIntent(Context ctx, int dataPosition, long id, Cursor cursor) {
        // Turns the row at dataPosition into a QMVideo and passes it to the overload below, so
        // cursor clicks and direct calls share one path.
        QMVideo video = mVideoDAO.init(cursor, dataPosition);
        return getOnListItemClickedIntent(ctx, video);
    }

    @Override
    public Fragment getOnListItemClickedFragment(Context ctx, int dataPosition, long id, Cursor cursor) {
        return null;
    }

    @Override
    public QMObject getDetailObject(String objectId) {
        return mVideoDAO.init(objectId);
    }

    /**
     * Builds the click result for one video. Returns the player intent for ordinary links (and for
     * a YouTube or Vimeo link no browser opened), or null once a YouTube or Vimeo link has gone to
     * the browser, so the caller then starts nothing.
     */
    public Intent getOnListItemClickedIntent(Context ctx, QMVideo video) {

        String link = video.getAndroidUrl();
        // Built before the branch so both the ordinary case and the browser-failure fallback can
        // use the same player intent.
        Intent intent = getDetailIntent(ctx, null);
        // The first pattern also catches short youtu.be links. A null URL would throw a
        // NullPointerException here, so every video needs a link.
        if (!link.matches(".*(youtube|youtu.be)+.*") && !link.matches(".*(vimeo.com)+.*")) {
            if (!link.startsWith("http")  && !link.startsWith("qmlink")) {
                link = "http://" + link;
            }
            intent.putExtra(QMBundleKeys.VIDEOS_URI, link);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
        } else {
            // YouTube and Vimeo links are handed to the device browser instead of the player
            try {
                ActivityUtility.openInDeviceBrowser(ctx, link);
                // A null result tells the caller the browser has already taken the link.
                intent = null;
            } catch (Exception e) {
                // If the browser cannot be opened, the warning is logged and the player intent is
                // returned with the link, for the player to try.
                QL.with(getQMQuickEvent().getQMContext(), this).w("cannot open youtube " + e.getMessage());
                intent.putExtra(QMBundleKeys.VIDEOS_URI, link);
            }
        }

		// Runs in every branch, even when the intent is null, so a click is counted whether it
		// goes to the player or the browser.
		getQMQuickEvent().getQMAnalyticsHelper().reportAnalyticsByKey(getName(), "details:primary", video.getObjectId());


        return intent;
    }
    

    @Override
    public String getListHeaderMessage(Context ctx) {
        return "";
    }
    
    @Override
    public String getListTitle(Context ctx) {
        // The empty-list text is the localized label with the component title inserted.
        return getLocaler().getString(L.LABEL_EMPTY_VIDEOS, getTitle());
    }

    @Override
    public int getPlaceholderResourceId() {
        return R.drawable.bg_videos;
    }
    
    @Override
    public boolean providesOptionsMenu() {
        return true;
    }

    @Override
    public boolean getRegisterForContextMenu() {
        return false;
    }

    @Override
    public boolean getOnContextItemSelected(Context ctx, MenuItem item, Cursor cur) {
        return false;
    }

    @Override
    public void getOnCreateContextMenu(Context ctx, ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo, Cursor cur) {
        
    }

    @Override
    public void getOnCreateOptionsMenu(Menu menu, MenuInflater menuInflater, Cursor cur) {
        
    }

    @Override
    public boolean getOnOptionsItemSelected(Context ctx, MenuItem item, Cursor cur) {
        return false;
    }

    @Override
    public QMStandardListProvider getListFragmentInterface() {
        // The component is its own list provider, so the list fragment calls back into the methods
        // above.
        return this;
    }

}
