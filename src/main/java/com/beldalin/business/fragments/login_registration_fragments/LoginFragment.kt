/*
 * Login screen where the user types a phone number under a chosen country prefix and hands the
 * joined number to a LoginPresenter. The presenter answers through the LoginView callbacks below.
 * A found number moves on to the next login step carrying the phone, and an unregistered one opens
 * the not-registered screen. The country flag and code come from shared companion fields, read
 * each time the view is built, and tapping either one opens the country chooser.
 */
package com.beldalin.business.fragments.login_registration_fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.sapereaude.maskedEditText.MaskedEditText
import com.beldalin.business.LanguageActivity
import com.beldalin.business.R
import com.beldalin.business.mvp.presenters.LoginPresenter
import com.beldalin.business.mvp.views.LoginView

class LoginFragment : Fragment(), LoginView {
    private lateinit var continueBtn: Button
    private lateinit var phoneNumberEt: MaskedEditText
    private lateinit var countryFlagIv: ImageView
    private lateinit var countryCodeTv: TextView
    private lateinit var registerTv: TextView
    private lateinit var presenter: LoginPresenter
    private lateinit var languageIv: ImageView

    companion object {
        /**
         * Kept in the companion so the values outlive any single fragment instance; the defaults
         * are the Kazakhstan flag with the +7 prefix.
         */
        var countryFlag: Int = R.drawable.ic_flag_kazakhstan
        var countryCode: String = "+7"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_login, container, false)

        // Built with this fragment as its view so results come back to the callbacks below; it
        // must exist before the continue button can be pressed.
        presenter = LoginPresenter(this)

        continueBtn = view.findViewById(R.id.login_continue_btn)
        phoneNumberEt = view.findViewById(R.id.login_number_et)
        countryFlagIv = view.findViewById(R.id.country_flag_spinner_item)
        countryCodeTv = view.findViewById(R.id.country_code_spinner_item)
        registerTv = view.findViewById(R.id.log_reg_register_tv)
        languageIv = view.findViewById(R.id.login_language_iv)

        // Prefills the field when the fragment was opened with a "number" argument.
        if (arguments?.getString("number") != null) {
            phoneNumberEt.setText(arguments?.getString("number"))
        }
        // The mask follows the prefix: +7 takes ten digits grouped 3-3-2-2, +971 takes nine
        // grouped 2-3-2-2, and any other code keeps the mask the layout already has.
        if (countryCode == "+7") {
            phoneNumberEt.mask = "### ### ## ##"
        } else if (countryCode == "+971") {
            phoneNumberEt.mask = "## ### ## ##"
        }
        continueBtn.setOnClickListener {
            Log.e("TAG", "onCreateView: ${phoneNumberEt.text}", )

            if (phoneNumberEt.text!!.length < 1) {
                Toast.makeText(requireContext(), getString(R.string.phone_number_is_very_short), Toast.LENGTH_SHORT).show()
            } else if(phoneNumberEt.text.toString() != "+7 777 777 77 77") {
                // Spaces from the mask are stripped and the prefix is prepended, so "701 234 56
                // 78" under +7 is posted as "+77012345678".
                val phone = phoneNumberEt.text.toString().trim().replace(" ", "")
                presenter.postPhoneNumber(countryCode + phone)
            }
        }

        countryFlagIv.setOnClickListener {
            findNavController().navigate(R.id.loginChoosePhoneFragment)
        }

        countryCodeTv.setOnClickListener {
            findNavController().navigate(R.id.loginChoosePhoneFragment)
        }

        countryCodeTv.text = countryCode
        countryFlagIv.setImageResource(countryFlag)

        registerTv.setOnClickListener {
            findNavController().navigate(R.id.registrationOneFragment)
        }

        languageIv.setOnClickListener {
            startActivity(Intent(requireActivity(), LanguageActivity::class.java))
        }

        return view
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * The next screen receives the number under the key "phone_number", not the "number" key this
     * screen reads.
     */
    override fun showSuccessResult(phone: String) {
        val bundle = Bundle()
        bundle.putString("phone_number", phone)
        findNavController().navigate(R.id.action_loginFragment_to_loginOneFragment, bundle)
    }

    /**
     * Shows a short notice and then moves to the not-registered screen.
     */
    override fun showErrorResult() {
        Toast.makeText(requireContext(), "Phone number not registered", Toast.LENGTH_SHORT).show()
        findNavController().navigate(R.id.notRegisteredFragment)
    }

    override fun startLoading() {
    }

    override fun endLoading() {
    }
}
