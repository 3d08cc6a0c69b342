package core.types;

import java.io.Serializable;

import p5.i_2;

/**
 * Wraps a thrown exception so it can be stored as a plain result value.
 */
public final class Failure implements Serializable {

    public final Throwable exception;

    public Failure(Throwable th) {
        // Rejects a null exception, so hashCode never meets a null field.
        i_2.e(th, "exception");
        this.exception = th;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Failure) && i_2.a(this.exception, ((Failure) obj).exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}
