package com.dralatix.qmactivity;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps a screen's content above the soft keyboard where the window is not resized for it: while
 * set, the content gets a bottom padding as tall as the part of the window the keyboard covers.
 */
public class AdjustResizeActivityHelper {

    private static final Map<Activity, ViewTreeObserver.OnGlobalLayoutListener> sListeners = new WeakHashMap<>();

    public static void setListener(Activity activity) {
        if (activity == null || sListeners.containsKey(activity)) {
            return;
        }
        final View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                int covered = Math.max(0, content.getRootView().getHeight() - visible.bottom);
                if (content.getPaddingBottom() != covered) {
                    content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), covered);
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        sListeners.put(activity, listener);
    }

    /**
     * Stops following the keyboard and takes the padding away.
     */
    public static void removeListener(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener listener = activity == null ? null : sListeners.remove(activity);
        View content = listener == null ? null : activity.findViewById(android.R.id.content);
        if (content != null) {
            content.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), 0);
        }
    }
}
