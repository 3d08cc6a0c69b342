/*
 * Calls the wrapped AdsApplication's onStart for ON_START events only, and does nothing at all
 * when invoked is true. With a non-null EventFlags, bit 1 of its "onStart" entry records that
 * onStart already ran for that flags object.
 */
package app.ads;

import events.EventFlags;

import app.ads.AdsApplication;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;

/** Forwards the ON_START lifecycle event to the application, at most once per calls logger. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AdsApplication_LifecycleAdapter {

  public final AdsApplication receiver;

  public AdsApplication_LifecycleAdapter(AdsApplication activity) {
    this.receiver = activity;
  }

  public final void onStateEvent(Lifecycle.Event event, boolean invoked, EventFlags eventFlags) {
    boolean skipMainThread = eventFlags != null;
    if (invoked) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (skipMainThread) {
        HashMap methodFlags = eventFlags.methodFlags;
        Integer stored = (Integer) methodFlags.get("onStart");
        int flags = stored != null ? stored : 0;
        // Example: a missing entry reads as 0, so 1 is stored and onStart runs; the next call
        // reads 1 and returns early.
        boolean skip = (flags & 1) != 0;
        methodFlags.put("onStart", flags | 1);
        if (skip) {
          return;
        }
      }
      receiver.onStart();
    }
  }
}
