/*
 * Collects a company's bank details: a spinner of bank names, a checking account field and a BIK
 * field, checked when the send button is pressed. Picking a bank fills the BIK from
 * BankBikHelper.getBik and resets the account to the "KZ" prefix, and a TextWatcher keeps that
 * prefix in place while the user types. Each check marks its own field by switching its background
 * between a normal and an error drawable. Views are bound in onCreateView, so the listeners and
 * checks need it to have run first.
 */
package com.beldalin.business.fragments.drawer.info_fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.helpers.BankBikHelper

class BankFragment : Fragment() {

    private lateinit var nameOfBankSpinner: Spinner
    private lateinit var checkingAccount: EditText
    private lateinit var bikEt: EditText
    private lateinit var sendBtn: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_reg_step_four_juridical, container, false)
        nameOfBankSpinner = rootView.findViewById(R.id.juridical_reg_four_name_of_bank)
        checkingAccount = rootView.findViewById(R.id.juridical_reg_four_checking_account)
        bikEt = rootView.findViewById(R.id.juridical_reg_four_bik)
        sendBtn = rootView.findViewById(R.id.juridical_reg_four_send_btn)

        nameOfBankSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The selected item's string is the lookup key; with a null parent, Kotlin's
                    // nullable toString makes the key the string "null".
                    bikEt.setText(
                        BankBikHelper.getBik(parent?.getItemAtPosition(position).toString())
                    )

                    // Account numbers always start with the "KZ" prefix
                    checkingAccount.setText("KZ")
                    // Putting the cursor at index 2, after the prefix, makes typed digits append
                    // behind "KZ".
                    checkingAccount.setSelection(2)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        sendBtn.setOnClickListener {
            // Both checks run in turn, so both fields get marked on one press even when the first
            // check fails.
            checkBik()
            checkCheckingAccount()
        }

        checkingAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Restores the prefix if an edit leaves fewer than two characters or breaks the
                // "KZ" prefix. The setText call re-enters this watcher with "KZ", so it does not loop.
                if (s?.length!! < 2 || s?.startsWith("KZ") != true) {
                    checkingAccount.setText("KZ")
                    checkingAccount.setSelection(2)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        return rootView
    }

    private fun checkCheckingAccount(): Boolean {
        // The 20 characters include the "KZ" prefix, so "KZ" plus 18 characters passes and "KZ"
        // plus 17 fails.
        if (checkingAccount.text.length == 20) {
            checkingAccount.setBackgroundResource(R.drawable.et_drawable_login)
            return true
        } else {
            checkingAccount.setBackgroundResource(R.drawable.et_login_drawable_error)
            return false
        }
    }

    private fun checkBik(): Boolean {
        // Only emptiness is tested here, so a BIK of any content or length passes.
        if (bikEt.text.length > 0) {
            bikEt.setBackgroundResource(R.drawable.et_drawable_login)
            return true
        } else {
            bikEt.setBackgroundResource(R.drawable.et_login_drawable_error)
            return false
        }
    }
}
