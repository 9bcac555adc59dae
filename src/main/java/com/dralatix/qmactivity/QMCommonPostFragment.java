package com.dralatix.qmactivity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;

import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.localization.L;
import com.dralatix.ui.QMBasicEditText;
import com.powervote.smc2017.R;

/**
 * Base of the screens where the user writes something and sends it (posts, captions, comments).
 * The subclass owns the views and hands values over through the push and pull hooks; this class
 * keeps the remaining-characters counter and its colour, sends on the menu's send item (after a
 * confirm warning when asked) and, on back, warns before the changed text is discarded.
 */
public abstract class QMCommonPostFragment extends QMFragment implements AlertDialogFragmentListener {

    public static final int DEFAULT_MAX_CONTENT_LENGTH = 140;
    private static final String DIALOG_TAG_CONFIRM = "confirmSendWarning";
    private static final String DIALOG_TAG_DISCARD = "discardWarning";

    private String mContent = "";

    private final TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateCounter(s.length());
        }
    };

    public abstract String getContentHint();

    /**
     * Title and message of the warning this screen shows (confirm or discard).
     */
    public abstract L getWarningTitle();

    public abstract L getWarningMessage();

    /**
     * The text as the user has it now.
     */
    public abstract String pullContentText();

    public abstract void pushContent(String content);

    public abstract void pushContentHint(String contentHint);

    /**
     * How many characters are left (negative when over the limit).
     */
    public abstract void pushContentLength(int contentLength);

    public abstract void pushContentLengthColor(int contentLengthColor);

    public abstract void pushStyleSheet(QMStyleSheet styleSheet);

    public abstract void pushWatcher(TextWatcher watcher);

    /**
     * The text the screen opens with; set before bindContents runs.
     */
    public void setContent(String content) {
        mContent = content == null ? "" : content;
    }

    /**
     * The most characters that can be sent; 0 for no limit and no counter.
     */
    protected int getMaxContentLength() {
        return DEFAULT_MAX_CONTENT_LENGTH;
    }

    protected boolean canSendEmptyContent() {
        return false;
    }

    /**
     * Whether send asks first, with the warning title and message.
     */
    protected boolean shouldShowConfirmWarning() {
        return false;
    }

    /**
     * Whether back asks first, with the warning title and message, when the text was changed.
     */
    protected boolean shouldShowDiscardWarning() {
        return true;
    }

    /**
     * Sends the content; runs once send is accepted. Screens that send through the base's send
     * item override it.
     */
    protected void confirmSend() {
    }

    @Override
    protected void bindContents() {
        pushStyleSheet(styleSheet);
        pushContentHint(getContentHint());
        pushContent(mContent);
        pushWatcher(mWatcher);
        updateCounter(mContent.length());
    }

    private void updateCounter(int length) {
        int max = getMaxContentLength();
        int left = max - length;
        pushContentLengthColor(max > 0 && left < 0 ? Color.RED : styleSheet.getBodyTextColor());
        if (max > 0) {
            pushContentLength(left);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.send) {
            send();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends when the text may be sent: not empty (unless empty content may be sent) and within the
     * limit.
     */
    private void send() {
        String content = pullContentText() == null ? "" : pullContentText();
        int max = getMaxContentLength();
        if ((content.trim().isEmpty() && !canSendEmptyContent()) || (max > 0 && content.length() > max)) {
            return;
        }
        if (shouldShowConfirmWarning()) {
            showWarning(DIALOG_TAG_CONFIRM);
        } else {
            confirmSend();
        }
    }

    /**
     * Back on this screen: true when it was taken over to warn that the changed text would be
     * discarded.
     */
    public boolean onBackPressed() {
        if (shouldShowDiscardWarning() && !TextUtils.equals(mContent, pullContentText() == null ? "" : pullContentText())) {
            showWarning(DIALOG_TAG_DISCARD);
            return true;
        }
        return false;
    }

    private void showWarning(String tag) {
        WarningDialogFragment dialog = WarningDialogFragment.newInstance(localer.getString(getWarningTitle()),
                localer.getString(getWarningMessage()));
        dialog.setTargetFragment(this, 0);
        launchDialog(dialog, tag);
    }

    @Override
    public void onDialogPositiveClick(String dialogTag) {
        if (DIALOG_TAG_CONFIRM.equals(dialogTag)) {
            confirmSend();
        } else if (DIALOG_TAG_DISCARD.equals(dialogTag)) {
            requestReturnToPreviousState();
        }
    }

    /**
     * The text of a post's edit field, for two-way bindings.
     */
    public static String getText(QMBasicEditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    /**
     * Sets a post's edit field, leaving it alone when it already holds the text so that typing is
     * not disturbed; the cursor goes to the end.
     */
    public static void setText(QMBasicEditText editText, String text) {
        if (!TextUtils.equals(getText(editText), text == null ? "" : text)) {
            editText.setText(text);
            editText.setSelection(editText.length());
        }
    }

    /**
     * An OK/Cancel alert whose OK goes to the target fragment's AlertDialogFragmentListener.
     */
    public static class WarningDialogFragment extends DialogFragment {

        private static final String TITLE = "title";
        private static final String MESSAGE = "message";

        static WarningDialogFragment newInstance(String title, String message) {
            WarningDialogFragment dialog = new WarningDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString(TITLE, title);
            arguments.putString(MESSAGE, message);
            dialog.setArguments(arguments);
            return dialog;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setTitle(getArguments().getString(TITLE))
                    .setMessage(getArguments().getString(MESSAGE))
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            if (getTargetFragment() instanceof AlertDialogFragmentListener) {
                                ((AlertDialogFragmentListener) getTargetFragment()).onDialogPositiveClick(getTag());
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
    }
}
