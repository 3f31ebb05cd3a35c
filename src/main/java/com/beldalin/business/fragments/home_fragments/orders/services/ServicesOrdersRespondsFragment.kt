/*
 * Shows the responds to services orders, loaded through a presenter. onCreateView builds the list,
 * then asks the presenter for the first page. The presenter answers through the view methods here:
 * they toggle the progress bar, show the empty message or an error toast, or append rows. Tapping
 * a row's resume button opens servicesUserProfileFragment with that respond's userId.
 */
package com.beldalin.business.fragments.home_fragments.orders.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.services_adapters.ServicesRespondsAdapter
import com.beldalin.business.models.services_models.ServicesRespond
import com.beldalin.business.presenters.services.ServicesOrdersRespondsPresenter
import com.beldalin.business.views.services.ServicesOrdersRespondsView

class ServicesOrdersRespondsFragment : Fragment(), ServicesOrdersRespondsView {

    private lateinit var presenter: ServicesOrdersRespondsPresenter

    /**
     * Page number sent to the presenter; the first request uses 1.
     */
    private var page: Int = 1

    private val responds: MutableList<ServicesRespond> = mutableListOf()

    private lateinit var recyclerOrders: RecyclerView
    private lateinit var respondsAdapter: ServicesRespondsAdapter
    private lateinit var loadingBar: ProgressBar
    private lateinit var emptyMessageTv: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_goods_orders_orders_pager, container, false)

        presenter = ServicesOrdersRespondsPresenter(this)

        recyclerOrders = view.findViewById(R.id.orders_orders_pager_recycler_orders)
        loadingBar = view.findViewById(R.id.loading_bar)
        emptyMessageTv = view.findViewById(R.id.empty_message_tv)

        recyclerOrders.layoutManager = LinearLayoutManager(requireContext())
        respondsAdapter = ServicesRespondsAdapter(responds)
        recyclerOrders.adapter = respondsAdapter

        // Обработчики нажатий
        respondsAdapter.setOnResumeClickListener(object : ServicesRespondsAdapter.OnResumeClickListener {
            override fun onResumeClick(position: Int) {
                val bundle = Bundle().apply {
                    // position indexes the same responds list the adapter draws, so the row and
                    // the user id come from the same item.
                    putLong("user_id", responds[position].userId)
                }
                findNavController().navigate(R.id.servicesUserProfileFragment, bundle)
            }
        })

        // Called only after the views and adapter are assigned, because the presenter may call
        // startLoading or showResponds, which use those lateinit fields.
        presenter.loadResponds(page)

        return view
    }

    override fun showResponds(responds: List<ServicesRespond>) {
        // Appends rather than replaces, so rows from successive calls accumulate.
        // notifyDataSetChanged then redraws every row.
        this.responds.addAll(responds)
        respondsAdapter.notifyDataSetChanged()
    }

    override fun showEmptyList() {
        emptyMessageTv.visibility = View.VISIBLE
    }

    override fun showError(error: String) {
        // Prefixes the presenter's message with "Error: " and shows it briefly.
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {
        loadingBar.visibility = View.VISIBLE
    }

    override fun endLoading() {
        loadingBar.visibility = View.GONE
    }

}
