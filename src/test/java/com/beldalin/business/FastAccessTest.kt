/*
 * Drives MainActivity under Robolectric through the fast-access lock: unlocking by PIN or
 * fingerprint, changing and disabling the PIN, and locking again after five idle minutes. Most
 * tests store a seller through TestBackend with fast access switched on and a code set, start the
 * activity and wait for fastAccessFragment before typing digits or answering the biometric prompt.
 * Each test uses its own phone and email, and stored users are cleared before every test, so a
 * test sees only the seller it stored itself. Checks read the navigation destination, shown
 * toasts, the drawer adapter and the stored user, and poll with TestBackend.waitUntil wherever the
 * app answers later.
 */
package com.beldalin.business

import android.app.Activity

import com.beldalin.business.custom_material_drawer.CustomExpandableDrawer
import com.beldalin.business.database.UserDatabase

import java.util.concurrent.TimeUnit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The fast-access PIN: unlocking MainActivity with it or with the fingerprint, and changing it
 * from settings.
 */
@RunWith(RobolectricTestRunner::class)
class FastAccessTest {
    private val database = UserDatabase.getDatabase(RuntimeEnvironment.getApplication())

    /**
     * Runs before each test, so a seller stored by one test can never be the logged user of the
     * next.
     */
    @Before
    fun clearStoredUsers() = TestBackend.clearStoredUsers(database)

    @Test
    fun aWrongPinIsToldAndTheRightOneUnlocks() {
        // The stored code is 2580, so 1111 must leave the lock screen up and show the wrong-code
        // toast.
        val activity = lockedMain("+77060000001", "pin1@example.com", "2580")
        pin(activity, "1111")
        assertTrue(ShadowToast.showedToast("Code is wrong!"))
        assertEquals("fastAccessFragment", destination(activity))

        // Four deletes empty the four-digit field the wrong code filled, whether or not the screen
        // cleared it itself.
        repeat(4) { click(activity, R.id.fast_access_delete) }
        // A digit corrected halfway: one delete takes back the last one typed.
        pin(activity, "29")
        // Typed so far: 2, 9; the delete leaves 2, and 580 then completes 2580, the stored code.
        click(activity, R.id.fast_access_delete)
        pin(activity, "580")
        assertEquals("dashboardFragment", destination(activity))
        // The drawer is filled after the unlock on its own schedule, so the test waits for at
        // least one item before reading the first one's name.
        TestBackend.waitUntil { MainActivity.navigationView.itemAdapter.adapterItemCount > 0 }
        assertEquals("Тест Тестов", (MainActivity.navigationView.itemAdapter.getAdapterItem(0) as CustomExpandableDrawer).name?.textString.toString())
    }

    @Test
    fun theFingerprintUnlocks() {
        val activity = lockedMain("+77060000002", "pin2@example.com", "2580")
        // lockedMain calls ShadowBiometricPrompt.reset() before starting the activity, so a
        // non-null prompt here is the one this lock screen opened; no digit is typed.
        TestBackend.waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        TestBackend.waitUntil { destination(activity) == "dashboardFragment" }
    }

