/*
 * Lists lecture titles in a RecyclerView, one row per entry of the list passed in, each using the
 * education_course_video_item layout. The adapter holds the list as given and never changes it;
 * getItemCount and bind read it directly by position. A lecture-click listener can be stored
 * through setOnLectureClickListener.
 */
package com.beldalin.business.adapters.education_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.education_models.EducationLectureModel

class EducationLectureAdapter(private val lectures: List<EducationLectureModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnLectureClickListener is called, and each later call replaces the stored
     * listener.
     */
    private var onLectureClickListener: OnLectureClickListener? = null

    interface OnLectureClickListener {
        fun onLectureClick(position: Int)
    }

    fun setOnLectureClickListener(onLectureClickListener: OnLectureClickListener) {
        this.onLectureClickListener = onLectureClickListener
    }

    /**
     * There is only one row type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.education_course_video_item, parent, false)
        return LectureViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LectureViewHolder) {
            holder.bind(lectures[position])
        }
    }

    override fun getItemCount(): Int {
        return lectures.size
    }

    inner class LectureViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val title: TextView = itemView.findViewById(R.id.education_course_video_item_title_tv)

        /**
         * Runs on every bind, so a recycled row always gets the title of its new position.
         */
        fun bind(lecture: EducationLectureModel) {
            title.text = lecture.title

            itemView.setOnClickListener{

            }
        }
    }
}
