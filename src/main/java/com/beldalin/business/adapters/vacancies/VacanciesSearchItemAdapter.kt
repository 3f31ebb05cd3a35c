/*
 * Shows vacancy search results in a RecyclerView, one row per Vacancies item. Each row shows the
 * company name and image, the vacancy title, the location, the salary range, the conditions and
 * the publication date. Tapping anywhere on a row reports that row's current position to an
 * optional listener set through setOnVacancyClickListener.
 */
package com.beldalin.business.adapters.vacancies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.helpers.CurrencyHelper
import com.beldalin.business.models.vacancies_models.Vacancies
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VacanciesSearchItemAdapter(private val vacancies: List<Vacancies>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * One formatter is created per adapter and reused by every row. The dd.MM.yyyy pattern gives a
     * zero-padded two-digit day and month and a four-digit year, in the device's default locale.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    /**
     * This stays null until the setter is called; a row tap with no listener does nothing.
     */
    private var onVacancyClickListener: OnVacancyClickListener?=null

    fun setOnVacancyClickListener(onVacancyClickListener: OnVacancyClickListener){
        this.onVacancyClickListener=onVacancyClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.vacancy_search_item,parent,false)
        return VacancyItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return vacancies.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so the check always passes and the row is
        // bound.
        if (holder is VacancyItemViewHolder)
            holder.bind(vacancies[position])
    }

    /**
     * Declared inner so the click handler can read the outer adapter's listener and the bind can
     * use its shared dateFormat.
     */
    inner class VacancyItemViewHolder(view: View) : RecyclerView.ViewHolder(view){
        private val companyNameTv: TextView = itemView.findViewById(R.id.vacancies_search_item_company_name_tv)
        private val companyImage: CircleImageView = itemView.findViewById(R.id.vacancies_search_item_company_image)
        private val companyCheckedIv: ImageView = itemView.findViewById(R.id.vacancies_search_item_company_checked_iv)

        private val vacancyNameTv: TextView = itemView.findViewById(R.id.vacancies_search_item_vacancy_name_tv)
        private val locationTv: TextView = itemView.findViewById(R.id.vacancies_search_item_location_tv)
        private val salaryTv: TextView = itemView.findViewById(R.id.vacancies_search_item_salary_tv)
        private val taskTv: TextView = itemView.findViewById(R.id.vacancies_search_item_task_tv)
        private val dateTv: TextView = itemView.findViewById(R.id.vacancies_search_item_date_tv)

        fun bind(vacancy : Vacancies){
            companyNameTv.text=vacancy.name
            vacancyNameTv.text=vacancy.title
            locationTv.text=vacancy.location
            // The salary text is built by CurrencyHelper from the from/to pair and the currency,
            // and it receives salaryTv to fill.
            CurrencyHelper.twoPriceToTextView(salaryTv,vacancy.salaryFrom,vacancy.salaryTo,vacancy.currency)
            taskTv.text=vacancy.conditions
            // Date(...) treats publicationDate as milliseconds since the epoch, and the formatter
            // renders it in the device's time zone.
            dateTv.text=dateFormat.format(Date(vacancy.publicationDate))
            // customerImage is used as the full URL, with no path prefix added.
            Picasso.get().load(vacancy.customerImage).into(companyImage)

            // adapterPosition is read at tap time, so it reflects the row's current place in the
            // adapter rather than the position at bind.
            itemView.setOnClickListener {
                onVacancyClickListener?.onVacancyClick(adapterPosition)
            }
        }
    }

    /**
     * Receives the tapped row's position; the caller looks up the vacancy in its own list.
     */
    interface OnVacancyClickListener{
        fun onVacancyClick(position: Int)
    }
}
