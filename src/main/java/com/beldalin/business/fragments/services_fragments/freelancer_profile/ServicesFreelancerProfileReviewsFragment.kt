/*
 * Fills the reviews tab of a freelancer's page. It looks up the id held by
 * ServicesFreelancerProfileFragment in ServicesFragment.freelancers and shows that freelancer's
 * reviews as a vertical list, once per view creation.
 */
package com.beldalin.business.fragments.services_fragments.freelancer_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.adapters.services_adapters.ServicesFreelancerReviewAdapter
import com.beldalin.business.fragments.services_fragments.ServicesFragment

class ServicesFreelancerProfileReviewsFragment : Fragment() {

    private lateinit var reviewAdapter: ServicesFreelancerReviewAdapter
    private lateinit var recyclerReviews: RecyclerView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view =
            inflater.inflate(R.layout.fragment_services_freelancer_profile_reviews, container, false)
        recyclerReviews = view.findViewById(R.id.freelancer_profile_reviews_recycler_reviews)

        // If no freelancer matches, the recycler gets no adapter or layout manager and stays
        // blank, and reviewAdapter is never set.
        ServicesFragment.freelancers.find {
            it.id == ServicesFreelancerProfileFragment.freelancerId
        }?.let {
            reviewAdapter = ServicesFreelancerReviewAdapter(it.reviews)
            // The default orientation is vertical, so reviews stack top to bottom.
            recyclerReviews.layoutManager = LinearLayoutManager(requireContext())
            recyclerReviews.adapter = reviewAdapter
        }
        return view
    }
}
