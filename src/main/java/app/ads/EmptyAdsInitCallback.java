/*
 * Implementation of b_2 whose a() does nothing.
 */
package app.ads;

import t1.b_2;

public final class EmptyAdsInitCallback implements b_2 {

    @Override
    public final void a() {
    }
}
