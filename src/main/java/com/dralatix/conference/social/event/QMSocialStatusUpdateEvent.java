package com.dralatix.conference.social.event;

/**
 * Posted on QMEventBus when the stored social statuses of a component's objects were refreshed.
 */
public class QMSocialStatusUpdateEvent {

    private final String mComponentName;

    public QMSocialStatusUpdateEvent(String componentName) {
        mComponentName = componentName;
    }

    public String getComponentName() {
        return mComponentName;
    }
}
