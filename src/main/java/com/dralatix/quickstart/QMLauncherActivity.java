/*
 * The first screen. It asks the server for the event's data and waits for the callback, which may
 * arrive off the main thread, so all UI work is posted back with runOnUiThread. On failure it
 * shows a connection-error toast but still builds the component list. Once the list is shown, a
 * pending fingerprint answer from the logon component opens that component's screen on top of the
 * list.
 */
package com.dralatix.quickstart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dralatix.conference.logon.QMLogonComponent;
import com.dralatix.core.networking.EventDataNetworkHelper;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.configuration.QMComponent;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.quickstart.localization.L;
import com.dralatix.utility.ActivityUtility;
import com.powervote.smc2017.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The first screen: brings the event's data from the server, then lists the components that have
 * a main view by title; a tap opens it. A signed-in user who has not answered the fingerprint
 * sign-in offer gets the logon component's fingerprint screen on top.
 */
public class QMLauncherActivity extends AppCompatActivity {

    private QMQuickEvent mQuickEvent;
    private ListView mListView;
    private View mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        mQuickEvent = QMApplication.getQMQuickEvent(this);
        mListView = (ListView) findViewById(R.id.launcherList);
        mProgressBar = findViewById(R.id.launcherProgressBar);
        // Until this callback runs, the progress bar is shown and the list stays hidden.
        new EventDataNetworkHelper(mQuickEvent).getEventData(new QMCallback<Integer>() {
            @Override
            public void done(Integer rows, final Exception exception) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An error does not stop the list from being shown; it is built from
                        // whatever data the components already hold.
                        if (exception != null) {
                            ActivityUtility.showShortToastMessage(QMLauncherActivity.this,
                                    mQuickEvent.getLocaler().getString(L.ALERT_CONNECTION_ERROR_MESSAGE));
                        }
                        showComponents();
                        // Assumes the logon component is registered under its own key; the cast
                        // relies on that entry being a QMLogonComponent.
                        QMLogonComponent logon = (QMLogonComponent) mQuickEvent.getQMComponentsByKey().get(QMLogonComponent.getComponentKey());
                        if (logon.isFingerprintAnswerPending()) {
                            // Started after the list is built, so leaving the fingerprint screen
                            // returns to a filled launcher.
                            startActivity(logon.getMainViewIntent(QMLauncherActivity.this));
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds two parallel lists so that a row's position indexes its intent. With three components
     * where the second has no main view, titles become [first, third] and tapping position 1
     * starts the third component's intent.
     */
    private void showComponents() {
        // Declared final so the click listener can capture it.
        final List<Intent> mainViews = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (QMComponent component : mQuickEvent.getQMComponentsByKey().values()) {
            // A component without a screen of its own (social) is not listed.
            Intent mainView = component.getMainViewIntent(this);
            if (mainView != null) {
                mainViews.add(mainView);
                titles.add(component.getTitle());
            }
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(mainViews.get(position));
            }
        });
        // Swaps the progress bar for the list only after the adapter and click handler are in
        // place.
        mProgressBar.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
    }
}
