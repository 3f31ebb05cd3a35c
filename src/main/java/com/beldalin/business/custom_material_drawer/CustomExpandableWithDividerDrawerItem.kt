/*
 * Expandable drawer item drawn with its own catalog category layout, a fixed background, bold 17
 * sp name text and a fixed height.
 */
package com.beldalin.business.custom_material_drawer

import android.graphics.Color
import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatTextView
import com.beldalin.business.R
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem

class CustomExpandableWithDividerDrawerItem : ExpandableDrawerItem() {
    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.itemView.setBackgroundColor(Color.parseColor("#383F4F"))

        // The height is a constant 185 pixels, independent of the screen-based size that
        // DrawerItems gives its entries.
        holder.itemView.layoutParams.height = 185

        holder.itemView.findViewById<AppCompatTextView>(R.id.material_drawer_name).setTextSize(17f)
        holder.itemView.findViewById<AppCompatTextView>(R.id.material_drawer_name).typeface = Typeface.DEFAULT_BOLD
    }

    override val layoutRes: Int
        get() = R.layout.catalog_category_item
}
