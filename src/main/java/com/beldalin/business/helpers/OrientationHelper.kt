/*
 * Holds one shared layout mode, chosen from three integer constants and starting as
 * gridOrientation.
 */
package com.beldalin.business.helpers

object OrientationHelper {
    const val gridOrientation = 1
    const val linearOrientation = 2
    const val singleOrientation = 3

    var currentOrientation = gridOrientation
        @JvmName("currentOrientation") get

    fun getCurrentOrientation() = currentOrientation
}
