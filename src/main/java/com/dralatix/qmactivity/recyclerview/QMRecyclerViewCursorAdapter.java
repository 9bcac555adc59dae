/*
 * Feeds a RecyclerView from a Cursor whose _ID column gives stable item ids, with filtering
 * through a CursorFilter. Each position binds by moving the shared cursor and passing it to the
 * subclass's cursor-based onBindViewHolder, which must call super. That super call records the
 * holder in a set that recycling empties again. After a swap that removes a single row, the
 * adapter finds the removed position by comparing ids, sends range notifications, and rebinds the
 * tracked holders in place. changeCursor closes the replaced cursor, while swapCursor hands it
 * back to the caller.
 */
package com.dralatix.qmactivity.recyclerview;

import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.support.annotation.CallSuper;
import android.support.annotation.WorkerThread;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.powervote.smc2017.R;
import com.dralatix.adapter.RowCountObserverHandler;
import com.dralatix.qmactivity.detailwidget.action.QMWidgetAction;
import com.dralatix.qmactivity.detailwidget.widget.QMWidget;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.quickstart.localization.Localer;

import java.util.HashSet;
import java.util.Set;

public abstract class QMRecyclerViewCursorAdapter<WidgetType, DataType, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements Filterable, CursorFilter.CursorFilterClient {

    protected CursorFilter mCursorFilter;
    protected QMWidget mWidget;
    protected Context mContext;
    protected Cursor mCursor;
    protected LayoutInflater mLayoutInflater;
    /**
     * Index of the _ID column, or -1 when built without a cursor; getItemId reads ids from it.
     */
    private int mRowIdColumn;

    protected QMQuickEvent mQMQuickEvent;
    protected Localer mLocaler;
    protected QMStyleSheet mStyleSheet;

    /**
     * Holders bound and not yet recycled; updateViewHolders rebinds exactly this set after a
     * delete.
     */
    private Set<VH> viewHolders = new HashSet<VH>();

    //The observer that will notify the activity of the Adapter total Row count
    private RowCountObserverHandler mRowCountObserver;

    protected QMRecyclerViewLoaderFragment mFragment ;

    public QMRecyclerViewCursorAdapter(Context context, Cursor data, QMQuickEvent qmEvent, QMStyleSheet styleSheet, QMRecyclerViewLoaderFragment fragment) {
        mContext = context;
        mCursor = data;
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks an _ID
        // column.
        mRowIdColumn = (mCursor != null ? mCursor.getColumnIndexOrThrow(BaseColumns._ID) : -1);
        mQMQuickEvent = qmEvent;
        // qmEvent must not be null, because its localer is read here.
        mLocaler = mQMQuickEvent.getLocaler();
        mStyleSheet = styleSheet;
        mFragment = fragment;
    }

    @Override
    public int getItemCount() {
        return (mCursor != null ? mCursor.getCount() : 0);
    }

