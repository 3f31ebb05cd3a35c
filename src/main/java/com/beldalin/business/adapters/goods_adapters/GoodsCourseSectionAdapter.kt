/*
 * Shows a mutable list of section models as rows that display each section's title, and sends taps
 * back to the caller by position. Tapping a row goes to the course listener. Tapping the "more"
 * icon opens a popup menu: rows at position 5 and later get a menu with remove, and earlier rows
 * get one without it. Rename is passed to the rename listener. Remove changes the shared list in
 * place and redraws every row. Both listeners are optional, so a tap made before its setter has
 * been called does nothing.
 */
package com.beldalin.business.adapters.goods_adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.goods_models.GoodsSectionModel

/**
 * The sections list is public and is read for binding and also changed by the remove action, so
 * anyone holding the same list sees removals. The context anchors the popup menus.
 */
class GoodsCourseSectionAdapter(val sections: MutableList<GoodsSectionModel> = mutableListOf(), private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnCourseClickListener {
        fun onCourseClick(position: Int)
    }

    interface OnRenameClickListener {
        fun onRenameClick(position: Int)
    }

    /**
     * This adds the section at the end and redraws every row, so no position has to be worked out.
     */
    fun addSection(section: GoodsSectionModel) {
        this.sections.add(section)
        this.notifyDataSetChanged()
    }

    /**
     * Both listeners stay null until their setters run, and the safe calls below then skip the
     * tap.
     */
    private var onCourseClickListener: OnCourseClickListener? = null
    private var onRenameClickListener: OnRenameClickListener? = null

    fun setOnCourseClickListener(onCourseClickListener: OnCourseClickListener) {
        this.onCourseClickListener = onCourseClickListener
    }

    fun setOnRenameClickListener(onRenameClickListener: OnRenameClickListener) {
        this.onRenameClickListener = onRenameClickListener
    }

    /**
     * Each holder finds its views once per inflated row. Each bind sets the click handlers again.
     */
    inner class EducationCourseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private lateinit var popupMenu: PopupMenu
        private lateinit var  popupMenuWithoutRemove: PopupMenu
        private val titleTv = itemView.findViewById<TextView>(R.id.education_course_section_item_title_tv)
        private val lecturesCountTv =
            itemView.findViewById<TextView>(R.id.education_course_section_item_lectures_count_tv)
        private val moreIv = itemView.findViewById<ImageView>(R.id.education_course_section_item_more_iv)
        fun bind(section: GoodsSectionModel?) {
            titleTv.text = section?.title
            itemView.setOnClickListener {
                // The position is read when the tap happens, not when the row is bound, so it
                // reflects any rows that moved since then. It can be -1 (NO_POSITION) while the
                // layout is changing.
                onCourseClickListener?.onCourseClick(adapterPosition)
            }
            // Only sections after the first five offer the remove option
            moreIv.setOnClickListener {
                // The row at position 4 (the fifth row) still gets the menu without remove, and
                // the row at position 5 gets the full menu.
                if (adapterPosition > 4) setupPopupMenu()
                else setupPopupMenuWithoutRemove()
            }

        }

        /**
         * A new PopupMenu is built on every tap and replaces the lateinit field. The menu must be
         * inflated before show so that it has items.
         */
        private fun setupPopupMenu() {
            popupMenu = PopupMenu(context, moreIv)
            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_item_section_remove -> {
                        // This removes the item at the holder's current position and redraws every
                        // row, so each later row's position drops by one.
                        sections.removeAt(adapterPosition)
                        notifyDataSetChanged()
                        true
                    }
                    R.id.menu_item_section_rename -> {
                        onRenameClickListener?.onRenameClick(adapterPosition)
                        true
                    }
                    // Cancel takes the click and does nothing else.
                    R.id.menu_item_section_cancel -> {
                        true
                    }
                    else -> false
                }
            }
            popupMenu.inflate(R.menu.section_menu)
            popupMenu.show()
        }
        /**
         * This mirrors setupPopupMenu but inflates a menu with no remove item, so the first five
         * sections cannot be deleted through this row.
         */
        private fun setupPopupMenuWithoutRemove() {
            popupMenuWithoutRemove = PopupMenu(context, moreIv)
            popupMenuWithoutRemove.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_item_section_rename -> {
                        onRenameClickListener?.onRenameClick(adapterPosition)
                        true
                    }
                    R.id.menu_item_section_cancel -> {
                        true
                    }
                    else -> false
                }
            }
            popupMenuWithoutRemove.inflate(R.menu.section_without_remove_menu)
            popupMenuWithoutRemove.show()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.education_course_section_item, parent, false)
        return EducationCourseViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only one holder type is ever created, so this check always passes.
        if (holder is EducationCourseViewHolder) {
            holder.bind(sections[position])
        }
    }

    override fun getItemCount(): Int {
        return sections.size
    }
}
