/*
 * Shows home service tiles, each with an image that Picasso loads and a title, and reports tile
 * taps by position to an optional listener. The services list is fixed at construction. Holders
 * find their views once in init, and bind fills them and sets the click handler on every binding.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.beldalin.business.R
import com.beldalin.business.models.HomeServicesModel
import com.squareup.picasso.Picasso

class HomeServicesAdapter(private val services: List<HomeServicesModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnServiceClickListener is called; the safe call ignores taps until one is set.
     */
    private var onServiceClickListener: OnServiceClickListener? = null

    fun setOnServiceClickListener(onServiceClickListener: OnServiceClickListener) {
        this.onServiceClickListener = onServiceClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_services_item, parent, false)

        return HomeServicesViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeServicesViewHolder) {
            holder.bind(services[position])
        }
    }

    override fun getItemCount(): Int {
        return services.size
    }

    inner class HomeServicesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val image: ShapeableImageView
        private val titleTv: TextView

        init {
            image = itemView.findViewById(R.id.home_services_item_image)
            titleTv = itemView.findViewById(R.id.home_services_item_title_tv)
        }

        fun bind(service: HomeServicesModel) {
            // Picasso loads asynchronously, so the image can appear after bind returns; calling
            // into on the same view again replaces any request still pending from the previous
            // binding.
            Picasso.get().load(service.imageRes).into(image)
            titleTv.text = service.title

            // bindingAdapterPosition is taken at tap time and gives the row's index within this
            // adapter, or NO_POSITION (-1) if the holder is no longer bound.
            itemView.setOnClickListener {
                this@HomeServicesAdapter.onServiceClickListener?.onServiceClick(bindingAdapterPosition)
            }
        }



    }

    interface OnServiceClickListener {
        fun onServiceClick(position: Int)
    }

}
