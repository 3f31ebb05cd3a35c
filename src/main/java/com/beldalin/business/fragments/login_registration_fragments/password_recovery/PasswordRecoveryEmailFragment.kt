/*
 * Handles the email route of password recovery. It checks the typed address on the device and
 * passes it to PasswordRecoveryEmailPresenter, which reports back through the
 * PasswordRecoveryEmailView callbacks this fragment implements. onCreateView inflates the layout,
 * creates the presenter with this fragment as its view and binds the widgets. This must happen
 * before any click or callback, because every field is lateinit. When the presenter reports
 * success through requestSent, the fragment moves to the confirmation screen with the address.
 * Failures arrive through showError as a toast.
 */
package com.beldalin.business.fragments.login_registration_fragments.password_recovery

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
import com.beldalin.business.presenters.PasswordRecoveryEmailPresenter
import com.beldalin.business.views.PasswordRecoveryEmailView

class PasswordRecoveryEmailFragment : Fragment(), PasswordRecoveryEmailView {
    private lateinit var backBtn: ImageView
    private lateinit var emailEt: EditText
    private lateinit var saveBtn: Button
    private lateinit var toolbarTitleTv: TextView

    private lateinit var presenter: PasswordRecoveryEmailPresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_password_recovery_email, container, false)

        // A new presenter is made each time the view is created, and it receives this fragment as
        // the target of its callbacks.
        presenter = PasswordRecoveryEmailPresenter(this)

        backBtn = view.findViewById(R.id.settings_change_email_back_btn)
        emailEt = view.findViewById(R.id.settings_change_email_email_et)
        toolbarTitleTv = view.findViewById(R.id.settings_change_email_toolbar_title_tv)
        saveBtn = view.findViewById(R.id.settings_change_email_continue_btn)

        saveBtn.setOnClickListener {
            // The format check runs on the untrimmed text and the whole string must match. An
            // address with surrounding spaces therefore gets the toast below and is not sent.
            if (Patterns.EMAIL_ADDRESS.matcher(emailEt.text.toString()).matches())
                presenter.changePassword(emailEt.text.toString().trim())
            else
                Toast.makeText(requireContext(), "Неверный email адрес.", Toast.LENGTH_SHORT)
                    .show()
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }

    override fun requestSent(email: String) {
        val bundle = Bundle()
        // The confirmation screen receives the address the presenter reports, under the key
        // "email".
        bundle.putString("email", email)
        findNavController().navigate(
            R.id.action_passwordRecoveryEmailFragment_to_passwordRecoveryEmailConfirmFragment,
            bundle
        )
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {

    }

    override fun endLoading() {

    }
}
