/*
 * Feeds an image slider with drawable resource ids, one image per slide. A tap on a slide goes to
 * an optional listener as the slide's index.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.imageview.ShapeableImageView
import com.beldalin.business.R
import com.smarteist.autoimageslider.SliderViewAdapter

/**
 * Each entry is a resource id passed to setImageResource, not a loaded bitmap.
 */
class BannerSliderAdapter(private val productImages: List<Int>
) : SliderViewAdapter<SliderViewAdapter.ViewHolder>() {

    private var onBannerClickListener: OnBannerClickListener? = null

    fun setOnBannerClickListener(onBannerClickListener: OnBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        // parent is nullable in this slider API, so the context is taken through a safe call.
        val itemView = LayoutInflater.from(parent?.context).inflate(R.layout.banner_slider_item, parent, false)
        return SliderImageViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, position: Int) {
        when (viewHolder) {
            is SliderImageViewHolder -> {
                viewHolder.bind(productImages[position])
                // The listener captures the position given at bind, so the index reported is the
                // slide that was bound. With no listener set, the tap is ignored.
                viewHolder.itemView.setOnClickListener {
                    onBannerClickListener?.onBannerClick(position)
                }
            }
        }
    }

    /**
     * The slider builds one slide per entry, so an empty list gives no slides.
     */
    override fun getCount(): Int {
        return productImages.size
    }


    inner class SliderImageViewHolder(view: View) : ViewHolder(view) {

        private val image: ShapeableImageView = itemView.findViewById(R.id.banner)

        fun bind(image: Int) {
            this.image.setImageResource(image)
        }
    }

    interface OnBannerClickListener {
        fun onBannerClick(position: Int)
    }
}
