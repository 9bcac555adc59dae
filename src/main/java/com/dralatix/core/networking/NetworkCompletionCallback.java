package com.dralatix.core.networking;

import java.util.HashMap;

/**
 * Receives an RPC call's reply headers and result text, or the exception that ended it. Returns
 * whether the reply was handled.
 */
public interface NetworkCompletionCallback {

    boolean done(HashMap<String, String> headers, String results, NetworkManagerException e);
}
