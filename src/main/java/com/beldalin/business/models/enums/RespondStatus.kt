/*
 * Lists three answers to a respond: refused, accepted, or still thinking.
 */
package com.beldalin.business.models.enums

enum class RespondStatus{
    REFUSAL,
    ACCEPTED,
    THINK
}
