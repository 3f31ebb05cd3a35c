/*
 * Feeds a slider view with one page per image address and loads each page through Picasso, showing
 * a placeholder colour until the image arrives. A tapped page reports its index to an optional
 * listener registered with setOnImageClickListener; until one is set, taps do nothing.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.beldalin.business.R
import com.smarteist.autoimageslider.SliderViewAdapter
import com.squareup.picasso.Picasso

class ImageSliderAdapter (
    private val productImages: List<String>,
) : SliderViewAdapter<SliderViewAdapter.ViewHolder>() {
    
    inner class SliderImageViewHolder(view: View) : ViewHolder(view){
        private val image = itemView.findViewById<ImageView>(R.id.slider_image_iv)
        
        /**
         * The parameter shadows the view field, so this.image is needed to target the ImageView.
         */
        fun bind(image: String){
            Picasso
                .get()
                .load(image)
                .placeholder(R.color.place_holder_color)
                .into(this.image)
            
        }
        
    }
    
    private var onImageClickListener: OnImageClickListener? = null
    
    fun setOnImageClickListener(onImageClickListener: OnImageClickListener){
        this.onImageClickListener = onImageClickListener
    }
    
    /**
     * The slider passes a nullable parent, so its context is read with a safe call.
     */
    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.slider_image_item, parent, false)
        return SliderImageViewHolder(view)
    }
    
    override fun onBindViewHolder(viewHolder: ViewHolder?, position: Int) {
        if (viewHolder is SliderImageViewHolder){
            viewHolder.bind(productImages[position])
            // The click handler is set again on every bind, so a recycled page reports the index
            // it was last bound to.
            viewHolder.itemView.setOnClickListener {
                // The listener is read when the tap happens, so a listener registered after
                // binding still receives taps.
                onImageClickListener?.onImageClick(position)
            }
        }
    }
    
    interface OnImageClickListener{
        fun onImageClick(position: Int)
    }
    
    override fun getCount(): Int =productImages.size
}
