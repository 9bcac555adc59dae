package com.dralatix.conference.speakouts.event;

/**
 * The server took the report of a post (named by its speak-out id); the speak-outs component
 * records it as the user's flagged content.
 */
public class QMSpeakOutReportEvent {

    private final String mSpeakOutId;

    public QMSpeakOutReportEvent(String speakOutId) {
        mSpeakOutId = speakOutId;
    }

    public String getSpeakOutId() {
        return mSpeakOutId;
    }
}
