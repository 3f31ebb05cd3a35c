/*
 * Builds the reviews tab by looking up the freelancer selected in
 * VacanciesFreelancerProfileFragment.freelancerId within the shared VacanciesFragment.freelancers
 * list and showing that freelancer's reviews in a vertical list. The lookup runs once, when the
 * view is created.
 */
package com.beldalin.business.fragments.vacancies_fragments.freelancer_profile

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

/**
 * Reviews tab for the same freelancer chosen in VacanciesFreelancerProfileFragment.freelancerId.
 */
class VacanciesFreelancerProfileReviewsFragment : Fragment() {
    private lateinit var recyclerReviews: RecyclerView
    private lateinit var reviewAdapter: ServicesFreelancerReviewAdapter
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_services_freelancer_profile_reviews, container, false)

        recyclerReviews = view.findViewById(R.id.freelancer_profile_reviews_recycler_reviews)

        // With no matching id the RecyclerView gets no adapter and stays empty, and reviewAdapter
        // stays uninitialized; with duplicate ids the first match is used.
        VacanciesFragment.freelancers.firstOrNull{it.id == VacanciesFreelancerProfileFragment.freelancerId}?.let {
            reviewAdapter = ServicesFreelancerReviewAdapter(it.reviews)
            recyclerReviews.layoutManager = LinearLayoutManager(requireContext())
            recyclerReviews.adapter = reviewAdapter
        }
        return view
    }

}
