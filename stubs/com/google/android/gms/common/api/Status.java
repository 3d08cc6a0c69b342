// Stand-in for Play services' Status.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {

    public final int statusCode;
    public final String message;
    public final PendingIntent resolution;
    public final Object connectionResult;

    public Status(int statusCode, String message, PendingIntent resolution, Object connectionResult) {
        this.statusCode = statusCode;
        this.message = message;
        this.resolution = resolution;
        this.connectionResult = connectionResult;
    }
}
