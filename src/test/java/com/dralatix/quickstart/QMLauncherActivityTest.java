package com.dralatix.quickstart;

import android.widget.ListView;

import com.dralatix.quickstart.configuration.QMComponent;
import com.dralatix.testing.EventServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QMLauncherActivityTest {

    @Rule
    public EventServerRule rule = new EventServerRule("{}");

    @Test
    public void launcherListsTheComponentsOnceTheEventDataHasArrived() throws Exception {
        QMLauncherActivity activity = Robolectric.buildActivity(QMLauncherActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(com.powervote.smc2017.R.id.launcherList);

        EventServerRule.idleUntil(() -> list.getAdapter() != null);

        List<String> titles = new ArrayList<>();
        for (QMComponent component : rule.event().getQMComponentsByKey().values()) {
            titles.add(component.getTitle());
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add((String) list.getAdapter().getItem(i));
        }
        assertEquals(titles, shown);
    }
}
