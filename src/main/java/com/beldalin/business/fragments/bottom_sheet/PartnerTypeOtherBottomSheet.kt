/*
 * Collects a free-text category in a bottom sheet and hands it to the listener forwarded from
 * PartnerTypeEducationBottomSheet. The confirm button checks the field: if it is empty, a toast
 * appears and the sheet stays open; any other text is sent on and the sheet closes.
 */
package com.beldalin.business.fragments.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class PartnerTypeOtherBottomSheet : BottomSheetDialogFragment() {

    private lateinit var categoryEt: EditText
    private lateinit var confirmBtn: MaterialButton

    /**
     * Gets the typed category, as PartnerTypeEducationBottomSheet's listener gets its choice.
     */
    private var onCategoryClickListener: PartnerTypeEducationBottomSheet.OnCategoryClickListener? = null

    /**
     * Accepts null so the education sheet can forward its own nullable listener unchanged.
     */
    fun setOnCategoryClickListener(onCategoryClickListener: PartnerTypeEducationBottomSheet.OnCategoryClickListener?) {
        this.onCategoryClickListener = onCategoryClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view =
            inflater.inflate(R.layout.bottom_sheet_partner_type_other, container, false)

        categoryEt = view.findViewById(R.id.partner_type_other_et)
        confirmBtn = view.findViewById(R.id.partner_type_other_confirm_btn)

        confirmBtn.setOnClickListener {
            // isEmpty checks only the length, so "  " (length 2) counts as filled and is sent as
            // is.
            if (categoryEt.text.isEmpty()) Toast.makeText(
                requireContext(), "Please, fill the area.", Toast.LENGTH_SHORT
            ).show()
            else {
                // The listener gets a String copy of the text; the sheet closes only after the
                // callback returns.
                onCategoryClickListener?.onCategoryClick(categoryEt.text.toString())
                dismiss()
            }
        }
        return view
    }
}
