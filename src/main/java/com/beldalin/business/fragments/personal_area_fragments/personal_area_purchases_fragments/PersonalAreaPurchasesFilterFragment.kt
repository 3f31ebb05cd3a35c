/*
 * Runs a filter screen for personal-area purchases, where the user picks one purchase type from
 * three radio rows and any mix of four status checkboxes. onCreateView inflates the layout, binds
 * every view and wires all click listeners. Each type or status change updates the controls, then
 * calls checkDefault, which shows save and reset only while the form differs from its default.
 * selectedCategory tracks the chosen type so the category row can pass it on when navigating,
 * while the period, price and brand rows only navigate to other destinations.
 */
package com.beldalin.business.fragments.personal_area_fragments.personal_area_purchases_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class PersonalAreaPurchasesFilterFragment: Fragment() {

    /**
     * Holds "" for all types, or "goods" or "education". Only the type click handlers write it,
     * and only the category click handler reads it, to decide what goes into the navigation
     * bundle.
     */
    private var selectedCategory: String = ""

    private lateinit var backBtn: ImageView
    private lateinit var categoryTv: TextView
    private lateinit var brandTv: TextView
    /**
     * Each option has both a row and its own control. Clicking either one runs the same steps, so
     * the whole row acts as the tap target.
     */
    private lateinit var allTypesLinear: LinearLayout
    private lateinit var allTypesRadio: RadioButton
    private lateinit var goodsTypeLinear: LinearLayout
    private lateinit var goodsTypeRadio: RadioButton
    private lateinit var educationTypeLinear: LinearLayout
    private lateinit var educationTypeRadio: RadioButton
    private lateinit var boughtLinear: LinearLayout
    private lateinit var boughtCheck: CheckBox
    private lateinit var cancellationLinear: LinearLayout
    private lateinit var cancellationCheck: CheckBox
    private lateinit var refundsLinear: LinearLayout
    private lateinit var refundsCheck: CheckBox
    private lateinit var cancelledAdministrationLinear: LinearLayout
    private lateinit var cancelledAdministrationCheck: CheckBox
    private lateinit var periodTv: TextView
    private lateinit var priceTv: TextView
    private lateinit var categoryLinear: LinearLayout
    private lateinit var saveBtn: MaterialButton
    private lateinit var resetTv: TextView


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_personal_purchases_filter, container, false)

        backBtn = view.findViewById(R.id.goods_filter_back_btn)
        categoryTv = view.findViewById(R.id.goods_filter_category_tv)
        brandTv = view.findViewById(R.id.goods_filter_brand_tv)
        allTypesLinear = view.findViewById(R.id.personal_purchases_filter_all_types_linear)
        allTypesRadio = view.findViewById(R.id.personal_purchases_filter_all_types_radio)
        goodsTypeLinear = view.findViewById(R.id.personal_purchases_filter_goods_linear)
        goodsTypeRadio = view.findViewById(R.id.personal_purchases_filter_goods_radio)
        educationTypeLinear = view.findViewById(R.id.personal_purchases_filter_education_linear)
        educationTypeRadio = view.findViewById(R.id.personal_purchases_filter_education_radio)
        boughtLinear = view.findViewById(R.id.personal_purchases_filter_bought_linear)
        boughtCheck = view.findViewById(R.id.personal_purchases_filter_bought_check)
        cancellationLinear = view.findViewById(R.id.personal_purchases_filter_cancellation_linear)
        cancellationCheck = view.findViewById(R.id.personal_purchases_filter_cancellation_check)
        refundsLinear = view.findViewById(R.id.personal_purchases_filter_refunds_linear)
        refundsCheck = view.findViewById(R.id.personal_purchases_filter_refunds_check)
        cancelledAdministrationLinear = view.findViewById(R.id.personal_purchases_filter_cancelled_administration_linear)
        cancelledAdministrationCheck = view.findViewById(R.id.personal_purchases_filter_cancelled_administration_check)
        periodTv = view.findViewById(R.id.personal_purchases_filter_period_tv)
        priceTv = view.findViewById(R.id.personal_purchases_filter_price_tv)
        categoryLinear = view.findViewById(R.id.personal_area_purchases_filter_category_linear)
        saveBtn = view.findViewById(R.id.personal_purchases_filter_save_btn)
        resetTv = view.findViewById(R.id.personal_purchases_filter_reset_tv)

        // Period and price open their own destinations through fixed actions and pass no
        // arguments.
        periodTv.setOnClickListener {

            findNavController().navigate(R.id.action_personalAreaPurchasesFilterFragment_to_personalAreaFilterPeriodFragment)
        }

        priceTv.setOnClickListener {

            findNavController().navigate(R.id.action_personalAreaPurchasesFilterFragment_to_personalAreaFilterPriceFragment)
        }

        // The row handler flips the checkbox state by hand, then calls checkDefault. This keeps
        // save and reset in step after every toggle from the row.
        boughtLinear.setOnClickListener {

            boughtCheck.isChecked = !boughtCheck.isChecked
            checkDefault()
        }

        cancellationLinear.setOnClickListener {

            cancellationCheck.isChecked = !cancellationCheck.isChecked
            checkDefault()
        }

        refundsLinear.setOnClickListener {

            refundsCheck.isChecked = !refundsCheck.isChecked
            checkDefault()
        }

        cancelledAdministrationLinear.setOnClickListener {

            cancelledAdministrationCheck.isChecked = !cancelledAdministrationCheck.isChecked
            checkDefault()
        }

        // selectOneRadio enforces a single selection in code. For example, choosing goods sets
        // goods to true and all types and education to false. checkDefault runs after this so that
        // it reads the updated allTypesRadio. The category row is hidden for all types, since
        // there is then no catalog to narrow.
        allTypesRadio.setOnClickListener {

            selectOneRadio(allTypesRadio, goodsTypeRadio, educationTypeRadio)
            checkDefault()
            categoryLinear.visibility = View.GONE
            selectedCategory = ""
        }

        goodsTypeRadio.setOnClickListener {

            selectOneRadio(goodsTypeRadio, allTypesRadio, educationTypeRadio)
            checkDefault()
            categoryLinear.visibility = View.VISIBLE
            selectedCategory = "goods"
        }

        educationTypeRadio.setOnClickListener {

            selectOneRadio(educationTypeRadio, goodsTypeRadio, allTypesRadio)
            checkDefault()
            categoryLinear.visibility = View.VISIBLE
            selectedCategory = "education"
        }

        // These row handlers repeat the radio handlers above step for step, so a change to one of
        // a pair must be made to the other as well.
        allTypesLinear.setOnClickListener {

            selectOneRadio(allTypesRadio, goodsTypeRadio, educationTypeRadio)
            checkDefault()
            categoryLinear.visibility = View.GONE
            selectedCategory = ""
        }

        goodsTypeLinear.setOnClickListener {

            selectOneRadio(goodsTypeRadio, allTypesRadio, educationTypeRadio)
            checkDefault()
            categoryLinear.visibility = View.VISIBLE
            selectedCategory = "goods"
        }

        educationTypeLinear.setOnClickListener {

            selectOneRadio(educationTypeRadio, goodsTypeRadio, allTypesRadio)
            checkDefault()
            categoryLinear.visibility = View.VISIBLE
            selectedCategory = "education"
        }

        categoryTv.setOnClickListener {

            // When selectedCategory is "", neither branch runs and an empty bundle without a
            // "catalog" key is passed.
            val bundle = Bundle()

            if (selectedCategory == "goods") {

                bundle.putString("catalog", "goods")

            } else if (selectedCategory == "education") {

                bundle.putString("catalog", "education")
            }

            findNavController().navigate(R.id.action_personalAreaPurchasesFilterFragment_to_personalAreaPurchasesCheckAllCategoryFragment, bundle)
        }

        brandTv.setOnClickListener {

            // Brand opens the same destination as category, but with no bundle, so no "catalog"
            // value is given.
            findNavController().navigate(R.id.action_personalAreaPurchasesFilterFragment_to_personalAreaPurchasesCheckAllCategoryFragment)
        }

        resetTv.setOnClickListener {

            // checkDefault runs after the reset so that save and reset hide themselves once the
            // form is back at its default.
            setDefault()
            checkDefault()
        }

        backBtn.setOnClickListener {

            // Returns to the previous destination without passing any filter values back.
            findNavController().popBackStack()
        }

        return view
    }

    // Save and reset are only shown when the filter differs from its default state
    private fun checkDefault() {

            // The default state is all four checkboxes unchecked with all types selected. For
            // example, if only refunds is checked, the condition is false and the else branch
            // shows both save and reset.
            if (!boughtCheck.isChecked && !cancellationCheck.isChecked &&
                !refundsCheck.isChecked && !cancelledAdministrationCheck.isChecked && allTypesRadio.isChecked) {

                saveBtn.visibility = View.GONE
                resetTv.visibility = View.GONE
            } else {

                saveBtn.visibility = View.VISIBLE
                resetTv.visibility = View.VISIBLE
            }
    }

    /**
     * Setting isChecked here does not fire the click listeners, so categoryLinear visibility and
     * selectedCategory are reset here directly.
     */
    private fun setDefault() {

        // Writing each value directly leaves exactly the state that checkDefault treats as
        // default. Because no listener runs, the order of these assignments does not matter.
        allTypesRadio.isChecked = true
        goodsTypeRadio.isChecked = false
        educationTypeRadio.isChecked = false
        boughtCheck.isChecked = false
        cancellationCheck.isChecked = false
        refundsCheck.isChecked = false
        cancelledAdministrationCheck.isChecked = false
        categoryLinear.visibility = View.GONE
        selectedCategory = ""
    }

    /**
     * The order of arguments matters: the first button becomes checked and the other two are
     * unchecked, so callers pass the chosen radio first.
     */
    private fun selectOneRadio(radioOne: RadioButton, radioTwo: RadioButton, radioThree: RadioButton) {

        radioOne.isChecked = true
        radioTwo.isChecked = false
        radioThree.isChecked = false
    }

}
