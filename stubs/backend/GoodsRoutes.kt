package backend

/**
 * Routes of goods (the seller's Mall).
 */
internal fun Backend.goodsRoutes() {
}
