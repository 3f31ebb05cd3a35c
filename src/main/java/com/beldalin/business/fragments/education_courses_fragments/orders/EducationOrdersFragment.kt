/*
 * Shows a list of education products loaded by a presenter and opens a course's orders when a row
 * is tapped. The fragment is the presenter's view: the presenter calls showOrders, showEmptyList
 * or showError, which update the adapter or the empty-state layout, or show a toast. onCreateView
 * builds the adapter and listeners first and asks the presenter to load last.
 */
package com.beldalin.business.fragments.education_courses_fragments.orders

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
import com.beldalin.business.presenters.education.EducationOrdersPresenter
import com.beldalin.business.views.education.EducationOrdersView

class EducationOrdersFragment : Fragment(), EducationOrdersView {

    private lateinit var presenter: EducationOrdersPresenter
    private lateinit var backBtn: ImageView

    private lateinit var emptyLinear: LinearLayout
    private lateinit var recyclerOrders: RecyclerView
    private lateinit var ordersAdapter: EducationOrderAdapter

    /**
     * Outlives the view; row clicks index into it, so it must line up with the adapter's rows.
     */
    private val orders = mutableListOf<EducationProductPosterModel>()
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_education_orders, container, false)

        // A new presenter is made each time the view is created, bound to this fragment.
        presenter = EducationOrdersPresenter(this)

        backBtn = view.findViewById(R.id.education_orders_back_btn)
        emptyLinear = view.findViewById(R.id.education_orders_empty_ui)
        recyclerOrders = view.findViewById(R.id.education_orders_recycler_orders)
        recyclerOrders.layoutManager = LinearLayoutManager(requireContext())
        // A view made again (on return from a course's orders) loads the list anew.
        orders.clear()
        ordersAdapter = EducationOrderAdapter(orders)
        recyclerOrders.adapter = ordersAdapter

        ordersAdapter.setOnOrderClickListener(object : EducationOrderAdapter.OnOrderClickListener{
            override fun onOrderClick(position: Int) {
                val bundle = Bundle()
                // The receiving screen lists the orders of this course.
                bundle.putLong("way_to_buy_id", orders[position].wayToBuyId)
                bundle.putString("title", orders[position].name)
                findNavController().navigate(R.id.action_educationOrdersFragment_to_educationCourseOrdersFragment, bundle)
            }

        })

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Runs after the adapter and empty view are set, since the presenter's callbacks use both.
        presenter.loadProducts(page)
        return view
    }


    override fun showOrders(orders: List<EducationProductPosterModel>) {
        // Hides the empty state, then passes the batch to the adapter; the orders parameter
        // shadows the field.
        emptyLinear.visibility = View.GONE
        ordersAdapter.addOrders(orders)
    }

    override fun showEmptyList() {
        // Leaves any rows already shown in place.
        emptyLinear.visibility = View.VISIBLE
        Toast.makeText(requireContext(), "Empty...", Toast.LENGTH_SHORT).show()
    }

    override fun showError(error: String) {
        // Only a toast; the empty-state layout keeps its visibility.
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * No loading indicator on this screen; both loading callbacks do nothing.
     */
    override fun startLoading() {

    }

    override fun endLoading() {

    }


}
