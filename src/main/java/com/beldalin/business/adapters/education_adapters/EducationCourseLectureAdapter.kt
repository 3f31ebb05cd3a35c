/*
 * Shows a fixed list of course lectures as RecyclerView rows and sends each row tap to the
 * callback that matches the lecture's type. The caller registers up to five listener interfaces
 * through the setters. Each listener is stored in a nullable field that the click lambdas read
 * only when a row is tapped. So a listener set after binding still takes effect, and a tap with no
 * listener set does nothing. onCreateViewHolder inflates a LectureViewHolder, onBindViewHolder
 * hands it the lecture at that position, and bind fills the title, the completion check, the
 * duration text and the type icon.
 */
package com.beldalin.business.adapters.education_adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.education_models.EducationCourseLectureModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * The adapter keeps the given list and indexes into it on every bind. Nothing here replaces the
 * list or tells RecyclerView about changes.
 */
class EducationCourseLectureAdapter(
    private val lectures: List<EducationCourseLectureModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onLectureClickListener: OnLectureClickListener? = null
    fun setOnLectureClickListener(onLectureClickListener: OnLectureClickListener) {
        this.onLectureClickListener = onLectureClickListener
    }

    private var onDocumentClickListener: OnDocumentClickListener? = null
    fun setOnDocumentClickListener(onDocumentClickListener: OnDocumentClickListener) {
        this.onDocumentClickListener = onDocumentClickListener
    }

    private var onTestClickListener: OnTestClickListener? = null
    fun setOnTestClickListener(onTestClickListener: OnTestClickListener) {
        this.onTestClickListener = onTestClickListener
    }

    private var onHomeWorkClickListener: OnHomeWorkClickListener? = null
    fun setOnHomeWorkClickListener(onHomeWorkClickListener: OnHomeWorkClickListener) {
        this.onHomeWorkClickListener = onHomeWorkClickListener
    }

    private var onThesisClickListener: OnThesisClickListener? = null
    fun setOnThesisClickListener(onThesisClickListener: OnThesisClickListener) {
        this.onThesisClickListener = onThesisClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.education_lecture_item, parent, false
        )

        return LectureViewHolder(view)
    }

    override fun getItemCount(): Int {
        return lectures.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only one kind of holder is ever created, so this check always passes; it just narrows
        // the type so bind can be called.
        if (holder is LectureViewHolder) {
            holder.bind(lectures[position])
        }
    }

    inner class LectureViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The views are found once per holder and reused on every later bind of that holder.
         */
        private val titleTv: TextView = itemView.findViewById(R.id.lecture_title_tv)
        private val iconTypeIv: ImageView = itemView.findViewById(R.id.lecture_icon_type_iv)
        private val durationTv: TextView = itemView.findViewById(R.id.lecture_duration_tv)
        private val completedCheck: CheckBox = itemView.findViewById(R.id.lecture_completed_check)

        fun bind(lecture: EducationCourseLectureModel) {
            titleTv.text = lecture.title
            // The checkbox only mirrors the model: no listener is attached, so toggling it on
            // screen does not change the lecture.
            completedCheck.isChecked = lecture.completed

            // duration is treated as epoch milliseconds and formatted as hours:minutes in
            // UTC, so 5400000 ms shows as "01:30 мин".
            @SuppressLint("SimpleDateFormat")
            val date = Date(lecture.duration)
            // HH keeps only the hour within a day, so 90000000 ms (25 hours) also shows as 01:00.
            val sdf = SimpleDateFormat("HH:mm")
            // Without UTC the device zone would shift the hours; in UTC+3, 5400000 ms would show
            // as 04:30.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            durationTv.text = "${sdf.format(date)} мин"

            // Type strings are matched exactly. Each branch sets the icon, the duration visibility
            // and the click action together, so a recycled row picks up all three for its new
            // type.
            if (lecture.lectureType == "thesis") {
                iconTypeIv.setImageResource(R.drawable.ic_education_diploma)

                // Thesis, test, document and homework rows hide the duration; only video rows show
                // it.
                durationTv.visibility = View.GONE

                itemView.setOnClickListener {
                    onThesisClickListener?.onThesisClick()
                }
            } else if (lecture.lectureType == "test") {
                iconTypeIv.setImageResource(R.drawable.ic_education_test)

                durationTv.visibility = View.GONE

                itemView.setOnClickListener {
                    onTestClickListener?.onTestClick()
                }
            } else if (lecture.lectureType == "video") {
                iconTypeIv.setImageResource(R.drawable.ic_education_video)

                // Recycled holders may have the duration hidden by another lecture type
                durationTv.visibility = View.VISIBLE

                itemView.setOnClickListener {
                    // adapterPosition is read at tap time rather than captured at bind, so it
                    // reflects any moves since the row was bound.
                    onLectureClickListener?.onLectureClick(adapterPosition)
                }
            } else if (lecture.lectureType == "document") {
                iconTypeIv.setImageResource(R.drawable.ic_lecture_document)

                durationTv.visibility = View.GONE

                itemView.setOnClickListener {
                    onDocumentClickListener?.onDocumentClick()
                }
            } else if (lecture.lectureType == "home_work") {
                iconTypeIv.setImageResource(R.drawable.ic_education_homework)

                durationTv.visibility = View.GONE

                itemView.setOnClickListener {
                    onHomeWorkClickListener?.onHomeWorkClick()
                }
            }
        }

    }


    /**
     * Only this callback carries a position. The other four only report which kind of row was
     * tapped.
     */
    interface OnLectureClickListener {
        fun onLectureClick(position: Int)
    }

    interface OnDocumentClickListener {
        fun onDocumentClick()
    }

    interface OnTestClickListener {
        fun onTestClick()
    }

    interface OnHomeWorkClickListener {
        fun onHomeWorkClick()
    }

    interface OnThesisClickListener {
        fun onThesisClick()
    }
}
