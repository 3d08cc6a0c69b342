// Stand-in for AndroidX's ProcessLifecycleOwner (R8-renamed androidx.lifecycle.B_2). It watches the
// running Application's activities and sends ON_START through each observer's generated adapter
// (the observer's class name plus "_LifecycleAdapter") each time the first activity starts after
// none was started.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import events.EventFlags;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class B_2 implements Application.ActivityLifecycleCallbacks {

    public static final B_2 w = new B_2();

    public final Registry t = new Registry();

    public Application application;
    public int started;
    public final ArrayList<Object[]> adapters = new ArrayList<>();

    public final class Registry {
        /** Adds an observer; the owner first attaches itself to the running Application. */
        public void a(LifecycleObserver observer) {
            attach();
            try {
                Class<?> adapterClass = Class.forName(observer.getClass().getName() + "_LifecycleAdapter");
                Object adapter = adapterClass.getConstructor(observer.getClass()).newInstance(observer);
                Method method = adapterClass.getMethod("onStateEvent", Lifecycle.Event.class, boolean.class, EventFlags.class);
                // Unlike AndroidX, an observer added while an activity is started gets no ON_START
                // until the next first start.
                adapters.add(new Object[]{adapter, method});
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No lifecycle adapter for " + observer.getClass().getName(), e);
            }
        }
    }

    /**
     * Robolectric starts no manifest provider and gives each test a new Application, so the owner
     * attaches to the Application running now and forgets the observers of an earlier one.
     */
    private void attach() {
        Application current;
        try {
            current = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (current != application) {
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(this);
            }
            application = current;
            started = 0;
            adapters.clear();
            current.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only ON_START is sent; AndroidX's ProcessLifecycleOwner also sends ON_CREATE, ON_RESUME,
        // ON_PAUSE and ON_STOP.
        if (started++ == 0) {
            for (Object[] adapter : new ArrayList<>(adapters)) {
                try {
                    ((Method) adapter[1]).invoke(adapter[0], Lifecycle.Event.ON_START, false, null);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
