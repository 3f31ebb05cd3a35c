/*
 * Shows one company's details, looked up by the "company_id" argument in the shared
 * VacanciesFragment.companies list, and closes itself when no company matches. The views are
 * looked up once and filled from the found VacancyCompanyModel. Each click listener captures that
 * same company. From here the user can open the company's vacancies under the same id, open its
 * site in another app, reveal the verified note, or go back.
 */
package com.beldalin.business.fragments.vacancies_fragments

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
import com.beldalin.business.models.vacancies_models.VacancyCompanyModel
import com.squareup.picasso.Picasso

class VacanciesAboutCompanyFragment : Fragment() {

    private lateinit var backBtn : ImageView
    private lateinit var companyNameTv : TextView
    private lateinit var checkedTv : TextView
    private lateinit var logo : ImageView
    private lateinit var vacanciesTv : TextView
    private lateinit var aboutTv : TextView
    private lateinit var checkedIv : ImageView
    private lateinit var siteTv : TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view : View = inflater.inflate(R.layout.fragment_services_about_company, container, false)

        backBtn = view.findViewById(R.id.services_about_company_back_btn)
        companyNameTv = view.findViewById(R.id.services_about_company_name_tv)
        checkedTv = view.findViewById(R.id.services_about_company_checked_tv)
        logo = view.findViewById(R.id.services_about_company_logo_iv)
        vacanciesTv = view.findViewById(R.id.services_about_company_vacancies_tv)
        aboutTv = view.findViewById(R.id.services_about_company_about_tv)
        checkedIv = view.findViewById(R.id.services_about_company_checked_iv)
        siteTv = view.findViewById(R.id.services_about_company_site_tv)

        // When arguments exist but lack the key, getInt yields 0, so the lookup searches for
        // company 0. companyId is null only when the fragment has no arguments at all, and then
        // nothing matches.
        val companyId : Int? = arguments?.getInt("company_id")

        val currentCompanyList : MutableList<VacancyCompanyModel> = mutableListOf()
        VacanciesFragment.companies.forEach {
            if(companyId != null){
                if(it.id == companyId){
                    currentCompanyList.add(it)
                }
            }
        }
        // No match, for example an unknown id or an empty companies list, pops this screen. The
        // inflated view is still returned, with its fields left unfilled.
        if(currentCompanyList.isEmpty()){
            findNavController().popBackStack()
            return view
        }
        // Every match is collected but only the first is shown, so duplicate ids resolve to the
        // earliest entry in the list.
        val company : VacancyCompanyModel = currentCompanyList[0]

        companyNameTv.text = company.name
        Picasso.get().load(company.imageUrl).placeholder(R.color.place_holder_color).into(logo)
        aboutTv.text = company.description
        siteTv.text = company.site
        siteTv.setTextColor(Color.BLUE)
        if(company.checked){
            checkedIv.visibility = View.VISIBLE
        }
        else{
            // INVISIBLE keeps the badge's space in the layout, so the row does not shift between
            // checked and unchecked companies.
            checkedIv.visibility = View.INVISIBLE
        }

        vacanciesTv.setOnClickListener {
            val bundle : Bundle = Bundle()
            bundle.putInt("company_id", company.id)
            findNavController().navigate(R.id.action_servicesAboutCompanyFragment_to_servicesVacanciesFragment, bundle)
        }

        siteTv.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(company.site))
            startActivity(intent)
        }
        // Nothing hides the note again, so after one tap it stays visible until the view is
        // rebuilt.
        checkedIv.setOnClickListener {
            checkedTv.visibility = View.VISIBLE
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }
}
