package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.AddressModel

/**
 * Shows a read-only list of addresses, one text line per AddressModel, with no listeners and no
 * click handling. Rows come from the list given at construction, and getItemCount follows its
 * size.
 */
class ProfileAddressAdapter(private val addresses: List<AddressModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.profile_address_item, parent, false)
        return AddressViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddressViewHolder){
            holder.bind(addresses[position])
        }
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    inner class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val addressTv: TextView = itemView.findViewById(R.id.profile_address_item_address_tv)

        /**
         * The three fields are inserted by string templates, so any null among them is printed as
         * the text null.
         */
        fun bind(address: AddressModel){
            // Joined as "address, house кв. flat", for example address "Main St", house 5, flat
            // 12 gives "Main St, 5 кв. 12".
            addressTv.text = "${address.address}, ${address.homeNumber} кв. ${address.flat}"
        }

    }
}
