/*
 * Click handler that opens the system share chooser with a plain text message naming the app and
 * giving its store link, both taken from string resources.
 */
package handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.Dravolor.afasimushari.MenuActivity;
import com.Dravolor.afasimushari.R;

/**
 * Share entry of the menu's close dialog: shares the app's store link as the other screens do.
 */
public final class MenuShareClickListener implements View.OnClickListener {

    public final int mode;
    public final MenuActivity activity;

    public MenuShareClickListener(MenuActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MenuActivity a = activity;
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The app name and the link come from resources, so the message follows each build's
            // strings.
            share.putExtra(Intent.EXTRA_TEXT, "\n تطبيق " + a.getString(R.string.app_name) + " القديمة والجديدة في تطبيق واحد \n\nحمله الآن من متجر بلاي ستور \n\n" + a.getString(R.string.google_market_url) + "\n\n");
            a.startActivity(Intent.createChooser(share, "شارك التطبيق عبر ..."));
        } catch (Exception e) {
            // Any exception while building or starting the intent ends in a short toast instead of
            // a crash.
            Toast.makeText(a, "تعذر مشاركة التطبيق", Toast.LENGTH_SHORT).show();
        }
    }
}
