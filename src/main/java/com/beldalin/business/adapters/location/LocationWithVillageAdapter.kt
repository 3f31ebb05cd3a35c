/*
 * Shows regions and cities in a list that can be searched and expanded. Each non-city row holds a
 * nested LocationChildAdapter with its villages, shown or hidden according to the model's expanded
 * flag. Tapping such a row toggles it and collapses any other open row. Tapping a city, or a child
 * item, reports a prefixed title through OnLocationClickListener. filter narrows the list by
 * checking it against a snapshot taken at construction.
 */
package com.beldalin.business.adapters.location

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.LocationModel

class LocationWithVillageAdapter(private val locations: MutableList<LocationModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onLocationClickListener: OnLocationClickListener? = null
    private var oneSelected: Boolean = false
    /**
     * A snapshot of the full list, taken in init. filter always searches this snapshot, so both
     * narrowing and widening a query work. The model objects are shared with locations, so
     * expanded flags survive filtering.
     */
    private val tempLocations: MutableList<LocationModel> = mutableListOf()

    init {
        tempLocations.clear()
        tempLocations.addAll(locations)
    }

    fun setOnLocationClickListener(onLocationClickListener: OnLocationClickListener) {
        this.onLocationClickListener = onLocationClickListener
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showAll() {
        oneSelected = false
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filter(text: String) {
        locations.clear()
        locations.addAll(tempLocations.filter {
            it.title.contains(text, true)
        })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LocationWithVillageViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.location_single_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LocationWithVillageViewHolder)
            holder.bind(locations[position])
    }

    override fun getItemCount(): Int {
        return locations.size
    }

    inner class LocationWithVillageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleTv = itemView.findViewById<TextView>(R.id.location_single_item_title_tv)
        private val arrow = itemView.findViewById<ImageView>(R.id.location_single_item_arrow_iv)
        private val recyclerChild =
            itemView.findViewById<RecyclerView>(R.id.location_single_item_recycler_child)

        fun bind(location: LocationModel) {
            if (location.type == "city") {
                titleTv.text = "г. ${location.title}"
                arrow.visibility = View.GONE
            } else {
                titleTv.text = location.title.toString()
                arrow.visibility = View.VISIBLE
            }

            // Every bind sets a new child adapter and layout manager, so a recycled row always
            // shows the current region's villages.
            val adapter = LocationChildAdapter(location.villages)
            recyclerChild.layoutManager = LinearLayoutManager(itemView.context)
            recyclerChild.adapter = adapter
            adapter.setOnLocationClickListener(object : LocationChildAdapter.OnLocationClickListener {
                override fun onLocationClick(location: String) {
                    onLocationClickListener?.onLocationClick(location)
                }
            })

            // The expanded state lives on the model, so it is applied again whenever the row is
            // rebound, including after notifyItemChanged from the click handler.
            if (location.expanded) {
                recyclerChild.animate().alpha(1f).setDuration(200).withStartAction {
                    recyclerChild.visibility = View.VISIBLE
                }.start()
                arrow.animate().rotation(90f).setDuration(300).start()
            } else {
                recyclerChild.animate().alpha(0f).setDuration(200).withStartAction {
                    recyclerChild.visibility = View.GONE
                }.start()
                arrow.animate().rotation(0f).setDuration(300).start()
            }
            itemView.setOnClickListener {
                // Only non-city rows expand. Cities have no child list and are reported directly.
                if (location.type != "city") {
                    // Collapse any other expanded item and remember its position
                    var lastExpandedPos = 0
                    for ((index, item) in locations.withIndex()) {
                        if (index != adapterPosition && item.expanded) {
                            item.expanded = false
                            lastExpandedPos = index
                        }
                    }
                    // Example: with row 1 open, tapping row 3 collapses row 1 (lastExpandedPos =
                    // 1), opens row 3, and refreshes rows 3 and 1. If no other row was open,
                    // lastExpandedPos stays 0 and row 0 is just redrawn.
                    locations[adapterPosition].expanded = !locations[adapterPosition].expanded
                    notifyItemChanged(adapterPosition)
                    notifyItemChanged(lastExpandedPos)
                } else {
                    // Passes the displayed title with its "г. " prefix.
                    onLocationClickListener?.onLocationClick(titleTv.text.toString())
                }
            }
        }
    }

    interface OnLocationClickListener {
        fun onLocationClick(location: String)
    }
}
