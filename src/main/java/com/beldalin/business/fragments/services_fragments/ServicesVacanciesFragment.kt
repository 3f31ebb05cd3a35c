/*
 * Lists the vacancies of one company, chosen by the "company_id" argument from the shared
 * ServicesFragment.companies list, and navigates to the vacancy screen with the tapped vacancy's
 * id. If no company matches, the screen pops itself at once. The adapter and the click handler
 * read the same model.vacancies list, so an adapter position indexes it directly.
 */
package com.beldalin.business.fragments.services_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.VacanciesFavoriteAdapter

class ServicesVacanciesFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var companyNameTv: TextView
    private lateinit var recyclerVacancies: RecyclerView
    private lateinit var vacanciesAdapter: VacanciesFavoriteAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_service_vacancies, container, false)

        backBtn = view.findViewById(R.id.service_vacancies_back_btn)
        companyNameTv = view.findViewById(R.id.service_vacancies_company_name_tv)
        recyclerVacancies = view.findViewById(R.id.service_vacancies_recycler)

        // The untyped get returns null when the key is missing and whatever type was stored
        // otherwise.
        val id = arguments?.get("company_id")
        // The is Int check makes a missing or non-Int argument match nothing; for example, a Long
        // 5 yields an empty list rather than company 5.
        val company = ServicesFragment.companies.filter { id is Int && it.id == id }


        if (company.isEmpty()) {
            // Pops before any adapter or listener is wired, so the screen closes at once while
            // still returning the inflated view as onCreateView requires.
            findNavController().popBackStack()
            return view
        }

        // If several companies share the id, the first match wins.
        val model = company[0]

        companyNameTv.text = model.name
        recyclerVacancies.layoutManager = LinearLayoutManager(requireContext())
        vacanciesAdapter = VacanciesFavoriteAdapter(model.vacancies)
        recyclerVacancies.adapter = vacanciesAdapter

        vacanciesAdapter.setOnVacancyClickListener(object :
            VacanciesFavoriteAdapter.OnVacancyClickListener {
            override fun onVacancyClick(position: Int) {
                val bundle = Bundle()
                // The destination receives the vacancy's own id under "vacancy_id", not the list
                // position.
                bundle.putInt("vacancy_id", model.vacancies[position].id)
                findNavController().navigate(
                    R.id.action_servicesVacanciesFragment_to_serviceFragment,
                    bundle
                )
            }
        })

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }
}
