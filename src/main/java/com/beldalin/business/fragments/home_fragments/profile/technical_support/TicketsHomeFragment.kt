/*
 * Entry screen of technical support. One row opens the phone dialer with a fixed number, and
 * another leads to the category chooser for writing a ticket. The toolbar burger icon is reused as
 * a back arrow that pops the navigation stack.
 */
package com.beldalin.business.fragments.home_fragments.profile.technical_support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R

class TicketsHomeFragment : Fragment() {

    private lateinit var burgerBtn: ImageView
    private lateinit var callLinear: LinearLayout
    private lateinit var writeLinear: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_personal_area_tickets_home, container, false)

        burgerBtn = view.findViewById(R.id.main_burger)
        callLinear = view.findViewById(R.id.personal_area_tickets_home_call_linear)
        writeLinear = view.findViewById(R.id.personal_area_tickets_home_write_linear)

        callLinear.setOnClickListener {
            // ACTION_DIAL only fills the number into the dialer; the user still places the call,
            // so no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:+70000000000")
            startActivity(intent)
        }

        writeLinear.setOnClickListener {
            findNavController().navigate(R.id.action_ticketsHomeFragment_to_ticketsChooseTypeFragment)
        }

        // The icon is replaced so the button reads as back, matching its popBackStack click.
        burgerBtn.setImageResource(R.drawable.ic_arrow_back_black)
        burgerBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

}
