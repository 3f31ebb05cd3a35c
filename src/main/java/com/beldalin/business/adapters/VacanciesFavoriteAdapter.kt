/*
 * Binds a list of VacancyModel entries to rows showing name, location, company and date, plus a
 * favorite icon. A tap on the icon goes to the remove-from-favorite listener, and a tap elsewhere
 * on the row goes to the vacancy listener; each receives the row's adapter position. The adapter
 * keeps no state beyond the list and the two optional listeners, and does not edit the list, so
 * removing an entry and notifying the adapter is left to the caller.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.vacancies_models.VacancyModel

class VacanciesFavoriteAdapter(private val vacancies: List<VacancyModel>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While unset, icon taps do nothing. The lambdas read this field at tap time, so registering
     * it after binding still works.
     */
    private var onRemoveFromFavoriteClickListener: OnRemoveFromFavoriteClickListener? = null

    private var onVacancyClickListener: OnVacancyClickListener? = null

    interface OnRemoveFromFavoriteClickListener {
        fun onRemoveFromFavoriteClick(position: Int)
    }

    interface OnVacancyClickListener {
        fun onVacancyClick(position: Int)
    }

    fun setOnRemoveFromFavoriteClickListener(
        onRemoveFromFavoriteClickListener: OnRemoveFromFavoriteClickListener) {
        this.onRemoveFromFavoriteClickListener = onRemoveFromFavoriteClickListener
    }

    fun setOnVacancyClickListener(onVacancyClickListener: OnVacancyClickListener) {
        this.onVacancyClickListener = onVacancyClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : RecyclerView.ViewHolder {
        return VacanciesFavoriteViewHolder(
            LayoutInflater.from(parent.context)
            .inflate(R.layout.vacancies_favorite_item, parent, false))
    }

    override fun getItemCount(): Int {
        return vacancies.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VacanciesFavoriteViewHolder) {
            holder.bind(vacancies[position])
        }
    }

    inner class VacanciesFavoriteViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleTv: TextView = itemView.findViewById(R.id.vacancies_favorite_item_vacancy_title_tv)

        private val locationTv: TextView = itemView.findViewById(R.id.vacancies_favorite_item_location_tv)

        private val companyNameTv: TextView = itemView.findViewById(R.id.vacancies_favorite_item_company_name_tv)

        private val dateTv: TextView = itemView.findViewById(R.id.vacancies_favorite_item_date_tv)

        /**
         * Starts with whatever image the item layout declares, and bind replaces it only when the
         * vacancy is a favorite.
         */
        private val isFavoriteIv: ImageView = itemView.findViewById(R.id.vacancies_favorite_item_is_favorite_iv)

        fun bind(vacancy: VacancyModel) {
            titleTv.text = vacancy.vacancyName

            locationTv.text = vacancy.location

            companyNameTv.text = vacancy.companyName

            dateTv.text = vacancy.date

            if (vacancy.isFavorite) isFavoriteIv.setImageResource(R.drawable.ic_favorite_black)

            isFavoriteIv.setOnClickListener {
                // adapterPosition is read at tap time, so it reflects moves since binding and can
                // be RecyclerView.NO_POSITION (-1) during a pending update.
                onRemoveFromFavoriteClickListener?.onRemoveFromFavoriteClick(adapterPosition)
            }

            itemView.setOnClickListener {
                // The icon has its own click listener, so a tap on it reaches only the remove
                // callback and not this one.
                onVacancyClickListener?.onVacancyClick(adapterPosition)
            }
        }
    }
}
