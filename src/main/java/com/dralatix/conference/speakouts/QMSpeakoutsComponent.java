/*
 * Wires the speak-out feature into the event. setup builds the database accessors, the two network
 * helpers and the two list providers, and registers the component on the event bus, so its
 * @Subscribe handlers only run between setup and tearDown. Which screen to show is decided by
 * intent extras: a detail intent carries a topic, and the post screen is marked by SCREEN_EXTRA,
 * which getHostedFragment checks before deferring to the base. refresh chains the post download,
 * the database write and the social status fetch before it reports the stored count. Reporting
 * goes to the server first, then through a bus event that records the flag locally.
 */
package com.dralatix.conference.speakouts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dralatix.conference.myflaggedcontent.dao.MyFlaggedContentDAO;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.speakouts.dao.SpeakOutDAO;
import com.dralatix.conference.speakouts.dao.SpeakOutTopicDAO;
import com.dralatix.conference.speakouts.event.QMSpeakOutReportEvent;
import com.dralatix.conference.speakouts.event.QMSpeakOutReportInsertedEvent;
import com.dralatix.conference.speakouts.event.QMSpeakoutEditEvent;
import com.dralatix.conference.speakouts.event.QMSpeakoutSubmitEvent;
import com.dralatix.conference.speakouts.model.QMSpeakOut;
import com.dralatix.conference.speakouts.service.QMSpeakOutsNetworkHelper;
import com.dralatix.conference.speakouts.service.rpc.SpeakOutsRPCNetworkHelper;
import com.dralatix.conference.speakouts.service.rpc.SpeakOutsRPCNetworkHelperImpl;
import com.dralatix.conference.speakouts.view.QMSpeakOutTopicsFragment;
import com.dralatix.conference.speakouts.view.QMSpeakOutsRecyclerViewFragment;
import com.dralatix.conference.speakouts.view.details.SpeakOutPostFragment;
import com.dralatix.core.database.QMObject;
import com.dralatix.core.tools.bus.QMEventBus;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.qmactivity.QMStandardListProvider;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewStandardListProvider;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.quickstart.localization.L;
import com.dralatix.utility.ActivityUtility;
import com.squareup.otto.Subscribe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Speak-outs: topics, each with the attendees' posts, which they like, comment on and report.
 * Its main screen lists the topics, a topic's details are its posts, and the post screen writes
 * a new post or edits one's own. While set up it sends the posts that screen writes, and records
 * reported posts as the user's flagged content.
 */
public class QMSpeakoutsComponent extends QMComponentBase {

    private static final String COMPONENT_NAME = "SpeakOuts";
    private static final String COMPONENT_KEY = "speakouts";
    /**
     * Intent extra key whose value picks the hosted screen; SCREEN_POST is the only value checked
     * here.
     */
    private static final String SCREEN_EXTRA = "speakoutScreen";
    private static final String SCREEN_POST = "post";
    /**
     * The topic the post screen writes in.
     */
    private static final String TOPIC_EXTRA = "activeRecordObjectID";
    /**
     * The content type under which reported posts are kept as flagged.
     */
    public static final String FLAG_TYPE = "SpeakOuts";

    /**
     * All of these fields are null until setup runs, and so are their getters.
     */
    private SpeakOutDAO mSpeakOutDAO;
    private SpeakOutTopicDAO mSpeakOutTopicDAO;
    private MyFlaggedContentDAO mMyFlaggedContentDAO;
    private QMSpeakOutsNetworkHelper mNetworkHelper;
    private SpeakOutsRPCNetworkHelper mRPCNetworkHelper;
    private SpeakoutsStandardListProvider mListProvider;
    private QMSpeakOutsRecyclerViewStandardListProvider mRecyclerViewProvider;

    public QMSpeakoutsComponent(Context ctx, QMQuickEvent quickEvent) {
        super(ctx, quickEvent);
    }

    public static String getComponentName() {
        return COMPONENT_NAME;
    }

    public static String getComponentKey() {
        return COMPONENT_KEY;
    }

