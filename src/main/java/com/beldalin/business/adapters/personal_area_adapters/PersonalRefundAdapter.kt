/*
 * Shows refund records in a RecyclerView, one row per PersonalAreaRefundModel. onCreateViewHolder
 * inflates personal_refunds_product_item into a RefundViewHolder, which finds its views once when
 * created. onBindViewHolder passes the record at the given position to bind, which fills the
 * image, product fields, cause and date. The list is fixed at construction, and getItemCount
 * follows its size.
 */
package com.beldalin.business.adapters.personal_area_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.beldalin.business.R
import com.beldalin.business.models.PersonalAreaRefundModel
import com.squareup.picasso.Picasso

class PersonalRefundAdapter(private val refunds:List<PersonalAreaRefundModel>):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    inner class RefundViewHolder(view:View):RecyclerView.ViewHolder(view){
        private val image = itemView.findViewById<ShapeableImageView>(R.id.refunds_product_image)
        private val nameTv = itemView.findViewById<TextView>(R.id.refunds_product_name_tv)
        private val priceTv = itemView.findViewById<TextView>(R.id.refunds_product_price_tv)
        private val countTv = itemView.findViewById<TextView>(R.id.refunds_product_count_tv)
        private val categoryTv = itemView.findViewById<TextView>(R.id.refunds_product_category_tv)
        private val causeTv = itemView.findViewById<TextView>(R.id.refunds_product_cause_tv)
        private val dateTv = itemView.findViewById<TextView>(R.id.refunds_product_date_tv)

        fun bind(refund:PersonalAreaRefundModel){
            // Picasso shows the placeholder colour until the image arrives. Loading into the same
            // view on a later bind replaces the earlier request for that view, so a recycled row
            // ends with its own image.
            Picasso.get().load(refund.product.imageUrl).placeholder(R.color.place_holder_color).into(image)
            nameTv.text = refund.product.productName
            // The unit suffix follows the count with no space, so a count of 3 shows "3шт".
            countTv.text = "${refund.product.count}шт"
            priceTv.text = refund.product.price.toString()
            categoryTv.text = refund.product.category
            causeTv.text = refund.cause
            dateTv.text = refund.date
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.personal_refunds_product_item,parent,false)
        return RefundViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns a RefundViewHolder, so this check is a type
        // narrowing that lets bind be called.
        if (holder is RefundViewHolder){
            holder.bind(refunds[position])
        }
    }

    override fun getItemCount(): Int = refunds.size
}
