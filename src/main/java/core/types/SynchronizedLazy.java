/*
 * Computes a value on the first getValue() call and caches it. A volatile read serves as the fast
 * path, and a lock guards the first computation. UninitializedValue.INSTANCE marks that nothing
 * has been computed yet.
 */
package core.types;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SynchronizedLazy implements Lazy, Serializable {

    public Lambda initializer;

    public volatile Object value;

    public final Object lock;

    public SynchronizedLazy(Function0 initializer) {
        this.initializer = (Lambda) initializer;
        this.value = UninitializedValue.INSTANCE;
        // The lock is the object itself, so outside code that synchronizes on it contends with
        // initialization.
        this.lock = this;
    }

    public final Object getValue() {
        Object result;
        Object current = this.value;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        if (current != uninitialized) {
            return current;
        }
        synchronized (this.lock) {
            result = this.value;
            // The value is checked again under the lock so only one thread runs the initializer.
            // If the initializer throws, the value stays unset and the initializer is kept, so the
            // next call tries again.
            if (result == uninitialized) {
                Lambda function = this.initializer;
                Intrinsics.checkNotNull(function);
                result = ((Function0) function).invoke();
                this.value = result;
                this.initializer = null;
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        if (this.value != UninitializedValue.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
