/*
 * Shows the speakouts of one topic as a list with pull-to-refresh, and refreshes it from the
 * network on start, on a swipe and after a successful submit. initData works out the topic id from
 * the arguments and passes it to the component's list provider. onRefresh asks the component to
 * refresh, and updateUICallback reloads the list only when the result count is positive. Every
 * path ends the spinner: the refresh callback, the offline branch and loader completion. An
 * anonymous bus subscriber reloads the list when a report is inserted and deletes a speakout
 * locally when a delete event arrives; it is registered and unregistered through the bus-stop
 * hooks.
 */
package com.dralatix.conference.speakouts.view;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MenuItem;
import android.view.View;

import com.powervote.smc2017.R;
import com.dralatix.conference.activityfeed.adapter.QMSwipeRefreshListener;
import com.dralatix.conference.speakouts.QMSpeakoutsComponent;
import com.dralatix.conference.speakouts.SpeakoutsStandardListProvider;
import com.dralatix.conference.speakouts.event.QMSpeakOutDeleteEvent;
import com.dralatix.conference.speakouts.event.QMSpeakOutReportEvent;
import com.dralatix.conference.speakouts.event.QMSpeakOutReportInsertedEvent;
import com.dralatix.conference.speakouts.model.QMSpeakOut;
import com.dralatix.conference.speakouts.model.QMSpeakOutTopic;
import com.dralatix.core.database.QMDataMapperException;
import com.dralatix.core.tools.bus.QMEventBus;
import com.dralatix.core.tools.log.QL;
import com.dralatix.qmactivity.QMStandardListFragment;
import com.dralatix.qmactivity.detailwidget.adapter.QMWidgetCursorAdapter;
import com.dralatix.qmactivity.detailwidget.adapter.SpeakOutWidgetCursorAdapter;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.localization.L;
import com.dralatix.ui.widget.QMSwipeRefreshLayout;
import com.dralatix.utility.ActivityUtility;
import com.squareup.otto.Subscribe;

@Deprecated
public class SpeakOutsListFragment extends QMStandardListFragment<QMWidgetCursorAdapter, Cursor> implements SwipeRefreshLayout.OnRefreshListener, QMSwipeRefreshListener {

    /**
     * Request code that onActivityResult matches to tell a finished submit screen apart from other
     * results.
     */
    static final int INTENT_SUBMIT_SPEAKOUT = 2331;

    private QMSwipeRefreshLayout mSwipeRefreshLayout;
    private String mTopicId;
    private QMSpeakoutsComponent mQPSpeakOutsComponent;
    /**
     * Built once in onCreate, so registerBusStops and unregisterBusStops hand the same instance to
     * the bus.
     */
    private Object mBusListener;

    /**
     * Arguments are set only for a non-null bundle; with none, initData leaves mTopicId null and
     * the provider receives null.
     */
    public static SpeakOutsListFragment newInstance(Bundle data) {
        SpeakOutsListFragment listFragment = new SpeakOutsListFragment();
        if (data != null) {
            listFragment.setArguments(data);
        }
        return listFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBusListener = new Object() {
            @Subscribe
            public void onSpeakOutReportInserted(QMSpeakOutReportInsertedEvent event) {
                refresh();
            }

            @Subscribe
            public void onSpeakoutDeleteRefresh(QMSpeakOutDeleteEvent event) {
                // Loads the record by id, deletes it, then reloads the list; the finally block
                // invalidates the record on success and on failure.
                QMSpeakOut speak = mQPSpeakOutsComponent.getSpeakOutDAO().init(event.getSpeakOutId());
                try {
                    speak.delete(speak.getSpeakoutId());
                    refresh();
                } catch (QMDataMapperException e) {
                    // A failed delete is only logged, and the list is not refreshed.
                    QL.with(getQMQuickEvent().getQMContext(), this).e("Unable to delete speakout " + event.getSpeakOutId(), e);
                } finally {
                    speak.invalidate();
                }
            }
        };
    }

    @Override
	public void initData(Bundle state) {
        super.initData(state);
        // Cast assumes the base class's component is a QMSpeakoutsComponent; any other type throws
        // ClassCastException here.
        mQPSpeakOutsComponent = (QMSpeakoutsComponent) qmComponent;

        if (getArguments() != null) {
            if (getArguments().containsKey("activeRecordObjectID")) {
                // The key is known to be present, so "Generalposts" applies only when the stored
                // value is null.
                mTopicId = getArguments().getString("activeRecordObjectID", "Generalposts");
            }
            else {
                // Without a string id, the numeric "ID" (0 when absent) is looked up as a topic
                // record; if no such topic exists, the list falls back to "Generalposts".
                long id = getArguments().getLong("ID", 0);
                QMSpeakOutTopic topic = mQPSpeakOutsComponent.getSpeakOutTopicDAO().init(id);
                if (!topic.exists())
                    mTopicId = "Generalposts";
                else
                    mTopicId = topic.getSpeakoutTopicId();
            }
        }

        SpeakoutsStandardListProvider listFragmentInterface =
                (SpeakoutsStandardListProvider) mQPSpeakOutsComponent.getListFragmentInterface();
        // The provider must get the topic before the list queries it; with no arguments at all,
        // mTopicId is still null here.
        listFragmentInterface.setTopic(mTopicId);

	}

