package com.dralatix.qmactivity;

/**
 * Told when the user accepts an alert dialog that it opened.
 */
public interface AlertDialogFragmentListener {

    /**
     * dialogTag is the tag the dialog was shown with.
     */
    void onDialogPositiveClick(String dialogTag);
}
