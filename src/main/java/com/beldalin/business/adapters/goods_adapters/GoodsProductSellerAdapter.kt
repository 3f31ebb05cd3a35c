/*
 * Shows a product's seller offers in a RecyclerView, one row per GoodsWayToBuyModel in the list
 * passed in. onCreateViewHolder inflates goods_sellers_item for every row. onBindViewHolder hands
 * the offer at the row's position to the holder's bind, which fills in seller name, rating, vote
 * count, price and delivery text. Two optional callbacks, one for the choose button and one for a
 * tap on the row, are stored on the adapter and shared by every holder. They pass only the row
 * position, so the caller looks the offer up in its own copy of the list.
 */
package com.beldalin.business.adapters.goods_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.helpers.CurrencyHelper
import com.beldalin.business.models.goods_models.GoodsWayToBuyModel

class GoodsProductSellerAdapter(private val wayToBuys: List<GoodsWayToBuyModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Called from a row's choose button. The position is the adapter position read at click time.
     */
    interface OnChooseClickListener {
        fun onChooseClick(position: Int)
    }

    /**
     * Called when the row itself is tapped. A tap on the choose button is handled by the button,
     * so it does not also reach this listener.
     */
    interface OnSellerClickListener {
        fun onSellerClick(position: Int)
    }

    /**
     * Both listeners start null, so clicks before the matching setter is called do nothing.
     * Holders read these fields when clicked, so a later setter call replaces the listener for
     * every row, including rows already bound.
     */
    private var onChooseClickListener: OnChooseClickListener? = null
    private var onSellerClickListener: OnSellerClickListener? = null

    fun setOnChooseClickListener(onChooseClickListener: OnChooseClickListener) {
        this.onChooseClickListener = onChooseClickListener
    }

    fun setOnSellerClickListener(onSellerClickListener: OnSellerClickListener) {
        this.onSellerClickListener = onSellerClickListener
    }


    /**
     * viewType is ignored, so every row gets the same layout and holder type. attachToRoot is
     * false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.goods_sellers_item, parent, false)
        return GoodsProductSellerViewHolder(view)
    }

    override fun getItemCount() = wayToBuys.size

    /**
     * Only GoodsProductSellerViewHolder rows are bound. onCreateViewHolder makes no other type, so
     * every row reaches bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is GoodsProductSellerViewHolder -> {
                holder.bind(wayToBuys[position])
            }
        }
    }


    /**
     * Declared inner so its click handlers can read the adapter's listener fields. Views are
     * looked up once per holder and reused each time the holder is bound to a different offer.
     */
    inner class GoodsProductSellerViewHolder(view: View): RecyclerView.ViewHolder(view) {
        private val sellerNameTv = itemView.findViewById<TextView>(R.id.goods_sellers_item_seller_name_tv)
        private val sellerRating = itemView.findViewById<RatingBar>(R.id.goods_sellers_item_seller_rating)
        private val sellerVotesCountTv = itemView.findViewById<TextView>(R.id.goods_sellers_item_seller_votes_count_tv)

        private val priceTv = itemView.findViewById<TextView>(R.id.goods_sellers_item_price_tv)
        private val deliveryTypeTv = itemView.findViewById<TextView>(R.id.goods_sellers_item_delivery_type_tv)
        private val deliveryDatePriceTv = itemView.findViewById<TextView>(R.id.goods_sellers_item_delivery_price_date_tv)
        private val deliveryTypeLinear = itemView.findViewById<LinearLayout>(R.id.goods_sellers_item_delivery_type_linear)
        private val deliveryDatePriceLinear = itemView.findViewById<LinearLayout>(R.id.goods_sellers_item_delivery_date_linear)
        private val chooseBtn = itemView.findViewById<MaterialButton>(R.id.goods_sellers_item_choose_btn)
        private val deliveryDateTv = itemView.findViewById<TextView>(R.id.goods_sellers_item_delivery_date_tv)

        fun bind(wayToBuy: GoodsWayToBuyModel) {
            sellerNameTv.text = wayToBuy.sellerName
            sellerRating.rating = wayToBuy.voteAvg
            sellerVotesCountTv.text = wayToBuy.voteCount.toString()

            CurrencyHelper.toTextView(priceTv, wayToBuy.price, wayToBuy.currency)
            priceTv.text =  "${wayToBuy.price} ₸"
            deliveryTypeTv.text = wayToBuy.deliveryType
            deliveryDateTv.text = wayToBuy.deliveryDate.toString()
            // The check is an exact float comparison. A price of 0.0f shows the free-delivery
            // text, while 1500.0f gives "Доставка 1500.0 ₸", because joining a Float into a string
            // keeps its decimal part.
            if (wayToBuy.deliveryPrice == 0.0f) {
                deliveryDatePriceTv.text = "Доставка бесплатно"
            } else {
                deliveryDatePriceTv.text = "Доставка " + wayToBuy.deliveryPrice + " ₸"
            }

            // Click listeners are set again on every bind, replacing those left from the holder's
            // previous offer. adapterPosition is read when the click happens, so it follows moves
            // made after bind, and it is RecyclerView.NO_POSITION (-1) if the row was removed.
            chooseBtn.setOnClickListener {
                onChooseClickListener?.onChooseClick(adapterPosition)
            }

            itemView.setOnClickListener {
                onSellerClickListener?.onSellerClick(adapterPosition)
            }
        }
    }
}
