// Stand-in for AndroidX's Lifecycle.Event (R8-renamed androidx.lifecycle.k).
package androidx.lifecycle;

public enum k {
    ON_START
}
