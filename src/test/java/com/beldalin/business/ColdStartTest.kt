/*
 * Checks where the app goes on a cold start, using Robolectric and TestBackend. Each test begins
 * with no stored users. With no user, the intent from the logo screen names LoginActivity. With a
 * registered, logged-in and stored seller it names MainActivity, which is then built from that
 * intent so the drawer header and the database version can be read.
 */
package com.beldalin.business

import com.beldalin.business.database.UserDatabase
import com.beldalin.business.custom_material_drawer.CustomExpandableDrawer

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ColdStartTest {
    private val database = UserDatabase.getDatabase(RuntimeEnvironment.getApplication())

    @Before
    fun clearStoredUsers() = TestBackend.clearStoredUsers(database)

    @Test
    fun withoutStoredUserLoginOpens() {
        assertEquals(LoginActivity::class.java.name, startedFromLogo().component!!.className)
    }

    @Test
    fun withStoredUserLogsInAndMainShowsTheUserInTheDrawer() {
        val password = TestBackend.registerSeller("goods", "+77010000001", "seller1@example.com", "Айгерим Серикова")
        // The login answer is stored together with its password, as a login on the device would
        // leave it.
        TestBackend.storeUser(database, TestBackend.login("+77010000001", password), password)

        val intent = startedFromLogo()
        assertEquals(MainActivity::class.java.name, intent.component!!.className)

        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // The drawer fills in after the activity is set up, so the header is read only once the
        // adapter holds an item.
        TestBackend.waitUntil { MainActivity.navigationView.itemAdapter.adapterItemCount > 0 }
        // Position 0 is taken to be the expandable account header; the cast fails otherwise.
        val header = MainActivity.navigationView.itemAdapter.getAdapterItem(0) as CustomExpandableDrawer
        assertEquals("Айгерим Серикова", header.name?.textString.toString())
        // The file carries the schema version the database declares.
        assertEquals(9, database.openHelper.readableDatabase.version)
    }
}
