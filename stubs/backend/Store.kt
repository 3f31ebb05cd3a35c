package backend

import java.security.SecureRandom
import java.util.UUID

/**
 * The stand-in backend's in-memory data: users, login sessions (tokens) and sent mails.
 * Every method locks the store; the dispatcher also runs each handler under the same lock, so a
 * handler's reads and writes happen together.
 */

/** Role names, the same as the app's enum com.beldalin.business.models.enums.Role. */
object Roles {
    const val SELLER_EDUCATION = "SELLER_EDUCATION"
    const val SELLER_PROFESSIONS = "SELLER_PROFESSIONS"
    const val SELLER_SERVICES = "SELLER_SERVICES"
    const val SELLER_VACANCIES = "SELLER_VACANCIES"
    const val SELLER_GOODS = "SELLER_GOODS"
    const val SELLER = "SELLER"
}

class UserRecord(
    val id: Long,
    var fullName: String,
    var email: String,
    var phone: String,
    var password: String,
    var country: String = "",
    var city: String = "",
    var region: String = "",
    var address: String = "",
    var imageUrl: String? = null,
    var backgroundUrl: String = "",
    var typeOfProperty: String = "",
    var iinBin: Long = 0L,
    var companyName: String = "",
    var employeesCount: Int = 0,
    var sellerLogin: String = "",
    var locked: Boolean = false,
    var enabled: Boolean = true,
    var passwordChanged: Boolean = false,
    val roles: MutableList<String> = mutableListOf(),
    /** Linked account id → its label, as the app's User.linked_users. */
    val linkedUsers: MutableMap<Long, String> = linkedMapOf(),
)

class Session(val token: String, val userId: Long, val device: String, val createdAt: Long)

class Mail(val to: String, val text: String)

class Store {
    private val random = SecureRandom()
    private var nextUserId = 1L
    private val users = linkedMapOf<Long, UserRecord>()
    private val sessions = hashMapOf<String, Session>()
    private val mails = mutableListOf<Mail>()

    @Synchronized
    fun addUser(make: (id: Long) -> UserRecord): UserRecord {
        val user = make(nextUserId++)
        users[user.id] = user
        return user
    }

    @Synchronized fun user(id: Long): UserRecord? = users[id]

    /** Phones compare exactly as sent. */
    @Synchronized fun userByPhone(phone: String): UserRecord? = users.values.firstOrNull { it.phone == phone }

    /** Emails compare ignoring case and surrounding spaces. */
    @Synchronized fun userByEmail(email: String): UserRecord? =
        users.values.firstOrNull { it.email.trim().equals(email.trim(), ignoreCase = true) }

    @Synchronized fun allUsers(): List<UserRecord> = users.values.toList()

    @Synchronized
    fun newSession(user: UserRecord, device: String): Session {
        val session = Session(UUID.randomUUID().toString(), user.id, device, System.currentTimeMillis())
        sessions[session.token] = session
        return session
    }

    @Synchronized fun userByToken(token: String): UserRecord? = sessions[token]?.let { users[it.userId] }

    @Synchronized fun endSession(token: String) { sessions.remove(token) }

    /** "Sends" a mail: logs it and keeps it so tests can read it. */
    @Synchronized
    fun mail(to: String, text: String) {
        mails += Mail(to, text)
        println("[backend] mail to $to: $text")
    }

    @Synchronized fun mailsTo(email: String): List<String> =
        mails.filter { it.to.trim().equals(email.trim(), ignoreCase = true) }.map { it.text }

    /** A string of random decimal digits, for temporary passwords and codes. */
    fun randomDigits(length: Int): String = buildString { repeat(length) { append(random.nextInt(10)) } }
}
