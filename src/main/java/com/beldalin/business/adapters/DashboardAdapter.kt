/*
 * Shows dashboard entries as rows of a parameter name and its value, one row per list item and in
 * list order. The adapter only reads the list, so when the backing data changes, whoever owns it
 * must notify the adapter or supply a new one.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.DashboardModel

class DashboardAdapter(private val dashboards: List<DashboardModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class DashboardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val paramTv: TextView = itemView.findViewById(R.id.dashboard_item_param_tv)
        private val valueTv: TextView = itemView.findViewById(R.id.dashboard_item_value_tv)

        fun bind(dashboard: DashboardModel) {
            paramTv.text = dashboard.param
            // The value is shown with its plain toString form, with no number or locale formatting
            // applied.
            valueTv.text = dashboard.value.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DashboardViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.dashboard_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DashboardViewHolder) {
            holder.bind(dashboards[position])
        }
    }

    override fun getItemCount(): Int {
        return dashboards.size
    }
}
