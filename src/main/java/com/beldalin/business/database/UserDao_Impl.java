/*
 * Reads and writes the logged_user table through Room. It offers one insert-or-replace of a whole
 * UserModel, a delete of all rows, eleven single-column updates and two observable queries. Each
 * write runs on the calling thread in its own transaction, so an exception rolls that write back.
 * Statements are prepared in the constructor and reused through acquire and release. Both queries
 * return Flowables that rerun their SELECT when logged_user changes and map rows through
 * readUsers. readUsers uses the same two converters as the insert, so stored photo and address
 * text are read back in the format they were written in.
 */
package com.beldalin.business.database;

import android.database.Cursor;
import android.graphics.Bitmap;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beldalin.business.database.converters.AddressAndListConverter;
import com.beldalin.business.database.converters.BitmapToByteArrayConverter;
import com.beldalin.business.models.AddressModel;
import com.beldalin.business.models.UserModel;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDao_Impl implements UserDao {
    /**
     * The one database that every method opens and closes its transactions on and queries through.
     */
    private final RoomDatabase db;
    /**
     * Binds a UserModel into the insert statement's 20 placeholders and runs it. Only insertUser
     * uses it.
     */
    private final EntityInsertionAdapter<UserModel> insertionAdapterOfUserModel;
    /**
     * One converter per DAO instance. It serves both the insert binding and readUsers, so an
     * address list is read back with the format it was written in.
     */
    private final AddressAndListConverter addressAndListConverter = new AddressAndListConverter();
    /**
     * The same applies to the photo: BitMapToString on write and StringToBitMap on read.
     */
    private final BitmapToByteArrayConverter bitmapToByteArrayConverter = new BitmapToByteArrayConverter();
    /**
     * Each holder builds its statement from createQuery when acquired. Every acquire must be
     * matched by a release so the statement can be reused by the next call.
     */
    private final SharedSQLiteStatement preparedStmtOfClearUsers;
    private final SharedSQLiteStatement preparedStmtOfUpdateUserName;
    private final SharedSQLiteStatement preparedStmtOfUpdateUserEmail;
    private final SharedSQLiteStatement preparedStmtOfUpdateUserPhoneNumber;
    private final SharedSQLiteStatement preparedStmtOfUpdateUserPhotoBitmap;
    private final SharedSQLiteStatement preparedStmtOfUpdateUserPhotoUrl;
    private final SharedSQLiteStatement preparedStmtOfUpdateUserLocation;
    private final SharedSQLiteStatement preparedStmtOfUpdatePassword;
    private final SharedSQLiteStatement preparedStmtOfUpdateUserFastAccessCode;
    private final SharedSQLiteStatement preparedStmtOfUpdateUserFastAccessEnabled;
    private final SharedSQLiteStatement preparedStmtOfUpdateUserPasswordChanged;
    private final SharedSQLiteStatement preparedStmtOfUpdateLockChanged;

    /**
     * Only sets up the statement holders; no SQL runs until a DAO method is called.
     */
    public UserDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertionAdapterOfUserModel = new EntityInsertionAdapter<UserModel>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, UserModel userModel) {
                // Placeholders 1 to 20 follow the column order in createQuery. Shifting one index
                // here would store each later value in the wrong column.
                supportSQLiteStatement.bindLong(1, userModel.getUniqueId());
                supportSQLiteStatement.bindLong(2, userModel.getId());
                supportSQLiteStatement.bindString(3, userModel.getName());
                supportSQLiteStatement.bindString(4, userModel.getPhone());
                supportSQLiteStatement.bindString(5, userModel.getEmail());
                // The address list is stored as one JSON text.
                supportSQLiteStatement.bindString(6, UserDao_Impl.this.addressAndListConverter.listStringToString(userModel.getAddress()));
                supportSQLiteStatement.bindLong(7, userModel.getBonuses());
                supportSQLiteStatement.bindString(8, userModel.getImageUrl());
                // The photo is encoded to text before binding. A null result is stored as SQL
                // NULL, which readUsers checks with isNull before decoding.
                String imageBitmap = UserDao_Impl.this.bitmapToByteArrayConverter.BitMapToString(userModel.getImageBitmap());
                if (imageBitmap == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, imageBitmap);
                }
                supportSQLiteStatement.bindString(10, userModel.getLocation());
                // Booleans are stored as 1 or 0, here and in the other flag columns. readUsers
                // reads any non-zero value back as true.
                supportSQLiteStatement.bindLong(11, userModel.getFastAccessEnabled() ? 1L : 0L);
                supportSQLiteStatement.bindString(12, userModel.getFastAccessCode());
                supportSQLiteStatement.bindString(13, userModel.getRegisterDate());
                supportSQLiteStatement.bindLong(14, userModel.getPasswordChanged() ? 1L : 0L);
                supportSQLiteStatement.bindString(15, userModel.getCountry());
                supportSQLiteStatement.bindString(16, userModel.getUserType());
                supportSQLiteStatement.bindLong(17, userModel.getInformationFilled() ? 1L : 0L);
                supportSQLiteStatement.bindLong(18, userModel.getLocked() ? 1L : 0L);
                supportSQLiteStatement.bindString(19, userModel.getPassword());
                supportSQLiteStatement.bindString(20, userModel.getToken());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // nullif turns a uniqueId of 0 into NULL, so SQLite assigns the next key. With OR
                // REPLACE a row with the same uniqueId is deleted and this one inserted.
                return "INSERT OR REPLACE INTO `logged_user` (`uniqueId`,`id`,`name`,`phone`,`email`,`address`,`bonuses`,`imageUrl`,`imageBitmap`,`location`,`fastAccessEnabled`,`fastAccessCode`,`registerDate`,`passwordChanged`,`country`,`userType`,`informationFilled`,`locked`,`password`,`token`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.preparedStmtOfClearUsers = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Removes every stored user in one statement, whatever their id or uniqueId.
                return "DELETE FROM logged_user";
            }
        };
        this.preparedStmtOfUpdateUserName = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Like every update below, this has no WHERE clause and rewrites all rows.
                return "UPDATE logged_user SET name = ?";
            }
        };
        this.preparedStmtOfUpdateUserEmail = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE logged_user SET email = ?";
            }
        };
        this.preparedStmtOfUpdateUserPhoneNumber = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE logged_user SET phone = ?";
            }
        };
        this.preparedStmtOfUpdateUserPhotoBitmap = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE logged_user SET imageBitmap = ?";
            }
        };
        this.preparedStmtOfUpdateUserPhotoUrl = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE logged_user SET imageUrl = ?";
            }
        };
        this.preparedStmtOfUpdateUserLocation = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE logged_user SET location = ?";
            }
        };
        this.preparedStmtOfUpdatePassword = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE logged_user SET password = ?";
            }
        };
        this.preparedStmtOfUpdateUserFastAccessCode = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE logged_user SET fastAccessCode = ?";
            }
        };
        this.preparedStmtOfUpdateUserFastAccessEnabled = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE logged_user SET fastAccessEnabled = ?";
            }
        };
        this.preparedStmtOfUpdateUserPasswordChanged = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE logged_user SET passwordChanged = ?";
            }
        };
        this.preparedStmtOfUpdateLockChanged = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE logged_user SET locked = ?";
            }
        };
    }

    @Override // com.beldalin.business.database.UserDao
    public void insertUser(final UserModel userModel) {
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it throws if it is.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Every column of the written row comes from the given model, so no field of a
            // replaced row carries over.
            this.insertionAdapterOfUserModel.insert(userModel);
            // Reached only if insert returned normally. If insert throws, this line is skipped and
            // endTransaction rolls the insert back.
            this.db.setTransactionSuccessful();
        } finally {
            // In finally, so the transaction is always closed, whether it commits or rolls back.
            this.db.endTransaction();
        }
    }

    @Override // com.beldalin.business.database.UserDao
    public void clearUsers() {
        this.db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released after it in finally, so a
        // failing delete still returns the statement for reuse.
        SupportSQLiteStatement acquire = this.preparedStmtOfClearUsers.acquire();
        this.db.beginTransaction();
        try {
            // The count of deleted rows is returned by executeUpdateDelete and ignored here.
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfClearUsers.release(acquire);
        }
    }

    @Override // com.beldalin.business.database.UserDao
    public void updateUserName(String name) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.preparedStmtOfUpdateUserName.acquire();
        // A null name is bound as SQL NULL instead of text. The same null check guards every
        // string update below.
        if (name == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, name);
        }
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfUpdateUserName.release(acquire);
        }
    }

    @Override // com.beldalin.business.database.UserDao
    public void updateUserEmail(String email) {
        // Same order as updateUserName: acquire, bind, transaction, then release in finally.
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.preparedStmtOfUpdateUserEmail.acquire();
        if (email == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, email);
        }
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfUpdateUserEmail.release(acquire);
        }
    }

    @Override // com.beldalin.business.database.UserDao
    public void updateUserPhoneNumber(String phoneNumber) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.preparedStmtOfUpdateUserPhoneNumber.acquire();
        if (phoneNumber == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, phoneNumber);
        }
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfUpdateUserPhoneNumber.release(acquire);
        }
    }

    @Override // com.beldalin.business.database.UserDao
    public void updateUserPhotoBitmap(Bitmap userPhoto) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.preparedStmtOfUpdateUserPhotoBitmap.acquire();
        // The bitmap is encoded before the transaction begins. A null result from the converter
        // clears the column to NULL.
        String encoded = this.bitmapToByteArrayConverter.BitMapToString(userPhoto);
        if (encoded == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, encoded);
        }
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfUpdateUserPhotoBitmap.release(acquire);
        }
    }

    @Override // com.beldalin.business.database.UserDao
    public void updateUserPhotoUrl(String userPhoto) {
        this.db.assertNotSuspendingTransaction();
        // Only the URL column changes. The stored imageBitmap keeps its value, so the two photo
        // columns are set independently.
        SupportSQLiteStatement acquire = this.preparedStmtOfUpdateUserPhotoUrl.acquire();
        if (userPhoto == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, userPhoto);
        }
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfUpdateUserPhotoUrl.release(acquire);
        }
    }

    @Override // com.beldalin.business.database.UserDao
    public void updateUserLocation(String location) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.preparedStmtOfUpdateUserLocation.acquire();
        if (location == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, location);
        }
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfUpdateUserLocation.release(acquire);
        }
    }

    @Override // com.beldalin.business.database.UserDao
    public void updatePassword(String password) {
        this.db.assertNotSuspendingTransaction();
        // Writes the password column, which readUsers passes back to UserModel as stored.
        SupportSQLiteStatement acquire = this.preparedStmtOfUpdatePassword.acquire();
        if (password == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, password);
        }
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfUpdatePassword.release(acquire);
        }
    }

    @Override // com.beldalin.business.database.UserDao
    public void updateUserFastAccessCode(String code) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.preparedStmtOfUpdateUserFastAccessCode.acquire();
        if (code == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, code);
        }
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfUpdateUserFastAccessCode.release(acquire);
        }
    }

    @Override // com.beldalin.business.database.UserDao
    public void updateUserFastAccessEnabled(boolean fastAccessEnabled) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.preparedStmtOfUpdateUserFastAccessEnabled.acquire();
        // true is stored as 1 and false as 0, the same encoding the insert uses for this column.
        acquire.bindLong(1, fastAccessEnabled ? 1L : 0L);
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfUpdateUserFastAccessEnabled.release(acquire);
        }
    }

    @Override // com.beldalin.business.database.UserDao
    public void updateUserPasswordChanged(boolean changed) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.preparedStmtOfUpdateUserPasswordChanged.acquire();
        // Only this flag changes; updatePassword leaves it as it was.
        acquire.bindLong(1, changed ? 1L : 0L);
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfUpdateUserPasswordChanged.release(acquire);
        }
    }

    @Override // com.beldalin.business.database.UserDao
    public void updateLockChanged(boolean changed) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.preparedStmtOfUpdateLockChanged.acquire();
        // Writes the locked column, which insert fills from getLocked and readUsers reads into the
        // locked flag.
        acquire.bindLong(1, changed ? 1L : 0L);
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfUpdateLockChanged.release(acquire);
        }
    }

    @Override // com.beldalin.business.database.UserDao
    public Flowable<List<UserModel>> getLoggedUsers() {
        // The query is acquired once per Flowable, because the callable reruns each time
        // logged_user changes. It goes back to Room's pool in the callable's finalize.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM logged_user", 0);
        // false runs the query outside a transaction. Room watches the tables in this array, so a
        // write to logged_user by any method here makes the Flowable emit a fresh list, after a
        // first emission on subscribe.
        return RxRoom.createFlowable(this.db, false, new String[]{"logged_user"}, new Callable<List<UserModel>>() {
            @Override // java.util.concurrent.Callable
            public List<UserModel> call() throws Exception {
                // No cancellation signal is passed. The cursor is closed in finally whether
                // readUsers returns or throws.
                Cursor query = DBUtil.query(UserDao_Impl.this.db, acquire, false, null);
                try {
                    // Each emission is a new list of new UserModel objects, so a later emission
                    // never changes a list already delivered.
                    return readUsers(query);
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

    @Override // com.beldalin.business.database.UserDao
    public Flowable<List<UserModel>> getUserById(long userId) {
        // IN with one bound value matches the same rows as id = ?. It filters on id, not on the
        // uniqueId key, so every row stored with that id comes back. For example, two inserts of
        // id 5 with uniqueId 0 create two rows, and both are returned.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM logged_user WHERE id IN (?)", 1);
        // The id is bound once here and stays bound for every rerun of the query.
        acquire.bindLong(1, userId);
        return RxRoom.createFlowable(this.db, false, new String[]{"logged_user"}, new Callable<List<UserModel>>() {
            @Override // java.util.concurrent.Callable
            public List<UserModel> call() throws Exception {
                Cursor query = DBUtil.query(UserDao_Impl.this.db, acquire, false, null);
                try {
                    return readUsers(query);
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
     * Shared by both queries. It turns every remaining cursor row into a UserModel, in cursor
     * order.
     */
    private List<UserModel> readUsers(Cursor query) {
        // Indexes are looked up by name once, before the loop, so the column order of SELECT *
        // does not matter. A missing column throws IllegalArgumentException.
        int uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(query, "uniqueId");
        int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
        int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
        int phoneIndex = CursorUtil.getColumnIndexOrThrow(query, "phone");
        int emailIndex = CursorUtil.getColumnIndexOrThrow(query, "email");
        int addressIndex = CursorUtil.getColumnIndexOrThrow(query, "address");
        int bonusesIndex = CursorUtil.getColumnIndexOrThrow(query, "bonuses");
        int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
        int imageBitmapIndex = CursorUtil.getColumnIndexOrThrow(query, "imageBitmap");
        int locationIndex = CursorUtil.getColumnIndexOrThrow(query, "location");
        int fastAccessEnabledIndex = CursorUtil.getColumnIndexOrThrow(query, "fastAccessEnabled");
        int fastAccessCodeIndex = CursorUtil.getColumnIndexOrThrow(query, "fastAccessCode");
        int registerDateIndex = CursorUtil.getColumnIndexOrThrow(query, "registerDate");
        int passwordChangedIndex = CursorUtil.getColumnIndexOrThrow(query, "passwordChanged");
        int countryIndex = CursorUtil.getColumnIndexOrThrow(query, "country");
        int userTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "userType");
        int informationFilledIndex = CursorUtil.getColumnIndexOrThrow(query, "informationFilled");
        int lockedIndex = CursorUtil.getColumnIndexOrThrow(query, "locked");
        int passwordIndex = CursorUtil.getColumnIndexOrThrow(query, "password");
        int tokenIndex = CursorUtil.getColumnIndexOrThrow(query, "token");
        // getCount only sets the list's starting capacity; rows are still read one at a time
        // below.
        ArrayList<UserModel> arrayList = new ArrayList<>(query.getCount());
        // A fresh cursor starts before its first row, so moveToNext visits every row. An empty
        // table gives an empty list, never null.
        while (query.moveToNext()) {
            // UserModel wants a MutableList, so the converter's list is copied into an ArrayList.
            ArrayList<AddressModel> address = new ArrayList<>(this.addressAndListConverter.stringToStringList(query.getString(addressIndex)));
            // A NULL photo stays null and is passed to StringToBitMap as null instead of being
            // read as text.
            String imageBitmap = query.isNull(imageBitmapIndex) ? null : query.getString(imageBitmapIndex);
            // Constructor arguments are positional and follow UserModel's parameter order.
            arrayList.add(new UserModel(
                    query.getLong(uniqueIdIndex),
                    query.getLong(idIndex),
                    query.getString(nameIndex),
                    query.getString(phoneIndex),
                    query.getString(emailIndex),
                    address,
                    query.getInt(bonusesIndex),
                    query.getString(imageUrlIndex),
                    this.bitmapToByteArrayConverter.StringToBitMap(imageBitmap),
                    query.getString(locationIndex),
                    query.getInt(fastAccessEnabledIndex) != 0,
                    query.getString(fastAccessCodeIndex),
                    query.getString(registerDateIndex),
                    query.getInt(passwordChangedIndex) != 0,
                    query.getString(countryIndex),
                    query.getString(userTypeIndex),
                    query.getInt(informationFilledIndex) != 0,
                    query.getInt(lockedIndex) != 0,
                    query.getString(passwordIndex),
                    query.getString(tokenIndex)));
        }
        return arrayList;
    }

    /**
     * The converters are plain classes created here, not @ProvidedTypeConverter instances, so
     * none has to be supplied to the database builder.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
