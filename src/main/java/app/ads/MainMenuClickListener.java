/*
 * One listener class serves many buttons of the main player screen, and the mode chosen at
 * construction picks the action. The modes open links from string resources, minimize the app,
 * open the store, close the drawer, return to the menu or share the app. Modes 2 and 3 pass a
 * ShowDialogRunnable through the activity's runWithAd, so the drawer or lyrics step runs after the
 * ad logic. Any mode above 9 shares the app.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.Dravolor.afasimushari.MainActivity;
import com.Dravolor.afasimushari.MenuActivity;
import com.Dravolor.afasimushari.R;

public final class MainMenuClickListener implements View.OnClickListener {

    public final int mode;
    public final MainActivity activity;


    public MainMenuClickListener(MainActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            // ─── OPEN LINK ──────────────────────────────────────────────
            case 0: {
                // A failure to resolve or launch the link is only logged, so the click does
                // nothing visible.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.Bookmark))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            // ─── MINIMIZE ───────────────────────────────────────────────
            case 1: {
                activity.minimizeApp(v);
                break;
            }

            // ─── DRAWER AFTER AD ────────────────────────────────────────
            case 2: {
                // This runnable mode matches ShowDialogRunnable's own branches: 2 is its drawer
                // case, and 3 falls to its default lyrics dialog.
                activity.runWithAd(new ShowDialogRunnable(activity, 2));
                break;
            }

            // ─── LYRICS AFTER AD ────────────────────────────────────────
            case 3: {
                activity.runWithAd(new ShowDialogRunnable(activity, 3));
                break;
            }

            // ─── OPEN LINK ──────────────────────────────────────────────
            case 4: {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.txt36))));
                break;
            }

            // ─── BACK TO MENU ───────────────────────────────────────────
            case 5: {
                // The intent is built before StopAndClose runs. overridePendingTransition comes
                // after startActivity so that it applies to this launch, and finish then removes
                // this screen.
                Intent intent = new Intent(activity, MenuActivity.class);
                activity.StopAndClose(v);
                activity.startActivity(intent);
                activity.overridePendingTransition(2130771997, 2130771998);
                activity.finish();
                break;
            }

            // ─── STORE ──────────────────────────────────────────────────
            case 6: {
                // Modes 6 and 8 do the same thing.
                activity.openStore();
                break;
            }

            // ─── CLOSE DRAWER ───────────────────────────────────────────
            case 7: {
                // isOpen stays false when no drawer view is returned, so c() is only called when
                // that view exists and the check passes.
                boolean isOpen = false;
                // Only a drawer attached at the end edge is checked and closed.
                View drawer = activity.drawerLayout.e(GravityCompat.END);
                if (drawer!= null) {
                    isOpen = DrawerLayout.m(drawer);
                }
                if (isOpen) {
                    activity.drawerLayout.c();
                }
                break;
            }

            // ─── STORE ──────────────────────────────────────────────────
            case 8: {
                activity.openStore();
                break;
            }

            // ─── OPEN LINK ──────────────────────────────────────────────
            case 9: {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.Bookmark_Share))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            // ─── SHARE APP ──────────────────────────────────────────────
            default: {
                // The message joins the app name and the store URL, both from resources, between
                // fixed Arabic text. Any exception while building or launching the chooser shows a
                // short Arabic toast instead.
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, "\n تطبيق " + activity.getString(R.string.app_name) + " القديمة والجديدة في تطبيق واحد \n\nحمله الآن من متجر بلاي ستور \n\n" + activity.getString(R.string.google_market_url)+"\n\n");
                    activity.startActivity(Intent.createChooser(share, "شارك التطبيق عبر ..."));
                } catch (Exception e) {
                    Toast.makeText(activity, "تعذر مشاركة التطبيق", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
