/*
 * Shows service listings. Each row has the title, price, description, post time, a comment count
 * with a word form that agrees with it, a view count and a horizontal strip of tags. The Context
 * given at construction is used only to build the tag strip's LinearLayoutManager. Each bind gives
 * the row's nested RecyclerView a new layout manager and a new TagsAdapter, so a recycled row
 * shows only the current item's tags.
 */
package com.beldalin.business.adapters.services_adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.adapters.TagsAdapter
import com.beldalin.business.models.services_models.ServicesItemModel

class ServicesAdapter (private val servicesItems:List<ServicesItemModel>, private val context:Context):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    inner class ServicesViewHolder(view:View):RecyclerView.ViewHolder(view){
        private val titleTv = itemView.findViewById<TextView>(R.id.services_item_title_tv)
        private val priceTv = itemView.findViewById<TextView>(R.id.services_item_price_tv)
        private val descriptionTv = itemView.findViewById<TextView>(R.id.services_item_description_tv)
        private val postTimeTv = itemView.findViewById<TextView>(R.id.services_item_post_time)
        private val commentsCountTv = itemView.findViewById<TextView>(R.id.services_item_comments_count_tv)
        private val seenCountTv = itemView.findViewById<TextView>(R.id.services_item_seen_count_tv)
        private val recyclerTags = itemView.findViewById<RecyclerView>(R.id.services_item_recycler_tags)

        fun bind(servicesItem: ServicesItemModel){
            titleTv.text = servicesItem.title
            // The raw price value is followed by the currency code, so 1500 gives "1500 KZT".
            priceTv.text  = "${servicesItem.price} KZT"
            descriptionTv.text = servicesItem.description
            postTimeTv.text = servicesItem.postTime
            // The word form is chosen by the last digits. 1 and 21 give "ответ", and 2-4 and 22-24 give "ответа".
            // Every other count, including 0, 5 and 11-14, gives "ответов".
            if (servicesItem.commentsCount % 10 == 1 && servicesItem.commentsCount % 100 != 11)
                commentsCountTv.text = "${servicesItem.commentsCount} ответ"
            else if(servicesItem.commentsCount % 10 in 2..4 && servicesItem.commentsCount % 100 !in 12..14)
                commentsCountTv.text = "${servicesItem.commentsCount} ответа"
            else
                commentsCountTv.text = "${servicesItem.commentsCount} ответов"

            seenCountTv.text = "${servicesItem.seenCount}"
            // The layout manager and the tag adapter are rebuilt on every bind, which throws away
            // the previous item's tag list along with its adapter.
            recyclerTags.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            recyclerTags.adapter = TagsAdapter(servicesItem.tagsList)

        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.services_item,parent,false)
        return ServicesViewHolder(view)
    }

    override fun getItemCount(): Int = servicesItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ServicesViewHolder){
            holder.bind(servicesItems[position])
        }
    }
}
