package com.dralatix.qmactivity;

import android.os.Bundle;

import com.powervote.smc2017.R;

/**
 * The screen that shows a component's fragments: the one the component gives for the intent's
 * extras.
 */
public class QMStandardListFragmentActivity extends QMToolbarFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
        bindContents();
        styleViews();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.list_fragment_activity_basic;
    }

    @Override
    protected void bindFragments() {
        QMFragment fragment = qmComponent.getHostedFragment(this, getIntent().getExtras());
        if (fragment != null) {
            setFragmentContent(fragment);
        }
    }
}
