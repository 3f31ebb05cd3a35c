package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Routes of projects (services/...) and vacancies (vacancies/...): the seller profiles of both
 * kinds, the seller's projects and vacancies, the applicants' profiles (resumes) and portfolios,
 * and the applicants' responds to vacancies with the seller's answer (accept, think, deny).
 * Every route needs a valid token in Authorization.
 *
 * Applicants use another app: their profiles, portfolios and responds go in through the routes
 * marked "applicant" below, as that app sends them. The data is kept under the state key
 * "services" ([servicesArea]), which other areas' routes (e.g. the seller's list of responds) may
 * read too.
 */
internal fun Backend.servicesRoutes() {
    // ---- seller profiles ------------------------------------------------------------------

    // POST services/seller/profile/create (multipart: profile = {user_id, about_me}, image = file)
    // → ServicesSeller. Grants the SELLER_SERVICES role.
    route("POST", "services/seller/profile/create") { call ->
        val user = call.currentUser()
        val profile = call.jsonPart("profile")
        val image = call.parts["image"]?.takeIf { it.fileName != null }?.let { saveFile(it) } ?: ""
        ok(sellerJson(createSeller(servicesArea().projectSellers, profile, user, image, Roles.SELLER_SERVICES)))
    }

    // POST vacancies/seller/profile/create (multipart: profile = {user_id, about_me}, image = the
    // logo) → VacanciesSeller. Grants the SELLER_VACANCIES role.
    route("POST", "vacancies/seller/profile/create") { call ->
        val user = call.currentUser()
        val image = call.parts["image"]?.takeIf { it.fileName != null }?.let { saveFile(it) } ?: ""
        ok(sellerJson(createSeller(servicesArea().vacancySellers, call.jsonPart("profile"), user, image, Roles.SELLER_VACANCIES)))
    }

    // POST {kind}/seller/check?user_id=… and GET {kind}/seller/profile?user_id=… → that user's
    // seller profile; 404 when there is none.
    for (kind in listOf("services", "vacancies")) {
        for ((method, path) in listOf("POST" to "$kind/seller/check", "GET" to "$kind/seller/profile")) {
            route(method, path) { call ->
                call.currentUser()
                val userId = call.longParam("user_id")
                val sellers = servicesArea().let { if (kind == "services") it.projectSellers else it.vacancySellers }
                ok(sellerJson(sellers[userId] ?: notFound("no $kind seller profile for user $userId")))
            }
        }
    }

    // ---- the seller's projects --------------------------------------------------------------

    // POST services/seller/service/create, body ServicesDTO → Services. The project is the
    // customer's (customer_id, else the caller) and is open for bids (ACTIVE) at once.
    route("POST", "services/seller/service/create") { call ->
        val user = call.currentUser()
        val dto = call.jsonBody()
        val title = dto.str("title")?.trim().takeUnless { it.isNullOrEmpty() } ?: badRequest("missing 'title'")
        val data = servicesArea()
        val project = Offer(
            id = data.nextOfferId++, kind = "services", customerId = dto.long("customer_id")?.takeIf { it != 0L } ?: user.id,
            status = "ACTIVE", title = title, fields = dto, publicationDate = System.currentTimeMillis(),
        )
        data.projects += project
        ok(projectJson(project))
    }

    // GET services/seller/products/type?seller_id=…&status=…&page=… and
    // GET services/seller/products?seller_id=…&page=… → List<Services>, newest first, a page at a time.
    route("GET", "services/seller/products/type") { call ->
        call.currentUser()
        ok(page(sellerOffers(servicesArea().projects, call.longParam("seller_id"), call.param("status")), call).map { projectJson(it) })
    }
    route("GET", "services/seller/products") { call ->
        call.currentUser()
        ok(page(sellerOffers(servicesArea().projects, call.longParam("seller_id"), null), call).map { projectJson(it) })
    }

    // ---- the seller's vacancies -------------------------------------------------------------

    // POST vacancies/seller/vacancy/create (multipart: vacancies_dto = VacanciesDTO, video_ad =
    // optional file) → Vacancies. The status is the one sent (the app sends WAITING); a
    // template (template = true) is kept as one.
    route("POST", "vacancies/seller/vacancy/create") { call ->
        val user = call.currentUser()
        val dto = call.jsonPart("vacancies_dto")
        val title = dto.str("title")?.trim().takeUnless { it.isNullOrEmpty() } ?: badRequest("missing 'title'")
        val status = dto.str("product_status") ?: "WAITING"
        if (status !in PRODUCT_STATUSES) badRequest("unknown product_status '$status'")
        val video = call.parts["video_ad"]?.takeIf { it.fileName != null }?.let { saveFile(it) }
        val data = servicesArea()
        val vacancy = Offer(
            id = data.nextOfferId++, kind = "vacancies", customerId = dto.long("customer_id")?.takeIf { it != 0L } ?: user.id,
            status = status, title = title, fields = dto, publicationDate = System.currentTimeMillis(),
            template = dto.get("template")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false, videoUrl = video,
        )
        data.vacancies += vacancy
        ok(vacancyJson(vacancy))
    }

    // GET vacancies/seller/products/type?seller_id=…&status=…&page=… → List<Vacancies>, newest
    // first, a page at a time.
    route("GET", "vacancies/seller/products/type") { call ->
        call.currentUser()
        ok(page(sellerOffers(servicesArea().vacancies, call.longParam("seller_id"), call.param("status")), call).map { vacancyJson(it) })
    }

    // ---- applicants' profiles and portfolios ------------------------------------------------

    // Applicant: POST {kind}/profile/create, body = the profile (ServicesProfileModel or
    // VacanciesProfileModel keys) → the stored profile. One profile per user; a second call
    // replaces it.
    // GET {kind}/profile?user_id=… → that profile; 404 when the user has none.
    // Applicant: POST {kind}/profile/portfolio/create, body {title, price, currency} → the item.
    // GET {kind}/profile/portfolios?user_id=… → List<VacanciesPortfolioModel>.
    for (kind in listOf("services", "vacancies")) {
        route("POST", "$kind/profile/create") { call ->
            val user = call.currentUser()
            val body = call.jsonBody()
            val profiles = servicesArea().profiles(kind)
            val profile = JsonObject()
            for ((key, value) in body.entrySet()) profile.add(key, value)
            profile.addProperty("id", profiles[user.id]?.get("id")?.asLong ?: servicesArea().nextProfileId++)
            profile.addProperty("user_id", user.id)
            if (profile.str("full_name").isNullOrEmpty()) profile.addProperty("full_name", user.fullName)
            profiles[user.id] = profile
            ok(profile)
        }
        route("GET", "$kind/profile") { call ->
            call.currentUser()
            val userId = call.longParam("user_id")
            ok(servicesArea().profiles(kind)[userId] ?: notFound("no $kind profile for user $userId"))
        }
        route("POST", "$kind/profile/portfolio/create") { call ->
            val user = call.currentUser()
            val body = call.jsonBody()
            val title = body.str("title")?.trim().takeUnless { it.isNullOrEmpty() } ?: badRequest("missing 'title'")
            val item = linkedMapOf<String, Any>(
                "title" to title,
                "price" to (body.get("price")?.takeIf { it.isJsonPrimitive }?.asFloat ?: 0f),
                "currency" to (body.str("currency") ?: ""),
            )
            servicesArea().portfolios(kind).getOrPut(user.id) { mutableListOf() } += item
            ok(item)
        }
        route("GET", "$kind/profile/portfolios") { call ->
            call.currentUser()
            ok(servicesArea().portfolios(kind)[call.longParam("user_id")] ?: emptyList<Any>())
        }
    }

    // ---- responds to vacancies and projects -------------------------------------------------

    // Applicant: POST vacancies/respond?vacancy_id=…&covering_letter=… and
    // POST services/respond?service_id=…&covering_letter=… → the new respond's id (kept with the
    // offer's id; projects and vacancies share one id sequence). 404 for an unknown offer; 409
    // when the caller has already responded to it.
    for ((kind, param) in listOf("vacancies" to "vacancy_id", "services" to "service_id")) {
        route("POST", "$kind/respond") { call ->
            val user = call.currentUser()
            val data = servicesArea()
            val offerId = call.longParam(param)
            (if (kind == "vacancies") data.vacancies else data.projects).firstOrNull { it.id == offerId } ?: notFound("no $kind offer $offerId")
            if (data.responds.any { it.vacancyId == offerId && it.userId == user.id }) conflict("already responded to $offerId")
            val respond = Respond(data.nextRespondId++, offerId, user.id, call.paramOrNull("covering_letter") ?: "", System.currentTimeMillis())
            data.responds += respond
            ok(respond.id)
        }
    }

    // POST vacancies/responds/accept|think|deny?respond_id=…&message=… → true. Only the seller
    // whose vacancy was responded to may answer (403 otherwise, 404 for an unknown respond). The
    // status becomes ACCEPTED, THINK or REFUSAL, and the message goes to the applicant in the
    // respond's chat.
    for ((action, status) in listOf("accept" to "ACCEPTED", "think" to "THINK", "deny" to "REFUSAL")) {
        route("POST", "vacancies/responds/$action") { call ->
            val user = call.currentUser()
            val data = servicesArea()
            val respondId = call.longParam("respond_id")
            val respond = data.responds.firstOrNull { it.id == respondId } ?: notFound("no respond $respondId")
            val vacancy = data.vacancies.firstOrNull { it.id == respond.vacancyId } ?: notFound("respond $respondId is not to a vacancy")
            if (vacancy.customerId != user.id) throw HttpError(403, "respond $respondId is not to your vacancy")
            respond.status = status
            respond.messages += RespondMessage(user.id, respond.userId, call.paramOrNull("message") ?: "", System.currentTimeMillis())
            ok(true)
        }
    }
}

