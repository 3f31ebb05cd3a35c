/*
 * Lists six goods order states, three of them for seller decisions.
 */
package com.beldalin.business.models.enums

enum class GoodsOrderStatus {
    BOUGHT,
    CANCELED,
    WAITING,
    SELLER_ACCEPT,
    SELLER_DENY,
    SELLER_WAIT
}
