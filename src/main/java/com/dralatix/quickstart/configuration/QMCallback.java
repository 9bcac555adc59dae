package com.dralatix.quickstart.configuration;

/**
 * Hands the result of an asynchronous job back to its caller; exception is null on success.
 */
public interface QMCallback<T> {

    void done(T result, Exception exception);
}
