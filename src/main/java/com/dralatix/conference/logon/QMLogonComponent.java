package com.dralatix.conference.logon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dralatix.conference.logon.view.fingerprint.FingerprintDetailsFragment;
import com.dralatix.conference.logon.view.fingerprint.FingerprintDetailsFragmentActivity;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.utility.QMSPManagerImpl;
import com.dralatix.utility.QMSharedPreferenceManager;

/**
 * Logon component: after sign-in it offers the signed-in user fingerprint sign-in and keeps their
 * answer ("true" on, "false" declined) in the shared preferences under FINGERPRINT_LOGON_KEY plus
 * their attendee id.
 */
public class QMLogonComponent extends QMComponentBase {

    public static final String FINGERPRINT_LOGON_KEY = "fingerprintLogon_";
    private static final String COMPONENT_NAME = "Logon";
    private static final String COMPONENT_KEY = "logon";

    private QMSharedPreferenceManager mPreferences;

    public QMLogonComponent(Context ctx, QMQuickEvent quickEvent) {
        super(ctx, quickEvent);
    }

    @Override
    public void setup(Context ctx) {
        mPreferences = new QMSPManagerImpl(ctx);
    }

    /**
     * The fingerprint screen, where the signed-in user gives or changes their answer.
     */
    @Override
    public Intent getMainViewIntent(Context ctx) {
        Intent intent = new Intent(ctx, FingerprintDetailsFragmentActivity.class);
        intent.putExtras(prepareBundle(ctx));
        return intent;
    }

    public QMFragment getFingerprintDetailFragment(Bundle extras) {
        QMFragment fragment = new FingerprintDetailsFragment();
        fragment.setArguments(prepareBundle(extras));
        return fragment;
    }

    /**
     * Whether a user is signed in who has not answered the fingerprint offer yet.
     */
    public boolean isFingerprintAnswerPending() {
        String attendeeId = getQMQuickEvent().getQMUserManager().getUserAttendeeId();
        return attendeeId != null && mPreferences.getString(FINGERPRINT_LOGON_KEY + attendeeId, null) == null;
    }

    /**
     * Stores the signed-in user's answer: fingerprint sign-in on, or declined.
     */
    public void setFingerprintLogonEnabled(boolean enabled) {
        String attendeeId = getQMQuickEvent().getQMUserManager().getUserAttendeeId();
        mPreferences.putString(FINGERPRINT_LOGON_KEY + attendeeId, String.valueOf(enabled));
    }

    public static String getComponentName() {
        return COMPONENT_NAME;
    }

    public static String getComponentKey() {
        return COMPONENT_KEY;
    }
}
