/*
 * Lets the password change go on only after the typed password equals the one stored for the
 * current user. onCreateView starts a query for the user whose id UserHelper holds, on the io
 * scheduler, and keeps the first row it returns in the user field while showing that user's phone.
 * The continue handler reads that field, so a tap before the answer arrives, or when no row
 * exists, only shows the error toast. A match passes the stored phone to the next step, and the
 * other link opens the email step with no arguments. The query is disposed when the view is
 * destroyed.
 */
package com.beldalin.business.fragments.settings_fragments.change_password_fragments

import android.os.Bundle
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
import com.beldalin.business.database.UserDatabase
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.UserModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * First step of the password change: the current password is checked against the stored user,
 * then a code goes to the user's phone. The other way confirms by email instead.
 */
class SettingsChangePasswordStepOneFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var phoneTv: TextView
    private lateinit var passwordEt: EditText
    private lateinit var otherWayTv: TextView
    private lateinit var continueBtn: Button
    private var user: UserModel? = null
    private var userDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_settings_change_password_step_one, container, false)

        backBtn = view.findViewById(R.id.settings_change_password_step_one_back_btn)
        phoneTv = view.findViewById(R.id.settings_change_password_step_one_phone_tv)
        passwordEt = view.findViewById(R.id.settings_change_password_step_one_password_et)
        otherWayTv = view.findViewById(R.id.settings_change_password_step_one_other_way_tv)
        continueBtn = view.findViewById(R.id.settings_change_password_step_one_continue_btn)

        // firstElement takes only the first list the query emits, so a later change to the stored
        // user does not reach this screen while it is open.
        userDisposable = UserDatabase.getDatabase(requireContext()).getUserDao.getUserById(UserHelper.id)
            .firstElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ users ->
                user = users.firstOrNull()
                phoneTv.text = user?.phone
            }, {})

        continueBtn.setOnClickListener {
            // Copied into a local val so the null check below can smart-cast it; the mutable field
            // cannot be smart-cast, since the query callback may reassign it.
            val user = user
            if (user != null && passwordEt.text.toString() == user.password) {
                val bundle = Bundle()
                // The same key SettingsChangePhoneStepThreeFragment uses when it passes a number
                // on to its next step.
                bundle.putString("phone_number", user.phone)
                findNavController().navigate(R.id.action_settingsChangePasswordStepOneFragment_to_settingsChangePasswordStepTwoFragment, bundle)
            } else {
                Toast.makeText(requireContext(), getString(R.string.wrong_number_or_password), Toast.LENGTH_SHORT).show()
            }
        }

        otherWayTv.setOnClickListener {
            findNavController().navigate(R.id.action_settingsChangePasswordStepOneFragment_to_settingsChangePasswordEmailStepTwoFragment)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    override fun onDestroyView() {
        // Disposed before super, so a late query answer cannot set phoneTv after the view is gone.
        userDisposable?.dispose()
        super.onDestroyView()
    }
}
