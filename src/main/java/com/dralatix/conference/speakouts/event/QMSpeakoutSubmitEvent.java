package com.dralatix.conference.speakouts.event;

/**
 * The user wrote a new post in a topic; the speak-outs component sends it.
 */
public class QMSpeakoutSubmitEvent {

    private final String mContent;
    private final String mTopicId;

    public QMSpeakoutSubmitEvent(String content, String topicId) {
        mContent = content;
        mTopicId = topicId;
    }

    public String getContent() {
        return mContent;
    }

    public String getTopicId() {
        return mTopicId;
    }
}
