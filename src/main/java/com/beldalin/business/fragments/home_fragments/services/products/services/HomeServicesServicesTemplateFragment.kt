package com.beldalin.business.fragments.home_fragments.services.products.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.vacancies.VacanciesSearchItemAdapter
import com.beldalin.business.models.vacancies_models.Vacancies
import com.beldalin.business.presenters.vacancies.HomeServicesVacanciesTemplatePresenter
import com.beldalin.business.views.vacancies.HomeServicesVacanciesTemplateView

/**
 * Template tab of the services pager. It implements HomeServicesVacanciesTemplateView, so its
 * results arrive through showVacancies.
 */
class HomeServicesServicesTemplateFragment: Fragment(), HomeServicesVacanciesTemplateView {

    private lateinit var recyclerCourses: RecyclerView
    private lateinit var presenter: HomeServicesVacanciesTemplatePresenter
    private lateinit var vacanciesAdapter: VacanciesSearchItemAdapter

    private lateinit var emptyMessageTv: TextView

    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        val view = inflater.inflate(R.layout.fragment_home_services_vacancies_active, container, false)

        presenter = HomeServicesVacanciesTemplatePresenter(itemView = this)

        recyclerCourses = view.findViewById(R.id.home_services_vacancies_active_recycler_products)
        emptyMessageTv = view.findViewById(R.id.empty_message_tv)

        // The load starts only after recyclerCourses is bound, because showVacancies may be called
        // before this method returns.
        presenter.loadCourses(page = page)

        return view
    }


    override fun showVacancies(courses: List<Vacancies>) {
        // Each result builds a fresh adapter, replacing whatever list was shown before.
        vacanciesAdapter = VacanciesSearchItemAdapter(vacancies = courses)
        recyclerCourses.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        recyclerCourses.adapter = vacanciesAdapter
    }
    override fun showEmptyList() {
        // requireContext throws if the fragment is no longer attached when the presenter calls
        // back.
        Toast.makeText(requireContext(), "Empty...", Toast.LENGTH_SHORT).show()
    }
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }
    override fun startLoading() {
        // ToDo implement start loading before results
    }
    override fun endLoading() {
        // ToDo implement end loading after results
    }

    override fun onDestroyView() {
        presenter.dispose()
        super.onDestroyView()
    }
}
