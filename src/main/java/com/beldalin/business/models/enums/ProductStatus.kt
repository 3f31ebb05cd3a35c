/*
 * Lists five lifecycle states a product can hold, from NOT_ACTIVE to DELETING.
 */
package com.beldalin.business.models.enums

enum class ProductStatus{
    NOT_ACTIVE, ACTIVE, WAITING, ARCHIVE, DELETING
}
