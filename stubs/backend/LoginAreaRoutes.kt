package backend

/**
 * Routes of login, registration, password recovery and settings (user_data/...).
 * (auth/check_phone, auth/register/{kind}_seller, auth/login and user/password_changed are in
 * AuthRoutes.kt and UserRoutes.kt.)
 */

/** A code mailed to a user, and whether it has been entered right. */
internal class PendingCode(val userId: Long, val code: String, var confirmed: Boolean = false)

/** The login area's data: codes issued for the first password change and for recovery. */
internal class LoginAreaData {
    /** Codes of the forced first password change, by user id. */
    val passwordCodes = hashMapOf<Long, PendingCode>()

    /** Recovery codes by user id; [currentRecovery] is the user whose recovery was asked last. */
    val recoveries = hashMapOf<Long, PendingCode>()
    var currentRecovery: Long? = null
}

internal fun Backend.loginAreaRoutes() {
    val data = { state("login") { LoginAreaData() } }

    // POST user_data/first_change_password?id&password&confirm_password → Boolean. Stores the new
    // password and mails a 4-digit code; the password counts as changed once the code is confirmed.
    route("POST", "user_data/first_change_password") { call ->
        val user = ownUser(call, call.longParam("id"))
        val password = call.param("password")
        if (password.isEmpty() || password != call.param("confirm_password")) return@route ok(false)
        user.password = password
        val code = store.randomDigits(4)
        data().passwordCodes[user.id] = PendingCode(user.id, code)
        store.mail(user.email, "password change code $code")
        ok(true)
    }

    // POST user_data/confirm_change_password?user_id&code (or id=) → Boolean; a right code marks
    // the password as changed.
    route("POST", "user_data/confirm_change_password") { call ->
        val id = (call.paramOrNull("user_id") ?: call.param("id")).trim().toLongOrNull() ?: badRequest("user id is not a number")
        val user = ownUser(call, id)
        val pending = data().passwordCodes[user.id]
        if (pending == null || pending.code != call.param("code").trim()) return@route ok(false)
        data().passwordCodes.remove(user.id)
        user.passwordChanged = true
        ok(true)
    }

    // GET user_data/permission_change_password_with_email?email → Boolean. Before login: mails a
    // recovery code to the user with that email and makes that recovery the current one.
    route("GET", "user_data/permission_change_password_with_email") { call ->
        val user = store.userByEmail(call.param("email")) ?: return@route ok(false)
        val code = store.randomDigits(4)
        data().recoveries[user.id] = PendingCode(user.id, code)
        data().currentRecovery = user.id
        store.mail(user.email, "password recovery code $code")
        ok(true)
    }

    // POST user_data/confirm_activation_code?id&code → Boolean; the recovery is found as [recovery] says.
    route("POST", "user_data/confirm_activation_code") { call ->
        val pending = recovery(data(), call.longParam("id")) ?: return@route ok(false)
        if (pending.code != call.param("code").trim()) return@route ok(false)
        pending.confirmed = true
        ok(true)
    }

    // POST user_data/change_password?id&password → Boolean: sets the password of a recovery whose
    // code was confirmed (see [recovery]), and ends that recovery; or, from settings, the password
    // of the signed-in user [id] (its token sent).
    route("POST", "user_data/change_password") { call ->
        val pending = recovery(data(), call.longParam("id"))
        val password = call.param("password")
        val own = call.header("Authorization")?.trim()?.let { store.userByToken(it) }?.takeIf { it.id == call.longParam("id") }
        if (own != null && pending?.confirmed != true && password.isNotEmpty()) return@route ok(true).also { own.password = password }
        if (pending == null || !pending.confirmed || password.isEmpty()) return@route ok(false)
        findUser(pending.userId).password = password
        data().recoveries.remove(pending.userId)
        if (data().currentRecovery == pending.userId) data().currentRecovery = null
        ok(true)
    }

    // GET user_data/permission_change_email_with_email?email&password → whether both are the
    // current user's.
    route("GET", "user_data/permission_change_email_with_email") { call ->
        val user = call.currentUser()
        ok(user.email.trim().equals(call.param("email").trim(), ignoreCase = true) && user.password == call.param("password"))
    }

    // POST user_data/change_email?id&new_email → Boolean; false when another user has that email.
    route("POST", "user_data/change_email") { call ->
        val user = ownUser(call, call.longParam("id"))
        val email = call.param("new_email").trim()
        val holder = store.userByEmail(email)
        if (email.isEmpty() || (holder != null && holder.id != user.id)) return@route ok(false)
        user.email = email
        ok(true)
    }

    // GET user_data/permission_change_phone_with_phone?phone&password → whether the phone (as
    // typed, without the country code) and the password are the current user's.
    route("GET", "user_data/permission_change_phone_with_phone") { call ->
        val user = call.currentUser()
        val digits = call.param("phone").filter { it.isDigit() }
        ok(digits.length >= 10 && user.phone.filter { it.isDigit() }.endsWith(digits) && user.password == call.param("password"))
    }

    // POST user_data/change_phone?id&new_phone → Boolean; the phone is also the login key, so
    // false when another user has it.
    route("POST", "user_data/change_phone") { call ->
        val user = ownUser(call, call.longParam("id"))
        val phone = call.param("new_phone").filter { !it.isWhitespace() }
        val holder = store.userByPhone(phone)
        if (phone.isEmpty() || (holder != null && holder.id != user.id)) return@route ok(false)
        user.phone = phone
        ok(true)
    }

    // POST auth/register/link/{kind}?parent_id, body SellerUserRegisterDTO → JSON string: registers
    // a seller as auth/register/{kind}_seller does and links it to the user [parent_id] both ways
    // (the app sends no token: it calls this from the login screens); each side lists the other
    // under its role (MainActivity's linked-account entries).
    val linkKinds = listOf(
        "education" to Roles.SELLER_EDUCATION,
        "goods" to Roles.SELLER_GOODS,
        "vacancies" to Roles.SELLER_VACANCIES,
        "services" to Roles.SELLER_SERVICES,
    )
    for ((kind, role) in linkKinds) {
        route("POST", "auth/register/link/$kind") { call ->
            val parent = findUser(call.longParam("parent_id"))
            val reply = registerSeller(call, role)
            val linked = store.userByPhone(call.jsonBody().str("phone", "phoneNumber")!!)!!
            parent.linkedUsers[linked.id] = role
            linked.linkedUsers[parent.id] = parent.roles.firstOrNull() ?: ""
            reply
        }
    }
}

/** The current user, who must be the user [id]; 403 otherwise. */
private fun Backend.ownUser(call: Call, id: Long): UserRecord {
    val user = call.currentUser()
    if (user.id != id) throw HttpError(403, "user $id is not the current user")
    return user
}

/**
 * The recovery of user [id], else the current recovery: before login the app sends id 0, or the id
 * of whoever was logged in last in the same run.
 */
private fun recovery(data: LoginAreaData, id: Long): PendingCode? =
    data.recoveries[id] ?: data.currentRecovery?.let { data.recoveries[it] }
