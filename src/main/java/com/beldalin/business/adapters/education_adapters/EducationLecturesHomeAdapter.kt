/*
 * Shows a list of homework entries, each as a row with a picture and a title. The row reuses the
 * lecture video item layout. Each image path is built from a fixed prefix plus the entry's example
 * value and loaded into the row's image view through OkPicasso.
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
import com.beldalin.business.models.EducationHomeWorkModel

/**
 * The list is only read, never changed, so the caller must build a new adapter or notify it to
 * show changes.
 */
class EducationLecturesHomeAdapter(private val homeWorks: List<EducationHomeWorkModel>) :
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

    inner class LecturesHomeWorkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = itemView.findViewById(R.id.education_lectures_video_item_image_iv)
        private val titleTv: TextView = itemView.findViewById(R.id.education_lectures_video_item_title_tv)

        fun bind(homeWork : EducationHomeWorkModel) {
            // The prefix and example are joined as they stand, with no separator added, so example
            // must already carry whatever the prefix lacks.
            OkPicasso.get(itemView.context).load(
                Constants.IMAGES_PATH + homeWork.example).into(image)
            titleTv.text = homeWork.title
        }
    }
}
