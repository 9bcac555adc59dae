package com.dralatix.conference.social.view;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dralatix.conference.attendees.QMAttendeesComponent;
import com.dralatix.conference.attendees.dao.AttendeeDAO;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.localization.L;
import com.dralatix.utility.ActivityUtility;
import com.powervote.smc2017.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The names of the attendees who like an object (the target component and object id in the
 * arguments), as the server has them.
 */
public class QMWhoLikesFragment extends QMFragment {

    @Override
    protected int getFragmentLayout() {
        return R.layout.qm_simple_list;
    }

    @Override
    protected void bindContents() {
        final AttendeeDAO attendees = ((QMAttendeesComponent) qmQuickEvent.getQMComponentsByKey()
                .get(QMAttendeesComponent.getComponentKey())).getQPAttendeeDAO();
        setLoadingProgressBarVisible(true);
        ((QMSocialComponent) qmComponent).getSocialNetworkHelper().getWhoLikes(
                getArguments().getString(QMSocialComponent.TARGET_COMPONENT_EXTRA),
                getArguments().getString(QMSocialComponent.OBJECT_ID_EXTRA), new QMCallback<List<String>>() {
                    @Override
                    public void done(final List<String> attendeeIds, final Exception exception) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isAdded()) {
                                    return;
                                }
                                setLoadingProgressBarVisible(false);
                                if (exception != null) {
                                    ActivityUtility.showShortToastMessage(mContext, localer.getString(L.ALERT_CONNECTION_ERROR_MESSAGE));
                                    return;
                                }
                                List<String> names = new ArrayList<>();
                                for (String attendeeId : attendeeIds) {
                                    names.add(attendees.getName(attendeeId));
                                }
                                ((ListView) mView.findViewById(R.id.simpleListView)).setAdapter(
                                        new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
                            }
                        });
                    }
                });
    }
}
