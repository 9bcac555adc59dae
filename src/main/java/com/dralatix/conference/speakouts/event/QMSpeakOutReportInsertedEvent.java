package com.dralatix.conference.speakouts.event;

/**
 * A reported post was recorded as flagged content: lists show its flag again.
 */
public class QMSpeakOutReportInsertedEvent {
}
