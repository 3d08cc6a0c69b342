/*
 * Feeds the search box text into a song filter as the user types. Mode 0 casts the receiver to
 * FavoriteActivity and any other mode casts it to MainActivity, so the receiver passed in must be
 * that type or onTextChanged throws ClassCastException. Each change passes the full current text,
 * not just the changed span.
 */
package app.ads;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;

import com.Dravolor.afasimushari.FavoriteActivity;
import com.Dravolor.afasimushari.MainActivity;

public final class SearchTextWatcher implements TextWatcher {

    public final int mode;
    public final AppCompatActivity receiver;


    public SearchTextWatcher(AppCompatActivity receiver,int mode) {
        this.mode = mode;
        this.receiver = receiver;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No-op.
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0 -> {
                String str = s.toString();
                ((FavoriteActivity) receiver).filterSongs(str);
            }
            default -> {
                String str = s.toString();
                ((MainActivity) receiver).filterSongs(str);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // No-op.
    }
}
