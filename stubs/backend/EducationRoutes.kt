package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MultipartReader
import okio.Buffer

/**
 * Routes of education and professions (both prefixes from one set of routes, each prefix with its
 * own data): the teacher profile and its test video, the course products, the teachers' offers of
 * them ("ways to buy"), and each offer's sections (syllabuses) with their videos, test, homework
 * and thesis. Every route needs a valid token in Authorization. The orders of a course and the
 * homework chats are served by HomeRoutes.
 */
internal fun Backend.educationRoutes() {
    for (kind in listOf("education", "professions")) {
        educationKindRoutes(kind)
    }
}

private fun Backend.educationKindRoutes(kind: String) {
    fun data() = state(kind) { EducationData() }

    // ---- teacher profile and test video -------------------------------------------------------

    // POST {kind}/teacher/check?user_id and GET {kind}/teacher/profile?user_id → the user's
    // teacher profile; 404 when there is none.
    for ((method, path) in listOf("POST" to "teacher/check", "GET" to "teacher/profile")) {
        route(method, "$kind/$path") { call ->
            call.currentUser()
            val d = data()
            ok(d.profileJson(d.profileOfUser(call.longParam("user_id")) ?: notFound("no teacher profile for user ${call.param("user_id")}")))
        }
    }

    // Multipart POST {kind}/teacher/profile/create (profile = {user_id, about_me}, image = file) →
    // the profile, made or updated; the teacher's name is the user's full name.
    route("POST", "$kind/teacher/profile/create") { call ->
        val user = call.currentUser()
        val dto = call.jsonPart("profile")
        val owner = findUser(dto.long("user_id") ?: user.id)
        val image = call.parts["image"]?.takeIf { it.fileName != null }?.let { saveFile(it) } ?: ""
        val d = data()
        val profile = d.profileOfUser(owner.id) ?: EduProfile(d.nextId++, owner.id).also { d.profiles[it.id] = it }
        profile.aboutMe = dto.str("about_me") ?: ""
        profile.image = image
        profile.teacherName = owner.fullName
        val role = if (kind == "education") Roles.SELLER_EDUCATION else Roles.SELLER_PROFESSIONS
        if (role !in owner.roles) owner.roles += role
        ok(d.profileJson(profile))
    }

    // Multipart POST {kind}/teacher/testvideo/send?user_id|profile_id&video_name (video = file) →
    // the video's path. Education names the teacher by the user id, professions by the profile id;
    // the video is kept under the profile, with status "Video processing" until the expert's
    // feedback.
    route("POST", "$kind/teacher/testvideo/send") { call ->
        call.currentUser()
        val d = data()
        val profile = call.paramOrNull("user_id")?.let { d.profileOfUser(call.longParam("user_id")) }
            ?: call.paramOrNull("profile_id")?.let { d.profiles[call.longParam("profile_id")] }
            ?: notFound("no teacher profile")
        val part = call.parts["video"]?.takeIf { it.fileName != null } ?: badRequest("missing part 'video'")
        val path = saveFile(part)
        d.testVideos[profile.id] = EduTestVideo(d.nextId++, profile.id, call.paramOrNull("video_name") ?: "", path, System.currentTimeMillis())
        ok(path)
    }
    // GET {kind}/teacher/testvideo/sent?profile_id → whether the profile has sent a test video.
    route("GET", "$kind/teacher/testvideo/sent") { call ->
        call.currentUser()
        ok(data().testVideos.containsKey(call.longParam("profile_id")))
    }
    // POST {kind}/teacher/testvideo/check?profile_id → whether its test video got the expert's
    // feedback (accepted).
    route("POST", "$kind/teacher/testvideo/check") { call ->
        call.currentUser()
        ok(data().testVideos[call.longParam("profile_id")]?.status == FEEDBACK_READY)
    }
    // GET {kind}/teacher/testvideo?user_id → the test video of the user's profile.
    route("GET", "$kind/teacher/testvideo") { call ->
        call.currentUser()
        val d = data()
        val profile = d.profileOfUser(call.longParam("user_id")) ?: notFound("no teacher profile")
        ok(d.testVideos[profile.id]?.json() ?: notFound("no test video"))
    }
    // POST {kind}/expert/testvideo/feedback?profile_id → the video expert's side (the app only
    // reads the result): the profile's test video is reviewed and accepted.
    route("POST", "$kind/expert/testvideo/feedback") { call ->
        val video = data().testVideos[call.longParam("profile_id")] ?: notFound("no test video")
        video.status = FEEDBACK_READY
        ok(video.json())
    }

    // ---- products and offers -------------------------------------------------------------------

    // Multipart POST {kind}/teacher/product/course/create (product = EducationProductDTO, image =
    // file) → true; the product is made by the current user.
    route("POST", "$kind/teacher/product/course/create") { call ->
        val user = call.currentUser()
        val dto = call.jsonPart("product")
        val name = dto.str("name")?.takeIf { it.isNotBlank() } ?: badRequest("missing 'name'")
        val d = data()
        val poster = call.parts["image"]?.takeIf { it.fileName != null }?.let { saveFile(it) } ?: ""
        val product = EduProduct(
            id = d.nextId++, name = name, overview = dto.str("overview") ?: "",
            parentCategory = dto.str("parent_category") ?: "", category = dto.str("category") ?: "",
            childCategory = dto.str("child_category") ?: "",
            level = dto.str("education_course_level") ?: "BEGINNER",
            language = dto.str("education_course_language") ?: "RUSSIAN",
            requirements = (dto.get("requirements") as? JsonArray)?.map { it.asString } ?: listOf(),
            poster = poster, createdBy = user.id,
        )
        d.products[product.id] = product
        ok(true)
    }

    // Multipart POST {kind}/teacher/course/create (ways_to_buy_dto = {product_id, price, currency,
    // article, seller_id}, preview = file) → the new offer (EducationWaysToBuy), not yet active.
    route("POST", "$kind/teacher/course/create") { call ->
        call.currentUser()
        val dto = call.jsonPart("ways_to_buy_dto")
        val d = data()
        val product = d.product(dto.long("product_id") ?: badRequest("missing 'product_id'"))
        val sellerId = findUser(dto.long("seller_id") ?: badRequest("missing 'seller_id'")).id
        val offer = EduOffer(d.nextId++, product.id, sellerId, System.currentTimeMillis())
        offer.fill(dto)
        call.parts["preview"]?.takeIf { it.fileName != null }?.let { offer.preview = saveFile(it) }
        d.offers[offer.id] = offer
        ok(d.offerJson(offer))
    }
    // Multipart POST {kind}/teacher/course/edit (ways_to_buy_id, ways_to_buy_dto, optional preview)
    // → the offer with its new price, currency and (when given) preview; an empty article keeps
    // the old one.
    route("POST", "$kind/teacher/course/edit") { call ->
        val user = call.currentUser()
        val d = data()
        val offer = d.offer(call.field("ways_to_buy_id").trim().toLongOrNull() ?: badRequest("'ways_to_buy_id' is not a number"))
        if (offer.sellerId != user.id) throw HttpError(403, "way to buy ${offer.id} is not yours")
        offer.fill(call.jsonPart("ways_to_buy_dto"))
        call.parts["preview"]?.takeIf { it.fileName != null }?.let { offer.preview = saveFile(it) }
        ok(d.offerJson(offer))
    }
    // GET {kind}/teacher/product?way_to_buy_id → the offer as a poster.
    route("GET", "$kind/teacher/product") { call ->
        call.currentUser()
        val d = data()
        ok(posterJson(d, d.offer(call.longParam("way_to_buy_id"))))
    }
    // GET {kind}/teacher/products?seller_id&page → the seller's offers as posters, newest first.
    route("GET", "$kind/teacher/products") { call ->
        call.currentUser()
        val d = data()
        val sellerId = call.longParam("seller_id")
        ok(page(d.offers.values.filter { it.sellerId == sellerId }.sortedByDescending { it.id }, call).map { posterJson(d, it) })
    }
    // GET {kind}/teacher/products/type?seller_id&status&page → those of the given status.
    route("GET", "$kind/teacher/products/type") { call ->
        call.currentUser()
        val d = data()
        val sellerId = call.longParam("seller_id")
        val status = call.param("status")
        ok(page(d.offers.values.filter { it.sellerId == sellerId && it.status == status }.sortedByDescending { it.id }, call).map { posterJson(d, it) })
    }
    // POST {kind}/teacher/course/send_to_check?way_to_buy_id → true; the offer waits for moderation.
    route("POST", "$kind/teacher/course/send_to_check") { call ->
        val user = call.currentUser()
        val offer = data().offer(call.longParam("way_to_buy_id"))
        if (offer.sellerId != user.id) throw HttpError(403, "way to buy ${offer.id} is not yours")
        offer.status = "WAITING"
        ok(true)
    }

    // ---- catalogue: products as posters --------------------------------------------------------

    // GET {kind}/user?page&user_id → every product.
    route("GET", "$kind/user") { call ->
        call.currentUser()
        val d = data()
        ok(page(d.products.values.toList(), call).map { posterJson(d, it) })
    }
    // GET {kind}/user/parentcategory|category|childcategory?user_id&<key>&page → the products of
    // that category.
    for ((path, key) in listOf("parentcategory" to "parent_category", "category" to "category", "childcategory" to "child_category")) {
        route("GET", "$kind/user/$path") { call ->
            call.currentUser()
            val d = data()
            val value = call.param(key)
            val found = d.products.values.filter {
                when (key) {
                    "parent_category" -> it.parentCategory
                    "category" -> it.category
                    else -> it.childCategory
                } == value
            }
            ok(page(found, call).map { posterJson(d, it) })
        }
    }
    // GET {kind}/user/q?user_id&query&page → the products whose name or overview holds the query
    // (ignoring case); user/q/l also of the given level and language.
    route("GET", "$kind/user/q") { call ->
        call.currentUser()
        val d = data()
        ok(page(d.search(call.param("query")), call).map { posterJson(d, it) })
    }
    route("GET", "$kind/user/q/l") { call ->
        call.currentUser()
        val d = data()
        val level = call.param("level")
        val language = call.param("language")
        ok(page(d.search(call.param("query")).filter { it.level == level && it.language == language }, call).map { posterJson(d, it) })
    }
    // GET {kind}/user/product?product_id&user_id → the product (EducationProductModel).
    route("GET", "$kind/user/product") { call ->
        call.currentUser()
        val d = data()
        val product = d.product(call.longParam("product_id"))
        val offers = d.offers.values.filter { it.productId == product.id }
        val cheapest = offers.minByOrNull { it.price }
        ok(linkedMapOf(
            "id" to product.id, "name" to product.name, "poster_url" to product.poster,
            "vote_count" to 0, "vote_avg" to 0f, "refund_day" to 0, "status" to (cheapest?.status ?: NOT_ACTIVE),
            "level" to product.level, "language" to product.language, "overview" to product.overview,
            "comments" to listOf<Long>(), "ways_to_buy" to offers.map { it.id },
            "price" to (cheapest?.price ?: 0f), "currency" to (cheapest?.currency ?: ""), "discount" to 0,
            "parent_category" to product.parentCategory, "category" to product.category,
            "child_category" to product.childCategory, "advantages" to listOf<String>(),
            "requirements" to product.requirements, "is_favorite" to false,
            "welcome_message" to "", "congratulations_message" to "",
        ))
    }

    // ---- sections (syllabuses) and their content ----------------------------------------------

    // GET {kind}/teacher/syllabuses?way_to_buy_id&seller_id → the offer's sections, in order.
    route("GET", "$kind/teacher/syllabuses") { call ->
        call.currentUser()
        val d = data()
        val offer = d.offer(call.longParam("way_to_buy_id"))
        if (offer.sellerId != call.longParam("seller_id")) throw HttpError(403, "way to buy ${offer.id} is not yours")
        ok(d.syllabuses.values.filter { it.offerId == offer.id }.map { it.json() })
    }
    // GET {kind}/teacher/syllabus?syllabus_id → one section with its content.
    route("GET", "$kind/teacher/syllabus") { call ->
        call.currentUser()
        ok(data().syllabus(call.longParam("syllabus_id")).json())
    }
    // POST {kind}/teacher/syllabus/add?way_to_buy_id&title → true; a new empty section.
    route("POST", "$kind/teacher/syllabus/add") { call ->
        val user = call.currentUser()
        val d = data()
        val offer = d.offer(call.longParam("way_to_buy_id"))
        if (offer.sellerId != user.id) throw HttpError(403, "way to buy ${offer.id} is not yours")
        val title = call.param("title").takeIf { it.isNotBlank() } ?: badRequest("empty 'title'")
        val syllabus = EduSyllabus(d.nextId++, offer.id, title)
        d.syllabuses[syllabus.id] = syllabus
        ok(true)
    }
    // POST {kind}/teacher/syllabus/rename?syllabus_id&title → the new title.
    route("POST", "$kind/teacher/syllabus/rename") { call ->
        call.currentUser()
        val syllabus = data().syllabus(call.longParam("syllabus_id"))
        syllabus.title = call.param("title").takeIf { it.isNotBlank() } ?: badRequest("empty 'title'")
        ok(syllabus.title)
    }
    // POST {kind}/teacher/syllabus/remove?syllabus_id → true; the section is gone.
    route("POST", "$kind/teacher/syllabus/remove") { call ->
        call.currentUser()
        val d = data()
        ok(d.syllabuses.remove(d.syllabus(call.longParam("syllabus_id")).id) != null)
    }

    // Multipart POST {kind}/teacher/video/add (video_dto = {title, syllabus_id, seller_id}, files =
    // the video, then its materials) → true.
    route("POST", "$kind/teacher/video/add") { call ->
        call.currentUser()
        val d = data()
        val dto = call.jsonPart("video_dto")
        val syllabus = d.syllabus(dto.long("syllabus_id") ?: badRequest("missing 'syllabus_id'"))
        val files = call.partsNamed("files").filter { it.fileName != null }
        val video = files.firstOrNull() ?: badRequest("missing the video in 'files'")
        val materials = files.drop(1).map { EduMaterial(d.nextId++, it.fileName!!.substringAfterLast('/'), saveFile(it)) }
        syllabus.videos += EduVideo(d.nextId++, dto.str("title") ?: "", saveFile(video), materials)
        ok(true)
    }
    // POST {kind}/teacher/video/remove?syllabus_id&video_id → whether the section had that video.
    route("POST", "$kind/teacher/video/remove") { call ->
        call.currentUser()
        val syllabus = data().syllabus(call.longParam("syllabus_id"))
        val videoId = call.longParam("video_id")
        ok(syllabus.videos.removeAll { it.id == videoId })
    }
    // POST {kind}/teacher/test/add?title&syllabus_id&seller_id → the test's id. The questions come
    // as a JSON body.
    route("POST", "$kind/teacher/test/add") { call ->
        call.currentUser()
        val d = data()
        val syllabus = d.syllabus(call.longParam("syllabus_id"))
        val body = try { JsonParser().parse(String(call.bodyBytes, Charsets.UTF_8)) } catch (e: Exception) { badRequest("body is not valid JSON") }
        if (!body.isJsonArray) badRequest("body must be a JSON list of questions")
        val questions = body.asJsonArray.map { q ->
            val o = q.asJsonObject
            EduQuestion(d.nextId++, o.str("question") ?: "", (o.get("options") as? JsonArray)?.map { it.asString } ?: listOf(), o.str("correct_answer") ?: "")
        }
        if (questions.isEmpty()) badRequest("no questions")
        val test = EduTest(d.nextId++, call.param("title"), questions)
        syllabus.test = test
        ok(test.id.toString())
    }
    // Multipart POST {kind}/teacher/home_work/add (home_work = {title, description, instruction,
    // task_questions}, example = image, syllabus_id, seller_id) → true.
    route("POST", "$kind/teacher/home_work/add") { call ->
        call.currentUser()
        val d = data()
        val syllabus = d.syllabus(call.field("syllabus_id").trim().toLongOrNull() ?: badRequest("'syllabus_id' is not a number"))
        val dto = call.jsonPart("home_work")
        val example = call.parts["example"]?.takeIf { it.fileName != null }?.let { saveFile(it) } ?: ""
        syllabus.homeWork = EduTask(d.nextId++, dto, example)
        ok(true)
    }
    // POST {kind}/teacher/thesis/add?syllabus_id&seller_id, body EducationThesisDTO → the id.
    route("POST", "$kind/teacher/thesis/add") { call ->
        call.currentUser()
        val d = data()
        val syllabus = d.syllabus(call.longParam("syllabus_id"))
        val dto = call.jsonBody()
        val thesis = EduTask(d.nextId++, dto, dto.str("example") ?: "")
        syllabus.thesis = thesis
        ok(thesis.id.toString())
    }
    // POST {kind}/teacher/test|home_work|thesis/remove?syllabus_id&<item>_id → whether it was there.
    for (item in listOf("test", "home_work", "thesis")) {
        route("POST", "$kind/teacher/$item/remove") { call ->
            call.currentUser()
            val syllabus = data().syllabus(call.longParam("syllabus_id"))
            val id = call.longParam("${item}_id")
            val removed = when (item) {
                "test" -> (syllabus.test?.id == id).also { if (it) syllabus.test = null }
                "home_work" -> (syllabus.homeWork?.id == id).also { if (it) syllabus.homeWork = null }
                else -> (syllabus.thesis?.id == id).also { if (it) syllabus.thesis = null }
            }
            ok(removed)
        }
    }
}

