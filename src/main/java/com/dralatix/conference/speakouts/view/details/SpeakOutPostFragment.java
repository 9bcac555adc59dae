/*
 * Editor screen that writes a new speakout or edits an existing one. An "ID" argument that matches
 * a stored record switches the screen to edit mode and pre-fills its text. The base post fragment
 * reads and writes the text, hint, length, colour and watcher through the push and pull methods,
 * which delegate to the data binding made in onCreateView. Send posts an edit or submit event on
 * the bus and returns to the previous state without waiting for the outcome. Any loaded record is
 * invalidated in onDestroy.
 */
package com.dralatix.conference.speakouts.view.details;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.powervote.smc2017.R;
import com.dralatix.conference.speakouts.QMSpeakoutsComponent;
import com.dralatix.conference.speakouts.event.QMSpeakoutEditEvent;
import com.dralatix.conference.speakouts.event.QMSpeakoutSubmitEvent;
import com.dralatix.conference.speakouts.model.QMSpeakOut;
import com.dralatix.conference.speakouts.view.SpeakOutPostFragmentBinding;
import com.dralatix.core.tools.bus.QMEventBus;
import com.dralatix.qmactivity.AlertDialogFragmentListener;
import com.dralatix.qmactivity.QMCommonPostFragment;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.localization.L;
import com.dralatix.utility.ActivityUtility;

public class SpeakOutPostFragment extends QMCommonPostFragment implements
        AlertDialogFragmentListener {

    private SpeakOutPostFragmentBinding qmSpeakOutPostFragmentBinding;
    /**
     * Non-null only in edit mode, when the "ID" argument named a record that exists.
     */
    private QMSpeakOut mEditing;

    public static SpeakOutPostFragment newInstance(Bundle data) {
        SpeakOutPostFragment speakOutPostFragment = new SpeakOutPostFragment();
        if (data != null) {
            speakOutPostFragment.setArguments(data);
        }
        return speakOutPostFragment;
    }

    @Override
	public void bindContents() {
		// A missing "ID" or a record that doesn't exist keeps create mode. The content is set
		// before super.bindContents so the base class binds the existing text.
		if (getArguments() != null && getArguments().containsKey("ID")) {
			long id = getArguments().getLong("ID");
            QMSpeakoutsComponent speakouts = (QMSpeakoutsComponent) qmComponent;
            mEditing = speakouts.getSpeakOutDAO().init(id);
			if (!mEditing.exists()) {
				mEditing = null;
			}
		}
		if (mEditing != null) {
			setContent(mEditing.getContent());
		}
		super.bindContents();
	}

    @Override
    public String getContentHint() {
        return localer.getString(L.LABEL_SPEAKOUT_MESSAGE);
    }

    @Override
    public L getWarningTitle() {
        return L.ALERT_WARNING_TITLE;
    }

    @Override
    public L getWarningMessage() {
        return L.ALERT_SPEAKOUT_CLOSE_WITHOUT_SAVING_MESSAGE;
    }


    @Override
    public String pullContentText() {
        // This and the push methods below use the binding, which exists only after onCreateView
        // has run.
        return qmSpeakOutPostFragmentBinding.getContent();
    }



    @Override
    public void pushContentLength(int contentLength) {
        qmSpeakOutPostFragmentBinding.setContentLength(contentLength);
    }

    @Override
    public void pushContentLengthColor(int contentLengthColor) {
        qmSpeakOutPostFragmentBinding.setContentLengthColor(contentLengthColor);
    }

    @Override
    public void pushContentHint(String contentHint) {
        qmSpeakOutPostFragmentBinding.setContentHint(contentHint);
    }

    @Override
    public void pushStyleSheet(QMStyleSheet styleSheet) {
        qmSpeakOutPostFragmentBinding.setStyleSheet(styleSheet);
    }

    @Override
    public void pushWatcher(TextWatcher watcher) {
        qmSpeakOutPostFragmentBinding.setWatcher(watcher);
    }

    @Override
    public void pushContent(String content) {
        qmSpeakOutPostFragmentBinding.setContent(content);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view returned by super.onCreateView is discarded; the binding's root becomes the
        // fragment's view.
        qmSpeakOutPostFragmentBinding = SpeakOutPostFragmentBinding.inflate(inflater,container,false);

        return qmSpeakOutPostFragmentBinding.getRoot();
    }

    @Override
    protected void styleViews() {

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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean toReturn = true;
        switch (item.getItemId()) {
            case R.id.send:
                // When offline, nothing is sent and the screen stays open, but the item still
                // counts as handled.
                if (ActivityUtility.isOnlineForAction(mContext)) {
                    // Assumes arguments are present; with none, getArguments() returns null and
                    // this call throws.
                    String topicId = getArguments().getString(
                            "activeRecordObjectID");
                    Object post = null;
                    if (mEditing != null) {
                        // Content is trimmed in both branches. Note the argument order: the edit
                        // event takes topic, id and text, while the submit event takes text, then
                        // topic.
                        post = new QMSpeakoutEditEvent(topicId, mEditing.getSpeakoutId(), qmSpeakOutPostFragmentBinding.getContent().trim());
                    }
                    else {
                        post = new QMSpeakoutSubmitEvent(qmSpeakOutPostFragmentBinding.getContent().trim(), topicId);
                    }
                    QMEventBus.getInstance().post(post);
                    // Leaves at once after posting; success or failure is handled by whoever
                    // receives the event.
                    requestReturnToPreviousState();
                }
                break;
            default:
                toReturn = super.onOptionsItemSelected(item);
        }
        return toReturn;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.speakout_post;
    }

    @Override
	protected int getMaxContentLength() {
    	Bundle bundle = getArguments();
    	// Any topic other than "Generalposts", including a missing "activeRecordObjectID" (null
    	// never equals it), gives 0. Only a null bundle or "Generalposts" falls through to the
    	// base limit.
    	if (bundle != null && !"Generalposts".equals(bundle.getString("activeRecordObjectID"))) {
    		return 0;
		}
        return super.getMaxContentLength();
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mEditing != null) {
            // Releases the record loaded in bindContents; nothing is loaded in create mode.
            mEditing.invalidate();
        }
    }
}
