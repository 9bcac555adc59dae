/*
 * Serves the event's attendees through one AttendeeDAO over the event's database, built in the
 * constructor and handed out by getQPAttendeeDAO. The main screen is the attendee list, which gets
 * the caller's bundle as it is. For a given attendee, both the detail intent, which opens
 * QMStandardListFragmentActivity, and the detail fragment carry the extras that prepareBundle
 * builds from that attendee.
 */
package com.dralatix.conference.attendees;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dralatix.conference.attendees.dao.AttendeeDAO;
import com.dralatix.conference.attendees.view.AttendeeDetailsFragment;
import com.dralatix.conference.attendees.view.AttendeesListFragment;
import com.dralatix.core.database.QMObject;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;

/**
 * The event's attendees: a list of the published ones, and each one's details with likes and
 * comments.
 */
public class QMAttendeesComponent extends QMComponentBase {

    private final AttendeeDAO mAttendeeDAO;

    public QMAttendeesComponent(Context ctx, QMQuickEvent quickEvent) {
        super(ctx, quickEvent);
        mAttendeeDAO = new AttendeeDAO(quickEvent.getDatabaseManager());
    }

    public static String getComponentKey() {
        return "Attendees";
    }

    @Override
    public void setup(Context ctx) {
    }

    public AttendeeDAO getQPAttendeeDAO() {
        return mAttendeeDAO;
    }

    @Override
    public QMFragment getMainFragment(Bundle bundle) {
        AttendeesListFragment fragment = new AttendeesListFragment();
        // The bundle is passed as it is, with no prepareBundle step, unlike the detail screens.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Intent getDetailIntent(Context ctx, QMObject attendee) {
        // The extras are the same ones getDetailFragment sets for that attendee.
        return new Intent(ctx, QMStandardListFragmentActivity.class).putExtras(prepareBundle(ctx, attendee));
    }

    /**
     * The attendee's details screen; without an attendee its arguments are left to the caller,
     * which names the attendee by "ID".
     */
    @Override
    public QMFragment getDetailFragment(Context ctx, QMObject attendee) {
        AttendeeDetailsFragment fragment = new AttendeeDetailsFragment();
        if (attendee != null) {
            fragment.setArguments(prepareBundle(ctx, attendee));
        }
        return fragment;
    }
}
