/*
 * Lists warehouses with a checkbox and a price field on each row, and gathers the checked rows as
 * entries in products, which getAddedProducts returns as the live list. Checking a row adds an
 * entry tagged with its adapter position, and unchecking removes the last entry with that
 * position. The price field writes into an entry through a watcher bound to that entry object.
 * Each bind detaches the previous watcher before restoring the row from products, then attaches a
 * new one only when the row has an entry. denyCheckBoxes empties products and forces rows
 * unchecked until allowCheckBoxes clears the flag.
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
 * Warehouses are only read here, so each row's adapter position stays tied to the same warehouse.
 */
class GoodsAddPriceAdapter(
    private val warehouses : List<WarehouseModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val products = mutableListOf<GoodsWaysToBuyPropertyDTO>()
    /**
     * Returns the live list rather than a copy, so the caller sees later check, uncheck and price
     * changes.
     */
    fun getAddedProducts() : List<GoodsWaysToBuyPropertyDTO>{
        return products
    }

    /**
     * While true, bind forces each row unchecked and its price field disabled.
     */
    private var removeCheck = false
    fun denyCheckBoxes(){
        products.clear()
        removeCheck=true
        notifyDataSetChanged()
    }

    /**
     * Only clears the flag and rebinds; rows stay unchecked because denyCheckBoxes already emptied
     * products.
     */
    fun allowCheckBoxes(){
        removeCheck=false
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.goods_add_price_item, parent, false)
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
                itemView.findViewById(R.id.goods_add_price_item_check_box)
        private val locationTv: TextView =
                itemView.findViewById(R.id.goods_add_price_item_location_tv)
        private val priceEt: EditText =
                itemView.findViewById(R.id.goods_add_price_item_price_et)
        /**
         * Holds the watcher currently attached to priceEt so it can be removed before the field is
         * rebound; null while the row has no entry.
         */
        private var priceWatcher: TextWatcher? = null

        @SuppressLint("SetTextI18n")
        fun bind(warehouse: WarehouseModel) {
            locationTv.text = "${warehouse.address.location} " +
                    "${warehouse.name} " +
                    "${warehouse.address.address} " +
                    "д.${warehouse.address.homeNumber} " +
                    "кв.${warehouse.address.flat}"

            if(removeCheck){
                checkBox.isChecked=false
                priceEt.isEnabled=false
            }

            checkBox.setOnCheckedChangeListener(null)
            // Removing the watcher before the setText below keeps the restored text from being
            // written into an entry, and keeps a recycled row from writing into the previous
            // warehouse's entry.
            priceWatcher?.let { priceEt.removeTextChangedListener(it) }
            priceWatcher = null
            // If several entries share this position, the last one added is used, which matches
            // the entry the uncheck branch removes.
            val checkedProduct = products.lastOrNull { it.position == bindingAdapterPosition }
            checkBox.isChecked = checkedProduct != null
            priceEt.isEnabled = checkedProduct != null
            // A price of 0f shows as empty; otherwise the Float text is used, so 100f shows as
            // "100.0" and 12.5f as "12.5".
            priceEt.setText(if (checkedProduct != null && checkedProduct.price != 0f) checkedProduct.price.toString() else "")
            // The watcher is attached after setText, so only later edits reach the entry.
            if (checkedProduct != null) watchPrice(checkedProduct)

            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    val addedProductModel = GoodsWaysToBuyPropertyDTO(
                            warehouse.id,
                            0f,
                            "kzt",
                            0,
                            bindingAdapterPosition)
                    products.add(addedProductModel)

                    priceEt.isEnabled = true
                    // The watcher captures this entry object, so edits go straight to it without a
                    // position lookup.
                    watchPrice(addedProductModel)
                } else {
                    // Collects the indexes of every entry at this position; if they are 0 and 3,
                    // only index 3 is removed.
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
                    // This setText runs any watcher still attached and sets its entry's price to
                    // 0f; if that entry was the one just removed, products is unaffected.
                    priceEt.setText("")
                    priceEt.isEnabled = false
                }
            }
        }

        private fun watchPrice(addedProductModel: GoodsWaysToBuyPropertyDTO) {
            // Removing the previous watcher first leaves at most one watcher on the field.
            priceWatcher?.let { priceEt.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?,
                                               start: Int,
                                               count: Int,
                                               after: Int) {
                }
                override fun afterTextChanged(s: Editable?) {
                    // Empty or unparsable text, such as "12,5", stores 0f, while "12.5" stores
                    // 12.5f.
                    if (s.toString() == "") {
                        addedProductModel.price = 0f
                    } else {
                        addedProductModel.price = s.toString().toFloatOrNull() ?: 0f
                    }
                }
                override fun onTextChanged(s: CharSequence?,
                                           start: Int,
                                           before: Int,
                                           count: Int) {
                }
            }
            priceWatcher = watcher
            priceEt.addTextChangedListener(watcher)
        }
    }
}
