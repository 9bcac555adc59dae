package com.dralatix.qmactivity.recyclerview;

import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.widget.Filter;

/**
 * Filters a cursor adapter: the client queries off the main thread, then the result replaces its
 * cursor. After a delete the change animates the removed row; after a search the list goes back
 * to its top.
 */
public class CursorFilter extends Filter {

    public interface CursorFilterClient {
        CharSequence convertToString(Cursor cursor);

        Cursor runQueryOnBackgroundThread(CharSequence constraint);

        Cursor getCursor();

        void changeCursor(Cursor cursor, boolean isDelete);
    }

    private final CursorFilterClient mClient;
    private final RecyclerView mRecyclerView;
    private boolean mDeleteAnimation;

    public CursorFilter(CursorFilterClient client, RecyclerView recyclerView) {
        mClient = client;
        mRecyclerView = recyclerView;
    }

    /**
     * Whether the next filter result comes from a delete.
     */
    public void setDeleteAnimation(boolean deleteAnimation) {
        mDeleteAnimation = deleteAnimation;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return mClient.convertToString((Cursor) resultValue);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = mClient.runQueryOnBackgroundThread(constraint == null ? "" : constraint);
        FilterResults results = new FilterResults();
        results.values = cursor;
        results.count = cursor == null ? 0 : cursor.getCount();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        boolean isDelete = mDeleteAnimation;
        mDeleteAnimation = false;
        Cursor cursor = (Cursor) results.values;
        if (cursor != null && cursor != mClient.getCursor()) {
            mClient.changeCursor(cursor, isDelete);
            if (!isDelete && mRecyclerView != null) {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }
}
