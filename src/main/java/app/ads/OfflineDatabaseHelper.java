package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.Z_2;

import model.MusicItem;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Opens one of two SQLite databases, chosen by the constructor and remembered in mode: an
 * AppCompatActivity gives MusicDatabase (mode 0), and any other Context gives OfflineUpload.db
 * (mode 1). onCreate, onUpgrade and onDowngrade branch on mode to build, rebuild or reject the
 * matching schema. The saved-music methods use the musics table, which only the mode 0 schema
 * creates.
 */
public final class OfflineDatabaseHelper extends SQLiteOpenHelper {
    
    // 0: saved music database; 1: offline signal database
    public final int mode;
    
    /**
     * Overload resolution matters here: an argument typed as AppCompatActivity picks the other
     * constructor, so only callers holding a plain Context reach this one.
     */
    public OfflineDatabaseHelper(Context context) {
        super(context, "OfflineUpload.db", null, 1);
        mode = 1;
    }
    
    public OfflineDatabaseHelper(AppCompatActivity ctx) {
        super(ctx, "MusicDatabase", null, 1);
        mode = 0;
    }
    
    @Override
    public final void onCreate(SQLiteDatabase sdb) {
        switch (mode) {
            case 0:
                sdb.execSQL("CREATE TABLE musics (id INTEGER PRIMARY KEY AUTOINCREMENT, musicID INTEGER)");
                return;
            default: {
                // Mode 1 schema: two tables plus seeded statistic rows, the last of which is
                // inserted below with value 0.
                sdb.execSQL("CREATE TABLE offline_signal_contents (timestamp INTEGER PRIMARY_KEY, serialized_proto_data BLOB)");
                sdb.execSQL("CREATE TABLE offline_signal_statistics (statistic_name TEXT PRIMARY_KEY, value INTEGER)");
                Z_2.W(sdb, "failed_requests");
                Z_2.W(sdb, "total_requests");
                Z_2.W(sdb, "completed_requests");
                ContentValues values = new ContentValues();
                values.put("statistic_name", "last_successful_request_time");
                values.put("value", Long.valueOf(0L));
                sdb.insert("offline_signal_statistics", null, values);
                return;
            }
        }
    }
    
    @Override
    public void onDowngrade(SQLiteDatabase sdb, int oldVersion, int newVersion) {
        switch (mode) {
            case 1:
                onUpgrade(sdb, oldVersion, newVersion);
                return;
            default:
                // Mode 0 keeps SQLiteOpenHelper's default downgrade handling, which throws instead
                // of changing the data; mode 1 rebuilds through onUpgrade.
                super.onDowngrade(sdb, oldVersion, newVersion);
                return;
        }
    }
    
    @Override
    public final void onUpgrade(SQLiteDatabase sdb, int oldVersion, int newVersion) {
        switch (mode) {
            case 0:
                sdb.execSQL("DROP TABLE IF EXISTS musics");
                // Dropping and recreating discards all saved music rows on any version change.
                onCreate(sdb);
                return;
            default:
                // Mode 1 drops its tables and creates them anew, like mode 0.
                sdb.execSQL("DROP TABLE IF EXISTS offline_signal_contents");
                sdb.execSQL("DROP TABLE IF EXISTS offline_signal_statistics");
                onCreate(sdb);
                return;
        }
    }
    
    public boolean saveMusic(MusicItem musicsModel) {
        SQLiteDatabase db = null;
        boolean success = false;
        try {
            db = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            // The item's position is stored as musicID. musicID has no unique constraint, so
            // saving the same item twice adds a second row.
            contentValues.put("musicID", musicsModel.position);
            long rowId = db.insert("musics", null, contentValues);
            // SQLiteDatabase.insert returns -1 on failure, so only a real row id counts as
            // success.
            success = rowId > 0;
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return success;
    }
    
    public boolean isMusicSaved(int i) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM  musics  WHERE musicID =" + i, null);
        
        // Any row with this musicID, including duplicates, counts as saved.
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }
    
    public boolean deleteMusic(int musicID) {
        SQLiteDatabase database = getWritableDatabase();
        // Deletes every row with this musicID, so a duplicated save is removed in one call;
        // returns true when at least one row was deleted.
        boolean deleted = database.delete("musics", "musicID ='" + musicID + "'",
            null) > 0;
        database.close();
        return deleted;
    }
    
    public ArrayList getSavedMusicIds() {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList musicIds = new ArrayList();
        Cursor cursor = db.rawQuery("SELECT  * FROM musics", null);
        if (cursor.moveToFirst()) {
            do {
                // Column 1 is musicID and column 0 the autoincrement id; rows (1,7) and (2,3)
                // yield [3, 7].
                musicIds.add(cursor.getInt(1));
                // The list is sorted again after each row. The result is in ascending id order.
                Collections.sort(musicIds);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return musicIds;
    }
}
