package com.dralatix.qmactivity.recyclerview;

import android.database.Cursor;
import android.support.v7.widget.RecyclerView;

import com.dralatix.core.loader.helper.ListAdapterLoaderHelper;

/**
 * Loads a RecyclerView list's data; a reload of a cursor list changes the adapter's cursor,
 * closing the old one, any other reload makes a new adapter.
 */
public class QMRecyclerViewLoaderHelper<A extends RecyclerView.Adapter, D> extends ListAdapterLoaderHelper<A, D> {

    @Override
    protected A adapterFor(D data, Client<A, D> client) {
        if (mAdapter instanceof CursorFilter.CursorFilterClient && data instanceof Cursor) {
            ((CursorFilter.CursorFilterClient) mAdapter).changeCursor((Cursor) data, false);
            return mAdapter;
        }
        return client.createAdapter(data);
    }
}
