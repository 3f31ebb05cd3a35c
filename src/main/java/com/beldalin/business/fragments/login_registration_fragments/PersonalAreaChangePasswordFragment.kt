/*
 * Lets the user set a new password. A click on the send button checks the entered text for length,
 * then against a pattern of required character classes, then for equality with the second field,
 * and only then passes both strings to the presenter. The fragment hands itself to the presenter
 * as its view, so the rest of the flow runs through callbacks: showSuccess asks the presenter to
 * store the password, and passwordChangedInDb moves on to the code-entry screen. Any failure is
 * shown as a short toast.
 */
package com.beldalin.business.fragments.login_registration_fragments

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
import com.beldalin.business.mvp.presenters.PersonalAreaChangePasswordPresenter
import com.beldalin.business.mvp.views.PersonalAreaChangePasswordView
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PersonalAreaChangePasswordFragment : Fragment(), PersonalAreaChangePasswordView {

    private lateinit var presenter: PersonalAreaChangePasswordPresenter

    /**
     * The lookaheads require at least one digit, one lowercase letter, one uppercase letter and
     * one symbol from the bracketed set, and the anchored tail limits the length to 7–20
     * characters. For example, "abc1!xy" fails because it has no uppercase letter.
     */
    private val PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])" + "(?=.*[!@#&()–[{}]:;',?/*~\$^+=<>]).{7,20}\$"

    private lateinit var repeatEt: EditText
    private lateinit var passwordEt: EditText
    private lateinit var sendBtn: Button
    private lateinit var backBtn: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_personal_area_change_password, container, false)
        // The presenter gets this fragment as its view, so it must be built before the listeners
        // below can call it.
        presenter = PersonalAreaChangePasswordPresenter(this, requireContext())

        backBtn = view.findViewById(R.id.personal_area_change_password_back_btn)
        repeatEt = view.findViewById(R.id.change_password_repeat_et)
        passwordEt = view.findViewById(R.id.change_password_et)
        sendBtn = view.findViewById(R.id.log_one_send_btn)

        // A missing "phone_number" argument leaves phone null.
        val phone = arguments?.getString("phone_number")
        repeatEt.setText(phone)
        repeatEt.isClickable = false

        sendBtn.setOnClickListener {
            val pattern = Pattern.compile(PASSWORD_PATTERN)
            // Length is tested first so that short input gets its own message before the pattern
            // is tried; the field comparison runs only for text that matches the pattern.
            if (passwordEt.text.length < 7) Toast.makeText(
                requireContext(), "Пароль должен содержать минимум 7 символов", Toast.LENGTH_SHORT
            ).show()
            else if (pattern.matcher(passwordEt.text).find())
                if (passwordEt.text.toString() == repeatEt.text.toString())
                    presenter.changePassword(passwordEt.text.toString(), repeatEt.text.toString())
                else Toast.makeText(requireContext(), "Пароли не совпадает", Toast.LENGTH_SHORT)
                    .show()
            else Toast.makeText(
                requireContext(),
                "Пароль должен содержать как минимум одну цифру, одну строчную букву, одну заглавную букву и один из символов @!#\$%^&;*",
                Toast.LENGTH_SHORT
            ).show()
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    override fun showSuccess() {
        // Reads passwordEt again when the callback arrives, instead of keeping the value that was
        // checked at click time.
        presenter.updatePassword(passwordEt.text.toString())
    }

    override fun passwordChangedInDb() {
        // Launching on the Main dispatcher keeps the navigation call on the UI thread whichever
        // thread delivered the callback.
        CoroutineScope(Dispatchers.Main).launch {
            findNavController().navigate(R.id.action_personalAreaChangePasswordFragment_to_personalAreaChangePasswordCodeFragment)
        }
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {

    }

    override fun endLoading() {

    }
}
