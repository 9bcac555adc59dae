package com.dralatix.adapter;

/**
 * Hears how many rows a list's adapter shows after a filter.
 */
public interface RowCountObserver {

    void onRowCountUpdated(int rowCount);
}
