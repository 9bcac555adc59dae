package com.dralatix.conference.gallery.view.details;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A thumbnail of the gallery's grid: as tall as the grid makes it wide.
 */
public class GridViewItem extends ImageView {

    public GridViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
