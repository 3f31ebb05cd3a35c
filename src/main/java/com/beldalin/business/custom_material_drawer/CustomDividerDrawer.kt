/*
 * Divider drawer item that inflates the app's own divider layout in place of the library default.
 */
package com.beldalin.business.custom_material_drawer

import com.beldalin.business.R
import com.mikepenz.materialdrawer.model.DividerDrawerItem

class CustomDividerDrawer : DividerDrawerItem() {
    override val layoutRes: Int
        get() = R.layout.divider
}
