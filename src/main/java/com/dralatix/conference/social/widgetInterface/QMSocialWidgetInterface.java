package com.dralatix.conference.social.widgetInterface;

import com.dralatix.conference.social.model.QMSocialStatusObject;

/**
 * The screen that hosts a QMSocialWidget: it gives the status the widget shows, names the
 * component whose object it is, and shows the stored status again after a like or unlike.
 */
public interface QMSocialWidgetInterface {

    QMSocialStatusObject getSocialStatusObject();

    String getTargetComponentName();

    /**
     * May be called off the main thread.
     */
    void updateView();
}
