package com.beldalin.business.helpers

import com.beldalin.business.models.enums.Role

/**
 * Single process-wide object; every caller reads and overwrites the same values.
 */
object UserHelper {
    var id = 0L
    var token = ""
    var phone = ""
    val roles = mutableListOf<Role>()
}
