/*
 * Runs the first step of changing the account phone number: the user picks a country code, types a
 * number and enters their password. The country spinner sets the phone input mask. The continue
 * button checks both fields locally before handing them to the presenter. The presenter answers
 * through the view callbacks: success moves to step two with the number, and failure shows a
 * toast. The "number" argument, when given, overrides the prefix set from the "country" argument.
 */
package com.beldalin.business.fragments.settings_fragments.change_phone_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import br.com.sapereaude.maskedEditText.MaskedEditText

import com.beldalin.business.R
import com.beldalin.business.adapters.CountryCodeSpinnerAdapter
import com.beldalin.business.presenters.settings.SettingsChangePhoneStepOnePresenter
import com.beldalin.business.views.settings.SettingsChangePhoneStepOneView

import java.util.regex.Pattern

class SettingsChangePhoneStepOneFragment : Fragment(), SettingsChangePhoneStepOneView {
    /**
     * Passes only when the text has at least one digit, one lowercase letter, one uppercase letter
     * and one character from the special set, and is 7 to 20 characters long.
     */
    private val PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#&()\u2013[{}]:;',?/*~$^+=<>]).{7,20}$"
    private lateinit var presenter: SettingsChangePhoneStepOnePresenter

    private lateinit var backBtn : ImageView
    private lateinit var saveBtn: Button
    private lateinit var phoneEt: MaskedEditText
    private lateinit var passwordEt:EditText
    private lateinit var countrySpinner: Spinner
    private lateinit var otherWayTv: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_settings_change_phone, container, false)

        // Created before the listeners below so the continue button can call it; it holds this
        // fragment as its view.
        presenter = SettingsChangePhoneStepOnePresenter(this)

        backBtn = view.findViewById(R.id.settings_change_phone_back_btn)
        phoneEt = view.findViewById(R.id.settings_change_phone_phone_et)
        passwordEt = view.findViewById(R.id.settings_change_password_et)
        countrySpinner = view.findViewById(R.id.settings_change_phone_country_spinner)
        otherWayTv = view.findViewById(R.id.settings_change_password_step_one_other_way_tv)
        saveBtn = view.findViewById(R.id.settings_change_phone_continue_btn)

        // Gives a dial prefix for the three known country values; any other value or a missing
        // argument leaves the field empty.
        when(arguments?.getString("country")){
            "kazakhstan" -> {phoneEt.setText("+7")}
            "russia" -> {phoneEt.setText("+7")}
            "uae" -> {phoneEt.setText("+971")}
        }
        if(arguments?.getString("number")!=null){
            phoneEt.setText(arguments?.getString("number"))
        }

        // The position of each code and flag in these arrays must match the position cases in the
        // mask switch below.
        val adapter: CountryCodeSpinnerAdapter = CountryCodeSpinnerAdapter(
            requireContext(),
            arrayOf<String>(
                "+7",
                "+7",
                "+971"
            ),
            intArrayOf(R.drawable.ic_flag_kazakhstan, R.drawable.ic_flag_russia, R.drawable.ic_flag_uae)
        )
        countrySpinner.adapter = adapter

        if(arguments?.getString("number")!=null){
            phoneEt.setText(arguments?.getString("number"))
        }
        countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Kazakhstan and Russia at positions 0 and 1 get a ten-digit mask, and the UAE at
                // position 2 gets a nine-digit one. Any other position keeps the current mask.
                when(position) {
                    0 -> {
                        phoneEt.mask = "### ### ## ##"
                    }
                    1 -> {
                        phoneEt.mask = "### ### ## ##"
                    }
                    2 -> {
                        phoneEt.mask = "## ### ## ##"
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        saveBtn.setOnClickListener {
            // Check phone and password

            if (phoneEt.text!!.length >= 11){

                val pattern = Pattern.compile(PASSWORD_PATTERN)
                val matcher = pattern.matcher(passwordEt.text)

                // Because the pattern is anchored with ^ and $, find() here needs the whole
                // password to match.
                if (matcher.find()){
                    // The result comes back later through showSuccessResult, showErrorResult or
                    // showError.
                    presenter.postPhonePassword(phoneEt.text.toString(), passwordEt.text.toString())
                }
            }
        }

        otherWayTv.setOnClickListener {
            findNavController().navigate(R.id.action_settingsChangePhoneStepOneFragment_to_settingsChangePhoneEmailFragment)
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

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun showSuccessResult() {
        val bundle = Bundle()
        // Step two reads this under the key "phone_number" to build its confirmation message.
        bundle.putString("phone_number", phoneEt.text.toString())
        findNavController().navigate(R.id.action_settingsChangePhoneStepOneFragment_to_settingsChangePhoneStepTwoFragment, bundle)
    }

    override fun showErrorResult() {
        Toast.makeText(requireContext(), "Неверный номер телефона ил пароль", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        // Disposed before the view goes away, so the presenter does not call back into a fragment
        // without a view.
        presenter.dispose()
        super.onDestroyView()
    }
}
