/*
 * Shows a bottom sheet of fixed education categories and reports the tapped one by its display
 * title through OnCategoryClickListener. onCreateView inflates the layout, binds fourteen rows and
 * registers the sheet itself as every row's click handler, so each tap reaches onClick, which maps
 * the row's view id to a title. The "others" row opens PartnerTypeOtherBottomSheet instead and
 * hands it the same listener, so a typed category reaches the caller through the same callback.
 * After any tap the sheet closes.
 */
package com.beldalin.business.fragments.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldalin.business.R

/**
 * Implementing View.OnClickListener lets one onClick serve all rows; the tapped view's id is the
 * only thing that tells the rows apart.
 */
class PartnerTypeEducationBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * These row fields exist only after onCreateView has assigned them; reading one earlier throws
     * Kotlin's lateinit error.
     */
    private lateinit var developmentLinear: LinearLayout
    private lateinit var businessLinear: LinearLayout
    private lateinit var financeAccountingLinear: LinearLayout
    private lateinit var itSoftwareLinear: LinearLayout
    private lateinit var officeProductivityLinear: LinearLayout
    private lateinit var personalDevelopmentLinear: LinearLayout
    private lateinit var designLinear: LinearLayout
    private lateinit var marketingLinear: LinearLayout
    private lateinit var lifestyleLinear: LinearLayout
    private lateinit var photographyVideoLinear: LinearLayout
    private lateinit var healthFitnessLinear: LinearLayout
    private lateinit var musicLinear: LinearLayout
    private lateinit var teachingAcademicsLinear: LinearLayout
    private lateinit var otherLinear: LinearLayout

    /**
     * Stays null until setOnCategoryClickListener is called; taps then still close the sheet but
     * report nothing.
     */
    private var onCategoryClickListener: OnCategoryClickListener? = null

    /**
     * Call this before the user can tap, for example right after constructing the sheet and before
     * showing it; the reference is kept only in this field.
     */
    fun setOnCategoryClickListener(onCategoryClickListener: OnCategoryClickListener) {
        this.onCategoryClickListener = onCategoryClickListener
    }

    /**
     * title is the English display text, e.g. "Finance & Accounting", or for the Other row
     * whatever text the user typed.
     */
    interface OnCategoryClickListener {
        fun onCategoryClick(title: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the dialog attaches the returned view itself.
        val view =
            inflater.inflate(
                R.layout.bottom_sheet_partner_type_education, container, false
            )


        // Each id must exist in bottom_sheet_partner_type_education, and binding must come before
        // the setOnClickListener calls below, since those read the lateinit fields.
        developmentLinear = view.findViewById(R.id.partner_type_development_linear)
        businessLinear = view.findViewById(R.id.partner_type_business_linear)
        financeAccountingLinear = view.findViewById(R.id.partner_type_finance_and_accounting_linear)
        itSoftwareLinear = view.findViewById(R.id.partner_type_it_and_software_linear)
        officeProductivityLinear = view.findViewById(R.id.partner_type_office_productivity_linear)
        personalDevelopmentLinear =
            view.findViewById(R.id.partner_type_personal_development_linear)
        designLinear = view.findViewById(R.id.partner_type_design_linear)
        marketingLinear = view.findViewById(R.id.partner_type_marketing_linear)
        lifestyleLinear = view.findViewById(R.id.partner_type_lifestyle_linear)
        photographyVideoLinear = view.findViewById(R.id.partner_type_photography_and_video_linear)
        healthFitnessLinear = view.findViewById(R.id.partner_type_health_and_fitness_linear)
        musicLinear = view.findViewById(R.id.partner_type_music_linear)
        teachingAcademicsLinear = view.findViewById(R.id.partner_type_teaching_academics_linear)
        otherLinear = view.findViewById(R.id.partner_type_others_linear)


        developmentLinear.setOnClickListener(this)
        businessLinear.setOnClickListener(this)
        financeAccountingLinear.setOnClickListener(this)
        itSoftwareLinear.setOnClickListener(this)
        officeProductivityLinear.setOnClickListener(this)
        personalDevelopmentLinear.setOnClickListener(this)
        designLinear.setOnClickListener(this)
        marketingLinear.setOnClickListener(this)
        lifestyleLinear.setOnClickListener(this)
        photographyVideoLinear.setOnClickListener(this)
        healthFitnessLinear.setOnClickListener(this)
        musicLinear.setOnClickListener(this)
        teachingAcademicsLinear.setOnClickListener(this)
        otherLinear.setOnClickListener(this)


        return view
    }

    /**
     * v is nullable; a null view or an id not listed below matches no branch, so the tap only
     * dismisses.
     */
    override fun onClick(v: View?) {
        // Example: tapping the view with id partner_type_it_and_software_linear sends "IT &
        // Software", then dismiss runs.
        when (v?.id) {
            R.id.partner_type_development_linear -> {
                onCategoryClickListener?.onCategoryClick("Development")
            }

            R.id.partner_type_business_linear -> {
                onCategoryClickListener?.onCategoryClick("Business")
            }

            R.id.partner_type_finance_and_accounting_linear -> {
                onCategoryClickListener?.onCategoryClick("Finance & Accounting")
            }

            R.id.partner_type_it_and_software_linear -> {
                onCategoryClickListener?.onCategoryClick("IT & Software")
            }

            R.id.partner_type_office_productivity_linear -> {
                onCategoryClickListener?.onCategoryClick("Office Productivity")
            }

            R.id.partner_type_personal_development_linear -> {
                onCategoryClickListener?.onCategoryClick("Personal Development")
            }

            R.id.partner_type_design_linear -> {
                onCategoryClickListener?.onCategoryClick("Design")
            }

            R.id.partner_type_marketing_linear -> {
                onCategoryClickListener?.onCategoryClick("Marketing")
            }

            R.id.partner_type_lifestyle_linear -> {
                onCategoryClickListener?.onCategoryClick("Lifestyle")
            }

            R.id.partner_type_photography_and_video_linear -> {
                onCategoryClickListener?.onCategoryClick("Photography & Video")
            }

            R.id.partner_type_health_and_fitness_linear -> {
                onCategoryClickListener?.onCategoryClick("Health & Fitness")
            }

            R.id.partner_type_music_linear -> {
                onCategoryClickListener?.onCategoryClick("Music")
            }

            R.id.partner_type_teaching_academics_linear -> {
                onCategoryClickListener?.onCategoryClick("Teaching & Academics")
            }

            R.id.partner_type_others_linear -> {
                // The follow-up sheet goes on the activity's fragment manager rather than a child
                // manager of this fragment, so it stays up when this sheet is dismissed just
                // below.
                val partnerTypeOtherBottomSheet = PartnerTypeOtherBottomSheet()
                // The listener is passed on even if null, so typed text arrives at the same
                // callback as the fixed titles.
                partnerTypeOtherBottomSheet.setOnCategoryClickListener(onCategoryClickListener)
                partnerTypeOtherBottomSheet.show(
                    requireActivity().supportFragmentManager,
                    "other"
                )
            }
        }
        // Runs after every branch, including Other, so this sheet closes as the next one opens.
        dismiss()
    }
}
