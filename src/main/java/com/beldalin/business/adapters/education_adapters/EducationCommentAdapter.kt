package com.beldalin.business.adapters.education_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.models.education_models.EducationCommentModel

import de.hdodenhof.circleimageview.CircleImageView
import com.beldalin.business.helpers.Constants

/**
 * Lists comments with author avatar, name, a five-star rating, time and text, using one layout and
 * one holder type. Each holder caches its five star views and the drawables the layout first gave
 * them. This lets bind reset the stars before filling them for the comment it now shows.
 */
class EducationCommentAdapter(private val comments: List<EducationCommentModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.education_product_comment_item, parent, false)
        return EducationCommentViewHolder(view)
    }

    override fun getItemCount(): Int = comments.size

    /**
     * onCreateViewHolder only makes EducationCommentViewHolder, so the check always passes.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EducationCommentViewHolder) holder.bind(comments[position])
    }

    inner class EducationCommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: CircleImageView = itemView.findViewById(R.id.education_product_comments_item_image)
        private val author: TextView = itemView.findViewById(R.id.education_product_comments_item_author)
        private val firstStar: ImageView = itemView.findViewById(R.id.education_product_comments_item_first_star)
        private val secondStar: ImageView = itemView.findViewById(R.id.education_product_comments_item_second_star)
        private val thirdStar: ImageView = itemView.findViewById(R.id.education_product_comments_item_third_star)
        private val fourthStar: ImageView = itemView.findViewById(R.id.education_product_comments_item_fourth_star)
        private val fifthStar: ImageView = itemView.findViewById(R.id.education_product_comments_item_fifth_star)
        private val commentedTimeTv: TextView = itemView.findViewById(R.id.education_product_comments_item_commented_time)
        private val commentTextTv: TextView = itemView.findViewById(R.id.education_product_comments_item_comment_text)
        /**
         * The order is the rating order: index 0 is the first star.
         */
        private var starsList = listOf(firstStar, secondStar, thirdStar, fourthStar, fifthStar)
        /**
         * Captured once, when the holder is built and before any bind changes the stars. These are
         * therefore the layout's own drawables, which bind uses to undo fills left by the previous
         * comment on a recycled holder.
         */
        private val layoutStars = starsList.map { it.drawable }

        fun bind(comment: EducationCommentModel) {
            // The URL is IMAGES_PATH followed directly by authorImageUrl. The placeholder colour
            // shows while the avatar loads, so a reused holder does not show the previous author's
            // image in the meantime.
            OkPicasso.get(itemView.context)
                .load("${Constants.IMAGES_PATH}${comment.authorImageUrl}")
                .placeholder(R.color.place_holder_color)
                .into(image)
            author.text = comment.author
            // Fills the first starsCount stars and shows the rest as the layout drew them. For
            // example, 3 fills indices 0 to 2. A value of 0 or less fills none. A value above 5
            // throws IndexOutOfBoundsException.
            starsList.forEachIndexed { i, star -> star.setImageDrawable(layoutStars[i]) }
            for (i in 0 until comment.starsCount) {
                starsList[i].setImageResource(R.drawable.ic_star_fill)
            }
            commentedTimeTv.text = comment.commentedTime
            commentTextTv.text = comment.commentText
        }
    }
}
