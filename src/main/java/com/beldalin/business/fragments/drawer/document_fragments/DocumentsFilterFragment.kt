/*
 * A filter screen where the user picks one of three list layouts and types a price range. The
 * chosen layout is stored in OrientationHelper.currentOrientation, which outlives this fragment.
 * onCreateView reads that value back to highlight the matching icon when the screen is rebuilt,
 * and changeImageColorTint does the highlighting. Each price field has a TextWatcher that keeps
 * its prefix in place, and the back button pops the back stack.
 */
package com.beldalin.business.fragments.drawer.document_fragments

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

class DocumentsFilterFragment : Fragment() {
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
        val view = inflater.inflate(R.layout.fragment_goods_filter, container, false)

        backBtn = view.findViewById(R.id.goods_filter_back_btn)
        gridIv = view.findViewById(R.id.goods_filter_grid_iv)
        linearIv = view.findViewById(R.id.goods_filter_linear_iv)
        singleIv = view.findViewById(R.id.goods_filter_single_iv)
        categoryTv = view.findViewById(R.id.goods_filter_category_tv)
        brandTv = view.findViewById(R.id.goods_filter_brand_tv)
        priceFromEt = view.findViewById(R.id.goods_filter_price_from_et)
        priceToEt = view.findViewById(R.id.goods_filter_price_to_et)

        gridIv.setOnClickListener {
            changeImageColorTint(gridIv, linearIv, singleIv)
            // The icon is tinted first, then the choice is stored; the when block below reads this
            // stored value when the screen is created again.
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

        priceFromEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s?.toString()

                // The text is split on single spaces: "От 100" gives two parts and is kept, while
                // "От" with the space deleted gives one part and "От 1 2" gives three, so both of
                // those are reset. Null text also fails the check.
                val textParts = text?.split(" ")

                // Restore the prefix when the text is no longer "prefix value"
                if (textParts?.size != 2) {
                    // setText fires onTextChanged again, but "От " splits into "От" plus an empty
                    // part, which is two parts, so the reset does not loop. The cursor then moves
                    // past the prefix so new typing follows it.
                    priceFromEt.setText("От ")
                    priceFromEt.setSelection(priceFromEt.text.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        priceToEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s?.toString()

                val textParts = text?.split(" ")

                // Restore the prefix when the text is no longer "prefix value"
                if (textParts?.size != 2) {
                    // Same rule as the lower bound: "До 250" is kept, and anything that does not
                    // split into exactly two parts is replaced by the bare prefix.
                    priceToEt.setText("До ")
                    priceToEt.setSelection(priceToEt.text.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // With no else branch, a value that matches none of the three constants leaves every icon
        // with the tint from its layout.
        when (OrientationHelper.currentOrientation) {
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

        return view
    }

    /**
     * The first icon gets the red selected tint and the other two get the divider colour, so only
     * the first argument's position matters.
     */
    private fun changeImageColorTint(ivOne: ImageView, ivTwo: ImageView, ivThree: ImageView) {
        ivOne.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.color_red_text))
        ivTwo.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.divider_color))
        ivThree.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.divider_color))
    }

}
