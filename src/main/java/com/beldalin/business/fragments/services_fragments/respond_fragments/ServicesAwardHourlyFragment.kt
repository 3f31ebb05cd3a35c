/*
 * Shows the terms of an hourly contract for one freelancer's respond and leads either to an
 * explanation screen or to checkout. In onCreateView it binds the views, looks up the respond by
 * the "respond_id" argument in the shared ServicesFragment.responds list, and fills the texts from
 * that single lookup. Both click listeners read the same stored respond later, so they always act
 * on the entry found when the view was created.
 */
package com.beldalin.business.fragments.services_fragments.respond_fragments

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
import com.beldalin.business.fragments.services_fragments.ServicesFragment
import com.beldalin.business.models.services_models.ServicesRespondModel

class ServicesAwardHourlyFragment : Fragment() {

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
     * Stays null when no entry in the shared list matches the id; string templates then render the
     * missing parts as the word null.
     */
    private var respond: ServicesRespondModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_services_award_hourly, container, false)

        toolbarTitleTv = view.findViewById(R.id.services_award_hourly_toolbar_title_tv)
        startTextTv = view.findViewById(R.id.services_award_hourly_start_text_tv)
        hourlyRateTv = view.findViewById(R.id.services_award_hourly_rate_tv)
        weeklyLimitTv = view.findViewById(R.id.services_award_weekly_limit_tv)
        maxWeeklyBillTv = view.findViewById(R.id.services_award_max_weekly_bill_tv)
        invoicesGeneratedTv = view.findViewById(R.id.services_award_invoices_generated_tv)
        automaticBillingTv = view.findViewById(R.id.services_award_automatic_billing_tv)
        howItWorksLinear = view.findViewById(R.id.services_award_hourly_how_it_work_linear)
        confirmBtn = view.findViewById(R.id.services_award_hourly_confirm_btn)

        // If arguments exist but lack the key, getInt yields 0, so the search looks for id 0; find
        // returns the first match or null.
        val respondId = arguments?.getInt("respond_id")
        respond = ServicesFragment.responds.find { it?.id == respondId }

        toolbarTitleTv.text = "Award to ${respond?.freelancer?.name}"
        startTextTv.text =
            "Get ${respond?.freelancer?.name} to start working by setting up a billing contract"
        // The first dollar sign is printed literally because it is followed by another one, so a
        // rate of 25.0 shows as "$25.0 USD".
        hourlyRateTv.text = "$${respond?.hourlyRate} USD"
        weeklyLimitTv.text = "${respond?.weeklyLimit} Hours per week"
        maxWeeklyBillTv.text = "$${respond?.maxWeeklyBill} USD"
        invoicesGeneratedTv.text = respond?.invoicesGenerated
        automaticBillingTv.text = respond?.automaticBilling

        howItWorksLinear.setOnClickListener {
            val bundle = Bundle()
            // The key "freelancer_name" must match the one ServicesAwardHowItWorkFragment reads.
            bundle.putString("freelancer_name", respond?.freelancer?.name)
            findNavController().navigate(
                R.id.action_servicesAwardHourlyFragment_to_servicesAwardHowItWorkFragment,
                bundle
            )
        }

        confirmBtn.setOnClickListener {
            val bundle = Bundle()
            // Checkout receives a quantity of 1 and an amount equal to one hourly rate, so a rate
            // of 25.0 sends count 1 and amount 25.0. Both keys come from string resources, so the
            // checkout screen has to read the same resources.
            bundle.putInt(getString(R.string.argument_products_count), 1)
            bundle.putDouble(
                getString(R.string.argument_products_for_the_amount),
                respond?.hourlyRate!!
            )
            findNavController().navigate(
                R.id.action_servicesAwardHourlyFragment_to_servicesCheckoutFragment, bundle
            )
        }
        return view
    }

}
