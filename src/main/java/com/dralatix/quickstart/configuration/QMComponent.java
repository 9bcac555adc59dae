package com.dralatix.quickstart.configuration;

import android.content.Context;
import android.content.Intent;

import com.dralatix.core.database.QMObject;

/**
 * A feature of the event (videos, speak-outs, ...), registered with QMQuickEvent under its key.
 */
public interface QMComponent {

    String getName();

    String getTitle();

    void setup(Context ctx);

    void onPostSetup(Context ctx);

    void tearDown();

    /**
     * The intent that opens the component's main screen.
     */
    Intent getMainViewIntent(Context ctx);

    void showDetails(Context ctx, QMObject object);
}
