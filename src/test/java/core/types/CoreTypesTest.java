/*
 * Plain JUnit tests for four value types, with no Android runner. Pair equality must allow nulls
 * and depend on order. Failure must wrap a non-null exception that Result.exceptionOrNull finds
 * again. SynchronizedLazy must run its initializer once under concurrent first access, then drop
 * it. VersionNumber.CURRENT must equal a default-built instance.
 */
package core.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/** Pair, Failure and Result, SynchronizedLazy, VersionNumber. */
public class CoreTypesTest {

    @Test
    public void pairComparesHashesAndPrintsWithNulls() {
        assertEquals(new Pair<>(null, "b"), new Pair<>(null, "b"));
        assertEquals(new Pair<>(null, "b").hashCode(), new Pair<>(null, "b").hashCode());
        // Swapping the components breaks equality, so the order of a Pair matters.
        assertNotEquals(new Pair<>("a", "b"), new Pair<>("b", "a"));
        assertNotEquals(new Pair<>("a", null), new Pair<>("a", "b"));
        // A null component prints as "null" between the parentheses.
        assertEquals("(a, null)", new Pair<>("a", null).toString());
    }

    @Test
    public void failureHoldsItsExceptionAndResultFindsIt() {
        IllegalStateException e = new IllegalStateException("x");
        assertSame(e, Result.exceptionOrNull(new Failure(e)));
        // Any value that is not a Failure, here a plain String, gives null.
        assertNull(Result.exceptionOrNull("value"));
        assertEquals(new Failure(e), new Failure(e));
        // The text wraps the exception's own toString, "java.lang.IllegalStateException: x".
        assertEquals("Failure(java.lang.IllegalStateException: x)", new Failure(e).toString());
        assertThrows(NullPointerException.class, () -> new Failure(null));
    }

    /**
     * Counts its runs so the test can prove that eight concurrent callers cause exactly one
     * initialization.
     */
    static final class Counting extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        final AtomicInteger runs = new AtomicInteger();

        Counting() {
            // Arity 0 matches Function0, which takes no arguments.
            super(0);
        }

        @Override
        public Object invoke() {
            runs.incrementAndGet();
            return "value";
        }
    }

    @Test
    public void synchronizedLazyRunsItsInitializerOnceAcrossThreads() throws InterruptedException {
        Counting initializer = new Counting();
        SynchronizedLazy lazy = new SynchronizedLazy(initializer);
        // Calling toString before getValue must not start initialization, as the run count of 0
        // confirms.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals(0, initializer.runs.get());
        // The latch holds all eight threads until countDown, so their first getValue calls race
        // one another.
        CountDownLatch go = new CountDownLatch(1);
        List<Thread> threads = new ArrayList<>();
        // Copy-on-write because eight threads add to it at once.
        List<Object> values = new java.util.concurrent.CopyOnWriteArrayList<>();
        for (int i = 0; i < 8; i++) {
            Thread t = new Thread(() -> {
                try {
                    go.await();
                } catch (InterruptedException ignored) {
                }
                values.add(lazy.getValue());
            });
            threads.add(t);
            t.start();
        }
        go.countDown();
        // Joining every thread makes all adds visible before the assertions.
        for (Thread t : threads) t.join();
        assertEquals(1, initializer.runs.get());
        assertEquals(List.of("value", "value", "value", "value", "value", "value", "value", "value"), values);
        assertEquals("value", lazy.toString());
        // After initialization the initializer reference is cleared, so the lambda can be
        // collected.
        assertNull(lazy.initializer);
    }

    @Test
    public void versionNumberIsTwoZeroZero() {
        assertEquals(0, VersionNumber.CURRENT.compareTo(new VersionNumber()));
        assertEquals(VersionNumber.CURRENT, new VersionNumber());
        assertEquals(131072, VersionNumber.CURRENT.hashCode());
        assertEquals("2.0.0", VersionNumber.CURRENT.toString());
        // Comparing with null throws rather than ordering null first or last.
        assertThrows(NullPointerException.class, () -> VersionNumber.CURRENT.compareTo(null));
    }
}
