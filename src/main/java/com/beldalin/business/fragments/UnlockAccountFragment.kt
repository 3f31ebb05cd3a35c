/*
 * Form screen with an iin field and a masked phone field. After every edit in either field,
 * checkFields enables the unlock button only when both lengths pass; the button's click handler
 * does nothing. The activity's main toolbar is hidden while this view exists and shown again in
 * onDestroyView, so the two steps must stay paired. The back icon pops the navigation stack.
 */
package com.beldalin.business.fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import androidx.navigation.fragment.findNavController

import br.com.sapereaude.maskedEditText.MaskedEditText

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class UnlockAccountFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var iinEt: EditText
    private lateinit var phoneEt: MaskedEditText
    private lateinit var unlockBtn: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_unlock_account, container, false)
        // The cast throws if the fragment is detached or if its host is not an AppCompatActivity.
        val activity = this.activity as AppCompatActivity
        val toolbar = activity.findViewById<RelativeLayout>(R.id.main_toolbar)
        toolbar.visibility = View.GONE
        backBtn = view.findViewById(R.id.unlock_account_back_btn)
        iinEt = view.findViewById(R.id.unlock_account_iin_et)
        phoneEt = view.findViewById(R.id.unlock_account_phone_et)
        unlockBtn = view.findViewById(R.id.unlock_account_unlock_btn)

        iinEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Checking in afterTextChanged sees the text after each edit has been applied.
            override fun afterTextChanged(s: Editable?) {
                checkFields()
            }

        })

        phoneEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkFields()
            }

        })

        unlockBtn.setOnClickListener {
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }

    private fun checkFields() {
        // For example, 11 characters in iinEt keeps the button gray and disabled whatever the
        // phone holds; it turns blue and enabled only at exactly 12 iin characters together with
        // more than 15 characters in the text phoneEt reports.
        if (iinEt.text.length == 12 && phoneEt.text?.length!! > 15){
            unlockBtn.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#064163"))
            unlockBtn.isEnabled = true
        }else {
            unlockBtn.backgroundTintList = ColorStateList.valueOf(Color.GRAY)
            unlockBtn.isEnabled = false
        }
    }

    /**
     * Undoes the hiding done in onCreateView; without it the toolbar would stay gone on the
     * screens that follow.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val activity = this.activity as AppCompatActivity
        val toolbar = activity.findViewById<RelativeLayout>(R.id.main_toolbar)
        toolbar.visibility = View.VISIBLE
    }
}
