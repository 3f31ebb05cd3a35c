/*
 * Shows a price filter screen with five price rows, each made of a row layout and a check box,
 * plus back and save controls. onCreateView binds every view and sets the click listeners. The
 * chosen state lives only in the check boxes, so the fragment keeps no selection of its own. Rows
 * are independent, so any number of them can be checked at the same time.
 */
package com.beldalin.business.fragments.personal_area_fragments.personal_area_purchases_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class PersonalAreaFilterPriceFragment: Fragment() {
    /**
     * Every lateinit field is assigned in onCreateView, so reading one before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var backBtn: ImageView
    /**
     * Each Linear and Check field pair forms one price row: the layout takes the click and the
     * check box shows the state.
     */
    private lateinit var upToTenThousandLinear: LinearLayout
    private lateinit var upToTenThousandCheck: CheckBox
    private lateinit var upToFiftyThousandLinear: LinearLayout
    private lateinit var upToFiftyThousandCheck: CheckBox
    private lateinit var upToHundredThousandLinear: LinearLayout
    private lateinit var upToHundredThousandCheck: CheckBox
    private lateinit var upToFiveHundredThousandLinear: LinearLayout
    private lateinit var upToFiveHundredThousandCheck: CheckBox
    private lateinit var moreFiveHundredThousandLinear: LinearLayout
    private lateinit var moreFiveHundredThousandCheck: CheckBox
    private lateinit var saveBtn: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        val v = inflater.inflate(R.layout.fragment_personal_filter_price, container, false)
        backBtn = v.findViewById(R.id.personal_filter_price_back_btn)
        upToTenThousandLinear = v.findViewById(R.id.personal_filter_price_up_to_ten_thousand_linear)
        upToTenThousandCheck = v.findViewById(R.id.personal_filter_price_up_to_ten_thousand_check)
        upToFiftyThousandLinear = v.findViewById(R.id.personal_filter_price_up_to_fifty_thousand_linear)
        upToFiftyThousandCheck = v.findViewById(R.id.personal_filter_price_up_to_fifty_thousand_check)
        upToHundredThousandLinear = v.findViewById(R.id.personal_filter_price_up_to_hundred_thousand_linear)
        upToHundredThousandCheck = v.findViewById(R.id.personal_filter_price_up_to_hundred_thousand_check)
        upToFiveHundredThousandLinear = v.findViewById(R.id.personal_filter_price_up_to_five_hundred_thousand_linear)
        upToFiveHundredThousandCheck = v.findViewById(R.id.personal_filter_price_up_to_five_hundred_thousand_check)
        moreFiveHundredThousandLinear = v.findViewById(R.id.personal_filter_price_more_five_hundred_thousand_linear)
        moreFiveHundredThousandCheck = v.findViewById(R.id.personal_filter_price_more_five_hundred_thousand_check)
        saveBtn = v.findViewById(R.id.personal_filter_price_save_btn)

        // A tap anywhere on the row flips its check box, so an unchecked box becomes checked and a
        // second tap clears it again. Tapping the check box itself changes it through the box's
        // own click handling.
        upToTenThousandLinear.setOnClickListener {
            upToTenThousandCheck.isChecked = !upToTenThousandCheck.isChecked
        }
        // This row and the ones below follow the same toggle pattern, each tied only to its own
        // check box.
        upToFiftyThousandLinear.setOnClickListener {
            upToFiftyThousandCheck.isChecked = !upToFiftyThousandCheck.isChecked
        }
        upToHundredThousandLinear.setOnClickListener {
            upToHundredThousandCheck.isChecked = !upToHundredThousandCheck.isChecked
        }
        upToFiveHundredThousandLinear.setOnClickListener {
            upToFiveHundredThousandCheck.isChecked = !upToFiveHundredThousandCheck.isChecked
        }
        moreFiveHundredThousandLinear.setOnClickListener {
            moreFiveHundredThousandCheck.isChecked = !moreFiveHundredThousandCheck.isChecked
        }

        // Leaves the screen through the navigation back stack, and the check box states are not
        // passed back.
        backBtn.setOnClickListener { findNavController().popBackStack() }
        return v
    }
}
