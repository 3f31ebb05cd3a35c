/*
 * Lists a user's purchase orders in a RecyclerView and reports which one was tapped. Each row
 * shows delivery status, number, date, count, sum and account, with fixed label prefixes on all
 * but status and date. The inner holder fills the views from the order at its position. A tap
 * forwards the holder's position to an optional listener, which can then open that order from the
 * same list.
 */
package com.beldalin.business.adapters.personal_area_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.PersonalAreaOrderModel

class PersonalPurchasesOrderAdapter(private val orders: List<PersonalAreaOrderModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional; with no listener set, the safe call below ignores taps.
     */
    private var onOrderClickListener: OnOrderClickListener? = null

    fun setOnOrderClickListener(onOrderClickListener: OnOrderClickListener) {
        this.onOrderClickListener = onOrderClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.personal_purchases_order_tem, parent, false)
        return PurchasesViewHolder(root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PurchasesViewHolder) {
            holder.bind(orders[position])
        }
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    /**
     * Inner so the click lambda reaches the adapter's listener. Its view lookups run once per
     * inflated row.
     */
    inner class PurchasesViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private val statusTv: TextView = itemView.findViewById(R.id.purchases_order_status_tv)
        private val numberTv: TextView = itemView.findViewById(R.id.purchases_order_number_tv)
        private val dateTv: TextView = itemView.findViewById(R.id.purchases_order_date_tv)
        private val countTv: TextView = itemView.findViewById(R.id.purchases_order_count_tv)
        private val sumTv: TextView = itemView.findViewById(R.id.purchases_order_sum_tv)
        private val accountTv: TextView = itemView.findViewById(R.id.purchases_order_account_tv)

        fun bind(order: PersonalAreaOrderModel) {
            // Status and date are shown as stored, without a label; the remaining fields get text
            // prefixes.
            statusTv.text = order.deliveryStatus
            numberTv.text = "Номер заказа: ${order.orderId}"
            dateTv.text = order.date
            countTv.text = "Количество: ${order.count}"
            sumTv.text = "Сумма: ${order.orderSum}"
            accountTv.text = "Счет: ${order.account}"

            // Set on every bind so recycled rows point at the current handler. The position is
            // read at tap time and can be NO_POSITION (-1) while the row animates out.
            itemView.setOnClickListener {
                onOrderClickListener?.onOrderClick(adapterPosition)
            }
        }

    }

    interface OnOrderClickListener {
        fun onOrderClick(position: Int)
    }

}
