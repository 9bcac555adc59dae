package com.dralatix.quickstart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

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
 * The first screen: brings the event's data from the server, then lists the components by title;
 * a tap opens the component's main view.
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
        new EventDataNetworkHelper(mQuickEvent).getEventData(new QMCallback<Integer>() {
            @Override
            public void done(Integer rows, final Exception exception) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (exception != null) {
                            ActivityUtility.showShortToastMessage(QMLauncherActivity.this,
                                    mQuickEvent.getLocaler().getString(L.ALERT_CONNECTION_ERROR_MESSAGE));
                        }
                        showComponents();
                    }
                });
            }
        });
    }

    private void showComponents() {
        final List<QMComponent> components = new ArrayList<>(mQuickEvent.getQMComponentsByKey().values());
        List<String> titles = new ArrayList<>();
        for (QMComponent component : components) {
            titles.add(component.getTitle());
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A component without a screen of its own (social) opens nothing.
                Intent intent = components.get(position).getMainViewIntent(QMLauncherActivity.this);
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
        mProgressBar.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
    }
}
