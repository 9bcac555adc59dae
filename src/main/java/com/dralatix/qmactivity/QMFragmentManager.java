package com.dralatix.qmactivity;

import android.support.v4.app.Fragment;

/**
 * A screen that shows fragments as its content and lets them replace it.
 */
public interface QMFragmentManager {

    /**
     * Shows fragment as the content; with clearBackStack false the current content is kept to go
     * back to.
     */
    void setFragmentContent(Fragment fragment, boolean clearBackStack);
}
