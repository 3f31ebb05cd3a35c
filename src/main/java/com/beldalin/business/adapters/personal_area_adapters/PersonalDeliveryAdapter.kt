/*
 * Lists deliveries as cards showing order status, number, date, item count, order sum, delivery
 * address and delivery cost. The order fields come from the nested order object, and the last two
 * come from the delivery itself. Rows have no click handling, and the adapter only reads its list.
 */
package com.beldalin.business.adapters.personal_area_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.PersonalAreaDeliveryModel

class PersonalDeliveryAdapter(private val deliveries: List<PersonalAreaDeliveryModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.personal_delivery_item, parent, false)
        return DeliveryViewHolder(view)
    }

    /**
     * Only DeliveryViewHolder is ever created, so this type check always holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DeliveryViewHolder) {
            holder.bind(deliveries[position])
        }
    }

    override fun getItemCount(): Int {
        return deliveries.size
    }

    inner class DeliveryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each cast throws if the id is missing from personal_delivery_item or is not a TextView.
         */
        private val statusTv = itemView.findViewById(R.id.delivery_status_tv) as TextView
        private val numberTv = itemView.findViewById(R.id.delivery_number_tv) as TextView
        private val dateTv = itemView.findViewById(R.id.delivery_date_tv) as TextView
        private val countTv = itemView.findViewById(R.id.delivery_count_tv) as TextView
        private val sumTv = itemView.findViewById(R.id.delivery_sum_tv) as TextView
        private val addressTv = itemView.findViewById(R.id.delivery_address_tv) as TextView
        private val deliverySumTv = itemView.findViewById(R.id.delivery_delivery_sum_tv) as TextView

        fun bind(delivery: PersonalAreaDeliveryModel) {
            // Status and date are shown as given with no prefix. Every other field gets a fixed
            // label in front of its value, so an orderId of 42 is shown as the label followed by
            // 42.
            statusTv.text = delivery.order.deliveryStatus
            numberTv.text = "Номер заказа: ${delivery.order.orderId}"
            dateTv.text = delivery.order.date
            countTv.text = "Количество: ${delivery.order.count}"
            sumTv.text = "Сумма: ${delivery.order.orderSum}"
            addressTv.text = "Адрес доставки: ${delivery.address}"
            // deliverySum is shown on its own and is not added to orderSum.
            deliverySumTv.text = "Сумма доставки: ${delivery.deliverySum}"
        }

    }
}
