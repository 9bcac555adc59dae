package com.dralatix.qmactivity.recyclerview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Everything a QMRecyclerViewStandardListFragment shows comes from its provider: data, adapter,
 * the empty placeholder and the menus.
 */
public interface QMRecyclerViewStandardListProvider<A extends RecyclerView.Adapter, D> {

    QMRecyclerViewLoaderHelper<A, D> getLoaderHelper();

    /**
     * Runs off the main thread.
     */
    D getListData(Context ctx);

    A getRecyclerViewAdapter(Context ctx, D data, QMRecyclerViewLoaderFragment fragment);

    String getListTitle(Context ctx);

    String getListHeaderMessage(Context ctx);

    int getPlaceholderResourceId();

    Drawable getPlaceholderDrawable(Context ctx);

    boolean providesOptionsMenu();

    void getOnCreateOptionsMenu(Menu menu, MenuInflater menuInflater, D data);

    boolean getOnOptionsItemSelected(Context ctx, MenuItem item, D data);

    boolean getOnContextItemSelected(Context ctx, MenuItem item, D data);
}
