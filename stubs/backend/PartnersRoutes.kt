package backend

/**
 * Routes of the partners' area (auth/add/role).
 */
internal fun Backend.partnersRoutes() {
    // POST auth/add/role?user_id=…&role=… → JSON string; adds the seller role to that user (the app
    // sends no token). 404 for an unknown user, 400 for a role the app doesn't know.
    route("POST", "auth/add/role") { call ->
        val user = findUser(call.longParam("user_id"))
        val role = call.param("role")
        val known = listOf(Roles.SELLER_EDUCATION, Roles.SELLER_PROFESSIONS, Roles.SELLER_SERVICES,
            Roles.SELLER_VACANCIES, Roles.SELLER_GOODS, Roles.SELLER)
        if (role !in known) badRequest("unknown role '$role'")
        if (role !in user.roles) user.roles.add(role)
        ok("role $role added to user ${user.id}")
    }
}
