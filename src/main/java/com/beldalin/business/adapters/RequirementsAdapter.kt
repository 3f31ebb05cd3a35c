/*
 * Keeps an editable list of key-skill strings for a RecyclerView. addKeySkill appends an entry and
 * redraws the list. In each row, the remove icon deletes that row's own entry, and the edit icon
 * reports the row's position to the OnEditClickListener that was set, if any. All of this changes
 * the single keySkills list. requirements returns that same list typed as read-only, so a caller
 * holding it sees later additions and removals.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R

class RequirementsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val keySkills = ArrayList<String>()
    val requirements: List<String> get() = keySkills

    /**
     * Duplicates and empty strings are stored as given. The whole list is rebound, not just the
     * one inserted row.
     */
    fun addKeySkill(keySkill: String){
        keySkills.add(keySkill)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.key_skill_with_remove_item, parent, false)
        return VacancyKeySkillViewHolder(view)
    }

    override fun getItemCount(): Int = keySkills.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VacancyKeySkillViewHolder){
            holder.bind(keySkills[position])
        }
    }

    /**
     * Stays null until setOnEditClickListener is called, and edit taps do nothing until then.
     */
    private var onEditClickListener: OnEditClickListener ?= null

    fun setOnEditClickListener(onEditClickListener: OnEditClickListener){
        this.onEditClickListener = onEditClickListener
    }

    interface OnEditClickListener{
        fun onEditClick(position: Int)
    }

    /**
     * Declared inner so each click handler can reach the adapter's keySkills, notifyDataSetChanged
     * and listener.
     */
    inner class VacancyKeySkillViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val keySkillTv = itemView.findViewById<TextView>(R.id.vacancy_key_skill_with_remove_name_tv)
        private val removeIv = itemView.findViewById<ImageView>(R.id.vacancy_key_skill_with_remove_remove_iv)
        private val editIv = itemView.findViewById<ImageView>(R.id.vacancy_key_skill_with_remove_edit_iv)

        fun bind(skill: String){
            keySkillTv.text = skill

            removeIv.setOnClickListener {
                // The position is read when the tap happens, not when the row is bound, because
                // earlier removals shift rows. For example, removing "b" from [a, b, c] moves c's
                // row from 2 to 1, and its next tap must remove index 1. NO_POSITION means the row
                // no longer belongs to the adapter, so the tap is ignored.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                keySkills.removeAt(position)
                notifyDataSetChanged()
            }

            editIv.setOnClickListener {
                onEditClickListener?.onEditClick(adapterPosition)
            }
        }
    }
}
