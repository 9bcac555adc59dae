package com.dralatix.conference.social.view;

import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.dralatix.conference.attendees.QMAttendeesComponent;
import com.dralatix.conference.attendees.dao.AttendeeDAO;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.social.model.QMSocialComment;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.localization.L;
import com.dralatix.utility.ActivityUtility;
import com.powervote.smc2017.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The comments on an object (the target component and object id in the arguments), oldest first:
 * each with its author's name and its text.
 */
public class QMCommentsListFragment extends QMFragment {

    private static final String AUTHOR = "author";
    private static final String CONTENT = "content";

    @Override
    protected int getFragmentLayout() {
        return R.layout.qm_simple_list;
    }

    @Override
    protected void bindContents() {
        final AttendeeDAO attendees = ((QMAttendeesComponent) qmQuickEvent.getQMComponentsByKey()
                .get(QMAttendeesComponent.getComponentKey())).getQPAttendeeDAO();
        setLoadingProgressBarVisible(true);
        ((QMSocialComponent) qmComponent).getSocialNetworkHelper().getComments(
                getArguments().getString(QMSocialComponent.TARGET_COMPONENT_EXTRA),
                getArguments().getString(QMSocialComponent.OBJECT_ID_EXTRA), new QMCallback<List<QMSocialComment>>() {
                    @Override
                    public void done(final List<QMSocialComment> comments, final Exception exception) {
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
                                List<Map<String, String>> rows = new ArrayList<>();
                                for (QMSocialComment comment : comments) {
                                    Map<String, String> row = new HashMap<>();
                                    row.put(AUTHOR, attendees.getName(comment.getAttendeeId()));
                                    row.put(CONTENT, comment.getContent());
                                    rows.add(row);
                                }
                                ((ListView) mView.findViewById(R.id.simpleListView)).setAdapter(new SimpleAdapter(mContext, rows,
                                        android.R.layout.simple_list_item_2, new String[]{AUTHOR, CONTENT},
                                        new int[]{android.R.id.text1, android.R.id.text2}));
                            }
                        });
                    }
                });
    }
}
