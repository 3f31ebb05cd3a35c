/*
 * Checks a new password on the save click and, when it passes, hands it to a
 * PasswordRecoveryNewPasswordPresenter created with this fragment as its view. The saving happens
 * in showChanged, which updates the stored password through the injected UserDbPresenter and then
 * navigates to the completion screen. The UserDbView callbacks and the loading callbacks have
 * empty bodies.
 */
package com.beldalin.business.fragments.settings_fragments.change_password_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R
import com.beldalin.business.models.UserModel
import com.beldalin.business.mvp.presenters.UserDbPresenter
import com.beldalin.business.mvp.views.UserDbView
import com.beldalin.business.presenters.PasswordRecoveryNewPasswordPresenter
import com.beldalin.business.views.PasswordRecoveryNewPasswordView
import java.util.regex.Pattern
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter

/**
 * Last password step: the new password must match PASSWORD_PATTERN and equal its repeat; it is then
 * sent as the e-mail recovery sends it, stored in the stored user, and the completion screen opens.
 */
class SettingsChangePasswordStepThreeFragment : MvpAppCompatFragment(), UserDbView, PasswordRecoveryNewPasswordView {

    private lateinit var backBtn: ImageView
    private lateinit var passwordEt: EditText
    private lateinit var repeatPasswordEt: EditText
    private lateinit var saveBtn: Button
    /**
     * Kept non-private and lateinit so the generated binder can assign it; showChanged uses it.
     */
    @InjectPresenter
    lateinit var userDbPresenter: UserDbPresenter

    // 7 to 20 characters with a digit, a lower-case letter, an upper-case letter and a special character
    private val PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#&()–[{}]:;',?/*~\$^+=<>]).{7,20}$"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_settings_change_password, container, false)

        backBtn = view.findViewById(R.id.settings_change_password_back_btn)
        passwordEt = view.findViewById(R.id.settings_change_password_password_et)
        repeatPasswordEt = view.findViewById(R.id.settings_change_password_repeat_et)
        saveBtn = view.findViewById(R.id.settings_change_password_send_btn)

        saveBtn.setOnClickListener {
            // The pattern is compiled again on each click, and the anchors ^ and $ make find()
            // test the whole input.
            val pattern = Pattern.compile(PASSWORD_PATTERN)
            if (pattern.matcher(passwordEt.text).find()){
                // The repeat is compared only after the pattern passes, so a weak password shows
                // the pattern error even when both fields differ.
                if (passwordEt.text.toString() == repeatPasswordEt.text.toString()){
                    // A new presenter is built on each valid click, so repeated clicks each send
                    // again.
                    PasswordRecoveryNewPasswordPresenter(this).sendPassword(passwordEt.text.toString())
                } else {
                    Toast.makeText(requireContext(),"Пароли не совпадает",Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(requireContext(),"Пароль введен не верно",Toast.LENGTH_SHORT).show()
            }
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    override fun showError(error: String) {
    }

    override fun loadUserFromDb(user: UserModel) {
    }

    override fun updated() {
    }

    override fun clearUsers() {
    }

    override fun showChanged() {
        // The password is read from the field again when this callback runs rather than being
        // carried over from the send, so an edit made in between changes the stored value.
        userDbPresenter.updatePassword(requireContext(), passwordEt.text.toString())
        // Navigation is requested right after updatePassword is called.
        findNavController().navigate(R.id.action_settingsChangePasswordStepThreeFragment_to_settingsCompleteFragment)
    }

    override fun startLoading() {
    }

    override fun endLoading() {
    }
}
