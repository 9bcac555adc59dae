package com.dralatix.core.networking;

import com.dralatix.core.networking.retrofit.QPJsonRequestBody;

import java.util.HashMap;

/**
 * Sends RPC calls to the event server; the callback hears the reply off the main thread.
 */
public interface NetworkManagerInterface {

    void callRPCMethodName(String url, NetworkContext context, QPJsonRequestBody body,
                           HashMap<String, String> headers, NetworkCompletionCallback callback);
}
