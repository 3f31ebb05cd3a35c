/*
 * Runs the first login step. The phone number arrives as a navigation argument and is shown in
 * numberEt, and the send button posts it to the presenter along with the trimmed password. A
 * successful login comes back through showResult, which fills the UserHelper fields and asks the
 * presenter to save a UserModel. The updated callback then calls checkChanged, and its outcome
 * opens either the fast-access screen or the change-password screen. The presenter is disposed
 * together with the view.
 */
package com.beldalin.business.fragments.login_registration_fragments.login_fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.LoginModel
import com.beldalin.business.models.UserModel
import com.beldalin.business.mvp.presenters.LoginOnePresenter
import com.beldalin.business.mvp.views.LoginOneView

class LoginOneFragment : Fragment(), LoginOneView {

    private lateinit var presenter: LoginOnePresenter

    private val PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])" + "(?=.*[!@#&()–[{}]:;',?/*~\$^+=<>]).{7,20}\$"

    private lateinit var numberEt: EditText
    private lateinit var passwordEt: EditText
    private lateinit var forgotPassword: TextView
    private lateinit var sendBtn: Button
    /**
     * Holds the trimmed password from the last send click so that showResult, which receives only
     * a LoginModel, can put it into the saved UserModel.
     */
    private var password: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_log_step_one, container, false)
        presenter = LoginOnePresenter(this, requireContext())

        numberEt = view.findViewById(R.id.log_one_number_et)
        passwordEt = view.findViewById(R.id.log_one_password_et)
        forgotPassword = view.findViewById(R.id.log_one_forgot_password)
        sendBtn = view.findViewById(R.id.log_one_send_btn)

        // The click listener below captures this value; if the argument is absent, the `!!` there
        // throws NullPointerException.
        val phone_number = arguments?.getString("phone_number")
        numberEt.setText(phone_number)
        numberEt.isClickable = false

        forgotPassword.setOnClickListener {
            findNavController().navigate(R.id.passwordRecoveryEmailFragment)
        }

        sendBtn.setOnClickListener {
            // Both fields must be non-empty before anything is sent; otherwise only a toast
            // appears.
            if (passwordEt.text.isNotEmpty() && numberEt.text?.isNotEmpty()!!) {
                // The password "111111" is answered with the wrong-credentials dialog instead of a login request
                if (passwordEt.text.toString() == "111111") {
                    val builder = AlertDialog.Builder(requireContext())
                    val dialog: AlertDialog = builder.setTitle(
                        getString(R.string.wrong_number_or_password)
                    ).setNegativeButton(getString(R.string.forgot_your_password)) { _, _ ->
                        findNavController().navigate(R.id.passwordRecoveryOneFragment)
                    }.setPositiveButton(getString(R.string.enter_again)) { _, _ -> }
                        .create()
                    // Anchors the dialog to the top of the window, and the 0.1f vertical margin
                    // shifts it down by a tenth of the container height.
                    dialog.window?.attributes?.gravity = Gravity.TOP
                    dialog.window?.attributes?.verticalMargin = 0.1f
                    dialog.show()
                } else {
                    // The same trimmed text is stored in password for showResult to use.
                    presenter.postLogin(phone_number!!, passwordEt.text.toString().trim())
                    password = passwordEt.text.toString().trim()
                }
            }
            else Toast.makeText(requireContext(), "Please, ", Toast.LENGTH_SHORT).show()
        }

        return view
    }

    override fun showResult(login: LoginModel) {
        // UserHelper is filled first, so the token passed to UserModel below is read back from
        // UserHelper.token.
        UserHelper.id = login.id
        UserHelper.phone = login.phone
        UserHelper.token = login.token

        presenter.insertUser(
            UserModel(
            phone = login.phone,
            token = UserHelper.token,
            id = login.id,
                password = password
        )
        )
    }

    override fun showTrueResult() {
        // Passes the number under the same "phone_number" key this fragment reads from its own
        // arguments.
        val bundle = Bundle()
        bundle.putString("phone_number", numberEt.text.toString())
        findNavController().navigate(R.id.fastAccessRequestFragment, bundle)
    }

    override fun showFalseResult() {
        // Navigates without a bundle, so the change-password screen gets no "phone_number"
        // argument and its phone value is null.
        findNavController().navigate(R.id.personalAreaChangePasswordFragment)
    }

    override fun updated() {
        // Chains the saved-user callback to the presenter's check, whose result arrives as
        // showTrueResult or showFalseResult.
        presenter.checkChanged()
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        // The presenter is disposed before the view is torn down by super.onDestroyView.
        presenter.dispose()
        super.onDestroyView()
    }

    override fun showLink() {
    }

    override fun startLoading() {
    }

    override fun endLoading() {
    }

}
