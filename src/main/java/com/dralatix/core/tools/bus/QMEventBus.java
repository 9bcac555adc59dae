package com.dralatix.core.tools.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's event bus: an Otto bus whose events are delivered on the main thread, whichever
 * thread posts them.
 */
public class QMEventBus {

    private static final QMEventBus INSTANCE = new QMEventBus();

    private final Bus mBus = new Bus(ThreadEnforcer.ANY);
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static QMEventBus getInstance() {
        return INSTANCE;
    }

    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mBus.post(event);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mBus.post(event);
                }
            });
        }
    }

    public void register(Object subscriber) {
        mBus.register(subscriber);
    }

    /**
     * Unregistering an object that is not registered does nothing.
     */
    public void unregister(Object subscriber) {
        try {
            mBus.unregister(subscriber);
        } catch (IllegalArgumentException notRegistered) {
            // already unregistered
        }
    }
}
