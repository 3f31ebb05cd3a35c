/*
 * Turns an enum constant name such as "MONDAY" into the localized day name from string resources.
 */
package com.beldalin.business.helpers

import android.content.Context

import com.beldalin.business.R
import com.beldalin.business.models.enums.DayOfWeek

object DayOfWeekToStringHelper {
    fun toString(dayOfWeekStr: String, context: Context): String {
        // valueOf needs the exact constant name, so "monday" or an unknown value throws
        // IllegalArgumentException instead of returning a fallback.
        val dayOfWeek = DayOfWeek.valueOf(dayOfWeekStr)
        return when (dayOfWeek) {
            DayOfWeek.MONDAY -> context.getString(R.string.monday)
            DayOfWeek.TUESDAY -> context.getString(R.string.tuesday)
            DayOfWeek.WEDNESDAY -> context.getString(R.string.wednesday)
            DayOfWeek.THURSDAY -> context.getString(R.string.thursday)
            DayOfWeek.FRIDAY -> context.getString(R.string.friday)
            DayOfWeek.SATURDAY -> context.getString(R.string.saturday)
            DayOfWeek.SUNDAY -> context.getString(R.string.sunday)
        }
    }
}
