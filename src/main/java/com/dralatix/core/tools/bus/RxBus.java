package com.dralatix.core.tools.bus;

import java.util.ArrayList;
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

    @SuppressWarnings("unchecked")
    public void post(Object event) {
        List<Subscriber<Object>> receivers = new ArrayList<>();
        for (Object[] subscription : mSubscriptions) {
            if (((Class<?>) subscription[0]).isInstance(event)) {
                receivers.add((Subscriber<Object>) subscription[1]);
            }
        }
        for (Subscriber<Object> receiver : receivers) {
            receiver.onEvent(event);
        }
    }
}
