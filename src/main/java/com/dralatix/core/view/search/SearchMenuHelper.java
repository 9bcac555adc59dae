/*
 * Calls go in this order: restoreState refills the saved text, initMenu sets up the item and its
 * SearchView, then expandSearchViewIfNeeded reopens a search that was running. Typing updates
 * mQuery and tells the handler when it allows updates and the text changed. onDeleteItem re-runs
 * the current search through onDeleteUpdate.
 */
package com.dralatix.core.view.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import com.dralatix.quickstart.localization.Localer;
import com.powervote.smc2017.R;

/**
 * The search item of a list's menu: each change of its text reaches the handler, and the text is
 * kept across recreation.
 */
public class SearchMenuHelper {

    public interface Handler {
        void onSearchUpdate(String searchString);

        /**
         * The search runs again after a row was deleted.
         */
        void onDeleteUpdate(String searchString);

        boolean canUpdateSearch();
    }

    private static final String SEARCH_QUERY = "SEARCH_QUERY";

    private String mQuery = "";
    private Handler mHandler;
    private MenuItem mSearchItem;
    private SearchView mSearchView;

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A missing key gives "", so mQuery is never null.
            mQuery = savedInstanceState.getString(SEARCH_QUERY, "");
        }
    }

    public void saveState(Bundle outState) {
        outState.putString(SEARCH_QUERY, mQuery);
    }

    /**
     * Adds the search item (R.id.search) to menu unless it has one.
     */
    public void initMenu(Menu menu, Localer localer, Handler handler) {
        mHandler = handler;
        mSearchItem = menu.findItem(R.id.search);
        if (mSearchItem == null) {
            mSearchItem = menu.add(Menu.NONE, R.id.search, Menu.NONE, android.R.string.search_go);
        }
        mSearchItem.setIcon(android.R.drawable.ic_menu_search);
        mSearchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        // Only a support Fragment attached to an activity gets a SearchView. Otherwise no text
        // changes are reported, and expandSearchViewIfNeeded and hideKeyboard do nothing.
        Context context = handler instanceof android.support.v4.app.Fragment
                ? ((android.support.v4.app.Fragment) handler).getActivity() : null;
        if (context == null) {
            return;
        }
        mSearchView = new SearchView(context);
        mSearchItem.setActionView(mSearchView);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting is handled like a change, so resubmitting the same text does nothing.
                // Returning true tells the SearchView the submit was handled.
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // When updates are not allowed the text is not stored, so the same text typed
                // later is still reported.
                if (mHandler.canUpdateSearch() && !newText.equals(mQuery)) {
                    mQuery = newText;
                    mHandler.onSearchUpdate(newText);
                }
                return true;
            }
        });
    }

    /**
     * Opens the search again with its text when the list was recreated during a search.
     */
    public void expandSearchViewIfNeeded() {
        if (mSearchItem != null && mSearchView != null && !mQuery.isEmpty() && !mSearchItem.isActionViewExpanded()) {
            // Expanding may report an empty text through the listener, which would overwrite
            // mQuery; the saved copy is put back after.
            String query = mQuery;
            mSearchItem.expandActionView();
            mSearchView.setQuery(query, false);
            mQuery = query;
            // The handler is told directly, so the list is filtered even if the listener did not
            // report the restored text.
            mHandler.onSearchUpdate(query);
        }
    }

    public void hideKeyboard(Context context) {
        if (mSearchView != null) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focus is cleared too, so the keyboard does not reopen for the field.
            manager.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
            mSearchView.clearFocus();
        }
    }

    public void onDeleteItem() {
        if (mHandler != null) {
            // Passes the current text, "" when nothing was searched.
            mHandler.onDeleteUpdate(mQuery);
        }
    }
}