    @Override
    public void setup(Context ctx) {
        mSpeakOutDAO = new SpeakOutDAO(getDatabaseManager());
        mSpeakOutTopicDAO = new SpeakOutTopicDAO(getDatabaseManager());
        mMyFlaggedContentDAO = new MyFlaggedContentDAO(getDatabaseManager());
        mNetworkHelper = new QMSpeakOutsNetworkHelper(getQMQuickEvent());
        mRPCNetworkHelper = new SpeakOutsRPCNetworkHelperImpl(getQMQuickEvent(), ctx, getQMQuickEvent().getNetworkManager());
        mListProvider = new SpeakoutsStandardListProvider(this, getLocaler());
        mRecyclerViewProvider = new QMSpeakOutsRecyclerViewStandardListProvider(this, getLocaler());
        // Registration is what makes onSpeakoutSubmit, onSpeakoutEdit and onSpeakOutReport receive
        // events; before setup or after tearDown they get none.
        QMEventBus.getInstance().register(this);
    }

    @Override
    public void tearDown() {
        QMEventBus.getInstance().unregister(this);
    }

    public SpeakOutDAO getSpeakOutDAO() {
        return mSpeakOutDAO;
    }

    public SpeakOutTopicDAO getSpeakOutTopicDAO() {
        return mSpeakOutTopicDAO;
    }

    public MyFlaggedContentDAO getMyFlaggedContentDAO() {
        return mMyFlaggedContentDAO;
    }

    /**
     * Reports posts to the server.
     */
    public SpeakOutsRPCNetworkHelper getRPCNetworkHelper() {
        return mRPCNetworkHelper;
    }

    public QMSocialComponent getSocialComponent() {
        // Looked up by key on each call rather than stored, and cast to the social component type.
        return (QMSocialComponent) getQMQuickEvent().getQMComponentsByKey().get(QMSocialComponent.getComponentKey());
    }

    @Override
    public QMStandardListProvider getListFragmentInterface() {
        return mListProvider;
    }

    @Override
    public QMRecyclerViewStandardListProvider getRecyclerViewFragmentInterface() {
        return mRecyclerViewProvider;
    }

    /**
     * The topics.
     */
    @Override
    public QMFragment getMainFragment(Bundle bundle) {
        QMFragment fragment = new QMSpeakOutTopicsFragment();
        fragment.setArguments(prepareBundle(bundle));
        return fragment;
    }

    @Override
    public Intent getDetailIntent(Context ctx, QMObject topic) {
        return new Intent(ctx, QMStandardListFragmentActivity.class).putExtras(prepareBundle(ctx, topic));
    }

    /**
     * The topic's posts; without a topic its arguments are left to the caller.
     */
    @Override
    public QMFragment getDetailFragment(Context ctx, QMObject topic) {
        // A null topic passes null to newInstance instead of building a bundle from it.
        return QMSpeakOutsRecyclerViewFragment.newInstance(topic == null ? null : prepareBundle(ctx, topic));
    }

    /**
     * The post screen, writing a new post in the topic.
     */
    public Intent getSubmitSpeakoutIntent(Context ctx, String topicId) {
        Bundle extras = prepareBundle(ctx);
        // These two extras are what getHostedFragment and the post screen read to open the writer
        // in the right topic.
        extras.putString(SCREEN_EXTRA, SCREEN_POST);
        extras.putString(TOPIC_EXTRA, topicId);
        return new Intent(ctx, QMStandardListFragmentActivity.class).putExtras(extras);
    }

    /**
     * The post screen, editing the post (named by "ID").
     */
    public Intent getEditSpeakoutIntent(Context ctx, QMSpeakOut speakOut) {
        Intent intent = getSubmitSpeakoutIntent(ctx, speakOut.getTopicId());
        // Edit reuses the submit intent and only adds the post's id under "ID".
        return intent.putExtra("ID", speakOut.getId());
    }

    @Override
    public QMFragment getHostedFragment(Context ctx, Bundle extras) {
        // Comparing from the constant makes a missing SCREEN_EXTRA simply fall through to the base
        // class.
        if (SCREEN_POST.equals(extras.getString(SCREEN_EXTRA))) {
            return SpeakOutPostFragment.newInstance(prepareBundle(extras));
        }
        return super.getHostedFragment(ctx, extras);
    }

