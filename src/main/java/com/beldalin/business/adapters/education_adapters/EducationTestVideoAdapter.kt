/*
 * Lists test videos from a read-only list, one row each, with a thumbnail, name, time and status
 * label. A row's look and behaviour depend on its status string: "Feedback ready" rows are
 * tappable and report their position to the video click listener, while "Video processing" rows
 * are dimmed and show a delete button that reports to the delete listener. Both listeners are
 * optional and are set after construction; a tap with no listener set does nothing.
 */
package com.beldalin.business.adapters.education_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.models.EducationTestVideo
import com.beldalin.business.helpers.Constants

class EducationTestVideoAdapter(private val videos: List<EducationTestVideo>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onVideoClickListener: OnVideoClickListener? = null
    private var onDeleteClickListener: OnDeleteClickListener? = null

    fun setOnVideoClickListener(onVideoClickListener: OnVideoClickListener) {
        this.onVideoClickListener = onVideoClickListener
    }

    fun setOnDeleteClickListener(onDeleteClickListener: OnDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.education_test_video_item, parent, false)
        return EducationTestVideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates EducationTestVideoViewHolder, so this branch binds
        // every row.
        when (holder) {
            is EducationTestVideoViewHolder -> holder.bind(videos[position])
        }
    }

    override fun getItemCount(): Int = videos.size

    inner class EducationTestVideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = itemView.findViewById(R.id.education_test_video_item_image)
        private val titleTv: TextView = itemView.findViewById(R.id.education_test_video_item_title_tv)
        private val dateTv: TextView = itemView.findViewById(R.id.education_test_video_item_date_tv)
        private val statusLinear: LinearLayout = itemView.findViewById(R.id.education_test_video_item_status_linear)
        private val statusIv: ImageView = itemView.findViewById(R.id.education_test_video_item_status_image)
        private val statusTitleTv: TextView =
                itemView.findViewById(R.id.education_test_video_item_status_title_tv)

        private val deleteBtn: MaterialButton =
                itemView.findViewById(R.id.education_test_video_item_delete_btn)

        fun bind(video: EducationTestVideo) {
            // The thumbnail is requested from Constants.IMAGES_PATH followed directly by the
            // video's videoUrl.
            OkPicasso.get(itemView.context).load("${Constants.IMAGES_PATH}${video.videoUrl}")
                    .into(image)
            titleTv.text = video.name
            // The string template turns time into text whatever its type, so a numeric time is
            // shown as its plain digits.
            dateTv.text = "${video.time}"
            statusTitleTv.text = video.status
            val status = video.status
            // Holders are recycled, so any state a previous status set is reset first: no row
            // click, delete hidden, full opacity. Without this, a row reused from a processing
            // video would stay dimmed and keep its delete button.
            itemView.setOnClickListener(null)
            deleteBtn.visibility = View.GONE
            image.alpha = 1f
            titleTv.alpha = 1f
            dateTv.alpha = 1f
            statusLinear.alpha = 1f
            // Status matching is exact; any other string keeps the reset defaults, with no row
            // click and no delete button.
            when (status) {
                "Feedback ready" -> {
                    statusIv.setImageResource(R.drawable.ic_done_circle)
                    itemView.setOnClickListener {
                        // adapterPosition is read at tap time rather than bind time, so it
                        // reflects later insertions or removals; it can be
                        // RecyclerView.NO_POSITION while the row is being removed.
                        onVideoClickListener?.onVideoClick(adapterPosition)
                    }
                }
                "Video processing" -> {
                    statusIv.setImageResource(R.drawable.ic_time)
                    deleteBtn.visibility = View.VISIBLE
                    // Dims the content to 40% opacity, while the delete button keeps full opacity.
                    image.alpha = 0.4f
                    titleTv.alpha = 0.4f
                    dateTv.alpha = 0.4f
                    statusLinear.alpha = 0.4f
                }
            }
            // Set on every bind, but the button is visible only for processing videos, so only
            // those rows can fire it.
            deleteBtn.setOnClickListener {
                onDeleteClickListener?.onDeleteClick(adapterPosition)
            }
        }
    }

    interface OnVideoClickListener {
        fun onVideoClick(position: Int)
    }

    interface OnDeleteClickListener {
        fun onDeleteClick(position: Int)
    }


}
