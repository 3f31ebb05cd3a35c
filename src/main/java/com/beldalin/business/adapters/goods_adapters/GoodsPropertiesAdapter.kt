/*
 * Shows a product's parameter/value pairs, one row per PropertiesModel. The caller pushes data in
 * through setProperties, which replaces the adapter's own list and redraws every row. Each row is
 * inflated from goods_properties_item and filled by the inner holder.
 */
package com.beldalin.business.adapters.goods_adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.PropertiesModel

class GoodsPropertiesAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A private copy of the items, so later changes to the list passed to setProperties do not
     * change what the adapter shows.
     */
    private val properties: MutableList<PropertiesModel> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setProperties(properties: List<PropertiesModel>) {
        this.properties.clear()
        this.properties.addAll(properties)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GoodsPropertiesViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.goods_properties_item,
                parent,
                false
            )
        )
    }

    /**
     * onCreateViewHolder only creates GoodsPropertiesViewHolder, so this type check always passes.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GoodsPropertiesViewHolder)
            holder.bind(properties[position])
    }

    override fun getItemCount(): Int {
        return properties.size
    }

    inner class GoodsPropertiesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val paramTv = itemView.findViewById<TextView>(R.id.goods_properties_item_param_tv)
        private val valueTv = itemView.findViewById<TextView>(R.id.goods_properties_item_value_tv)

        fun bind(property: PropertiesModel) {
            paramTv.text = property.param
            valueTv.text = property.value
        }
    }
}
