package com.dralatix.qmactivity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A dialog that shows a message with a spinning progress bar until it is removed; the user cannot
 * cancel it.
 */
public class QMProgressDialogFragment extends DialogFragment {

    private static final String MESSAGE = "message";

    public static QMProgressDialogFragment newInstance(String message) {
        QMProgressDialogFragment fragment = new QMProgressDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString(MESSAGE, message);
        fragment.setArguments(arguments);
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getArguments().getString(MESSAGE));
        dialog.setIndeterminate(true);
        return dialog;
    }
}
