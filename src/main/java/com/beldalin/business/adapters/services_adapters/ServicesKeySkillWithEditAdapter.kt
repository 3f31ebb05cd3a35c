/*
 * Holds an editable list of skill strings and shows each one as a row with remove and edit icons.
 * Callers append through addKeySkill, and the host registers a listener to learn which row's edit
 * icon was tapped. Removal is handled entirely inside the view holder, which deletes the entry at
 * its current adapter position. Both internal changes rebind every row through
 * notifyDataSetChanged.
 */
package com.beldalin.business.adapters.services_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R

class ServicesKeySkillWithEditAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onEditClickListener: OnEditClickListener? = null

    /**
     * Public and mutable, so a caller can read or change it directly, but such changes are not
     * shown until something calls a notify method.
     */
    val keySkills: ArrayList<String> = ArrayList()

    fun setOnEditClickListener(onEditClickListener: OnEditClickListener) {
        this.onEditClickListener = onEditClickListener
    }

    fun addKeySkill(keySkill: String) {
        keySkills.add(keySkill)
        // Rebinds every row, so a newly added skill shows up at the end; for example, two skills
        // become three rows.
        notifyDataSetChanged()
    }

    interface OnEditClickListener {
        fun onEditClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.service_key_skill_with_remove_item, parent, false)
        return VacancyKeySkillViewHolder(view)
    }

    override fun getItemCount(): Int = keySkills.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VacancyKeySkillViewHolder)
            holder.bind(keySkills[position])
    }


    /**
     * Inner so the click handlers can reach keySkills, the listener and the adapter's notify
     * methods.
     */
    inner class VacancyKeySkillViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val keySkillTv = itemView.findViewById<TextView>(R.id.vacancy_key_skill_with_remove_name_tv)
        private val removeIv = itemView.findViewById<ImageView>(R.id.vacancy_key_skill_with_remove_remove_iv)
        private val editIv = itemView.findViewById<ImageView>(R.id.vacancy_key_skill_with_remove_edit_iv)
        fun bind(skill: String) {
            keySkillTv.text = skill

            removeIv.setOnClickListener {
                // The position is unknown until the next layout pass after a data change
                val position = adapterPosition
                // NO_POSITION is -1, so without this check removeAt would be given an invalid
                // index.
                if (position != RecyclerView.NO_POSITION) {
                    keySkills.removeAt(position)
                    notifyDataSetChanged()
                }
            }

            editIv.setOnClickListener {
                // The position is passed on unchecked, so the listener can receive
                // RecyclerView.NO_POSITION.
                onEditClickListener?.onEditClick(adapterPosition)
            }
        }
    }
}
