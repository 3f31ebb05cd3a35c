package backend

/**
 * Routes of education and professions (both prefixes from one set of routes).
 */
internal fun Backend.educationRoutes() {
}
