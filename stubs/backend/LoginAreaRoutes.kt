package backend

/**
 * Routes of login, registration, password recovery and settings (user_data/...).
 */
internal fun Backend.loginAreaRoutes() {
}
