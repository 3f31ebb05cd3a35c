/*
 * Shows the terms of an hourly award for one freelancer's response and lets the user go on to
 * checkout. The response is looked up by the "respond_id" argument in the static list
 * VacanciesFragment.responds, which this screen reads but does not fill. Its fields are formatted
 * into the text views. The how-it-works link passes the freelancer's name to the explanation
 * screen. Confirm passes a count of 1 and the hourly rate to checkout.
 */
package com.beldalin.business.fragments.vacancies_fragments.respond_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.fragments.vacancies_fragments.VacanciesFragment
import com.beldalin.business.models.services_models.ServicesRespondModel

class VacanciesAwardHourlyFragment : Fragment() {

    private lateinit var toolbarTitleTv: TextView
    private lateinit var startTextTv: TextView
    private lateinit var hourlyRateTv: TextView
    private lateinit var weeklyLimitTv: TextView
    private lateinit var maxWeeklyBillTv: TextView
    private lateinit var invoicesGeneratedTv: TextView
    private lateinit var automaticBillingTv: TextView
    private lateinit var howItWorksLinear: LinearLayout
    private lateinit var confirmBtn: MaterialButton
    /**
     * Stays null when no response in the shared list has the requested id. The texts then show
     * "null" in their place.
     */
    private var respond: ServicesRespondModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_services_award_hourly, container, false)
        toolbarTitleTv = v.findViewById(R.id.services_award_hourly_toolbar_title_tv)
        startTextTv = v.findViewById(R.id.services_award_hourly_start_text_tv)
        hourlyRateTv = v.findViewById(R.id.services_award_hourly_rate_tv)
        weeklyLimitTv = v.findViewById(R.id.services_award_weekly_limit_tv)
        maxWeeklyBillTv = v.findViewById(R.id.services_award_max_weekly_bill_tv)
        invoicesGeneratedTv = v.findViewById(R.id.services_award_invoices_generated_tv)
        automaticBillingTv = v.findViewById(R.id.services_award_automatic_billing_tv)
        howItWorksLinear = v.findViewById(R.id.services_award_hourly_how_it_work_linear)
        confirmBtn = v.findViewById(R.id.services_award_hourly_confirm_btn)

        // find returns the first match or null. Bundle.getInt gives 0 when the key is absent, so a
        // missing argument looks up id 0.
        respond = VacanciesFragment.responds.find { it?.id == arguments?.getInt("respond_id") }
        toolbarTitleTv.text = "Award to ${respond?.freelancer?.name}"
        startTextTv.text = "Get ${respond?.freelancer?.name} to start working by setting up a billing contract"
        // In "$${...}" the first dollar sign is literal text, so a rate of 25.0 shows as "$25.0
        // USD".
        hourlyRateTv.text = "$${respond?.hourlyRate} USD"
        weeklyLimitTv.text = "${respond?.weeklyLimit} Hours per week"
        maxWeeklyBillTv.text = "$${respond?.maxWeeklyBill} USD"
        invoicesGeneratedTv.text = respond?.invoicesGenerated
        automaticBillingTv.text = respond?.automaticBilling

        // Only the name is passed on, because the explanation screen needs nothing else from the
        // response.
        howItWorksLinear.setOnClickListener {
            val b = Bundle()
            b.putString("freelancer_name", respond?.freelancer?.name)
            findNavController().navigate(R.id.action_servicesAwardHourlyFragment_to_servicesAwardHowItWorkFragment, b)
        }
        confirmBtn.setOnClickListener {
            val b = Bundle()
            // The argument keys come from string resources, so they must match the keys the
            // checkout screen reads.
            b.putInt(getString(R.string.argument_products_count), 1)
            // The double-bang requires a found response with a non-null hourly rate. Otherwise the
            // click throws NullPointerException before navigating.
            b.putDouble(getString(R.string.argument_products_for_the_amount), respond?.hourlyRate!!)
            findNavController().navigate(R.id.action_servicesAwardHourlyFragment_to_servicesCheckoutFragment, b)
        }

        return v
    }
}
