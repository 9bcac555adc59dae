/*
 * Shows fingerprint details as one fragment inside a toolbar activity and offers no way back. The
 * fragment comes from the logon component, built from the launching intent's extras, and is
 * re-read from the hosted content after the superclass creation and setup.
 */
package com.dralatix.conference.logon.view.fingerprint;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.powervote.smc2017.R;
import com.dralatix.conference.logon.QMLogonComponent;
import com.dralatix.core.tools.log.QL;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.qmactivity.QMToolbarFragmentActivity;

public class FingerprintDetailsFragmentActivity extends QMToolbarFragmentActivity {

    private QMFragment mFragment;

    @Override
    protected int getActivityLayout() {
        return R.layout.list_fragment_activity_basic;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupActivity();

        bindContents();

        styleViews();

    }

    @Override
    protected void bindFragments() {
        // The cast throws if qmComponent is not a QMLogonComponent. A null fragment only logs a
        // warning and leaves the content empty.
        mFragment = ((QMLogonComponent) qmComponent).getFingerprintDetailFragment(getIntent().getExtras());
        if (mFragment != null) {
            setFragmentContent(mFragment);
        } else {
            QL.with(qmContext, this).w("Activity does not have a details fragment.");
        }
    }

    @Override
    protected void setupActivity() {
        super.setupActivity();

        ActionBar ab = getSupportActionBar();
        // Up and home buttons are turned off only when an action bar exists and is showing.
        if (null != ab && ab.isShowing()){
            ab.setDisplayHomeAsUpEnabled(false);
            ab.setHomeButtonEnabled(false);
        }
    }

    @Override
    protected void styleViews() {

    }

    @Override
    protected void bindContents() {
        // Replaces mFragment with whatever fragment is currently hosted, which may be null if none
        // was set.
        mFragment = getCurrentFragmentContent(QMFragment.class);
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {

    }

}
