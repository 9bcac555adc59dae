/*
 * Lists the comments on one object as two-line rows. The shared base fetches them through the
 * social network helper, and getAdapter turns each comment into a row that holds the author's
 * name, looked up by attendee id, and the comment text.
 */
package com.dralatix.conference.social.view;

import android.widget.ListAdapter;
import android.widget.SimpleAdapter;

import com.dralatix.conference.attendees.dao.AttendeeDAO;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.social.model.QMSocialComment;
import com.dralatix.quickstart.configuration.QMCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The comments on an object, oldest first: each with its author's name and its text.
 */
public class QMCommentsListFragment extends QMSocialListFragment<QMSocialComment> {

    /**
     * The keys link each row map to the from array of the SimpleAdapter, which puts AUTHOR in
     * text1 and CONTENT in text2.
     */
    private static final String AUTHOR = "author";
    private static final String CONTENT = "content";

    @Override
    protected void fetch(QMSocialComponent social, String targetComponentName, String objectId,
                         QMCallback<List<QMSocialComment>> callback) {
        social.getSocialNetworkHelper().getComments(targetComponentName, objectId, callback);
    }

    @Override
    protected ListAdapter getAdapter(List<QMSocialComment> comments, AttendeeDAO attendees) {
        // Rows keep the order of the fetched list. An empty list gives an empty adapter.
        List<Map<String, String>> rows = new ArrayList<>();
        for (QMSocialComment comment : comments) {
            Map<String, String> row = new HashMap<>();
            // The name comes from the attendee DAO, so an author who is not stored locally shows
            // whatever getName returns for an unknown id.
            row.put(AUTHOR, attendees.getName(comment.getAttendeeId()));
            row.put(CONTENT, comment.getContent());
            rows.add(row);
        }
        return new SimpleAdapter(mContext, rows, android.R.layout.simple_list_item_2, new String[]{AUTHOR, CONTENT},
                new int[]{android.R.id.text1, android.R.id.text2});
    }
}
