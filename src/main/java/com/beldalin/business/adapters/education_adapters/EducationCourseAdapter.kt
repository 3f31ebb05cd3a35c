/*
 * Shows courses and narrows them with a case-insensitive name filter. The visible list is the
 * MutableList passed to the constructor itself, which filter clears and refills, so the caller's
 * list changes too. tempCourses keeps every course ever given, and addCourses grows both lists.
 * Each change calls notifyDataSetChanged, which rebinds the whole list.
 */
package com.beldalin.business.adapters.education_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.helpers.CurrencyHelper
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.models.EducationProductPosterModel
import com.beldalin.business.helpers.Constants

class EducationCourseAdapter(private val courses: MutableList<EducationProductPosterModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onCourseClickListener: OnCourseClickListener? = null

    /**
     * Copy of every course given (at construction and by addCourses). filter always starts from
     * this copy, so successive filters do not narrow one another.
     */
    private val tempCourses = ArrayList<EducationProductPosterModel>()

    /**
     * Seeds the copy from the starting list. tempCourses is declared above this block, so it
     * already exists when the block runs.
     */
    init {
        tempCourses.clear()
        tempCourses.addAll(courses)
    }

    /**
     * Rebuilds the visible list from the full copy. For example, with "Kotlin Basics" and "Java"
     * in the copy, filter("kot") leaves only "Kotlin Basics", and a later filter("ja") leaves only
     * "Java".
     */
    fun filter(text: String) {
        courses.clear()
        for (model in tempCourses) {
            // The second argument sets ignoreCase.
            if (model.name.contains(text, true)) {
                courses.add(model)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Appends to the visible list and to the copy that filter starts from.
     */
    fun addCourses(courses: List<EducationProductPosterModel>) {
        // this.courses is needed because the parameter shadows the property. Added courses are
        // shown without being tested against the last filter text, and the next filter call tests
        // them.
        this.courses.addAll(courses)
        tempCourses.addAll(courses)
        notifyDataSetChanged()
    }

    fun setOnCourseClickListener(onCourseClickListener: OnCourseClickListener) {
        this.onCourseClickListener = onCourseClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.education_course_item, parent, false)
        return EducationCourseViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EducationCourseViewHolder)
            holder.bind(courses[position])
    }

    override fun getItemCount(): Int = courses.size

    inner class EducationCourseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleTv: TextView = itemView.findViewById(R.id.education_check_all_product_title_iv)
        private val image: ImageView = itemView.findViewById(R.id.education_check_all_product_image_slider)

        private val statusTv: TextView = itemView.findViewById(R.id.education_check_all_status_tv)
        private val companyNameTv: TextView = itemView.findViewById(R.id.education_course_item_company_name_tv)
        private val priceTv: TextView = itemView.findViewById(R.id.education_course_item_price_tv)


        fun bind(product: EducationProductPosterModel) {
            titleTv.text = product.name
            companyNameTv.text = product.companyName
            // The price is set on every bind whatever the currency, so no visibility reset is
            // needed for it.
            CurrencyHelper.toTextView(priceTv, product.price, product.currency)

            // An empty status hides statusTv.
            if (product.status != "") {
                // Visibility is set in both branches because holders are reused.
                statusTv.visibility = View.VISIBLE
                statusTv.text = product.status
            } else {
                statusTv.visibility = View.GONE
            }

            // Loaded on every bind. Picasso's into on the same view replaces a pending request
            // left from the holder's previous course.
            OkPicasso.get(itemView.context)
                .load("${Constants.IMAGES_PATH}${product.poster}")
                .into(image)

            itemView.setOnClickListener {
                // Only the position is reported. After filter it indexes the filtered list, so the
                // listener must look the course up in that list.
                onCourseClickListener?.onCourseClick(bindingAdapterPosition)
            }
        }
    }

    interface OnCourseClickListener {
        fun onCourseClick(position: Int)
    }
}
