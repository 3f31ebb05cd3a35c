/*
 * Implements SettingsDao on top of Room's RoomDatabase. Writes to the settings table go through
 * one insertion adapter and two shared prepared statements, each run inside its own transaction.
 * Reads come back as RxJava Flowables that rerun their query whenever Room's invalidation tracker
 * reports a change to the table they observe. The constructor builds every statement once, and all
 * later calls share them with the database handle. Booleans are stored as INTEGER 1 or 0 and read
 * back as true for any nonzero value; one query reads the logged_user table instead of settings.
 */
package com.beldalin.business.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beldalin.business.models.SettingsModel;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SettingsDao_Impl implements SettingsDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<SettingsModel> insertionAdapterOfSettingsModel;
    /**
     * Shared statements are compiled on first use and reused, so each acquire must be paired with
     * a release, which the update methods do in their finally blocks.
     */
    private final SharedSQLiteStatement preparedStmtOfUpdateFingerprintLogin;
    private final SharedSQLiteStatement preparedStmtOfClearSettings;

    public SettingsDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertionAdapterOfSettingsModel = new EntityInsertionAdapter<SettingsModel>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SettingsModel settingsModel) {
                // Bind indexes 1 to 5 follow the column order in createQuery; changing one without
                // the other writes values into the wrong columns.
                supportSQLiteStatement.bindLong(1, settingsModel.getUniqueId());
                supportSQLiteStatement.bindLong(2, settingsModel.getPushEnabled() ? 1L : 0L);
                supportSQLiteStatement.bindLong(3, settingsModel.getFingerprintEnabled() ? 1L : 0L);
                supportSQLiteStatement.bindLong(4, settingsModel.getShortcutEnabled() ? 1L : 0L);
                supportSQLiteStatement.bindLong(5, settingsModel.getShortcutCode());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // nullif(?, 0) turns a uniqueId of 0 into NULL so AUTOINCREMENT picks the key: a
                // model with uniqueId 0 gets the next id, while uniqueId 3 is stored as 3 and, if
                // row 3 already exists, OR ABORT fails the insert.
                return "INSERT OR ABORT INTO `settings` (`uniqueId`,`pushEnabled`,`fingerprintEnabled`,`shortcutEnabled`,`shortcutCode`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        this.preparedStmtOfUpdateFingerprintLogin = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // There is no WHERE clause, so every stored settings row gets the same flag.
                return "UPDATE settings SET fingerprintEnabled = ?";
            }
        };
        this.preparedStmtOfClearSettings = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Removes every row, but SQLite keeps the AUTOINCREMENT counter, so rows inserted
                // later do not reuse old ids.
                return "DELETE FROM settings";
            }
        };
    }

    @Override // com.beldalin.business.database.SettingsDao
    public void insertSettings(final SettingsModel settingsModel) {
        this.db.assertNotSuspendingTransaction();
        // The insert runs in its own transaction; if it throws, setTransactionSuccessful is
        // skipped and endTransaction rolls it back.
        this.db.beginTransaction();
        try {
            this.insertionAdapterOfSettingsModel.insert(settingsModel);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override // com.beldalin.business.database.SettingsDao
    public void updateFingerprintLogin(boolean fingerprintEnabled) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.preparedStmtOfUpdateFingerprintLogin.acquire();
        // true binds 1 and false binds 0, the same encoding insertSettings uses for the flag.
        acquire.bindLong(1, fingerprintEnabled ? 1L : 0L);
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Release comes after endTransaction in finally, so the statement goes back to its
            // shared slot even when the update throws.
            this.preparedStmtOfUpdateFingerprintLogin.release(acquire);
        }
    }

    @Override // com.beldalin.business.database.SettingsDao
    public void clearSettings() {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.preparedStmtOfClearSettings.acquire();
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfClearSettings.release(acquire);
        }
    }

    @Override // com.beldalin.business.database.SettingsDao
    public Flowable<List<SettingsModel>> getSettings() {
        // The query has no arguments, hence 0 bind slots; it is released only in finalize because
        // the Callable reruns it on every emission.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM settings", 0);
        // false means the query is not wrapped in a transaction; the settings table name tells
        // Room which invalidations trigger a rerun.
        return RxRoom.createFlowable(this.db, false, new String[]{"settings"}, new Callable<List<SettingsModel>>() {
            @Override // java.util.concurrent.Callable
            public List<SettingsModel> call() throws Exception {
                Cursor query = DBUtil.query(SettingsDao_Impl.this.db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uniqueId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "pushEnabled");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "fingerprintEnabled");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "shortcutEnabled");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "shortcutCode");
                    // Each row becomes one SettingsModel; an empty table yields an empty list
                    // rather than null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Nonzero integers map to true, so a stored 2 reads as true; column
                        // indexes are looked up by name, so the column order of SELECT * does not
                        // matter.
                        arrayList.add(new SettingsModel(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2) != 0, query.getInt(columnIndexOrThrow3) != 0, query.getInt(columnIndexOrThrow4) != 0, query.getInt(columnIndexOrThrow5)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }

    @Override // com.beldalin.business.database.SettingsDao
    public Flowable<Boolean> getFastAccessEnabled() {
        // This query reads logged_user, not settings, so the Flowable is tied to that table's
        // invalidations.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT fastAccessEnabled FROM logged_user", 0);
        return RxRoom.createFlowable(this.db, false, new String[]{"logged_user"}, new Callable<Boolean>() {
            @Override // java.util.concurrent.Callable
            public Boolean call() throws Exception {
                Boolean result;
                Cursor query = DBUtil.query(SettingsDao_Impl.this.db, acquire, false, null);
                try {
                    // Only the first row is read. With several stored users, which user's
                    // fastAccessEnabled is reported depends on SQLite's row order.
                    if (query.moveToFirst()) {
                        // The schema declares fastAccessEnabled NOT NULL, so the null branch only
                        // matters if the stored table differs; 0 maps to false and any other value
                        // to true.
                        Integer rawValue = query.isNull(0) ? null : Integer.valueOf(query.getInt(0));
                        if (rawValue == null) {
                            result = null;
                        } else {
                            result = Boolean.valueOf(rawValue.intValue() != 0);
                        }
                        return result;
                    }
                    // An empty logged_user table gives null.
                    return null;
                } finally {
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * No type converters are needed because every mapped column is an int or boolean;
     * UserDatabase_Impl collects this list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
