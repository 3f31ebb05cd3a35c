/*
 * Room data-access interface for the settings table. It replaces whole rows, flips the fingerprint
 * flag, wipes the table and streams rows as they change, and it also reads the fast-access flag
 * from the user table.
 */
package com.beldalin.business.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.beldalin.business.models.SettingsModel

import io.reactivex.rxjava3.core.Flowable

@Dao
interface SettingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSettings(settings: SettingsModel)

    /**
     * There is no where clause, so every settings row receives the new value.
     */
    @Query("update settings set fingerprint_login_enabled = (:fingerprintEnabled)")
    fun updateFingerprintLogin(fingerprintEnabled: Boolean)

    @Query("delete from settings")
    fun clearSettings()

    @Query("select * from settings")
    fun getSettings(): Flowable<List<SettingsModel>>

    @Query("select fast_access_code_is_set from user")
    fun getFastAccessEnabled(): Flowable<Boolean>
}
