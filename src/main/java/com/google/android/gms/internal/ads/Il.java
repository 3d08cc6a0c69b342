/*
 * Binder callback for adapter initialization. Q3 maps transaction 2 to c, the success path, and
 * transaction 3 to R3 with an error string read from the parcel. Both paths hold the lock o and
 * report the adapter name p and the milliseconds since q to t. They then update r, pass r.l() to
 * t.p, and complete s with TRUE or FALSE.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.SystemClock;

public final class Il extends P5 implements ga {
   public final Object o;
   public final String p;
   public final long q;
   public final Zd s;
   public final zr r;
   public final Jl t;

   public Il(long startTime, Zd resultSignal, Jl listener, zr responseInfo, Object lock, String adapterName) {
      super("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
      this.o = lock;
      this.p = adapterName;
      this.q = startTime;
      this.r = responseInfo;
      this.s = resultSignal;
      this.t = listener;
   }

   @Override
   public final boolean Q3(int code, Parcel data, Parcel reply) {
      switch(code) {
         case 2:
            this.c();
            break;
         case 3:
            String error = data.readString();
            Q5.b(data);
            this.R3(error);
            break;
         default:
            // Unknown codes return false and leave reply untouched; handled codes write a
            // no-exception header.
            return false;
      }

      reply.writeNoException();
      return true;
   }

   public final void R3(String error) {
	   synchronized(this.o) {
		   // The elapsed time is truncated to int milliseconds; c makes the same call with an
		   // empty message and true where this passes the error and false.
		   this.t.d(this.p, (int)(SystemClock.elapsedRealtime() - q), error, false);
		   this.t.l.a(this.p, "error");
		   this.t.o.a(this.p, "error");
		   Dr tracker = this.t.p;
		   zr info = this.r;
		   info.u(error);
		   info.K(false);
		   tracker.b(info.l());
		   Boolean result = Boolean.FALSE;
		   this.s.b(result);
	   }
   }

   public final void c() {
	   synchronized(this.o) {
		   this.t.d(this.p, (int)(SystemClock.elapsedRealtime() - q), "", true);
		   this.t.l.c(this.p);
		   this.t.o.d0(this.p);
		   Dr tracker = this.t.p;
		   zr info = this.r;
		   info.K(true);
		   tracker.b(info.l());
		   Boolean result = Boolean.TRUE;
		   this.s.b(result);
	   }
   }
}
