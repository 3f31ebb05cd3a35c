/*
 * Shows a course's syllabus sections as rows, each with a title, a count of its videos and an
 * overflow button. The host changes the list through addSection, setSections or renameSyllabus,
 * and each of these redraws every row. Clicks reach the host only as adapter positions, through
 * three optional listeners. The overflow button builds a new popup menu on each click, and rows at
 * positions 0 to 4 get a menu without the remove entry.
 */
package com.beldalin.business.adapters.education_adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.EducationProductSyllabusModel

/**
 * The sections list is held by reference and edited in place, so any other holder of it sees the
 * same changes; context anchors the popup menus.
 */
class EducationCourseSectionAdapter
    (val sections : MutableList<EducationProductSyllabusModel> = mutableListOf(), private val context: Context):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnCourseClickListener {
        fun onCourseClick(position: Int)
    }

    interface OnRemoveClickListener {
        fun onRemoveClick(position: Int)
    }

    interface OnRenameClickListener {
        fun onRenameClick(position: Int)
    }

    // Each listener stays null until its setter runs, and a click with no listener set is ignored
    // by the safe calls.
    private var onCourseClickListener : OnCourseClickListener? = null
    private var onRemoveClickListener : OnRemoveClickListener? = null
    private var onRenameClickListener : OnRenameClickListener? = null


    fun setOnCourseClickListener(onCourseClickListener : OnCourseClickListener){
        this.onCourseClickListener = onCourseClickListener
    }

    fun setOnRenameClickListener(onRenameClickListener : OnRenameClickListener){
        this.onRenameClickListener = onRenameClickListener
    }

    fun setOnRemoveClickListener(onRemoveClickListener : OnRemoveClickListener){
        this.onRemoveClickListener = onRemoveClickListener
    }

    fun addSection(section: EducationProductSyllabusModel) {
        sections.add(section)
        notifyDataSetChanged()
    }

    // Copies into the existing list instead of replacing it, so the list passed to the constructor
    // stays the one shown.
    fun setSections(sections: List<EducationProductSyllabusModel>) {
        this.sections.clear()
        this.sections.addAll(sections)
        notifyDataSetChanged()
    }

    // Throws IndexOutOfBoundsException if position is outside sections; the title is changed on
    // the shared model object itself.
    fun renameSyllabus(position: Int, title: String) {
        sections[position].title = title
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.education_course_section_item, parent, false)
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
        private val lecturesCountTv : TextView = itemView.findViewById(R.id.education_course_section_item_lectures_count_tv)
        private val moreIv : ImageView = itemView.findViewById(R.id.education_course_section_item_more_iv)

        private lateinit var popupMenu: PopupMenu
        private lateinit var popupMenuWithoutRemove: PopupMenu

        fun bind(section: EducationProductSyllabusModel) {
            titleTv.text = section.title
            // Shows the number of videos in the section followed by a fixed word.
            lecturesCountTv.text = "${section.videos.size} лекции"

//Section page show
            itemView.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, not at bind time, so it
                // matches the row's current place; it is RecyclerView.NO_POSITION (-1) while the
                // row is being removed.
                onCourseClickListener?.onCourseClick(bindingAdapterPosition)
            }

//Section rename and remove
            moreIv.setOnClickListener {
                // Positions 0 through 4 get the rename-only menu and positions from 5 onward get
                // the menu with remove; for example, the sixth row (position 5) can be removed.
                if (bindingAdapterPosition > 4) {
                    setupPopupMenu()
                } else {
                    setupPopupMenuWithoutRemove()
                }
            }
        }

        private fun setupPopupMenu() {
            popupMenu = PopupMenu(context, moreIv)
            // The listener is attached before inflate and show so it is in place when the menu
            // appears; true marks an item as handled, and false leaves unknown ids to default
            // handling.
            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {

                    R.id.menu_item_section_cancel -> true

                    R.id.menu_item_section_remove -> {
                        onRemoveClickListener?.onRemoveClick(bindingAdapterPosition)
                        true
                    }

                    R.id.menu_item_section_rename -> {
                        onRenameClickListener?.onRenameClick(bindingAdapterPosition)
                        true
                    }

                    else -> false
                }
            }
            popupMenu.inflate(R.menu.section_menu)
            popupMenu.show()
        }
        private fun setupPopupMenuWithoutRemove() {
            // Same flow as setupPopupMenu, but its menu resource has no remove item, so these rows
            // never send a remove callback.
            popupMenuWithoutRemove = PopupMenu(context, moreIv)
            popupMenuWithoutRemove.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_item_section_cancel -> true
                    R.id.menu_item_section_rename -> {
                        onRenameClickListener?.onRenameClick(bindingAdapterPosition)
                        true
                    }
                    else -> false
                }
            }
            popupMenuWithoutRemove.inflate(R.menu.section_without_remove_menu)
            popupMenuWithoutRemove.show()
        }
    }
}
