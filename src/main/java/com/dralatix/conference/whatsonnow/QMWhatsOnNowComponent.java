/*
 * Wires up the what's-on-now feature. setup builds the session DAO and the list provider and reads
 * the look-ahead interval, in minutes, from resources; the getters hand these to fragments. setup
 * must run before them, since they return null or 0 until then. The main fragment is a standard
 * list; details open either as a standalone activity, titled with the localized details label, or
 * as a QMEventDetailsFragment.
 */
package com.dralatix.conference.whatsonnow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dralatix.conference.whatsonnow.dao.EventDAO;
import com.dralatix.conference.whatsonnow.view.QMEventDetailsFragment;
import com.dralatix.core.database.QMObject;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.qmactivity.QMStandardListFragment;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.qmactivity.QMStandardListProvider;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.quickstart.localization.L;
import com.powervote.smc2017.R;

/**
 * The sessions running now, or starting within the plus time interval (setting, minutes); a tap
 * opens a session's details.
 */
public class QMWhatsOnNowComponent extends QMComponentBase {

    private static final String COMPONENT_NAME = "WhatsOnNow";
    private static final String COMPONENT_KEY = "whatsonnow";

    private EventDAO mEventDAO;
    private WhatsOnNowStandardListFragmentImpl mListProvider;
    /**
     * The number of minutes ahead of now within which a session may start and still be listed; it
     * is read once, in setup.
     */
    private int mPlusTimeInterval;

    public QMWhatsOnNowComponent(Context ctx, QMQuickEvent quickEvent) {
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
        // The DAO gets the event's locale manager because session times are compared in the
        // event's time zone.
        mEventDAO = new EventDAO(getDatabaseManager(), getQMQuickEvent().getQMEventLocaleManager());
        // The provider receives this component, so it can reach the DAO and the interval that
        // setup sets just before and after.
        mListProvider = new WhatsOnNowStandardListFragmentImpl(this, getLocaler());
        // This is an integer resource, so the interval is fixed per build rather than fetched from
        // the server.
        mPlusTimeInterval = ctx.getResources().getInteger(R.integer.whats_on_now_plus_time_interval);
    }

    public EventDAO getEventDAO() {
        return mEventDAO;
    }

    public int getPlusTimeInterval() {
        return mPlusTimeInterval;
    }

    @Override
    public QMStandardListProvider getListFragmentInterface() {
        return mListProvider;
    }

    @Override
    public QMFragment getMainFragment(Bundle bundle) {
        QMFragment fragment = new QMStandardListFragment();
        fragment.setArguments(prepareBundle(bundle));
        return fragment;
    }

    @Override
    public Intent getDetailIntent(Context ctx, QMObject object) {
        Bundle bundle = prepareBundle(ctx, object);
        // Overrides the activity title that prepareBundle may set with the localized "details"
        // label.
        bundle.putString(ACTIVITY_TITLE_EXTRA, getLocaler().getString(L.LABEL_DETAILS));
        return new Intent(ctx, QMStandardListFragmentActivity.class).putExtras(bundle);
    }

    @Override
    public QMFragment getDetailFragment(Context ctx, QMObject object) {
        QMFragment fragment = new QMEventDetailsFragment();
        // QMEventDetailsFragment reads the session's row id from its "ID" argument, so this bundle
        // must carry it.
        fragment.setArguments(prepareBundle(ctx, object));
        return fragment;
    }
}
