package com.dralatix.core.database;

/**
 * A record could not be written or deleted.
 */
public class QMDataMapperException extends Exception {

    public QMDataMapperException(String message) {
        super(message);
    }
}
