// Stand-in for Firebase's FirebaseApp: its context, whether it was deleted, and its data collection
// setting (on unless set off).
package appcore;

import android.content.Context;

public final class AppInstance {

    public final Context context;
    public boolean deleted;
    public boolean dataCollectionEnabled = true;

    public AppInstance(Context context) {
        this.context = context;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public boolean isDataCollectionEnabled() {
        checkNotDeleted();
        return dataCollectionEnabled;
    }
}