// ---- data ---------------------------------------------------------------------------------

private const val FEEDBACK_READY = "Feedback ready"
private const val NOT_ACTIVE = "NOT_ACTIVE"
private const val PAGE = 20

internal class EduProfile(val id: Long, val userId: Long) {
    var aboutMe = ""
    var image = ""
    var teacherName = ""
}

internal class EduTestVideo(val id: Long, val profileId: Long, val name: String, val url: String, val time: Long) {
    var status = "Video processing"
    fun json() = linkedMapOf("id" to id, "name" to name, "video_url" to url, "time" to time, "profile_id" to profileId, "status" to status)
}

internal class EduProduct(
    val id: Long, val name: String, val overview: String, val parentCategory: String, val category: String,
    val childCategory: String, val level: String, val language: String, val requirements: List<String>,
    val poster: String, val createdBy: Long,
)

internal class EduOffer(val id: Long, val productId: Long, val sellerId: Long, val publicationDate: Long) {
    var price = 0f
    var currency = ""
    var article = ""
    var preview: String? = null
    var status = NOT_ACTIVE

    fun fill(dto: JsonObject) {
        price = dto.get("price")?.takeIf { !it.isJsonNull }?.asFloat ?: badRequest("missing 'price'")
        currency = dto.str("currency") ?: currency
        dto.str("article")?.takeIf { it.isNotEmpty() }?.let { article = it }
    }
}

