package com.dralatix.qmactivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dralatix.core.QMContext;
import com.dralatix.core.image.QPicTarget;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.QMApplication;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.quickstart.localization.Localer;
import com.powervote.smc2017.R;

/**
 * Base of every screen's fragment. It finds the event and its component (by the key in its
 * arguments, else in its activity's extras), inflates getFragmentLayout(), and once the view
 * exists runs initData, initUI, bindContents and styleViews in that order.
 */
public abstract class QMFragment extends Fragment {

    protected View mView;
    protected Context mContext;
    protected QMContext qmContext;
    protected QMQuickEvent qmQuickEvent;
    protected QMComponentBase qmComponent;
    protected QMStyleSheet styleSheet;
    protected Localer localer;
    protected QMFragmentManager mQMFragmentManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        qmQuickEvent = QMApplication.getQMQuickEvent(context);
        qmContext = qmQuickEvent.getQMContext();
        styleSheet = qmQuickEvent.getStyleSheet();
        localer = qmQuickEvent.getLocaler();
        qmComponent = findComponent(context);
    }

    private QMComponentBase findComponent(Context context) {
        String key = getArguments() == null ? null : getArguments().getString(QMComponentBase.COMPONENT_KEY_EXTRA);
        if (key == null && context instanceof Activity && ((Activity) context).getIntent().getExtras() != null) {
            key = ((Activity) context).getIntent().getExtras().getString(QMComponentBase.COMPONENT_KEY_EXTRA);
        }
        return key == null ? null : (QMComponentBase) qmQuickEvent.getQMComponentsByKey().get(key);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(getFragmentLayout(), container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view a subclass returned is the one the hooks work on.
        mView = getView();
        initData(savedInstanceState);
        // After initData, where a list learns the provider that decides whether there is a menu.
        setHasOptionsMenu(providesOptionsMenu());
        initUI(savedInstanceState);
        bindContents();
        styleViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerBusStops();
        if (shouldReportFragmentIsActiveAnalytics() && qmComponent != null) {
            qmQuickEvent.getQMAnalyticsHelper().reportAnalyticsByKey(qmComponent.getName(), getAnalyticsViewKey());
        }
    }

    @Override
    public void onPause() {
        unregisterBusStops();
        super.onPause();
    }

    protected abstract int getFragmentLayout();

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initUI(Bundle savedInstanceState) {
    }

    protected void bindContents() {
    }

    protected void styleViews() {
    }

    /**
     * Shows the contents again from the current data, on the main thread.
     */
    public void refresh() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bindContents();
            }
        });
    }

    /**
     * Called when the user comes back to this fragment through the back stack.
     */
    public void onBackRestore() {
    }

    protected void registerBusStops() {
    }

    protected void unregisterBusStops() {
    }

    protected boolean providesOptionsMenu() {
        return false;
    }

    /**
     * Colours the menu's titles with the header title colour.
     */
    protected void updateOptionsMenuTitle(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getTitle() != null) {
                SpannableString title = new SpannableString(item.getTitle().toString());
                title.setSpan(new ForegroundColorSpan(styleSheet.getHeaderTitleColor()), 0, title.length(), 0);
                item.setTitle(title);
            }
        }
    }

    protected String getAnalyticsViewKey() {
        return "details:primary";
    }

    /**
     * Whether showing this fragment is reported to the analytics helper, under the component's
     * name and getAnalyticsViewKey().
     */
    public boolean shouldReportFragmentIsActiveAnalytics() {
        return false;
    }

    /**
     * Runs action on the main thread: now when called there, else as soon as it can.
     */
    public void runOnUiThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }

    /**
     * Leaves this screen: back to the previous fragment when there is one, else the activity
     * finishes with RESULT_OK.
     */
    public void requestReturnToPreviousState() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.getSupportFragmentManager().popBackStack();
        } else {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    public void launchDialog(DialogFragment dialog, String tag) {
        dialog.show(getFragmentManager(), tag);
    }

    public void setLoadingProgressBarVisible(boolean visible) {
        View progressBar = mView == null ? null : mView.findViewById(R.id.listLoadingProgressBar);
        if (progressBar != null) {
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows a loaded background image behind the fragment's view.
     */
    protected QPicTarget getBackgroundQPicTarget() {
        return new QPicTarget() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (mView != null && isAdded()) {
                    mView.setBackground(new BitmapDrawable(getResources(), bitmap));
                }
            }

            @Override
            public void onBitmapFailed() {
            }
        };
    }

    public QMStyleSheet getStyleSheet() {
        return styleSheet;
    }

    public Localer getLocaler() {
        return localer;
    }

    public QMQuickEvent getQMQuickEvent() {
        return qmQuickEvent;
    }
}
