/*
 * Room data-access interface for the user table. It inserts or replaces whole users, clears the
 * table and overwrites single columns, and it has Flowable queries for signed-in users and for a
 * lookup by id. None of the update statements has a where clause, so each one writes the value
 * into every row of the table.
 */
package com.beldalin.business.database

import android.graphics.Bitmap

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.beldalin.business.models.UserModel

import io.reactivex.rxjava3.core.Flowable

@Dao
interface UserDao {
    /**
     * With REPLACE, inserting a user whose primary key already exists removes the old row and
     * writes the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: UserModel)

    @Query("delete from user")
    fun clearUsers()

    @Query("update user set name = (:name)")
    fun updateUserName(name: String)

    @Query("update user set email = (:email)")
    fun updateUserEmail(email: String)

    @Query("update user set phone_number = (:phoneNumber)")
    fun updateUserPhoneNumber(phoneNumber: String)

    /**
     * The Bitmap reaches the column through the registered BitmapToByteArrayConverter, which
     * stores it as Base64 text.
     */
    @Query("update user set photo_bitmap = (:userPhoto)")
    fun updateUserPhotoBitmap(userPhoto: Bitmap)

    @Query("update user set photo_url = (:userPhoto)")
    fun updateUserPhotoUrl(userPhoto: String)

    @Query("update user set location = (:location)")
    fun updateUserLocation(location: String)

    @Query("update user set password = (:password)")
    fun updatePassword(password: String)

    @Query("update user set fast_access_code = (:code)")
    fun updateUserFastAccessCode(code: String)

    @Query("update user set fast_access_code_is_set = (:fastAccessEnabled)")
    fun updateUserFastAccessEnabled(fastAccessEnabled: Boolean)

    @Query("update user set password_is_changed = (:changed)")
    fun updateUserPasswordChanged(changed: Boolean)

    /**
     * LIKE with an empty pattern and no wildcards matches only empty usernames, so those rows are
     * left out; null usernames are also excluded because the comparison is not true for them.
     */
    @get:Query("select * from user where username not like ''")
    val loggedUsers: Flowable<List<UserModel>>

    /**
     * With a single id, IN acts as equality; the list is empty when no row matches.
     */
    @Query("select * from user where id in (:userId)")
    fun getUserById(userId: Long): Flowable<List<UserModel>>

    @Query("update user set lock_changed = (:changed)")
    fun updateLockChanged(changed: Boolean)
}
