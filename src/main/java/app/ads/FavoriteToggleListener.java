/*
 * Adds a song to favourites or removes it when its heart is tapped. Kind 0 casts the held activity
 * to FavoriteActivity and any other kind casts it to MainActivity. Both branches ask the
 * repository whether the position is saved and write through it. Only after a successful write do
 * they update the in-memory list and the heart drawable, then report the outcome with a toast. Any
 * exception, including the one thrown by the null guard, ends in the error toast. Only the
 * favourites branch refreshes the rows and reacts when the list becomes empty.
 */
package app.ads;

import android.view.View;

import com.Dravolor.afasimushari.FavoriteActivity;
import com.Dravolor.afasimushari.MainActivity;
import com.Dravolor.afasimushari.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Toggles a song's membership in the user's favourites on both Main and
 * Favourite activities, and updates the heart icon in the song row
 * accordingly.
 */
public final class FavoriteToggleListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity activity;
    public final int position;

    public FavoriteToggleListener(AppCompatActivity activity, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppCompatActivity r = activity;
        int position = this.position;
        switch (kind) {
            case 0: {
                FavoriteActivity a = (FavoriteActivity) r;
                try {
                    // The guard throws into the catch below, so missing state shows the generic
                    // error toast instead of crashing.
                    if (a.favoriteRepository == null || a.storage == null || a.favorites == null) {
                        throw new IllegalStateException("One or more required objects are null");
                    }
                    if (!a.favoriteRepository.isMusicSaved(position)) {
                        // The shared storage object is stamped with the position before it is
                        // passed to saveMusic.
                        a.storage.position = position;
                        if (a.favoriteRepository.saveMusic(a.storage)) {
                            // The list and the icon change only when the save reports success; a
                            // failed save leaves both untouched.
                            a.favorites.add(position);
                            v.setBackgroundResource(R.drawable.ic_heart_favorite);
                            a.showErrorToast(R.drawable.ic_heart_add_green_36dp, a.getString(R.string.add_Favorite));
                        } else {
                            a.showErrorToast(R.drawable.ic_heart_remove_red_36dp, a.getString(R.string.Error_add_Remove));
                        }
                    } else {
                        if (a.favoriteRepository.deleteMusic(position)) {
                            v.setBackgroundResource(R.drawable.heart);
                            // Boxing picks remove(Object), so the entry equal to position is
                            // removed. With a plain int, a list would treat 12 as an index rather
                            // than as song 12.
                            a.favorites.remove(Integer.valueOf(position));
                            // Called after the list shrinks, so it works from the updated
                            // favourites.
                            a.showFavoriteRows();
                            a.showErrorToast(R.drawable.ic_heart_remove_red_36dp, a.getString(R.string.Deleted_From_favorite));
                            // When the last favourite is gone, openMenu is invoked with the tapped
                            // view.
                            if (a.favorites.isEmpty()) {
                                a.openMenu(v);
                            }
                        } else {
                            a.showErrorToast(R.drawable.ic_heart_remove_red_36dp, a.getString(R.string.Error_add_Remove));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    a.showErrorToast(
                            R.drawable.ic_heart_remove_red_36dp, a.getString(R.string.Error_add_Remove));
                }
                break;
            }
            default: {
                // Same flow against MainActivity's db, ITEM and fav fields, but without the row
                // refresh or the empty-list step.
                MainActivity a = (MainActivity) r;
                try {
                    if (a.db == null || a.ITEM == null || a.fav == null) {
                        throw new IllegalStateException("One or more required objects are null");
                    }
                    if (!a.db.isMusicSaved(position)) {
                        a.ITEM.position = position;
                        if (a.db.saveMusic(a.ITEM)) {
                            a.fav.add(position);
                            v.setBackgroundResource(R.drawable.ic_heart_favorite);
                            a.showToast(R.drawable.ic_heart_add_green_36dp, a.getString(R.string.add_Favorite));
                        } else {
                            a.showToast(R.drawable.ic_heart_remove_red_36dp, a.getString(R.string.Error_add_Remove));
                        }
                    } else {
                        if (a.db.deleteMusic(position)) {
                            v.setBackgroundResource(R.drawable.heart);
                            a.fav.remove(Integer.valueOf(position));
                            a.showToast(R.drawable.ic_heart_remove_red_36dp, a.getString(R.string.Deleted_From_favorite));
                        } else {
                            a.showToast(R.drawable.ic_heart_remove_red_36dp, a.getString(R.string.Error_add_Remove));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    a.showToast(R.drawable.ic_heart_remove_red_36dp, a.getString(R.string.Error_add_Remove));
                }
                break;
            }
        }
    }
}