internal class EduMaterial(val id: Long, val title: String, val link: String)
internal class EduVideo(val id: Long, val title: String, val url: String, val materials: List<EduMaterial>)
internal class EduQuestion(val id: Long, val question: String, val options: List<String>, val correctAnswer: String)
internal class EduTest(val id: Long, val title: String, val questions: List<EduQuestion>)

/** A homework or a thesis. */
internal class EduTask(val id: Long, dto: JsonObject, val example: String) {
    val title = dto.str("title") ?: ""
    val description = dto.str("description") ?: ""
    val instruction = dto.str("instruction") ?: ""
    val taskQuestions = dto.str("task_questions") ?: ""
    fun json() = linkedMapOf("id" to id, "title" to title, "description" to description, "example" to example,
        "instruction" to instruction, "task_questions" to taskQuestions)
}

internal class EduSyllabus(val id: Long, val offerId: Long, var title: String) {
    val videos = mutableListOf<EduVideo>()
    var homeWork: EduTask? = null
    var thesis: EduTask? = null
    var test: EduTest? = null

    fun json() = linkedMapOf(
        "id" to id, "title" to title, "duration" to 0L,
        "videos" to videos.map { v ->
            linkedMapOf("id" to v.id, "title" to v.title, "video_url" to v.url, "free" to false,
                "materials" to v.materials.map { linkedMapOf("id" to it.id, "title" to it.title, "link" to it.link) })
        },
        "home_work" to homeWork?.json(), "thesis" to thesis?.json(),
        "test" to test?.let { t ->
            linkedMapOf("id" to t.id, "title" to t.title, "questions" to t.questions.map {
                linkedMapOf("id" to it.id, "question" to it.question, "options" to it.options, "correct_answer" to it.correctAnswer)
            })
        },
    )
}

