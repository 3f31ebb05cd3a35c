/*
 * Shows the add-address screen: onCreateView inflates the layout, opens its bottom sheet fully and
 * wires the back button to pop the navigation back stack, returning to whichever screen navigated
 * here.
 */
package com.beldalin.business.fragments.profile_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.beldalin.business.R

class ProfileAddAddressFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_profile_add_address, container, false)

        backBtn = view.findViewById(R.id.profile_add_address_back_btn)
        val bottomSheet: LinearLayout = view.findViewById(R.id.profile_add_address_bottom_sheet)
        bottomSheetBehavior  = BottomSheetBehavior.from(bottomSheet)
        // Setting STATE_EXPANDED at creation makes the sheet appear fully open rather than at its
        // peek height, with no drag needed from the user.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        backBtn.setOnClickListener {
           findNavController().popBackStack()
        }
        return view
    }

}
