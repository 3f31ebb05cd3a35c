/*
 * Binds a fixed ArrayList of SalePointModel into sale_point_item rows by position. There is no
 * click handling and no way to change the list from here, so the owner must notify the adapter
 * after editing it.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.SalePointModel

/**
 * Shows each sale point's city with its addresses.
 */
class SalePointAdapter(private val salePoints: ArrayList<SalePointModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sale_point_item, parent, false)
        return SalePointViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SalePointViewHolder) {
            holder.bind(salePoints[position])
        }
    }

    override fun getItemCount(): Int {
        return salePoints.size
    }

    inner class SalePointViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val cityTv: TextView = itemView.findViewById(R.id.sale_point_item_city_tv)
        private val addressesTv: TextView = itemView.findViewById(R.id.sale_point_item_addresses_tv)

        fun bind(salePoint: SalePointModel) {
            cityTv.text = salePoint.city
            // Addresses are joined one per line: ["A", "B"] shows as two lines, and an empty list
            // leaves the field blank.
            addressesTv.text = salePoint.addresses.joinToString("\n")
        }
    }
}