/** One prefix's data (education or professions). */
internal class EducationData {
    var nextId = 1L
    val profiles = linkedMapOf<Long, EduProfile>()
    /** Test videos by profile id. */
    val testVideos = linkedMapOf<Long, EduTestVideo>()
    val products = linkedMapOf<Long, EduProduct>()
    val offers = linkedMapOf<Long, EduOffer>()
    val syllabuses = linkedMapOf<Long, EduSyllabus>()

    fun profileOfUser(userId: Long) = profiles.values.firstOrNull { it.userId == userId }
    fun product(id: Long) = products[id] ?: notFound("no product $id")
    fun offer(id: Long) = offers[id] ?: notFound("no way to buy $id")
    fun syllabus(id: Long) = syllabuses[id] ?: notFound("no syllabus $id")

    fun search(query: String) = products.values.filter {
        it.name.contains(query.trim(), ignoreCase = true) || it.overview.contains(query.trim(), ignoreCase = true)
    }

    fun profileJson(p: EduProfile) = linkedMapOf(
        "id" to p.id, "teacher_name" to p.teacherName, "user_id" to p.userId, "about_me" to p.aboutMe,
        "vote_avg" to 0f, "vote_count" to 0, "image_url" to p.image, "test_video" to testVideos[p.id]?.json(),
    )

