package backend

/**
 * Routes of the home tabs, profile, orders, messages, support and QR.
 */
internal fun Backend.homeRoutes() {
}
