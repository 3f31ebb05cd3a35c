/*
 * Implements the Room database behind UserDatabase with two tables, logged_user and settings.
 * createOpenHelper supplies the SQL that creates, drops and validates those tables, plus the hooks
 * Room runs when the file is opened, created or migrated. Room calls it and
 * createInvalidationTracker when the database is built, and that tracker, watching both tables, is
 * what makes the DAO Flowables requery after writes. The DAO accessors each build one DAO lazily
 * and share it across threads, while clearAllTables empties both tables and compacts the file.
 */
package com.beldalin.business.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UserDatabase_Impl extends UserDatabase {
    /**
     * volatile lets the unsynchronized first read in the getters see a fully built DAO.
     */
    private volatile UserDao userDao;
    private volatile SettingsDao settingsDao;

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The schema version is 9, as UserDatabase declares. A different stored version goes
        // through migrations or the destructive path.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(9) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Column order, types and NOT NULL flags here must agree with what
                // onValidateSchema expects; only imageBitmap may hold NULL.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `logged_user` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `address` TEXT NOT NULL, `bonuses` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `imageBitmap` TEXT, `location` TEXT NOT NULL, `fastAccessEnabled` INTEGER NOT NULL, `fastAccessCode` TEXT NOT NULL, `registerDate` TEXT NOT NULL, `passwordChanged` INTEGER NOT NULL, `country` TEXT NOT NULL, `userType` TEXT NOT NULL, `informationFilled` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `password` TEXT NOT NULL, `token` TEXT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pushEnabled` INTEGER NOT NULL, `fingerprintEnabled` INTEGER NOT NULL, `shortcutEnabled` INTEGER NOT NULL, `shortcutCode` INTEGER NOT NULL)");
                // room_master_table keeps the identity hash that RoomOpenHelper compares with the
                // one passed below on each open, to detect a schema that changed without a version
                // bump.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '502aca9d7ed2467060ac4bb5ec46b156')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Used on destructive migration: both tables are dropped, then every registered
                // callback is told, and Room rebuilds the tables through createAllTables.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `logged_user`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `settings`");
                // mCallbacks is null when no callback was registered, hence the check before
                // looping.
                if (UserDatabase_Impl.this.mCallbacks != null) {
                    int size = UserDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) UserDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (UserDatabase_Impl.this.mCallbacks != null) {
                    int size = UserDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) UserDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The handle is stored and the invalidation tracker set up before callbacks run,
                // so queries made inside a callback already get a working database and change
                // tracking.
                UserDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                UserDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (UserDatabase_Impl.this.mCallbacks != null) {
                    int size = UserDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) UserDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes full-text-search sync triggers before a migration; this schema creates
                // none.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(20);
                // Arguments are name, type, NOT NULL, primary key position (1 for uniqueId, 0 for
                // every other column), default value (none) and a source flag.
                hashMap.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
                hashMap.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
                hashMap.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                hashMap.put("bonuses", new TableInfo.Column("bonuses", "INTEGER", true, 0, null, 1));
                hashMap.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
                // imageBitmap is the one nullable column, matching its TEXT declaration without
                // NOT NULL in createAllTables.
                hashMap.put("imageBitmap", new TableInfo.Column("imageBitmap", "TEXT", false, 0, null, 1));
                hashMap.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
                hashMap.put("fastAccessEnabled", new TableInfo.Column("fastAccessEnabled", "INTEGER", true, 0, null, 1));
                hashMap.put("fastAccessCode", new TableInfo.Column("fastAccessCode", "TEXT", true, 0, null, 1));
                hashMap.put("registerDate", new TableInfo.Column("registerDate", "TEXT", true, 0, null, 1));
                hashMap.put("passwordChanged", new TableInfo.Column("passwordChanged", "INTEGER", true, 0, null, 1));
                hashMap.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
                hashMap.put("userType", new TableInfo.Column("userType", "TEXT", true, 0, null, 1));
                hashMap.put("informationFilled", new TableInfo.Column("informationFilled", "INTEGER", true, 0, null, 1));
                hashMap.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, 1));
                hashMap.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
                hashMap.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
                // Empty sets: logged_user is expected to have no foreign keys and no indices.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("logged_user", hashMap, hashSet, hashSet2);
                // TableInfo.read inspects the table as it exists on disk; equals compares columns,
                // foreign keys and indices.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "logged_user");
                // logged_user is checked first and settings only when it matches, so a failure
                // message names at most one table.
                if (tableInfo.equals(read)) {
                    HashMap hashMap2 = new HashMap(5);
                    hashMap2.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, null, 1));
                    hashMap2.put("pushEnabled", new TableInfo.Column("pushEnabled", "INTEGER", true, 0, null, 1));
                    hashMap2.put("fingerprintEnabled", new TableInfo.Column("fingerprintEnabled", "INTEGER", true, 0, null, 1));
                    hashMap2.put("shortcutEnabled", new TableInfo.Column("shortcutEnabled", "INTEGER", true, 0, null, 1));
                    hashMap2.put("shortcutCode", new TableInfo.Column("shortcutCode", "INTEGER", true, 0, null, 1));
                    HashSet hashSet3 = new HashSet(0);
                    HashSet hashSet4 = new HashSet(0);
                    TableInfo tableInfo2 = new TableInfo("settings", hashMap2, hashSet3, hashSet4);
                    TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "settings");
                    if (!tableInfo2.equals(read2)) {
                        // The message holds the expected and found definitions; Room throws with
                        // it when validation fails.
                        return new RoomOpenHelper.ValidationResult(false, "settings(com.beldalin.business.models.SettingsModel).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                    }
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "logged_user(com.beldalin.business.models.UserModel).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "502aca9d7ed2467060ac4bb5ec46b156", "0d6d891da9e5d0ac3541319679417303");
        // The builder installs RoomOpenHelper as the SQLite callback, so opening the named file
        // goes through the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name).callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so only the two named tables are watched.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "logged_user", "settings");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, since the deletes and
        // VACUUM block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            writableDatabase.execSQL("DELETE FROM `logged_user`");
            writableDatabase.execSQL("DELETE FROM `settings`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves changes into the main file,
            // and VACUUM runs only when no outer transaction is open, because SQLite refuses
            // VACUUM inside one.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Both DAOs report empty converter lists, so Room has no converters to check.
        HashMap hashMap = new HashMap();
        hashMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
        hashMap.put(SettingsDao.class, SettingsDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are declared, so the set is empty.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // Returns an empty list, so a version change has no auto-migration to apply.
        return Arrays.asList(new Migration[0]);
    }

    @Override // com.beldalin.business.database.UserDatabase
    public UserDao getGetUserDao() {
        UserDao userDao;
        // Fast path without locking once the DAO exists; the second null check inside the lock
        // stops two threads from each building one.
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDao_Impl(this);
            }
            userDao = this.userDao;
        }
        return userDao;
    }

    @Override // com.beldalin.business.database.UserDatabase
    public SettingsDao getGetSettingsDao() {
        SettingsDao settingsDao;
        // Same double-checked pattern as getGetUserDao, locking on this database object.
        if (this.settingsDao != null) {
            return this.settingsDao;
        }
        synchronized (this) {
            if (this.settingsDao == null) {
                this.settingsDao = new SettingsDao_Impl(this);
            }
            settingsDao = this.settingsDao;
        }
        return settingsDao;
    }
}
