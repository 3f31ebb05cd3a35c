/*
 * Shows a filterable list of locations and reports row taps to a listener set from outside. Each
 * row is a title with an optional flag image. The list passed in is both what the rows display and
 * what filter rewrites in place. A snapshot taken at construction is the fixed source for every
 * filter pass.
 */
package com.beldalin.business.adapters.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.LocationModel

class LocationsAdapter(private val locations: MutableList<LocationModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This field is read only when a row is tapped, so it can be set before or after binding.
     * While it is null, taps do nothing.
     */
    private var onLocationClickListener: OnLocationClickListener? = null

    fun setOnLocationClickListener(onLocationClickListener: OnLocationClickListener) {
        this.onLocationClickListener = onLocationClickListener
    }

    // Full copy of the initial items, used as the source for filtering
    private val tempLocations = mutableListOf<LocationModel>()

    /**
     * This block must stay below the tempLocations declaration, because initializers run in source
     * order and the list would not exist yet.
     */
    init {
        tempLocations.clear()
        tempLocations.addAll(locations)
    }

    /**
     * Keeps titles that contain text, ignoring case, so "min" keeps "Minsk" and drops "Brest". An
     * empty string matches every title and restores the full snapshot.
     */
    fun filter(text: String) {
        locations.clear()
        locations.addAll(tempLocations.filter { location ->
            location.title.contains(
                text,
                true
            )
        })
        notifyDataSetChanged()
    }

    interface OnLocationClickListener {
        fun onLocationCLick(location: LocationModel)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.location_item, parent, false)
        return LocationViewHolder(view)
    }

    override fun getItemCount(): Int {
        return locations.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LocationViewHolder) {
            holder.bind(locations[position])
        }
    }

    inner class LocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val locationTitle: TextView =
            itemView.findViewById(R.id.location_title_item)
        private val flagIv: ImageView = itemView.findViewById(R.id.location_item_flag_iv)

        fun bind(location: LocationModel) {
            locationTitle.text = location.title

            // Zero marks a missing flag. Both branches set visibility because a recycled holder
            // keeps the state of the row it showed before.
            if (location.flagRes != 0) {
                flagIv.visibility = View.VISIBLE
                flagIv.setImageResource(location.flagRes)
            } else {
                flagIv.visibility = View.GONE
            }

            itemView.setOnClickListener {
                onLocationClickListener?.onLocationCLick(location)
            }
        }

    }
}
