/*
 * Lists favourite orders in a RecyclerView, one row per entry of the given list. Each row shows
 * the order number, date, count and sum with fixed text labels. A tap passes the row's position to
 * an optional listener, and the caller looks the order up in its own copy of the list. The flow
 * matches the document list, but without a delivery sum.
 */
package com.beldalin.business.adapters.personal_area_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.PersonalAreaOrderModel

class PersonalFavoritesAdapter(private val orders: List<PersonalAreaOrderModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until set; taps before then are ignored through the safe call.
     */
    private var onFavoriteOrderClickListener: OnFavoriteOrderClickListener? = null

    fun setOnFavoriteOrderClickListener(onFavoriteOrderClickListener: OnFavoriteOrderClickListener) {
        this.onFavoriteOrderClickListener = onFavoriteOrderClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.personal_favorites_item, parent, false)
        return DeliveryViewHolder(root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DeliveryViewHolder) {
            holder.bind(orders[position])
        }
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    /**
     * Inner, so its click lambda can read the adapter's listener field as it is at tap time.
     */
    inner class DeliveryViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private val numberTv: TextView = itemView.findViewById(R.id.personal_favorites_order_number_tv)
        private val dateTv: TextView = itemView.findViewById(R.id.personal_favorites_order_date_tv)
        private val countTv: TextView = itemView.findViewById(R.id.personal_favorites_order_count_tv)
        private val sumTv: TextView = itemView.findViewById(R.id.personal_favorites_order_sum_tv)

        /**
         * Called again whenever the holder is recycled, overwriting every field, so no text from
         * an earlier order remains.
         */
        fun bind(order: PersonalAreaOrderModel) {
            numberTv.text = "Номер заказа: ${order.orderId}"
            dateTv.text = order.date
            countTv.text = "Количество: ${order.count}"
            sumTv.text = "Сумма: ${order.orderSum}"

            itemView.setOnClickListener {
                // The position comes from the holder at tap time, not from bind, so it stays
                // correct after items shift.
                onFavoriteOrderClickListener?.onFavoriteOrderClick(adapterPosition)
            }
        }
    }

    interface OnFavoriteOrderClickListener {
        fun onFavoriteOrderClick(position: Int)
    }

}
