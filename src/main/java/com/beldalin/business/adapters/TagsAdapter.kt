/*
 * Shows tag strings as coloured chips in a RecyclerView, with one fixed tag text styled apart from
 * the rest. Each chip is inflated from the tag layout. bind writes the text and chooses the
 * colours from the tag's value.
 */
package com.beldalin.business.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R

class TagsAdapter(private val tags:List<String>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class TagsViewHolder(view:View):RecyclerView.ViewHolder(view){
        private val tagTv = itemView.findViewById<TextView>(R.id.services_tags_item_tag_tv)
        fun bind(tag:String){
            tagTv.text = tag
            // The match is exact and case-sensitive. Only that literal gets white text on the red
            // shape, and every other tag gets black text on the gray shape. Both branches set the
            // colours because holders are recycled, and a chip last bound to the special tag would
            // otherwise stay red.
            if (tag=="СРОЧНО"){
                tagTv.setTextColor(Color.WHITE)
                tagTv.setBackgroundResource(R.drawable.drawable_shape_red)
            }else{
                tagTv.setTextColor(Color.BLACK)
                tagTv.setBackgroundResource(R.drawable.drawable_shape_gray)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
          val view = LayoutInflater.from(parent.context).inflate(R.layout.services_tags_item,parent,false)
        return TagsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
           if (holder is TagsViewHolder){
               val tag = tags[position]
               holder.bind(tag)
           }
    }
}
