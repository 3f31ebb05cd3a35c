/*
 * Singleton holding mutable id, token, phone and a shared role list; getters are renamed so the
 * getId-style functions don't clash.
 */
package com.beldalin.business.helpers

import com.beldalin.business.models.enums.Role

object UserHelper {
    var id = 0L
        @JvmName("id") get
    var token = ""
        @JvmName("token") get
    var phone = ""
    val roles = mutableListOf<Role>()
        @JvmName("roles") get

    fun getId() = id
    fun getToken() = token
    fun getRoles() = roles
}
