/*
 * Lists two states, active or not, for technical support.
 */
package com.beldalin.business.models.enums

enum class TechnicalSupportStatus{
    ACTIVE, NOT_ACTIVE
}
