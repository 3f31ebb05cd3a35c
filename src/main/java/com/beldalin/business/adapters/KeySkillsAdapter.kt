/*
 * Edits a list of key skills whose rows each show "title (level)" with remove, edit and add icons.
 * Removal happens inside the adapter: the item is dropped and all rows are redrawn. Edit and add
 * are passed to optional listeners, edit with the row position and add with none. addKeySkill
 * appends a skill and redraws. keySkills is public, so callers can read the edited result.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.KeySkillModel

class KeySkillsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter and changed both by addKeySkill and by the remove icon inside each row.
     */
    val keySkills = ArrayList<KeySkillModel>()

    fun addKeySkill(keySkill: KeySkillModel){
        keySkills.add(keySkill)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.vacancy_key_skill_with_remove_item, parent, false)
        return VacancyKeySkillViewHolder(view)
    }

    override fun getItemCount(): Int = keySkills.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VacancyKeySkillViewHolder){
            holder.bind(keySkills[position])
        }
    }

    /**
     * Both listeners stay null until set, and the safe calls below make the matching taps do
     * nothing until then.
     */
    private var onEditClickListener: OnEditClickListener ?= null
    private var onAddClickListener: OnAddClickListener ?= null

    fun setOnEditClickListener(onEditClickListener: OnEditClickListener){
        this.onEditClickListener = onEditClickListener
    }

    fun setOnAddClickListener(onAddClickListener: OnAddClickListener){
        this.onAddClickListener = onAddClickListener
    }

    interface OnEditClickListener{
        fun onEditClick(position: Int)
    }

    interface OnAddClickListener{
        fun onAddClick()
    }

    inner class VacancyKeySkillViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val keySkillTv = itemView.findViewById<TextView>(R.id.vacancy_key_skill_with_remove_name_tv)
        private val removeIv = itemView.findViewById<ImageView>(R.id.vacancy_key_skill_with_remove_remove_iv)
        private val editIv = itemView.findViewById<ImageView>(R.id.vacancy_key_skill_with_remove_edit_iv)
        private val addIv = itemView.findViewById<ImageView>(R.id.vacancy_key_skill_with_remove_add_iv)

        fun bind(skill: KeySkillModel){
            // For example, title "Kotlin" with level 3 is shown as "Kotlin (3)".
            keySkillTv.text = "${skill.title} (${skill.level})"

            removeIv.setOnClickListener {
                // NO_POSITION is -1 while the holder is not tied to an adapter position, and
                // removeAt(-1) would throw, so such taps are ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                keySkills.removeAt(adapterPosition)
                // A full redraw rebinds the rows after the removed one, so their positions and
                // labels move up by one.
                notifyDataSetChanged()
            }

            editIv.setOnClickListener {
                // The position is read at tap time, so it matches the row's current place after
                // earlier removals.
                onEditClickListener?.onEditClick(adapterPosition)
            }

            addIv.setOnClickListener {
                // Every row shows an add icon, and a tap on any of them triggers the same callback
                // with no position.
                onAddClickListener?.onAddClick()
            }
        }
    }
}
