/*
 * Primary drawer item that, after the library binds its view, overrides the background, sets the
 * row height from the constructor and makes the name larger and bold.
 */
package com.beldalin.business.custom_material_drawer

import android.graphics.Color
import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatTextView
import com.beldalin.business.R
import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

class CustomPrimaryDrawerItem(private val size: Int) : PrimaryDrawerItem() {
    override fun bindView(holder: AbstractBadgeableDrawerItem.ViewHolder, payloads: List<Any>) {
        // The base binding runs first, so these settings replace the library's own styling rather
        // than being overwritten by it.
        super.bindView(holder, payloads)
        holder.itemView.setBackgroundColor(Color.parseColor("#212832"))

        holder.itemView.layoutParams.height = size

        holder.itemView.findViewById<AppCompatTextView>(R.id.material_drawer_name).setTextSize(17f)
        holder.itemView.findViewById<AppCompatTextView>(R.id.material_drawer_name).typeface = Typeface.DEFAULT_BOLD

    }
}
