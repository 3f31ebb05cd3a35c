/*
 * Holds settings toggles that default to true; shortcutCode has no default.
 */
package com.beldalin.business.models

data class SettingsModel(
    var uniqueId: Int = 0,
    val pushEnabled: Boolean = true,
    val fingerprintEnabled: Boolean = true,
    val shortcutEnabled: Boolean = true,
    val shortcutCode: Int
)
