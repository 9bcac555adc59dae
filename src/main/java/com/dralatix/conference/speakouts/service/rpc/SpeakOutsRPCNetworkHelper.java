/*
 * Contract for flagging a speak-out post by id, with the outcome delivered through a callback.
 */
package com.dralatix.conference.speakouts.service.rpc;

import com.dralatix.quickstart.configuration.QMCallback;

public interface SpeakOutsRPCNetworkHelper {

	public void reportPost(String speakoutId, QMCallback<String> callBack);

}
