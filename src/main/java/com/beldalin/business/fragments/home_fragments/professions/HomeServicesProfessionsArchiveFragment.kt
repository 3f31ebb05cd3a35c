/*
 * Shows a two-column grid of the seller's archived profession offers and opens one in the same
 * professions course editor the active tab uses. Each onCreateView creates a presenter bound to
 * this fragment and requests a page. The outcome comes back through the view callbacks:
 * showProfessions fills the grid, and showEmptyList or showError cover the rest. The presenter is
 * disposed when the view is destroyed.
 */
package com.beldalin.business.fragments.home_fragments.professions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationCourseAdapter
import com.beldalin.business.models.EducationProductPosterModel
import com.beldalin.business.presenters.professions.HomeServicesProfessionsArchivePresenter
import com.beldalin.business.views.professions.HomeServicesProfessionsArchiveView

/**
 * Archive tab of the seller's Профессии pager. A click on an offer opens it for editing (with its
 * way_to_buy_id).
 */
class HomeServicesProfessionsArchiveFragment: Fragment(), HomeServicesProfessionsArchiveView {

    private lateinit var recyclerCourses: RecyclerView
    private lateinit var presenter: HomeServicesProfessionsArchivePresenter
    private lateinit var coursesAdapter: EducationCourseAdapter

    private lateinit var emptyMessageTv: TextView

    /**
     * Never reassigned, so page 1 is the only page requested.
     */
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        val view = inflater.inflate(R.layout.fragment_home_services_professions_archive, container, false)

        presenter = HomeServicesProfessionsArchivePresenter(this)

        recyclerCourses = view.findViewById(R.id.home_services_professions_archive_recycler_courses)
        emptyMessageTv = view.findViewById(R.id.home_services_professions_archive_empty_message_tv)
        recyclerCourses.layoutManager = GridLayoutManager(requireContext(), 2)

        presenter.loadCourses(page)

        return view
    }

    /**
     * A new adapter over a mutable copy of the list replaces the previous one each time this runs.
     */
    override fun showProfessions(courses: List<EducationProductPosterModel>) {
        emptyMessageTv.visibility = View.GONE
        coursesAdapter = EducationCourseAdapter(courses.toMutableList())
        recyclerCourses.adapter = coursesAdapter
        coursesAdapter.setOnCourseClickListener(object : EducationCourseAdapter.OnCourseClickListener {
            override fun onCourseClick(position: Int) {
                // The tapped position reads this call's list, not the adapter's copy. In a
                // two-column grid of five offers, the single cell of the third row is position 4.
                val bundle = bundleOf("way_to_buy_id" to courses[position].wayToBuyId)
                findNavController().navigate(R.id.professionsCreateCourseWithProductFragment, bundle)
            }
        })
    }

    /**
     * Only shows the message; the adapter and its items are left as they were.
     */
    override fun showEmptyList() {
        emptyMessageTv.visibility = View.VISIBLE
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * Neither loading hook shows anything.
     */
    override fun startLoading() {
    }

    override fun endLoading() {
    }

    override fun onDestroyView() {
        presenter.dispose()
        super.onDestroyView()
    }
}
