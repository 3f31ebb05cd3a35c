/*
 * Fragment whose one listened-to row opens ChooseBusinessBottomSheet; it has no other logic.
 */
package com.beldalin.business.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.beldalin.business.R
import com.beldalin.business.fragments.bottom_sheet.ChooseBusinessBottomSheet

class ChooseBusinessFragment : Fragment() {
    private lateinit var chooseBusinessLinear: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_choose_business, container, false)
        chooseBusinessLinear = view.findViewById(R.id.choose_business_choose_linear)
        chooseBusinessLinear.setOnClickListener {
            val chooseBusinessBottomSheet = ChooseBusinessBottomSheet()
            // Because the sheet is shown through childFragmentManager, it belongs to this fragment
            // and is destroyed along with it. "show" is only the tag the sheet is registered
            // under.
            chooseBusinessBottomSheet.show(childFragmentManager, "show")
        }
        return view
    }
}
