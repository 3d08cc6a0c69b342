/*
 * Runnable whose run() returns without doing any work in every mode, so posting it only queues an
 * empty task.
 */
package app.ads;

public final class DeferredRunnable implements Runnable {
    
    public final int mode;
    
    public DeferredRunnable(int mode) {
        this.mode = mode;
    }
    
    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }
}
