/*
 * Shows a growing number of identical rows, each with a language spinner and a level spinner. The
 * adapter holds no data for the rows. count is only how many rows have been added.
 * addForeignLanguage adds one row and redraws them all. Picking a language reports it together
 * with the level spinner's current choice. Picking only a level sends nothing.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R

class ForeignLanguageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0, so the list is empty until addForeignLanguage is first called.
     */
    private var count = 0

    private var onLanguageSelectedListener: OnLanguageSelectedListener? = null

    fun addForeignLanguage() {
        count++
        notifyDataSetChanged()
    }

    fun setOnLanguageSelectedListener(onLanguageSelectedListener: OnLanguageSelectedListener) {
        this.onLanguageSelectedListener = onLanguageSelectedListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.foreign_langauges_item, parent, false)
        return ForeignLanguageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return count
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // bind takes no item because the rows carry no data of their own. It only attaches the
        // selection listener.
        if (holder is ForeignLanguageViewHolder) holder.bind()
    }

    inner class ForeignLanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val languageSpinner = itemView.findViewById<Spinner>(R.id.foreign_language_spinner)
        private val languageLevelSpinner =
            itemView.findViewById<Spinner>(R.id.foreign_language_level_spinner)

        fun bind() {
            // Each bind replaces the previous listener on this spinner, so a recycled row reports
            // through this adapter's current listener only.
            languageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                    onLanguageSelectedListener?.onLanguageSelected(
                        parent?.getItemAtPosition(position).toString(),
                        languageLevelSpinner.selectedItem.toString()
                    )
                }


                // Left empty, so clearing a selection reports nothing.
                override fun onNothingSelected(parent: AdapterView<*>?) {


                }

            }

        }
    }

    interface OnLanguageSelectedListener {
        fun onLanguageSelected(language: String, level: String)
    }

}
