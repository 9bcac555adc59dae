package com.dralatix.quickstart.configuration;

import com.dralatix.conference.speakouts.QMSpeakoutsComponent;

/**
 * The event's components by kind, for code that needs one of them.
 */
public class QMQuickEventComponent {

    private final QMQuickEvent mQuickEvent;

    QMQuickEventComponent(QMQuickEvent quickEvent) {
        mQuickEvent = quickEvent;
    }

    /**
     * The registered speak-outs component.
     */
    public QMSpeakoutsComponent getSpeakoutsComponent() {
        return (QMSpeakoutsComponent) mQuickEvent.getQMComponentsByKey().get(QMSpeakoutsComponent.getComponentKey());
    }
}
