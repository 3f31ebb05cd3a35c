/*
 * Shows a list of plain strings, one per row, each in a single TextView. onCreateViewHolder
 * inflates the skill row, and onBindViewHolder passes the string at that position to bind. No
 * click handling is attached.
 */
package com.beldalin.business.adapters.services_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R

class ServicesKeySkillAdapter(private val keySkills:List<String>)
:RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view:View= LayoutInflater.from(parent.context).inflate(R.layout.service_key_skill_item,parent,false)
        return KeySkillViewHolder(view)
    }

    override fun getItemCount(): Int
    {
        return this.keySkills.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder)
        {
            is KeySkillViewHolder->holder.bind(keySkills[position])
        }
    }

    inner class KeySkillViewHolder(view: View):RecyclerView.ViewHolder(view)
    {
        private val keySkill:TextView=itemView.findViewById(R.id.services_key_skill_title_tv)
        fun bind(keySkill:String)
        {
            // The parameter shadows the field, so this.keySkill names the TextView and keySkill
            // names the string.
            this.keySkill.text=keySkill
        }
    }
}
