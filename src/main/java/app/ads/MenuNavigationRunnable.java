/*
 * Navigation steps run from the menu screen. Mode 0 counts the rows in the musics table: if there
 * are none, it shows a toast and opens the main screen; otherwise it opens the favorites screen.
 * Any other mode opens the main screen directly. Every path finishes the menu activity, and in
 * landscape the new activity starts in a fresh, cleared task.
 */
package app.ads;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.Dravolor.afasimushari.FavoriteActivity;
import com.Dravolor.afasimushari.MainActivity;
import com.Dravolor.afasimushari.MenuActivity;
import com.Dravolor.afasimushari.R;

public final class MenuNavigationRunnable implements Runnable {

    public final int mode;
    public final MenuActivity activity;


    public MenuNavigationRunnable(MenuActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            // ─── CHECK FAVORITES ────────────────────────────────────────
            case 0: {
                // Only a row count is needed, so the cursor and database are closed before any
                // navigation, on both branches.
                SQLiteDatabase db = activity.helper.getWritableDatabase();
                Cursor cursor = db.rawQuery("SELECT * FROM musics", null);
                int count = cursor.getCount();
                cursor.close();
                db.close();
                // Example: an empty table gives count 0, so the user sees the no-favorites message
                // and lands on MainActivity rather than on an empty favorites list.
                if (count == 0) {
                    activity.showToast(activity.getString(R.string.no_favorite_songs));
                    Intent intent = new Intent(activity, MainActivity.class);
                    if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // The flags are set before startActivity, so that launch clears the task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    Intent intent = new Intent(activity, FavoriteActivity.class);
                    // This follows the same orientation rule as the empty case; in portrait no
                    // flags are set, so the new activity joins the current task.
                    if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            }

            // ─── OPEN MAIN ──────────────────────────────────────────────
            default: {
                Intent intent = new Intent(activity, MainActivity.class);
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                activity.startActivity(intent);
                activity.finish();
                break;
            }
        }
    }
}
