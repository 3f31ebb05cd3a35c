/*
 * Shows one status's orders in a list, loading them through a presenter that reports back through
 * the view methods below. The fragment and its adapter share one list. showOrders appends to it,
 * showConfirmed removes from it by id, and accept or deny taps read an id from it by row position.
 * Loading starts once the views and listeners are bound in onCreateView.
 */
package com.beldalin.business.fragments.home_fragments.orders.goods.orders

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
import com.beldalin.business.adapters.goods_adapters.GoodsOrdersNewAdapter
import com.beldalin.business.models.goods_models.GoodsOrdersListModel
import com.beldalin.business.presenters.goods.GoodsOrdersOrdersPagerPresenter
import com.beldalin.business.views.goods.GoodsOrdersOrdersPagerView

class GoodsOrdersOrdersPagerFragment() :
    Fragment(), GoodsOrdersOrdersPagerView {
    // The framework recreates a page through its no-argument constructor, so what the page
    // shows is kept in its arguments.
    constructor(status: String) : this() {
        arguments = bundleOf("status" to status)
    }
    /**
     * requireArguments throws when no arguments were set, and the cast fails when there is no
     * "status" entry, so every page must be built through the status constructor.
     */
    private val status get() = requireArguments().get("status") as String

    private lateinit var presenter: GoodsOrdersOrdersPagerPresenter
    private lateinit var ordersAdapter: GoodsOrdersNewAdapter

    private lateinit var recyclerOrders: RecyclerView

    private lateinit var loadingBar: ProgressBar
    private lateinit var emptyMessageTv: TextView

    /**
     * This instance is handed to the adapter, so edits to it appear on screen only after a notify
     * call.
     */
    private val orders = arrayListOf<GoodsOrdersListModel>()

    /**
     * Passed to loadOrders; nothing in this class changes it from 1.
     */
    private var page = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_goods_orders_orders_pager, container, false)

        presenter = GoodsOrdersOrdersPagerPresenter(this)

        recyclerOrders = view.findViewById(R.id.orders_orders_pager_recycler_orders)
        loadingBar = view.findViewById(R.id.loading_bar)
        emptyMessageTv = view.findViewById(R.id.empty_message_tv)

        recyclerOrders.layoutManager = LinearLayoutManager(requireContext())
        ordersAdapter = GoodsOrdersNewAdapter(orders)
        recyclerOrders.adapter = ordersAdapter

        ordersAdapter.setOnAcceptClickListener(object : GoodsOrdersNewAdapter.OnAcceptClickListener {
            override fun onAcceptClick(position: Int) {
                // The row position indexes the same shared list, so the id is the one on that row
                // at the moment of the tap.
                presenter.acceptOrder(orders[position].id)
            }
        })

        ordersAdapter.setOnDenyClickListener(object : GoodsOrdersNewAdapter.OnDenyClickListener {
            override fun onDenyClick(position: Int) {
                presenter.denyOrder(orders[position].id)
            }
        })

        // The fragment instance and this list outlive its view, so a reload starts from an empty list.
        orders.clear()
        // Called last, so results arriving through showOrders land in a list already bound to the
        // adapter.
        presenter.loadOrders(page)

        return view
    }


    override fun showOrders(orders: List<GoodsOrdersListModel>) {
        loadingBar.visibility = View.GONE
        // New orders are appended, not swapped in, so two results of 10 orders each give 20 rows.
        this.orders.addAll(orders)
        ordersAdapter.notifyDataSetChanged()
    }

    override fun showEmptyList() {
        // Only the message is made visible; the list and the loading bar are left as they are.
        emptyMessageTv.visibility = View.VISIBLE
    }

    /**
     * This drops the accepted or denied order. It is found by its id, because an earlier removal
     * may have shifted its row since the tap.
     */
    override fun showConfirmed(orderId: Long) {
        // Every entry with that id is removed; when none matches, the list stays the same but is
        // still redrawn.
        orders.removeAll { it.id == orderId }
        ordersAdapter.notifyDataSetChanged()
    }

    override fun showError(error: String) {
        // The presenter's text is shown with an "Error: " prefix for a short time.
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {
        loadingBar.visibility = View.VISIBLE
    }

    override fun endLoading() {
        loadingBar.visibility = View.GONE
    }

}
