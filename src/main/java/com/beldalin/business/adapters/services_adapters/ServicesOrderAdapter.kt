/*
 * Shows a list of service orders that can be narrowed by status. The constructor's list stays
 * untouched as the source, while tempOrders holds the subset currently shown, which starts as a
 * full copy. filterStatus rebuilds that subset from the source and then rebinds every row. Each
 * row shows a title, a bid count, a price range formatted by CurrencyHelper and a status label.
 * Tapping the row or its more-action icon passes the bound Services object to whichever listener
 * the host has set.
 */
package com.beldalin.business.adapters.services_adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.helpers.CurrencyHelper
import com.beldalin.business.models.enums.ProductStatus
import com.beldalin.business.models.services_models.Services

class ServicesOrderAdapter(private val orders: List<Services>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The visible subset. getItemCount and onBindViewHolder read only from this list, never from
     * orders.
     */
    private val tempOrders = ArrayList<Services>()
    init {
        tempOrders.clear()
        tempOrders.addAll(orders)
    }

    private var onOrderClickListener: OnOrderClickListener? = null
    private var onMoreActionClickListener: OnMoreActionClickListener? = null

    fun setOnOrderClickListener(onOrderClickListener: OnOrderClickListener) {
        this.onOrderClickListener = onOrderClickListener
    }

    fun setOnMoreActionClickListener(onMoreActionClickListener: OnMoreActionClickListener) {
        this.onMoreActionClickListener = onMoreActionClickListener
    }

    interface OnOrderClickListener{
        fun onOrderClick(order: Services)
    }

    interface OnMoreActionClickListener{
        fun onMoreActionClick(order: Services)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterStatus(status: String){
        tempOrders.clear()
        if (status == "") tempOrders.addAll(orders)
        else {
            // Walking the source in order keeps the filtered rows in their original relative
            // order.
            for (services in orders){
                if (services.productStatus.name == status) tempOrders.add(services)
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.service_order_item, parent, false)
        return ServicesOrderViewHolder(view)
    }

    override fun getItemCount(): Int = tempOrders.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ServicesOrderViewHolder)
            holder.bind(tempOrders[position])
    }


    inner class ServicesOrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val orderStatusTv = itemView.findViewById<TextView>(R.id.service_order_item_status_tv)
        private val titleTv = itemView.findViewById<TextView>(R.id.service_order_item_title_tv)
        private val bidsCountTv = itemView.findViewById<TextView>(R.id.service_order_item_bids_count_tv)
        private val averageBidsPriceTv = itemView.findViewById<TextView>(R.id.service_order_item_average_bids_price_tv)
        private val moreActionTv = itemView.findViewById<ImageView>(R.id.service_order_item_more_action_iv)
        fun bind(order: Services) {
            titleTv.text = order.title
            // Appends a fixed suffix to the count, so a count of 3 shows as "3 bids".
            bidsCountTv.text = order.respondsCount.toString() + " bids"
            CurrencyHelper.twoPriceToTextView(averageBidsPriceTv, order.salaryFrom, order.salaryTo, order.currency)
            // Only ACTIVE sets a status label here. Other statuses clear the text view.
            when(order.productStatus){
                ProductStatus.ACTIVE -> orderStatusTv.text = "OPEN FOR BIDDING"
                else -> orderStatusTv.text = ""
            }

            // The listener field is read when the click happens, so a listener set after binding
            // still receives it. With no listener set, the click does nothing.
            moreActionTv.setOnClickListener {
                onMoreActionClickListener?.onMoreActionClick(order)
            }

            itemView.setOnClickListener {
                onOrderClickListener?.onOrderClick(order)
            }
        }
    }
}
