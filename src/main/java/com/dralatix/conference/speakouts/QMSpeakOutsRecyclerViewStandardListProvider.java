/*
 * Supplies the recycler list of one topic's posts. The list fragment asks it for data, an adapter,
 * titles, a placeholder and the menu. mTopic, set through setTopic, filters both the query and the
 * adapter. The list title and header text use the empty-list labels, and menu selections are left
 * unhandled here.
 */
package com.dralatix.conference.speakouts;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.dralatix.conference.attendees.QMAttendeesComponent;
import com.dralatix.conference.speakouts.adapter.QMSpeakOutRecyclerViewCursorAdapter;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewCursorAdapter;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewLoaderFragment;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewLoaderHelper;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewStandardListProvider;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.quickstart.localization.L;
import com.dralatix.quickstart.localization.Localer;
import com.powervote.smc2017.R;

/**
 * The posts of one topic (set through setTopic before the list loads), with the new post item in
 * the menu.
 */
public class QMSpeakOutsRecyclerViewStandardListProvider implements
        QMRecyclerViewStandardListProvider<QMRecyclerViewCursorAdapter, Cursor> {

    private final QMSpeakoutsComponent mSpeakoutsComponent;
    private final Localer mLocaler;
    /**
     * Null until setTopic is called; the query and the adapter both read it at call time, so it
     * must be set before the list loads.
     */
    private String mTopic;

    public QMSpeakOutsRecyclerViewStandardListProvider(QMSpeakoutsComponent component, Localer localer) {
        mSpeakoutsComponent = component;
        mLocaler = localer;
    }

    public void setTopic(String topic) {
        mTopic = topic;
    }

    @Override
    public QMRecyclerViewLoaderHelper<QMRecyclerViewCursorAdapter, Cursor> getLoaderHelper() {
        // Returns a fresh helper on each call, so no loader state is shared between calls.
        return new QMRecyclerViewLoaderHelper<>();
    }

    @Override
    public Cursor getListData(Context ctx) {
        // A limit of 0 makes the DAO pass no LIMIT clause, so the offset is ignored and every post
        // of the topic comes back, newest first; for example, a topic with 12 posts gives a 12-row
        // cursor.
        return mSpeakoutsComponent.getSpeakOutDAO().getAllTopicSpeakOutsWithLimit(mTopic, 0, 0);
    }

    @Override
    public QMRecyclerViewCursorAdapter getRecyclerViewAdapter(Context ctx, Cursor data, QMRecyclerViewLoaderFragment fragment) {
        QMQuickEvent event = mSpeakoutsComponent.getQMQuickEvent();
        // The attendee DAO is looked up through the event's component map by key, so the adapter
        // can turn attendee ids into names.
        QMAttendeesComponent attendees = (QMAttendeesComponent) event.getQMComponentsByKey().get(QMAttendeesComponent.getComponentKey());
        return new QMSpeakOutRecyclerViewCursorAdapter(ctx, data, event, event.getStyleSheet(), mSpeakoutsComponent.getSpeakOutDAO(),
                mSpeakoutsComponent.getMyFlaggedContentDAO(), attendees.getQPAttendeeDAO(), mSpeakoutsComponent, mTopic, fragment);
    }

    @Override
    public String getListTitle(Context ctx) {
        return mLocaler.getString(L.LABEL_EMPTY_SPEAKOUT_TITLE);
    }

    @Override
    public String getListHeaderMessage(Context ctx) {
        return mLocaler.getString(L.LABEL_EMPTY_SPEAKOUT_MESSAGE);
    }

    @Override
    public int getPlaceholderResourceId() {
        return R.drawable.bg_speakout;
    }

    @Override
    public Drawable getPlaceholderDrawable(Context ctx) {
        return mSpeakoutsComponent.getPlaceholderDrawable(ctx);
    }

    @Override
    public boolean providesOptionsMenu() {
        return true;
    }

    @Override
    public void getOnCreateOptionsMenu(Menu menu, MenuInflater menuInflater, Cursor data) {
        menuInflater.inflate(R.menu.menu_speakout, menu);
    }

    @Override
    public boolean getOnOptionsItemSelected(Context ctx, MenuItem item, Cursor data) {
        // Returning false leaves the menu item, including the new-post item inflated above, to be
        // handled elsewhere.
        return false;
    }

    @Override
    public boolean getOnContextItemSelected(Context ctx, MenuItem item, Cursor data) {
        return false;
    }
}
