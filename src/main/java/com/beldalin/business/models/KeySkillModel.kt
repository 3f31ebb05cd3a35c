/*
 * Holds a skill title and its level as two editable strings.
 */
package com.beldalin.business.models

data class KeySkillModel(
    var title: String,
    var level: String
)
