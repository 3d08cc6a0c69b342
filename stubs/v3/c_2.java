// Stand-in for the push SDK's (OneSignal) entry point (R8-renamed v3.c_2): a is the lazily created
// SDK object, and this class is its initializer.
package v3;

import core.types.SynchronizedLazy;

public final class c_2 extends p5.j_2 implements o5.a_2 {

    public static final SynchronizedLazy a = new SynchronizedLazy(new c_2());

    @Override
    public Object invoke() {
        return new com.onesignal.internal.c_2();
    }
}
