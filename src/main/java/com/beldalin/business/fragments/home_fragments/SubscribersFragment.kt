/*
 * Lists the subscribers of one section, chosen by the "type" argument. onCreateView creates the
 * presenter, binds the adapter to the local list and asks the presenter to load. The presenter
 * reports back through the SubscribersView callbacks: showSubscribers, showEmptyList or showError.
 * The adapter holds the same list object, so results are appended to it and the adapter is told to
 * redraw.
 */
package com.beldalin.business.fragments.home_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.SubscribersAdapter
import com.beldalin.business.models.SubscriberModel
import com.beldalin.business.presenters.SubscribersPresenter
import com.beldalin.business.views.SubscribersView

class SubscribersFragment : Fragment(), SubscribersView {
    private lateinit var backBtn : ImageView
    private lateinit var recyclerSubscribers : RecyclerView
    private lateinit var subscribersAdapter: SubscribersAdapter
    private lateinit var presenter: SubscribersPresenter
    private val subscribers = mutableListOf<SubscriberModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_subscribers, container, false)

        // Created before loadSubscribers is called so the presenter already holds this view when
        // it reports results.
        presenter = SubscribersPresenter(this)

        backBtn = view.findViewById(R.id.subscribers_back_btn)
        recyclerSubscribers = view.findViewById(R.id.subscribers_recycler_subscribers)

        recyclerSubscribers.layoutManager = LinearLayoutManager(requireContext())

        // The fragment instance, and with it this list, can outlive its view. Without clearing,
        // returning to this screen would show old rows plus the new load.
        subscribers.clear()
        subscribersAdapter = SubscribersAdapter(subscribers)
        recyclerSubscribers.adapter = subscribersAdapter

        // Null when arguments or the "type" key are missing. The value is passed through unchanged
        // for the presenter to handle.
        val type = arguments?.getString("type")

        presenter.loadSubscribers(type)

        backBtn.setOnClickListener { findNavController().popBackStack() }

        return view
    }

    override fun startLoading() {

    }

    override fun showSubscribers(subscribers: List<SubscriberModel>) {
        // Appends rather than replaces, so two calls during one view lifetime show both batches
        // together.
        this.subscribers.addAll(subscribers)
        subscribersAdapter.notifyDataSetChanged()
    }

    override fun endLoading() {

    }

    override fun showEmptyList() {
        Toast.makeText(requireContext(), "Empty...", Toast.LENGTH_SHORT).show()
    }

    /**
     * requireContext throws if this is called after the fragment has been detached.
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }
}
