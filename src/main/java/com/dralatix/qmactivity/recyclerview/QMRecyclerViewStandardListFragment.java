/*
 * Concrete RecyclerView list fragment whose data, adapter, loader helper, placeholders and menus
 * all come from a QMRecyclerViewStandardListProvider. The provider is taken from the setter, or
 * else from the component when initData runs. It overrides the loader hooks: fetching stores the
 * provider's data in mData, and on finish the loader helper's adapter is installed with the
 * provider's placeholders. Search text from SearchMenuHelper filters that adapter, which must be a
 * QMRecyclerViewCursorAdapter. Its row-count observer switches between the list and a "no results"
 * message. Cursor data is closed when the fragment is destroyed.
 */
package com.dralatix.qmactivity.recyclerview;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.powervote.smc2017.R;
import com.dralatix.adapter.RowCountObserver;
import com.dralatix.adapter.RowCountObserverHandler;
import com.dralatix.core.tools.log.QL;
import com.dralatix.core.view.search.SearchMenuHelper;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.localization.L;
import com.dralatix.utility.TextUtility;

public class QMRecyclerViewStandardListFragment<Adapter extends RecyclerView.Adapter, AdapterData> extends QMRecyclerViewLoaderFragment<Adapter, AdapterData> implements SearchMenuHelper.Handler {

    /**
     * Set in setSearchBindings; stays null until the first load finishes, so search and delete
     * updates before then are ignored.
     */
    protected QMRecyclerViewCursorAdapter mCurrentAdapter;
    /**
     * Last data returned by the provider; handed to the menu and context-item callbacks, and
     * closed in onDestroy if it is a Cursor.
     */
    protected AdapterData mData;

    protected QMRecyclerViewStandardListProvider<Adapter, AdapterData> mQMStandardListProvider;
    protected QMRecyclerViewFragment<Adapter>.SeparatorDecoration mDecoration;
    protected LinearLayoutManager mLayoutManager;

    protected final SearchMenuHelper mSearchHelper = new SearchMenuHelper();

    @Override
    protected int getListViewFirstVisiblePosition() {
        // Relies on mLayoutManager, which is created in setupBaseListFragment.
        return mLayoutManager.findFirstVisibleItemPosition();
    }

    @Override
    protected Adapter getListViewAdapter() {
        return (Adapter) mRecyclerView.getAdapter();
    }

    @Override
    protected void setListViewSelectionFromTop(final int listPositionToRemember, final int listPositionOffset) {
        // Places the row so its top sits at the given pixel offset, matching the child top
        // captured in setListPositions.
        mLayoutManager.scrollToPositionWithOffset(listPositionToRemember, listPositionOffset);
    }

    @Override
    protected void smoothScrollToPosition(int currentScroll) {

    }

    @Override
    protected void setListViewAdapter(Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.standard_recycler_view;
    }

    public void setQMStandardListProvider(QMRecyclerViewStandardListProvider<Adapter, AdapterData> qmStandardListProvider) {
        this.mQMStandardListProvider = qmStandardListProvider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSearchHelper.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Search state is written before super, which then adds the list position keys.
        mSearchHelper.saveState(bundle);
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A provider given through the setter wins; the component is asked only when none was set.
        if (mQMStandardListProvider == null) {
            mQMStandardListProvider = getStandardListProvider();
        }
        if (mQMStandardListProvider == null) {
            // Fails fast with an exception naming the provider and component classes, before the
            // superclass data setup runs.
            throw new IllegalArgumentException(QMRecyclerViewStandardListProvider.class.getSimpleName() + " must be provided by the " +
                    QMComponentBase.class.getSimpleName());
        }
        super.initData(savedInstanceState);
    }

    protected QMRecyclerViewStandardListProvider<Adapter, AdapterData> getStandardListProvider() {
        QMRecyclerViewStandardListProvider<Adapter, AdapterData> qmStandardListProvider = null;
        try {
            qmStandardListProvider = qmComponent.getRecyclerViewFragmentInterface();
        } catch (Exception e) {
            QL.with(qmQuickEvent.getQMContext(), this)
                    .e("Exception during onCreate()", e);
        }
        return qmStandardListProvider;
    }

    @Override
    protected boolean providesOptionsMenu() {
        // Falls back to the superclass answer while no provider is known yet.
        return mQMStandardListProvider != null ? mQMStandardListProvider.providesOptionsMenu() : super.providesOptionsMenu();
    }

