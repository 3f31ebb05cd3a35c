/*
 * Shows a static report screen with a back button that pops the navigation back stack. Its terms
 * text can hold tappable links.
 */
package com.beldalin.business.fragments.vacancies_fragments

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R

class VacanciesReportFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var termsAndConditionTv: TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_services_report, container, false)

        backBtn = view.findViewById(R.id.services_report_back_btn)
        termsAndConditionTv = view.findViewById(R.id.services_report_terms_and_conditions)

        // Without LinkMovementMethod, link spans in this text would be drawn but would not respond
        // to taps.
        termsAndConditionTv.movementMethod = LinkMovementMethod.getInstance()

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

}
