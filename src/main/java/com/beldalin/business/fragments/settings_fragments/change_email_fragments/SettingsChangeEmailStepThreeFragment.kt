/*
 * Asks for a new email address, checks its format on the device, and hands valid input to
 * SettingsChangeEmailStepThreePresenter. The presenter answers through the view callbacks. On
 * success, the fragment passes the address under "email" to step four, and errors appear as
 * toasts. A new presenter is created with each view and disposed when the view is destroyed.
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
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R
import com.beldalin.business.presenters.settings.SettingsChangeEmailStepThreePresenter
import com.beldalin.business.views.settings.SettingsChangeEmailStepThreeView

class SettingsChangeEmailStepThreeFragment : Fragment(), SettingsChangeEmailStepThreeView {
    private lateinit var  backBtn : ImageView
    private lateinit var  emailEt : EditText
    private lateinit var  saveBtn : Button
    private lateinit var presenter: SettingsChangeEmailStepThreePresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_settings_change_email_new_email, container, false)
        // The presenter is rebuilt in every onCreateView, which pairs with the dispose call in
        // onDestroyView.
        presenter = SettingsChangeEmailStepThreePresenter(this)
        backBtn = v.findViewById(R.id.settings_change_email_back_btn)
        emailEt = v.findViewById(R.id.settings_change_email_email_et)
        saveBtn = v.findViewById(R.id.settings_change_email_continue_btn)
        saveBtn.setOnClickListener {
            // Patterns.EMAIL_ADDRESS must match the whole trimmed-free text, so leading or
            // trailing spaces make the input fail.
            if (Patterns.EMAIL_ADDRESS.matcher(emailEt.text.toString()).matches()){
                presenter.changeEmail(emailEt.text.toString())
            } else {
                Toast.makeText(requireContext(), "Неверный формат email", Toast.LENGTH_SHORT).show()
            }
        }
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }



        return v
    }

    override fun startLoading() {

    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun showSuccessResult() {
        val bundle = Bundle()
        // The address is read from the field again when the callback runs, not taken from the
        // value sent to changeEmail. Step four reads it back under the same key.
        bundle.putString("email", emailEt.text.toString())
        findNavController().navigate(R.id.action_settingsChangeEmailStepThreeFragment_to_settingsChangeEmailStepFourFragment, bundle)
    }

    override fun showErrorResult() {
        Toast.makeText(requireContext(), "Неверный формат email", Toast.LENGTH_SHORT).show()
    }

    override fun endLoading() {

    }

    override fun onDestroyView() {
        // Disposing before super stops presenter work while the view is still attached.
        presenter.dispose()
        super.onDestroyView()
    }
}
