/*
 * Shows the speak-out posts of one topic in a swipe-to-refresh list and lets the user start a new
 * post. initData picks the topic id from the fragment arguments and hands it to the component's
 * list provider. onStart, a pull gesture and a successful submit all go through onRefresh, which
 * asks the component to refresh from the network. The refresh callback either reloads the list or
 * shows an error toast. The spinner is turned off by the offline branch, by that callback and by
 * loader completion.
 */
package com.dralatix.conference.speakouts.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.powervote.smc2017.R;
import com.dralatix.conference.activityfeed.adapter.QMSwipeRefreshListener;
import com.dralatix.conference.speakouts.QMSpeakOutsRecyclerViewStandardListProvider;
import com.dralatix.conference.speakouts.QMSpeakoutsComponent;
import com.dralatix.conference.speakouts.model.QMSpeakOutTopic;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewCursorAdapter;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewStandardListFragment;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.localization.L;
import com.dralatix.ui.widget.QMSwipeRefreshLayout;
import com.dralatix.utility.ActivityUtility;

public class QMSpeakOutsRecyclerViewFragment extends QMRecyclerViewStandardListFragment<QMRecyclerViewCursorAdapter, Cursor>
        implements SwipeRefreshLayout.OnRefreshListener, QMSwipeRefreshListener, RecyclerView.RecyclerListener {

    private String mTopicId;

    private QMSpeakoutsComponent mQPSpeakOutsComponent;

    private QMSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Request code that routes the submit screen's result back to onActivityResult.
     */
    static final int INTENT_SUBMIT_SPEAKOUT = 2331;

    public static QMSpeakOutsRecyclerViewFragment newInstance(Bundle intentExtras) {
        QMSpeakOutsRecyclerViewFragment frag = new QMSpeakOutsRecyclerViewFragment();
        // Arguments are set only when extras are given; without them initData leaves mTopicId
        // null.
        if (intentExtras != null) {
            frag.setArguments(intentExtras);
        }
        return frag;
    }

    @Override
    public void initData(Bundle intentExtras) {
        super.initData(intentExtras);

        mQPSpeakOutsComponent = (QMSpeakoutsComponent) qmComponent;

        // An explicit activeRecordObjectID wins, and getString falls back to Generalposts if its
        // value is null. Otherwise the stored topic is looked up by the long ID (default 0), and
        // Generalposts is used when that topic does not exist. With no arguments at all, null is
        // passed to setTopic.
        if (getArguments() != null) {

            if (getArguments().containsKey("activeRecordObjectID")) {
                mTopicId = getArguments().getString("activeRecordObjectID", "Generalposts");
            } else {
                long id = getArguments().getLong("ID", 0);

                QMSpeakOutTopic topic = mQPSpeakOutsComponent.getSpeakOutTopicDAO().init(id);
                if (topic.exists()) {
                    mTopicId = topic.getSpeakoutTopicId();
                } else {
                    mTopicId = "Generalposts";
                }
            }
        }

        // Set the topic.
        ((QMSpeakOutsRecyclerViewStandardListProvider) mQPSpeakOutsComponent.getRecyclerViewFragmentInterface()).setTopic(mTopicId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so returning to the screen fetches fresh posts.
        onRefresh();
    }

    @Override
    protected void setupBaseListFragment() {
        super.setupBaseListFragment();

        // The base layout's search header is hidden for this list.
        mView.findViewById(R.id.listViewSearchHeader)
                .setVisibility(View.GONE);

        mSwipeRefreshLayout = (QMSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
        // This fragment is registered as both the refresh listener and the swipe listener of the
        // layout.
        mSwipeRefreshLayout.setOnRefreshListener(this, this);
    }

    @Override
    protected void styleViews() {
        super.styleViews();
        mSwipeRefreshLayout.setColorSchemeColors(styleSheet.getTitleColor(), styleSheet.getSubtitleColor(),
                styleSheet.getHeaderBarColor(), styleSheet.getHeaderTitleColor());
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.recycler_view_swipe_refresh;
    }

    /**
     * Builds the callback passed to the component's refresh. Results that arrive once the fragment
     * is no longer added are ignored entirely.
     */
    private QMCallback<Integer> updateUICallback() {

        return new QMCallback<Integer>() {

            @Override
            public void done(Integer numberOfRecordsRefreshed, Exception exception) {
                if (isAdded()) {
                    if (exception == null) {
                        refresh();
                    } else {
                        // The toast goes through runOnUiThread, so it works whichever thread
                        // delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ActivityUtility.showShortToastMessage(mContext, localer.getString(L.ALERT_ERROR_MESSAGE));
                            }
                        });
                    }
                    // Reached on both success and error, so the spinner always stops while the
                    // fragment is added.
                    onActivitySwipeReset();
                }
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean superReturn = true;
        switch (item.getItemId()) {
            case R.id.new_post:
                // When isOnlineForAction is false the submit screen is not opened, yet the item
                // still counts as handled because superReturn stays true.
                if (ActivityUtility.isOnlineForAction(mContext)) {
                    Intent intent = mQPSpeakOutsComponent.getSubmitSpeakoutIntent(mContext, mTopicId);
                    startActivityForResult(intent, INTENT_SUBMIT_SPEAKOUT);
                }
                break;
            default:
                superReturn = super.onOptionsItemSelected(item);
        }
        return superReturn;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful submit triggers a reload; a cancelled submit or another request code
        // is ignored.
        if (requestCode == INTENT_SUBMIT_SPEAKOUT && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

    }

    @Override
    public boolean shouldReportFragmentIsActiveAnalytics() {
        return false;
    }

    @Override
    public void onRefresh() {

        // Offline, no refresh is started and no callback will arrive, so the spinner is stopped
        // here directly.
        if (ActivityUtility.isOnline(mContext)) {
            mQPSpeakOutsComponent.refresh(updateUICallback());
        } else {
            ActivityUtility.showMissingInternetToast(mContext);
            onActivitySwipeReset();
        }

    }

    @Override
    public void onActivitySwipeRefreshing() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onActivitySwipeReset() {
        // Posted to the UI thread so both the refresh callback and loader completion can call it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onHandlerLoaderLoading() {

    }

    @Override
    protected void onHandlerLoaderComplete() {
        super.onHandlerLoaderComplete();
        // Once the loader has delivered its data, the spinner is stopped as well.
        onActivitySwipeReset();
    }
}
