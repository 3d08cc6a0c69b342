// Stand-in for the push SDK's in-app message (R8-renamed com.onesignal.inAppMessages.internal.b_2).
package com.onesignal.inAppMessages.internal;

public final class b_2 {
}
