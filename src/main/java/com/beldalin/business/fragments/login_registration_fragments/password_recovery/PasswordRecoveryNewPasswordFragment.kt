/*
 * Lets the user choose a new password at the end of password recovery and checks it on the device
 * before handing it to PasswordRecoveryNewPasswordPresenter. onCreateView inflates the layout,
 * creates the presenter with this fragment as its view and binds the widgets. The send button runs
 * the checks in a fixed order and stops at the first one that fails, showing a toast. The
 * presenter reports success through showChanged, which leaves the flow, and reports errors through
 * showError.
 */
package com.beldalin.business.fragments.login_registration_fragments.password_recovery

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
import com.beldalin.business.presenters.PasswordRecoveryNewPasswordPresenter
import com.beldalin.business.views.PasswordRecoveryNewPasswordView
import java.util.regex.Pattern

class PasswordRecoveryNewPasswordFragment : Fragment(), PasswordRecoveryNewPasswordView {
    /**
     * Four lookaheads require at least one digit, one lowercase letter, one uppercase letter and
     * one character from the bracketed set. The anchors limit the whole text to 7–20 characters.
     * For example, "abc12XY!" passes, while "Abc1234" fails because it has no symbol.
     */
    private val passwordPattern =
        "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#&()–[{}]:;',?/*~\$^+=<>]).{7,20}$"

    private lateinit var passwordEt: EditText
    private lateinit var repeatEt: EditText
    private lateinit var sendBtn: Button
    private lateinit var backBtn: ImageView

    private lateinit var presenter: PasswordRecoveryNewPasswordPresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_personal_area_change_password, container, false)

        presenter = PasswordRecoveryNewPasswordPresenter(this)

        backBtn = view.findViewById(R.id.personal_area_change_password_back_btn)
        repeatEt = view.findViewById(R.id.change_password_repeat_et)
        passwordEt = view.findViewById(R.id.change_password_et)
        sendBtn = view.findViewById(R.id.log_one_send_btn)

        sendBtn.setOnClickListener {
            // The pattern is compiled on every click. Because it is anchored with ^ and $, find()
            // succeeds only when the entire text matches.
            val pattern = Pattern.compile(passwordPattern)

            when {
                // The length check runs first so that a short entry gets its own message. The
                // 20-character upper limit is enforced only by the pattern branch.
                passwordEt.text.length < 7 -> {
                    Toast.makeText(
                        requireContext(),
                        "Пароль должен содержать минимум 7 символов",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                !pattern.matcher(passwordEt.text).find() -> {
                    Toast.makeText(
                        requireContext(),
                        "Пароль должен содержать как минимум одну цифру, одну строчную букву, одну заглавную букву и один из символов @!#\$%^&;*",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // The repeat field is compared only after the first password has passed both
                // checks.
                passwordEt.text.toString() != repeatEt.text.toString() -> {
                    Toast.makeText(
                        requireContext(),
                        "Пароли не совпадает",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                else -> {
                    // The password is sent untrimmed, exactly as it was validated.
                    presenter.sendPassword(passwordEt.text.toString())
                }
            }
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    // Leaves the recovery flow by popping its three screens
    override fun showChanged() {
        findNavController().popBackStack()
        findNavController().popBackStack()
        findNavController().popBackStack()
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {

    }

    override fun endLoading() {

    }

}
