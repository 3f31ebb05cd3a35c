package com.beldalin.business

import android.app.Activity
import android.widget.CompoundButton

import com.beldalin.business.database.UserDatabase

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * The settings screens, reached from the drawer of MainActivity as started for a stored user.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Initialized for each test instance, after that test's application is created; TestApp's
     * onCreate nulls UserDatabase's static database field, so getDatabase here starts from a fresh
     * field.
     */
    private val database = UserDatabase.getDatabase(RuntimeEnvironment.getApplication())

    /**
     * Touching TestBackend also runs its url initializer, which starts the backend and sets the
     * backend.url property before any activity makes a call; only the Room table is emptied, not
     * the backend store.
     */
    @Before
    fun clearStoredUsers() = TestBackend.clearStoredUsers(database)

    @Test
    fun settingsShowTheCountryAndCityAndStoreTheFingerprintSwitch() {
        val activity = settings("+77050000001", "set1@example.com")
        // The location label fills in asynchronously, so the test polls it; the country and city
        // are the fixed values that registerSeller sends.
        TestBackend.waitUntil { text(activity, R.id.home_profile_location_tv) == "Местоположение: Алматы" }
        assertEquals("Страна: Казахстан", text(activity, R.id.home_profile_country_tv))

        val fingerprint = activity.findViewById<CompoundButton>(R.id.settings_home_fingerprint_switch)
        click(activity, R.id.settings_home_fingerprint_switch)
        assertTrue(fingerprint.isChecked)
        // Index 0 is the only row: the table was cleared before the test, and settings() stored
        // exactly one user.
        TestBackend.waitUntil { TestBackend.background { database.getUserDao.loggedUsers.blockingFirst()[0].fastAccessEnabled } }
    }

    @Test
    fun logoutForgetsTheUserAndOpensLogin() {
        val activity = settings("+77050000002", "set2@example.com")
        click(activity, R.id.settings_home_logout_linear)
        // Logout empties the logged-users table first; the started-activity check is then polled,
        // and peekNextStartedActivity leaves the intent in place rather than consuming it.
        TestBackend.waitUntil { TestBackend.background { database.getUserDao.loggedUsers.blockingFirst().isEmpty() } }
        TestBackend.waitUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        // Back from the login screen does not return to the settings of the logged-out user.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun removingTheAccountOffersToLogOut() {
        val activity = settings("+77050000009", "set9@example.com")
        click(activity, R.id.settings_home_remove_account_linear)
        // Two dialogs come in turn: removal is confirmed, then the next dialog's logout choice is
        // tapped. getLatestAlertDialog is read again because the second dialog is a new one. check
        // fails the test if performClick finds no listener.
        check(ShadowAlertDialog.getLatestAlertDialog().findViewById<android.view.View>(R.id.alert_remove_account_remove_tv)!!.performClick())
        check(ShadowAlertDialog.getLatestAlertDialog().findViewById<android.view.View>(R.id.alert_restore_account_logout_tv)!!.performClick())
        TestBackend.waitUntil { TestBackend.background { database.getUserDao.loggedUsers.blockingFirst().isEmpty() } }
        TestBackend.waitUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
    }

    @Test
    fun blockingTheAccountLocksTheStoredUserLeavesSettingsAndAsksToUnlock() {
        val activity = settings("+77050000003", "set3@example.com")
        click(activity, R.id.settings_home_block_account_linear)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        check(dialog.findViewById<android.view.View>(R.id.alert_lock_account_lock_btn)!!.performClick())
        // The lock flag lands in the stored row before the screen changes, and neither step is
        // assumed to be synchronous.
        TestBackend.waitUntil { TestBackend.background { database.getUserDao.loggedUsers.blockingFirst()[0].locked } }
        // Only leaving the settings home is awaited; the screen that follows is recorded on the
        // next line instead of being named.
        TestBackend.waitUntil { destination(activity) != "settingsHomeFragment" }

        // The drawer now asks to unlock instead of opening its screens.
        val blocked = destination(activity)
        // Selecting another drawer item must leave the destination unchanged and show the unlock
        // question as the latest dialog.
        MainActivity.navigationView.setSelection(R.id.menu_documents_button_item.toLong(), true)
        assertEquals(blocked, destination(activity))
        assertEquals("Ваш аккаунт заблокирован.\nХотите разблакировать?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
    }

    @Test
    fun emailIsChangedAfterTheCurrentEmailAndPasswordAreChecked() {
        val activity = settings("+77050000004", "set4@example.com")
        click(activity, R.id.settings_home_change_email_linear)
        assertEquals("settingsChangeEmailStepOneFragment", destination(activity))

        type(activity, R.id.settings_change_email_step_one_email_et, "set4@example.com")
        type(activity, R.id.settings_change_email_step_one_password_et, "wrong")
        // The credential check goes to the backend, so the refusal toast is polled rather than
        // asserted right away.
        click(activity, R.id.settings_change_email_step_one_continue_btn)
        TestBackend.waitUntil { ShadowToast.showedToast("Неверный email или пароль") }

        // Only the password is retyped; the email field keeps its earlier value.
        type(activity, R.id.settings_change_email_step_one_password_et, "Secret1!")
        click(activity, R.id.settings_change_email_step_one_continue_btn)
        TestBackend.waitUntil { destination(activity) == "settingsChangeEmailStepTwoFragment" }
        // enterCode types one digit into each of the four code fields. The code screens of all
        // three flows use settings_change_email_continue_btn as their continue button.
        enterCode(activity, "1234")
        click(activity, R.id.settings_change_email_continue_btn)
        assertEquals("settingsChangeEmailStepThreeFragment", destination(activity))

        type(activity, R.id.settings_change_email_email_et, "new4@example.com")
        click(activity, R.id.settings_change_email_continue_btn)
        TestBackend.waitUntil { destination(activity) == "settingsChangeEmailStepFourFragment" }
        assertEquals("На new4@example.com отправлен смс с кодом подтверждения", text(activity, R.id.log_step_two_code_send_number_tv))
        // The backend already holds the new email while step four still waits for its code.
        assertEquals("new4@example.com", TestBackend.backend.store.userByPhone("+77050000004")!!.email)
        // The step waits for the four-digit confirmation code.
        click(activity, R.id.settings_change_email_continue_btn)
        assertEquals("settingsChangeEmailStepFourFragment", destination(activity))
        enterCode(activity, "1234")
        click(activity, R.id.settings_change_email_continue_btn)
        assertEquals("settingsCompleteFragment", destination(activity))
        click(activity, R.id.reg_complete_complete_btn)
        assertEquals("settingsHomeFragment", destination(activity))
    }

    @Test
    fun passwordChangeChecksTheCurrentPasswordThenTheNewOneTwice() {
        val activity = settings("+77050000005", "set5@example.com")
        click(activity, R.id.settings_home_change_password_linear)
        assertEquals("settingsChangePasswordStepOneFragment", destination(activity))

        type(activity, R.id.settings_change_password_step_one_password_et, "Wrong1!")
        click(activity, R.id.settings_change_password_step_one_continue_btn)
        assertEquals("settingsChangePasswordStepOneFragment", destination(activity))
        // No waitUntil here: the toast has already been shown once click has idled the main
        // looper.
        assertTrue(ShadowToast.showedToast("Неверный номер или пароль"))

        type(activity, R.id.settings_change_password_step_one_password_et, "Secret1!")
        // The phone label loads asynchronously, so continue is tapped only after it shows the
        // user's number.
        TestBackend.waitUntil { text(activity, R.id.settings_change_password_step_one_phone_tv) == "+77050000005" }
        click(activity, R.id.settings_change_password_step_one_continue_btn)
        assertEquals("settingsChangePasswordStepTwoFragment", destination(activity))
        assertEquals("На +77050000005 отправлен смс с кодом подтверждения", text(activity, R.id.log_step_two_code_send_number_tv))
        enterCode(activity, "4321")
        click(activity, R.id.settings_change_email_continue_btn)
        assertEquals("settingsChangePasswordStepThreeFragment", destination(activity))

        type(activity, R.id.settings_change_password_password_et, "Another1!")
        type(activity, R.id.settings_change_password_repeat_et, "Another2!")
        click(activity, R.id.settings_change_password_send_btn)
        // Different repeat values stop the flow with a toast; afterwards only the repeat field is
        // corrected.
        assertTrue(ShadowToast.showedToast("Пароли не совпадает"))
        type(activity, R.id.settings_change_password_repeat_et, "Another1!")
        click(activity, R.id.settings_change_password_send_btn)
        TestBackend.waitUntil { destination(activity) == "settingsCompleteFragment" }
        // userId is the id that settings() took from the login response.
        assertEquals("Another1!", TestBackend.backend.store.user(userId)!!.password)
        // The stored user logs in with the new password on the next start.
        TestBackend.waitUntil { TestBackend.background { database.getUserDao.loggedUsers.blockingFirst()[0].password } == "Another1!" }
        // A fresh LogoActivity run reads the updated stored user and starts MainActivity rather
        // than LoginActivity.
        assertEquals(MainActivity::class.java.name, startedFromLogo().component!!.className)
    }

    @Test
    fun phoneIsChangedAfterTheCurrentPhoneAndPasswordAreChecked() {
        val activity = settings("+77050000006", "set6@example.com")
        click(activity, R.id.settings_home_add_phone_number_linear)
        assertEquals("settingsChangePhoneStepOneFragment", destination(activity))

        // The current phone is typed without "+", and the code screen shows it grouped as "705 000
        // 00 06".
        type(activity, R.id.settings_change_phone_phone_et, "7050000006")
        type(activity, R.id.settings_change_password_et, "Secret1!")
        click(activity, R.id.settings_change_phone_continue_btn)
        TestBackend.waitUntil { destination(activity) == "settingsChangePhoneStepTwoFragment" }
        assertEquals("На 705 000 00 06 отправлен смс с кодом подтверждения", text(activity, R.id.log_step_two_code_send_number_tv))
        enterCode(activity, "1111")
        click(activity, R.id.settings_change_email_continue_btn)
        assertEquals("settingsChangePhoneStepThreeFragment", destination(activity))

        // The new phone is typed with spaces, and the backend stores it as "+77059999906".
        type(activity, R.id.settings_change_phone_new_phone_et, "+7 705 999 99 06")
        click(activity, R.id.settings_change_phone_new_phone_continue_btn)
        TestBackend.waitUntil { destination(activity) == "settingsChangePhoneStepFourFragment" }
        assertEquals("+77059999906", TestBackend.backend.store.user(userId)!!.phone)
        assertEquals("На +77059999906 отправлен смс с кодом подтверждения", text(activity, R.id.log_step_two_code_send_number_tv))
        enterCode(activity, "2222")
        click(activity, R.id.settings_change_email_continue_btn)
        assertEquals("settingsCompleteFragment", destination(activity))

        // The stored user logs in with the new phone on the next start.
        TestBackend.waitUntil { TestBackend.background { database.getUserDao.loggedUsers.blockingFirst()[0].phone } == "+77059999906" }
        assertEquals(MainActivity::class.java.name, startedFromLogo().component!!.className)
    }

    @Test
    fun phoneChangeRefusesAWrongPasswordAndATakenPhone() {
        // A second seller owns +77050000070, so that number counts as taken when it is offered as
        // the new phone.
        TestBackend.registerSeller("goods", "+77050000070", "set7-other@example.com", "Другой")
        val activity = settings("+77050000007", "set7@example.com")
        click(activity, R.id.settings_home_add_phone_number_linear)
        type(activity, R.id.settings_change_phone_phone_et, "7050000007")
        // "Secret2!" differs from the "Secret1!" that changedPasswordSeller set.
        type(activity, R.id.settings_change_password_et, "Secret2!")
        click(activity, R.id.settings_change_phone_continue_btn)
        TestBackend.waitUntil { ShadowToast.showedToast("Неверный номер телефона ил пароль") }
        assertEquals("settingsChangePhoneStepOneFragment", destination(activity))

        type(activity, R.id.settings_change_password_et, "Secret1!")
        click(activity, R.id.settings_change_phone_continue_btn)
        TestBackend.waitUntil { destination(activity) == "settingsChangePhoneStepTwoFragment" }
        enterCode(activity, "1111")
        click(activity, R.id.settings_change_email_continue_btn)
        type(activity, R.id.settings_change_phone_new_phone_et, "+77050000070")
        click(activity, R.id.settings_change_phone_new_phone_continue_btn)
        TestBackend.waitUntil { ShadowToast.showedToast("Этот номер телефона уже занят") }
        // After the refusal the backend record keeps the original phone.
        assertEquals("+77050000007", TestBackend.backend.store.user(userId)!!.phone)
    }

    @Test
    fun eachChangeOffersTheOtherWayOfConfirming() {
        val activity = settings("+77050000008", "set8@example.com")
        // The email, password and phone flows are checked in turn, each starting from the settings
        // home; the phone flow's link reuses the password flow's other-way id.
        confirmTheOtherWay(activity, R.id.settings_home_change_email_linear, R.id.settings_change_email_step_one_other_way_tv,
            "settingsChangeEmailPhoneStepTwoFragment", "settingsChangeEmailStepThreeFragment")

        // Passing false keeps settingsHomeFragment on the stack, and idling the looper lets the
        // back-stack change finish before the next click.
        navController(activity).popBackStack(R.id.settingsHomeFragment, false)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        confirmTheOtherWay(activity, R.id.settings_home_change_password_linear, R.id.settings_change_password_step_one_other_way_tv,
            "settingsChangePasswordEmailStepTwoFragment", "settingsChangePasswordStepTwoFragment")

        navController(activity).popBackStack(R.id.settingsHomeFragment, false)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        confirmTheOtherWay(activity, R.id.settings_home_add_phone_number_linear, R.id.settings_change_password_step_one_other_way_tv,
            "settingsChangePhoneEmailStepTwoFragment", "settingsChangePhoneStepThreeFragment")
    }

    // ---- steps ----

    /** From the settings home: the change [change] opened, its other way [otherWay] tapped and confirmed. */
    private fun confirmTheOtherWay(activity: Activity, change: Int, otherWay: Int, confirm: String, next: String) {
        // Continue is tapped without typing a code, and the flow must still move from [confirm] to
        // [next].
        click(activity, change)
        click(activity, otherWay)
        assertEquals(confirm, destination(activity))
        click(activity, R.id.settings_change_email_continue_btn)
        assertEquals(next, destination(activity))
    }

    /**
     * Set by settings() for the current test instance and read by the backend-store lookups in the
     * assertions.
     */
    private var userId = 0L

    /** A seller stored as after a login, MainActivity started from LogoActivity, and the drawer's "Настройки" tapped. */
    private fun settings(phone: String, email: String): Activity {
        // Registers a "goods" seller and replaces the mailed temporary password, so the login
        // below uses "Secret1!".
        val password = TestBackend.changedPasswordSeller("goods", phone, email)
        val login = TestBackend.login(phone, password)
        userId = login["id"].asLong
        // Inserted the way LoginOneFragment stores a login, so LogoActivity finds this user and
        // starts MainActivity.
        TestBackend.storeUser(database, login, password)
        val activity = mainFromLogo()
        // Passing true fires the drawer's selection listener, just as a tap on "Настройки" would.
        MainActivity.navigationView.setSelection(R.id.menu_settings_button_item.toLong(), true)
        TestBackend.waitUntil { destination(activity) == "settingsHomeFragment" }
        return activity
    }

}