    public Cursor getItem(int position) {
        // A null or closed cursor is returned without moving. Only an open cursor that cannot
        // reach the position throws, such as position 10 on a 5-row cursor.
        if (mCursor != null && !mCursor.isClosed() && !mCursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        return mCursor;
    }

    @Override
    public final void onBindViewHolder(VH viewHolder, int position) {
        // The subclass receives the shared cursor object, so it must read the row before anything
        // else moves it.
        Cursor cursor = getItem(position);
        onBindViewHolder(viewHolder, cursor);
    }

    @CallSuper
    public void onBindViewHolder(VH viewHolder, Cursor cursor) {
        // Overrides must call super so the holder is tracked for rebinding after a delete swap.
        viewHolders.add(viewHolder);
    }

    protected int getHeaderViewLayoutResource(){
        return R.layout.list_view_header;
    }

    protected String getHeaderViewText(int position) {
        return null;
    }

    public abstract QMWidgetAction<DataType> getItemClickListener(DataType data);

    protected abstract void bindHeaderViews(VH holder, int position);
    protected abstract VH createHeaderRowViewHolder(int viewType, View view, ViewGroup parent);
    protected abstract WidgetType initWidget();

    public Context getContext() {
        return mContext;
    }

    public void setRowCountObserver(RowCountObserverHandler rowCountObserver){
        this.mRowCountObserver = rowCountObserver;
    }

    public void notifyRowCountToObserver(int numberRows){
        if(mRowCountObserver != null){
            this.mRowCountObserver.updateRowCount(numberRows);
        }
    }

    protected QMStyleSheet getStyleSheet(){
        return this.mStyleSheet;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // The argument is ignored and true is always passed, so ids come from the _ID column.
        super.setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 when there is no cursor or the position cannot be reached.
        return mCursor != null && mCursor.moveToPosition(position) ? mCursor.getLong(this.mRowIdColumn) : 0L;
    }

    @Override
    public Filter getFilter() {
        if (mCursorFilter == null) {
            // Created once on first use; it needs mFragment to be set, since its recycler view is
            // passed in.
            mCursorFilter = new CursorFilter(this, mFragment.getRecyclerView());
        }
        return mCursorFilter;
    }

    @Override
    @WorkerThread
    public abstract Cursor runQueryOnBackgroundThread(CharSequence charSequence);

    @Override
    public CharSequence convertToString(Cursor cursor) {
        // A null cursor gives an empty string; otherwise the cursor object's own toString is
        // returned.
        if (cursor == null) {
            return "";
        }
        return cursor.toString();
    }

    @Override
    public Cursor getCursor() {
        return mCursor;
    }

    @Override
    public void changeCursor(Cursor cursor, boolean isDelete) {
        // The replaced cursor is closed here; swapCursor returns null when the same cursor is
        // passed, so the active one is not closed.
        Cursor old = swapCursor(cursor, isDelete);
        if (old != null) {
            old.close();
        }
    }

    public Cursor swapCursor(Cursor newCursor, boolean isDelete) {
        // Swapping in the current cursor sends no notification and returns null.
        if (newCursor == mCursor) {
            return null;
        }
        Cursor oldCursor = mCursor;
        mCursor = newCursor;
        if (newCursor != null) {
            if(isDelete) {

                //Testing to see where the delete has occurred.
                int deletePosition = findDeletePosition(oldCursor, newCursor);
                // Example: old ids 4, 7, 9, 12 and new ids 4, 9, 12 give position 1, so one item
                // is removed at 1 and the 2 rows from 1 to the end are marked changed.
                this.notifyItemRangeRemoved(deletePosition, 1);
                this.notifyItemRangeChanged(deletePosition, (newCursor.getCount() - deletePosition));

                // Rebinds the visible holders against the new cursor so their contents match the
                // shifted rows.
                updateViewHolders();
            } else {
                this.notifyDataSetChanged();
            }
        } else {
            this.notifyDataSetChanged();
        }
        return oldCursor;
    }

    /**
     * Counts leading rows whose _ID matches in both cursors. The first mismatch is the deleted
     * row; if one cursor runs out first, the count is returned. For old ids 4, 7, 9 and new ids 4,
     * 7 the result is 2, and it is 0 when either cursor is empty. The column index comes from the
     * new cursor and is also used on the old one, so both need the same column layout.
     */
    private int findDeletePosition(Cursor old, Cursor newCursor){
        int deletePosition = 0;
        boolean foundDelete = true;

        if(old.moveToFirst() && newCursor.moveToFirst()) {

            int newCursorPositionBeforeMoving = newCursor.getPosition();

            int columnIdx = newCursor.getColumnIndexOrThrow(BaseColumns._ID);

            while(foundDelete) {
                if(old.getInt(columnIdx) == newCursor.getInt(columnIdx)) {
                    deletePosition ++;
                    if (!old.moveToNext() || !newCursor.moveToNext()) {
                        foundDelete = false;
                    }
                } else {
                    foundDelete = false;
                }
            }
            // The saved position was taken after moveToFirst, so this puts the new cursor back on
            // its first row.
            newCursor.moveToPosition(newCursorPositionBeforeMoving);

        }
        return deletePosition;
    }

    @CallSuper
    @Override
    public void onViewRecycled(VH holder) {
        // A recycled holder leaves the tracked set, so a later delete swap does not rebind it.
        viewHolders.remove(holder);
    }

    /**
     *     A helper to update view holders individually following a swap cursor.
     */
    private void updateViewHolders() {
        for (VH holder : viewHolders) {
            int position = holder.getAdapterPosition();
            // Holders with no adapter position (NO_POSITION, -1), for example ones whose item was
            // just removed, are skipped.
            if (position >= 0) {
                // Goes through the final position-based bind, which moves the cursor before
                // calling the subclass's cursor bind.
                onBindViewHolder(holder, position);
            }
        }
    }

}
