/*
 * Shows a vacancy name from the arguments and a message field whose contents drive the respond
 * button. A TextWatcher restyles the button and enables or disables it on every text change.
 * Tapping the button hands the current text to the registered OnRespondClickListener and then
 * dismisses the sheet. The watcher runs only on changes, so the button's state before the first
 * edit comes from the layout.
 */
package com.beldalin.business.fragments.bottom_sheet

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class ServiceMessageBottomSheet() : BottomSheetDialogFragment() {
    // The framework recreates a sheet through its no-argument constructor, so what the sheet
    // shows is kept in its arguments.
    constructor(vacancyName: String) : this() {
        arguments = bundleOf("vacancyName" to vacancyName)
    }
    private val vacancyName get() = requireArguments().getString("vacancyName")!!

    private lateinit var vacancyNameTv: TextView
    private lateinit var messageEt: TextView
    private lateinit var respondBtn: MaterialButton

    /**
     * Not stored in the arguments, so it is null after recreation until it is set again; a tap
     * then only dismisses the sheet.
     */
    private var onRespondClickListener: OnRespondClickListener? = null

    fun setOnRespondClickListener(onRespondClickListener: OnRespondClickListener) {
        this.onRespondClickListener = onRespondClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.bottom_sheet_service_message, container, false)

        vacancyNameTv = view.findViewById(R.id.vacancies_message_vacancy_name_tv)
        messageEt = view.findViewById(R.id.vacancies_message_message_et)
        respondBtn = view.findViewById(R.id.vacancies_message_respond_btn)

        vacancyNameTv.text = vacancyName
        messageEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text enables the button, even whitespace. Typing "a" gives length
                // 1 > 0, so the button is enabled with white text, a dark tint and no stroke.
                // Deleting it back to length 0 disables the button and gives it black text, a
                // white tint and a 1-pixel dark stroke.
                if (s?.length!! > 0) {
                    respondBtn.isEnabled = true
                    respondBtn.setTextColor(Color.WHITE)
                    respondBtn.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#383F4F"))
                    respondBtn.strokeWidth = 0
                } else {
                    respondBtn.isEnabled = false
                    respondBtn.setTextColor(Color.BLACK)
                    respondBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                    respondBtn.strokeWidth = 1
                    respondBtn.strokeColor = ColorStateList.valueOf(Color.parseColor("#383F4F"))
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        respondBtn.setOnClickListener {
            // The text is read at tap time and passed on untrimmed.
            onRespondClickListener?.onRespondClick(messageEt.text.toString())
            dismiss()
        }

        return view
    }

    interface OnRespondClickListener {
        fun onRespondClick(message: String)
    }
}
