/*
 * Handles the keyboard's search action for the two song screens, casting the stored activity by
 * kind: 0 to FavoriteActivity, any other kind to MainActivity. Each branch reads its own search
 * field, filters with that text, then hides the keyboard for the same field.
 */
package app.ads;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.Dravolor.afasimushari.FavoriteActivity;
import com.Dravolor.afasimushari.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Search field action listener for MainActivity and FavoriteActivity. On
 * IME_ACTION_SEARCH it filters the song list and hides the keyboard; other
 * action ids are not consumed.
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {

    public final int kind;
    public final AppCompatActivity activity;

    public SearchActionListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (kind) {
            case 0: {
                // If the activity does not match the kind, this cast throws ClassCastException
                // before actionId is checked.
                FavoriteActivity a = (FavoriteActivity) activity;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    a.filterSongs(a.searchField.getText().toString());
                    a.hideKeyboard(a.searchField);
                    // Returning true consumes the search action. Other ids, such as done or next,
                    // return false and let the default editor handling run.
                    return true;
                } else {
                    return false;
                }
            }
            default: {
                MainActivity a = (MainActivity) activity;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    a.filterSongs(a.mEditsearch.getText().toString());
                    a.hideKeyboard(a.mEditsearch);
                    return true;
                } else {
                    return false;
                }
            }
        }
    }
}
