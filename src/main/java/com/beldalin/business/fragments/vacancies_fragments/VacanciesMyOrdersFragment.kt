/*
 * Shows the user's vacancy orders in a list with four status filter tabs. onCreateView binds the
 * views and wires each tab to filter the adapter by a status and restyle the tabs. It then loads
 * the shared VacanciesFragment.orders through setupOrders. setupOrders copies the list, builds a
 * fresh adapter over the Services form of each order, and attaches row and more-action listeners
 * that navigate by order id. The tab listeners rely on ordersAdapter, which exists only after
 * setupOrders has run.
 */
package com.beldalin.business.fragments.vacancies_fragments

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

class VacanciesMyOrdersFragment: Fragment() {

    private lateinit var recyclerVacancies: RecyclerView
    /**
     * The fragment's own copy of the orders last given to setupOrders, replaced rather than
     * appended to on each call.
     */
    private val orders = ArrayList<ServicesServiceModel>()
    private val tempOrders = ArrayList<ServicesServiceModel>()
    /**
     * Assigned only in setupOrders; the tab listeners read it, so a tap before setupOrders has run
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var ordersAdapter: ServicesOrderAdapter
    private lateinit var emptyMessage: TextView

    private lateinit var filterInProgressTv: TextView
    private lateinit var filterAllTv: TextView
    private lateinit var filterOpenTv: TextView
    private lateinit var filterPastTv: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_services_my_orders, container, false)
        recyclerVacancies = view.findViewById(R.id.services_resumes_recycler_resumes)
        emptyMessage = view.findViewById(R.id.services_resumes_empty_message)

        filterAllTv = view.findViewById(R.id.services_orders_filter_all_tv)
        filterOpenTv = view.findViewById(R.id.services_orders_filter_open_tv)
        filterInProgressTv = view.findViewById(R.id.services_orders_filter_in_progress_tv)
        filterPastTv = view.findViewById(R.id.services_orders_filter_past_tv)


        filterAllTv.setOnClickListener {
            // The All tab passes an empty status while the other tabs pass a ProductStatus name,
            // and each tab hands itself to setFilterClick as the first argument.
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
            // The In progress tab filters by WAITING.
            ordersAdapter.filterStatus(ProductStatus.WAITING.name)
            setFilterClick(filterInProgressTv, filterAllTv, filterOpenTv, filterPastTv)
        }

        // Runs last because setupOrders needs recyclerVacancies and emptyMessage already bound by
        // the lookups above.
        setupOrders(VacanciesFragment.orders)
        return view
    }

    // Highlights the selected filter and resets the other three
    private fun setFilterClick(filter1: TextView, filter2: TextView, filter3: TextView, filter4: TextView) {
        // For example, tapping Open passes filterOpenTv first, so Open turns red with white text
        // while All, In progress and Past get the outlined style.
        filter1.setBackgroundResource(R.drawable.drawable_corner_red_color)
        filter1.setTextColor(resources.getColor(R.color.white))
        filter2.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
        filter2.setTextColor(resources.getColor(R.color.color_red_text))
        filter3.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
        filter3.setTextColor(resources.getColor(R.color.color_red_text))
        filter4.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
        filter4.setTextColor(resources.getColor(R.color.color_red_text))
    }

    /**
     * Calling this again with a new list replaces the old adapter and its listeners instead of
     * updating them; requireContext throws if the fragment is not attached.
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
                // The id is converted with toInt and sent under the key order_id.
                findNavController().navigate(
                    R.id.action_servicesMyOrdersFragment_to_servicesRespondFragment,
                    Bundle().apply { putInt("order_id", order.id.toInt()) }
                )
            }
        })

        // The more icon opens the order's sheet; its edit opens the order's edit screen.
        ordersAdapter.setOnMoreActionClickListener(object : ServicesOrderAdapter.OnMoreActionClickListener {
            override fun onMoreActionClick(order: Services) {
                // A new sheet is built for each tap, titled with the order's title, and its edit
                // listener captures this order so edit navigates with its id.
                val moreBottomSheet = ServiceOrdersMoreBottomSheet(order.title)
                moreBottomSheet.setOnEditClickListener(object : ServiceOrdersMoreBottomSheet.OnEditClickListener {
                    override fun onEditClick() {
                        findNavController().navigate(R.id.servicesOrderEditFragment, Bundle().apply { putInt("order_id", order.id.toInt()) })
                    }
                })
                moreBottomSheet.show(requireActivity().supportFragmentManager, "Order more action")
            }
        })

        // Checks the parameter, which holds the same items as the copied field. An empty list
        // shows the message, and any other size hides it with INVISIBLE, so it still takes up
        // layout space.
        if (orders.isEmpty()) emptyMessage.visibility = View.VISIBLE
        else emptyMessage.visibility = View.INVISIBLE

    }


}
