/*
 * Shows a bottom sheet with a resume name and an editable reply, prefilled from a respond status,
 * and passes the final text to a registered listener when the respond button is pressed. The name
 * and status travel in the fragment arguments and are read back on each access. The listener lives
 * only in a field, so a sheet rebuilt by the framework starts without one, and its button then
 * only dismisses. In onCreateView the text watcher is attached before the message is filled in, so
 * the prefilled text already sets the button state.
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
import com.beldalin.business.models.enums.RespondStatus

class VacancyMessageBottomSheet() : BottomSheetDialogFragment() {
    // The framework recreates a sheet through its no-argument constructor, so what the sheet
    // shows is kept in its arguments.
    constructor(resumeName: String, status: RespondStatus) : this() {
        arguments = bundleOf("resumeName" to resumeName, "status" to status)
    }
    /**
     * Throws if the sheet was created without a name in its arguments, as happens when only the
     * no-argument constructor is used.
     */
    private val resumeName get() = requireArguments().getString("resumeName")!!
    private val status get() = requireArguments().get("status") as RespondStatus

    private lateinit var resumeNameTv: TextView
    private lateinit var messageEt: TextView
    private lateinit var respondBtn: MaterialButton
    private var onRespondClickListener: OnRespondClickListener? = null

    fun setOnRespondClickListener(onRespondClickListener: OnRespondClickListener) {
        this.onRespondClickListener = onRespondClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.bottom_sheet_vacancy_message, container, false)

        resumeNameTv = view.findViewById(R.id.vacancies_message_vacancy_name_tv)
        messageEt = view.findViewById(R.id.vacancies_message_message_et)
        respondBtn = view.findViewById(R.id.vacancies_message_respond_btn)

        resumeNameTv.text = resumeName

        messageEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is enabled, with a filled style, only while the message holds at
                // least one character; clearing the field disables it and switches it to a white,
                // outlined look.
                if (s!!.isNotEmpty()) {
                    respondBtn.isEnabled = true
                    respondBtn.setTextColor(Color.WHITE)
                    respondBtn.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#383F4F"))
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

        // This runs after the watcher is attached, so setting the text here enables the button for
        // the three listed statuses; any other status leaves the message and button as inflated.
        when(status) {
            RespondStatus.ACCEPTED -> {
                messageEt.text = "Ваше резюме нас заинтересовало, мы приглаашаем"
            }
            RespondStatus.REFUSAL -> {
                messageEt.text = "Ваше резюме нас не заинтересовало"
            }
            RespondStatus.THINK -> {
                messageEt.text = "Ваше резюме нас заинтересовало, мы подумаем"
            }
            else -> {}
        }

        respondBtn.setOnClickListener {
            // Sends whatever the field holds, user edits included; with no listener set, the click
            // only closes the sheet.
            onRespondClickListener?.onRespondClick(messageEt.text.toString())
            dismiss()
        }

        return view
    }

    interface OnRespondClickListener {
        fun onRespondClick(message: String)
    }
}
