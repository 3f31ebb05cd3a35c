/*
 * Keeps one profile id in process memory, 0 until something sets it.
 */
package com.beldalin.business.helpers

object EducationHelper {

    private var _profileId = 0L
    var profileId: Long
        get() {
            return _profileId
        }
        set(value) {
            _profileId = value
        }

}
