/*
 * Gathers the first page of partner registration: full name, email and a masked phone number, plus
 * a country whose code, flag and name sit in mutable companion-object fields. onCreateView reads
 * those fields each time the view is built, and tapping the flag or code opens a phone-country
 * destination. On continue, the inputs are checked in turn. Only when all three pass are they
 * packed into a Bundle and handed to the registration form destination.
 */
package com.beldalin.business.fragments.login_registration_fragments.registration_fragments.registration_as_partners

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.sapereaude.maskedEditText.MaskedEditText
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.fragments.login_registration_fragments.LoginFragment

class RegistrationOneFragment : Fragment() {

    //region declare views
    private lateinit var backBtn: ImageView
    private lateinit var fioEt: EditText
    private lateinit var emailEt: EditText
    private lateinit var phoneNumberEt: MaskedEditText
    private lateinit var continueBtn: MaterialButton
    private lateinit var countryFlagIv: ImageView
    private lateinit var countryCodeTv: TextView

    //endregion
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_registration_one, container, false)

        //region init views
        backBtn = view.findViewById(R.id.registration_one_back_btn)
        fioEt = view.findViewById(R.id.registration_one_fio_et)
        emailEt = view.findViewById(R.id.registration_one_email_et)
        phoneNumberEt = view.findViewById(R.id.registration_one_phone_number_et)
        countryFlagIv = view.findViewById(R.id.country_flag_spinner_item)
        countryCodeTv = view.findViewById(R.id.country_code_spinner_item)
        continueBtn = view.findViewById(R.id.registration_one_continue_btn)
        //endregion
        countryFlagIv.setOnClickListener {
            findNavController().navigate(R.id.loginChoosePhoneFragment)
        }
        countryCodeTv.setOnClickListener {
            findNavController().navigate(R.id.loginChoosePhoneFragment)
        }
        // The country values are copied from the shared fields only here. A change made to those
        // fields while this view exists does not appear until onCreateView runs again.
        countryCodeTv.text = countryCode
        countryFlagIv.setImageResource(countryFlag)

        //region set onClickListeners
        continueBtn.setOnClickListener {

            // The checks run as email, then name, then phone. A failure at any step simply does
            // nothing, and no error is shown.
            if (checkEmail(emailEt.text.toString())) {
                if (checkFio(fioEt.text.toString())) {
                    if (checkPhoneNumber(phoneNumberEt.text.toString())) {
                        val bundle = Bundle()
                        bundle.putString("fio", fioEt.text.toString().trim())
                        bundle.putString("email", emailEt.text.toString().trim())
                        // Spaces are stripped before the country code is prefixed. For example,
                        // "701 234 5678" under "+7" becomes "+77012345678".
                        val phone = phoneNumberEt.text.toString().trim().replace(" ", "")
                        bundle.putString("phone", countryCode + phone)
                        // The country key comes from a string resource, so the receiving side must
                        // look it up with the same resource rather than a literal.
                        bundle.putString(getString(R.string.country), country)
                        findNavController().navigate(
                            R.id.registrationFormFragment,
                            bundle
                        )
                    }
                }
            }
        }
        //endregion
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }

    companion object {
        /**
         * These defaults hold until something assigns new values. As companion state, they are
         * shared by every instance and outlive the fragment.
         */
        var countryCode: String = "+7"
        var countryFlag: Int = R.drawable.ic_flag_kazakhstan
        var country: String = "Казахстан"
    }

    private fun checkEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
    }

    private fun checkFio(fio: String): Boolean {
        if (fio.trim().isNotEmpty()) {
            return true
        }
        return false
    }

    private fun checkPhoneNumber(phone: String): Boolean {
        // The platform phone pattern is applied to the text before its spaces are removed.
        return Patterns.PHONE.matcher(phone.trim()).matches()
    }

}
