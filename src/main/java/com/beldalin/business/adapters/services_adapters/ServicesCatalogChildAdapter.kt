/*
 * Lists child catalog titles and reports taps to one listener. setupChildCatalog swaps in a new
 * list and redraws all rows. The click lambda reads the listener field only when a tap happens, so
 * setOnChildItemClickListener may be called before or after rows are bound. Rows use the
 * goods_catalog_child_item layout.
 */
package com.beldalin.business.adapters.services_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.catalog_models.CatalogChildItemModel

class ServicesCatalogChildAdapter(var childCatalogs:List<CatalogChildItemModel>):RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * The listener stays null until one is set, and taps made before that are ignored. Setting it
     * again replaces the previous one.
     */
    private var onChildItemClickListener:OnChildItemClickListener? = null

    fun setOnChildItemClickListener(onChildItemClickListener: OnChildItemClickListener){
        this.onChildItemClickListener = onChildItemClickListener
    }

    fun setupChildCatalog(childCatalogs: List<CatalogChildItemModel>){
        this.childCatalogs = childCatalogs
        // The whole list is replaced, so every row is rebound.
        this.notifyDataSetChanged()
    }

    inner class CatalogChildViewHolder(view:View):RecyclerView.ViewHolder(view){
        private val item = itemView.findViewById<TextView>(R.id.goods_catalog_child_item_title)
        private val arrow = itemView.findViewById<ImageView>(R.id.goods_catalog_child_item_arrow_iv)

        fun bind(catalog:CatalogChildItemModel){
            item.text = catalog.title
            itemView.setOnClickListener {
                // adapterPosition is read when the tap happens, not when the row is bound, so it
                // follows later moves. It can be RecyclerView.NO_POSITION if the row is being
                // removed.
                onChildItemClickListener?.onChildItemClick(catalog,this.adapterPosition)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.goods_catalog_child_item,parent,false)
        return CatalogChildViewHolder(view)
    }

    override fun getItemCount(): Int = childCatalogs.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CatalogChildViewHolder){
            holder.bind(childCatalogs[position])
        }
    }

    interface OnChildItemClickListener{
        fun onChildItemClick(childItem:CatalogChildItemModel,position:Int)
    }
}
