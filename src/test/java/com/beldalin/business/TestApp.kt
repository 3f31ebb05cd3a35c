package com.beldalin.business

import android.app.Application

import com.beldalin.business.database.UserDatabase

/**
 * The tests' application: each test gets a database of its own, since the activities of earlier
 * tests in the same class loader keep watching the one they opened.
 */
class TestApp : Application() {
    override fun onCreate() {
        super.onCreate()
        UserDatabase::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, null)
    }
}
