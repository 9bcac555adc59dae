/*
 * The list fragment takes getLoaderHelper once in initData and calls getListData on every load.
 * Tap and context-menu methods receive the rows now shown, after a search the filtered cursor,
 * while options-menu methods receive the last loaded data.
 */
package com.dralatix.qmactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.dralatix.core.loader.helper.ListAdapterLoaderHelper;

/**
 * Everything a QMStandardListFragment shows comes from its provider: data, adapter, what a tap
 * opens, the empty placeholder and the menus.
 */
public interface QMStandardListProvider<A, D> {

    ListAdapterLoaderHelper<A, D> getLoaderHelper();

    /**
     * Runs off the main thread.
     */
    D getListData(Context ctx);

    A getListAdapter(Context ctx, D data);

    Intent getOnListItemClickedIntent(Context ctx, int dataPosition, long id, D data);

    /**
     * Asked before the intent; a non-null fragment is used only when the activity hosts fragments.
     */
    Fragment getOnListItemClickedFragment(Context ctx, int dataPosition, long id, D data);

    String getListHeaderMessage(Context ctx);

    String getListTitle(Context ctx);

    /**
     * Used only when getPlaceholderDrawable returns null.
     */
    int getPlaceholderResourceId();

    Drawable getPlaceholderDrawable(Context ctx);

    boolean providesOptionsMenu();

    boolean getRegisterForContextMenu();

    boolean getOnContextItemSelected(Context ctx, MenuItem item, D data);

    void getOnCreateContextMenu(Context ctx, ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo, D data);

    void getOnCreateOptionsMenu(Menu menu, MenuInflater menuInflater, D data);

    boolean getOnOptionsItemSelected(Context ctx, MenuItem item, D data);
}
