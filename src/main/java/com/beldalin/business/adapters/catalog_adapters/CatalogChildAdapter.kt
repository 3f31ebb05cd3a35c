/*
 * Displays second-level catalog groups, each with its own nested list built by
 * GoodsSubcatalogAdapter, and passes taps upward together with the group's title. Expansion state
 * lives in each model's expanded flag, so a rebind restores it. Opening one group by a tap
 * collapses the others. The row at position 0 hands all of its sub-items to OnAllClickListener,
 * primary rows report a catalog click straight away, and the other rows toggle open or closed.
 * setupChildCatalog swaps the whole list and redraws every row.
 */
package com.beldalin.business.adapters.catalog_adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.catalog_models.CatalogChildItemModel

class CatalogChildAdapter(
    private var childCatalogs: List<CatalogChildItemModel>,
    private val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnChildItemClickListener {
        fun onChildItemClick(title: String, position: Int, parentTitle: String)
    }

    interface OnCatalogClickListener {
        fun onCatalogClick(title: String, position: Int, parentTitle: String)
    }

    interface OnAllClickListener {
        fun onAllClick(titles: ArrayList<String>)
    }

    private var onChildItemClickListener: OnChildItemClickListener? = null
    private var onCatalogClickListener: OnCatalogClickListener? = null
    private var onAllClickListener: OnAllClickListener? = null

    fun setOnChildItemClickListener(onChildItemClickListener: OnChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener
    }

    fun setOnAllClickListener(onAllClickListener: OnAllClickListener) {
        this.onAllClickListener = onAllClickListener
    }

    fun setOnCatalogClickListener(onCatalogClickListener: OnCatalogClickListener) {
        this.onCatalogClickListener = onCatalogClickListener
    }


    fun setupChildCatalog(childCatalogs: List<CatalogChildItemModel>) {
        // Keeps the caller's list reference, so the expand toggles below write into the caller's
        // model objects.
        this.childCatalogs = childCatalogs
        notifyDataSetChanged()
    }

    inner class CatalogChildViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val item: TextView = itemView.findViewById(R.id.goods_catalog_child_item_title)
        private lateinit var subCatalogItemAdapter: GoodsSubcatalogAdapter
        private val recyclerChildren: RecyclerView =
            itemView.findViewById(R.id.goods_catalog_child_item_recycler_items)
        private val arrow: ImageView = itemView.findViewById(R.id.goods_catalog_child_item_arrow_iv)

        fun bind(catalog: CatalogChildItemModel) {
            item.text = catalog.title
            // Only a title exactly equal to this string hides the arrow; the comparison is
            // case-sensitive.
            if (catalog.title == "Все товары") {
                arrow.visibility = View.GONE
            } else {
                arrow.visibility = View.VISIBLE
            }
            recyclerChildren.layoutManager = LinearLayoutManager(context)
            // A new nested adapter is made on every bind, so the listeners below capture the title
            // of the entry this recycled holder now shows.
            subCatalogItemAdapter =
                GoodsSubcatalogAdapter(catalog.subItems as MutableList<String>)
            recyclerChildren.adapter = subCatalogItemAdapter

            subCatalogItemAdapter.setOnChildCatalogClickListener(object :
                GoodsSubcatalogAdapter.OnChildCatalogClickListener {
                override fun onChildCatalogClick(title: String, position: Int) {
                    onChildItemClickListener?.onChildItemClick(title, position, catalog.title)
                }
            })

            subCatalogItemAdapter.setOnCatalogClickListener(object :
                GoodsSubcatalogAdapter.OnCatalogClickListener {
                override fun onCatalogClickListener(title: String, position: Int) {
                    onCatalogClickListener?.onCatalogClick(title, position, catalog.title)
                }
            })

            // An expanded row fades its nested list in over 200 ms and turns the arrow to 90
            // degrees. A collapsed row fades the list out and turns the arrow back, and the list
            // is hidden as soon as the fade starts.
            if (catalog.expanded) {
                recyclerChildren.animate().alpha(1.0f).setDuration(200).withStartAction {
                    recyclerChildren.visibility = View.VISIBLE
                }.start()
                arrow.animate().rotation(90F).setDuration(300).start()
            } else {
                recyclerChildren.animate().alpha(0.0F).setDuration(200).withStartAction {
                    recyclerChildren.visibility = View.GONE
                }.start()
                arrow.animate().rotation(0F).setDuration(300).start()
            }

            itemView.setOnClickListener {
                // Position 0 is checked before isPrimary, so the first row always takes the
                // all-items path whatever its flags.
                if (adapterPosition != 0) {
                    if (catalog.isPrimary) {
                        // The group's own title is passed both as the clicked title and as the
                        // parent title.
                        onCatalogClickListener?.onCatalogClick(
                            catalog.title,
                            bindingAdapterPosition,
                            catalog.title
                        )
                    } else {
                        // Collapse any other expanded entry, remembering it so it gets redrawn
                        var i = 0
                        // Here the lambda's catalog shadows the bound one. Example: rows 1 to 3
                        // with row 2 open; tapping row 3 closes row 2, sets i to 2, opens row 3,
                        // then redraws rows 3 and 2. If no other row was open, i stays 0 and row 0
                        // is redrawn.
                        childCatalogs.forEachIndexed { index, catalog ->
                            if (index != adapterPosition) {
                                if (catalog.expanded) {
                                    catalog.expanded = false
                                    i = index
                                }
                            }
                        }
                        // The flag is toggled rather than set, so a second tap on the open row
                        // closes it.
                        childCatalogs[adapterPosition].expanded =
                            !childCatalogs[adapterPosition].expanded
                        notifyItemChanged(adapterPosition)
                        notifyItemChanged(i)
                    }
                } else {
                    // The sub-items are copied into a fresh ArrayList because the listener takes
                    // that type.
                    val list = arrayListOf<String>()
                    list.addAll(catalog.subItems)
                    onAllClickListener?.onAllClick(list)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.goods_catalog_child_item, parent, false)
        return CatalogChildViewHolder(view)
    }

    override fun getItemCount(): Int {
        return childCatalogs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CatalogChildViewHolder) {
            holder.bind(childCatalogs[position])
        }
    }
}
