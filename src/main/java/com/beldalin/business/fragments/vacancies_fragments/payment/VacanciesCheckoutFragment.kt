/*
 * Shows a checkout screen for services: it reads the base sum and item count from the fragment's
 * arguments and displays them. It lets the user pick one of three payment methods and, optionally,
 * subtract a fixed bonus balance from the total. The click and switch listeners created in
 * onCreateView capture the local totalPrice and update the paymentMethod field, so they share that
 * state with the checkout button. The checkout button packs the count, base sum, current total and
 * chosen method into a Bundle and navigates to the confirmation destination, while the back icon
 * pops the back stack.
 */
package com.beldalin.business.fragments.vacancies_fragments.payment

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

class VacanciesCheckoutFragment : Fragment() {
    /**
     * Fetched through requireActivity(), so every fragment of the same activity that asks for
     * GoodsViewModel gets this same instance.
     */
    private lateinit var goodsViewModel: GoodsViewModel
    /**
     * Fixed user whose bonuses value of 2000 is what the bonus switch subtracts from the total.
     */
    private val user: UserModel = UserModel(
        phone = "5550100000",
        name = "Test User",
        password = "PASSWORD_PLACEHOLDER",
        id = 17,
        bonuses = 2000
    )
    /**
     * Starts empty and is set to "transfer", "card" or "requisites" by the row last tapped; the
     * checkout button sends whatever value it holds at that moment.
     */
    private var paymentMethod: String = ""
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
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = inflater.inflate(R.layout.fragment_checkout, container, false)

        goodsViewModel = ViewModelProvider(requireActivity()).get(GoodsViewModel::class.java)
        // The !! throws at once if inflation gave null, and after it view is smart-cast to
        // non-null, so the following lookups need no safe call.
        productTv = view?.findViewById(R.id.checkout_product_tv)!!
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
        // Hidden at creation, and nothing in this fragment makes it visible again.
        deliveryLinearLayout.visibility = View.GONE

        // Both values are null only when the fragment has no arguments bundle; if the bundle lacks
        // a key, getDouble and getInt return 0.0 and 0 instead.
        val productsPriceSum: Double? = this.arguments?.getDouble(getString(R.string.argument_products_for_the_amount))
        val productsCount: Int? = this.arguments?.getInt(getString(R.string.argument_products_count))

        // A local var captured by both the switch listener and the checkout listener, so the total
        // sent on checkout is always the one last shown.
        var totalPrice: Double = 0.0

        productTv.text = "Services"
        productPricesSumTv.text  = "${productsPriceSum} USD"
        productsPriceTv.text = "${productsPriceSum} USD"
        productsCountTv.text = "$productsCount service"

        // With no arguments bundle the total stays 0.0.
        if (productsPriceSum != null) {
            totalPrice = productsPriceSum
        }
        totalPriceTv.text = "$totalPrice USD"


        // Checking subtracts the bonuses, never below zero, and unchecking restores the base
        // sum. For example, 5000.0 becomes 3000.0 with 2000 bonuses, then 5000.0 again.
        useBonusSwitch.setOnCheckedChangeListener {_, checked: Boolean ->
            if (checked){
                // With a base sum of 1500.0, subtracting 2000 gives -500.0, which maxOf clamps to
                // 0.0.
                totalPrice = maxOf((productsPriceSum ?: 0.0) - user.bonuses, 0.0)
            } else {
                totalPrice = productsPriceSum ?: 0.0
            }
            totalPriceTv.text = "${totalPrice} USD"
        }

        // Each row marks its own icon checked and the other two unchecked before recording its
        // method, so the icons and paymentMethod always name the same choice.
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

        // The base sum and the possibly reduced total are sent separately, so their difference is
        // the amount the bonuses took off. For example, 5000.0 and 3000.0 mean 2000 was applied.
        checkoutBtn.setOnClickListener {
            val bundle = Bundle().apply {
                putInt(getString(R.string.argument_products_count), productsCount!!)
                putDouble(getString(R.string.argument_products_for_the_amount), productsPriceSum!!)
                putDouble(getString(R.string.argument_products_total_price), totalPrice)
                putString(getString(R.string.argument_payment_method), paymentMethod)
            }
            // Uses the bundle keys read from the same string resources as the arguments this
            // fragment reads.
            findNavController().navigate(R.id.action_servicesCheckoutFragment_to_servicesConfirmationFragment, bundle)
        }
        // Returns to the previous destination without passing any result back.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }

    // Marks the first icon as selected and the other two as unselected.
    private fun checkOneTv(oneIv: ImageView, twoIv: ImageView, threeIv: ImageView) {
        oneIv.setImageResource(R.drawable.ic_circle_checked)
        twoIv.setImageResource(R.drawable.ic_circle_unchecked)
        threeIv.setImageResource(R.drawable.ic_circle_unchecked)
    }
}
