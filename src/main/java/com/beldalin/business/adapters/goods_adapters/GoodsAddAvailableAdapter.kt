/*
 * Lists warehouses with a checkbox and a quantity field on each row, and collects the rows the
 * user checks as entries in products. getAddedProducts returns that same list object, which the
 * adapter keeps editing. Checking a row adds an entry tagged with the row's adapter position, and
 * unchecking removes the last entry with that position. Typing into the enabled field writes the
 * parsed number into that entry's count. denyCheckBoxes drops every entry and forces rows
 * unchecked and disabled until allowCheckBoxes lifts the flag; neither call restores entries.
 */
package com.beldalin.business.adapters.goods_adapters

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.WarehouseModel
import com.beldalin.business.models.dto.goods.GoodsWaysToBuyPropertyDTO

/**
 * Rows map one to one onto warehouses, which this adapter only reads, so a position keeps naming
 * the same warehouse and can serve as an entry key.
 */
class GoodsAddAvailableAdapter(
    private val warehouses : List<WarehouseModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val products = mutableListOf<GoodsWaysToBuyPropertyDTO>()
    /**
     * Returns the live list rather than a copy, so a caller holding it sees later check and
     * uncheck changes.
     */
    fun getAddedProducts() : List<GoodsWaysToBuyPropertyDTO>{
        return products
    }

    /**
     * While true, bind forces each row unchecked and its field disabled.
     */
    private var removeCheck = false
    fun denyCheckBoxes(){
        products.clear()
        removeCheck=true
        notifyDataSetChanged()
    }

    /**
     * Only clears the flag and rebinds; rows come back unchecked because denyCheckBoxes already
     * emptied products.
     */
    fun allowCheckBoxes(){
        removeCheck=false
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.goods_add_available_item, parent, false)
        return GoodsAddPriceViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GoodsAddPriceViewHolder -> holder.bind(warehouses[position])
        }
    }

    override fun getItemCount(): Int = warehouses.size



    inner class GoodsAddPriceViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        private val checkBox: CheckBox =
            itemView.findViewById(R.id.goods_add_available_item_check_box)
        private val locationTv: TextView =
            itemView.findViewById(R.id.goods_add_available_item_location_tv)
        private val countEt: EditText =
            itemView.findViewById(R.id.goods_add_available_item_price_et)
        // One watcher per row view, added once. It writes into the entry of the row's current
        // position, so a recycled or re-checked row never writes into another warehouse's entry.
        private val countWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?,
                                           start: Int,
                                           count: Int,
                                           after: Int) {
            }
            override fun onTextChanged(s: CharSequence?,
                                       start: Int,
                                       before: Int,
                                       count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                val addedProductModel = products
                    .lastOrNull { it.position == bindingAdapterPosition } ?: return
                // Clearing the field resets the count to 0; text that does not parse as Int also
                // stores 0, so "15" gives 15 while "1.5" or a number beyond Int range gives 0.
                if (s.toString() == "") {
                    addedProductModel.count = 0
                } else {
                    addedProductModel.count = s.toString().toIntOrNull() ?: 0
                }
            }
        }

        init {
            countEt.addTextChangedListener(countWatcher)
        }

        @SuppressLint("SetTextI18n")
        fun bind(warehouse: WarehouseModel) {
            locationTv.text =
                "${warehouse.address.location} " +
                        "${warehouse.name} " +
                        "${warehouse.address.address} " +
                        "д.${warehouse.address.homeNumber} " +
                        "кв.${warehouse.address.flat}"

            // Because denyCheckBoxes emptied products, the lookup below also finds no entry, so
            // the row ends unchecked and disabled either way.
            if(removeCheck){
                checkBox.isChecked=false
                countEt.isEnabled=false
            }
            // The old listener is detached first so that restoring the checkbox state below does
            // not add or remove entries.
            checkBox.setOnCheckedChangeListener(null)
            // If several entries share this position, the last one added is used, which matches
            // the entry the uncheck branch removes.
            val entry = products.lastOrNull { it.position == bindingAdapterPosition }
            checkBox.isChecked = entry != null
            countEt.isEnabled = entry != null
            // A count of 0 shows as an empty field; this setText also runs the watcher, which
            // writes the same count back or returns when there is no entry.
            countEt.setText(entry?.count?.takeIf { it != 0 }?.toString() ?: "")

            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // A new entry starts with zero values and records the position at check time,
                    // which the watcher and later binds use to find it.
                    val addedProductModel = GoodsWaysToBuyPropertyDTO(
                        warehouse.id,
                        0f,
                        "kzt",
                        0,
                        bindingAdapterPosition
                    )
                    products.add(addedProductModel)

                    countEt.isEnabled = true
                } else {
                    // Collects the indexes of every entry at this position; if they are 1 and 4,
                    // only index 4 is removed.
                    val index = products
                        .withIndex()
                        .filter {
                            it.value.position == bindingAdapterPosition
                        }.map {
                            return@map it.index
                        }.toIntArray()

                    // the last entry for this position is removed
                    if(index.isNotEmpty()) {
                        products.removeAt(index.last())
                    }
                    // Clearing the text runs the watcher, which finds no entry unless another one
                    // still shares this position.
                    countEt.setText("")
                    countEt.isEnabled = false
                }
            }
        }
    }
}
