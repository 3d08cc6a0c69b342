// Stand-in for Firebase's event handler (R8-merged; mode picks the event).
package callbacks;

public final class EventCallback {

    public final int mode;

    public EventCallback(int mode) {
        this.mode = mode;
    }
}