/** Projects' and vacancies' data kept per backend. */
internal class ServicesArea {
    /** Seller profiles by user id. */
    val projectSellers = linkedMapOf<Long, Seller>()
    val vacancySellers = linkedMapOf<Long, Seller>()
    var nextSellerId = 1L

    val projects = mutableListOf<Offer>()
    val vacancies = mutableListOf<Offer>()
    var nextOfferId = 1L

    /** Applicants' profiles (as sent, plus id and user_id) by user id. */
    val projectProfiles = linkedMapOf<Long, JsonObject>()
    val vacancyProfiles = linkedMapOf<Long, JsonObject>()
    var nextProfileId = 1L
    val projectPortfolios = linkedMapOf<Long, MutableList<Map<String, Any>>>()
    val vacancyPortfolios = linkedMapOf<Long, MutableList<Map<String, Any>>>()

    val responds = mutableListOf<Respond>()
    var nextRespondId = 1L

    fun profiles(kind: String) = if (kind == "services") projectProfiles else vacancyProfiles
    fun portfolios(kind: String) = if (kind == "services") projectPortfolios else vacancyPortfolios
}

internal class Seller(val id: Long, val userId: Long, var aboutMe: String, var imageUrl: String)

/** A project or a vacancy: the DTO's fields as sent, and what the backend sets itself. */
internal class Offer(
    val id: Long,
    val kind: String,
    val customerId: Long,
    var status: String,
    val title: String,
    val fields: JsonObject,
    val publicationDate: Long,
    val template: Boolean = false,
    val videoUrl: String? = null,
)