    fun offerJson(o: EduOffer) = linkedMapOf(
        "ways_to_buy_id" to o.id, "product_id" to o.productId, "article" to o.article, "seller_id" to o.sellerId,
        "price" to o.price, "currency" to o.currency, "publication_date" to o.publicationDate,
        "overview" to product(o.productId).overview, "vote_avg" to 0f, "vote_count" to 0, "product_status" to o.status,
        "syllabuses" to syllabuses.values.filter { it.offerId == o.id }.map { it.json() },
    )

}

/** An offer as a poster: its product's fields with the offer's price, status and id. */
private fun Backend.posterJson(d: EducationData, o: EduOffer) = poster(d.product(o.productId), o)

/** A product as a poster, priced by its cheapest active offer when it has one. */
private fun Backend.posterJson(d: EducationData, p: EduProduct) =
    poster(p, d.offers.values.filter { it.productId == p.id && it.status == "ACTIVE" }.minByOrNull { it.price })

private fun Backend.poster(p: EduProduct, o: EduOffer?) = linkedMapOf(
    "id" to p.id, "company_name" to (store.user(o?.sellerId ?: p.createdBy)?.companyName ?: ""),
    "name" to p.name, "poster" to p.poster, "price" to (o?.price ?: 0f), "currency" to (o?.currency ?: ""),
    "is_favorite" to false, "discount" to 0, "parent_category" to p.parentCategory, "category" to p.category,
    "child_category" to p.childCategory, "status" to (o?.status ?: NOT_ACTIVE), "article" to (o?.article ?: ""),
    "way_to_buy_id" to (o?.id ?: 0L), "language" to p.language, "level" to p.level, "overview" to p.overview,
    "preview_url" to o?.preview, "welcome_message" to "", "congratulations_message" to "",
)

