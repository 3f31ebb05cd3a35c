/*
 * Shows a read-only list of order summaries as rows with status, order number and product count.
 * The detail, accept and deny actions each send the row's position to an optional listener that
 * the caller sets. The status text turns red only for "CANCELED". Any other status gets back the
 * colors saved when the holder was created, so a recycled row does not stay red.
 */
package com.beldalin.business.adapters.goods_adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.goods_models.GoodsOrdersListModel

/**
 * The adapter only reads this list and has no method that changes it.
 */
class GoodsOrdersNewAdapter(private val orders: List<GoodsOrdersListModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnOrderDetailClickListener {
        fun onOrderDetailClick(position: Int)
    }

    interface OnAcceptClickListener {
        fun onAcceptClick(position: Int)
    }

    interface OnDenyClickListener {
        fun onDenyClick(position: Int)
    }

    /**
     * Each listener is null until its setter runs, and a tap on that action before then is
     * ignored.
     */
    private var onOrderDetailClickListener: OnOrderDetailClickListener? = null
    private var onAcceptClickListener: OnAcceptClickListener? = null
    private var onDenyClickListener: OnDenyClickListener? = null

    fun setOnOrderDetailClickListener(onOrderDetailClickListener: OnOrderDetailClickListener) {
        this.onOrderDetailClickListener = onOrderDetailClickListener
    }

    fun setOnAcceptClickListener(onAcceptClickListener: OnAcceptClickListener) {
        this.onAcceptClickListener = onAcceptClickListener
    }

    fun setOnDenyClickListener(onDenyClickListener: OnDenyClickListener) {
        this.onDenyClickListener = onDenyClickListener
    }

    inner class GoodsOrdersViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val statusTv = itemView.findViewById<TextView>(R.id.goods_order_item_status_tv)
        private val productCountTv = itemView.findViewById<TextView>(R.id.goods_order_item_product_count_tv)
        private val orderNumberTv = itemView.findViewById<TextView>(R.id.goods_order_item_order_number_tv)
        private val orderDetailTv = itemView.findViewById<TextView>(R.id.goods_order_item_order_detail_tv)
        private val acceptTv = itemView.findViewById<TextView>(R.id.goods_order_item_accept_tv)
        private val denyTv = itemView.findViewById<TextView>(R.id.goods_order_item_deny_tv)
        /**
         * These colors are captured once from the newly inflated layout, before any bind changes
         * them, so they are the layout's original colors to restore later.
         */
        private val defaultStatusColors = statusTv.textColors

        fun bind(order: GoodsOrdersListModel) {
            statusTv.text = order.status
            // For example, id 42 with a product count of 3 shows "Номер заказа: #42" and "3 шт.".
            orderNumberTv.text = "Номер заказа: #${order.id}"
            productCountTv.text = "${order.productCount} шт."

            // The comparison is exact and case-sensitive, so "canceled" keeps the default color.
            if (order.status == "CANCELED") {
                statusTv.setTextColor(Color.RED)
            } else {
                // Holders are reused, so a row once shown in red would keep that color without
                // this reset.
                statusTv.setTextColor(defaultStatusColors)
            }

            orderDetailTv.setOnClickListener {
                // The position is read at tap time and passed on unchecked. It may be -1
                // (NO_POSITION) if the row is being removed.
                onOrderDetailClickListener?.onOrderDetailClick(bindingAdapterPosition)
            }

            acceptTv.setOnClickListener {
                onAcceptClickListener?.onAcceptClick(bindingAdapterPosition)
            }

            denyTv.setOnClickListener {
                onDenyClickListener?.onDenyClick(bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.goods_order_new_item, parent, false)
        return GoodsOrdersViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only GoodsOrdersViewHolder is ever created, so this check always passes.
        if (holder is GoodsOrdersViewHolder) {
            holder.bind(orders[position])
        }
    }

    override fun getItemCount(): Int {
        return orders.size
    }
}
