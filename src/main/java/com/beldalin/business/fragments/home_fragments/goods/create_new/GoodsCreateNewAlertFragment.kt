/*
 * Shows an intermediate screen before a new product is created: the continue button takes a
 * navigation action to the new-product screen, and the back image pops this screen off the back
 * stack. Both views are looked up from the freshly inflated layout and get their listeners before
 * the view is returned.
 */
package com.beldalin.business.fragments.home_fragments.goods.create_new

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class GoodsCreateNewAlertFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var continueBtn: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(
            R.layout.fragment_goods_create_new_alert,
            container, false
        )

        backBtn = v.findViewById(R.id.goods_create_new_alert_back_btn)
        continueBtn = v.findViewById(R.id.goods_create_new_alert_continue_btn)

        continueBtn.setOnClickListener {
            findNavController().navigate(
                R.id.action_goodsCreateNewAlertFragment_to_goodsCreateNewProductFragment
            )
        }

        backBtn.setOnClickListener {
            // Returns to whatever destination lies below this one rather than to a fixed screen.
            findNavController().popBackStack()
        }

        return v
    }

}
