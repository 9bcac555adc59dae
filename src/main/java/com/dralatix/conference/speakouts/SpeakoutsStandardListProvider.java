/*
 * Supplies a generic list screen with the speakouts of one topic: a cursor from the speakout DAO,
 * a widget adapter that renders it, localized title and message strings, a placeholder image and a
 * speakout options menu. Tapping a row looks up the speakout's author through the attendees
 * component and opens that attendee's details, as a fragment or as an intent. Call setTopic before
 * the list is loaded, because getListData, getListAdapter and the adapter they feed all read the
 * same mTopic. The component and localer given to the constructor serve every call, and context
 * menus stay off.
 */
package com.dralatix.conference.speakouts;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.powervote.smc2017.R;
import com.dralatix.adapter.QMCursorBaseAdapter2;
import com.dralatix.conference.attendees.QMAttendeesComponent;
import com.dralatix.conference.attendees.dao.AttendeeDAO;
import com.dralatix.conference.attendees.model.QMAttendee;
import com.dralatix.conference.speakouts.model.QMSpeakOut;
import com.dralatix.core.loader.helper.CursorListLoaderHelperImpl2;
import com.dralatix.core.loader.helper.ListAdapterLoaderHelper;
import com.dralatix.core.tools.log.QL;
import com.dralatix.qmactivity.QMStandardListProvider;
import com.dralatix.qmactivity.detailwidget.adapter.QMWidgetCursorAdapter;
import com.dralatix.qmactivity.detailwidget.adapter.SpeakOutWidgetCursorAdapter;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.localization.L;
import com.dralatix.quickstart.localization.Localer;
import com.dralatix.utility.ActivityUtility;

/**
 * <pre>
 * --DEPRECATED--
 *
 * StandardListProvider implementation for Speakouts.
 */
