/*
 * Drives the account settings screen. onCreateView inflates the layout, looks up every view and
 * wires click listeners that either navigate to another destination or call a presenter. It starts
 * the settings and user loads last. Results come back through the view callbacks, which fill in
 * the switches, the country and location rows, or leave the screen. SettingsHomePresenter is built
 * by hand with the fragment and a context, while UserDbPresenter and SettingsPresenter are
 * injected by Moxy through the binder class. Both showSettings and showUserFromDb set the
 * fingerprint switch, so whichever callback arrives later decides its state.
 */
package com.beldalin.business.fragments.settings_fragments

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.beldalin.business.LoginActivity
import com.beldalin.business.MainActivity
import com.beldalin.business.R
import com.beldalin.business.helpers.CountriesHelper
import com.beldalin.business.models.SettingsModel
import com.beldalin.business.models.User
import com.beldalin.business.models.UserModel
import com.beldalin.business.mvp.presenters.UserDbPresenter
import com.beldalin.business.mvp.views.UserDbView
import com.beldalin.business.presenters.settings.SettingsHomePresenter
import com.beldalin.business.presenters.settings.SettingsPresenter
import com.beldalin.business.views.settings.SettingsHomeView
import com.beldalin.business.views.settings.SettingsView

import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter

class SettingsHomeFragment: MvpAppCompatFragment(), SettingsView, UserDbView, SettingsHomeView {

    /**
     * Built in onCreateView rather than injected, so a new instance is made each time the view is
     * created; it must exist before loadUser is called at the end of onCreateView.
     */
    private lateinit var presenter: SettingsHomePresenter

    /**
     * Assigned by SettingsHomeFragment$$PresentersBinder, which writes this property directly, so
     * it has to stay public and lateinit.
     */
    @InjectPresenter
    lateinit var userDbPresenter: UserDbPresenter

    @InjectPresenter
    lateinit var settingsPresenter: SettingsPresenter

    private lateinit var toolbarBurger: RelativeLayout
    private lateinit var toolbarBack: RelativeLayout
    private lateinit var burgerBtn: ImageView
    private lateinit var backBtn: ImageView
    private lateinit var scrollView: ScrollView
    private lateinit var changeEmailLinear: LinearLayout
    private lateinit var changeLanguageLinear: LinearLayout
    private lateinit var changePasswordLinear: LinearLayout
    private lateinit var addPhoneNumberLinear: LinearLayout
    private lateinit var countryLinear: LinearLayout
    private lateinit var locationLinear: LinearLayout
    private lateinit var changeShortcutLinear: LinearLayout
    private lateinit var disableShortcutLinear: LinearLayout
    private lateinit var pushSwitch: SwitchMaterial
    private lateinit var fingerprintSwitch: SwitchMaterial
    private lateinit var removeAccountLinear: LinearLayout
    private lateinit var blockAccountLinear: LinearLayout
    private lateinit var logoutLinear: LinearLayout
    private lateinit var countryFlagIv: ImageView
    private lateinit var countryTv: TextView
    /**
     * Empty until showUser runs; the region screen receives whatever value it holds when the
     * location row is tapped.
     */
    private var userCountry = ""
    private lateinit var locationTv: TextView

    /**
     * Only assigned in showSettings; reading it before that callback would throw because it is
     * lateinit.
     */
    private lateinit var settings: SettingsModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        val view = inflater.inflate(R.layout.fragment_settings_home, container, false)

        presenter = SettingsHomePresenter(this, requireContext())

        toolbarBurger = view.findViewById(R.id.settings_home_toolbar_burger)
        toolbarBack = view.findViewById(R.id.settings_home_toolbar_back_btn)

        burgerBtn = view.findViewById(R.id.settings_home_burger_btn)
        backBtn = view.findViewById(R.id.settings_home_back_btn)

        scrollView = view.findViewById(R.id.settings_home_scroll_view)

        changeEmailLinear = view.findViewById(R.id.settings_home_change_email_linear)
        changeLanguageLinear = view.findViewById(R.id.settings_home_change_language_linear)
        addPhoneNumberLinear  = view.findViewById(R.id.settings_home_add_phone_number_linear)
        changePasswordLinear = view.findViewById(R.id.settings_home_change_password_linear)
        countryLinear = view.findViewById(R.id.home_profile_country_linear)
        countryFlagIv = view.findViewById(R.id.home_profile_country_flag_iv)
        countryTv = view.findViewById(R.id.home_profile_country_tv)
        locationLinear = view.findViewById(R.id.home_profile_location_linear)
        locationTv = view.findViewById(R.id.home_profile_location_tv)
        disableShortcutLinear = view.findViewById(R.id.settings_disable_shortcut_code_linear)
        changeShortcutLinear = view.findViewById(R.id.settings_change_shortcut_code_linear)
        pushSwitch = view.findViewById(R.id.settings_home_push_switch)
        fingerprintSwitch = view.findViewById(R.id.settings_home_fingerprint_switch)
        removeAccountLinear = view.findViewById(R.id.settings_home_remove_account_linear)
        blockAccountLinear = view.findViewById(R.id.settings_home_block_account_linear)
        logoutLinear = view.findViewById(R.id.settings_home_logout_linear)

