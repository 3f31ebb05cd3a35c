/*
 * Shows waiting-list entries in a RecyclerView, one row per PersonalAreaWaitingListModel.
 * onCreateViewHolder inflates personal_waiting_list_product_item into a WaitingListViewHolder.
 * onBindViewHolder hands the entry at each position to bind, which fills the product fields and
 * the status. The status text also picks its colour, green for one exact status string and red for
 * anything else. The list is fixed at construction.
 */
package com.beldalin.business.adapters.personal_area_adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.beldalin.business.R
import com.beldalin.business.models.PersonalAreaWaitingListModel
import com.squareup.picasso.Picasso

class PersonalWaitingListAdapter(private val waitingLists:List<PersonalAreaWaitingListModel>):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    inner class WaitingListViewHolder(view:View):RecyclerView.ViewHolder(view){
        private val image = itemView.findViewById<ShapeableImageView>(R.id.waiting_list_product_image)
        private val nameTv = itemView.findViewById<TextView>(R.id.waiting_list_product_name_tv)
        private val countTv = itemView.findViewById<TextView>(R.id.waiting_list_product_count_tv)
        private val priceTv = itemView.findViewById<TextView>(R.id.waiting_list_product_price_tv)
        private val categoryTv = itemView.findViewById<TextView>(R.id.waiting_list_product_category_tv)
        private val statusTv = itemView.findViewById<TextView>(R.id.waiting_list_product_status_tv)

        fun bind(waitingList:PersonalAreaWaitingListModel){
            // The placeholder colour shows while the image loads, and a new load into this view
            // replaces any pending one from the row's previous item.
            Picasso.get().load(waitingList.product.imageUrl).placeholder(R.color.place_holder_color).into(image)
            nameTv.text = waitingList.product.productName
            // The count and suffix have no space between them, so 5 shows "5шт".
            countTv.text = "${waitingList.product.count}шт"
            priceTv.text = waitingList.product.price.toString()
            categoryTv.text = waitingList.product.category
            statusTv.text = waitingList.status
            // Only an exact, case-sensitive match with this string gives green, so any other
            // wording or extra spaces give red. Both branches set a colour, so a recycled row
            // never keeps the colour of the item it showed before.
            if (waitingList.status == "Есть в наличии")
                statusTv.setTextColor(Color.GREEN)
            else
                statusTv.setTextColor(Color.RED)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.personal_waiting_list_product_item,parent,false)
        return WaitingListViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WaitingListViewHolder){
            // The position indexes straight into the list, so the list must not change size
            // without the adapter being told.
            holder.bind(waitingLists[position])
        }
    }

    override fun getItemCount(): Int = waitingLists.size
}
