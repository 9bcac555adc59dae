package com.dralatix.core.pattern.observer;

/**
 * Something that can be told that an object it shows has changed.
 */
public interface QMObservableContainer {

    /**
     * Returns whether the message was handled.
     */
    boolean handleObserverMessage(int message, String objectId);
}
