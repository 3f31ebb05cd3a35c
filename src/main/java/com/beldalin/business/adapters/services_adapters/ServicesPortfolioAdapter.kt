/*
 * Lists portfolio projects, each as a row showing the project name, the price with the tenge sign,
 * and an image. The list passed to the constructor is used as-is, and nothing here changes it or
 * sends change notifications. The image comes from Picasso when there is a URL and from a local
 * URI otherwise. A row tap reports the row's adapter position to the registered listener.
 */
package com.beldalin.business.adapters.services_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.services_models.ServicesPortfolioModel
import com.squareup.picasso.Picasso

class ServicesPortfolioAdapter(private val portfolios: List<ServicesPortfolioModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var  onPortfolioClickListener: OnPortfolioClickListener? = null

    fun setOnPortfolioClickListener(onPortfolioClickListener: OnPortfolioClickListener) {
        this.onPortfolioClickListener = onPortfolioClickListener
    }

    interface OnPortfolioClickListener{
        fun onPortfolioClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.services_portfolio_item, parent, false)
        return PortfolioViewHolder(view)
    }

    override fun getItemCount(): Int = portfolios.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PortfolioViewHolder)
            holder.bind(portfolios[position])
    }


    inner class PortfolioViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleTv = itemView.findViewById<TextView>(R.id.services_portfolio_item_title_tv)
        private val image = itemView.findViewById<ImageView>(R.id.services_portfolio_item_image)
        private val priceTv = itemView.findViewById<TextView>(R.id.services_portfolio_item_price_tv)
        fun bind(portfolio: ServicesPortfolioModel) {
            titleTv.text = portfolio.projectName
            // The price is printed as stored, followed by the tenge sign; for example, 5000 shows
            // as "5000 ₸".
            priceTv.text = "${portfolio.projectPrice} ₸"
            // A remote URL takes priority over local images. If there is no URL, the first entry
            // of projectImagesList is shown. If both are empty, the image is cleared.
            if (portfolio.projectImageUrl != ""){
                // The placeholder colour fills the view until the download finishes.
                Picasso.get().load(portfolio.projectImageUrl)
                    .placeholder(R.color.place_holder_color).into(image)
            } else if (portfolio.projectImagesList.isNotEmpty()){
                image.setImageURI(portfolio.projectImagesList[0])
            } else {
                // A recycled holder may still have a Picasso load pending from an earlier URL row.
                // Cancelling it stops that load from overwriting the cleared image.
                Picasso.get().cancelRequest(image)
                image.setImageDrawable(null)
            }

            itemView.setOnClickListener {
                // The position is passed unchecked, so it can be RecyclerView.NO_POSITION while
                // the layout is pending.
                onPortfolioClickListener?.onPortfolioClick(adapterPosition)
            }
        }
    }
}
