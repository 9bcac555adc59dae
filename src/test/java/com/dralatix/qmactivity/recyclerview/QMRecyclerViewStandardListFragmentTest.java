/*
 * Tests QMRecyclerViewStandardListFragment on fifty names served by NamesComponent and shown by
 * NamesAdapter. The test owns the names list, and query builds a cursor from it both for the first
 * load and for every search through runQueryOnBackgroundThread. Tests therefore change the list,
 * or pass a filter, and then call onSearchUpdate or onDeleteUpdate to make the fragment reload.
 * The checks cover the empty view for a search with no results, keeping the scroll position and
 * offset across recreation, and a delete being reported as a narrow removal rather than a full
 * data change.
 */
package com.dralatix.qmactivity.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralatix.qmactivity.QMFragment;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.qmactivity.detailwidget.action.QMWidgetAction;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.testing.EventServerRule;
import com.powervote.smc2017.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The RecyclerView list rules, on a list of names whose provider a test component hands in.
 */
@RunWith(RobolectricTestRunner.class)
public class QMRecyclerViewStandardListFragmentTest {

    @Rule
    public EventServerRule rule = new EventServerRule("{}");

    /**
     * Shared by query and every adapter filter run. Removing an entry here is how a test makes a
     * row disappear.
     */
    private final List<String> names = new ArrayList<>();
    private NamesComponent component;

    @Before
    public void registerNames() {
        // Fills "name 0" to "name 49" and registers the component before any test opens the
        // screen.
        for (int i = 0; i < 50; i++) {
            names.add("name " + i);
        }
        component = new NamesComponent(RuntimeEnvironment.getApplication(), rule.event());
        rule.event().registerComponent("names", "Names", component);
    }

    private Cursor query(String filter) {
        // One row per name containing the filter as a substring; an empty filter matches all
        // names.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "name"});
        for (String name : names) {
            if (name.contains(filter)) {
                // substring(5) drops the five characters of "name ", so "name 4" gets id 5. Ids
                // stay tied to the name, not the position, so they do not shift when a name is
                // removed.
                cursor.addRow(new Object[]{Integer.parseInt(name.substring(5)) + 1, name});
            }
        }
        return cursor;
    }

    private ActivityController<QMStandardListFragmentActivity> open() throws Exception {
        Intent intent = component.getMainViewIntent(RuntimeEnvironment.getApplication());
        ActivityController<QMStandardListFragmentActivity> controller = Robolectric.buildActivity(QMStandardListFragmentActivity.class, intent).setup();
        waitForList(controller.get());
        return controller;
    }

    private static QMRecyclerViewStandardListFragment<?, ?> fragment(QMStandardListFragmentActivity activity) {
        // Looked up again on each call, because recreation replaces the fragment.
        return activity.getCurrentFragmentContent(QMRecyclerViewStandardListFragment.class);
    }

    private static void waitForList(final QMStandardListFragmentActivity activity) throws Exception {
        // Both an adapter and at least one laid-out child are required, so a set but still empty
        // list does not count as loaded.
        EventServerRule.idleUntil(() -> fragment(activity).getRecyclerView().getAdapter() != null
                && fragment(activity).getRecyclerView().getChildCount() > 0);
    }

    @Test
    public void aSearchWithNoRowsShowsNoResultsAndAMatchShowsTheListAgain() throws Exception {
        final QMStandardListFragmentActivity activity = open().get();
        final View empty = activity.findViewById(R.id.emptyDetailsView);

        // "nobody" matches no name, so the empty view must show with the "No results" title, not
        // the provider's "No names" title.
        fragment(activity).onSearchUpdate("nobody");
        EventServerRule.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No results", ((TextView) activity.findViewById(R.id.title_textView)).getText().toString());

        fragment(activity).onSearchUpdate("name 4");
        EventServerRule.idleUntil(() -> empty.getVisibility() == View.GONE);
        // "name 4" matches "name 4" and "name 40" to "name 49", which makes 11 rows.
        assertEquals(11, fragment(activity).getRecyclerView().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment(activity).getRecyclerView().getVisibility());
    }

    @Test
    public void theScrollPositionAndOffsetSurviveRecreation() throws Exception {
        ActivityController<QMStandardListFragmentActivity> controller = open();
        RecyclerView list = fragment(controller.get()).getRecyclerView();
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(20, -30);
        EventServerRule.idleUntil(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 20);

        // Recreation tears the activity down and builds it again, so the list is waited for once
        // more and the new RecyclerView is read from the new fragment.
        controller.recreate();
        waitForList(controller.get());
        final RecyclerView restored = fragment(controller.get()).getRecyclerView();
        EventServerRule.idleUntil(() -> ((LinearLayoutManager) restored.getLayoutManager()).findFirstVisibleItemPosition() == 20);
        // The first child's top at -30 shows that the offset was kept as well as the position.
        assertEquals(-30, restored.getChildAt(0).getTop());
    }

