/*
 * Tells whether technical support is for a user or a partner.
 */
package com.beldalin.business.models.enums

enum class TechnicalSupportType{
    USER, PARTNER
}