    /**
     * Fetches every post from the server and stores them in place of the old ones, then the
     * posts' likes and comments; the callback (off the main thread) gets how many posts were
     * stored.
     */
    @Override
    public void refresh(final QMCallback<Integer> callback) {
        mNetworkHelper.getSpeakOuts(new QMCallback<String>() {
            @Override
            public void done(String result, Exception exception) {
                // A failed download reports 0 with the error, and nothing is written or fetched
                // afterwards.
                if (exception != null) {
                    callback.done(0, exception);
                    return;
                }
                final int stored;
                try {
                    // The array is wrapped under the post table's name because writeEventData
                    // takes an object keyed by table; stored is whatever count it returns.
                    stored = getDatabaseManager().writeEventData(new JSONObject().put(QMSpeakOut.TABLE, new JSONArray(result)));
                } catch (JSONException e) {
                    callback.done(0, e);
                    return;
                }
                // Likes and comments are fetched only after the posts are written, so the statuses
                // refer to posts that are already stored.
                getSocialComponent().fetchSocialStatuses(getName(), new QMCallback<Integer>() {
                    @Override
                    public void done(Integer statuses, Exception ignored) {
                        // The status fetch's result and error are ignored, and the count of stored
                        // posts is always reported with no error.
                        callback.done(stored, null);
                    }
                });
            }
        });
    }

    @Subscribe
    public void onSpeakoutSubmit(QMSpeakoutSubmitEvent event) {
        // Only a failure gives the user feedback; a successful send is silent here.
        mNetworkHelper.submitSpeakOut(event.getTopicId(), event.getContent(), toastOnError());
    }

    @Subscribe
    public void onSpeakoutEdit(QMSpeakoutEditEvent event) {
        mNetworkHelper.editSpeakOut(event.getTopicId(), event.getSpeakoutId(), event.getContent(), toastOnError());
    }

    private QMCallback<String> toastOnError() {
        // A new callback is made for each request. It may run off the main thread, so the toast is
        // posted to the main looper.
        return new QMCallback<String>() {
            @Override
            public void done(String result, Exception exception) {
                if (exception != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ActivityUtility.showShortToastMessage(mContext, getLocaler().getString(L.ALERT_ERROR_MESSAGE));
                        }
                    });
                }
            }
        };
    }

    /**
     * Reports the post when online. On the main thread, a failure is toasted; a success is
     * recorded (QMSpeakOutReportEvent), then onReported runs.
     */
    public void reportPost(final Context ctx, String speakOutId, final Runnable onReported) {
        // Offline, nothing is sent and onReported never runs.
        if (!ActivityUtility.isOnlineForAction(ctx)) {
            return;
        }
        mRPCNetworkHelper.reportPost(speakOutId, new QMCallback<String>() {
            @Override
            public void done(final String reportedId, final Exception exception) {
                // Both outcomes are handled on the main thread, so the toast, the bus post and
                // onReported all run there.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (exception != null) {
                            ActivityUtility.showSmartToastMessage(ctx, getLocaler().getString(L.ALERT_FLAG_CONTENT_FAILED));
                            return;
                        }
                        // The id comes from the server's result, not the speakOutId argument. The
                        // event is posted before onReported runs.
                        QMEventBus.getInstance().post(new QMSpeakOutReportEvent(reportedId));
                        onReported.run();
                    }
                });
            }
        });
    }

    @Subscribe
    public void onSpeakOutReport(QMSpeakOutReportEvent event) {
        // Loaded by the speak-out id string, not by the row id.
        QMSpeakOut speakOut = mSpeakOutDAO.init(event.getSpeakOutId());
        // A post that is not stored locally is not flagged, and no inserted event is posted for
        // it.
        if (speakOut.exists()) {
            // Kept under the post author's attendee id and FLAG_TYPE, with the post's object id.
            mMyFlaggedContentDAO.insertMyFlaggedContent(speakOut.getAttendeeId(), FLAG_TYPE, speakOut.getObjectId());
            QMEventBus.getInstance().post(new QMSpeakOutReportInsertedEvent());
        }
        // Invalidated whether or not the post was found.
        speakOut.invalidate();
    }
}
