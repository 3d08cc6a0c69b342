/*
 * Tests of OfflineDatabaseHelper in its two roles: the OfflineUpload.db file with its two
 * offline_signal tables and seeded statistics, and the MusicDatabase favourites store, reached
 * through the base class's save and favourites helpers.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.Dravolor.afasimushari.AppTestBase;

import org.junit.Test;

import java.util.List;

/** The two databases: OfflineUpload.db and the favourites' MusicDatabase. */
public class OfflineDatabaseHelperTest extends AppTestBase {

    /**
     * Counts the tables in sqlite_master whose names begin with offline_signal_.
     */
    static long tables(SQLiteDatabase db) {
        return DatabaseUtils.queryNumEntries(db, "sqlite_master", "type = 'table' AND name LIKE 'offline_signal_%'");
    }

    @Test
    public void offlineUploadHoldsTwoTablesAndZeroStatisticsAndDowngradesAsUpgrade() {
        OfflineDatabaseHelper helper = new OfflineDatabaseHelper(app);
        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals("OfflineUpload.db", helper.getDatabaseName());
        assertEquals(2, tables(db));
        StringBuilder rows = new StringBuilder();
        try (Cursor c = db.rawQuery("SELECT statistic_name, value FROM offline_signal_statistics ORDER BY statistic_name", null)) {
            while (c.moveToNext()) rows.append(c.getString(0)).append('=').append(c.getLong(1)).append(' ');
        }
        // The four statistics are seeded at zero and sorted by name, each rendered as name=value
        // followed by a space.
        assertEquals("completed_requests=0 failed_requests=0 last_successful_request_time=0 total_requests=0 ", rows.toString());
        // Going from version 2 down to 1 leaves the same two tables in place, as an upgrade would.
        helper.onDowngrade(db, 2, 1);
        assertEquals(2, tables(db));
    }

    @Test
    public void favouritesAreListedInOrderLookedUpAndDeleted() {
        save(3, 1, 2);
        OfflineDatabaseHelper music = favourites();
        assertEquals("MusicDatabase", music.getDatabaseName());
        // Saved as 3, 1, 2 but listed as 1, 2, 3, so the list is ascending rather than in
        // insertion order.
        assertEquals(List.of(1, 2, 3), music.getSavedMusicIds());
        assertTrue(music.isMusicSaved(2));
        assertTrue(music.deleteMusic(2));
        // A second delete of the same song reports false.
        assertFalse(music.deleteMusic(2));
        assertFalse(music.isMusicSaved(2));
        SQLiteDatabase db = music.getWritableDatabase();
        // Upgrading from 1 to 2 leaves the musics table empty.
        music.onUpgrade(db, 1, 2);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "musics"));
    }
}
