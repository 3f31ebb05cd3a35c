/*
 * Shows the checkout summary for services from the count and amount passed in the fragment
 * arguments, and lets the user pick a payment method and apply bonuses. The bonus switch and the
 * three payment rows change local state: the running total and the chosen method string. The
 * checkout button packs that state, with the original count and amount, into a bundle for the
 * confirmation screen. The back button leaves without passing anything on.
 */
package com.beldalin.business.fragments.services_fragments.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.switchmaterial.SwitchMaterial
import com.beldalin.business.R
import com.beldalin.business.models.UserModel
import com.beldalin.business.viewmodels.GoodsViewModel

class ServicesCheckoutFragment : Fragment() {

    //ViewModel
    private lateinit var goodsViewModel: GoodsViewModel

    //UI
    private lateinit var productTv: TextView
    private lateinit var productsPriceTv: TextView
    private lateinit var totalPriceTv: TextView
    private lateinit var productsCountTv: TextView
    private lateinit var backBtn: ImageView
    private lateinit var payTransferLinear: LinearLayout
    private lateinit var payCardLinear: LinearLayout
    private lateinit var payRequisitesLinear: LinearLayout
    private lateinit var payTransferCheckIv: ImageView
    private lateinit var payCardCheckIv: ImageView
    private lateinit var payRequisitesCheckIv: ImageView
    private lateinit var checkoutBtn: Button
    private lateinit var productPricesSumTv: TextView
    private lateinit var bonusesTv: TextView
    private lateinit var useBonusSwitch: SwitchMaterial
    private lateinit var deliveryLinearLayout: LinearLayout

    //Variables
    private var paymentMethod: String = ""
    /**
     * Fixed user data held in the fragment; only its bonuses value (2000) is read here, by the
     * bonus switch.
     */
    private val user = UserModel(
        id = 12,
        uniqueId = 17,
        name = "Sample Person",
        phone = "5550100000",
        password = "PASSWORD_PLACEHOLDER",
        bonuses = 2000
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_checkout, container, false)
        goodsViewModel = ViewModelProvider(requireActivity())[GoodsViewModel::class.java]

        productTv = view.findViewById(R.id.checkout_product_tv)
        productsPriceTv = view.findViewById(R.id.checkout_products_price)
        totalPriceTv = view.findViewById(R.id.checkout_total_price)
        productsCountTv = view.findViewById(R.id.checkout_products_count)
        backBtn = view.findViewById(R.id.checkout_back_press)
        payTransferLinear = view.findViewById(R.id.checkout_pay_transfer_linear)
        payCardLinear = view.findViewById(R.id.checkout_pay_card_linear)
        payRequisitesLinear = view.findViewById(R.id.checkout_pay_requisites_linear)
        payTransferCheckIv = view.findViewById(R.id.checkout_pay_transfer_check_iv)
        payCardCheckIv = view.findViewById(R.id.checkout_pay_card_check_iv)
        payRequisitesCheckIv = view.findViewById(R.id.checkout_pay_requisites_check_iv)
        checkoutBtn = view.findViewById(R.id.checkout_checkout_btn)
        productPricesSumTv = view.findViewById(R.id.checkout_products_price_sum)
        bonusesTv = view.findViewById(R.id.checkout_bonuses_tv)
        useBonusSwitch = view.findViewById(R.id.checkout_use_bonuses_switch)
        deliveryLinearLayout = view.findViewById(R.id.checkout_delivery_linear)
        // The delivery row is hidden on this screen.
        deliveryLinearLayout.visibility = View.GONE

        // getDouble and getInt give 0 when the key is absent, so these are null only when the
        // fragment has no arguments bundle at all.
        var productForAmount = arguments?.getDouble(getString(R.string.argument_products_for_the_amount))
        val productsCount = arguments?.getInt(getString(R.string.argument_products_count))
        // The payable total starts as the full amount and changes only through the bonus switch;
        // it is captured by the listeners below, so its current value is what checkout sends.
        var productTotalPrice = productForAmount ?: 0.0

        productTv.text = "Services"
        productPricesSumTv.text = "$productForAmount USD"
        productsPriceTv.text = "$productForAmount USD"
        productsCountTv.text = "$productsCount service"
        totalPriceTv.text = "$productTotalPrice USD"

        // Each checked-state change moves the total by the user's bonuses: off to on subtracts (not
        // below zero), on to off restores the amount. Toggling on and off returns the total to its
        // start, e.g. 5000.0 gives 3000.0, then 5000.0 again.
        useBonusSwitch.setOnCheckedChangeListener { _, isChecked ->
            when {
                isChecked -> {
                    // The result is clamped at zero, e.g. an amount of 1500.0 minus 2000 bonuses
                    // gives max(-500.0, 0.0) = 0.0 rather than a negative total.
                    productTotalPrice = maxOf((productForAmount ?: 0.0) - user.bonuses.toDouble(), 0.0)
                    totalPriceTv.text = "$productTotalPrice USD"
                }
                else -> {
                    // Unchecking always restores the original amount instead of adding the bonuses
                    // back, so a clamped total still returns to the right value.
                    productTotalPrice = productForAmount ?: 0.0
                    totalPriceTv.text = "$productTotalPrice USD"
                }
            }
        }


        // Each payment row marks its own icon, clears the other two and overwrites paymentMethod,
        // so the last row tapped decides the value sent at checkout. Until a row is tapped, the
        // field keeps its initial value.
        payTransferLinear.setOnClickListener {
            checkOneTv(payTransferCheckIv, payCardCheckIv, payRequisitesCheckIv)
            paymentMethod = "transfer"
        }

        payCardLinear.setOnClickListener {
            checkOneTv(payCardCheckIv, payTransferCheckIv, payRequisitesCheckIv)
            paymentMethod = "card"
        }

        payRequisitesLinear.setOnClickListener {
            checkOneTv(payRequisitesCheckIv, payCardCheckIv, payTransferCheckIv)
            paymentMethod = "requisites"
        }

        checkoutBtn.setOnClickListener {
            val bundle = Bundle()

            // Count and amount are force-unwrapped here, so checkout expects the fragment to have
            // been opened with its arguments bundle.
            bundle.putInt(getString(R.string.argument_products_count), productsCount!!)
            bundle.putDouble(
                getString(R.string.argument_products_for_the_amount),
                productForAmount!!
            )
            // The total reflects the switch state at the moment of the tap, while the amount above
            // stays the original price, so the next screen receives both.
            bundle.putDouble(
                getString(R.string.argument_products_total_price),
                productTotalPrice
            )
            bundle.putString(getString(R.string.argument_payment_method), paymentMethod)

            // The navigation action carries the bundle to the services confirmation destination.
            findNavController().navigate(
                R.id.action_servicesCheckoutFragment_to_servicesConfirmationFragment,
                bundle
            )
        }

        backBtn.setOnClickListener {
            // Popping the back stack returns to the previous destination and discards the method
            // and bonus choices.
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * Argument order matters: the first image gets the checked icon and the other two get the
     * unchecked one, so callers pass the tapped row's icon first.
     */
    private fun checkOneTv(
        firstIv: ImageView,
        secondIv: ImageView,
        thirdIv: ImageView
    ) {
        firstIv.setImageResource(R.drawable.ic_circle_checked)
        secondIv.setImageResource(R.drawable.ic_circle_unchecked)
        thirdIv.setImageResource(R.drawable.ic_circle_unchecked)
    }
}
