/*
 * Shows the goods filter screen, where the user picks a list layout and types a price range, and
 * the back button returns to the previous screen. Each layout icon click re-tints the three icons
 * through changeImageColorTint and writes the chosen value into
 * OrientationHelper.currentOrientation, which is shared state read again whenever this view is
 * created. Text watchers on the two price fields keep a fixed prefix in front of the typed amount.
 */
package com.beldalin.business.fragments.personal_area_fragments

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

class PersonalAreaFilterFragment: Fragment() {
    /**
     * These lateinit views are bound in onCreateView, and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var backBtn: ImageView
    private lateinit var gridIv: ImageView
    private lateinit var linearIv: ImageView
    private lateinit var singleIv: ImageView
    private lateinit var categoryTv : TextView
    private lateinit var brandTv : TextView
    private lateinit var priceFromEt : EditText
    private lateinit var priceToEt : EditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_goods_filter, container, false)
        backBtn = v.findViewById(R.id.goods_filter_back_btn)
        gridIv = v.findViewById(R.id.goods_filter_grid_iv)
        linearIv = v.findViewById(R.id.goods_filter_linear_iv)
        singleIv = v.findViewById(R.id.goods_filter_single_iv)
        categoryTv = v.findViewById(R.id.goods_filter_category_tv)
        brandTv = v.findViewById(R.id.goods_filter_brand_tv)
        priceFromEt = v.findViewById(R.id.goods_filter_price_from_et)
        priceToEt = v.findViewById(R.id.goods_filter_price_to_et)
        // The first argument to changeImageColorTint is the highlighted icon, and the order of the
        // other two does not matter.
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
        priceFromEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Keep the "От " prefix: reset the field when it no longer splits into prefix and value
                val sN = s?.toString()?.split(" ")?.size
                if (sN != 2){
                    // setText fires this watcher again, but "От " splits into two parts, so the
                    // nested call makes no further change and the recursion ends.
                    priceFromEt.setText("От ")
                    // This puts the cursor after the prefix so that further typing lands in the
                    // value part.
                    priceFromEt.setSelection(priceFromEt.text.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        priceToEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Keep the "До " prefix: reset the field when it no longer splits into prefix and value
                val sN = s?.toString()?.split(" ")?.size
                if (sN != 2){
                    priceToEt.setText("До ")
                    priceToEt.setSelection(priceToEt.text.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // This restores the highlight for the saved layout. Because this when has no else branch,
        // a value matching none of the three constants leaves the icons with the tint set in the
        // layout.
        when(OrientationHelper.currentOrientation) {
            OrientationHelper.gridOrientation -> {
                changeImageColorTint(gridIv, linearIv, singleIv)
            }
            OrientationHelper.linearOrientation -> {
                changeImageColorTint(linearIv, singleIv, gridIv)
            }
            OrientationHelper.singleOrientation -> {
                changeImageColorTint(singleIv, linearIv, gridIv)
            }
        }
        // This only pops the navigation back stack. The layout choice was already saved on each
        // click, but this fragment stores the price texts nowhere.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return v
    }

    /**
     * This tints ivOne with the red text colour and dims the other two to the divider colour, so
     * one icon appears selected.
     */
    private fun changeImageColorTint(ivOne: ImageView, ivTwo: ImageView, ivThree: ImageView) {
        ivOne.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.color_red_text) )
        ivTwo.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.divider_color) )
        ivThree.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.divider_color) )
    }
}
