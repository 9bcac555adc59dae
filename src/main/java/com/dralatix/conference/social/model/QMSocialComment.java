package com.dralatix.conference.social.model;

/**
 * One comment on an object: who wrote it and what.
 */
public class QMSocialComment {

    private final String mAttendeeId;
    private final String mContent;

    public QMSocialComment(String attendeeId, String content) {
        mAttendeeId = attendeeId;
        mContent = content;
    }

    public String getAttendeeId() {
        return mAttendeeId;
    }

    public String getContent() {
        return mContent;
    }
}
