/*
 * Shows a mutable list of image URIs as rows, each with a remove icon. setupImages replaces the
 * whole list and addImage appends one URI; both redraw every row. The adapter never removes an
 * item itself. The remove icon only passes the row's position to the registered listener, so any
 * change to images is left to that listener.
 */
package com.beldalin.business.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.beldalin.business.R

class ImageWithRemoveAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    inner class ImageWithRemoveViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image = itemView.findViewById<ShapeableImageView>(R.id.image_with_remove_item_image)
        private val removeIv = itemView.findViewById<ImageView>(R.id.image_with_remove_item_remove_iv)
        
        fun bind(imageUri: Uri) {
            image.setImageURI(imageUri)
            
            removeIv.setOnClickListener {
                // adapterPosition is read at tap time, not bind time, so it reflects where the row
                // is after earlier changes.
                onRemoveClickListener?.onRemoveClick(adapterPosition)
            }
        }
    }
    
    private var onRemoveClickListener: OnRemoveClickListener ?= null
    /**
     * Public so callers can read the URI at a reported position; the adapter owns the list.
     */
    val images = ArrayList<Uri>()
    
    fun setOnRemoveClickListener(onRemoveClickListener: OnRemoveClickListener){
        this.onRemoveClickListener = onRemoveClickListener
    }
    
    interface OnRemoveClickListener {
        fun onRemoveClick(position: Int)
    }
    
    fun setupImages(images: List<Uri>){
        // Clearing first makes the result equal the input rather than extend it: with 2 images
        // shown and 3 passed in, exactly 3 rows remain. addAll copies the elements, so later
        // changes to the caller's list do not show here.
        this.images.clear()
        this.images.addAll(images)
        notifyDataSetChanged()
    }
    
    fun addImage(imageUri: Uri){
        images.add(imageUri)
        notifyDataSetChanged()
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.image_with_remove_item, parent, false)
        return ImageWithRemoveViewHolder(view)
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageWithRemoveViewHolder) {
            holder.bind(images[position])
        }
    }
    
    override fun getItemCount(): Int = images.size
}
