// Stand-in for Firebase's event bus: it keeps each subscription with the executor it runs on.
package eventbus;

import callbacks.EventCallback;

import events.Subscriber;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class EventBus implements Subscriber {

    public final Executor executor;
    public final ArrayList<Object[]> subscriptions = new ArrayList<>();

    public EventBus(Executor executor) {
        this.executor = executor;
    }

    public synchronized void subscribe(Executor executor, EventCallback handler) {
        subscriptions.add(new Object[]{executor, handler});
    }
}
