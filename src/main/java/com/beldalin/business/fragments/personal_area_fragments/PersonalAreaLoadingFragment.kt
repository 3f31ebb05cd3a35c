/*
 * Shows a progress screen for the card passed in the "cardNumber" argument and picks the card's
 * type from its first character. After two seconds it shows success and appends the card to the
 * shared payments list on PersonalAreaCardFragment. One second later it sets
 * PersonalAreaFragment.inventoryCard and navigates to the card list. Both delayed steps run on one
 * Handler, whose pending callbacks are dropped in onDestroyView.
 */
package com.beldalin.business.fragments.personal_area_fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R
import com.beldalin.business.models.PaymentModel

class PersonalAreaLoadingFragment : Fragment() {

    private lateinit var loadingBar: ProgressBar
    private lateinit var loadingFinish: ImageView
    private lateinit var loadingMessage: TextView
    private lateinit var paymentModel : PaymentModel

    private lateinit var inventoryToolbar: Toolbar

    private val handler = Handler()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_inventory_loading, container, false)

        inventoryToolbar = requireActivity().findViewById(R.id.personal_toolbar)
        // The activity's toolbar is hidden here, and this class never shows it again.
        inventoryToolbar.visibility = View.INVISIBLE

        loadingBar = view.findViewById(R.id.inventory_loading)
        loadingFinish = view.findViewById(R.id.inventory_loading_finish)
        loadingMessage = view.findViewById(R.id.inventory_loading_message)

        val cardNumber = arguments?.getString("cardNumber")
        // A number starting with '5', such as "5123 4567 8901 2345", becomes MasterCard and
        // anything else becomes Visa. The argument must be present and non-empty.
        if (cardNumber != null && cardNumber[0].equals('5')) {
            paymentModel = PaymentModel(cardNumber, "MasterCard", false)
        } else paymentModel = PaymentModel(cardNumber!!, "Visa", false)

        handler.postDelayed({
            // удачное завершение операции
            loadingFinish.setImageResource(R.drawable.ic_loading_done)
            loadingMessage.text = getString(R.string.card_attached)
            loadingBar.visibility = View.GONE
            loadingFinish.visibility = View.VISIBLE

            // Reads the second entry, so the list must hold at least two items. When that entry's
            // type is "No", the list is rebuilt with just the cash entry before the card is
            // appended.
            if (PersonalAreaCardFragment.payments[1].type.equals("No")) {
                PersonalAreaCardFragment.payments.clear()
                PersonalAreaCardFragment.payments.add(PaymentModel(getString(R.string.cash), "No", false))
            }

            PersonalAreaCardFragment.payments.add(paymentModel)
            // This nested delay makes navigation happen three seconds after the view was created.
            handler.postDelayed({
                PersonalAreaFragment.inventoryCard = true
                // The action leaves this screen (and the card form) off the back stack.
                findNavController().navigate(R.id.action_personalAreaLoadingFragment_to_personalAreaCardFragment)
            }, 1000)
        }, 2000)

        return view
    }

    override fun onDestroyView() {
        // A null token removes every pending callback, including the nested one, so none of them
        // runs after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
