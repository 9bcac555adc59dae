/*
 * Handles completion of a speak-out network call. The base callback sees the response first, then
 * the speak-out id and any error go to an optional client callback.
 */
package com.dralatix.conference.speakouts.service.rpc;

import com.dralatix.conference.core.user.QMUserManager;
import com.dralatix.core.networking.NetworkCompletionBaseCallback;
import com.dralatix.core.networking.NetworkManagerException;
import com.dralatix.quickstart.configuration.QMCallback;

import java.util.HashMap;

public class SpeakOutNetworkCompletionCallback extends NetworkCompletionBaseCallback{

    private String mSpeakOutId;
    private QMCallback<String> mCallBack;

    public SpeakOutNetworkCompletionCallback(QMUserManager userManager, String speakOutId, QMCallback<String> callBack) {
        super(userManager);
        mSpeakOutId = speakOutId;
        mCallBack = callBack;
    }

    @Override
    public boolean done(HashMap<String, String> headers, String results, NetworkManagerException e) {

        boolean superReturn = super.done(headers, results, e);
        if(mCallBack != null){
            // This reduces to e == null || !superReturn. Success always reaches the client. An
            // error reaches it only when the base returned false, so an error with superReturn
            // true is not passed on.
            if((e != null && !superReturn) || e == null){
                mCallBack.done(mSpeakOutId, e);
            }
        }
        // The return value ignores superReturn and only reports whether an error occurred.
        return e == null;
    }

}
