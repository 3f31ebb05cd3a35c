/*
 * Validates the email and password locally before handing them to the presenter. The presenter
 * answers through the view callbacks. On success the code step opens with the trimmed email as its
 * "email" argument, and on failure a toast is shown. The other-way link skips the server check and
 * goes to the phone step. The presenter is created with the view and disposed when the view is
 * destroyed.
 */
package com.beldalin.business.fragments.settings_fragments.change_email_fragments

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R
import com.beldalin.business.presenters.settings.SettingsChangeEmailStepOnePresenter
import com.beldalin.business.views.settings.SettingsChangeEmailStepOneView

/**
 * First step of the email change: the current email and password are checked by the server, then
 * the code step follows. The other way confirms by phone instead.
 */
class SettingsChangeEmailStepOneFragment : Fragment(), SettingsChangeEmailStepOneView {
    private lateinit var backBtn: ImageView
    private lateinit var emailEt: EditText
    private lateinit var passwordEt: EditText
    private lateinit var otherWayTv: TextView
    private lateinit var continueBtn: Button
    private lateinit var presenter: SettingsChangeEmailStepOnePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_settings_change_email_step_one, container, false)
        presenter = SettingsChangeEmailStepOnePresenter(this)

        backBtn = view.findViewById(R.id.settings_change_email_step_one_back_btn)
        emailEt = view.findViewById(R.id.settings_change_email_step_one_email_et)
        passwordEt = view.findViewById(R.id.settings_change_email_step_one_password_et)
        otherWayTv = view.findViewById(R.id.settings_change_email_step_one_other_way_tv)
        continueBtn = view.findViewById(R.id.settings_change_email_step_one_continue_btn)

        continueBtn.setOnClickListener {
            if (Patterns.EMAIL_ADDRESS.matcher(emailEt.text.toString().trim()).matches() && passwordEt.text.isNotEmpty()) {
                // The password is sent as typed, with no trimming.
                presenter.postEmailPassword(emailEt.text.toString().trim(), passwordEt.text.toString())
            } else {
                Toast.makeText(requireContext(), "Неверный формат email", Toast.LENGTH_SHORT).show()
            }
        }

        otherWayTv.setOnClickListener {
            findNavController().navigate(R.id.action_settingsChangeEmailStepOneFragment_to_settingsChangeEmailPhoneStepTwoFragment)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * With empty loading hooks, no progress is shown and continueBtn stays enabled during the
     * request.
     */
    override fun startLoading() {
    }

    override fun endLoading() {
    }

    override fun showSuccessResult() {
        val bundle = Bundle()
        // The email is read from the field again at callback time, not taken from the value that
        // was posted.
        bundle.putString("email", emailEt.text.toString().trim())
        findNavController().navigate(R.id.action_settingsChangeEmailStepOneFragment_to_settingsChangeEmailStepTwoFragment, bundle)
    }

    /**
     * This is the presenter's result for a rejected email and password, separate from showError,
     * which shows a request error message.
     */
    override fun showErrorResult() {
        Toast.makeText(requireContext(), "Неверный email или пароль", Toast.LENGTH_SHORT).show()
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        // Disposed as the view goes away, matching the presenter's creation in onCreateView.
        presenter.dispose()
        super.onDestroyView()
    }
}
