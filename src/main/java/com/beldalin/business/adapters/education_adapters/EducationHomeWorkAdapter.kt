/*
 * Shows a list of homework items, each row with a title and a description, and reports row taps to
 * the host by position. The list passed in is never changed here, so after the caller changes the
 * underlying list a notify call is needed before rows update.
 */
package com.beldalin.business.adapters.education_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.EducationHomeWorkModel

class EducationHomeWorkAdapter
    (val sections : List<EducationHomeWorkModel>):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnHomeWorkClickListener {
        fun onHomeWorkClick(position: Int)
    }
    // Stays null until set, and taps before then are ignored.
    private var onHomeWorkClickListener : OnHomeWorkClickListener? = null

    fun setOnHomeWorkClickListener(onHomeWorkClickListener : OnHomeWorkClickListener){
        this.onHomeWorkClickListener = onHomeWorkClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.education_home_work_item, parent, false)
        return EducationCourseViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EducationCourseViewHolder) {
            holder.bind(sections[position])
        }
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    inner class EducationCourseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleTv : TextView = itemView.findViewById(R.id.education_course_section_item_title_tv)
        /**
         * The item's description is shown in the view found by this id, which the home work row
         * layout must contain.
         */
        private val lecturesCountTv : TextView = itemView.findViewById(R.id.education_course_section_item_lectures_count_tv)

        fun bind(section: EducationHomeWorkModel) {
            titleTv.text = section.title
            lecturesCountTv.text = section.description

            itemView.setOnClickListener {
                // The position is read at tap time, so it is the row's current position, or
                // NO_POSITION (-1) while the row is being removed.
                onHomeWorkClickListener?.onHomeWorkClick(bindingAdapterPosition)
            }
        }
    }
}
