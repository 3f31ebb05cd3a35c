/*
 * Shows the archived services as a list, with the same flow as the active tab but its own
 * presenter and layout. onCreateView binds the views, creates the archive presenter with this
 * fragment as its view and requests page 1. The presenter's callbacks either fill the RecyclerView
 * or show a toast. The presenter is disposed when the view is torn down.
 */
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
import com.beldalin.business.presenters.services.HomeServicesServicesArchivePresenter
import com.beldalin.business.views.services.HomeServicesServicesArchiveView

class HomeServicesServicesArchiveFragment: Fragment(), HomeServicesServicesArchiveView {

    private lateinit var recyclerCourses: RecyclerView
    private lateinit var presenter: HomeServicesServicesArchivePresenter
    private lateinit var servicesAdapter: ServicesOrderAdapter

    private lateinit var emptyMessageTv: TextView

    /**
     * Always 1 here, so only the first page of archived services is requested.
     */
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        val view = inflater.inflate(R.layout.fragment_home_services_services_archive, container, false)

        // This is recreated on every onCreateView and matches the dispose call in onDestroyView.
        presenter = HomeServicesServicesArchivePresenter(itemView = this)

        recyclerCourses = view.findViewById(R.id.home_services_services_archive_recycler_products)
        emptyMessageTv = view.findViewById(R.id.empty_message_tv)

        // This must follow the findViewById calls, since a showServices callback writes to
        // recyclerCourses.
        presenter.loadCourses(page = page)

        return view
    }


    override fun showServices(courses: List<Services>) {
        // The whole list is swapped for the given one. An empty list still goes through here
        // unless the presenter calls showEmptyList instead.
        servicesAdapter = ServicesOrderAdapter(orders = courses)
        recyclerCourses.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        recyclerCourses.adapter = servicesAdapter
    }
    override fun showEmptyList() {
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
