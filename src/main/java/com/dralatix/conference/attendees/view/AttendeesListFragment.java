/*
 * Lists the published attendees from a cursor in a plain list, each row showing the cursor's name
 * column. A tap loads the attendee by the row id the adapter reports and asks the attendees
 * component to show its details.
 */
package com.dralatix.conference.attendees.view;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.dralatix.conference.attendees.QMAttendeesComponent;
import com.dralatix.conference.attendees.model.QMAttendee;
import com.dralatix.qmactivity.QMFragment;
import com.powervote.smc2017.R;

/**
 * The published attendees by name; a tap shows the attendee's details.
 */
public class AttendeesListFragment extends QMFragment {

    private Cursor mCursor;

    @Override
    protected int getFragmentLayout() {
        return R.layout.qm_simple_list;
    }

    @Override
    protected void bindContents() {
        final QMAttendeesComponent attendees = (QMAttendeesComponent) qmComponent;
        // A repeated bind closes the old cursor before querying again; onDestroy closes the last
        // one.
        if (mCursor != null) {
            mCursor.close();
        }
        mCursor = attendees.getQPAttendeeDAO().getPublishedAttendees();
        ListView list = (ListView) mView.findViewById(R.id.simpleListView);
        list.setAdapter(new SimpleCursorAdapter(mContext, android.R.layout.simple_list_item_1, mCursor,
                new String[]{"name"}, new int[]{android.R.id.text1}, 0));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For a cursor adapter, id is the row's _id value, so it names the same Attendees
                // row.
                QMAttendee attendee = attendees.getQPAttendeeDAO().init(id);
                attendees.showDetails(getActivity(), attendee);
                // The loaded object is needed only for the call above.
                attendee.invalidate();
            }
        });
        setLoadingProgressBarVisible(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCursor != null) {
            mCursor.close();
        }
    }
}
