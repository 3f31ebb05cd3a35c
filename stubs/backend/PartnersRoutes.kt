package backend

/**
 * Routes of the partners' area (auth/add/role).
 */
internal fun Backend.partnersRoutes() {
}
