/*
 * Builds a filter screen: it inflates the layout, keeps two price fields locked to a word prefix,
 * lets three layout icons highlight one choice and store it in
 * OrientationHelper.currentOrientation, and sends the category, brand and back controls to other
 * destinations. Clicks write the orientation choice, and each new view reads it to pick the icon
 * that starts highlighted.
 */
package com.beldalin.business.fragments.vacancies_fragments.check_all_fragments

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

class VacanciesFilterFragment : Fragment() {

    /**
     * All eight views are assigned in onCreateView, so using them before it runs throws
     * UninitializedPropertyAccessException.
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
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_goods_filter, container, false)

        backBtn = view.findViewById(R.id.goods_filter_back_btn)
        gridIv = view.findViewById(R.id.goods_filter_grid_iv)
        linearIv = view.findViewById(R.id.goods_filter_linear_iv)
        singleIv = view.findViewById(R.id.goods_filter_single_iv)
        categoryTv = view.findViewById(R.id.goods_filter_category_tv)
        brandTv = view.findViewById(R.id.goods_filter_brand_tv)
        priceFromEt = view.findViewById(R.id.goods_filter_price_from_et)
        priceToEt = view.findViewById(R.id.goods_filter_price_to_et)


        // Restores the "От " prefix whenever the text is not "prefix value"
        priceFromEt.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Splitting on single spaces: "От " gives ["От", ""] and "От 500" gives ["От",
                // "500"], both size 2 and kept. Deleting down to "От" gives size 1 and "От 1 000"
                // gives size 3, so both are reset.
                val strList = s?.toString()?.split(" ")

                if (strList?.size != 2){
                    // setText fires this listener again, but "От " splits into two parts, so the
                    // nested call changes nothing and the recursion stops there.
                    priceFromEt.setText("От ")
                    // Puts the cursor after the prefix so the next typed characters follow it.
                    priceFromEt.setSelection(priceFromEt.text.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Restores the "До " prefix whenever the text is not "prefix value"
        priceToEt.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val strList = s?.toString()?.split(" ")

                // As in the first price field, a reset throws away any number already typed, not
                // just the broken prefix.
                if (strList?.size != 2){
                    priceToEt.setText("До ")
                    priceToEt.setSelection(priceToEt.text.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Each click tints the pressed icon red and the other two with the divider colour, then
        // records the matching layout in the shared OrientationHelper state.
        gridIv.setOnClickListener {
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

        // Restores the highlight when the view is recreated; a value matching none of the three
        // constants leaves the layout's own tints.
        when(OrientationHelper.currentOrientation){
            OrientationHelper.gridOrientation -> {
                changeImageColorTint(gridIv, linearIv, singleIv)
            }
            OrientationHelper.linearOrientation -> {
                // The unselected icons come in a different order than in the click handler, which
                // has no effect because both get the same tint.
                changeImageColorTint(linearIv, singleIv, gridIv)
            }
            OrientationHelper.singleOrientation -> {
                changeImageColorTint(singleIv, linearIv, gridIv)
            }
        }

        categoryTv.setOnClickListener {
            findNavController().navigate(R.id.servicesCheckAllCategoryFragment)
        }

        brandTv.setOnClickListener {
            findNavController().navigate(R.id.servicesCheckAllBrandFragment)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * Only the first argument is highlighted, and the order of the other two does not matter.
     * Colours are read through resources, so the fragment must be attached to a context.
     */
    private fun changeImageColorTint(
        ivOne: ImageView,
        ivTwo: ImageView,
        ivThree: ImageView
    ) {
        ivOne.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.color_red_text))
        ivTwo.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.divider_color))
        ivThree.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.divider_color))
    }
}
