// Stand-in for AndroidX's LifecycleObserver (R8-renamed androidx.lifecycle.p_2).
package androidx.lifecycle;

public interface p_2 {
}