    @Test
    public void aDeleteRemovesOnlyTheDeletedRow() throws Exception {
        QMStandardListFragmentActivity activity = open().get();
        final List<String> events = new ArrayList<>();
        // Records only the three callbacks overridden here, so inserts or moves would not appear
        // in the event list.
        fragment(activity).getRecyclerView().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                events.add("changed");
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                events.add("removed " + positionStart + " " + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                events.add("changed " + positionStart + " " + itemCount);
            }
        });

        // Removes "name 2" at index 2 before the reload, leaving 49 rows. The delete update is
        // expected to report a removal of 1 row at 2, then a change over the 47 rows from position
        // 2 on (49 - 2 = 47).
        names.remove(2);
        fragment(activity).onDeleteUpdate("");
        EventServerRule.idleUntil(() -> !events.isEmpty());
        assertEquals("[removed 2 1, changed 2 47]", events.toString());
        assertEquals(49, fragment(activity).getRecyclerView().getAdapter().getItemCount());

        events.clear();
        // A search is expected to report a single whole-data change, unlike the delete above.
        fragment(activity).onSearchUpdate("name 1");
        EventServerRule.idleUntil(() -> !events.isEmpty());
        assertEquals("[changed]", events.toString());
    }

    private class NamesComponent extends QMComponentBase implements QMRecyclerViewStandardListProvider<QMRecyclerViewCursorAdapter, Cursor> {

        NamesComponent(Context ctx, QMQuickEvent quickEvent) {
            super(ctx, quickEvent);
        }

        @Override
        public void setup(Context ctx) {
        }

        @Override
        public Intent getMainViewIntent(Context ctx) {
            // The intent's extras come from the component's prepareBundle. The screen opened from
            // it hosts the fragment that getMainFragment builds.
            return new Intent(ctx, QMStandardListFragmentActivity.class).putExtras(prepareBundle(ctx));
        }

        @Override
        public QMFragment getMainFragment(Bundle bundle) {
            QMFragment fragment = new QMRecyclerViewStandardListFragment<QMRecyclerViewCursorAdapter, Cursor>();
            fragment.setArguments(prepareBundle(bundle));
            return fragment;
        }

        @Override
        public QMRecyclerViewStandardListProvider getRecyclerViewFragmentInterface() {
            return this;
        }

        @Override
        public QMRecyclerViewLoaderHelper<QMRecyclerViewCursorAdapter, Cursor> getLoaderHelper() {
            // A new loader helper on each call.
            return new QMRecyclerViewLoaderHelper<>();
        }

        @Override
        public Cursor getListData(Context ctx) {
            // The first load uses an empty filter, so it returns all current names.
            return query("");
        }

        @Override
        public QMRecyclerViewCursorAdapter getRecyclerViewAdapter(Context ctx, Cursor data, QMRecyclerViewLoaderFragment fragment) {
            return new NamesAdapter(ctx, data, getQMQuickEvent(), fragment);
        }

        @Override
        public String getListTitle(Context ctx) {
            // Not the title the empty view shows after a search with no results; the search test
            // expects "No results" there.
            return "No names";
        }

        @Override
        public String getListHeaderMessage(Context ctx) {
            return "";
        }

        @Override
        public int getPlaceholderResourceId() {
            return 0;
        }

        @Override
        public boolean providesOptionsMenu() {
            return true;
        }

        @Override
        public void getOnCreateOptionsMenu(Menu menu, MenuInflater menuInflater, Cursor data) {
        }

        @Override
        public boolean getOnOptionsItemSelected(Context ctx, MenuItem item, Cursor data) {
            return false;
        }

        @Override
        public boolean getOnContextItemSelected(Context ctx, MenuItem item, Cursor data) {
            return false;
        }
    }

    private class NamesAdapter extends QMRecyclerViewCursorAdapter<Object, Object, RecyclerView.ViewHolder> {

        NamesAdapter(Context context, Cursor data, QMQuickEvent qmEvent, QMRecyclerViewLoaderFragment fragment) {
            super(context, data, qmEvent, qmEvent.getStyleSheet(), fragment);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(mContext);
            // A fixed height of 100 px gives rows a real size in the test layout, which the
            // scroll-offset test relies on.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Cursor cursor) {
            // The base binding runs first, then the row text is set from the name column.
            super.onBindViewHolder(viewHolder, cursor);
            ((TextView) viewHolder.itemView).setText(cursor.getString(1));
        }

        @Override
        public QMWidgetAction<Object> getItemClickListener(Object data) {
            return null;
        }

        @Override
        protected void bindHeaderViews(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        protected RecyclerView.ViewHolder createHeaderRowViewHolder(int viewType, View view, ViewGroup parent) {
            return null;
        }

        @Override
        protected Object initWidget() {
            return null;
        }

        @Override
        public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
            // Filters the same names list as the first load and reports the row count to the
            // adapter's observer before the cursor is returned; "nobody", for example, reports 0.
            Cursor cursor = query(constraint.toString());
            notifyRowCountToObserver(cursor.getCount());
            return cursor;
        }
    }
}