        // A missing argument or false shows the burger toolbar, and only an explicit true shows
        // the back arrow, so exactly one toolbar is visible.
        if (arguments?.getBoolean("from_home", false) == true){
            toolbarBack.visibility = View.VISIBLE
            toolbarBurger.visibility = View.GONE
        }
        else{
            toolbarBack.visibility = View.GONE
            toolbarBurger.visibility = View.VISIBLE
        }

        changeLanguageLinear.setOnClickListener {
            findNavController().navigate(R.id.action_settingsHomeFragment_to_settingsLanguagesFragment)
        }

        changeEmailLinear.setOnClickListener {
            findNavController().navigate(R.id.action_settingsHomeFragment_to_settingsChangeEmailStepOneFragment)
        }

        changePasswordLinear.setOnClickListener {
            findNavController().navigate(R.id.action_settingsHomeFragment_to_settingsChangePasswordStepOneFragment)
        }

        countryLinear.setOnClickListener {
            // The flag lets the address screen know it was opened from the profile rather than its
            // usual flow.
            val bundle = Bundle().apply {
                putBoolean("from_profile", true)
            }
            findNavController().navigate(R.id.addressLocationFragment, bundle)
        }

        locationLinear.setOnClickListener {
            val bundle = Bundle().apply {
                putBoolean("from_profile", true)
                // The region screen lists the regions of the country under this key.
                putString(getString(R.string.country), userCountry)
            }
            findNavController().navigate(R.id.addressLocationRegionFragment, bundle)
        }

        addPhoneNumberLinear.setOnClickListener {
            findNavController().navigate(R.id.action_settingsHomeFragment_to_settingsChangePhoneStepOneFragment)
        }

        // Fast access is only switched off after the user confirms; the negative button just
        // closes the dialog.
        disableShortcutLinear.setOnClickListener {
            val alert = AlertDialog.Builder(requireContext())
                .setTitle("Вы хотите отключить быстрый вход?")
                .setPositiveButton("Да") { dialog, _ ->
                    presenter.updateFastAccessEnabled(false)
                    // The switch is unchecked right away so the screen matches without waiting for
                    // a presenter callback.
                    fingerprintSwitch.isChecked = false
                    Toast.makeText(requireContext(), "Shortcut code disabled!", Toast.LENGTH_SHORT)
                        .show()
                    dialog.dismiss()
                }
                .setNegativeButton("Нет") { dialog, _ ->
                    dialog.dismiss()
                }
            alert.show()
        }

        changeShortcutLinear.setOnClickListener {
            findNavController().navigate(R.id.settingsFastAccessFragment)
        }

        removeAccountLinear.setOnClickListener {
            showRemoveAlert()
        }

        // Settings are cleared first and saved again from the switch states in cleared()
        pushSwitch.setOnClickListener {
            settingsPresenter.clearSettings(requireContext())
        }

        // The click listener runs after the switch has toggled, so isChecked already holds the new
        // state that is sent to the presenter.
        fingerprintSwitch.setOnClickListener {
            presenter.updateFastAccessEnabled(fingerprintSwitch.isChecked)
        }

        blockAccountLinear.setOnClickListener {
            showLockAlert()
        }

