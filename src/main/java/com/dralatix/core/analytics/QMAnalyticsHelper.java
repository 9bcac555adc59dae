package com.dralatix.core.analytics;

import com.dralatix.core.QMContext;
import com.dralatix.core.tools.log.QL;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records what the user does, by component key and action ("details:primary"), with the object
 * it was done to. The reporting service is not part of the app: reports are logged and kept in
 * the order they came.
 */
public class QMAnalyticsHelper {

    private final QMContext mQMContext;
    private final List<String> mReports = Collections.synchronizedList(new ArrayList<String>());

    public QMAnalyticsHelper(QMContext qmContext) {
        mQMContext = qmContext;
    }

    public void reportAnalyticsByKey(String key, String action) {
        report(key + " " + action);
    }

    public void reportAnalyticsByKey(String key, String action, String objectId) {
        report(key + " " + action + " " + objectId);
    }

    private void report(String report) {
        mReports.add(report);
        QL.with(mQMContext, this).i(report);
    }

    /**
     * Every report so far, oldest first, as "key action [objectId]".
     */
    public List<String> getReports() {
        return new ArrayList<>(mReports);
    }
}
