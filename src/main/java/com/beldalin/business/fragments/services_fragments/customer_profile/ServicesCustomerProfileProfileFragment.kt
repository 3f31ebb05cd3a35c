/*
 * Shows the customer's about-me text from ServicesFragment.customer as the first page of the
 * profile pager.
 */
package com.beldalin.business.fragments.services_fragments.customer_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.beldalin.business.R
import com.beldalin.business.fragments.services_fragments.ServicesFragment

class ServicesCustomerProfileProfileFragment(): Fragment() {

    private lateinit var aboutMeTv: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_services_customer_profile_profile,container,false)
        aboutMeTv = view.findViewById(R.id.customer_profile_about_me_tv)

        // The text is read once, when the view is created, so changes to ServicesFragment.customer
        // after that are not shown until the view is recreated.
        aboutMeTv.text = ServicesFragment.customer.aboutMe
        return view
    }

}
