package com.dralatix.conference.activityfeed.adapter;

/**
 * Hears a list's pull-to-refresh spinner start, and is asked to stop it.
 */
public interface QMSwipeRefreshListener {

    void onActivitySwipeRefreshing();

    void onActivitySwipeReset();
}