internal class Respond(val id: Long, val vacancyId: Long, val userId: Long, val coveringLetter: String, val date: Long) {
    var status = "WAITING"
    val messages = mutableListOf<RespondMessage>()
}

internal class RespondMessage(val senderId: Long, val receiverId: Long, val message: String, val time: Long)

internal fun Backend.servicesArea(): ServicesArea = state("services") { ServicesArea() }

private val PRODUCT_STATUSES = setOf("NOT_ACTIVE", "ACTIVE", "WAITING", "ARCHIVE", "DELETING")

private const val PAGE_SIZE = 20

private fun Backend.createSeller(sellers: MutableMap<Long, Seller>, body: JsonObject, user: UserRecord, image: String, role: String): Seller {
    val userId = body.long("user_id")?.takeIf { it != 0L } ?: user.id
    val owner = findUser(userId)
    val seller = sellers[userId]?.apply {
        aboutMe = body.str("about_me") ?: aboutMe
        if (image.isNotEmpty()) imageUrl = image
    } ?: Seller(servicesArea().nextSellerId++, userId, body.str("about_me") ?: "", image)
    sellers[userId] = seller
    if (role !in owner.roles) owner.roles += role
    return seller
}

private fun sellerJson(s: Seller) = linkedMapOf<String, Any>(
    "id" to s.id, "user_id" to s.userId, "about_me" to s.aboutMe, "vote_avg" to 0f, "vote_count" to 0, "image_url" to s.imageUrl,
)

