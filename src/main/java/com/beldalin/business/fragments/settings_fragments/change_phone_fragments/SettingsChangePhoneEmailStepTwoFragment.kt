/*
 * Shows a step of the phone-change flow with a full-name field and back and save buttons. Saving
 * navigates straight on to step three of the flow. The fragment is a Moxy MvpAppCompatFragment
 * that implements UserDbView. Its UserDbPresenter is created and injected through the matching
 * PresentersBinder class.
 */
package com.beldalin.business.fragments.settings_fragments.change_phone_fragments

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

class SettingsChangePhoneEmailStepTwoFragment : MvpAppCompatFragment(), UserDbView {
    private lateinit var fullNameEt: EditText
    private lateinit var backBtn: ImageView
    private lateinit var saveBtn: Button

    /**
     * Filled by the binder's bind method rather than by this class, so it is not set at
     * construction time.
     */
    @InjectPresenter
    lateinit var userDbPresenter: UserDbPresenter

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view =
                inflater.inflate(R.layout.fragment_settings_change_phone_email_step_two, container, false)
        backBtn = view.findViewById(R.id.settings_change_email_back_btn)
        fullNameEt = view.findViewById(R.id.settings_change_password_full_name_et)
        saveBtn = view.findViewById(R.id.settings_change_email_continue_btn)

        // The click does not read fullNameEt or call the presenter; it only moves to the next
        // destination.
        saveBtn.setOnClickListener {
            findNavController().navigate(R.id.action_settingsChangePhoneEmailStepTwoFragment_to_settingsChangePhoneStepThreeFragment)
        }
        // Pops this step off the back stack.
        backBtn.setOnClickListener { findNavController().popBackStack() }

        return view
    }

    override fun clearUsers() {
    }

    override fun loadUserFromDb(user: UserModel) {
    }

    override fun updated() {
    }

    override fun showError(error: String) {
    }
}
