/*
 * Drives QMNestedListFragment with TracksComponent as its provider and checks both levels of a
 * category list. The component serves two kinds of MatrixCursor: the top level has a "track"
 * column and 2 rows, and a category's content has a "talk" column and 3 rows. isCategory and
 * isContent tell them apart by column name alone. Opening without an ID shows the categories
 * through getCategoriesListAdapter with search hidden. Opening with ID 2 makes the fragment
 * resolve and set the category "track-2", load its content, adapt it through getListAdapter and
 * show search. Each adapter records in its categories flag which factory made it.
 */
package com.dralatix.qmactivity.nestedLists;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralatix.adapter.QMCursorBaseAdapter2;
import com.dralatix.core.loader.helper.CursorListLoaderHelperImpl2;
import com.dralatix.core.loader.helper.ListAdapterLoaderHelper;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.testing.EventServerRule;
import com.powervote.smc2017.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A nested list of tracks (categories) and their talks (content), its provider handed in by a test
 * component.
 */
@RunWith(RobolectricTestRunner.class)
public class QMNestedListFragmentTest {

    @Rule
    public EventServerRule rule = new EventServerRule("{}");

    /**
     * One component per test instance, so currentCategory starts null in every test.
     */
    private final TracksComponent component = new TracksComponent(RuntimeEnvironment.getApplication(), rule.event());

