package com.beldalin.business.helpers

import android.content.Context

object DisplayHelper {
    /**
     * Drawer row height in pixels, by the screen height in pixels (the same rule as DrawerItems).
     */
    fun getDefaultSizeForNavigationItems(context: Context): Int {
        val height = context.resources.displayMetrics.heightPixels
        return when {
            height > 2500 -> 220
            height > 1900 -> 185
            height > 1000 -> 130
            else -> 100
        }
    }
}
