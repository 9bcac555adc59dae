package com.dralatix.core.loader.helper;

import android.database.Cursor;

import com.dralatix.adapter.QMCursorBaseAdapter2;

/**
 * Loads cursors for a sticky list; a reload changes the adapter's cursor, closing the old one.
 */
public class CursorListLoaderHelperImpl2 extends ListAdapterLoaderHelper<QMCursorBaseAdapter2, Cursor> {

    @Override
    protected QMCursorBaseAdapter2 adapterFor(Cursor data, Client<QMCursorBaseAdapter2, Cursor> client) {
        if (mAdapter == null) {
            return client.createAdapter(data);
        }
        mAdapter.changeCursor(data);
        return mAdapter;
    }
}
