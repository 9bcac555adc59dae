/*
 * Shared base for screens that show a server-fetched list about one object. bindContents looks up
 * the attendee DAO, shows the spinner, and calls the subclass's fetch with the target component
 * and object id from the arguments. The result is handled on the UI thread: an error is toasted,
 * and otherwise the subclass's getAdapter builds the list's adapter. T is the type of item that
 * fetch delivers and getAdapter consumes.
 */
package com.dralatix.conference.social.view;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.dralatix.conference.attendees.QMAttendeesComponent;
import com.dralatix.conference.attendees.dao.AttendeeDAO;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.localization.L;
import com.dralatix.utility.ActivityUtility;
import com.powervote.smc2017.R;

import java.util.List;

/**
 * A list about an object (the target component and object id in the arguments) as the server has
 * it; a connection error is toasted.
 */
abstract class QMSocialListFragment<T> extends QMFragment {

    @Override
    protected int getFragmentLayout() {
        return R.layout.qm_simple_list;
    }

    /**
     * Asks the server for the object's items.
     */
    protected abstract void fetch(QMSocialComponent social, String targetComponentName, String objectId, QMCallback<List<T>> callback);

    /**
     * Turns the fetched items into the list's adapter. It is called on the UI thread, with the
     * attendee DAO for turning ids into names.
     */
    protected abstract ListAdapter getAdapter(List<T> items, AttendeeDAO attendees);

    @Override
    protected void bindContents() {
        // The attendee DAO is resolved before the fetch and captured as final, so the callback can
        // hand it to getAdapter.
        final AttendeeDAO attendees = ((QMAttendeesComponent) qmQuickEvent.getQMComponentsByKey()
                .get(QMAttendeesComponent.getComponentKey())).getQPAttendeeDAO();
        setLoadingProgressBarVisible(true);
        fetch((QMSocialComponent) qmComponent, getArguments().getString(QMSocialComponent.TARGET_COMPONENT_EXTRA),
                getArguments().getString(QMSocialComponent.OBJECT_ID_EXTRA), new QMCallback<List<T>>() {
                    @Override
                    public void done(final List<T> items, final Exception exception) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A detached fragment has no views to update, so a late result is
                                // dropped.
                                if (!isAdded()) {
                                    return;
                                }
                                setLoadingProgressBarVisible(false);
                                // On an error the list keeps its earlier adapter, if any, and only
                                // the toast is shown.
                                if (exception != null) {
                                    ActivityUtility.showShortToastMessage(mContext, localer.getString(L.ALERT_CONNECTION_ERROR_MESSAGE));
                                    return;
                                }
                                ((ListView) mView.findViewById(R.id.simpleListView)).setAdapter(getAdapter(items, attendees));
                            }
                        });
                    }
                });
    }
}
