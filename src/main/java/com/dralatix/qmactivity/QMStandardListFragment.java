/*
 * The fragment takes its provider in initData and the loader helper from it, wires the list in
 * initUI, and each bindContents shows the progress bar and asks the helper to load with this
 * fragment as its client. As that client, getLoaderContents reads the data, createAdapter builds
 * the adapter, and onLoaded installs it, picks list or placeholder and hides the progress bar.
 * Search text from the menu helper filters a Filterable adapter. Taps and context menus reach the
 * provider with the rows now shown, options menus with the last loaded data. On destroy it closes
 * a cursor it holds.
 */
package com.dralatix.qmactivity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatix.adapter.QMCursorBaseAdapter2;
import com.dralatix.adapter.RowCountObserver;
import com.dralatix.adapter.RowCountObserverHandler;
import com.dralatix.core.loader.helper.ListAdapterLoaderHelper;
import com.dralatix.core.view.search.SearchMenuHelper;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.localization.L;
import com.dralatix.utility.ActivityUtility;
import com.dralatix.utility.TextUtility;
import com.powervote.smc2017.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * A sticky-header list whose data, adapter, taps, placeholder and menus come from a
 * QMStandardListProvider, the component's unless one was set. Data loads off the main thread;
 * with no rows the placeholder shows the provider's title, message and drawable.
 */
