// Stand-in for the consent SDK's request executor (R8-renamed g2.s_2): runs requests in order on the
// main thread, where the SDK reports its results.
package g2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class s_2 implements Executor {

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable request) {
        handler.post(request);
    }
}
