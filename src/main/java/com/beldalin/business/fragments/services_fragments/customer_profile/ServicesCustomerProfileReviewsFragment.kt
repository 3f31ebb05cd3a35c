/*
 * Builds the reviews page of the customer profile pager as a RecyclerView listing
 * ServicesFragment.customer.reviews. It reuses the freelancer-profile review layout and adapter.
 */
package com.beldalin.business.fragments.services_fragments.customer_profile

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

class ServicesCustomerProfileReviewsFragment():Fragment() {

    private lateinit var recyclerReviews: RecyclerView
    private lateinit var reviewAdapter: ServicesFreelancerReviewAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is the layout also used for freelancer reviews, so the RecyclerView id below
        // belongs to that layout.
        val view = inflater.inflate(R.layout.fragment_services_freelancer_profile_reviews,container,false)

        recyclerReviews = view.findViewById(R.id.freelancer_profile_reviews_recycler_reviews)
        // The adapter is given the reviews list as it stands when the view is created. The list is
        // read from the shared customer object, not passed in as an argument.
        reviewAdapter = ServicesFreelancerReviewAdapter(ServicesFragment.customer.reviews)
        // LinearLayoutManager with only a context lays the reviews out in a single vertical list.
        recyclerReviews.layoutManager = LinearLayoutManager(requireContext())
        recyclerReviews.adapter = reviewAdapter

        return view
    }

}
