// Stand-in for the Google Mobile Ads SDK's proxy that carries a content callback to the remote ad.
package remote;

public final class CallbackProxy {

    public final o1.p_2 callback;

    public CallbackProxy(o1.p_2 callback) {
        this.callback = callback;
    }

    public void shown() {
        callback.e();
    }

    public void dismissed() {
        callback.a();
    }
}
