/*
 * Shows the user's service orders in a list with four status filter chips. onCreateView binds the
 * views, wires each chip to call filterStatus on the adapter and restyle the chips, then passes
 * ServicesFragment.orders to setupOrders. setupOrders copies the list, builds a new adapter over
 * Services rows, attaches the row and more-action listeners, and toggles the empty message. The
 * chip listeners read ordersAdapter only when clicked, and setupOrders runs before onCreateView
 * returns, so the adapter is set by then.
 */
package com.beldalin.business.fragments.services_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.services_adapters.ServicesOrderAdapter
import com.beldalin.business.fragments.bottom_sheet.ServiceOrdersMoreBottomSheet
import com.beldalin.business.models.enums.ProductStatus
import com.beldalin.business.models.services_models.Services
import com.beldalin.business.models.services_models.ServicesServiceModel
import com.beldalin.business.models.services_models.toServices

class ServicesMyOrdersFragment : Fragment() {

    private lateinit var recyclerVacancies: RecyclerView
    private lateinit var emptyMessage: TextView
    /**
     * Each setupOrders call replaces this adapter, and the chip listeners read the field at click
     * time, so they always filter the latest one.
     */
    private lateinit var ordersAdapter: ServicesOrderAdapter

    private lateinit var filterAllTv: TextView
    private lateinit var filterOpenTv: TextView
    private lateinit var filterPastTv: TextView
    private lateinit var filterInProgressTv: TextView
    /**
     * Holds a copy of the list given to setupOrders, cleared and refilled on each call, so later
     * changes to the caller's list don't reach it.
     */
    private val orders = arrayListOf<ServicesServiceModel>()
    private val tempOrders = arrayListOf<ServicesServiceModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_services_my_orders, container, false)
        recyclerVacancies = root.findViewById(R.id.services_resumes_recycler_resumes)
        emptyMessage = root.findViewById(R.id.services_resumes_empty_message)
        filterAllTv = root.findViewById(R.id.services_orders_filter_all_tv)
        filterOpenTv = root.findViewById(R.id.services_orders_filter_open_tv)
        filterInProgressTv = root.findViewById(R.id.services_orders_filter_in_progress_tv)
        filterPastTv = root.findViewById(R.id.services_orders_filter_past_tv)

        // Each chip passes a status string and puts itself first in setFilterClick so it gets the
        // selected style; for example, the open chip sends ProductStatus.ACTIVE.name, which is
        // "ACTIVE".
        filterAllTv.setOnClickListener {
            ordersAdapter.filterStatus("")
            setFilterClick(filterAllTv, filterInProgressTv, filterOpenTv, filterPastTv)
        }
        filterOpenTv.setOnClickListener {
            ordersAdapter.filterStatus(ProductStatus.ACTIVE.name)
            setFilterClick(filterOpenTv, filterInProgressTv, filterAllTv, filterPastTv)
        }
        filterPastTv.setOnClickListener {
            ordersAdapter.filterStatus(ProductStatus.ARCHIVE.name)
            setFilterClick(filterPastTv, filterInProgressTv, filterOpenTv, filterAllTv)
        }
        filterInProgressTv.setOnClickListener {
            ordersAdapter.filterStatus(ProductStatus.WAITING.name)
            setFilterClick(filterInProgressTv, filterAllTv, filterOpenTv, filterPastTv)
        }

        // This must follow the findViewById calls, because setupOrders uses recyclerVacancies and
        // emptyMessage.
        setupOrders(ServicesFragment.orders)
        return root
    }

    /**
     * The chips' look is the only record of which filter is active. The selected chip gets a
     * filled red background with white text, and the others get an outline with red text, in any
     * order.
     */
    private fun setFilterClick(
        selected: TextView,
        other1: TextView,
        other2: TextView,
        other3: TextView
    ) {
        selected.setBackgroundResource(R.drawable.drawable_corner_red_color)
        selected.setTextColor(resources.getColor(R.color.white))
        other1.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
        other1.setTextColor(resources.getColor(R.color.color_red_text))
        other2.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
        other2.setTextColor(resources.getColor(R.color.color_red_text))
        other3.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
        other3.setTextColor(resources.getColor(R.color.color_red_text))
    }

    /**
     * This is public and can be called again with a new list. Each call builds a fresh adapter and
     * new listeners, and leaves the chip styles as they were.
     */
    fun setupOrders(orders: List<ServicesServiceModel>) {
        this.orders.clear()
        this.orders.addAll(orders)
        // The adapter shows Services rows.
        ordersAdapter = ServicesOrderAdapter(this.orders.map { it.toServices() })
        recyclerVacancies.layoutManager = LinearLayoutManager(requireContext())
        recyclerVacancies.adapter = ordersAdapter
        // A row opens that order's bids, as the bids screen reached after posting an order.
        ordersAdapter.setOnOrderClickListener(object : ServicesOrderAdapter.OnOrderClickListener {
            override fun onOrderClick(order: Services) {
                // order.id is narrowed with toInt() to fit the Int bundle argument under the
                // "order_id" key.
                findNavController().navigate(
                    R.id.action_servicesMyOrdersFragment_to_servicesRespondFragment,
                    Bundle().apply { putInt("order_id", order.id.toInt()) }
                )
            }
        })
        // The more icon opens the order's sheet; its edit opens the order's edit screen.
        ordersAdapter.setOnMoreActionClickListener(object : ServicesOrderAdapter.OnMoreActionClickListener {
            override fun onMoreActionClick(order: Services) {
                // The sheet gets only the title. The edit action uses the order captured from this
                // click for its id.
                val moreBottomSheet = ServiceOrdersMoreBottomSheet(order.title)
                moreBottomSheet.setOnEditClickListener(object : ServiceOrdersMoreBottomSheet.OnEditClickListener {
                    override fun onEditClick() {
                        findNavController().navigate(R.id.servicesOrderEditFragment, Bundle().apply { putInt("order_id", order.id.toInt()) })
                    }
                })
                // The sheet goes on the activity's fragment manager under the tag "Order more
                // action".
                moreBottomSheet.show(requireActivity().supportFragmentManager, "Order more action")
            }
        })
        // This checks the parameter, which has the same contents as the copy. INVISIBLE hides the
        // message but keeps its layout space.
        if (orders.isEmpty()) {
            emptyMessage.visibility = View.VISIBLE
        } else {
            emptyMessage.visibility = View.INVISIBLE
        }
    }

}
