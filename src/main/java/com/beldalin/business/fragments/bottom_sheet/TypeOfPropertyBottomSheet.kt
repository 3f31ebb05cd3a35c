/*
 * Shows a bottom sheet with four tappable rows and reports which one the user picked. Tapping a
 * row passes the text of that row's string resource to the registered listener, then closes the
 * sheet. Register the listener through the setter before a tap. A sheet the framework recreates
 * starts with no listener until the setter is called again.
 */
package com.beldalin.business.fragments.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldalin.business.R

class TypeOfPropertyBottomSheet : BottomSheetDialogFragment() {

    /**
     * Stays null until setOnPropertyClickListener runs. Until then a tap only dismisses the sheet
     * and reports nothing.
     */
    private var onPropertyClickListener: OnPropertyClickListener? = null

    fun setOnPropertyClickListener(onPropertyClickListener: OnPropertyClickListener) {
        this.onPropertyClickListener = onPropertyClickListener
    }

    /**
     * These are bound in onCreateView. Reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ipWithNdsLinear: LinearLayout
    private lateinit var ipWithoutNdsLinear: LinearLayout
    private lateinit var organizationWithNdsLinear: LinearLayout
    private lateinit var organizationWithoutNdsLinear: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_type_of_property, container, false)

        ipWithNdsLinear = view.findViewById(R.id.ip_with_nds_linear)
        ipWithoutNdsLinear = view.findViewById(R.id.ip_without_nds_linear)
        organizationWithNdsLinear = view.findViewById(R.id.organization_with_nds_linear)
        organizationWithoutNdsLinear = view.findViewById(R.id.organization_without_nds_linear)

        ipWithNdsLinear.setOnClickListener {
            // The listener receives the display text for the current locale, not a key. A receiver
            // that branches on the choice therefore has to compare against the same string
            // resources.
            onPropertyClickListener?.onPropertyClick(getString(R.string.ip_with_nds))
            dismiss()
        }

        ipWithoutNdsLinear.setOnClickListener {
            onPropertyClickListener?.onPropertyClick(getString(R.string.ip_without_nds))
            dismiss()
        }

        // The rows are wired in a different order from the fields, but each row is still paired
        // with its own string, so the order has no effect.
        organizationWithoutNdsLinear.setOnClickListener {
            onPropertyClickListener?.onPropertyClick(getString(R.string.organization_without_nds))
            dismiss()
        }

        organizationWithNdsLinear.setOnClickListener {
            onPropertyClickListener?.onPropertyClick(getString(R.string.organization_with_nds))
            dismiss()
        }

        return view
    }

    /**
     * There is a single callback for all four rows; only the title string tells them apart.
     */
    interface OnPropertyClickListener {
        fun onPropertyClick(title: String)
    }
}
