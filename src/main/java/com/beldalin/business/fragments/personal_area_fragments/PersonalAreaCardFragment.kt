/*
 * Shows the payment-method screen inside the personal area, reusing the host activity's toolbar.
 * It swaps in the back icon, a white background, the payment_method title and the visible change
 * text. It also clears PersonalAreaFragment.inventoryHome. A list of payment methods lives in the
 * companion object, so it outlasts any single fragment instance. The list is seeded with three
 * defaults the first time it is empty. Tapping the link-card row navigates to the link-card
 * screen.
 */
package com.beldalin.business.fragments.personal_area_fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.beldalin.business.R
import com.beldalin.business.models.PaymentModel

class PersonalAreaCardFragment : Fragment() {

    private lateinit var linkCard: LinearLayout

    private lateinit var inventoryChangeTxt: TextView
    private lateinit var inventoryToolbar: Toolbar
    private lateinit var inventoryToolbarTitle: TextView
    private var lastCheckedInd = -1

    companion object {
        /**
         * Lives for the whole process and is shared by every instance. The payments getter returns
         * this same mutable list, not a copy, so callers' edits show up here.
         */
        private val paymentList: MutableList<PaymentModel> = ArrayList()

        val payments: MutableList<PaymentModel> get() = paymentList
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_inventory_card, container, false)

        (requireActivity() as AppCompatActivity).findViewById<ImageView>(R.id.personal_open_drawer).setImageResource(
            R.drawable.ic_inventory_back
        )
        (requireActivity() as AppCompatActivity).findViewById<Toolbar>(R.id.personal_toolbar).setBackgroundColor(Color.WHITE)
        // Cleared when this screen opens, and cleared again before moving to the link-card screen.
        PersonalAreaFragment.inventoryHome = false
        // These views are looked up in the activity, not in this fragment's layout, so the host
        // activity's layout must contain them.
        inventoryChangeTxt = requireActivity().findViewById(R.id.personal_change_txt)
        inventoryToolbarTitle = requireActivity().findViewById(R.id.inventory_toolbar_title)
        inventoryChangeTxt.visibility = View.VISIBLE
        inventoryToolbar = requireActivity().findViewById(R.id.personal_toolbar)
        inventoryToolbarTitle.text = getString(R.string.payment_method)
        inventoryToolbar.visibility = View.VISIBLE



        // Because the list is static, seeding without this check would append three more
        // duplicates every time the view is recreated.
        if (paymentList.isEmpty()) setupDefaultMethods()

        linkCard = view.findViewById(R.id.personal_card_link_card)

        linkCard.setOnClickListener {
            (requireActivity() as AppCompatActivity).findViewById<ImageView>(R.id.personal_open_drawer).setImageResource(
                R.drawable.ic_inventory_back
            )
            PersonalAreaFragment.inventoryHome = false
            findNavController().navigate(R.id.personalAreaLinkCardFragment)
        }

        return view
    }

    /**
     * Called from onCreateView, where the fragment is attached, so getString can resolve the
     * labels.
     */
    private fun setupDefaultMethods() {
        paymentList.add(PaymentModel(getString(R.string.cash), "No", false))
        paymentList.add(PaymentModel(getString(R.string.deal_payment), "No", false))
        paymentList.add(PaymentModel(getString(R.string.transfer), "No", false))
    }

}
