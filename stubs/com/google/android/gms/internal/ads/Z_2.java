// Stand-in for the Google Mobile Ads SDK's offline signal statistics helper (R8-renamed Z_2).
package com.google.android.gms.internal.ads;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class Z_2 {

    /** Adds the statistic with the value 0. */
    public static void W(SQLiteDatabase db, String name) {
        ContentValues values = new ContentValues();
        values.put("statistic_name", name);
        values.put("value", 0);
        db.insert("offline_signal_statistics", null, values);
    }
}
