/*
 * Keeps an editable list of sale-point address strings in a RecyclerView. Every row is an EditText
 * whose watcher writes each edit straight back into the public addresses list, so that list always
 * holds the current input. Add and remove clicks go out as positions to optional listeners. Only
 * addNewSalePoint changes the list's size here; the add icon shows only on the last row.
 */
package com.beldalin.business.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R

/**
 * addresses is the adapter's live data. It is shared with the caller, who can read the typed
 * values from it once editing ends.
 */
class AddSalePointAddressAdapter(val addresses: ArrayList<String> = arrayListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both listeners are nullable, so clicks made before a listener is set do nothing.
     */
    private var onAddClickListener: OnAddClickListener? = null
    private var onRemoveClickListener: OnRemoveClickListener? = null

    fun setOnAddClickListener(onAddClickListener: OnAddClickListener) {
        this.onAddClickListener = onAddClickListener
    }

    fun setOnRemoveClickListener(onRemoveClickListener: OnRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener
    }

    /**
     * Appends an empty entry and rebinds every row, not just the new one. The old last row must be
     * rebound to hide its add icon. For example, going from 1 to 2 rows hides row 0's icon and
     * shows row 1's.
     */
    fun addNewSalePoint() {
        addresses.add("")
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.add_sale_point_address_item, parent, false)
        return SalePointViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SalePointViewHolder -> {
                val address = addresses[position]
                holder.bind(address)
            }
        }
    }

    override fun getItemCount(): Int {
        return addresses.size
    }


    interface OnAddClickListener {
        fun onAddClick(position: Int)
    }

    interface OnRemoveClickListener {
        fun onRemoveClick(position: Int)
    }

    /**
     * Holders are reused across positions, so bind must reset all per-row state.
     */
    inner class SalePointViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val addressEt: EditText = itemView.findViewById(R.id.add_sale_point_address_item_address_et)
        private val addIv: ImageView = itemView.findViewById(R.id.add_sale_point_address_item_add_iv)
        private val removeIv: ImageView= itemView.findViewById(R.id.add_sale_point_address_item_remove_iv)
        /**
         * Keeps the watcher from the last bind so it can be detached when the holder is reused.
         */
        private var addressWatcher: TextWatcher? = null

        fun bind(address: String) {
            // Detaches the old watcher before setText. Otherwise setText would fire it and write
            // the new text into the list again.
            addressWatcher?.let { addressEt.removeTextChangedListener(it) }
            addressEt.setText(address)
            // only the last row offers the "add" button
            if (adapterPosition == addresses.size - 1) {
                addIv.visibility = View.VISIBLE
            } else {
                addIv.visibility = View.GONE
            }
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // adapterPosition is read when the edit happens, so the text lands in the
                    // row's current slot in the shared list.
                    addresses[adapterPosition] = s.toString()
                }
            }
            addressWatcher = watcher
            addressEt.addTextChangedListener(watcher)
            addIv.setOnClickListener {
                // Hides the icon at once, then hands the position to the listener. This click does
                // not add a row itself.
                addIv.visibility = View.GONE
                onAddClickListener?.onAddClick(adapterPosition)
            }
            removeIv.setOnClickListener {
                // The adapter does not remove the entry here. Changing addresses and notifying the
                // adapter is up to the listener.
                onRemoveClickListener?.onRemoveClick(adapterPosition)
            }
        }
    }
}
