/*
 * Routes clicks on the favourites screen's buttons and drawer entries through one listener type,
 * and the constructor's kind picks the action. Kinds 0 to 8 call straight into the activity or
 * launch an external intent built from string resources. Kind 9 and any kind outside 0 to 9 hand a
 * LyricsDialogTask to the activity's runWithAdGate, so opening the drawer and the lyrics dialog
 * goes through the activity's ad gating.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.Dravolor.afasimushari.FavoriteActivity;
import com.Dravolor.afasimushari.R;

/**
 * Click handler for the favourites screen's buttons and menu entries; the
 * action is chosen by {@link #kind}.
 */
public final class FavoriteMenuClickListener implements View.OnClickListener {

    public final int kind;
    public final FavoriteActivity activity;

    public FavoriteMenuClickListener(FavoriteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FavoriteActivity a = activity;
        switch (kind) {
            case 0:
            case 4:
                a.rateApp();
                break;
            case 1:
                a.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(a.getString(R.string.txt36))));
                break;
            case 2: {
                a.openMenu(v);
                break;
            }
            case 3: { // Close menu
                DrawerLayout drawer = a.drawerLayout;
                View drawerView = drawer.e(GravityCompat.END);
                // c() runs only when e(GravityCompat.END) returns a view and DrawerLayout.m
                // accepts it; otherwise the click does nothing.
                if (drawerView != null && DrawerLayout.m(drawerView)) {
                    drawer.c();
                }
                break;
            }
            case 5:
                try {
                    a.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(a.getString(R.string.Bookmark_Share))));
                } catch (Exception e) {
                    // Cases 5 and 7 catch any failure to open the link and only print the stack
                    // trace, so the user gets no feedback.
                    e.printStackTrace();
                }
                break;
            case 6: // Share
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The message is rebuilt from the app_name and google_market_url resources on
                    // every press.
                    shareIntent.putExtra(Intent.EXTRA_TEXT,
                                    "\n تطبيق " + a.getString(R.string.app_name) + " القديمة والجديدة في تطبيق واحد \n\n"
                                    + "حمله الآن من متجر بلاي ستور \n\n"
                                    + a.getString(R.string.google_market_url) + "\n\n");
                    a.startActivity(Intent.createChooser(shareIntent, "شارك التطبيق عبر ..."));
                } catch (Exception e) {
                    // Unlike cases 5 and 7, a failure to share is shown to the user as a short
                    // toast.
                    Toast.makeText(a, "تعذر مشاركة التطبيق", Toast.LENGTH_SHORT).show();
                }
                break;
            case 7:
                try {
                    a.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(a.getString(R.string.Bookmark))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8: // Minimize app
                a.minimizeApp(v);
                break;
            case 9: // Open the drawer
                // LyricsDialogTask kind 2 falls to that task's default branch. The default case
                // here passes kind 1, the lyrics dialog, so any kind outside 0 to 9 also opens
                // lyrics.
                a.runWithAdGate(new LyricsDialogTask(a, 2));
                break;
            default: // Show the lyrics dialog
                a.runWithAdGate(new LyricsDialogTask(a, 1));
                break;
        }
    }
}
