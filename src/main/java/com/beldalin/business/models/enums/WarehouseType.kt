/*
 * Lists four kinds of warehouse, including a virtual one, a shop and an office.
 */
package com.beldalin.business.models.enums

enum class WarehouseType {
    VIRTUAL_WAREHOUSE,
    WAREHOUSE,
    SHOP,
    OFFICE
}
