/*
 * Tests thread helpers under Robolectric. NamedThreadFactory must give a fixed name or "gads-N"
 * names counted from 1, and its thread must run the task at default priority. PriorityRunnable
 * mode 2 must log a thrown failure under "Executor", while mode 1 lets it propagate.
 * WorkerTags.TAG must carry the WorkManager prefix.
 */
package work.threads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import work.constraints.WorkerTags;

/** NamedThreadFactory, PriorityRunnable and the worker tag. */
@RunWith(RobolectricTestRunner.class)
public class WorkThreadsTest {

    @Test
    public void namedFactoryNamesEveryThreadAndRunsTheTaskAtDefaultPriority() throws InterruptedException {
        // A one-element array lets the lambda store a result, because lambdas can only capture
        // effectively final locals; MIN_VALUE marks "not run yet".
        int[] priority = {Integer.MIN_VALUE};
        Thread thread = new NamedThreadFactory("worker").newThread(() -> priority[0] = Process.getThreadPriority(Process.myTid()));
        assertEquals("worker", thread.getName());
        thread.start();
        // Joining before reading guarantees the task has written the priority.
        thread.join();
        assertEquals(Process.THREAD_PRIORITY_DEFAULT, priority[0]);
    }

    @Test
    public void countingFactoryNumbersThreadsFromOne() {
        NamedThreadFactory factory = new NamedThreadFactory();
        // The counter starts at 1 and rises by one for each thread: the first is gads-1, the
        // second gads-2.
        assertEquals("gads-1", factory.newThread(() -> { }).getName());
        assertEquals("gads-2", factory.newThread(() -> { }).getName());
    }

    @Test
    public void onlyTheLoggingModeCatchesAFailure() {
        Runnable failing = () -> {
            throw new IllegalStateException("boom");
        };
        new PriorityRunnable(failing, 2).run();
        // The first log entry for "Executor" must carry the exception that was thrown.
        assertTrue(ShadowLog.getLogsForTag("Executor").get(0).throwable instanceof IllegalStateException);
        assertThrows(IllegalStateException.class, () -> new PriorityRunnable(failing, 1).run());
        // toString is expected to be that of the wrapped runnable.
        assertEquals(failing.toString(), new PriorityRunnable(failing, 1).toString());
    }

    @Test
    public void workerTagCarriesTheWorkManagerPrefix() {
        // The tag is "WM-" plus 19 characters, 22 in all, within the 23-character log tag limit.
        assertEquals("WM-ConstraintTrkngWrkr", WorkerTags.TAG);
    }
}
