/*
 * Shows one page of the delivery pager: a list of orders for the single GoodsOrderMethod stored in
 * the fragment's arguments. onCreateView creates the presenter and adapter and starts a load for
 * page 1. Results return through the view callbacks, with showOrders appending rows. Because the
 * page is restored through its no-argument constructor, everything it needs is read back from
 * arguments rather than kept in fields.
 */
package com.beldalin.business.fragments.home_fragments.orders.goods.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.GoodsOrdersAdapter
import com.beldalin.business.models.enums.GoodsOrderMethod
import com.beldalin.business.models.goods_models.GoodsOrdersListModel
import com.beldalin.business.presenters.goods.GoodsOrdersDeliveryPagerPresenter
import com.beldalin.business.views.goods.GoodsOrdersDeliveryPagerView

class GoodsOrdersDeliveryPagerFragment() : Fragment(),
    GoodsOrdersDeliveryPagerView {
    // The framework recreates a page through its no-argument constructor, so what the page
    // shows is kept in its arguments.
    constructor(status: GoodsOrderMethod) : this() {
        arguments = bundleOf("status" to status)
    }
    /**
     * Read from arguments on each access; requireArguments throws if the page was built without
     * the secondary constructor, and the cast expects the GoodsOrderMethod that constructor
     * stored.
     */
    private val status get() = requireArguments().get("status") as GoodsOrderMethod

    private lateinit var presenter: GoodsOrdersDeliveryPagerPresenter

    private lateinit var recyclerOrders: RecyclerView
    private lateinit var ordersAdapter: GoodsOrdersAdapter
    private val orders = mutableListOf<GoodsOrdersListModel>()
    /**
     * Only read by the initial load; nothing in this class advances it.
     */
    private var page = 1

    private lateinit var loadingBar: ProgressBar
    private lateinit var emptyMessageTv: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val hostView = inflater.inflate(R.layout.fragment_goods_orders_orders_pager, container, false)

        presenter = GoodsOrdersDeliveryPagerPresenter(this)

        recyclerOrders = hostView.findViewById(R.id.orders_orders_pager_recycler_orders)
        loadingBar = hostView.findViewById(R.id.loading_bar)
        emptyMessageTv = hostView.findViewById(R.id.empty_message_tv)

        recyclerOrders.layoutManager = LinearLayoutManager(requireContext())
        ordersAdapter = GoodsOrdersAdapter(orders)
        recyclerOrders.adapter = ordersAdapter

        // The list outlives the view while showOrders only appends, so clearing first keeps a
        // recreated page from listing the same page-1 rows twice.
        orders.clear()
        presenter.loadOrders(listOf(status), page)

        return hostView
    }

    override fun showOrders(orders: List<GoodsOrdersListModel>) {
        emptyMessageTv.visibility = View.GONE
        // Rows are appended to what is already shown; the list is emptied only in onCreateView.
        this.orders.addAll(orders)
        ordersAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the message without clearing orders, so earlier rows stay visible under it.
     */
    override fun showEmptyList() {
        emptyMessageTv.visibility = View.VISIBLE
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {
        loadingBar.visibility = View.VISIBLE
    }

    override fun endLoading() {
        loadingBar.visibility = View.GONE
    }
}
