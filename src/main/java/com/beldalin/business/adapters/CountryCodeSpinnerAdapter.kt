/*
 * Feeds a Spinner with rows pairing a flag image and a country code, taken at the same index from
 * two parallel arrays. The count comes from countryCode alone, so flags must have at least as many
 * entries. Item lookup returns null and every id is 0, so callers work with positions.
 */
package com.beldalin.business.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.beldalin.business.R

class CountryCodeSpinnerAdapter(
    private val context: Context,
    private val countryCode: Array<String>,
    private val flags: IntArray
) :
    BaseAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Inflates a new row on every call instead of reusing convertView, then clears only the right
     * padding.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = inflater.inflate(R.layout.spinner_country_code_item, null)
        view?.let {
            it.findViewById<ImageView>(R.id.country_flag_spinner_item).setImageResource(flags[position])
            it.findViewById<TextView>(R.id.country_code_spinner_item).text = countryCode[position]
            it.setPadding(it.paddingLeft, it.paddingTop, 0, it.paddingBottom)
        }
        return view
    }

    override fun getCount(): Int {
        return countryCode.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }
}
