/*
 * Feeds a RecyclerView with order rows, each showing a poster image, the name, the article and a
 * formatted price from an EducationProductPosterModel. The adapter keeps the mutable list it was
 * given. addOrders appends to that list and rebinds, and getOrderAtPosition reads back from it, so
 * the positions reported by clicks index into it. A tap on a row sends the row's adapter position
 * to the listener set through setOnOrderClickListener. Rows bound before a listener is set still
 * reach it, because the click lambda reads the field only when the tap happens.
 */
package com.beldalin.business.adapters.education_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.helpers.CurrencyHelper
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.models.EducationProductPosterModel
import com.beldalin.business.helpers.Constants

class EducationOrderAdapter(private val orders: MutableList<EducationProductPosterModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onOrderClickListener: OnOrderClickListener? = null

    fun setOnOrderClickListener(onOrderClickListener: OnOrderClickListener){
        this.onOrderClickListener = onOrderClickListener
    }

    /**
     * Appends to the same list object passed to the constructor, so the caller's list grows too.
     * notifyDataSetChanged rebinds every row, not just the inserted ones.
     */
    fun addOrders(orders: List<EducationProductPosterModel>){
        this.orders.addAll(orders)
        notifyDataSetChanged()
    }

    /**
     * There is no bounds check: a position outside 0 until size throws IndexOutOfBoundsException.
     * The position passed to onOrderClick can be used here to fetch the tapped order.
     */
    fun getOrderAtPosition(position: Int): EducationProductPosterModel {
        return orders[position]
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return EducationOrderViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.education_order_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates EducationOrderViewHolder, so this check always
        // passes here.
        if (holder is EducationOrderViewHolder){
            holder.bind(orders[position])
        }
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    inner class EducationOrderViewHolder(view: View): RecyclerView.ViewHolder(view){

        private val titleTv = itemView.findViewById<TextView>(
            R.id.education_check_all_product_title_iv)

        private val image = itemView.findViewById<ImageView>(
            R.id.education_check_all_product_image_slider)

        private val articleTv = itemView.findViewById<TextView>(
            R.id.education_order_item_article_tv)

        private val statusTv = itemView.findViewById<TextView>(
            R.id.education_check_all_status_tv)

        private val priceTv = itemView.findViewById<TextView>(
            R.id.education_check_all_product_price_btn)

        fun bind(order: EducationProductPosterModel) {
            OkPicasso.get(itemView.context).load("${Constants.IMAGES_PATH}${order.poster}").into(image)
            titleTv.text = order.name
            articleTv.text = order.article
            CurrencyHelper.toTextView(priceTv, order.price, order.currency)
            itemView.setOnClickListener {
                // bindingAdapterPosition is read at tap time, not at bind time, so it follows any
                // moves since binding. RecyclerView returns NO_POSITION (-1) while the row is not
                // bound to a position.
                onOrderClickListener?.onOrderClick(bindingAdapterPosition)
            }
        }
    }

    interface OnOrderClickListener{
        fun onOrderClick(position: Int)
    }
}
