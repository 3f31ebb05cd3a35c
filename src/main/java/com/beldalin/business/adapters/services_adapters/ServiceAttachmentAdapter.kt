/*
 * Lists service attachments as image-and-title rows and lets new ones be appended while the screen
 * is open. Rows come from service_attachment_item. bind chooses the image source from the model: a
 * non-empty imageUrl is treated as a server path appended to Constants.IMAGES_PATH, otherwise the
 * local imageUri is shown. addAttachment changes the list the caller passed in and then redraws
 * every row.
 */
package com.beldalin.business.adapters.services_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.helpers.Constants
import com.beldalin.business.models.services_models.ServiceAttachmentModel
import com.squareup.picasso.Picasso

class ServiceAttachmentAdapter(private val attachments:MutableList<ServiceAttachmentModel>):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    inner class ServiceAttachmentViewHolder(view:View):RecyclerView.ViewHolder(view){
        private val image = itemView.findViewById<ImageView>(R.id.service_attachment_image)
        private val titleTv = itemView.findViewById<TextView>(R.id.service_attachment_title_tv)

        fun bind(attachment:ServiceAttachmentModel){
            // Uploaded attachments are loaded from the server, local ones from their URI
            if (attachment.imageUrl != "")
                Picasso.get().load("${Constants.IMAGES_PATH}${attachment.imageUrl}").placeholder(R.color.place_holder_color).into(image)
            else {
                // Cancelling first matters for recycled rows. Otherwise a pending Picasso load
                // started for an earlier server attachment could finish later and overwrite the
                // local image.
                Picasso.get().cancelRequest(image)
                image.setImageURI(attachment.imageUri)
            }
            titleTv.text = attachment.title
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.service_attachment_item,parent,false)
        return ServiceAttachmentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ServiceAttachmentViewHolder){
            holder.bind(attachments[position])
        }
    }

    override fun getItemCount(): Int = attachments.size
    fun addAttachment(attachment: ServiceAttachmentModel){
        // The list is the caller's own object, so the caller sees the new item too.
        // notifyDataSetChanged rebinds every row, not only the one added.
        attachments.add(attachment)
        this@ServiceAttachmentAdapter.notifyDataSetChanged()
    }
}
