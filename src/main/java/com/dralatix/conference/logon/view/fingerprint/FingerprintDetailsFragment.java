package com.dralatix.conference.logon.view.fingerprint;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dralatix.conference.logon.QMLogonComponent;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.quickstart.localization.L;
import com.powervote.smc2017.R;

/**
 * Offers the signed-in user fingerprint sign-in. Turning it on or declining stores the answer
 * with the logon component and closes the screen; there is no other way out.
 */
public class FingerprintDetailsFragment extends QMFragment {

    @Override
    protected int getFragmentLayout() {
        return R.layout.fingerprint_details;
    }

    @Override
    protected void bindContents() {
        ((TextView) mView.findViewById(R.id.fingerprintMessage)).setText(localer.getString(L.LABEL_FINGERPRINT_MESSAGE));
        bindAnswer(R.id.fingerprintEnableButton, L.BUTTON_FINGERPRINT_ENABLE, true);
        bindAnswer(R.id.fingerprintDeclineButton, L.BUTTON_FINGERPRINT_DECLINE, false);
    }

    private void bindAnswer(int buttonId, L text, final boolean enabled) {
        Button button = (Button) mView.findViewById(buttonId);
        button.setText(localer.getString(text));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((QMLogonComponent) qmComponent).setFingerprintLogonEnabled(enabled);
                requestReturnToPreviousState();
            }
        });
    }
}
