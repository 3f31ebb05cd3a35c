/*
 * Lists four fixed method constants for goods orders.
 */
package com.beldalin.business.models.enums

enum class GoodsOrderMethod {
    COURIER,
    BELDALIN,
    SHOP,
    OFFICE
}
