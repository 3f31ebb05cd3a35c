/*
 * Lets the user pick an identity document type for registration from two rows and reports it as a
 * fixed key, "id_card" or "passport", through OnChoiceListener. Each tap first asks the sheet to
 * close and then notifies the listener; if no listener is set, a tap only closes the sheet.
 */
package com.beldalin.business.fragments.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldalin.business.R

class RegistrationChooseDocBottomSheet : BottomSheetDialogFragment() {

    private lateinit var idCardLinear: LinearLayout
    private lateinit var passportLinear: LinearLayout

    private var onChoiceListener: OnChoiceListener? = null

    fun setOnChoiceListener(onChoiceListener: OnChoiceListener) {
        this.onChoiceListener = onChoiceListener
    }

    /**
     * type is one of the two keys above, not display text, so callers compare against those
     * literals.
     */
    interface OnChoiceListener {
        fun onChoice(type: String)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view =
            inflater.inflate(
                R.layout.bottom_sheet_registration_choose_doc, container, false
            )

        idCardLinear = view.findViewById(R.id.registration_choose_doc_id_card_linear)
        passportLinear = view.findViewById(R.id.registration_choose_doc_passport_linear)


        // Here dismiss comes before the callback, the reverse order of the other sheets; the
        // listener field is still read afterwards.
        idCardLinear.setOnClickListener {
            dismiss()
            onChoiceListener?.onChoice("id_card")
        }

        passportLinear.setOnClickListener {
            dismiss()
            onChoiceListener?.onChoice("passport")
        }


        return view
    }
}
