package com.dralatix.conference.speakouts.event;

/**
 * Asks the lists to remove a stored post, named by its row id.
 */
public class QMSpeakOutDeleteEvent {

    private final long mSpeakOutId;

    public QMSpeakOutDeleteEvent(long speakOutId) {
        mSpeakOutId = speakOutId;
    }

    public long getSpeakOutId() {
        return mSpeakOutId;
    }
}
