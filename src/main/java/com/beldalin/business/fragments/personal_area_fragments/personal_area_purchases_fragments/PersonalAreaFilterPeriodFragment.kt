/*
 * Lets the user pick one purchase-filter period from five rows: week, month, three months, half
 * year and year, each row with its own check box. onCreateView inflates the layout, binds every
 * row and box by id, and wires each row's click to checkOne. checkOne ticks that row's box and
 * clears the other four, so the boxes behave like a radio group. The chosen period is held only in
 * the check boxes' own state. The back button pops the navigation back stack.
 */
package com.beldalin.business.fragments.personal_area_fragments.personal_area_purchases_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class PersonalAreaFilterPeriodFragment : Fragment() {

    /**
     * Every view field is lateinit and assigned in onCreateView, so reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var backBtn : ImageView
    private lateinit var forWeekLinear : LinearLayout
    private lateinit var forMonthLinear : LinearLayout
    private lateinit var forThreeMonthLinear : LinearLayout
    private lateinit var forHalfYearLinear : LinearLayout
    private lateinit var forYearLinear : LinearLayout
    private lateinit var forWeekCheck : CheckBox
    private lateinit var forMonthCheck : CheckBox
    private lateinit var forThreeMonthCheck : CheckBox
    private lateinit var forHalfYearCheck : CheckBox
    private lateinit var forYearCheck : CheckBox
    private lateinit var saveBtn : MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view=inflater.inflate(R.layout.fragment_personal_filter_period, container, false)

        // These lookups and the listeners below rely on each id existing in
        // fragment_personal_filter_period.
        backBtn=view.findViewById(R.id.personal_filter_period_back_btn)
        forWeekLinear=view.findViewById(R.id.personal_filter_period_for_week_linear)
        forWeekCheck=view.findViewById(R.id.personal_filter_period_for_week_check)
        forMonthLinear=view.findViewById(R.id.personal_filter_period_for_month_linear)
        forMonthCheck=view.findViewById(R.id.personal_filter_period_for_month_check)
        forThreeMonthLinear=view.findViewById(R.id.personal_filter_period_for_three_month_linear)
        forThreeMonthCheck=view.findViewById(R.id.personal_filter_period_for_three_month_check)
        forHalfYearLinear=view.findViewById(R.id.personal_filter_period_for_half_year_linear)
        forHalfYearCheck=view.findViewById(R.id.personal_filter_period_for_half_year_check)
        forYearLinear=view.findViewById(R.id.personal_filter_period_for_year_linear)
        forYearCheck=view.findViewById(R.id.personal_filter_period_for_year_check)
        saveBtn=view.findViewById(R.id.personal_filter_period_save_btn)

        // The first argument is the box to tick and the other four are cleared, so tapping the
        // month row leaves only forMonthCheck checked. Tapping a row that is already selected
        // keeps its box checked instead of toggling it off.
        forWeekLinear.setOnClickListener {
            checkOne(forWeekCheck, forMonthCheck, forThreeMonthCheck, forHalfYearCheck, forYearCheck)
        }

        forMonthLinear.setOnClickListener {
            checkOne(forMonthCheck, forWeekCheck, forThreeMonthCheck, forHalfYearCheck, forYearCheck)
        }

        forThreeMonthLinear.setOnClickListener {
            checkOne(forThreeMonthCheck, forMonthCheck, forWeekCheck, forHalfYearCheck, forYearCheck)
        }

        forHalfYearLinear.setOnClickListener {
            checkOne(forHalfYearCheck, forMonthCheck, forThreeMonthCheck, forWeekCheck, forYearCheck)
        }

        forYearLinear.setOnClickListener {
            checkOne(forYearCheck, forMonthCheck, forThreeMonthCheck, forHalfYearCheck, forWeekCheck)
        }

        // Returns to the previous destination without passing the selected period back.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * The first box is set true and the rest false, so callers must pass five distinct boxes. A
     * duplicate of the first box among the others would end unchecked, because the false
     * assignments run after the true one.
     */
    private fun checkOne(checkOne : CheckBox, checkTwo : CheckBox, checkThree : CheckBox, checkFour : CheckBox, checkFive : CheckBox) {
        checkOne.isChecked=true
        checkTwo.isChecked=false
        checkThree.isChecked=false
        checkFour.isChecked=false
        checkFive.isChecked=false
    }

}
