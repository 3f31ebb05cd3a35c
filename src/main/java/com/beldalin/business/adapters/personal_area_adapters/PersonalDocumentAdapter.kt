/*
 * Shows a list of orders as document rows in a RecyclerView and reports taps by position. The
 * adapter inflates one row layout, and the inner holder fills it from the order at that index. A
 * listener registered through the setter receives the tapped position, which indexes into the same
 * orders list. If no listener is set, taps do nothing.
 */
package com.beldalin.business.adapters.personal_area_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.PersonalAreaOrderModel

class PersonalDocumentAdapter(private val orders: List<PersonalAreaOrderModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until the setter runs. Click lambdas read this field when tapped, so a listener set
     * after rows are bound still takes effect.
     */
    private var onDocumentClickListener: OnDocumentClickListener? = null

    fun setOnDocumentClickListener(onDocumentClickListener: OnDocumentClickListener) {
        this.onDocumentClickListener = onDocumentClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.personal_document_item, parent, false)
        return DocumentViewHolder(root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only one holder type is ever created, so every holder passes this check; it just narrows
        // the generic type.
        if (holder is DocumentViewHolder) {
            holder.bind(orders[position])
        }
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    inner class DocumentViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private val numberTv: TextView = itemView.findViewById(R.id.personal_document_order_number_tv)
        private val dateTv: TextView = itemView.findViewById(R.id.personal_document_order_date_tv)
        private val countTv: TextView = itemView.findViewById(R.id.personal_document_order_count_tv)
        private val sumTv: TextView = itemView.findViewById(R.id.personal_document_order_sum_tv)
        private val deliverySumTv: TextView = itemView.findViewById(R.id.personal_document_delivery_sum_tv)

        fun bind(order: PersonalAreaOrderModel) {
            numberTv.text = "Номер заказа: ${order.orderId}"
            dateTv.text = order.date
            countTv.text = "Количество: ${order.count}"
            sumTv.text = "Сумма: ${order.orderSum}"
            deliverySumTv.text = "Сумма доставки: ${order.deliverySum}"

            // Replaced on each bind, so a recycled row never keeps the previous order's handler.
            // adapterPosition is read at tap time, giving the row's current index, or NO_POSITION
            // (-1) while the row is being removed.
            itemView.setOnClickListener {
                onDocumentClickListener?.onDocumentOrderClick(adapterPosition)
            }
        }
    }

    interface OnDocumentClickListener {
        fun onDocumentOrderClick(position: Int)
    }

}
