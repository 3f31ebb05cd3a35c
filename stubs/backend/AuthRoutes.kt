package backend

/**
 * /api/v1/auth/...: registration of sellers, login and the phone check. No token needed.
 */
internal fun Backend.authRoutes() {
    // POST auth/register/{kind}_seller, body SellerUserRegisterDTO → JSON string; 409 if taken.
    val kinds = listOf(
        "goods" to Roles.SELLER_GOODS,
        "education" to Roles.SELLER_EDUCATION,
        "professions" to Roles.SELLER_PROFESSIONS,
        "services" to Roles.SELLER_SERVICES,
        "vacancies" to Roles.SELLER_VACANCIES,
    )
    for ((kind, role) in kinds) {
        route("POST", "auth/register/${kind}_seller") { call -> registerSeller(call, role) }
    }

    // POST auth/login?last_token=…, body LoginDTO {phone, password, device} → LoginModel; 401 if wrong.
    route("POST", "auth/login") { call ->
        val body = call.jsonBody()
        call.paramOrNull("last_token") // sent by the app (may be ""); old tokens stay valid
        val phone = body.str("phone") ?: badRequest("missing 'phone'")
        val password = body.str("password") ?: badRequest("missing 'password'")
        val user = store.userByPhone(phone)
        if (user == null || user.password != password) unauthorized("wrong phone or password")
        val session = store.newSession(user, body.str("device") ?: "")
        ok(linkedMapOf(
            "id" to user.id,
            "phone" to user.phone,
            "token" to session.token,
            "roles" to user.roles.toList(),
            "session_status" to "ACTIVE",
        ))
    }

    // POST auth/check_phone?phone_number=… → true when that phone is registered.
    route("POST", "auth/check_phone") { call ->
        ok(store.userByPhone(call.param("phone_number")) != null)
    }
}

/**
 * Creates a seller with [role] and a temporary password, "mailed" to the given email.
 * Keys are SellerUserRegisterDTO's field names; the names RegistrationPresenter uses (phoneNumber,
 * language, legalStatus, bin, organizationName, numberOfEmployees) are read as fallbacks.
 */
internal fun Backend.registerSeller(call: Call, role: String): Reply {
    val body = call.jsonBody()
    val email = body.str("email")?.trim().takeUnless { it.isNullOrEmpty() } ?: badRequest("missing 'email'")
    val phone = body.str("phone", "phoneNumber").takeUnless { it.isNullOrBlank() } ?: badRequest("missing 'phone'")
    if (store.userByPhone(phone) != null) conflict("phone $phone is already registered")
    if (store.userByEmail(email) != null) conflict("email $email is already registered")
    val password = store.randomDigits(8)
    val user = store.addUser { id ->
        UserRecord(
            id = id,
            fullName = body.str("fullName") ?: "",
            email = email,
            phone = phone,
            password = password,
            country = body.str("country") ?: "",
            city = body.str("city") ?: "",
            region = body.str("region", "language") ?: "",
            typeOfProperty = body.str("typeOfProperty", "legalStatus") ?: "",
            iinBin = body.long("iinBin", "bin") ?: 0L,
            companyName = body.str("companyName", "organizationName") ?: "",
            employeesCount = (body.long("employeesCount", "numberOfEmployees") ?: 0L).toInt(),
            sellerLogin = "seller$id",
            passwordChanged = false,
            roles = mutableListOf(role),
        )
    }
    store.mail(email, "temporary password $password")
    return ok("user ${user.id} registered")
}
