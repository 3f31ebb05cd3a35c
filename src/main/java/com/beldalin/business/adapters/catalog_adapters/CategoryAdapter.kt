/*
 * Shows a searchable list of catalog categories where each row can unfold a nested list of its
 * sub-item strings, shown by a GoodsSubcatalogAdapter that is created on every bind. The
 * constructor snapshots the given list into tempLocations, and filter rebuilds the caller's own
 * list from that snapshot. A row click either reports a selection through OnCategoryClickListener
 * or, for a non-primary row with sub-items, flips its expanded flag accordion-style so at most one
 * such row stays open. bind then reads that flag to fade the child list in or out and to rotate
 * the arrow.
 */
package com.beldalin.business.adapters.catalog_adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.catalog_models.CatalogChildItemModel

class CategoryAdapter(
    private val locations: MutableList<CatalogChildItemModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Full copy of the starting items that filter always searches, so a search narrowed earlier
     * can be widened again; items added to locations later are not in it.
     */
    private val tempLocations = mutableListOf<CatalogChildItemModel>()
    private var onCategoryClickListener: OnCategoryClickListener? = null

    private var oneSelected = false

    fun setOnCategoryClickListener(onCategoryClickListener: OnCategoryClickListener) {
        this.onCategoryClickListener = onCategoryClickListener
    }

    init {
        tempLocations.clear()
        tempLocations.addAll(locations)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filter(text: String) {
        locations.clear()
        locations.addAll(tempLocations.filter { it.title.contains(text, ignoreCase = true) })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.location_single_item, parent, false)
        return LocationWithVillageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LocationWithVillageViewHolder) {
            holder.bind(locations[position])
        }
    }

    override fun getItemCount(): Int {
        return locations.size
    }


    inner class LocationWithVillageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleTv: TextView = itemView.findViewById(R.id.location_single_item_title_tv)
        private val arrow: ImageView = itemView.findViewById(R.id.location_single_item_arrow_iv)
        private val recyclerChild: RecyclerView =
            itemView.findViewById(R.id.location_single_item_recycler_child)

        fun bind(category: CatalogChildItemModel) {
            if (category.subItems.isEmpty()) {
                arrow.visibility = View.GONE
                titleTv.text = category.title
            } else {
                arrow.visibility = View.VISIBLE
                titleTv.text = category.title

            }

            // A fresh child adapter is built on every bind, so its click listener captures the
            // category currently bound to this holder.
            val adapter = GoodsSubcatalogAdapter(category.subItems as MutableList<String>)
            recyclerChild.layoutManager = LinearLayoutManager(itemView.context)
            recyclerChild.adapter = adapter

            adapter.setOnChildCatalogClickListener(
                object : GoodsSubcatalogAdapter.OnChildCatalogClickListener {
                    override fun onChildCatalogClick(title: String, position: Int) {
                        // A child click reports the child's text together with the parent category
                        // title.
                        onCategoryClickListener?.onCategoryClick(title, category.title)
                    }
                })

            // The animations run on every bind, so rebinding through notifyItemChanged is what
            // opens or closes a row.
            if (category.expanded) {
                recyclerChild.animate()
                    .alpha(1f)  // Оставляем непрозрачность 1
                    .setDuration(200L)
                    .withStartAction {
                        recyclerChild.visibility = View.VISIBLE
                    }
                    .start()

                arrow.animate()
                    .rotation(90f)  // Поворот на 90 градусов
                    .setDuration(300L)
                    .start()
            } else {
                // Скрытие с анимацией прозрачности
                recyclerChild.animate()
                    .alpha(0f)  // Изменяем прозрачность на 0
                    .setDuration(200L)
                    .withStartAction {
                        recyclerChild.visibility = View.GONE
                    }
                    .start()

                arrow.animate()
                    .rotation(0f)  // Возврат на 0 градусов (в исходное положение)
                    .setDuration(300L)
                    .start()
            }

            // Clicks take one of three paths: a primary row with sub-items reports its own title
            // as both arguments, a row without sub-items reports its displayed title with category
            // left at its default, and any other row toggles its open state.
            itemView.setOnClickListener {
                if (category.subItems.isNotEmpty()) {
                    if (category.isPrimary) {
                        onCategoryClickListener?.onCategoryClick(category.title, category.title)
                    } else {
                        // Сворачиваем другой раскрытый элемент и переключаем текущий
                        var selectedPosition = 0
                        // Collapses any other expanded row and remembers its index for rebinding.
                        // For example, with row 2 open and row 3 clicked, row 2 is collapsed, row
                        // 3 becomes expanded, and rows 3 and 2 are rebound. If no other row was
                        // open, selectedPosition stays 0 and row 0 is rebound.
                        for ((index, item) in locations.withIndex()) {
                            if (index != bindingAdapterPosition && item.expanded) {
                                selectedPosition = index
                                item.expanded = false
                            }
                        }
                        // bindingAdapterPosition is read at click time, so the toggle hits the
                        // row's current index even after filtering has moved it.
                        locations[bindingAdapterPosition].expanded =
                            !locations[bindingAdapterPosition].expanded
                        notifyItemChanged(bindingAdapterPosition)
                        notifyItemChanged(selectedPosition)
                    }
                } else {
                    onCategoryClickListener?.onCategoryClick(titleTv.text.toString())
                }
            }
        }
    }

    interface OnCategoryClickListener {
        /**
         * category defaults to "" when a caller passes only the child title.
         */
        fun onCategoryClick(childCategory: String, category: String = "")
    }
}