/** Page [call]'s "page" (from 1) of [items], [PAGE] at a time; all of them without a page. */
private fun <T> page(items: List<T>, call: Call): List<T> {
    val page = call.paramOrNull("page")?.toIntOrNull() ?: return items
    return items.drop((page - 1).coerceAtLeast(0) * PAGE).take(PAGE)
}

/** Every value of a repeated query parameter, in order. */
private fun Call.all(name: String): List<String> =
    (exchange.requestURI.rawQuery ?: "").split('&').filter { it.substringBefore('=') == name }
        .map { java.net.URLDecoder.decode(it.substringAfter('=', "").replace("+", "%2B"), "UTF-8") }

/** Every part of a multipart body named [name], in order (Call.parts keeps one per name). */
private fun Call.partsNamed(name: String): List<Part> {
    val boundary = Regex("boundary=\"?([^\";]+)").find(header("Content-Type") ?: "")?.groupValues?.get(1) ?: badRequest("body is not multipart")
    val out = mutableListOf<Part>()
    MultipartReader(Buffer().write(bodyBytes), boundary).use { reader ->
        while (true) {
            val part = reader.nextPart() ?: break
            val disposition = part.headers["Content-Disposition"] ?: ""
            if (Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) != name) continue
            out += Part(part.body.readByteArray(), Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1))
        }
    }
    return out
}
