/*
 * Shows HomeServicesModel entries as image-and-title rows in a RecyclerView and reports row taps
 * by position. onCreateViewHolder inflates the row layout. onBindViewHolder takes the model at the
 * position and passes it to ServicesMainViewHolder.bind, which loads the image with Picasso, sets
 * the title and installs a click listener. The listener reads the adapter's
 * onServicesClickListener at tap time, so a listener set after binding still receives taps, and
 * with none set taps do nothing.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.HomeServicesModel
import com.squareup.picasso.Picasso

class ServicesMainAdapter(private val services: List<HomeServicesModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Looks up its two views once at construction, so each later bind only assigns content.
     */
    inner class ServicesMainViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image = itemView.findViewById<ImageView>(R.id.services_main_item_image)
        private val titleTv = itemView.findViewById<TextView>(R.id.services_main_item_title_tv)
        fun bind(service: HomeServicesModel) {
            Picasso.get().load(service.imageRes).into(image)
            titleTv.text = service.title
            // The position is read when the tap happens rather than captured at bind, so it
            // follows the holder if items move.
            itemView.setOnClickListener {
                 onServicesClickListener?.onServicesClick(bindingAdapterPosition)
            }

        }


    }
    interface OnServicesClickListener{
        fun onServicesClick(position: Int)
    }

    private var onServicesClickListener:OnServicesClickListener?=null
    fun setOnServicesClickListener(onServicesClickListener: OnServicesClickListener){
        this.onServicesClickListener = onServicesClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.services_main_item, parent, false)
        return ServicesMainViewHolder(view)
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ServicesMainViewHolder) {
            val service = services[position]
            holder.bind(service)
        }
    }

    override fun getItemCount(): Int {
        return services.size
    }
}
