/*
 * Builds the goods filter screen: it inflates the layout, binds its views and wires three layout
 * icons whose clicks recolor the icons and store the chosen mode in OrientationHelper. Because the
 * mode lives in OrientationHelper and not in the fragment, each newly created view reads it back
 * and highlights the matching icon. Text watchers keep the two price fields in a prefix-plus-value
 * shape, and the back icon pops the navigation back stack.
 */
package com.beldalin.business.fragments.drawer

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

class FilterFragment : Fragment() {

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
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_goods_filter, container, false)

        backBtn = root.findViewById(R.id.goods_filter_back_btn)
        gridIv = root.findViewById(R.id.goods_filter_grid_iv)
        linearIv = root.findViewById(R.id.goods_filter_linear_iv)
        singleIv = root.findViewById(R.id.goods_filter_single_iv)
        categoryTv = root.findViewById(R.id.goods_filter_category_tv)
        brandTv = root.findViewById(R.id.goods_filter_brand_tv)
        priceFromEt = root.findViewById(R.id.goods_filter_price_from_et)
        priceToEt = root.findViewById(R.id.goods_filter_price_to_et)

        // Orientation values: 1 = grid, 2 = linear, 3 = single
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

        // Restore the "prefix + value" form whenever the text stops being two space-separated parts
        priceFromEt.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Splitting on one space counts the parts: "От 250" gives two and is kept, while
                // an emptied field gives one and "От 2 50" gives three, so both are replaced. The
                // replacement "От " itself splits into "От" and an empty string, so the setText
                // call re-enters this method once and then stops.
                if (s?.toString()?.split(" ")?.size != 2) {
                    priceFromEt.setText("От ")
                    // Puts the cursor after the prefix so the next typed digits land behind it.
                    priceFromEt.setSelection(priceFromEt.text.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        priceToEt.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same rule as the lower bound with "До " as the prefix; when the check fails, the
                // typed digits are dropped with the rest of the text.
                if (s?.toString()?.split(" ")?.size != 2) {
                    priceToEt.setText("До ")
                    priceToEt.setSelection(priceToEt.text.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The when has no else branch, so a value that matches none of the three constants leaves
        // every icon with its layout tint.
        when(OrientationHelper.currentOrientation) {
            OrientationHelper.gridOrientation -> changeImageColorTint(gridIv, linearIv, singleIv)
            OrientationHelper.linearOrientation -> changeImageColorTint(linearIv, singleIv, gridIv)
            OrientationHelper.singleOrientation -> changeImageColorTint(singleIv, linearIv, gridIv)
        }

        categoryTv.setOnClickListener {

        }
        brandTv.setOnClickListener {

        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return root
    }

    /**
     * Tints the first icon red as the selected one and the other two with the divider color, so
     * callers must pass the chosen icon first. The order of the last two does not matter, which is
     * why the different ordering in the when above has the same effect.
     */
    private fun changeImageColorTint(ivOne: ImageView, ivTwo: ImageView, ivThree: ImageView) {
        ivOne.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.color_red_text))
        ivTwo.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.divider_color))
        ivThree.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.divider_color))
    }
}
