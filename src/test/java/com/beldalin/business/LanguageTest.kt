/*
 * Robolectric tests that drive the language picker from the login screen and from settings,
 * checking which screen follows a choice and what the default Locale becomes. Each test starts
 * with stored users cleared and the default locale set to English, and the locale seen before the
 * test is put back afterwards. loadingFromLogin chains the login, language and loading activities
 * by building each one from the intent its predecessor started. Waits advance the main looper's
 * simulated clock so the work queued after a choice runs.
 */
package com.beldalin.business

import android.app.Activity
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.beldalin.business.database.UserDatabase

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

import java.util.concurrent.TimeUnit
import java.util.Locale

/** Choosing the app language, from the login screen and from settings. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    /**
     * Cleared in setUp, so each test starts without stored users.
     */
    private val database = UserDatabase.getDatabase(RuntimeEnvironment.getApplication())

    /**
     * Read when the test instance is created, before setUp changes it; JUnit 4 creates a new
     * instance for every test method.
     */
    private val original = Locale.getDefault()

    /**
     * The default Locale is JVM-wide, so a language left behind here would leak into other tests.
     */
    @After
    fun restoreLocale() = Locale.setDefault(original)

    @Before
    fun setUp() {
        TestBackend.clearStoredUsers(database)
        // An English baseline lets the tests tell a Russian switch apart from an unavailable
        // language that leaves "en".
        Locale.setDefault(Locale.ENGLISH)
    }

    @Test
    fun russianFromTheLoginScreenRestartsLoginInRussian() {
        val loading = loadingFromLogin(R.id.language_russian_linear)
        // Runs main-looper tasks due within three seconds of simulated time, which lets the
        // loading screen finish its wait.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(LoginActivity::class.java.name, shadowOf(loading).nextStartedActivity.component!!.className)
        assertEquals("ru", Locale.getDefault().language)
    }

    @Test
    fun kazakhAndEnglishAreNotAvailableYet() {
        // Left with Back before the wait ends: no dialog comes up over the closed screen.
        loadingFromLogin(R.id.language_kazakh_linear).onBackPressed()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(null, ShadowDialog.getLatestDialog())
        // Each row gets a fresh login, language and loading chain.
        for (row in listOf(R.id.language_kazakh_linear, R.id.language_english_linear)) {
            val loading = loadingFromLogin(row)
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("Этот язык временно недоступен. Вы работает над этим.", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            // Runs the work posted by the button click before the checks below.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // OK closes the loading screen without opening another screen or changing the
            // language.
            assertTrue(loading.isFinishing)
            assertEquals(null, shadowOf(loading).nextStartedActivity)
            assertEquals("en", Locale.getDefault().language)
        }
    }

    @Test
    fun russianFromSettingsChangesTheLocaleAndReturnsToSettings() {
        // The password returned for the new seller is used both to log in and for the stored
        // record.
        val password = TestBackend.changedPasswordSeller("goods", "+77070000001", "lang1@example.com")
        TestBackend.storeUser(database, TestBackend.login("+77070000001", password), password)
        val activity = mainFromLogo()
        MainActivity.navigationView.setSelection(R.id.menu_settings_button_item.toLong(), true)
        // Polls until the settings home screen is the current destination.
        TestBackend.waitUntil { destination(activity) == "settingsHomeFragment" }

        click(activity, R.id.settings_home_change_language_linear)
        // Kazakh is not available yet: OK on the notice leads back to settings once.
        click(activity, R.id.language_kazakh_linear)
        // The settings flow is idled for four seconds, not three.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("settingsHomeFragment", destination(activity))
        click(activity, R.id.settings_home_change_language_linear)
        assertEquals("settingsLanguagesFragment", destination(activity))
        // Left with Back during the wait: nothing changes and the choice can be made again.
        click(activity, R.id.language_russian_linear)
        activity.onBackPressed()
        // Idling after Back must not let the pending language switch run.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals("settingsLanguagesFragment", destination(activity))
        assertEquals("en", Locale.getDefault().language)
        click(activity, R.id.language_russian_linear)
        // A second Russian choice opens the loading screen again, and after the wait the locale is
        // Russian and settings home is shown.
        assertEquals("settingsLanguageLoadingFragment", destination(activity))
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals("ru", Locale.getDefault().language)
        assertEquals("settingsHomeFragment", destination(activity))
    }

    /**
     * Returns the loading activity right after setup, before its wait has run, so callers decide
     * when to advance time or press Back.
     */
    private fun loadingFromLogin(row: Int): Activity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        click(login, R.id.login_language_iv)
        val languageIntent = shadowOf(login).nextStartedActivity
        // The language icon on the login screen must open LanguageActivity.
        assertEquals(LanguageActivity::class.java.name, languageIntent.component!!.className)
        val language = Robolectric.buildActivity(LanguageActivity::class.java, languageIntent).setup().get()
        click(language, row)
        return Robolectric.buildActivity(LanguageLoadingActivity::class.java, shadowOf(language).nextStartedActivity).setup().get()
    }
}
