/*
 * Drives LoginActivity under Robolectric against the in-process TestBackend: each test registers
 * or prepares a seller, builds a fresh LoginActivity, and walks it screen by screen by typing into
 * fields and clicking views. Progress is judged by the navigation destination name, and results
 * are read from three places: toasts, the backend's store and mails, and the logged users in the
 * Room database. The private steps build on one another: toPassword, then logIn, then
 * toPasswordChangeCode. The backend store is not cleared between tests, so every test uses its own
 * phone number and email address.
 */
package com.beldalin.business

import android.app.Activity
import android.view.View

import androidx.fragment.app.FragmentActivity

import java.util.concurrent.TimeUnit

import com.beldalin.business.database.UserDatabase

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Login, first password change, fast-access PIN and registration, driven from LoginActivity as the
 * app starts it when no user is stored.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * The Room database of the Robolectric application; the tests read its logged users through
     * TestBackend.background and never write to it directly.
     */
    private val database = UserDatabase.getDatabase(RuntimeEnvironment.getApplication())

    /**
     * Runs before each test so that LoginActivity opens with no stored user, as it does when the
     * app starts from a clean state.
     */
    @Before
    fun clearStoredUsers() = TestBackend.clearStoredUsers(database)

    @Test
    fun loginWithPhoneAndPasswordStoresTheUserAndAsksForANewPassword() {
        // The password registerSeller returns is the one it mailed. It is typed below together
        // with the local digits only; the login screen adds the "+7" code, so "7020000001" is
        // looked up as "+77020000001".
        val password = TestBackend.registerSeller("goods", "+77020000001", "login1@example.com", "Ерлан Ахметов")
        val activity = loginActivity()
        logIn(activity, "7020000001", password)

        // A seller whose password was never changed is sent to the change-password screen. By then
        // the user is already in Room with the mailed password, which the next lines check.
        TestBackend.waitUntil { destination(activity) == "personalAreaChangePasswordFragment" }
        val stored = TestBackend.background { database.getUserDao.loggedUsers.blockingFirst() }
        assertEquals(listOf("+77020000001"), stored.map { it.phone })
        assertEquals(password, stored[0].password)
    }

    @Test
    fun unknownPhoneAndWrongPasswordAreTold() {
        val password = TestBackend.registerSeller("goods", "+77020000002", "login2@example.com", "Ерлан Ахметов")
        val activity = loginActivity()
        type(activity, R.id.login_number_et, "7020009999")
        click(activity, R.id.login_continue_btn)
        // An unknown number gives a toast and the not-registered screen, and that screen's link
        // leads back to the number field.
        TestBackend.waitUntil { ShadowToast.showedToast("Phone number not registered") }
        assertEquals("notRegisteredFragment", destination(activity))
        click(activity, R.id.not_reg_login_tv)
        assertEquals("loginFragment", destination(activity))

        // Cleared so that the 401 wait below cannot be met by the toast shown earlier in this
        // test.
        ShadowToast.reset()
        toPassword(activity, "7020000002")
        // Appending "0" always makes a password that differs from the real one; the refusal must
        // leave the user on the password screen.
        type(activity, R.id.log_one_password_et, password + "0")
        click(activity, R.id.log_one_send_btn)
        TestBackend.waitUntil { ShadowToast.getTextOfLatestToast()?.contains("401") == true }
        assertEquals("loginOneFragment", destination(activity))
    }

    @Test
    fun firstPasswordChangeIsConfirmedWithTheMailedCode() {
        val password = TestBackend.registerSeller("education", "+77020000003", "login3@example.com", "Ерлан Ахметов")
        val activity = loginActivity()
        toPasswordChangeCode(activity, "7020000003", password)
        // The resend link mails a new code, and that one is taken.
        resendCode(activity, "login3@example.com")
        // The confirmation code is the last four characters of the mail text. Because resendCode
        // ran first, this is the code from the resent mail, not the first one.
        val code = TestBackend.backend.lastMail("login3@example.com")!!.takeLast(4)
        enterCode(activity, code)
        click(activity, R.id.log_two_login_btn)
        TestBackend.waitUntil { destination(activity) == "fastAccessRequestFragment" }
        val user = TestBackend.backend.store.userByPhone("+77020000003")!!
        assertTrue(user.passwordChanged)
        // "Secret1!" is the new password typed in toPasswordChangeCode. It must now be both on the
        // server and in the stored user.
        assertEquals("Secret1!", user.password)
        assertEquals("Secret1!", TestBackend.background { database.getUserDao.loggedUsers.blockingFirst()[0].password })
    }

    @Test
    fun fastAccessPinIsSetTwiceAndCorrectedWithTheFingerprintThenMainStarts() {
        // A seller whose password was already changed skips the change screen, so the login goes
        // straight to the fast-access PIN.
        val password = TestBackend.changedPasswordSeller("goods", "+77020000004", "login4@example.com")
        val activity = loginActivity()
        logIn(activity, "7020000004", password)
        TestBackend.waitUntil { destination(activity) == "fastAccessRequestFragment" }

        // Reset so that the wait below only sees a prompt opened by this test.
        ShadowBiometricPrompt.reset()
        // Eight taps: 1-2-3-4 sets the PIN, and 1-2-3-5 is the repeat. The mismatch gives the
        // "Don't same" toast.
        listOf(R.id.fast_access_number_one, R.id.fast_access_number_two, R.id.fast_access_number_three, R.id.fast_access_number_four,
            R.id.fast_access_number_one, R.id.fast_access_number_two, R.id.fast_access_number_three, R.id.fast_access_number_five).forEach { click(activity, it) }
        assertTrue(ShadowToast.showedToast("Don't same"))
        // The last digit corrected: the prompt opens at once.
        click(activity, R.id.fast_access_delete)
        click(activity, R.id.fast_access_number_four)
        TestBackend.waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        TestBackend.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        // A successful fingerprint starts MainActivity and finishes LoginActivity, and the stored
        // user keeps "1234" with fast access on.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        val stored = TestBackend.background { database.getUserDao.loggedUsers.blockingFirst()[0] }
        assertTrue(stored.fastAccessEnabled)
        assertEquals("1234", stored.fastAccessCode)
    }

    @Test
    fun logoutFromThePinScreenForgetsTheUser() {
        val password = TestBackend.changedPasswordSeller("goods", "+77020000005", "login5@example.com")
        val activity = loginActivity()
        logIn(activity, "7020000005", password)
        TestBackend.waitUntil { destination(activity) == "fastAccessRequestFragment" }

        // Logging out from the PIN screen goes back to the number field and leaves no logged user
        // in Room.
        click(activity, R.id.fast_access_logout_iv)
        TestBackend.waitUntil { destination(activity) == "loginFragment" }
        assertEquals(0, TestBackend.background { database.getUserDao.loggedUsers.blockingFirst().size })
    }

    @Test
    fun partnerRegistersAsGoodsSellerAndIsMailedAPassword() {
        val activity = loginActivity()
        registrationForm(activity, "Айдос Нурланов", "reg1@example.com", "7030000001")
        click(activity, R.id.registration_form_location_linear)
        assertEquals("loginLocationRegionFragment", destination(activity))
        // Row 3 of the region list opens its districts. The region name is read from that screen's
        // title before row 0 is picked, so the backend check below compares against what was
        // shown.
        clickRow(activity, R.id.location_recycler, 3)
        assertEquals("loginLocationDistrictFragment", destination(activity))
        val region = text(activity, R.id.location_toolbar_title_tv)
        clickRow(activity, R.id.location_recycler, 0)
        assertEquals("registrationFormFragment", destination(activity))
        // The chosen district is shown on the form as the city and, as the assertion further down
        // requires, starts with "г. ".
        val city = text(activity, R.id.registration_form_location_tv)
        // Picking the goods kind of activity sets the form's label to "Стать продавцом", and the
        // user is registered with the single role SELLER_GOODS.
        chooseKindOfActivity(activity, R.id.goods_linear)
        assertEquals("Стать продавцом", text(activity, R.id.partners_form_kind_of_activity_tv))
        type(activity, R.id.registration_form_company_name_et, "ТОО Айдос")
        type(activity, R.id.registration_form_iin_bin_et, "990101300123")
        type(activity, R.id.registration_form_employees_count_et, "12")
        activity.findViewById<android.widget.CheckBox>(R.id.partners_form_confirmation_check_box).isChecked = true
        click(activity, R.id.partners_form_confirm_btn)
        TestBackend.waitUntil { destination(activity) == "registrationSmsCodeFragment" }
        assertTrue(text(activity, R.id.partners_sms_code_number_tv).contains("7030000001"))
        // All four SMS digit fields get a 5, and confirming moves straight to the complete screen
        // with no wait, while the account was already created when the form was confirmed.
        listOf(R.id.partners_sms_code_one_et, R.id.partners_sms_code_two_et, R.id.partners_sms_code_three_et, R.id.partners_sms_code_four_et)
            .forEach { type(activity, it, "5") }
        click(activity, R.id.partners_sms_code_confirm_btn)
        assertEquals("registrationCompleteFragment", destination(activity))

        val user = TestBackend.backend.store.userByPhone("+77030000001")!!
        assertEquals(listOf("SELLER_GOODS"), user.roles)
        assertEquals("reg1@example.com", user.email)
        assertEquals("Айдос Нурланов", user.fullName)
        assertEquals("ТОО Айдос", user.companyName)
        // The IIN/BIN text is kept as a number, so "990101300123" becomes 990101300123L. The
        // registration mail ends with the password the server generated.
        assertEquals(990101300123L, user.iinBin)
        assertEquals(12, user.employeesCount)
        assertEquals("Казахстан", user.country)
        assertEquals(city, user.city)
        assertEquals(region, user.region)
        assertTrue(city.startsWith("г. "))
        assertTrue(TestBackend.backend.lastMail("reg1@example.com")!!.endsWith(user.password))
    }

    @Test
    fun aTakenPhoneOrEmailIsToldOnRegistration() {
        // This phone already belongs to a seller, so the second registration is refused even
        // though its email is new, and no user is created for that email.
        TestBackend.registerSeller("goods", "+77030000002", "reg2@example.com", "Первый")
        val activity = loginActivity()
        registrationForm(activity, "Второй", "reg2-other@example.com", "7030000002")
        chooseKindOfActivity(activity, R.id.vacancies_linear)
        type(activity, R.id.registration_form_employees_count_et, "3")
        activity.findViewById<android.widget.CheckBox>(R.id.partners_form_confirmation_check_box).isChecked = true
        click(activity, R.id.partners_form_confirm_btn)
        TestBackend.waitUntil { ShadowToast.showedToast("Этот телефон или email уже зарегистрирован") }
        assertEquals("registrationFormFragment", destination(activity))
        assertEquals(null, TestBackend.backend.store.userByEmail("reg2-other@example.com"))
    }

    /**
     * The employee count field is left empty, and the server records 0 employees.
     */
    @Test
    fun anEmptyEmployeeCountIsSentAsNone() {
        val activity = loginActivity()
        registrationForm(activity, "Третий", "reg3@example.com", "7030000003")
        chooseKindOfActivity(activity, R.id.vacancies_linear)
        activity.findViewById<android.widget.CheckBox>(R.id.partners_form_confirmation_check_box).isChecked = true
        click(activity, R.id.partners_form_confirm_btn)
        TestBackend.waitUntil { destination(activity) == "registrationSmsCodeFragment" }
        assertEquals(0, TestBackend.backend.store.userByPhone("+77030000003")!!.employeesCount)
    }

    @Test
    fun passwordIsRecoveredByEmailBeforeLogin() {
        val password = TestBackend.registerSeller("services", "+77040000001", "rec1@example.com", "Ерлан Ахметов")
        val activity = loginActivity()
        // Recovery is reached from the password screen's "forgot password" link, before any login.
        toPassword(activity, "7040000001")
        click(activity, R.id.log_one_forgot_password)
        assertEquals("passwordRecoveryEmailFragment", destination(activity))

        recoveryCodeSentTo(activity, "rec1@example.com")
        resendCode(activity, "rec1@example.com")
        // The code comes from the resent mail, as in the first password change.
        val code = TestBackend.backend.lastMail("rec1@example.com")!!.takeLast(4)
        enterCode(activity, code)
        // The recovery screens share this continue button id, and on each screen it moves on to
        // the next step.
        click(activity, R.id.settings_change_email_continue_btn)
        TestBackend.waitUntil { destination(activity) == "passwordRecoveryNewPasswordFragment" }

        type(activity, R.id.change_password_et, "Newpass1!")
        type(activity, R.id.change_password_repeat_et, "Newpass1!")
        click(activity, R.id.log_one_send_btn)
        TestBackend.waitUntil { destination(activity) == "loginOneFragment" }
        assertEquals("Newpass1!", TestBackend.backend.store.userByPhone("+77040000001")!!.password)
        // A guard that the recovery really changed the password rather than setting the old one
        // again.
        assertTrue(password != "Newpass1!")
    }

    @Test
    fun passwordIsRecoveredByPhoneFromTheWrongPasswordPrompt() {
        TestBackend.registerSeller("services", "+77040000003", "rec3@example.com", "Ерлан Ахметов")
        val activity = loginActivity()
        // A wrong password opens an AlertDialog. Its negative button leads to phone recovery;
        // check() fails the test if performClick finds no click listener.
        logIn(activity, "7040000003", "111111")
        val prompt = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        check(prompt.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick())
        // The main looper is idled so that anything the dialog click posted has run before the
        // destination is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("passwordRecoveryOneFragment", destination(activity))

        type(activity, R.id.settings_change_password_phone_et, "+77040000003")
        click(activity, R.id.settings_change_password_continue_btn)
        assertEquals("passwordRecoveryPhoneConfirmFragment", destination(activity))
        assertEquals("На +77040000003 отправлен смс с кодом подтверждения", text(activity, R.id.log_step_two_code_send_number_tv))
        // The phone path continues to the name step with the code 7777 and then with the name
        // given at registration, "Ерлан Ахметов".
        enterCode(activity, "7777")
        click(activity, R.id.settings_change_email_continue_btn)
        assertEquals("passwordRecoveryDateNameFragment", destination(activity))
        type(activity, R.id.settings_change_password_full_name_et, "Ерлан Ахметов")
        click(activity, R.id.settings_change_email_continue_btn)
        assertEquals("passwordRecoveryCompleteFragment", destination(activity))
        click(activity, R.id.pass_recovery_complete_complete_btn)
        assertEquals("loginOneFragment", destination(activity))
        // After recovery, the password screen shows the full phone number, so the user only has to
        // type the password.
        assertEquals("+77040000003", text(activity, R.id.log_one_number_et))
    }

    @Test
    fun aWrongPasswordChangeCodeIsRefused() {
        val password = TestBackend.registerSeller("goods", "+77020000006", "login6@example.com", "Ерлан Ахметов")
        val activity = loginActivity()
        toPasswordChangeCode(activity, "7020000006", password)

        // wrongCode picks four digits that differ from the mailed code. The refusal keeps the user
        // on the code screen and leaves passwordChanged false.
        enterCode(activity, wrongCode("login6@example.com"))
        click(activity, R.id.log_two_login_btn)
        TestBackend.waitUntil { ShadowToast.showedToast("Код невервый") }
        assertEquals("personalAreaChangePasswordCodeFragment", destination(activity))
        assertEquals(false, TestBackend.backend.store.userByPhone("+77020000006")!!.passwordChanged)
    }

    @Test
    fun aWrongRecoveryCodeIsRefusedAndThePasswordStays() {
        val password = TestBackend.registerSeller("services", "+77040000002", "rec2@example.com", "Ерлан Ахметов")
        val activity = loginActivity()
        toPassword(activity, "7040000002")
        click(activity, R.id.log_one_forgot_password)
        recoveryCodeSentTo(activity, "rec2@example.com")

        // The wrong code is refused with a toast, and the stored password is still the one from
        // registration.
        enterCode(activity, wrongCode("rec2@example.com"))
        click(activity, R.id.settings_change_email_continue_btn)
        TestBackend.waitUntil { ShadowToast.showedToast("Неправильный код подтверждения") }
        assertEquals("passwordRecoveryEmailConfirmFragment", destination(activity))
        assertEquals(password, TestBackend.backend.store.userByPhone("+77040000002")!!.password)
    }

    @Test
    fun theCountryPickedForThePhoneGivesItsCode() {
        // A UAE number: choosing "ОАЭ" sets the code to +971, and the nine local digits are shown
        // grouped as "50 123 00 01".
        TestBackend.registerSeller("goods", "+971501230001", "login7@example.com", "Ахмед Али")
        val activity = loginActivity()
        click(activity, R.id.country_flag_spinner_item)
        assertEquals("loginChoosePhoneFragment", destination(activity))
        clickRowWithText(activity, R.id.location_recycler, "ОАЭ")
        assertEquals("loginFragment", destination(activity))
        assertEquals("+971", text(activity, R.id.country_code_spinner_item))

        type(activity, R.id.login_number_et, "501230001")
        assertEquals("50 123 00 01", text(activity, R.id.login_number_et))
        click(activity, R.id.login_continue_btn)
        TestBackend.waitUntil { destination(activity) == "loginOneFragment" }
        assertEquals("+971501230001", text(activity, R.id.log_one_number_et))
        // Going back from the password screen returns to the number field, where choosing
        // Kazakhstan sets the code back to +7.
        navController(activity).popBackStack()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        click(activity, R.id.country_flag_spinner_item)
        clickRowWithText(activity, R.id.location_recycler, "Казахстан")
        assertEquals("+7", text(activity, R.id.country_code_spinner_item))
    }

    // ---- steps ----

    private fun loginActivity(): FragmentActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /** The phone [digits] typed on the login screen and continued: the password screen. */
    private fun toPassword(activity: Activity, digits: String) {
        type(activity, R.id.login_number_et, digits)
        click(activity, R.id.login_continue_btn)
        TestBackend.waitUntil { destination(activity) == "loginOneFragment" }
    }

    /**
     * No wait after the click: each caller waits for its own outcome, such as a destination, a
     * dialog or a toast.
     */
    private fun logIn(activity: Activity, digits: String, password: String) {
        toPassword(activity, digits)
        type(activity, R.id.log_one_password_et, password)
        click(activity, R.id.log_one_send_btn)
    }

    /** Logs in with the mailed password and types "Secret1!" twice as the new one: the code screen. */
    private fun toPasswordChangeCode(activity: Activity, digits: String, password: String) {
        // Waits for the change screen, so it suits only a seller whose mailed password was never
        // changed.
        logIn(activity, digits, password)
        TestBackend.waitUntil { destination(activity) == "personalAreaChangePasswordFragment" }
        type(activity, R.id.change_password_et, "Secret1!")
        type(activity, R.id.change_password_repeat_et, "Secret1!")
        click(activity, R.id.log_one_send_btn)
        TestBackend.waitUntil { destination(activity) == "personalAreaChangePasswordCodeFragment" }
    }

    /** Lets the minute run out and taps the resend link: a further mail reaches [email]. */
    private fun resendCode(activity: Activity, email: String) {
        // The number of mails is counted before the resend, so the wait below is for exactly one
        // new mail.
        val mails = TestBackend.backend.mailsTo(email).size
        // The clock is moved 61 seconds so that the resend link's one-minute wait has passed
        // before the link is tapped.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        click(activity, R.id.log_step_two_resend_code_tv)
        TestBackend.waitUntil { TestBackend.backend.mailsTo(email).size == mails + 1 }
    }

    /** Four digits that aren't the code last mailed to [email]. */
    private fun wrongCode(email: String): String =
        if (TestBackend.backend.lastMail(email)!!.takeLast(4) == "0000") "1111" else "0000"

    /** On the recovery screen, [email] typed and continued: the screen that takes the mailed code. */
    private fun recoveryCodeSentTo(activity: Activity, email: String) {
        // Uses the same shared continue button id as the later recovery steps, and waits until the
        // code-entry screen is shown.
        type(activity, R.id.settings_change_email_email_et, email)
        click(activity, R.id.settings_change_email_continue_btn)
        TestBackend.waitUntil { destination(activity) == "passwordRecoveryEmailConfirmFragment" }
    }
}
