/*
 * Names the seven weekdays in order, from MONDAY at ordinal 0 to SUNDAY at ordinal 6.
 */
package com.beldalin.business.models.enums

enum class DayOfWeek {
    MONDAY,

    TUESDAY,

    WEDNESDAY,

    THURSDAY,

    FRIDAY,

    SATURDAY,

    SUNDAY

}
