// Stand-in for AndroidX's MethodCallsLogger: the calls already made, by method name.
package events;

import java.util.HashMap;

public final class EventFlags {
    public final HashMap methodFlags = new HashMap();
}
