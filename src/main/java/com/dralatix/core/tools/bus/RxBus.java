package com.dralatix.core.tools.bus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A small bus: subscribers listen for one event class and receive each posted event of that class
 * on the posting thread.
 */
public class RxBus {

    public interface Subscriber<T> {
        void onEvent(T event);
    }

    private static final RxBus INSTANCE = new RxBus();

    private final List<Object[]> mSubscriptions = new CopyOnWriteArrayList<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public <T> void subscribe(Class<T> eventClass, Subscriber<T> subscriber) {
        mSubscriptions.add(new Object[]{eventClass, subscriber});
    }

    public void unsubscribe(Subscriber<?> subscriber) {
        for (Object[] subscription : mSubscriptions) {
            if (subscription[1] == subscriber) {
                mSubscriptions.remove(subscription);
            }
        }
    }

    /**
     * Goes over a snapshot of the subscriptions, so a receiver may subscribe or unsubscribe.
     */
    @SuppressWarnings("unchecked")
    public void post(Object event) {
        for (Object[] subscription : mSubscriptions) {
            if (((Class<?>) subscription[0]).isInstance(event)) {
                ((Subscriber<Object>) subscription[1]).onEvent(event);
            }
        }
    }
}
