/*
 * Shows comments with sender name, short date, message text and reply count, bolding comments
 * where isAuthor is set, and reports taps by position. The list is a MutableList received from the
 * caller, and addComment and addComments append to that same object. The caller therefore sees the
 * added entries too. Every append calls notifyDataSetChanged, so all visible rows are rebound.
 */
package com.beldalin.business.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.Comment

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Date

class HomeCommentsAdapter(private val comments: MutableList<Comment>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnQuestionClickListener is called; comment taps do nothing while it is null.
     */
    private var onQuestionClickListener: OnQuestionClickListener? = null

    fun setOnQuestionClickListener(onQuestionClickListener: OnQuestionClickListener) {
        this.onQuestionClickListener = onQuestionClickListener
    }

    /**
     * Appends at the end of the shared list, then rebinds every row.
     */
    fun addComment(comment: Comment) {
        comments.add(comment)
        notifyDataSetChanged()
    }

    fun addComments(comments: List<Comment>) {
        // The parameter shadows the field, so this is needed to reach the adapter's list; an empty
        // argument still triggers a full rebind.
        this.comments.addAll(comments)
        notifyDataSetChanged()
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.education_course_info_faq_question_item, parent, false)

        return HomeCommentsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return comments.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeCommentsViewHolder) {
            holder.bind(comments[position])
        }
    }

    inner class HomeCommentsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: CircleImageView
        private val author: TextView
        private val commentedTime: TextView
        private val commentText: TextView
        private val answersCountTv: TextView
        private val commentImage: ImageView

        init {
            image = itemView.findViewById(R.id.education_faq_question_item_image)
            author = itemView.findViewById(R.id.education_faq_question_item_author)
            commentedTime = itemView.findViewById(R.id.education_faq_question_item_commented_time)
            commentText = itemView.findViewById(R.id.education_faq_question_item_comment_text)
            answersCountTv = itemView.findViewById(R.id.education_faq_question_item_answers_count_tv)
            commentImage = itemView.findViewById(R.id.education_faq_question_item_comment_image)
        }

        fun bind(commentModel: Comment) {
            author.text = commentModel.senderName
            // A new formatter is built on each bind with the default locale and time zone; Date
            // takes epoch milliseconds, so a time of 0 in a UTC zone shows "01.01.70".
            val sdf = SimpleDateFormat("dd.MM.yy")
            commentedTime.text = sdf.format(Date(commentModel.time))
            commentText.text = commentModel.message
            // The reply count precedes a fixed Russian word, e.g. three replies give "3 ответов".
            answersCountTv.text = "${commentModel.replies.size} ответов"

            // Both branches set the typeface explicitly, so a recycled row never keeps bold text
            // from an earlier author comment.
            if (commentModel.isAuthor) {
                commentText.typeface = Typeface.DEFAULT_BOLD
            } else {
                commentText.typeface = Typeface.DEFAULT
            }


            // Re-registered on each bind; adapterPosition is read at tap time and can be
            // NO_POSITION (-1) once the row is detached.
            itemView.setOnClickListener {
                this@HomeCommentsAdapter.onQuestionClickListener?.onQuestionClick(adapterPosition)
            }
        }
    }

    interface OnQuestionClickListener {
        fun onQuestionClick(position: Int)
    }

}
