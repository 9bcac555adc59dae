package com.dralatix.conference.social.service;

import android.os.Handler;
import android.os.Looper;

import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.social.event.QMSocialStatusUpdateEvent;
import com.dralatix.core.tools.bus.QMEventBus;
import com.dralatix.quickstart.configuration.QMCallback;

/**
 * While started for a component, fetches the social statuses of its objects at once and then
 * every REFRESH_INTERVAL_MILLIS, stores them and posts a QMSocialStatusUpdateEvent for it.
 */
public class QMSocialNetworkScheduler {

    public static final long REFRESH_INTERVAL_MILLIS = 30000;

    private final QMSocialComponent mSocialComponent;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile String mComponentName;

    private final Runnable mFetch = new Runnable() {
        @Override
        public void run() {
            final String componentName = mComponentName;
            mSocialComponent.fetchSocialStatuses(componentName, new QMCallback<Integer>() {
                @Override
                public void done(Integer stored, Exception exception) {
                    if (exception == null && componentName.equals(mComponentName)) {
                        QMEventBus.getInstance().post(new QMSocialStatusUpdateEvent(componentName));
                    }
                }
            });
            mHandler.postDelayed(this, REFRESH_INTERVAL_MILLIS);
        }
    };

    public QMSocialNetworkScheduler(QMSocialComponent socialComponent) {
        mSocialComponent = socialComponent;
    }

    /**
     * Starts (or restarts) fetching for the component of that name.
     */
    public void startScheduler(String componentName) {
        stopScheduler();
        mComponentName = componentName;
        mHandler.post(mFetch);
    }

    /**
     * Stops fetching; a fetch under way is stored but posts no event.
     */
    public void stopScheduler() {
        mHandler.removeCallbacks(mFetch);
        mComponentName = null;
    }
}
