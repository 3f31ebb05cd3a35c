/*
 * Shows a read-only order summary for a services purchase, built entirely from the fragment's
 * arguments bundle, whose keys are read from string resources. onCreateView inflates the layout
 * and binds the views. It then hides the delivery section, writes the count, the amount, the total
 * and the payment-method label, and makes both the back and the change-payment controls pop the
 * navigation back stack. The lateinit view fields are all assigned at the start of onCreateView,
 * before any of them is used.
 */
package com.beldalin.business.fragments.vacancies_fragments.payment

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

class VacanciesConfirmationFragment : Fragment() {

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
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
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

        // Hidden on every open, whatever the arguments hold, so the delivery row never appears on
        // this screen.
        deliveryLinear.visibility = View.GONE

        productTv.text = "Services"
        // When arguments is null the template prints "null", and a missing key makes getInt return
        // 0. For example, a count of 1 gives "1 курс".
        productsCountTv.text = "${arguments?.getInt(getString(R.string.argument_products_count))} курс"
        // A missing key makes getDouble return 0.0, which shows as "0.0 KZT". A value such as 1500
        // prints as "1500.0 KZT", because the Double is not formatted.
        productsPriceTv.text =
            "${arguments?.getDouble(getString(R.string.argument_products_for_the_amount))} KZT"
        totalPriceTv.text =
            "${arguments?.getDouble(getString(R.string.argument_products_total_price))} KZT"

        // Only these three strings set an icon and label. Any other value, including null, leaves
        // the layout's defaults in place.
        when (arguments?.getString(getString(R.string.argument_payment_method))) {
            "requisites" -> {
                paymentMethodIcon.setImageResource(R.drawable.ic_pay_requisites)
                paymentMethodText.text = "Оплата через реквизиты"
            }

            "transfer" -> {
                paymentMethodIcon.setImageResource(R.drawable.ic_pay_transfer)
                paymentMethodText.text = "Оплата через перевод"
            }

            "card" -> {
                paymentMethodIcon.setImageResource(R.drawable.ic_pay_card)
                paymentMethodText.text = "Оплата банковской картой"
            }
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Changing the payment method does the same thing as back: it returns to the previous
        // destination, where the method is picked.
        changePaymentMethod.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

}
