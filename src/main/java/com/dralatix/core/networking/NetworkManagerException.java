package com.dralatix.core.networking;

/**
 * A failed RPC call: the server's error code and message, or code 0 when the server could not be
 * reached or answered something unreadable.
 */
public class NetworkManagerException extends Exception {

    public static final int CODE_UNAUTHORIZED = 401;

    private final int mCode;

    public NetworkManagerException(int code, String message) {
        super(message);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
