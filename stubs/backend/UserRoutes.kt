package backend

/**
 * /api/v1/user/...: reading users. Every route here needs a valid token in Authorization.
 */
internal fun Backend.userRoutes() {
    // GET user/user?id=… → User JSON; 401 without a valid token, 404 for an unknown id.
    route("GET", "user/user") { call ->
        call.currentUser()
        ok(userJson(findUser(call.longParam("id"))))
    }

    // GET user/password_changed?id=… → whether that user has replaced the temporary password.
    route("GET", "user/password_changed") { call ->
        call.currentUser()
        ok(findUser(call.longParam("id")).passwordChanged)
    }
}

internal fun Backend.findUser(id: Long): UserRecord = store.user(id) ?: notFound("no user $id")

/** The app's models/User as JSON: every string non-null but image_url (null with no picture), linked_users an object keyed by id. */
internal fun userJson(u: UserRecord): Map<String, Any?> = linkedMapOf(
    "id" to u.id,
    "full_name" to u.fullName,
    "email" to u.email,
    "image_url" to u.imageUrl,
    "background_url" to u.backgroundUrl,
    "phone_number" to u.phone,
    "country" to u.country,
    "city" to u.city,
    "region" to u.region,
    "address" to u.address,
    "locked" to u.locked,
    "enabled" to u.enabled,
    "roles" to u.roles.toList(),
    "company_name" to u.companyName,
    "linked_users" to u.linkedUsers.mapKeys { it.key.toString() },
    "seller_login" to u.sellerLogin,
)
