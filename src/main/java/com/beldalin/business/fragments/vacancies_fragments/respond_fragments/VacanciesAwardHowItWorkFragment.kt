/*
 * Explains how hourly billing works, using the freelancer's name that the hourly award screen
 * passes as "freelancer_name". The name is put into two sentences, and the back button pops this
 * screen off the navigation stack.
 */
package com.beldalin.business.fragments.vacancies_fragments.respond_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R

class VacanciesAwardHowItWorkFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var payForHourTv: TextView
    private lateinit var verifyTv: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_services_award_how_it_work, container, false)
        backBtn = v.findViewById(R.id.services_award_how_it_work_back_btn)
        payForHourTv = v.findViewById(R.id.services_award_how_it_work_pay_for_hours_tv)
        verifyTv = v.findViewById(R.id.services_award_how_it_work_verify_tv)

        // If the argument is missing, the name is null and both sentences show the text "null"
        // instead.
        val freelancerName = arguments?.getString("freelancer_name")
        payForHourTv.text = "You can see exactly how much time $freelancerName spend on your project, when they use the Freelancer Desktop App to track their work"
        verifyTv.text = "You can verify invoices by reviewing screenshots taken while $freelancerName works"

        // popBackStack returns to the previous destination, which is the award screen when opened
        // from its link.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return v
    }
}
