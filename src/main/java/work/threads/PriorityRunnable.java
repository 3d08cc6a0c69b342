package work.threads;

import android.os.Process;

import H5.b_2;

/**
 * Wraps a Runnable and runs it in one of three ways chosen by mode; in mode 1, toString passes
 * through to the wrapped command.
 */
public final class PriorityRunnable implements Runnable {
    
    // 0: default thread priority; 1: plain delegation; otherwise failures are logged
    public final int mode;
    public final Runnable command;
    
    public PriorityRunnable(Runnable command, int mode) {
        this.mode = mode;
        this.command = command;
    }
    
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Sets the priority of the thread running this wrapper, so a thread from
                // NamedThreadFactory mode 0 runs its task at default priority.
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                command.run();
                return;
            case 1:
                command.run();
                return;
            default:
                // Only Exception is caught and handed to b_2.n; an Error still escapes run().
                try {
                    command.run();
                } catch (Exception e) {
                    b_2.n("Executor", "Background execution failure.", e);
                }
                return;
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 1:
                return command.toString();
            default:
                return super.toString();
        }
    }
}
