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
import com.beldalin.business.adapters.services_adapters.ServicesOrderAdapter
import com.beldalin.business.models.services_models.Services
import com.beldalin.business.presenters.services.HomeServicesServicesActivePresenter
import com.beldalin.business.views.services.HomeServicesServicesActiveView

/**
 * Template tab of the services pager. It loads the seller's projects, as the vacancies pager's
 * template tab loads its vacancies, so its results arrive through showServices.
 */
class HomeServicesServicesTemplateFragment: Fragment(), HomeServicesServicesActiveView {

    private lateinit var recyclerCourses: RecyclerView
    private lateinit var presenter: HomeServicesServicesActivePresenter
    private lateinit var servicesAdapter: ServicesOrderAdapter

    private lateinit var emptyMessageTv: TextView

    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        val view = inflater.inflate(R.layout.fragment_home_services_services_active, container, false)

        presenter = HomeServicesServicesActivePresenter(itemView = this)

        recyclerCourses = view.findViewById(R.id.home_services_services_active_recycler_products)
        emptyMessageTv = view.findViewById(R.id.empty_message_tv)

        // The load starts only after recyclerCourses is bound, because showServices may be called
        // before this method returns.
        presenter.loadCourses(page = page)

        return view
    }


    override fun showServices(courses: List<Services>) {
        // Each result builds a fresh adapter, replacing whatever list was shown before.
        servicesAdapter = ServicesOrderAdapter(orders = courses)
        recyclerCourses.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        recyclerCourses.adapter = servicesAdapter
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