        // Any offset above the top lifts both toolbars; for example, scrollY 40 gives elevation 8
        // and scrollY 0 returns them to flat.
        scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 0){
                toolbarBurger.elevation = 8f
                toolbarBack.elevation = 8f
            }
            else{
                toolbarBurger.elevation = 0f
                toolbarBack.elevation = 0f
            }
        }

        burgerBtn.setOnClickListener {
            MainActivity.openDrawer()
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Logging out only clears the stored users here; leaving the screen happens in the
        // clearUsers callback.
        logoutLinear.setOnClickListener {
            userDbPresenter.clearUsers(requireContext())
        }

        // Both loads come after every view lookup, because their callbacks write into lateinit
        // views.
        settingsPresenter.loadSettings(requireContext())
        presenter.loadUser()

        return view
    }

    /**
     * Shows a custom lock dialog pinned to the top of the window. Its lock button marks the
     * account locked in storage and shows a confirmation. It then closes itself, sends the main
     * navigation host back to the home destination and sets the in-memory current user as locked.
     */
    private fun showLockAlert() {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.alert_lock_account, null)
        val closeIv: ImageView = view.findViewById(R.id.alert_lock_account_close_iv)
        val lockBtn: MaterialButton = view.findViewById(R.id.alert_lock_account_lock_btn)
        val cancelTv: TextView = view.findViewById(R.id.alert_lock_account_cancel_tv)
        val alert = AlertDialog.Builder(requireContext())
            .setView(view)
            .show()
        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        alert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alert.window?.setGravity(Gravity.TOP)
        lockBtn.setOnClickListener {
            userDbPresenter.updateLocked(requireContext(), true)
            AlertDialog.Builder(requireContext())
                .setTitle("Ваш аккаунт заблокирован")
                .setPositiveButton("OK") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
            alert.dismiss()
            // The activity's main nav host is used rather than this fragment's controller, so
            // navigation targets the app's top-level graph.
            requireActivity().findNavController(R.id.main_nav_host).navigate(R.id.homeFragment)
            // The safe call leaves nothing to update when no current user is held.
            MainActivity.currentUser?.locked = true
        }
        closeIv.setOnClickListener {
            alert.dismiss()
        }
        cancelTv.setOnClickListener {
            alert.dismiss()
        }
    }

    /**
     * The remove button opens the restore dialog and then closes this one, so the two dialogs run
     * in sequence.
     */
    private fun showRemoveAlert() {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.alert_remove_account, null)
        val removeTv: TextView = view.findViewById(R.id.alert_remove_account_remove_tv)
        val cancelTv: TextView = view.findViewById(R.id.alert_remove_account_cancel_tv)
        val alert = AlertDialog.Builder(requireContext())
            .setView(view)
            .show()
        alert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        removeTv.setOnClickListener {
            showRestoreAlert()
            alert.dismiss()
        }
        cancelTv.setOnClickListener {
            alert.dismiss()
        }
    }

    /**
     * The logout button here clears stored users the same way the logout row does, which ends in
     * the clearUsers callback.
     */
    private fun showRestoreAlert() {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.alert_restore_account, null)
        val restoreTv: TextView = view.findViewById(R.id.alert_restore_account_restore_tv)
        val logoutTv: TextView = view.findViewById(R.id.alert_restore_account_logout_tv)
        val alert = AlertDialog.Builder(requireContext())
            .setView(view)
            .show()
        alert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        restoreTv.setOnClickListener {
        }
        logoutTv.setOnClickListener {
            userDbPresenter.clearUsers(requireContext())
            alert.dismiss()
        }
    }

    /**
     * Keeps the loaded model and mirrors its push and fingerprint flags onto the two switches.
     */
    override fun showSettings(settings: SettingsModel) {
        this.settings = settings
        pushSwitch.isChecked = settings.pushEnabled
        fingerprintSwitch.isChecked = settings.fingerprintEnabled
    }

    /**
     * Overrides the fingerprint switch with the user record's fastAccessEnabled value.
     */
    override fun showUserFromDb(user: UserModel) {
        fingerprintSwitch.isChecked = user.fastAccessEnabled
    }

    override fun showFingerprintUpdated(enabled: Boolean) {}

    /**
     * Called once clearSettings finishes; it saves a fresh SettingsModel built from the current
     * switch states, so a push toggle is kept through the clear.
     */
    override fun cleared() {
        settingsPresenter.insertSettings(SettingsModel(0, pushSwitch.isChecked, fingerprintSwitch.isChecked, true, 1), requireContext())
    }

    override fun updated() {}

    override fun startLoading() {}

    override fun endLoading() {}

    /**
     * Errors are only logged; nothing is shown to the user.
     */
    override fun showError(error: String) {
        Log.e("SettingsHomeTAG", "showError: $error")
    }

    override fun loadUserFromDb(user: UserModel) {}

    /**
     * The host activity is finished after LoginActivity starts, so pressing back cannot return to
     * the settings of a cleared user.
     */
    override fun clearUsers() {
        startActivity(Intent(requireActivity(), LoginActivity::class.java))
        requireActivity().finish()
    }

    /**
     * Stores the country for the region screen and fills both rows. The flag is found by an exact
     * title match in the countries list; when nothing matches, the flag image is left unchanged.
     */
    override fun showUser(user: User) {
        userCountry = user.country
        countryTv.text = "Страна: ${user.country}"
        locationTv.text = "Местоположение: ${user.city}"
        val countryModel = CountriesHelper.getCountries(requireContext()).find { it.title == user.country }
        countryModel?.let {
            countryFlagIv.setImageResource(it.flagRes)
        }
    }

}