    @Override
    protected void setupBaseListFragment() {
        super.setupBaseListFragment();
        // Created after super, so mRecyclerView has already been found. The decoration is given 2
        // dp of padding, which becomes each item's bottom gap.
        mLayoutManager = new CustomLinearLayoutManager(mContext);
        mDecoration = new SeparatorDecoration(mContext, 0, 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(mDecoration);
    }

    @Override
    public AdapterData getLoaderContents() {
        // Also keeps the result in mData for the menu handlers and for closing on destroy.
        mData = mQMStandardListProvider.getListData(mContext);
        return mData;
    }

    @Override
    protected void onLoaderFinish(final AdapterData data) {
        // Uses the loader helper's adapter rather than the data argument; an empty adapter makes
        // the base class show the provider's placeholder.
        final Adapter adapter = mLoaderHelper.getAdapter();
        setListAdapter(adapter,
                mQMStandardListProvider.getPlaceholderResourceId(),
                mQMStandardListProvider.getPlaceholderDrawable(mContext),
                mQMStandardListProvider.getListTitle(mContext),
                mQMStandardListProvider.getListHeaderMessage(mContext));

        setSearchBindings(adapter);
    }

    protected void setSearchBindings(Adapter adapter) {
        mRecyclerView.setOnScrollListener(getHideKeyboardOnScrollListener());
        // The adapter must be a QMRecyclerViewCursorAdapter, otherwise this cast throws
        // ClassCastException.
        mCurrentAdapter = (QMRecyclerViewCursorAdapter) adapter;
        mCurrentAdapter.setRowCountObserver(createRowCountObserverHandler(mQMStandardListProvider.getPlaceholderDrawable(mContext)));
    }

    @Override
    protected Adapter createRecyclerViewAdapter(AdapterData data) {
        return mQMStandardListProvider.getRecyclerViewAdapter(mContext, data, this);
    }

    @Override
    protected void styleViews() {
        // Intentionally empty
    }

    @Override
    protected QMRecyclerViewLoaderHelper<Adapter, AdapterData> getLoaderHelper() {
        return mQMStandardListProvider.getLoaderHelper();
    }

    public boolean onContextItemSelected(MenuItem item) {
        boolean isSelected = mQMStandardListProvider.getOnContextItemSelected(mContext, item, mData);
        // The refresh is posted to the UI thread after the provider handles the item, whatever the
        // result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
        return isSelected;
    }

    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The provider fills the menu first, so the title update and the search helper work on the
        // finished menu.
        mQMStandardListProvider.getOnCreateOptionsMenu(menu, menuInflater, mData);
        updateOptionsMenuTitle(menu);
        mSearchHelper.initMenu(menu, getLocaler(), this);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        mSearchHelper.expandSearchViewIfNeeded();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return mQMStandardListProvider.getOnOptionsItemSelected(mContext, item, mData);
    }

    @Override
    public boolean shouldReportFragmentIsActiveAnalytics() {
        return true;
    }

    @Override
    protected String getAnalyticsViewKey() {
        Bundle b = getArguments();
        // An analytics_key_override argument replaces the default listing key.
        if (b != null && b.containsKey("analytics_key_override")) {
            return b.getString("analytics_key_override");
        }
        return super.getAnalyticsViewKey();
    }

    @Override
    public void onSearchUpdate(String searchString) {
        // Filters only while the fragment is visible, and re-attaches the filtered adapter if the
        // list currently shows a different one.
        if (mCurrentAdapter != null && isVisible()) {
            mCurrentAdapter.getFilter().filter(searchString);
            if (mRecyclerView.getAdapter() != mCurrentAdapter) {
                mRecyclerView.setAdapter(mCurrentAdapter);
            }
        }
    }

    @Override
    public void onDeleteUpdate(String searchString) {
        if (mCurrentAdapter != null && isVisible()) {
            // The filter must be a CursorFilter; the delete-animation flag is set before filtering
            // so this pass uses it.
            CursorFilter adapterFilter = (CursorFilter) mCurrentAdapter.getFilter();
            adapterFilter.setDeleteAnimation(true);
            adapterFilter.filter(searchString);
            if (mRecyclerView.getAdapter() != mCurrentAdapter) {
                mRecyclerView.setAdapter(mCurrentAdapter);
            }
        }
    }

    @Override
    public boolean canUpdateSearch() {
        return isVisible();
    }

    protected RecyclerView.OnScrollListener getHideKeyboardOnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any scroll state change hides the keyboard; the isAdded check avoids asking for
                // a context while detached.
                if (isAdded()) {
                    mSearchHelper.hideKeyboard(getContext());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        };
    }

    public RowCountObserverHandler createRowCountObserverHandler(final Drawable drawableResource) {
        return new RowCountObserverHandler(new RowCountObserver() {
            @Override
            public void onRowCountUpdated(int rowCount) {
                // A positive count hides the detailed empty view and shows the list. Zero shows
                // the "no results" label as the title, the given drawable as the icon and an empty
                // subtitle.
                if (rowCount > 0) {
                    TextUtility.setViewVisibility(mEmptyDetailsView, View.GONE);
                    TextUtility.setViewVisibility(mRecyclerView, View.VISIBLE);
                } else {
                    setListHeaderMessage(0,
                            drawableResource,
                            localer.getString(L.LABEL_SEARCH_NO_RESULTS),
                            "");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Close the cursor held as list data
        if (mData instanceof Cursor) {
            ((Cursor) mData).close();
        }
    }

    public void onDeleteItem() {
        // Passes the delete to the search helper, which tracks the search state.
        mSearchHelper.onDeleteItem();
    }

}
