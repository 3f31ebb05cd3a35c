/*
 * Shows each entry of a skill-name-to-level map as one text row, with no click handling. A
 * position selects the entry at that index in the map's iteration order, with keys and values read
 * separately.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R

class VacancyKeySkillAdapter(private val keySkills: Map<String, String>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
    : RecyclerView.ViewHolder {
        return VacancyKeySkillViewHolder(
            LayoutInflater.from(parent.context)
            .inflate(R.layout.vacancy_key_skill_item, parent, false))
    }

    override fun getItemCount(): Int {
        return keySkills.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VacancyKeySkillViewHolder) {
            holder.bind(
                keySkills.keys.elementAtOrNull(position)!!,
                keySkills.values.toList()[position])
        }
    }

    inner class VacancyKeySkillViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val keySkillTv: TextView = itemView.findViewById(R.id.vacancy_key_skill_item_name)

        fun bind(keySkill: String, level: String) {
            // For example, the entry "Kotlin" to "Senior" is shown as "Kotlin (Senior)".
            keySkillTv.text = "$keySkill ($level)"
        }
    }
}
