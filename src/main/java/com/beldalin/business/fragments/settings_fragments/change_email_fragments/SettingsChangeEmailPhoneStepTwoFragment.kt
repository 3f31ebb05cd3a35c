/*
 * Shows a screen with a back button, a text field and a continue button, and routes each button
 * through the navigation controller. Continue always moves to the step-three screen, and back pops
 * the stack. The fragment implements UserDbView, but every callback body is empty, so nothing the
 * injected presenter reports changes this screen.
 */
package com.beldalin.business.fragments.settings_fragments.change_email_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R
import com.beldalin.business.models.UserModel
import com.beldalin.business.mvp.presenters.UserDbPresenter
import com.beldalin.business.mvp.views.UserDbView
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter

class SettingsChangeEmailPhoneStepTwoFragment : MvpAppCompatFragment(), UserDbView {
    /**
     * Moxy's generated binder assigns this field directly, so it must stay non-private and
     * lateinit.
     */
    @InjectPresenter
    lateinit var  userDbPresenter : UserDbPresenter
    private lateinit var  backBtn : ImageView
    private lateinit var  fullNameEt : EditText
    private lateinit var  saveBtn : Button



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_settings_change_email_phone_step_two, container, false)
        backBtn = v.findViewById(R.id.settings_change_email_back_btn)
        fullNameEt = v.findViewById(R.id.settings_change_password_full_name_et)
        saveBtn = v.findViewById(R.id.settings_change_email_continue_btn)
        saveBtn.setOnClickListener {
            // The text field is not read, and nothing is passed to the next screen.
            findNavController().navigate(R.id.action_settingsChangeEmailPhoneStepTwoFragment_to_settingsChangeEmailStepThreeFragment)
        }
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return v
    }

    /**
     * All four UserDbView callbacks are no-ops, so presenter results are ignored.
     */
    override fun loadUserFromDb(user: UserModel) {
    }

    override fun updated() {

    }

    override fun showError(error: String) {

    }

    override fun clearUsers() {

    }
}
