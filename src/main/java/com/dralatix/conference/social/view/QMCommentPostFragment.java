/*
 * Fills in the hooks of the shared post screen for comments. The base class drives the text, hint,
 * length counter, styling, back warning and text watcher through the push and pull methods here,
 * and calls confirmSend when the user sends. Sending reads the trimmed text and passes it to the
 * social component with the target component and object id from the arguments; back on the main
 * thread, the screen either closes or shows a connection error.
 */
package com.dralatix.conference.social.view;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.TextView;

import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.qmactivity.QMCommonPostFragment;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.localization.L;
import com.dralatix.ui.QMBasicEditText;
import com.dralatix.utility.ActivityUtility;
import com.dralatix.utility.TextUtility;
import com.powervote.smc2017.R;

/**
 * Writing a comment on an object (the target component and object id in the arguments). Send
 * posts it and, once the server has it, returns; back warns before the text is discarded.
 */
public class QMCommentPostFragment extends QMCommonPostFragment {

    /**
     * Set in initUI; every push and pull method below reads it, so they must not run before
     * initUI.
     */
    private QMBasicEditText mContentEditText;
    private TextView mCharactersLeftTextView;

    @Override
    protected int getFragmentLayout() {
        return R.layout.comment_post;
    }

    @Override
    protected boolean providesOptionsMenu() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_send, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Shows what is commented on, when the caller named it.
     */
    @Override
    protected void initUI(Bundle savedInstanceState) {
        mContentEditText = (QMBasicEditText) mView.findViewById(R.id.content);
        mCharactersLeftTextView = (TextView) mView.findViewById(R.id.charactersLeftTextView);
        // Both labels are hidden entirely when their argument is missing or empty, so no blank
        // line is left above the text box.
        showIfNotEmpty((TextView) mView.findViewById(R.id.prefixLabel), getArguments().getString(QMSocialComponent.PREFIX_EXTRA));
        showIfNotEmpty((TextView) mView.findViewById(R.id.contentTopic), getArguments().getString(QMSocialComponent.TOPIC_EXTRA));
    }

    private static void showIfNotEmpty(TextView view, String text) {
        TextUtility.setText(view, text);
        // Hides the view with GONE rather than INVISIBLE, so an empty label takes no space.
        TextUtility.setViewVisibility(view, TextUtility.isEmpty(text) ? TextView.GONE : TextView.VISIBLE);
    }

    @Override
    protected void confirmSend() {
        // When offline, nothing is sent and the spinner is never shown.
        if (!ActivityUtility.isOnlineForAction(mContext)) {
            return;
        }
        // The spinner stays up until the callback below hides it.
        setLoadingProgressBarVisible(true);
        ((QMSocialComponent) qmComponent).postComment(getArguments().getString(QMSocialComponent.TARGET_COMPONENT_EXTRA),
                getArguments().getString(QMSocialComponent.OBJECT_ID_EXTRA), pullContentText().trim(), new QMCallback<Boolean>() {
                    @Override
                    public void done(final Boolean posted, Exception exception) {
                        // The callback may arrive off the main thread, so the views are only
                        // touched after hopping to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // If the fragment was detached while the request ran, its views
                                // and context are gone, so the result is dropped.
                                if (!isAdded()) {
                                    return;
                                }
                                setLoadingProgressBarVisible(false);
                                // Only the posted flag decides the outcome; the exception argument
                                // is not read here.
                                if (posted) {
                                    requestReturnToPreviousState();
                                } else {
                                    ActivityUtility.showShortToastMessage(mContext, localer.getString(L.ALERT_CONNECTION_ERROR_MESSAGE));
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public String getContentHint() {
        return localer.getString(L.LABEL_TITLE_COMMENT);
    }

    @Override
    public L getWarningTitle() {
        return L.ALERT_WARNING_TITLE;
    }

    @Override
    public L getWarningMessage() {
        // Shown by the base class when back is pressed with unsent text.
        return L.ALERT_SPEAKOUT_CLOSE_WITHOUT_SAVING_MESSAGE;
    }

    @Override
    public String pullContentText() {
        return getText(mContentEditText);
    }

    @Override
    public void pushContent(String content) {
        setText(mContentEditText, content);
    }

    @Override
    public void pushContentHint(String contentHint) {
        mContentEditText.setHint(contentHint);
    }

    @Override
    public void pushContentLength(int contentLength) {
        // Shows the number exactly as the base class computes it; nothing is added or subtracted
        // here.
        mCharactersLeftTextView.setText(String.valueOf(contentLength));
    }

    @Override
    public void pushContentLengthColor(int contentLengthColor) {
        mCharactersLeftTextView.setTextColor(contentLengthColor);
    }

    @Override
    public void pushStyleSheet(QMStyleSheet styleSheet) {
        mView.setBackgroundColor(styleSheet.getBackgroundColor());
        mContentEditText.setTextColor(styleSheet.getBodyTextColor());
    }

    @Override
    public void pushWatcher(TextWatcher watcher) {
        // Removing before adding keeps a watcher that is pushed more than once from being
        // registered twice and firing twice per edit.
        mContentEditText.removeTextChangedListener(watcher);
        mContentEditText.addTextChangedListener(watcher);
    }
}
