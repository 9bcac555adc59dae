/*
 * Lists the names of the attendees who like one object. The shared base fetches their ids through
 * the social network helper, and getAdapter turns each id into a one-line row with that attendee's
 * name.
 */
package com.dralatix.conference.social.view;

import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.dralatix.conference.attendees.dao.AttendeeDAO;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.quickstart.configuration.QMCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The names of the attendees who like an object.
 */
public class QMWhoLikesFragment extends QMSocialListFragment<String> {

    @Override
    protected void fetch(QMSocialComponent social, String targetComponentName, String objectId, QMCallback<List<String>> callback) {
        social.getSocialNetworkHelper().getWhoLikes(targetComponentName, objectId, callback);
    }

    @Override
    protected ListAdapter getAdapter(List<String> attendeeIds, AttendeeDAO attendees) {
        // Names keep the order of the fetched ids; a repeated id gives a repeated row.
        List<String> names = new ArrayList<>();
        for (String attendeeId : attendeeIds) {
            names.add(attendees.getName(attendeeId));
        }
        return new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names);
    }
}
