// Stand-in for Play services' ApiException (R8-renamed Q1.f_2).
package Q1;

import com.google.android.gms.common.api.Status;

public final class f_2 extends Exception {

    public final Status status;

    public f_2(Status status) {
        super(status.statusCode + ": " + status.message);
        this.status = status;
    }
}
