/*
 * Shows a course's sections as rows that expand or collapse on tap, each holding its own nested
 * list of lectures. Each row shows the section number, a count of its lectures and their total
 * duration. When a row is bound it builds a child EducationCourseLectureAdapter. The document,
 * test, homework and thesis clicks from that child are passed up to the matching listener set on
 * this adapter. A lecture click only checks whether the lecture before it is completed and shows a
 * toast if it is not.
 */
package com.beldalin.business.adapters.education_adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.education_models.EducationCourseLectureHeaderModel

import java.text.SimpleDateFormat
import java.util.Date

/**
 * The list is held by reference and its items' isExpanded flags are changed in place, so expansion
 * state lives in the models rather than in the views.
 */
class EducationLectureHeaderAdapter(
    private val educationItems: MutableList<EducationCourseLectureHeaderModel>,
    private val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each listener slot holds at most one listener, calling a setter again replaces it, and an
     * unset slot makes the matching click do nothing.
     */
    interface OnDocumentClickListener {
        fun onDocumentClick()
    }
    private var onDocumentClickListener: OnDocumentClickListener? = null
    fun setOnDocumentClickListener(onDocumentClickListener: OnDocumentClickListener) {
        this.onDocumentClickListener = onDocumentClickListener
    }
    interface OnTestClickListener {
        fun onTestClick()
    }
    private var onTestClickListener: OnTestClickListener? = null
    fun setOnTestClickListener(onTestClickListener: OnTestClickListener) {
        this.onTestClickListener = onTestClickListener
    }
    interface OnHomeWorkClickListener {
        fun onHomeWorkClick()
    }
    private var onHomeWorkClickListener: OnHomeWorkClickListener? = null
    fun setOnHomeWorkClickListener(onHomeWorkClickListener: OnHomeWorkClickListener) {
        this.onHomeWorkClickListener = onHomeWorkClickListener
    }
    interface OnThesisClickListener {
        fun onThesisClick()
    }
    private var onThesisClickListener: OnThesisClickListener? = null
    fun setOnThesisClickListener(onThesisClickListener: OnThesisClickListener) {
        this.onThesisClickListener = onThesisClickListener
    }
    /**
     * Every row uses the same header layout, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.education_lecture_header_item, parent, false)
        return HeaderViewHolder(view)
    }

    override fun getItemCount(): Int {
        return educationItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only HeaderViewHolder is ever created here, so this check always passes.
        if (holder is HeaderViewHolder) {
            holder.bind(educationItems[position])
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val numberTv: TextView = itemView.findViewById(R.id.lecture_header_item_number_tv)
        private val titleTv: TextView = itemView.findViewById(R.id.lecture_header_item_title_tv)
        private val lecturesCountTv: TextView =
            itemView.findViewById(R.id.lecture_header_item_lectures_count_tv)
        private val lecturesDurationTv: TextView =
            itemView.findViewById(R.id.lecture_header_item_lectures_duration_tv)
        private val recyclerLectures: RecyclerView =
            itemView.findViewById(R.id.lecture_header_item_recycler_lectures)

        /**
         * Binding runs again each time a recycled holder is reused, so every step below rebuilds
         * the row's state, including the nested adapter and listeners.
         */
        fun bind(header: EducationCourseLectureHeaderModel) {
            numberTv.text = header.number.toString()
            titleTv.text = header.title
            // Lectures whose lectureType is "faq" are left out of the count, so five lectures of
            // which one is faq show 4 followed by the fixed suffix.
            lecturesCountTv.text = header.lectures.filter { it.lectureType != "faq" }.size.toString() + " лекции"
            // The fold starts at 0L, so a section with no lectures shows 00:00. For example,
            // durations summing to 5,400,000 give 1 hour and 90 % 60 = 30 minutes, shown as 01:30.
            // Hours are not wrapped, so they can take more than two digits.
            val courseLength = header.lectures.map {
                it.duration
            }.fold(0L) { acc, l -> acc + l }

            // The sum is read as milliseconds and shown as total hours and minutes.
            lecturesDurationTv.text = "${"%02d:%02d".format(courseLength / 3_600_000L, courseLength / 60_000L % 60)} мин"
            // Visibility is restored from the model so that a recycled holder does not keep the
            // previous row's expanded state.
            recyclerLectures.visibility = if (header.isExpanded) View.VISIBLE else View.GONE
            // The click reads adapterPosition at tap time rather than the header captured at bind.
            // It toggles the model flag and sets visibility directly, with no adapter
            // notification.
            itemView.setOnClickListener {
                educationItems[adapterPosition].isExpanded =
                    !educationItems[adapterPosition].isExpanded
                if (educationItems[adapterPosition].isExpanded) {
                    recyclerLectures.visibility = View.VISIBLE
                } else {
                    recyclerLectures.visibility = View.GONE
                }
            }
            // A fresh child adapter is created on every bind, over the same lectures list the
            // header holds.
            val adapter = EducationCourseLectureAdapter(header.lectures)
            recyclerLectures.layoutManager = LinearLayoutManager(context)
            recyclerLectures.adapter = adapter
            // Warns when the previous lecture (or the previous section) is not completed yet
            adapter.setOnLectureClickListener(object: EducationCourseLectureAdapter.OnLectureClickListener{
                // Position 0 is the first lecture of this section, so it checks the previous
                // section's isCompleted, and the first section has nothing before it. Any later
                // position checks the lecture just before it, so tapping index 2 looks at
                // lectures[1].completed.
                override fun onLectureClick(position: Int) {
                    if(position == 0){
                        if(adapterPosition > 0){
                            if(!educationItems[adapterPosition - 1].isCompleted){
                                Toast.makeText(context, "Пожалуйста, сначала сделайте домашнее задание.", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }else if(position > 0){
                        if(!header.lectures[position - 1].completed){
                            Toast.makeText(context, "Пожалуйста, сначала сделайте домашнее задание.", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })
            // The outer listener field is read when the click happens, so a listener set after
            // binding is still reached, and a null one makes the click do nothing.
            adapter.setOnDocumentClickListener(object :
                EducationCourseLectureAdapter.OnDocumentClickListener {
                override fun onDocumentClick() {
                    onDocumentClickListener?.onDocumentClick()
                }
            })
            adapter.setOnTestClickListener(object : EducationCourseLectureAdapter.OnTestClickListener{
                override fun onTestClick() {
                    onTestClickListener?.onTestClick()
                }
            })
            adapter.setOnHomeWorkClickListener(object : EducationCourseLectureAdapter.OnHomeWorkClickListener{
                override fun onHomeWorkClick() {
                    onHomeWorkClickListener?.onHomeWorkClick()
                }
            })
            adapter.setOnThesisClickListener(object : EducationCourseLectureAdapter.OnThesisClickListener{
                override fun onThesisClick() {
                    onThesisClickListener?.onThesisClick()
                }
            })
        }
    }
}
