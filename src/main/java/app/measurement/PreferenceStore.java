package app.measurement;

import android.content.SharedPreferences;

/**
 * Source of the preferences file that a preference holder reads and writes; the caller hands it in.
 */
public interface PreferenceStore {
    /**
     * The only method, so a lambda can serve as the store.
     */
    SharedPreferences getPreferences();
}
