package backend

/**
 * Routes of projects (services/...) and vacancies (vacancies/...).
 */
internal fun Backend.servicesRoutes() {
}
