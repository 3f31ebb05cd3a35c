/*
 * Shows the award screen for a single freelancer response and passes an editable price on to
 * checkout. It picks the response from the shared ServicesFragment.responds list by the
 * "respond_id" argument, then fills the name, photo and price texts from it. On confirm, it checks
 * the typed price and navigates to checkout with a bundle. That bundle uses the same
 * resource-named keys the confirmation screen reads.
 */
package com.beldalin.business.fragments.services_fragments.respond_fragments

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.fragments.services_fragments.ServicesFragment
import com.beldalin.business.models.services_models.ServicesRespondModel
import com.squareup.picasso.Picasso

class ServicesAwardFixedFragment : Fragment() {

    private lateinit var requestedTv: TextView
    private lateinit var freelancerImage: ImageView
    private lateinit var freelancerPriceEt: EditText
    private lateinit var feeTv: TextView
    private lateinit var releaseTv: TextView
    private lateinit var termsAndConditions: TextView
    private lateinit var confirmBtn: MaterialButton
    /**
     * Stays null when no response matches the id, so the texts below use safe calls and show
     * "null" in that case.
     */
    private var respond: ServicesRespondModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_services_award_fixed, container, false)

        requestedTv = view.findViewById(R.id.services_award_fixed_requested_tv)
        freelancerImage = view.findViewById(R.id.services_award_fixed_freelancer_image)
        freelancerPriceEt = view.findViewById(R.id.services_award_fixed_freelancer_price_et)
        feeTv = view.findViewById(R.id.services_award_fixed_fee_tv)
        releaseTv = view.findViewById(R.id.services_award_fixed_release_tv)
        termsAndConditions = view.findViewById(R.id.services_award_fixed_terms_and_conditions)
        confirmBtn = view.findViewById(R.id.services_award_fixed_confirm_btn)

        // Without arguments this is null, and a missing key gives 0; either way the search only
        // succeeds if a response has that id.
        val respondId = arguments?.getInt("respond_id")
        // find returns the first response whose id matches; entries in the list may themselves be
        // null.
        respond = ServicesFragment.responds.find { it?.id == respondId }

        requestedTv.text = "${respond?.freelancer?.name} has requested the following Milestone Payment:"
        Picasso.get()
            .load(respond?.freelancer?.imageUrl)
            .placeholder(R.color.place_holder_color)
            .into(freelancerImage)
        // The field starts at the response's price, for example 250.0 shows as "250.0"; with no
        // response it shows "null", which then fails the check on confirm.
        freelancerPriceEt.setText(respond?.projectPrice.toString())
        feeTv.text = "If ${respond?.freelancer?.name} accepts your project, we will charge you a fee of $4.77 USD"
        releaseTv.text = "Once satisfied, pay ${respond?.freelancer?.name} by releasing Milestones"

        confirmBtn.setOnClickListener {
            val bundle = Bundle()
            // A fixed count of 1 is sent, as one award covers one item.
            bundle.putInt(getString(R.string.argument_products_count), 1)
            // The amount is the price typed into the field.
            val amount = freelancerPriceEt.text.toString().toDoubleOrNull()
            // Input such as "abc" or an empty field parses to null, which shows an error on the
            // field and stops here without navigating; "300" becomes 300.0.
            if (amount == null) {
                freelancerPriceEt.error = "Enter a valid price"
                return@setOnClickListener
            }
            bundle.putDouble(getString(R.string.argument_products_for_the_amount), amount)

            findNavController().navigate(
                R.id.action_servicesAwardFixedFragment_to_servicesCheckoutFragment,
                bundle
            )
        }

        // Without this movement method, links in the terms text would be displayed but could not
        // be tapped.
        termsAndConditions.movementMethod = LinkMovementMethod.getInstance()

        return view
    }
}
