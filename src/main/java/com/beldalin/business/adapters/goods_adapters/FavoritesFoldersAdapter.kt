/*
 * Shows a list of folders as rows with a title and a count, and hands row taps and per-row menu
 * choices back to the caller through three optional listener interfaces that receive only the
 * adapter position. The caller fills the list with addSection or setSections, and each of these
 * rebinds every row. Positions reported by the listeners index into sections. Tapping the more
 * icon builds a new popup menu each time: the first five rows get a rename-only menu, and later
 * rows get a menu that also offers removal.
 */
package com.beldalin.business.adapters.goods_adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.vacancies_models.VacanciesRespondsFoldersModel

/**
 * sections is read by position in onBindViewHolder and getItemCount, so a caller that edits this
 * public list directly must also call a notify method before the rows reflect the change.
 */
class FavoritesFoldersAdapter(
    val sections : MutableList<VacanciesRespondsFoldersModel> = mutableListOf(),
    private val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnFolderClickListener is called; taps made before then are dropped by the safe
     * call in bind.
     */
    private var onFolderClickListener: OnFolderClickListener? = null
    fun setOnFolderClickListener(onFolderClickListener: OnFolderClickListener) {
        this.onFolderClickListener = onFolderClickListener
    }
    interface OnFolderClickListener {
        fun onFolderClick(position: Int)
    }

    /**
     * Shared by both popup menus; rename choices do nothing while it is null.
     */
    private var onRenameClickListener: OnRenameClickListener? = null
    fun setOnRenameClickListener(onRenameClickListener: OnRenameClickListener) {
        this.onRenameClickListener = onRenameClickListener
    }
    interface OnRenameClickListener {
        fun onRenameClick(position: Int)
    }


    /**
     * Only the menu shown for rows past index 4 can reach this listener.
     */
    private var onRemoveClickListener: OnRemoveClickListener? = null
    fun setOnRemoveClickListener(onRemoveClickListener: OnRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener
    }
    interface OnRemoveClickListener {
        fun onRemoveClick(position: Int)
    }

    fun addSection(section: VacanciesRespondsFoldersModel) {
        sections.add(section)
        notifyDataSetChanged()
    }

    /**
     * Replaces the contents in place rather than the list object, so the sections reference the
     * adapter reads stays the same one.
     */
    fun setSections(sections: List<VacanciesRespondsFoldersModel>) {
        this.sections.clear()
        this.sections.addAll(sections)
        notifyDataSetChanged()
    }

    /**
     * Every row uses the same layout and holder, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.education_course_section_item, parent, false)
        return EducationCourseViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EducationCourseViewHolder -> holder.bind(sections[position])
        }
    }

    override fun getItemCount(): Int = sections.size


    inner class EducationCourseViewHolder(view : View) : RecyclerView.ViewHolder(view){

        private val titleTv : TextView = itemView.findViewById(R.id.education_course_section_item_title_tv)
        private val lecturesCountTv : TextView = itemView.findViewById(R.id.education_course_section_item_lectures_count_tv)
        private val moreIv : ImageView = itemView.findViewById(R.id.education_course_section_item_more_iv)

        private lateinit var popupMenu : PopupMenu
        @SuppressLint("RestrictedApi")
        fun bind(section: VacanciesRespondsFoldersModel){
            titleTv.text = section.name
            // Shows the folder's size followed by a fixed label; the number is not formatted or
            // checked.
            lecturesCountTv.text = "${section.size} резюме"

            // bindingAdapterPosition is read when the tap happens, not at bind time, so the
            // listener gets the row's current index in sections.
            itemView.setOnClickListener {
                onFolderClickListener?.onFolderClick(bindingAdapterPosition)
            }

            moreIv.setOnClickListener {
                // only folders after the first five offer the remove option
                if (bindingAdapterPosition > 4) {
                    setupPopupMenu()
                } else {
                    setupPopupMenuWithoutRemove()
                }
            }
        }

        private lateinit var popupMenuWithoutRemove: PopupMenu

        @SuppressLint("RestrictedApi", "ResourceType")
        private fun setupPopupMenuWithoutRemove() {
            // A new PopupMenu anchored to the more icon is built on every tap; the field only
            // keeps the latest one.
            popupMenuWithoutRemove = PopupMenu(context, moreIv)

            popupMenuWithoutRemove.setOnMenuItemClickListener { item ->
                when (item.itemId) {

                    // Cancel consumes the click with no action; true marks an item as handled,
                    // while the false branch leaves unknown ids unhandled.
                    R.id.menu_item_section_cancel -> {
                        true
                    }

                    R.id.menu_item_section_rename -> {
                        // Passes the position at the moment the item is chosen, so a row that has
                        // moved reports its new index.
                        onRenameClickListener?.onRenameClick(bindingAdapterPosition)
                        true
                    }

                    else -> false
                }
            }
            popupMenuWithoutRemove.inflate(R.menu.section_without_remove_menu)
            popupMenuWithoutRemove.show()
        }


       @SuppressLint("RestrictedApi", "ResourceType")
        private fun setupPopupMenu() {
            popupMenu = PopupMenu(context, moreIv)

            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {

                    R.id.menu_item_section_cancel -> {
                        true
                    }

                    R.id.menu_item_section_rename -> {
                        onRenameClickListener?.onRenameClick(bindingAdapterPosition)
                        true
                    }

                    // Only reachable from section_menu, the menu opened for rows past index 4.
                    R.id.menu_item_section_remove -> {
                        onRemoveClickListener?.onRemoveClick(bindingAdapterPosition)
                        true
                    }
                    else -> false
                }
            }
            popupMenu.inflate(R.menu.section_menu)
            popupMenu.show()
        }

    }

}