/** The seller's offers, newest first; [status] null for all. */
private fun sellerOffers(offers: List<Offer>, sellerId: Long, status: String?): List<Offer> =
    offers.filter { it.customerId == sellerId && (status == null || it.status == status) }.sortedByDescending { it.id }

/** Page `page` (from 1) of [items]. */
private fun <T> page(items: List<T>, call: Call): List<T> {
    val page = (call.paramOrNull("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
    return items.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
}

private fun JsonObject.float(key: String): Float = get(key)?.takeIf { it.isJsonPrimitive }?.asFloat ?: 0f
private fun JsonObject.int(key: String): Int = get(key)?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
private fun JsonObject.map(key: String): JsonElement = get(key)?.takeIf { it.isJsonObject } ?: JsonObject()

private fun Backend.customerImage(userId: Long) = store.user(userId)?.imageUrl

private fun Backend.projectJson(p: Offer): Map<String, Any?> = linkedMapOf(
    "id" to p.id,
    "name" to p.title,
    "currency" to (p.fields.str("currency") ?: ""),
    "customer_id" to p.customerId,
    "customer_image" to customerImage(p.customerId),
    "salary_from" to p.fields.float("price_from"),
    "salary_to" to p.fields.float("price_to"),
    "product_status" to p.status,
    "publication_date" to p.publicationDate,
    "location" to (p.fields.str("location") ?: ""),
    "key_skills" to p.fields.map("key_skills"),
    "title" to p.title,
    "attachment_urls" to emptyList<String>(),
    "overview" to (p.fields.str("overview") ?: ""),
    "responds_count" to servicesArea().responds.count { it.vacancyId == p.id },
)

private fun Backend.vacancyJson(v: Offer): Map<String, Any?> = linkedMapOf(
    "id" to v.id,
    "name" to v.title,
    "currency" to (v.fields.str("currency") ?: ""),
    "customer_id" to v.customerId,
    "customer_image" to customerImage(v.customerId),
    "salary_from" to v.fields.float("salary_from"),
    "salary_to" to v.fields.float("salary_to"),
    "product_status" to v.status,
    "publication_date" to v.publicationDate,
    "location" to (v.fields.str("location") ?: ""),
    "requirements" to (v.fields.str("requirements") ?: ""),
    "conditions" to (v.fields.str("conditions") ?: ""),
    "key_skills" to v.fields.map("key_skills"),
    "title" to v.title,
    "kind_of_work" to (v.fields.str("kind_of_work") ?: ""),
    "experience_from" to v.fields.int("experience_from"),
    "experience_to" to v.fields.int("experience_to"),
    "duties" to (v.fields.str("duties") ?: ""),
)
