/*
 * Provides exceptionOrNull: the exception inside a Failure, or null for any other object,
 * including null.
 */
package core.types;

import java.io.Serializable;

public abstract class Result<T> implements Serializable {

    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }
}
