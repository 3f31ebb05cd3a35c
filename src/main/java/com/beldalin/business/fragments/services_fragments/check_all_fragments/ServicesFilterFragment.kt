/*
 * Builds a filter screen that lets the user choose a list layout, set a price range and open
 * category or brand pickers. Each of the three layout icons writes its value into the shared
 * OrientationHelper.currentOrientation and highlights itself while dimming the other two. On
 * creation the screen reads that shared value back, so the highlight matches the last choice even
 * after the screen was closed. Text watchers keep a fixed prefix in both price fields.
 */
package com.beldalin.business.fragments.services_fragments.check_all_fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R
import com.beldalin.business.helpers.OrientationHelper

class ServicesFilterFragment: Fragment() {

    /**
     * All views are bound in onCreateView, so the listeners and helpers below may only run after
     * that.
     */
    private lateinit var backBtn: ImageView
    private lateinit var gridIv: ImageView
    private lateinit var linearIv: ImageView
    private lateinit var singleIv: ImageView
    private lateinit var categoryTv: TextView
    private lateinit var brandTv: TextView
    private lateinit var priceFromEt: EditText
    private lateinit var priceToEt: EditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_goods_filter, container, false)

        backBtn = view.findViewById(R.id.goods_filter_back_btn)
        gridIv = view.findViewById(R.id.goods_filter_grid_iv)
        linearIv = view.findViewById(R.id.goods_filter_linear_iv)
        singleIv = view.findViewById(R.id.goods_filter_single_iv)
        categoryTv = view.findViewById(R.id.goods_filter_category_tv)
        brandTv = view.findViewById(R.id.goods_filter_brand_tv)
        priceFromEt = view.findViewById(R.id.goods_filter_price_from_et)
        priceToEt = view.findViewById(R.id.goods_filter_price_to_et)

        // Orientation values: 1 = grid, 2 = linear, 3 = single
        gridIv.setOnClickListener {
            // The choice is stored outside this fragment, so it outlives the view and is read back
            // by the when block below.
            changeImageColorTint(gridIv, linearIv, singleIv)
            OrientationHelper.currentOrientation = OrientationHelper.gridOrientation
        }

        linearIv.setOnClickListener {
            changeImageColorTint(linearIv, gridIv, singleIv)
            OrientationHelper.currentOrientation = OrientationHelper.linearOrientation
        }

        singleIv.setOnClickListener {
            changeImageColorTint(singleIv, linearIv, gridIv)
            OrientationHelper.currentOrientation = OrientationHelper.singleOrientation
        }

        // Restores the prefix when the text no longer consists of prefix and value
        priceFromEt.addTextChangedListener(object: TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The rule is that splitting on single spaces must give exactly two parts. For example
            // "От 150" gives two parts and is kept. Deleting the space gives one part, and typing
            // "1 2" after the prefix gives three, so both are replaced by the bare prefix and the
            // typed value is lost. A null text also resets.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val size = s?.toString()?.split(" ")?.size
                if (size != 2) {
                    // setText fires this listener again. The bare prefix with its trailing space
                    // splits into the prefix and an empty part, which is two parts, so the second
                    // call does nothing and the recursion stops.
                    priceFromEt.setText("От ")
                    // Puts the cursor after the prefix so new digits are typed after it.
                    priceFromEt.setSelection(priceFromEt.text.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        priceToEt.addTextChangedListener(object: TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Same two-part rule as the lower price field, with its own prefix.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val size = s?.toString()?.split(" ")?.size
                if (size != 2) {
                    priceToEt.setText("До ")
                    priceToEt.setSelection(priceToEt.text.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // If the stored value matches none of the three constants, no icon is tinted and all keep
        // their layout defaults.
        when (OrientationHelper.currentOrientation) {
            OrientationHelper.gridOrientation -> changeImageColorTint(gridIv, linearIv, singleIv)
            OrientationHelper.linearOrientation -> changeImageColorTint(linearIv, singleIv, gridIv)
            OrientationHelper.singleOrientation -> changeImageColorTint(singleIv, linearIv, gridIv)
        }

        categoryTv.setOnClickListener {
            findNavController().navigate(R.id.servicesCheckAllCategoryFragment)
        }

        brandTv.setOnClickListener {
            findNavController().navigate(R.id.servicesCheckAllBrandFragment)
        }

        backBtn.setOnClickListener {
            // Returns to the previous destination rather than to a fixed screen.
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * The first argument gets the highlight colour and the other two get the divider colour, so
     * argument order decides which icon looks selected.
     */
    private fun changeImageColorTint(ivOne: ImageView, ivTwo: ImageView, ivThree: ImageView) {
        ivOne.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.color_red_text))
        ivTwo.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.divider_color))
        ivThree.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.divider_color))
    }
}
