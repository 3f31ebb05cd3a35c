/*
 * Shows home products in a list where each row has an image slider, a count label and a name, and
 * reports row taps to an optional listener. setProducts replaces the whole list and redraws every
 * row. onCreateViewHolder inflates the same product layout for every view type, so the banner and
 * product types from getItemViewType only decide which pool RecyclerView recycles a row from.
 * getItemViewType keeps state in lastPos between calls, so its answer depends on which positions
 * were asked about before.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.HomeProductModel
import com.smarteist.autoimageslider.SliderView

class ESGHomeProductsAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val products = mutableListOf<HomeProductModel>()
    private var lastPos: Int = 0
    private var bannerPosition: Int = 0
    private var productPosition: Int = 0
    private var count: Int = 0

    companion object {
        const val BANNER_TYPE = 1
        const val PRODUCT_TYPE = 2
    }


    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show until this is called again.
     */
    fun setProducts(products: List<HomeProductModel>) {
        this.products.clear()
        this.products.addAll(products)

        notifyDataSetChanged()
    }

    private var onProductClickListener: OnProductClickListener? = null

    fun setOnProductClickListener(onProductClickListener: OnProductClickListener) {
        this.onProductClickListener = onProductClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.esg_home_products_item, parent, false)
        return ESGProductViewHolder(view)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ESGProductViewHolder) holder.bind(products[position])
    }

    interface OnProductClickListener {
        fun onProductClick(position: Int)
    }

    // Position 6 and every 7th position after the last banner are banner slots
    override fun getItemViewType(position: Int): Int {
        // Position 6 is a banner no matter what came before, and it resets lastPos so the chain of
        // later banners starts from it.
        return if (position == 6) {
            lastPos = position
            BANNER_TYPE
        } else if (position > 7 && lastPos + 7 == position) {
            lastPos = position
            BANNER_TYPE
        } else {
            PRODUCT_TYPE
        }
    }


    inner class ESGProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageSlider = itemView.findViewById<SliderView>(R.id.esg_product_product_slider)
        private val countTv = itemView.findViewById<TextView>(R.id.esg_product_count_tv)
        private val name = itemView.findViewById<TextView>(R.id.esg_product_product_name)

        fun bind(product: HomeProductModel) {

            // The !! throws a NullPointerException when a product has no image list.
            val imageResList = product.imageResList!!
            // A new slider adapter is built on every bind, so a recycled row never shows the
            // images of its previous product.
            val bannerAdapter = BannerSliderAdapter(imageResList)

            imageSlider.setSliderAdapter(bannerAdapter)

            countTv.text = "(${product.count} разработчиков)"
            name.text = product.name

            itemView.setOnClickListener {

                // adapterPosition is read when the tap happens, not at bind time, so it follows
                // rows that moved after binding.
                onProductClickListener?.onProductClick(adapterPosition)

            }
        }

    }
}
