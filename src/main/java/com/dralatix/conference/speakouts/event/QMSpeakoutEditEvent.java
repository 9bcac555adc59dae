package com.dralatix.conference.speakouts.event;

/**
 * The user changed the text of their post in a topic; the speak-outs component sends it.
 */
public class QMSpeakoutEditEvent {

    private final String mTopicId;
    private final String mSpeakoutId;
    private final String mContent;

    public QMSpeakoutEditEvent(String topicId, String speakoutId, String content) {
        mTopicId = topicId;
        mSpeakoutId = speakoutId;
        mContent = content;
    }

    public String getTopicId() {
        return mTopicId;
    }

    public String getSpeakoutId() {
        return mSpeakoutId;
    }

    public String getContent() {
        return mContent;
    }
}