    @Test
    fun thePinIsChangedFromSettingsAfterTheCurrentOneAndDisabled() {
        val activity = lockedMain("+77060000003", "pin3@example.com", "2580")
        // Unlocks with the stored code before the profile tab is selected.
        pin(activity, "2580")
        MainActivity.bottomNavigation.selectedItemId = R.id.homeProfileFragment
        TestBackend.waitUntil { destination(activity) == "homeProfileFragment" }
        click(activity, R.id.home_profile_settings_linear)
        assertEquals("settingsHomeFragment", destination(activity))

        click(activity, R.id.settings_change_shortcut_code_linear)
        assertEquals("settingsFastAccessFragment", destination(activity))
        // A wrong code is told; with its last digit corrected the right one is taken.
        pin(activity, "2581")
        assertTrue(ShadowToast.showedToast("Code is wrong!"))
        click(activity, R.id.fast_access_delete)
        // 2581, one delete, then 0 gives 2580, so the current code is accepted and the new-code
        // screen follows.
        pin(activity, "0")
        assertEquals("settingsFastAccessRequestFragment", destination(activity))
        pin(activity, "7777")
        // 7777 and 7778 differ, so the confirmation is refused with the "Dont same" toast.
        pin(activity, "7778")
        assertTrue(ShadowToast.showedToast("Dont same"))
        // The last digit corrected: the prompt opens at once (the unlock's prompt is still up, so
        // its session is the one that answers).
        click(activity, R.id.fast_access_delete)
        // After the delete the confirmation reads 7777 again, matching the first entry.
        pin(activity, "7")
        TestBackend.waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // The new code must reach both the stored user, read through TestBackend.background, and
        // MainActivity.currentUser; the two are polled separately because each is updated on its
        // own.
        TestBackend.waitUntil { TestBackend.background { database.getUserDao.loggedUsers.blockingFirst()[0].fastAccessCode } == "7777" }
        TestBackend.waitUntil { MainActivity.currentUser?.fastAccessCode == "7777" }
        // Half a second of real time, then one second of the main looper's clock, lets pending
        // main-thread work such as the return to settings run before the destination is checked.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("settingsHomeFragment", destination(activity))

        click(activity, R.id.settings_disable_shortcut_code_linear)
        // check fails the test when performClick returns false, that is, when the positive button
        // has no click listener.
        check(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick())
        TestBackend.waitUntil { !TestBackend.background { database.getUserDao.loggedUsers.blockingFirst()[0].fastAccessEnabled } }
        // The settings DAO's fast-access flag reads the stored user's, not the fingerprint switch.
        assertEquals(false, TestBackend.background { database.getSettingsDao.getFastAccessEnabled().blockingFirst() })
        // The next start asks for no PIN.
        assertEquals("dashboardFragment", destination(mainFromLogo()))
    }

    @Test
    fun fiveMinutesAwayAskToUnlockAgainAndReturn() {
        val password = TestBackend.changedPasswordSeller("goods", "+77060000004", "pin4@example.com")
        // This seller is stored without the fast-access writes lockedMain makes, so the start is
        // not held on the lock screen.
        TestBackend.storeUser(database, TestBackend.login("+77060000004", password), password)
        ShadowBiometricPrompt.reset()
        val activity = mainFromLogo()
        MainActivity.bottomNavigation.selectedItemId = R.id.homeProfileFragment
        TestBackend.waitUntil { destination(activity) == "homeProfileFragment" }

        // Advances the main looper's clock by five minutes with no input; the app must then show
        // its long-time screen.
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES)
        assertEquals("longTimeFragment", destination(activity))
        click(activity, R.id.long_time_continue_btn)
        assertEquals("fastAccessFragment", destination(activity))
        TestBackend.waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // After the fingerprint the app returns to the profile tab it left, not to the dashboard.
        TestBackend.waitUntil { destination(activity) == "homeProfileFragment" }
    }

    // ---- steps ----

    /** A seller stored with fast access set to [code] (as after creating the PIN), and MainActivity started from LogoActivity. */
    private fun lockedMain(phone: String, email: String, code: String): Activity {
        val password = TestBackend.changedPasswordSeller("goods", phone, email)
        TestBackend.storeUser(database, TestBackend.login(phone, password), password)
        // Both fast-access fields are written through TestBackend.background before the activity
        // starts, so the start reads a user that already has a code.
        TestBackend.background {
            database.getUserDao.updateUserFastAccessEnabled(true)
            database.getUserDao.updateUserFastAccessCode(code)
        }
        ShadowBiometricPrompt.reset()
        // setup() takes the activity through create, start and resume; the lock screen shows
        // later, so the helper waits for it before returning.
        val activity = Robolectric.buildActivity(MainActivity::class.java, startedFromLogo()).setup().get()
        TestBackend.waitUntil { destination(activity) == "fastAccessFragment" }
        return activity
    }

    private fun pin(activity: Activity, code: String) = keypad(activity, code)
}
