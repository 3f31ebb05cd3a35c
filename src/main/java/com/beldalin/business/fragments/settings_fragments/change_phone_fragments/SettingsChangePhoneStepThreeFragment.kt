/*
 * Takes a new phone number, checks only its length, and hands it to
 * SettingsChangePhoneStepThreePresenter, which reports back through the view methods this fragment
 * implements. On success the number is written to the stored user through UserDbPresenter and
 * passed to the code step under "phone_number"; a refusal or an error only shows a toast and stays
 * here. Each callback reads the number from the field again instead of keeping it, so it gets
 * whatever the field holds when the answer arrives. The presenter lives from onCreateView to
 * onDestroyView.
 */
package com.beldalin.business.fragments.settings_fragments.change_phone_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R
import com.beldalin.business.mvp.presenters.UserDbPresenter
import com.beldalin.business.presenters.settings.SettingsChangePhoneStepThreePresenter
import com.beldalin.business.views.settings.SettingsChangePhoneStepThreeView

/**
 * Third step of the phone change: the new phone number goes to the server, then its code step
 * follows.
 */
class SettingsChangePhoneStepThreeFragment : Fragment(), SettingsChangePhoneStepThreeView {
    private lateinit var backBtn: ImageView
    private lateinit var phoneEt: EditText
    private lateinit var continueBtn: Button
    /**
     * Built in onCreateView with this fragment as its view, so a new one exists for each created
     * view.
     */
    private lateinit var presenter: SettingsChangePhoneStepThreePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_settings_change_phone_new_phone, container, false)
        presenter = SettingsChangePhoneStepThreePresenter(this)

        backBtn = view.findViewById(R.id.settings_change_phone_new_phone_back_btn)
        phoneEt = view.findViewById(R.id.settings_change_phone_new_phone_et)
        continueBtn = view.findViewById(R.id.settings_change_phone_new_phone_continue_btn)

        continueBtn.setOnClickListener {
            // Spaces are removed before counting: "+7 700 123 45 67" becomes "+77001234567", which
            // is 12 characters and passes the check below.
            val phone = phoneEt.text.toString().replace(" ", "")
            // Eleven characters or more is the only rule; a shorter entry shows a toast and
            // nothing is sent.
            if (phone.length >= 11) {
                presenter.changePhone(phone)
            } else {
                Toast.makeText(requireContext(), getString(R.string.phone_number_is_very_short), Toast.LENGTH_SHORT).show()
            }
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    override fun startLoading() {
    }

    override fun endLoading() {
    }

    override fun showSuccessResult() {
        // The stored user logs in with this phone on the next start.
        UserDbPresenter().updateUserPhoneNumber(requireContext(), phoneEt.text.toString().replace(" ", ""))
        val bundle = Bundle()
        // Stripped the same way as in the click handler, so the next step receives the same string
        // the presenter was given.
        bundle.putString("phone_number", phoneEt.text.toString().replace(" ", ""))
        findNavController().navigate(R.id.action_settingsChangePhoneStepThreeFragment_to_settingsChangePhoneStepFourFragment, bundle)
    }

    override fun showErrorResult() {
        Toast.makeText(requireContext(), "Этот номер телефона уже занят", Toast.LENGTH_SHORT).show()
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        // Ends the presenter's work together with the view it reports to.
        presenter.dispose()
        super.onDestroyView()
    }
}
