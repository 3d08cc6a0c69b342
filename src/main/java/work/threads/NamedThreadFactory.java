package work.threads;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Creates threads through the platform default factory and names them. In mode 0 every thread gets
 * the same fixed name and, through PriorityRunnable, resets itself to default priority before its
 * task runs. In mode 1 threads are numbered from a shared counter.
 */
public final class NamedThreadFactory implements ThreadFactory {

    // 0: every thread gets the fixed name; 1: threads are numbered from a counter
    public final int mode;
    public final ThreadFactory delegate = Executors.defaultThreadFactory();
    // The thread name in mode 0, an AtomicInteger counter otherwise
    public final Serializable name;

    public NamedThreadFactory() {
        mode = 1;
        name = new AtomicInteger(1);
    }

    public NamedThreadFactory(String name) {
        mode = 0;
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        switch (mode) {
            case 0: {
                PriorityRunnable runnable = new PriorityRunnable(r, 0);
                final Thread t = delegate.newThread(runnable);
                t.setName((String) name);
                return t;
            }
            default: {
                AtomicInteger counter = (AtomicInteger) name;
                Thread t = delegate.newThread(r);
                // getAndIncrement returns the old value, so threads are named gads-1, gads-2 and
                // so on, with no repeats even when several threads call at once.
                t.setName("gads-" + counter.getAndIncrement());
                return t;
            }
        }
    }
}
