/*
 * Lists seller roles, one for each product kind plus a general SELLER.
 */
package com.beldalin.business.models.enums

enum class Role {
    SELLER_EDUCATION,
    SELLER_PROFESSIONS,
    SELLER_SERVICES,
    SELLER_VACANCIES,
    SELLER_GOODS,
    SELLER
}
