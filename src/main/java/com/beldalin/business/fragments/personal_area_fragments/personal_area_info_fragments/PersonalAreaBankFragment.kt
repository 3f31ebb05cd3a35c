/*
 * Edits bank details. Picking a bank in the spinner fills the BIK field through BankBikHelper and
 * resets the account field to the "KZ" prefix, and a text watcher keeps that prefix in place while
 * typing. The send button validates both fields. Validation only swaps each field's background
 * between the normal and error drawables, and the two checks run independently on every click.
 */
package com.beldalin.business.fragments.personal_area_fragments.personal_area_info_fragments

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

class PersonalAreaBankFragment : Fragment() {

    private lateinit var nameOfBankSpinner: Spinner
    private lateinit var checkingAccount: EditText
    private lateinit var bikEt: EditText
    private lateinit var sendBtn: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the juridical registration step-four layout, so the view ids below come from that
        // layout.
        val root = inflater.inflate(R.layout.fragment_reg_step_four_juridical, container, false)

        nameOfBankSpinner = root.findViewById(R.id.juridical_reg_four_name_of_bank)
        checkingAccount = root.findViewById(R.id.juridical_reg_four_checking_account)
        bikEt = root.findViewById(R.id.juridical_reg_four_bik)
        sendBtn = root.findViewById(R.id.juridical_reg_four_send_btn)

        nameOfBankSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The selected item is turned into a string to use as the lookup key; a null
                // parent gives the string "null" through Kotlin's nullable toString.
                bikEt.setText(BankBikHelper.getBik(parent?.getItemAtPosition(position).toString()))

                    // Each new bank selection discards any typed account number and leaves only
                    // the prefix, with the cursor placed after it by setSelection(2).
                    checkingAccount.setText("KZ")
                    checkingAccount.setSelection(2)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }

        sendBtn.setOnClickListener {
            // Both checks run as separate statements, so each field shows its own error state on
            // the same click.
            checkBik()
            checkCheckingAccount()
        }

        // Keeps the "KZ" account prefix from being erased
        checkingAccount.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Also restores it when an edit breaks the "KZ" prefix. The setText call re-enters
                // this listener with "KZ", which stops the recursion.
                if(s?.length!! < 2 || s?.startsWith("KZ") != true) {
                    checkingAccount.setText("KZ")
                    checkingAccount.setSelection(2)
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        return root
    }

    /**
     * The length includes the two-character prefix, so "KZ" followed by 18 characters passes (20)
     * while "KZ" alone (2) is marked as an error.
     */
    private fun checkCheckingAccount(): Boolean {
        var match: Boolean = false

        if(checkingAccount.text.length == 20) {
            checkingAccount.setBackgroundResource(R.drawable.et_drawable_login)
            match = true
        } else {
            checkingAccount.setBackgroundResource(R.drawable.et_login_drawable_error)
        }

        return match
    }

    /**
     * Any non-empty text counts as a valid BIK; its content is not checked.
     */
    private fun checkBik(): Boolean {
        var match: Boolean = false

        if(bikEt.text.length > 0) {
            bikEt.setBackgroundResource(R.drawable.et_drawable_login)
            match = true
        } else {
            bikEt.setBackgroundResource(R.drawable.et_login_drawable_error)
        }

        return match
    }
}
