package com.dralatix.qmactivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.dralatix.core.QMContext;
import com.dralatix.quickstart.QMApplication;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.powervote.smc2017.R;

/**
 * A screen with the action bar whose content is a fragment. Its component is the one whose key
 * the intent's extras carry; the bar shows their "activity_title".
 */
public abstract class QMToolbarFragmentActivity extends AppCompatActivity implements QMFragmentManager {

    protected QMQuickEvent qmQuickEvent;
    protected QMContext qmContext;
    protected QMComponentBase qmComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        qmQuickEvent = QMApplication.getQMQuickEvent(this);
        qmContext = qmQuickEvent.getQMContext();
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString(QMComponentBase.COMPONENT_KEY_EXTRA) != null) {
            qmComponent = (QMComponentBase) qmQuickEvent.getQMComponentsByKey().get(extras.getString(QMComponentBase.COMPONENT_KEY_EXTRA));
        }
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayout());
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                QMFragment current = getCurrentFragmentContent(QMFragment.class);
                if (current != null) {
                    current.onBackRestore();
                }
            }
        });
    }

    /**
     * A post screen shown as content may take back over, to warn before its text is discarded.
     */
    @Override
    public void onBackPressed() {
        QMCommonPostFragment post = getCurrentFragmentContent(QMCommonPostFragment.class);
        if (post == null || !post.onBackPressed()) {
            super.onBackPressed();
        }
    }

    protected abstract int getActivityLayout();

    protected abstract void bindFragments();

    /**
     * Titles the action bar and, unless the content survived a recreation, binds the fragments.
     */
    protected void setupActivity() {
        Bundle extras = getIntent().getExtras();
        if (getSupportActionBar() != null && extras != null && extras.getString(QMComponentBase.ACTIVITY_TITLE_EXTRA) != null) {
            getSupportActionBar().setTitle(extras.getString(QMComponentBase.ACTIVITY_TITLE_EXTRA));
        }
        if (getCurrentFragmentContent(Fragment.class) == null) {
            bindFragments();
        }
    }

    protected void bindContents() {
    }

    protected void styleViews() {
    }

    public void setFragmentContent(Fragment fragment) {
        setFragmentContent(fragment, true);
    }

    @Override
    public void setFragmentContent(Fragment fragment, boolean clearBackStack) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction().replace(R.id.fragment_container, fragment);
        if (clearBackStack) {
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (manager.findFragmentById(R.id.fragment_container) != null) {
            transaction.addToBackStack(null);
        }
        // commitNow refuses a transaction that goes on the back stack.
        transaction.commit();
        manager.executePendingTransactions();
    }

    /**
     * The fragment shown as content when it is a type, else null.
     */
    public <T> T getCurrentFragmentContent(Class<T> type) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return type.isInstance(fragment) ? type.cast(fragment) : null;
    }
}
