/*
 * Shows the details of one company, taken from the shared ServicesFragment.companies list by the
 * "company_id" integer argument. onCreateView binds the views, looks up the company and fills in
 * the name, logo, description and site. It then wires the clicks: the vacancies text passes the
 * same id on to the vacancies screen, the site text opens the site through a view intent, the
 * check icon reveals a label, and back pops the stack. If no company matches the id, the fragment
 * pops itself and still returns the inflated layout.
 */
package com.beldalin.business.fragments.services_fragments

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R
import com.squareup.picasso.Picasso

class ServicesAboutCompanyFragment : Fragment() {
    private lateinit var companyNameTv: TextView
    private lateinit var logo: ImageView
    private lateinit var vacanciesTv: TextView
    private lateinit var aboutTv: TextView
    private lateinit var siteTv: TextView
    private lateinit var checkedIv: ImageView
    private lateinit var checkedTv: TextView
    private lateinit var backBtn: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_services_about_company, container, false)
        backBtn = view.findViewById(R.id.services_about_company_back_btn)
        companyNameTv = view.findViewById(R.id.services_about_company_name_tv)
        checkedTv = view.findViewById(R.id.services_about_company_checked_tv)
        logo = view.findViewById(R.id.services_about_company_logo_iv)
        vacanciesTv = view.findViewById(R.id.services_about_company_vacancies_tv)
        aboutTv = view.findViewById(R.id.services_about_company_about_tv)
        checkedIv = view.findViewById(R.id.services_about_company_checked_iv)
        siteTv = view.findViewById(R.id.services_about_company_site_tv)

        // Bundle.getInt returns 0 for a missing key, so a call without this key only matches a
        // company whose id is 0; with no arguments at all the id is null and nothing matches.
        val company_id = arguments?.getInt("company_id")
        // The filter keeps every company with this id, but only the first match is shown below.
        val companies = ServicesFragment.companies.filter { it.id == company_id }
        // When no company matches, the screen pops itself but still returns the view, because
        // onCreateView must hand the framework a layout even while the back navigation is pending.
        if (companies.isEmpty()) {
            findNavController().popBackStack()
            return view
        }
        val company = companies[0]

        companyNameTv.text = company.name
        // Picasso shows the placeholder colour until the image loads, and keeps it if the load
        // fails.
        Picasso.get().load(company.imageUrl).placeholder(R.color.place_holder_color).into(logo)
        aboutTv.text = company.description
        siteTv.text = company.site
        siteTv.setTextColor(Color.BLUE)
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the views around it
        // do not move between verified and unverified companies.
        if (company.checked) {
            checkedIv.visibility = View.VISIBLE
        } else {
            checkedIv.visibility = View.INVISIBLE
        }
        vacanciesTv.setOnClickListener {
            val bundle = Bundle().apply {
                putInt("company_id", company.id)
            }
            findNavController().navigate(
                R.id.action_servicesAboutCompanyFragment_to_servicesVacanciesFragment,
                bundle
            )
        }
        siteTv.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(company.site)
            }
            startActivity(intent)
        }
        // Tapping the check icon only shows the label; no branch in this fragment hides it again.
        checkedIv.setOnClickListener {
            checkedTv.visibility = View.VISIBLE

        }
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }
}
