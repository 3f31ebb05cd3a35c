/*
 * Shows portfolio entries as rows with a title and a price formatted from the entry's price and
 * currency. The list starts empty by default and is public, so callers fill portfolios and then
 * notify the adapter. Taps on a row are forwarded to an optional listener with that row's
 * position.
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
import com.beldalin.business.models.vacancies_models.VacanciesPortfolioModel

class VacanciesPortfolioAdapter(
    val portfolios: MutableList<VacanciesPortfolioModel> = mutableListOf()
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnPortfolioClickListener is called; taps before then do nothing because of the
     * safe call.
     */
    private var onPortfolioClickListener: OnPortfolioClickListener? = null

    interface OnPortfolioClickListener {
        fun onPortfolioClick(position: Int)
    }

    fun setOnPortfolioClickListener(onPortfolioClickListener: OnPortfolioClickListener) {
        this.onPortfolioClickListener = onPortfolioClickListener
    }

    inner class PortfolioViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleTv: TextView = itemView.findViewById(R.id.services_portfolio_item_title_tv)
        private val image: ImageView = itemView.findViewById(R.id.services_portfolio_item_image)
        private val priceTv: TextView = itemView.findViewById(R.id.services_portfolio_item_price_tv)

        fun bind(portfolio: VacanciesPortfolioModel) {

            titleTv.text = portfolio.title

            // CurrencyHelper writes the formatted text straight into priceTv from the price and
            // currency pair.
            CurrencyHelper.toTextView(priceTv, portfolio.price, portfolio.currency)

            itemView.setOnClickListener {
                // adapterPosition is read at tap time, not bind time; while a row is being removed
                // it can be RecyclerView.NO_POSITION (-1), and that value reaches the listener
                // unchanged.
                onPortfolioClickListener?.onPortfolioClick(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PortfolioViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.services_portfolio_item, parent, false
        ))
    }

    override fun getItemCount(): Int {
        return portfolios.size
    }

    /**
     * Every row is a PortfolioViewHolder; the check only casts before binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is PortfolioViewHolder) holder.bind(portfolios[position])
    }
}
