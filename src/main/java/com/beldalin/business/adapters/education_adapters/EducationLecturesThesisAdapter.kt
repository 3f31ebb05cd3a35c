/*
 * Shows a list of thesis entries as picture-and-title rows, in the same way as the homework list.
 * It reuses the lecture video item layout and a holder of the same shape. Each image path is a
 * fixed prefix plus the entry's example value, loaded into the row's image view through OkPicasso.
 */
package com.beldalin.business.adapters.education_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.helpers.Constants
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.models.EducationThesisModel

/**
 * The list is held as given and only read, so its size at each layout pass decides the row count.
 */
class EducationLecturesThesisAdapter(private val homeWorks: List<EducationThesisModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.education_lectures_video_item, parent, false)
        return LecturesHomeWorkViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LecturesHomeWorkViewHolder) {
            holder.bind(homeWorks[position])
        }
    }

    override fun getItemCount(): Int {
        return homeWorks.size
    }

    /**
     * The holder reads the image and title views once, when it is created, and reuses them on
     * every rebind.
     */
    inner class LecturesHomeWorkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = itemView.findViewById(R.id.education_lectures_video_item_image_iv)
        private val titleTv: TextView = itemView.findViewById(R.id.education_lectures_video_item_title_tv)

        /**
         * Each bind starts a new image load for the recycled view, with the prefix and example
         * joined directly, and sets the title text from the model.
         */
        fun bind(homeWork : EducationThesisModel) {
            OkPicasso.get(itemView.context).load(
                Constants.IMAGES_PATH + homeWork.example).into(image)
            titleTv.text = homeWork.title
        }
    }
}
