/*
 * Builds the goods-information form by inflating its layout, binding every input view, and wiring
 * three language tabs and a parameter-type spinner. Tapping a tab passes that tab first to
 * changeTv, which styles it as selected and the other two as unselected. Choosing a parameter type
 * either loads a different string-array list into firstParamSpinner or hides that spinner and
 * shows firstParamEt for free text. All view fields are lateinit and assigned only in
 * onCreateView, so nothing may read them before that call.
 */
package com.beldalin.business.fragments.goods_fragments.catalog_fragments.goods_fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.beldalin.business.R

class CatalogGoodsInformationFragment : Fragment() {

    /**
     * Language tabs; after any click exactly one of them carries the filled, selected style.
     */
    private lateinit var ruTv: TextView
    private lateinit var enTv: TextView
    private lateinit var kkTv: TextView

    private lateinit var brandEt: EditText
    private lateinit var manufactureEt: EditText
    private lateinit var priceEt: EditText
    private lateinit var countEt: EditText
    private lateinit var minimumOrderEt: EditText
    private lateinit var parametersSpinner: Spinner
    private lateinit var firstParamSpinner: Spinner
    private lateinit var firstParamEt: EditText
    private lateinit var secondParamEt: EditText
    private lateinit var thirdParamEt: EditText
    private lateinit var promotionSpinner: Spinner
    private lateinit var promotionPriceEt: EditText

    /**
     * firstParamAdapter is replaced each time the parameter type at position 0 or 1 is chosen.
     */
    private lateinit var parametersAdapter: ArrayAdapter<CharSequence>
    private lateinit var promotionAdapter: ArrayAdapter<CharSequence>
    private lateinit var firstParamAdapter: ArrayAdapter<CharSequence>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view =
            inflater.inflate(R.layout.fragment_catalog_goods_information, container, false)

        ruTv = view.findViewById(R.id.catalog_goods_information_ru_tv)
        enTv = view.findViewById(R.id.catalog_goods_information_en_tv)
        kkTv = view.findViewById(R.id.catalog_goods_information_kk_tv)

        brandEt = view.findViewById(R.id.catalog_goods_information_brand_et)
        manufactureEt = view.findViewById(R.id.catalog_goods_information_manufacture_et)
        priceEt = view.findViewById(R.id.catalog_goods_information_price_et)
        countEt = view.findViewById(R.id.catalog_goods_information_count_et)
        minimumOrderEt = view.findViewById(R.id.catalog_goods_information_minimum_order_et)
        parametersSpinner = view.findViewById(R.id.catalog_goods_information_parameters_spinner)
        firstParamSpinner = view.findViewById(R.id.catalog_goods_information_first_parameter_spinner)
        firstParamEt = view.findViewById(R.id.catalog_goods_information_first_parameter_et)
        secondParamEt = view.findViewById(R.id.catalog_goods_information_second_parameter_et)
        thirdParamEt = view.findViewById(R.id.catalog_goods_information_third_parameter_et)
        promotionSpinner = view.findViewById(R.id.catalog_goods_information_promotion_spinner)
        promotionPriceEt = view.findViewById(R.id.catalog_goods_information_promotion_et)

        // The clicked tab always goes first; the order of the other two does not matter since both
        // get the same unselected style. For example, tapping enTv turns it white on the filled
        // background while ruTv and kkTv become pink on the outlined one.
        ruTv.setOnClickListener { changeTv(ruTv, enTv, kkTv) }
        enTv.setOnClickListener { changeTv(enTv, ruTv, kkTv) }
        kkTv.setOnClickListener { changeTv(kkTv, enTv, ruTv) }

        parametersAdapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.catalog_goods_parameters_array, android.R.layout.simple_spinner_dropdown_item
        )
        parametersSpinner.adapter = parametersAdapter
        parametersSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions follow the item order of catalog_goods_parameters_array: 0 loads
                // units, 1 loads clothing sizes and 2 switches to typed input. Any other position
                // matches no branch and leaves both views as they were.
                when (position) {
                    0 -> {
                        firstParamSpinner.visibility = View.VISIBLE
                        firstParamEt.visibility = View.GONE

                        // A fresh adapter is built on every selection, so the first-parameter
                        // choice starts over from the new list whenever the type changes.
                        firstParamAdapter = ArrayAdapter.createFromResource(
                            requireContext(),
                            R.array.catalog_goods_unit_array,
                            android.R.layout.simple_spinner_dropdown_item
                        )
                        firstParamSpinner.adapter = firstParamAdapter
                    }
                    1 -> {
                        firstParamSpinner.visibility = View.VISIBLE
                        firstParamEt.visibility = View.GONE

                        firstParamAdapter = ArrayAdapter.createFromResource(
                            requireContext(),
                            R.array.catalog_goods_clothing_size_array,
                            android.R.layout.simple_spinner_dropdown_item
                        )
                        firstParamSpinner.adapter = firstParamAdapter
                    }
                    2 -> {
                        // The spinner is GONE rather than INVISIBLE, so it gives up its space in
                        // the layout to the text field.
                        firstParamSpinner.visibility = View.GONE
                        firstParamEt.visibility = View.VISIBLE
                    }
                }
            }

            // Left empty, so the last chosen parameter layout simply stays as it is.
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        // The returned view becomes the fragment's root, and the listeners above hold references
        // to the fields bound from it.
        return view
    }

    // Highlights the selected language tab and resets the other two
    private fun changeTv(firstTv: TextView, secondTv: TextView, thirdTv: TextView) {
        // White text stands out against the filled pink-red background, while the unselected tabs
        // below use pink-red text on an outlined background.
        firstTv.setTextColor(Color.WHITE)
        firstTv.setBackgroundResource(R.drawable.drawable_pink_red_corners)

        secondTv.setTextColor(resources.getColor(R.color.color_pink_red))
        secondTv.setBackgroundResource(R.drawable.drawable_pink_red_corners_stroke)

        thirdTv.setTextColor(resources.getColor(R.color.color_pink_red))
        thirdTv.setBackgroundResource(R.drawable.drawable_pink_red_corners_stroke)
    }

}
