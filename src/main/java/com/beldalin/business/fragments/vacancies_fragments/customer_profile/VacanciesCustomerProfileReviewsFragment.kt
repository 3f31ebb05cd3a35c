/*
 * Lists the reviews of the customer held in VacanciesFragment.customer as the second page of the
 * customer profile pager, reusing the freelancer review layout and adapter.
 */
package com.beldalin.business.fragments.vacancies_fragments.customer_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.services_adapters.ServicesFreelancerReviewAdapter
import com.beldalin.business.fragments.vacancies_fragments.VacanciesFragment

class VacanciesCustomerProfileReviewsFragment : Fragment() {
    private lateinit var recyclerReviews: RecyclerView
    private lateinit var reviewAdapter: ServicesFreelancerReviewAdapter
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_services_freelancer_profile_reviews, container, false)
        recyclerReviews = view.findViewById(R.id.freelancer_profile_reviews_recycler_reviews)
        // The reviews list is taken from the current customer when the view is created, so
        // replacing VacanciesFragment.customer afterwards does not change what this list shows.
        reviewAdapter = ServicesFreelancerReviewAdapter(VacanciesFragment.customer.reviews)
        // A LinearLayoutManager built with only a context lays the reviews out in one vertical
        // scrolling column.
        recyclerReviews.layoutManager = LinearLayoutManager(requireContext())
        recyclerReviews.adapter = reviewAdapter
        return view
    }
}
