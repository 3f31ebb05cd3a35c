/*
 * Shows each product as one row of a horizontal bar chart: its name, its count as text and a
 * progress bar filled in proportion to the count. The product list and the reference count are
 * fixed at construction. onCreateViewHolder inflates a row, and onBindViewHolder passes the
 * product at that position to the holder, which fills all three views.
 */
package com.beldalin.business.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.PersonalAreaProductModel
import java.util.Random

class HorizontalChartAdapter(
    private val products: List<PersonalAreaProductModel>,
    private val maxCount: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    inner class HorizontalChartViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleTv = itemView.findViewById<TextView>(R.id.horizontal_chart_title_tv)
        private val progress = itemView.findViewById<ProgressBar>(R.id.horizontal_chart_progress)
        private val progressTv = itemView.findViewById<TextView>(R.id.horizontal_chart_progress_tv)
        
        fun bind(product: PersonalAreaProductModel) {
            titleTv.text = product.productName
            progressTv.text = product.count.toString()
            // Multiplying before dividing keeps integer precision: count 3 with maxCount 12 gives
            // 300 / 12 = 25, a quarter of the bar's default maximum of 100, while 3 / 12 would
            // give 0.
            progress.progress = product.count*100/maxCount
            // Each bar gets a randomly picked tint
            progress.progressTintList = ColorStateList.valueOf(listOf(Color.RED, Color.GREEN, Color.BLUE, Color.GRAY, Color.MAGENTA, Color.YELLOW, Color.CYAN)[Random().nextInt(7)])
            // Logs the same computed percentage under the tag "TAG" on every bind.
            Log.e("TAG", "bind: ${product.count*100/maxCount}", )
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.horizontal_chart_item, parent, false)
        return HorizontalChartViewHolder(view)
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The adapter is typed over the base ViewHolder, so the check is needed before calling
        // bind; onCreateViewHolder only ever creates this holder type.
        if (holder is HorizontalChartViewHolder){
            holder.bind(products[position])
        }
    }
    
    override fun getItemCount(): Int = products.size
}
