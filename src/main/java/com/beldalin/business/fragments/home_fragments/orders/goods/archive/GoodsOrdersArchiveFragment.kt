/*
 * Shows one list of archived goods orders, loaded by the same presenter and view interface as the
 * delivery pages. onCreateView binds the views, builds the adapter over the shared orders list and
 * asks the presenter for page 1. The presenter then answers through startLoading and endLoading,
 * showOrders, showEmptyList or showError. The filter and back icons move through the navigation
 * graph, and the presenter is disposed along with the view.
 */
package com.beldalin.business.fragments.home_fragments.orders.goods.archive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.GoodsOrdersAdapter
import com.beldalin.business.models.enums.GoodsOrderMethod
import com.beldalin.business.models.enums.GoodsOrderStatus
import com.beldalin.business.models.goods_models.GoodsOrdersListModel
import com.beldalin.business.presenters.goods.GoodsOrdersDeliveryPagerPresenter
import com.beldalin.business.views.goods.GoodsOrdersDeliveryPagerView

class GoodsOrdersArchiveFragment : Fragment(), GoodsOrdersDeliveryPagerView {

    private lateinit var presenter: GoodsOrdersDeliveryPagerPresenter

    private lateinit var backBtn: ImageView
    private lateinit var filterIv: ImageView
    private lateinit var searchEt: EditText
    private lateinit var recyclerOrders: RecyclerView
    private lateinit var loadingBar: ProgressBar
    private lateinit var emptyMessageTv: TextView

    private lateinit var ordersAdapter: GoodsOrdersAdapter
    /**
     * Source list for ordersAdapter; showOrders changes it in place and then notifies the adapter
     * instead of building a new adapter.
     */
    private val orders = mutableListOf<GoodsOrdersListModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val hostView = inflater.inflate(R.layout.fragment_orders_archive, container, false)

        backBtn = hostView.findViewById(R.id.orders_orders_back_btn)
        searchEt = hostView.findViewById(R.id.orders_orders_search_et)
        filterIv = hostView.findViewById(R.id.orders_orders_filter_iv)
        recyclerOrders = hostView.findViewById(R.id.orders_archive_recycler_orders)
        loadingBar = hostView.findViewById(R.id.loading_bar)
        emptyMessageTv = hostView.findViewById(R.id.empty_message_tv)

        // The seller's finished (denied) orders of every method, through the delivery pages' call.
        presenter = GoodsOrdersDeliveryPagerPresenter(this)
        recyclerOrders.layoutManager = LinearLayoutManager(requireContext())
        ordersAdapter = GoodsOrdersAdapter(orders)
        recyclerOrders.adapter = ordersAdapter
        // Every GoodsOrderMethod value is passed in one list, so courier and Beldalin orders show
        // together; only page 1 is ever requested here.
        presenter.loadOrders(GoodsOrderMethod.values().asList(), 1, GoodsOrderStatus.SELLER_DENY)

        // The filter screen is pushed on top; returning destroys and rebuilds this view, which
        // runs the load above again.
        filterIv.setOnClickListener {
            findNavController().navigate(R.id.goodsOrdersFilterFragment)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return hostView
    }

    /**
     * The empty message is hidden before rows are filled, so it does not sit over a non-empty
     * list.
     */
    override fun showOrders(orders: List<GoodsOrdersListModel>) {
        emptyMessageTv.visibility = View.GONE
        // Page 1 is the whole archive: a view made again (back from the filter) replaces the rows.
        this.orders.clear()
        this.orders.addAll(orders)
        ordersAdapter.notifyDataSetChanged()
    }

    /**
     * Only shows the message; rows already in orders are left in place.
     */
    override fun showEmptyList() {
        emptyMessageTv.visibility = View.VISIBLE
    }

    /**
     * Every failure becomes a short toast with the presenter's text after an "Error: " prefix; the
     * list is not touched.
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {
        loadingBar.visibility = View.VISIBLE
    }

    override fun endLoading() {
        loadingBar.visibility = View.GONE
    }

    override fun onDestroyView() {
        // The presenter is released while the view fields are still set; the next onCreateView
        // creates a new one.
        presenter.dispose()
        super.onDestroyView()
    }
}
