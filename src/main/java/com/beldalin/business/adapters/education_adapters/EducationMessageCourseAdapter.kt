/*
 * Shows courses as rows, each with a circular poster image and the course name taken from an
 * EducationProductPosterModel. A tap on a row passes its position to the OnCourseClickListener
 * registered through setOnCourseClickListener, and the caller maps that index back to the list it
 * supplied. The list is read only for display.
 */
package com.beldalin.business.adapters.education_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.helpers.Constants
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.models.EducationProductPosterModel

import de.hdodenhof.circleimageview.CircleImageView

class EducationMessageCourseAdapter(private val courses: List<EducationProductPosterModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until a listener is set, and until then taps do nothing.
     */
    private var onCourseClickListener: OnCourseClickListener? = null

    fun setOnCourseClickListener(onCourseClickListener: OnCourseClickListener) {
        this.onCourseClickListener = onCourseClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.education_message_course_item, parent, false)
        return MessageCourseViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder as MessageCourseViewHolder, so this branch
        // always runs.
        if (holder is MessageCourseViewHolder) {
            holder.bind(courses[position])
        }
    }

    override fun getItemCount(): Int = courses.size

    inner class MessageCourseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image = itemView.findViewById<CircleImageView>(R.id.education_message_course_item_image)
        private val courseNameTv = itemView.findViewById<TextView>(R.id.education_message_course_item_course_name_tv)
        fun bind(course: EducationProductPosterModel) {
            // The poster URL is Constants.IMAGES_PATH concatenated with course.poster, with no
            // separator inserted.
            OkPicasso.get(itemView.context).load("${Constants.IMAGES_PATH}${course.poster}").into(image)
            courseNameTv.text = course.name

            // The position is looked up at click time; it may be NO_POSITION (-1) while the row is
            // being laid out or removed.
            itemView.setOnClickListener { onCourseClickListener?.onCourseClick(adapterPosition) }
        }
    }

    interface OnCourseClickListener {
        fun onCourseClick(position: Int)
    }
}
