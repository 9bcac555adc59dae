/*
 * Lists the speak-out topics by handing the standard list fragment a provider, which the fragment
 * asks for its loader helper, its data, its adapter, its title and its placeholder. The data is
 * the topic DAO's filtered cursor, read here with an empty filter string. The adapter gets the
 * same DAO and the fragment, so it can turn rows into topics. The provider reads the component
 * that owns this fragment, so qmComponent must be set before getStandardListProvider is called.
 */
package com.dralatix.conference.speakouts.view;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.dralatix.conference.speakouts.QMSpeakoutsComponent;
import com.dralatix.conference.speakouts.adapter.QMSpeakOutsTopicWidgetCursorAdapter;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewLoaderFragment;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewLoaderHelper;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewStandardListFragment;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewStandardListProvider;
import com.dralatix.quickstart.localization.L;
import com.powervote.smc2017.R;

/**
 * The speak-out topics, searchable by title; a tap opens the topic's posts.
 */
public class QMSpeakOutTopicsFragment extends QMRecyclerViewStandardListFragment<QMSpeakOutsTopicWidgetCursorAdapter, Cursor> {

    @Override
    protected QMRecyclerViewStandardListProvider<QMSpeakOutsTopicWidgetCursorAdapter, Cursor> getStandardListProvider() {
        // The cast assumes the speak-outs component created this fragment; any other component
        // would throw ClassCastException here. It is kept final so the anonymous provider below
        // can capture it.
        final QMSpeakoutsComponent component = (QMSpeakoutsComponent) qmComponent;
        return new QMRecyclerViewStandardListProvider<QMSpeakOutsTopicWidgetCursorAdapter, Cursor>() {
            @Override
            public QMRecyclerViewLoaderHelper<QMSpeakOutsTopicWidgetCursorAdapter, Cursor> getLoaderHelper() {
                return new QMRecyclerViewLoaderHelper<>();
            }

            @Override
            public Cursor getListData(Context ctx) {
                // Passes an empty string rather than null as the title filter for the listing.
                return component.getSpeakOutTopicDAO().getSpeakOutTopicListFilter("");
            }

            @Override
            public QMSpeakOutsTopicWidgetCursorAdapter getRecyclerViewAdapter(Context ctx, Cursor data, QMRecyclerViewLoaderFragment fragment) {
                // The adapter receives the fragment as well as the DAO, so its rows can reach back
                // to the list that shows them.
                return new QMSpeakOutsTopicWidgetCursorAdapter(ctx, data, qmQuickEvent, styleSheet, component.getSpeakOutTopicDAO(), fragment);
            }

            @Override
            public String getListTitle(Context ctx) {
                // The title comes from the localized label, so it follows the event's language.
                return localer.getString(L.LABEL_EMPTY_SPEAKOUT_TITLE);
            }

            @Override
            public String getListHeaderMessage(Context ctx) {
                // No header message: an empty string rather than null.
                return "";
            }

            @Override
            public int getPlaceholderResourceId() {
                // Both a resource id and a drawable are supplied; the drawable comes from the
                // component, which may differ per event.
                return R.drawable.bg_speakout;
            }

            @Override
            public Drawable getPlaceholderDrawable(Context ctx) {
                return component.getPlaceholderDrawable(ctx);
            }

            /**
             * The search item.
             */
            @Override
            public boolean providesOptionsMenu() {
                return true;
            }

            // Adds no items of its own here.
            @Override
            public void getOnCreateOptionsMenu(Menu menu, MenuInflater menuInflater, Cursor data) {
            }

            @Override
            public boolean getOnOptionsItemSelected(Context ctx, MenuItem item, Cursor data) {
                // Returning false leaves the selection unconsumed, so Android passes it on to
                // other handlers.
                return false;
            }

            @Override
            public boolean getOnContextItemSelected(Context ctx, MenuItem item, Cursor data) {
                // Returning false leaves context-menu selections to other handlers as well.
                return false;
            }
        };
    }
}