    @Override
    public void onStart() {
        super.onStart();
        // Each start triggers a network refresh, including on return from other screens.
        onRefresh();
    }

    @Override
    protected void setupBaseListFragment() {
        super.setupBaseListFragment();
        mView.findViewById(R.id.listViewSearchHeader).setVisibility(View.GONE);
        mSwipeRefreshLayout = (QMSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
        // This fragment serves as both the swipe listener and the activity swipe listener, so both
        // routes end in onRefresh or the reset methods.
        mSwipeRefreshLayout.setOnRefreshListener(this, this);
    }

    @Override
    protected void styleViews() {
        super.styleViews();

        mSwipeRefreshLayout.setColorSchemeColors(
                styleSheet.getTitleColor(),
                styleSheet.getSubtitleColor(),
                styleSheet.getHeaderBarColor(),
                styleSheet.getHeaderTitleColor());
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.list_view_sticky_swipe_refresh;
    }

    /**
     * Result is a count. With no error and a count above 0 the list reloads; a count of 0 or null
     * leaves it unchanged. An error shows a toast on the UI thread. In both cases the spinner
     * resets, but nothing happens once the fragment is no longer added.
     */
    private QMCallback<Integer> updateUICallback() {
        return new QMCallback<Integer>() {
            @Override
            public void done(Integer result, Exception e) {
                if (isAdded()) {
                    if (e == null) {
                        if (result != null && result > 0) {
                            refresh();
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ActivityUtility.showShortToastMessage(mContext,
                                        localer.getString(L.ALERT_ERROR_MESSAGE));
                            }
                        });
                    }
                    onActivitySwipeReset();
                }
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean toReturn = true;
        switch(item.getItemId()) {
            case R.id.new_post:
                Intent speakOutIntent = mQPSpeakOutsComponent.getSubmitSpeakoutIntent(mContext, mTopicId);
                // The outcome returns to onActivityResult under INTENT_SUBMIT_SPEAKOUT.
                startActivityForResult(speakOutIntent, INTENT_SUBMIT_SPEAKOUT);
                break;
            default:
                toReturn = super.onOptionsItemSelected(item);
        }
        return toReturn;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case INTENT_SUBMIT_SPEAKOUT:
                // Cancelled or other result codes leave the list as is.
                if (resultCode == FragmentActivity.RESULT_OK) {
                    onRefresh();
                }
                break;
        }
    }

    @Override
    protected QMWidgetCursorAdapter createListAdapter(Cursor cursor) {
        QMWidgetCursorAdapter adapter = super.createListAdapter(cursor);
        // Only the speakout adapter gets the social menu, along with the report callback; other
        // adapters are returned unchanged.
        if (adapter instanceof SpeakOutWidgetCursorAdapter) {
            ((SpeakOutWidgetCursorAdapter) adapter).prepareSocialMenu(mContext, localer, mQPSpeakOutsComponent, getReportContentCallback());
        }
        return adapter;
    }

    /**
     * Runs on the UI thread in both branches. A failure shows a flag-failed toast; success posts a
     * QMSpeakOutReportEvent with the reported id.
     */
    private QMCallback<String> getReportContentCallback() {
        return new QMCallback<String>() {
            @Override
            public void done(final String id, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (e != null) {
                            String toastMessage = localer.getString(L.ALERT_FLAG_CONTENT_FAILED);
                            ActivityUtility.showSmartToastMessage(mContext, toastMessage);
                        } else {
                            QMEventBus.getInstance().post(new QMSpeakOutReportEvent(id));
                        }
                    }
                });

            }
        };
    }

    @Override
    public boolean shouldReportFragmentIsActiveAnalytics() {
        return false;
    }

    @Override
    public void onRefresh() {
        // When offline, the component is never called, so the spinner has to be reset here.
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
        // Posted to the UI thread so callers such as updateUICallback can call it from any thread.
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
        // A finished local load also stops the spinner, so a refresh that ends up reloading the
        // list never leaves it spinning.
        onActivitySwipeReset();
    }

    @Override
    protected void registerBusStops () {
        super.registerBusStops();
        // Paired with the unregister below; each register must be matched before the listener is
        // registered again.
        QMEventBus.getInstance().register(mBusListener);
    }

    @Override
    protected void unregisterBusStops () {
        super.unregisterBusStops();
        QMEventBus.getInstance().unregister(mBusListener);
    }
}
