// Stand-in for the push SDK's (OneSignal) entry point (R8-renamed v3.c_2): a is the lazily created
// SDK object, and this class is its initializer.
package v3;

import core.types.SynchronizedLazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class c_2 extends Lambda implements Function0 {

    public static final SynchronizedLazy a = new SynchronizedLazy(new c_2());

    public c_2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new com.onesignal.internal.c_2();
    }
}
