/*
 * Declares the Room database that holds the settings and user tables and hands out one shared
 * instance. Columns of Bitmap, String-list and address-list types are stored as text through the
 * three registered converters.
 */
package com.beldalin.business.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.beldalin.business.database.converters.AddressAndListConverter
import com.beldalin.business.database.converters.BitmapToByteArrayConverter
import com.beldalin.business.database.converters.StringAndListConverter
import com.beldalin.business.models.SettingsModel
import com.beldalin.business.models.UserModel

@Database(entities = [SettingsModel::class, UserModel::class], version = 9)
@TypeConverters(value = [BitmapToByteArrayConverter::class, StringAndListConverter::class, AddressAndListConverter::class])
abstract class UserDatabase: RoomDatabase() {
    abstract val getSettingsDao: SettingsDao
    abstract val getUserDao: UserDao

    companion object {
        private const val DB_NAME = "logged_user.db"

        /**
         * Built on the first getDatabase call and reused by every later call for the rest of the
         * process.
         */
        private var database: UserDatabase? = null

        fun getDatabase(context: Context): UserDatabase {
            if (database == null) {
                // Changing the version number wipes and rebuilds the tables instead of migrating
                // their data.
                database = Room.databaseBuilder(context, UserDatabase::class.java, DB_NAME).fallbackToDestructiveMigration().build()
            }
            return database!!
        }
    }
}