    private QMStandardListFragmentActivity open(Bundle extras) throws Exception {
        // The component is registered before the intent is built. The intent's extras come from
        // the component's prepareBundle over whatever extras the test passes, such as the category
        // ID.
        rule.event().registerComponent("tracks", "Tracks", component);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QMStandardListFragmentActivity.class)
                .putExtras(component.prepareBundle(extras));
        QMStandardListFragmentActivity activity = Robolectric.buildActivity(QMStandardListFragmentActivity.class, intent).setup().get();
        final StickyListHeadersListView list = (StickyListHeadersListView) activity.findViewById(R.id.stickyList);
        EventServerRule.idleUntil(() -> list.getAdapter() != null);
        return activity;
    }

    private static boolean searchShown(QMStandardListFragmentActivity activity) {
        // Passes a fresh RoboMenu to the fragment's own onCreateOptionsMenu and reads the search
        // item's visibility from it. The real action bar menu is not used.
        Menu menu = new RoboMenu(activity);
        activity.getCurrentFragmentContent(QMNestedListFragment.class).onCreateOptionsMenu(menu, activity.getMenuInflater());
        return menu.findItem(R.id.search).isVisible();
    }

    @Test
    public void theTopLevelShowsCategoriesWithoutSearch() throws Exception {
        QMStandardListFragmentActivity activity = open(new Bundle());
        StickyListHeadersListView list = (StickyListHeadersListView) activity.findViewById(R.id.stickyList);
        // The instanceof check plus the categories flag shows that the top level was adapted by
        // getCategoriesListAdapter. The 2 rows come from the "track" cursor.
        assertTrue(list.getAdapter() instanceof LinesAdapter && ((LinesAdapter) list.getAdapter()).categories);
        assertEquals(2, list.getAdapter().getCount());
        assertFalse(searchShown(activity));
    }

    @Test
    public void aCategoryByIdShowsItsContentWithSearch() throws Exception {
        Bundle extras = new Bundle();
        // The "ID" extra of 2 is expected to turn into the category "track-2" through
        // getCategoryIdFrom and reach setCurrentCategory. The 3 rows come from the "talk" cursor
        // built for it.
        extras.putLong("ID", 2);
        QMStandardListFragmentActivity activity = open(extras);
        StickyListHeadersListView list = (StickyListHeadersListView) activity.findViewById(R.id.stickyList);
        assertFalse(((LinesAdapter) list.getAdapter()).categories);
        assertEquals("track-2", component.currentCategory);
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(searchShown(activity));
    }

    private static class LinesAdapter extends QMCursorBaseAdapter2 {

        /**
         * True when getCategoriesListAdapter built the adapter, false when getListAdapter did.
         * Tests read it to tell which level is showing.
         */
        final boolean categories;

        LinesAdapter(Context context, Cursor cursor, QMQuickEvent quickEvent, boolean categories) {
            super(context, cursor, quickEvent);
            this.categories = categories;
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            // A bare TextView per row is enough, because bindView sets only its text.
            return new TextView(context);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            ((TextView) view).setText(cursor.getString(1));
        }
    }

    private static class TracksComponent extends QMComponentBase
            implements QMNestedListProvider<QMCursorBaseAdapter2, Cursor>, QMNestedListProvider.CategoryListProvider<QMCursorBaseAdapter2, Cursor> {

        /**
         * Last value passed to setCurrentCategory. It stays null until a category is opened.
         */
        String currentCategory;

        TracksComponent(Context ctx, QMQuickEvent quickEvent) {
            super(ctx, quickEvent);
        }

        @Override
        public void setup(Context ctx) {
        }

        @Override
        public Intent getMainViewIntent(Context ctx) {
            return null;
        }

        @Override
        public QMFragment getHostedFragment(Context ctx, Bundle extras) {
            // A new fragment for each call, with its arguments run through prepareBundle.
            QMFragment fragment = new QMNestedListFragment<QMCursorBaseAdapter2, Cursor>();
            fragment.setArguments(prepareBundle(extras));
            return fragment;
        }

        @Override
        public com.dralatix.qmactivity.QMStandardListProvider getListFragmentInterface() {
            return this;
        }

        @Override
        public CategoryListProvider<QMCursorBaseAdapter2, Cursor> getCategoryListProvider() {
            return this;
        }

        @Override
        public String getCategoryIdFrom(long id) {
            // Maps a numeric list id to a category key; for example, 2 becomes "track-2".
            return "track-" + id;
        }

        @Override
        public void setCurrentCategory(String categoryId) {
            currentCategory = categoryId;
        }

        @Override
        public boolean isContent(Cursor data) {
            // Going by column name only; getCategoriesListData gives each cursor exactly one of
            // "track" or "talk", so exactly one of these two checks matches.
            return data.getColumnIndex("talk") >= 0;
        }

        @Override
        public boolean isCategory(Cursor data) {
            return data.getColumnIndex("track") >= 0;
        }

        @Override
        public QMCursorBaseAdapter2 getCategoriesListAdapter(Context ctx, Cursor data) {
            return new LinesAdapter(ctx, data, getQMQuickEvent(), true);
        }

        @Override
        public Cursor getCategoriesListData(Context ctx, String categoryId) {
            // An empty categoryId means the top level: a "track" column and 2 rows labelled " 1"
            // and " 2". Any other id, such as "track-2", gives a "talk" column and 3 rows labelled
            // "track-2 1" to "track-2 3". The _id values count from 1.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", categoryId.isEmpty() ? "track" : "talk"});
            for (int i = 1; i <= (categoryId.isEmpty() ? 2 : 3); i++) {
                cursor.addRow(new Object[]{i, categoryId + " " + i});
            }
            return cursor;
        }

        @Override
        public ListAdapterLoaderHelper<QMCursorBaseAdapter2, Cursor> getLoaderHelper() {
            // A new cursor loader helper on each call.
            return new CursorListLoaderHelperImpl2();
        }

        @Override
        public Cursor getListData(Context ctx) {
            // The top-level data is the category cursor for the empty id, so this returns the 2
            // "track" rows.
            return getCategoriesListData(ctx, "");
        }

        @Override
        public QMCursorBaseAdapter2 getListAdapter(Context ctx, Cursor data) {
            // The tests expect this factory for the content level, where the adapter's categories
            // flag is false.
            return new LinesAdapter(ctx, data, getQMQuickEvent(), false);
        }

        /**
         * Row clicks lead nowhere: both click hooks return null, so opening a category is tested
         * only through the ID extra.
         */
        @Override
        public Intent getOnListItemClickedIntent(Context ctx, int dataPosition, long id, Cursor data) {
            return null;
        }

        @Override
        public Fragment getOnListItemClickedFragment(Context ctx, int dataPosition, long id, Cursor data) {
            return null;
        }

        @Override
        public String getListHeaderMessage(Context ctx) {
            return "";
        }

        @Override
        public String getListTitle(Context ctx) {
            return "";
        }

        @Override
        public int getPlaceholderResourceId() {
            return 0;
        }

        @Override
        public boolean providesOptionsMenu() {
            // True so the fragment builds an options menu, which searchShown inspects for the
            // search item.
            return true;
        }

        @Override
        public boolean getRegisterForContextMenu() {
            return false;
        }

        @Override
        public boolean getOnContextItemSelected(Context ctx, MenuItem item, Cursor data) {
            return false;
        }

        @Override
        public void getOnCreateContextMenu(Context ctx, ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo, Cursor data) {
        }

        @Override
        public void getOnCreateOptionsMenu(Menu menu, MenuInflater menuInflater, Cursor data) {
        }

        @Override
        public boolean getOnOptionsItemSelected(Context ctx, MenuItem item, Cursor data) {
            return false;
        }
    }
}
