package ipc;

import android.os.IInterface;

/**
 * Binder interface of a result callback; transaction 1 carries a result code and an optional Bundle.
 */
public interface ICallback extends IInterface {
    /**
     * Must equal the descriptor attached on the local side, or queryLocalInterface returns null.
     */
    String DESCRIPTOR = "ipc.ICallback";
}
