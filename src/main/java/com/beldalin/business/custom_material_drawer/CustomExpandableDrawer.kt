/*
 * Expandable drawer item whose bound view gets a black background, a caller-chosen pixel height
 * and larger bold name text. It also records the name text it displayed.
 */
package com.beldalin.business.custom_material_drawer

import android.graphics.Color
import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatTextView
import com.beldalin.business.R
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem

class CustomExpandableDrawer(private val size: Int) : ExpandableDrawerItem() {

    /**
     * Stays empty until bindView first runs, then holds the text last bound; only this class can
     * change it.
     */
    var title = ""
        private set

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.itemView.setBackgroundColor(Color.parseColor("#000000"))

        holder.itemView.layoutParams.height = size

        holder.itemView.findViewById<AppCompatTextView>(R.id.material_drawer_name).setTextSize(17f)
        holder.itemView.findViewById<AppCompatTextView>(R.id.material_drawer_name).typeface = Typeface.DEFAULT_BOLD

        title = holder.itemView.findViewById<AppCompatTextView>(R.id.material_drawer_name).text.toString()
    }

}
