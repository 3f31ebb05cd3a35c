/*
 * Lets the user confirm a price for a freelancer's respond to a vacancy and then go on to
 * checkout. onCreateView finds the respond by "respond_id" in the shared
 * VacanciesFragment.responds list and fills the texts, the image and the editable price from it.
 * On confirm, the typed price is checked and passed to the checkout destination in a bundle. The
 * respond is kept in a field but is only read inside onCreateView.
 */
package com.beldalin.business.fragments.vacancies_fragments.respond_fragments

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
import com.beldalin.business.fragments.vacancies_fragments.VacanciesFragment
import com.beldalin.business.models.services_models.ServicesRespondModel
import com.squareup.picasso.Picasso

class VacanciesAwardFixedFragment : Fragment() {

    private lateinit var requestedTv: TextView
    private lateinit var freelancerImage: ImageView
    private lateinit var freelancerPriceEt: EditText
    private lateinit var feeTv: TextView
    private lateinit var releaseTv: TextView
    private lateinit var termsAndConditions: TextView
    private lateinit var confirmBtn: MaterialButton

    /**
     * Stays null when no entry matches. Every read goes through safe calls, so the texts then show
     * "null" instead of throwing.
     */
    private var respond: ServicesRespondModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_services_award_fixed, container, false)
        requestedTv = view.findViewById(R.id.services_award_fixed_requested_tv)
        freelancerImage = view.findViewById(R.id.services_award_fixed_freelancer_image)
        freelancerPriceEt = view.findViewById(R.id.services_award_fixed_freelancer_price_et)
        feeTv = view.findViewById(R.id.services_award_fixed_fee_tv)
        releaseTv = view.findViewById(R.id.services_award_fixed_release_tv)
        termsAndConditions = view.findViewById(R.id.services_award_fixed_terms_and_conditions)
        confirmBtn = view.findViewById(R.id.services_award_fixed_confirm_btn)

        // getInt returns 0 when the key is absent. The result is null only when there are no
        // arguments, and then a null entry or an entry with a null id would match.
        val respondId = arguments?.getInt("respond_id")
        // firstOrNull stops at the first match, so when ids are duplicated the earliest entry in
        // the list is used.
        respond = VacanciesFragment.responds.firstOrNull {
            it?.id == respondId
        }

        requestedTv.text = "${respond?.freelancer?.name} has requested the following Milestone Payment:"
        Picasso.get().load(respond?.freelancer?.imageUrl).placeholder(R.color.place_holder_color).into(freelancerImage)
        // A null respond or a null projectPrice puts the text "null" in the field. That text fails
        // the check on confirm until the user replaces it.
        freelancerPriceEt.setText(respond?.projectPrice.toString())
        feeTv.text = "If ${respond?.freelancer?.name} accepts your project, we will charge you a fee of $4.77 USD"
        releaseTv.text = "Once satisfied, pay ${respond?.freelancer?.name} by releasing Milestones"

        confirmBtn.setOnClickListener {
            // Accepts input such as "1500" or "1500.5". Blank input, "null" or "1,500" give null,
            // which shows the error and stops navigation.
            val amount = freelancerPriceEt.text.toString().toDoubleOrNull()
            if (amount == null) {
                freelancerPriceEt.error = "Enter a valid price"
                return@setOnClickListener
            }
            // The count is fixed at 1, so checkout receives a single item at the typed amount, for
            // example 1 and 1500.0.
            val bundle = Bundle()
            bundle.putInt(
                getString(R.string.argument_products_count),
                1
            )
            // The amount sent is the price typed into freelancerPriceEt.
            bundle.putDouble(
                getString(R.string.argument_products_for_the_amount),
                amount
            )
            findNavController().navigate(
                R.id.action_servicesAwardFixedFragment_to_servicesCheckoutFragment,
                bundle
            )
        }

        // Without LinkMovementMethod, links inside the terms text would render but would not
        // respond to taps.
        termsAndConditions.movementMethod = LinkMovementMethod.getInstance()

        return view
    }
}
