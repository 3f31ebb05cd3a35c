/*
 * Builds the tickets home screen by inflating its layout, looking up the menu button and the call
 * row, and attaching click handlers to them. Tapping the call row opens the phone dialer with a
 * fixed number already filled in. Tapping the menu button calls the static openDrawer on
 * MainActivity. Nothing is kept beyond the view references set in onCreateView.
 */
package com.beldalin.business.fragments.drawer.ticket_fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.beldalin.business.MainActivity
import com.beldalin.business.R

class PersonalAreaTicketsHomeFragment : Fragment() {

    private lateinit var writeLinear: LinearLayout
    private lateinit var callLinear: LinearLayout
    private lateinit var burgerBtn: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val root = inflater.inflate(R.layout.fragment_personal_area_tickets_home,container,false)

        // The lateinit fields are assigned before any listener is attached, so no click can reach
        // them while they are still uninitialised.
        burgerBtn = root.findViewById(R.id.main_burger)
        callLinear = root.findViewById(R.id.personal_area_tickets_home_call_linear)
        writeLinear = root.findViewById(R.id.personal_area_tickets_home_write_linear)

        callLinear.setOnClickListener {
            // ACTION_DIAL only puts the number into the dialer and leaves placing the call to the
            // user, so this path needs no call permission.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + "80000000000")
            startActivity(intent)
        }

        burgerBtn.setOnClickListener{
            MainActivity.openDrawer()
        }

        return root

    }
}
