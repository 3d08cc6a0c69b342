// Stand-in for Play services' Tasks (R8-renamed a2.g_2).
package a2;

import p2.n_2;

public final class g_2 {

    /** A task that has failed with the exception. */
    public static n_2 l(Exception exception) {
        n_2 task = new n_2();
        task.exception = exception;
        task.complete = true;
        return task;
    }
}
