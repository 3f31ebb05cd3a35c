/*
 * Lists product orders loaded through a presenter that calls back into this fragment as its
 * ProfessionsOrdersView. onCreateView builds the views and adapter and then asks the presenter for
 * page 1. The presenter answers through showOrders, showEmptyList or showError. Tapping a row
 * passes that product's way to buy id and name to the course orders screen, which uses them to
 * filter and title its list.
 */
package com.beldalin.business.fragments.professions_fragments.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationOrderAdapter
import com.beldalin.business.models.EducationProductPosterModel
import com.beldalin.business.presenters.professions.ProfessionsOrdersPresenter
import com.beldalin.business.views.professions.ProfessionsOrdersView

class ProfessionsOrdersFragment : Fragment(), ProfessionsOrdersView {

    // ui
    private lateinit var backBtn: ImageView
    private lateinit var emptyLinear: LinearLayout
    private lateinit var recyclerOrders: RecyclerView

    private lateinit var ordersAdapter: EducationOrderAdapter

    // data
    private val orders = ArrayList<EducationProductPosterModel>()
    /**
     * Passed to the presenter once, in onCreateView; nothing in this class changes it.
     */
    private var page = 1

    // other things
    private lateinit var presenter: ProfessionsOrdersPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ui init
        val root = inflater.inflate(R.layout.fragment_education_orders, container, false)
        // The presenter's callbacks touch emptyLinear and ordersAdapter, and both are set before
        // loadProducts is called.
        presenter = ProfessionsOrdersPresenter(this)

        backBtn = root.findViewById(R.id.education_orders_back_btn)
        emptyLinear = root.findViewById(R.id.education_orders_empty_ui)
        recyclerOrders = root.findViewById(R.id.education_orders_recycler_orders)

        // recycler
        recyclerOrders.layoutManager = LinearLayoutManager(requireContext())
        // A view made again (on return from a course's orders) loads the list anew.
        orders.clear()
        // Built on the fragment's own orders list, which the click listener below indexes by
        // position.
        ordersAdapter = EducationOrderAdapter(orders)
        recyclerOrders.adapter = ordersAdapter

        ordersAdapter.setOnOrderClickListener(object : EducationOrderAdapter.OnOrderClickListener {
            override fun onOrderClick(position: Int) {
                val bundle = Bundle()
                // position indexes the fragment's orders list; the course's way to buy id is sent
                // under the "way_to_buy_id" key.
                bundle.putLong("way_to_buy_id", orders[position].wayToBuyId)
                bundle.putString("title", orders[position].name)

                // These keys match what the course orders fragment reads: "way_to_buy_id" as a
                // long and "title" as a string.
                findNavController().navigate(R.id.action_educationOrdersFragment_to_educationCourseOrdersFragment, bundle)
            }
        })

        // back
        backBtn.setOnClickListener { findNavController().popBackStack() }

        // get orders
        presenter.loadProducts(page)

        return root
    }

    override fun showOrders(orders: List<EducationProductPosterModel>) {
        // Any result hides the empty layout before the new orders go to the adapter.
        emptyLinear.visibility = View.GONE
        ordersAdapter.addOrders(orders)
    }

    override fun showEmptyList() {
        // The list itself is left as it was; only the empty layout and a toast appear.
        emptyLinear.visibility = View.VISIBLE
        Toast.makeText(requireContext(), "Empty...", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {

    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun endLoading() {

    }

}
