/*
 * Shows a mutable list of education videos in a RecyclerView, one inflated row per entry with a
 * preview image, a title and a remove icon. A tap on the remove icon deletes nothing by itself: it
 * passes the row's position to the registered OnRemoveClickListener, and removeVideo is the method
 * that drops the entry and redraws the list. The constructor keeps the caller's list reference, so
 * removals here also change the caller's list.
 */
package com.beldalin.business.adapters.education_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.models.EducationVideoModel
import com.beldalin.business.helpers.Constants

class EducationLecturesVideoAdapter(private val videos: MutableList<EducationVideoModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setOnRemoveClickListener is called; remove taps before then do nothing because of
     * the safe call.
     */
    private var onRemoveClickListener: OnRemoveClickListener? = null
    fun setOnRemoveClickListener(onRemoveClickListener: OnRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener
    }

    /**
     * Deletes from the shared list and then redraws every row, so later remove taps report the new
     * indices; a position outside 0 until size throws IndexOutOfBoundsException.
     */
    fun removeVideo(position: Int) {
        videos.removeAt(position)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.education_lectures_video_item, parent, false)
        return LecturesVideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns LecturesVideoViewHolder, so this check always
        // passes here.
        if (holder is LecturesVideoViewHolder) {
            holder.bind(videos[position])
        }
    }

    override fun getItemCount(): Int = videos.size

    inner class LecturesVideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image = itemView.findViewById<ImageView>(R.id.education_lectures_video_item_image_iv)
        private val titleTv = itemView.findViewById<TextView>(R.id.education_lectures_video_item_title_tv)
        private val removeIv = itemView.findViewById<ImageView>(R.id.education_lectures_video_item_remove_iv)
        fun bind(video: EducationVideoModel) {
            // The URL is Constants.IMAGES_PATH with videoUrl appended directly, with no separator
            // added between them.
            OkPicasso.get(itemView.context).load("${Constants.IMAGES_PATH}${video.videoUrl}").into(image)
            titleTv.text = video.title
            // bindingAdapterPosition is read at click time, not at bind time, so it reflects the
            // row's current index; during removal it can be NO_POSITION (-1), which is passed on
            // unchanged.
            removeIv.setOnClickListener { onRemoveClickListener?.onRemoveClick(bindingAdapterPosition) }
        }
    }

    interface OnRemoveClickListener {
        fun onRemoveClick(position: Int)
    }
}
