package com.dralatix.conference.speakouts.service;

import com.dralatix.core.networking.BaseNetworkHelper;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.configuration.QMQuickEvent;

/**
 * The speak-out calls to the event server, made as the signed-in user (their token first).
 * Callbacks run off the main thread with the server's result as JSON text, or the error.
 */
public class QMSpeakOutsNetworkHelper extends BaseNetworkHelper {

    public QMSpeakOutsNetworkHelper(QMQuickEvent quickEvent) {
        super(quickEvent);
    }

    /**
     * Every post of the event: an array of rows as the "SpeakOuts" table keeps them.
     */
    public void getSpeakOuts(QMCallback<String> callback) {
        callRPC(userRequest("getSpeakOuts").build(), callback);
    }

    public void submitSpeakOut(String topicId, String content, QMCallback<String> callback) {
        callRPC(userRequest("submitSpeakOut", topicId, content).build(), callback);
    }

    /**
     * Replaces the text of the user's own post in the topic.
     */
    public void editSpeakOut(String topicId, String speakoutId, String content, QMCallback<String> callback) {
        callRPC(userRequest("editSpeakOut", topicId, speakoutId, content).build(), callback);
    }
}
