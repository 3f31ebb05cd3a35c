/*
 * Filter screen for goods orders. onCreateView inflates the filter layout and binds the article,
 * location, buyer name, phone number and status inputs and the apply button to lateinit fields. It
 * also wires the back button to pop the navigation back stack. These fields hold values only after
 * onCreateView has run, and they are rebound each time the view is recreated.
 */
package com.beldalin.business.fragments.home_fragments.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class GoodsOrdersFilterFragment: Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var articleEt: EditText
    private lateinit var locationTv: TextView
    private lateinit var buyerNameEt: EditText
    private lateinit var phoneNumberEt: EditText
    private lateinit var statusSpinner: Spinner
    private lateinit var applyBtn: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v: View = inflater.inflate(R.layout.fragment_goods_orders_filter, container, false)

        backBtn = v.findViewById(R.id.goods_orders_filter_back_btn)
        articleEt = v.findViewById(R.id.goods_orders_filter_article_et)
        locationTv = v.findViewById(R.id.goods_orders_filter_location_tv)
        buyerNameEt = v.findViewById(R.id.goods_orders_filter_buyer_name_et)
        phoneNumberEt = v.findViewById(R.id.goods_orders_filter_phone_number_et)
        statusSpinner = v.findViewById(R.id.goods_orders_filter_status_spinner)
        applyBtn = v.findViewById(R.id.goods_orders_filter_apply_btn)

        // Returns to the previous destination on the navigation back stack, without attaching any
        // result.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return v
    }

}
