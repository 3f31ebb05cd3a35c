/*
 * Lets the user pick between an ID card and a passport and reports the choice to one listener as a
 * fixed string key, "id_card" or "passport".
 */
package com.beldalin.business.fragments.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldalin.business.R

class IdCardPassportBottomSheet : BottomSheetDialogFragment() {
    private lateinit var idCardLinear: LinearLayout
    private lateinit var passportLinear: LinearLayout


    private var onChoiceListener: OnChoiceListener? = null
    fun setOnChoiceListener(onChoiceListener: OnChoiceListener){
        this.onChoiceListener = onChoiceListener
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_id_card_passport, container, false)
        idCardLinear = view.findViewById(R.id.id_card_passport_id_card_linear)
        passportLinear = view.findViewById(R.id.id_card_passport_passport_linear)

        // Here dismiss() is called before the listener, the reverse of the course sheets, so the
        // callback runs after the dismissal has been requested.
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

    /**
     * The type argument is exactly one of the two literals written in the click handlers above.
     */
    interface OnChoiceListener{
        fun onChoice(type: String)
    }
}
