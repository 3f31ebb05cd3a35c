/*
 * Lists question-and-answer threads, with each row showing the author's circular avatar, the
 * author's name, the question and a reply count from an EducationQAModel. A tap on a row reports
 * its adapter position to the OnQAClickListener set through setOnQAClickListener. The adapter
 * holds no state beyond the list and that listener.
 */
package com.beldalin.business.adapters.education_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.models.education_models.EducationQAModel

import de.hdodenhof.circleimageview.CircleImageView
import com.beldalin.business.helpers.Constants

class EducationMessagesQAAdapter(private val qas: List<EducationQAModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setOnQAClickListener is called; taps are dropped until then.
     */
    private var onQAClickListener: OnQAClickListener? = null

    fun setOnQAClickListener(onQAClickListener: OnQAClickListener) {
        this.onQAClickListener = onQAClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.education_messages_q_a_item, parent, false)
        return EducationMessagesReviewViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only EducationMessagesReviewViewHolder, so every holder bound
        // here is of that type.
        if (holder is EducationMessagesReviewViewHolder) {
            holder.bind(qas[position])
        }
    }

    override fun getItemCount(): Int = qas.size

    inner class EducationMessagesReviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image = itemView.findViewById<CircleImageView>(R.id.education_messages_q_a_item_image)
        private val nameTv = itemView.findViewById<TextView>(R.id.education_messages_q_a_item_name_tv)
        private val questionTv = itemView.findViewById<TextView>(R.id.education_messages_q_a_item_question_tv)
        private val repliesTv = itemView.findViewById<TextView>(R.id.education_messages_q_a_item_replies_count_tv)
        fun bind(qa: EducationQAModel) {
            // The avatar URL is Constants.IMAGES_PATH followed directly by authorImageUrl.
            OkPicasso.get(itemView.context).load("${Constants.IMAGES_PATH}${qa.authorImageUrl}").into(image)
            nameTv.text = qa.authorName
            questionTv.text = qa.question
            // The count is followed by a fixed label, so a repliesCount of 3 shows "3 REPLIES",
            // and every other count, including 0 and 1, gets the same label.
            repliesTv.text = "${qa.repliesCount} REPLIES"
            // adapterPosition is read at tap time, so the listener gets the current index, or
            // NO_POSITION (-1) during layout changes.
            itemView.setOnClickListener { onQAClickListener?.onQAClick(adapterPosition) }
        }
    }

    interface OnQAClickListener {
        fun onQAClick(position: Int)
    }
}