@Deprecated
public class SpeakoutsStandardListProvider implements
        QMStandardListProvider<QMCursorBaseAdapter2, Cursor> {

    /**
     * Topic that filters the list; it is null until setTopic is called, and that null is passed on
     * to the query and the adapter.
     */
    private String mTopic;
    /**
     * Source of the speakout DAO, the flagged-content DAO, the quick event and the placeholder
     * drawable.
     */
    protected QMSpeakoutsComponent mSpeakoutsComponent;
    private Localer mLocaler;

    public SpeakoutsStandardListProvider(QMSpeakoutsComponent component,
                                         Localer localer) {
        mSpeakoutsComponent = component;
        mLocaler = localer;
    }

    public void setTopic(String value) {
        mTopic = value;
    }

    @Override
    public ListAdapterLoaderHelper<QMCursorBaseAdapter2, Cursor> getLoaderHelper() {
        // A new helper is built on each call, so no loader state is shared between calls.
        return new CursorListLoaderHelperImpl2();
    }

    @Override
    public Cursor getListData(Context ctx) {
        // The DAO returns every speakout for the current topic as a cursor, which becomes the data
        // passed to getListAdapter.
        return mSpeakoutsComponent.getSpeakOutDAO().getAllTopicSpeakOutsWithLimit(mTopic, 0,
                0);
    }

    @Override
    public QMWidgetCursorAdapter getListAdapter(Context ctx, Cursor data) {

        QMStyleSheet styleSheet = mSpeakoutsComponent.getQMQuickEvent().getStyleSheet();
        // The attendees component is found by its key in the event's component map, and the cast
        // assumes the entry under that key is an attendees component.
        QMAttendeesComponent qmAttendeesComponent = (QMAttendeesComponent) mSpeakoutsComponent.getQMQuickEvent().getQMComponentsByKey().get(QMAttendeesComponent.getComponentKey());
        AttendeeDAO attendeeDAO = qmAttendeesComponent.getQPAttendeeDAO();

        // The adapter gets the speakout DAO, the flagged-content DAO and the attendee DAO, so it
        // can resolve authors and flag state for each row without calling back here.
        return new SpeakOutWidgetCursorAdapter(ctx, data, mSpeakoutsComponent.getQMQuickEvent(),
                styleSheet, mSpeakoutsComponent.getSpeakOutDAO(),
                mSpeakoutsComponent.getMyFlaggedContentDAO(), attendeeDAO, mSpeakoutsComponent, mTopic);
    }

    @Override
    public Intent getOnListItemClickedIntent(Context context, int position, long id, Cursor data) {
        // The row id is used as the speakout id, so the click target is the speakout's author, not
        // the speakout itself.
        QMSpeakOut speakout = mSpeakoutsComponent.getSpeakOutDAO().init(id);
        String attendeeId = speakout.getAttendeeId();

        QMAttendeesComponent attendeesComponent = ((QMAttendeesComponent) mSpeakoutsComponent.getQMQuickEvent().getQMComponentsByKey().get(QMAttendeesComponent.getComponentKey()));
        QMAttendee attendee = attendeesComponent.getQPAttendeeDAO().init(attendeeId);

        // Only an attendee who exists and is published can be opened; in every other case the
        // method returns null and nothing is launched.
        if(attendee.exists() && attendee.getPublish()){
            Fragment detailFragment = attendeesComponent.getDetailFragment(context, attendee);
            QL.with(mSpeakoutsComponent.getQMQuickEvent().getQMContext(), this).i("Item clicked: " + attendee.getId());

            // When a detail fragment exists and the host is a FragmentActivity, the fragment
            // replaces the activity content here, and the method still returns null because
            // nothing remains to start.
            if(detailFragment != null && context instanceof FragmentActivity){
                ActivityUtility.setActivityFragmentContent((FragmentActivity) context, detailFragment, false);
            }else {
                Intent detailIntent = attendeesComponent.getDetailIntent(context, null);
                Bundle bundle = new Bundle();
                // The attendee is passed to the detail screen by its numeric id under the "ID"
                // key, not by the attendee object.
                bundle.putLong("ID", attendee.getId());
                detailIntent.putExtras(bundle);
                return detailIntent;
            }
        }
        return null;
    }

    @Override
    public Fragment getOnListItemClickedFragment(Context context, int position, long id, Cursor data) {
        QMSpeakOut speakout = mSpeakoutsComponent.getSpeakOutDAO().init(id);
        String attendeeId = speakout.getAttendeeId();

        QMAttendeesComponent attendeesComponent = ((QMAttendeesComponent) mSpeakoutsComponent.getQMQuickEvent().getQMComponentsByKey().get(QMAttendeesComponent.getComponentKey()));
        QMAttendee attendee = attendeesComponent.getQPAttendeeDAO().init(attendeeId);

        if(attendee.exists() && attendee.getPublish()){
            // The fragment is requested without an attendee, and the attendee is named only by the
            // "ID" argument set below.
            Fragment detailFragment = attendeesComponent.getDetailFragment(context, null);
            QL.with(mSpeakoutsComponent.getQMQuickEvent().getQMContext(), this).i("Item clicked: " + attendee.getId());
            Bundle bundle = new Bundle();
            bundle.putLong("ID", attendee.getId());
            detailFragment.setArguments(bundle);
            return detailFragment;
        }

        return null;
    }

    @Override
    public String getListHeaderMessage(Context ctx) {
        // The header message and the title both come from the empty-speakout labels.
        return mLocaler.getString(L.LABEL_EMPTY_SPEAKOUT_MESSAGE);
    }

    @Override
    public String getListTitle(Context ctx) {
        return mLocaler.getString(L.LABEL_EMPTY_SPEAKOUT_TITLE);
    }

    @Override
    public int getPlaceholderResourceId() {
        return R.drawable.bg_speakout;
    }

    @Override
    public Drawable getPlaceholderDrawable(Context context){
        // Returns no drawable when no component is set, instead of calling through a null
        // reference.
        return mSpeakoutsComponent == null ? null : mSpeakoutsComponent.getPlaceholderDrawable(context);
    }

    @Override
    public boolean providesOptionsMenu() {
        // Returning true makes the host call getOnCreateOptionsMenu, which inflates the speakout
        // menu.
        return true;
    }

    @Override
    public boolean getRegisterForContextMenu() {
        // Context menus are not registered, so the two context-menu callbacks below only return
        // false or do nothing.
        return false;
    }

    @Override
    public boolean getOnContextItemSelected(Context ctx, MenuItem item, Cursor data) {
        return false;
    }

    @Override
    public void getOnCreateContextMenu(Context ctx, ContextMenu menu, View v,
                                       ContextMenu.ContextMenuInfo menuInfo, Cursor data) {

    }

    @Override
    public void getOnCreateOptionsMenu(Menu menu, MenuInflater inflater,
                                       Cursor data) {
        inflater.inflate(R.menu.menu_speakout, menu);
    }

    @Override
    public boolean getOnOptionsItemSelected(Context ctx, MenuItem item, Cursor data) {
        // Returning false leaves handling of speakout menu items to other handlers.
        return false;
    }

}
