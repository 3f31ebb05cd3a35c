/*
 * Lists the vacancies of one company, picked from VacanciesFragment.companies by the "company_id"
 * argument, under the company's name. Tapping a vacancy navigates to a detail destination and
 * passes that vacancy's id as "vacancy_id". If no company matches, the screen leaves at once by
 * popping the back stack.
 */
package com.beldalin.business.fragments.vacancies_fragments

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

class VacanciesVacanciesFragment : Fragment() {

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

        // A missing argument reads as null and fails the Int check, so the filter matches no
        // company in that case.
        val company =
            VacanciesFragment.companies.filter { arguments?.get("company_id") is Int && it.id == arguments?.get("company_id") }

        // Returning early leaves the list with no adapter or layout manager; the inflated view is
        // still returned because onCreateView must supply one.
        if (company.isEmpty()) {
            findNavController().popBackStack()
            return view
        }

        // If several companies share the id, only the first in list order is shown.
        val model = company[0]

        companyNameTv.text = model.name

        // LinearLayoutManager defaults to a vertical list, one vacancy per row.
        recyclerVacancies.layoutManager = LinearLayoutManager(requireContext())
        vacanciesAdapter = VacanciesFavoriteAdapter(model.vacancies)
        recyclerVacancies.adapter = vacanciesAdapter

        vacanciesAdapter.setOnVacancyClickListener(object :
            VacanciesFavoriteAdapter.OnVacancyClickListener {
            override fun onVacancyClick(position: Int) {
                val bundle = Bundle()
                // The position indexes model.vacancies, the same list given to the adapter, so
                // the id belongs to the tapped row.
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
