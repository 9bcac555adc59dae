/*
 * Shows the activity feed as a swipe-to-refresh list. Every start and every swipe fetches from the
 * server through the component's refresh. When the fetch ends the list reloads and the spinner
 * stops. When offline the spinner stops at once and no fetch is made.
 */
package com.dralatix.conference.activityfeed.view;

import android.database.Cursor;
import android.support.v4.widget.SwipeRefreshLayout;

import com.dralatix.conference.activityfeed.adapter.QMSwipeRefreshListener;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewCursorAdapter;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewStandardListFragment;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.ui.widget.QMSwipeRefreshLayout;
import com.dralatix.utility.ActivityUtility;
import com.powervote.smc2017.R;

/**
 * The activity feed's cards. They are fetched from the server again on every start and on a
 * swipe.
 */
public class QMActivityFeedFragment extends QMRecyclerViewStandardListFragment<QMRecyclerViewCursorAdapter, Cursor>
        implements SwipeRefreshLayout.OnRefreshListener, QMSwipeRefreshListener {

    private QMSwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int getFragmentLayout() {
        return R.layout.recycler_view_swipe_refresh;
    }

    @Override
    protected void setupBaseListFragment() {
        super.setupBaseListFragment();
        mSwipeRefreshLayout = (QMSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
        // This fragment listens both for swipes and for the spinner start and reset calls.
        mSwipeRefreshLayout.setOnRefreshListener(this, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fetch runs on every start, not only on a swipe, so returning to the screen fetches
        // again.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (!ActivityUtility.isOnlineForAction(mContext)) {
            onActivitySwipeReset();
            return;
        }
        qmComponent.refresh(new QMCallback<Integer>() {
            @Override
            public void done(Integer posts, Exception exception) {
                // The callback can arrive after the fragment has left its activity; isAdded keeps
                // the list reload and the spinner update from running then.
                if (isAdded()) {
                    refresh();
                    onActivitySwipeReset();
                }
            }
        });
    }

    @Override
    public void onActivitySwipeRefreshing() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onActivitySwipeReset() {
        // Going through runOnUiThread lets this be called from any thread, such as the refresh
        // callback's.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
