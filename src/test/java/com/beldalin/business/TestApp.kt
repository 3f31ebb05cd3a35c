package com.beldalin.business

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager

import com.beldalin.business.database.UserDatabase

import org.robolectric.Robolectric

/**
 * The tests' and the launcher's application: each test gets a database of its own, since the
 * activities of earlier tests in the same class loader keep watching the one they opened. As a
 * device does at start, it creates the content providers the manifest declares (PicassoProvider
 * gives Picasso.get() its context; FileProvider serves the app's files).
 */
class TestApp : Application() {
    override fun onCreate() {
        super.onCreate()
        UserDatabase::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, null)
        for (provider in packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty())
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider::class.java))
    }
}
