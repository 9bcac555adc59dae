/*
 * Views found under a parent are cached by id in a SparseArray. get returns the cached view, or
 * null when the id was never stored or findViewById found nothing. The parent is kept separately.
 */
package com.dralatix.core.view;

import android.util.SparseArray;
import android.view.View;

/**
 * A row's views, looked up once by id.
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private View mParent;

    public void putParent(View parent) {
        mParent = parent;
    }

    public View getParent() {
        return mParent;
    }

    public void putViewFromParent(View parent, int id) {
        mViews.put(id, parent.findViewById(id));
    }

    public View get(int id) {
        return mViews.get(id);
    }
}
