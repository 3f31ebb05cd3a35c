/*
 * Shows a read-only order summary for services from the fragment's argument bundle. The count,
 * amount, total and payment method are read from keys whose names come from string resources, so
 * the screen that opens this one must use those same keys. The delivery section is hidden, and
 * both the back arrow and the change-payment link pop the back stack.
 */
package com.beldalin.business.fragments.services_fragments.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R

class ServicesConfirmationFragment : Fragment() {

    private lateinit var productTv: TextView
    private lateinit var productsCountTv: TextView
    private lateinit var productsPriceTv: TextView
    private lateinit var totalPriceTv: TextView
    private lateinit var paymentMethodIcon: ImageView
    private lateinit var paymentMethodText: TextView
    private lateinit var backBtn: ImageView
    private lateinit var changePaymentMethod: TextView
    private lateinit var deliveryLinear: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each view is looked up once here and then kept in the lateinit fields, so those fields
        // are only usable after onCreateView has run.
        val view = inflater.inflate(R.layout.fragment_confirmation, container, false)

        productTv = view.findViewById(R.id.confirmation_product_tv)
        productsCountTv = view.findViewById(R.id.confirmation_products_count)
        productsPriceTv = view.findViewById(R.id.confirmation_products_price)
        totalPriceTv = view.findViewById(R.id.confirmation_total_price)
        paymentMethodIcon = view.findViewById(R.id.confirmation_pay_method_icon)
        paymentMethodText = view.findViewById(R.id.confirmation_pay_method_text)
        backBtn = view.findViewById(R.id.confirmation_back_press)
        changePaymentMethod = view.findViewById(R.id.confirmation_change_payment_method_tv)
        deliveryLinear = view.findViewById(R.id.confirmation_delivery_linear)

        // Hide the delivery LinearLayout
        deliveryLinear.visibility = View.GONE

        // Fill in the UI with data from arguments
        productTv.text = "Services"
        // With no arguments bundle the safe call yields null and the text shows "null"; a missing
        // key gives 0 or 0.0 instead. For example, a count of 3 is shown as "3 курс", and an
        // amount of 1500.0 as "1500.0 KZT".
        productsCountTv.text = "${arguments?.getInt(getString(R.string.argument_products_count))} курс"
        productsPriceTv.text = "${arguments?.getDouble(getString(R.string.argument_products_for_the_amount))} KZT"
        totalPriceTv.text = "${arguments?.getDouble(getString(R.string.argument_products_total_price))} KZT"

        // Only the three method keys shown below are matched; any other value or a missing one
        // leaves the icon and label as the layout defines them.
        when (arguments?.getString(getString(R.string.argument_payment_method))) {
            "transfer" -> {
                paymentMethodIcon.setImageResource(R.drawable.ic_pay_transfer)
                paymentMethodText.text = "Оплата через перевод"
            }
            "requisites" -> {
                paymentMethodIcon.setImageResource(R.drawable.ic_pay_requisites)
                paymentMethodText.text = "Оплата через реквизиты"
            }
            "card" -> {
                paymentMethodIcon.setImageResource(R.drawable.ic_pay_card)
                paymentMethodText.text = "Оплата банковской картой"
            }
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Changing the payment method just returns to the previous destination, the same as the
        // back arrow does.
        changePaymentMethod.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }
}