public class QMStandardListFragment<Adapter extends StickyListHeadersAdapter, AdapterData> extends QMFragment
        implements ListAdapterLoaderHelper.Client<Adapter, AdapterData>, SearchMenuHelper.Handler {

    /**
     * Can be set before onActivityCreated; otherwise initData takes the component's, and after
     * initData it is never null.
     */
    protected QMStandardListProvider<Adapter, AdapterData> mQMStandardListProvider;
    /**
     * Rewritten by every load; options menus use it, getShownData falls back to it, and onDestroy
     * closes it when it is a cursor and the adapter holds none.
     */
    protected AdapterData mData;
    /**
     * Taken from the provider once, in initData; its adapter is what onLoaded installs and what
     * search, taps and onDestroy look at.
     */
    protected ListAdapterLoaderHelper<Adapter, AdapterData> mLoaderHelper;
    protected StickyListHeadersListView mListView;
    protected View mEmptyDetailsView;
    protected TextView mEmptyListTextView;

    /**
     * Its state goes through the saved instance state, so a search survives the fragment being
     * recreated.
     */
    protected final SearchMenuHelper mSearchHelper = new SearchMenuHelper();

    @Override
    protected int getFragmentLayout() {
        return R.layout.list_view_sticky_swipe_refresh;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores what onSaveInstanceState wrote, before onPrepareOptionsMenu asks the helper to
        // expand the search view.
        mSearchHelper.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mSearchHelper.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A provider set beforehand wins over the component's.
        if (mQMStandardListProvider == null && qmComponent != null) {
            mQMStandardListProvider = qmComponent.getListFragmentInterface();
        }
        if (mQMStandardListProvider == null) {
            // Thrown from onActivityCreated, so the screen fails at once instead of on the first
            // load.
            throw new IllegalArgumentException(QMStandardListProvider.class.getSimpleName() + " must be provided by the "
                    + QMComponentBase.class.getSimpleName());
        }
        mLoaderHelper = mQMStandardListProvider.getLoaderHelper();
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        setupBaseListFragment();
    }

    protected void setupBaseListFragment() {
        mListView = (StickyListHeadersListView) mView.findViewById(R.id.stickyList);
        mEmptyDetailsView = mView.findViewById(R.id.emptyDetailsView);
        mEmptyListTextView = (TextView) mView.findViewById(R.id.empty);
        TextUtility.setViewVisibility(mView.findViewById(R.id.headerBarLayout), View.GONE);
        // Pull to refresh stays off until a subclass listens for it.
        mView.findViewById(R.id.swipe_container).setEnabled(false);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Forwards the position and id as the sticky list reports them.
                onListItemClick(position, id);
            }
        });
        if (mQMStandardListProvider.getRegisterForContextMenu()) {
            // Registers the list wrapped inside the sticky-header view, the one that takes long
            // presses, so onCreateContextMenu reaches the provider.
            registerForContextMenu(mListView.getWrappedList());
        }
    }

    @Override
    protected void bindContents() {
        // Shown before loading starts; onLoaded hides it, and refresh() runs this whole reload
        // again.
        onHandlerLoaderLoading();
        mLoaderHelper.load(this);
    }

    @Override
    protected boolean providesOptionsMenu() {
        // Without a provider there is no menu.
        return mQMStandardListProvider != null && mQMStandardListProvider.providesOptionsMenu();
    }

    @Override
    public AdapterData getLoaderContents() {
        // Kept so menus and getShownData can use the last loaded data.
        mData = mQMStandardListProvider.getListData(mContext);
        return mData;
    }

    @Override
    public Adapter createAdapter(AdapterData data) {
        return createListAdapter(data);
    }

    /**
     * Subclasses can build the adapter themselves instead of asking the provider.
     */
    protected Adapter createListAdapter(AdapterData data) {
        return mQMStandardListProvider.getListAdapter(mContext, data);
    }

    @Override
    public void onLoaded(AdapterData data) {
        // Loading finishes later, so the fragment may be gone; then nothing is shown and the
        // progress bar is left as is.
        if (!isAdded()) {
            return;
        }
        Adapter adapter = mLoaderHelper.getAdapter();
        // Set on each load so a search that changes the row count switches views: 0 rows shows the
        // no-results label with an empty message, any more shows the list.
        if (adapter instanceof QMCursorBaseAdapter2) {
            ((QMCursorBaseAdapter2) adapter).setRowCountObserver(new RowCountObserverHandler(new RowCountObserver() {
                @Override
                public void onRowCountUpdated(int rowCount) {
                    if (rowCount > 0) {
                        showList();
                    } else {
                        showPlaceholder(localer.getString(L.LABEL_SEARCH_NO_RESULTS), "");
                    }
                }
            }));
        }
        // The same adapter coming back from a reload is not attached again.
        if (mListView.getAdapter() != adapter) {
            mListView.setAdapter(adapter);
        }
        // For example a load with 0 rows shows the provider's title and header message, while 3
        // rows show the list.
        if (adapter == null || adapter.getCount() == 0) {
            showPlaceholder(mQMStandardListProvider.getListTitle(mContext), mQMStandardListProvider.getListHeaderMessage(mContext));
        } else {
            showList();
        }
        onHandlerLoaderComplete();
    }

    protected void onHandlerLoaderLoading() {
        setLoadingProgressBarVisible(true);
    }

    protected void onHandlerLoaderComplete() {
        setLoadingProgressBarVisible(false);
    }

    protected void showList() {
        TextUtility.setViewVisibility(mListView, View.VISIBLE);
        TextUtility.setViewVisibility(mEmptyDetailsView, View.GONE);
        // The empty text view is hidden here but never shown by this class.
        TextUtility.setViewVisibility(mEmptyListTextView, View.GONE);
    }

    /**
     * The placeholder: the provider's drawable (else its resource), the title and the message.
     */
    protected void showPlaceholder(String title, String message) {
        ImageView icon = (ImageView) mEmptyDetailsView.findViewById(com.lumi.sdkui.R.id.background_icon_imageView);
        Drawable drawable = mQMStandardListProvider.getPlaceholderDrawable(mContext);
        if (drawable != null) {
            icon.setImageDrawable(drawable);
        } else {
            // The resource id is only used when the provider gives no drawable.
            icon.setImageResource(mQMStandardListProvider.getPlaceholderResourceId());
        }
        TextView titleView = (TextView) mEmptyDetailsView.findViewById(R.id.title_textView);
        TextView messageView = (TextView) mEmptyDetailsView.findViewById(R.id.subtitle_textView);
        TextUtility.setTextStylePrimary(titleView, styleSheet);
        TextUtility.setTextStylePrimary(messageView, styleSheet);
        TextUtility.setText(titleView, title);
        TextUtility.setText(messageView, message);
        // A null or empty title hides the title view; the message view keeps whatever visibility
        // it has.
        TextUtility.setViewVisibility(titleView, TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mEmptyDetailsView.setBackgroundColor(styleSheet.getBackgroundColor());
        // Placeholder and list swap visibility; the empty text view is left alone.
        TextUtility.setViewVisibility(mListView, View.GONE);
        TextUtility.setViewVisibility(mEmptyDetailsView, View.VISIBLE);
    }

    /**
     * The rows the list shows now: after a search, the filtered cursor.
     */
    @SuppressWarnings("unchecked")
    protected AdapterData getShownData() {
        Adapter adapter = mLoaderHelper.getAdapter();
        // A CursorAdapter holds the filtered cursor after a search, so a tapped position matches
        // it; any other adapter falls back to the loaded data.
        return adapter instanceof CursorAdapter ? (AdapterData) ((CursorAdapter) adapter).getCursor() : mData;
    }

    /**
     * A tap shows the provider's fragment in place when it gives one, else starts its intent.
     */
    protected void onListItemClick(int position, long id) {
        AdapterData data = getShownData();
        Fragment fragment = mQMStandardListProvider.getOnListItemClickedFragment(mContext, position, id, data);
        // A fragment is only used when the activity can host it; otherwise the intent is tried
        // even if a fragment was given.
        if (fragment != null && getActivity() instanceof QMFragmentManager) {
            // false keeps the list on the back stack to return to.
            ActivityUtility.setActivityFragmentContent(getActivity(), fragment, false);
            return;
        }
        Intent intent = mQMStandardListProvider.getOnListItemClickedIntent(mContext, position, id, data);
        if (intent != null) {
            // With neither a fragment nor an intent the tap does nothing.
            startActivity(intent);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The provider gets the unfiltered data from the last load, not the rows shown after a
        // search.
        mQMStandardListProvider.getOnCreateOptionsMenu(menu, inflater, mData);
        updateOptionsMenuTitle(menu);
        mSearchHelper.initMenu(menu, localer, this);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        mSearchHelper.expandSearchViewIfNeeded();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The provider sees the item first; only when it returns false does the base class handle
        // it.
        return mQMStandardListProvider.getOnOptionsItemSelected(mContext, item, mData) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        mQMStandardListProvider.getOnCreateContextMenu(mContext, menu, v, menuInfo, getShownData());
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean handled = mQMStandardListProvider.getOnContextItemSelected(mContext, item, getShownData());
        // The list reloads after every context item, whether or not the provider handled it.
        refresh();
        return handled;
    }

    @Override
    public void onSearchUpdate(String searchString) {
        Adapter adapter = mLoaderHelper.getAdapter();
        // A fragment that is not visible ignores search text.
        if (adapter instanceof Filterable && isVisible()) {
            ((Filterable) adapter).getFilter().filter(searchString);
        }
    }

    @Override
    public void onDeleteUpdate(String searchString) {
        // Deleting text refilters just as typing does.
        onSearchUpdate(searchString);
    }

    @Override
    public boolean canUpdateSearch() {
        return isVisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper is null when the fragment is destroyed before onActivityCreated ran initData.
        Adapter adapter = mLoaderHelper == null ? null : mLoaderHelper.getAdapter();
        // Only one cursor is closed: the adapter's current one, after a search the filtered one,
        // else the loaded data when it is a cursor.
        if (adapter instanceof CursorAdapter && ((CursorAdapter) adapter).getCursor() != null) {
            ((CursorAdapter) adapter).getCursor().close();
        } else if (mData instanceof Cursor) {
            ((Cursor) mData).close();
        }
    }
}
