package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Routes of goods (the seller's Mall): the goods-seller profile, the catalogue of products, the
 * sellers' offers ("ways to buy") with a price and a stock count per warehouse, and the seller's
 * login that offers' articles end with. Every route needs a valid token in Authorization.
 */
internal fun Backend.goodsRoutes() {
    // POST goods/seller/profile/create (multipart: profile = {user_id, about_me}, image = file)
    // → GoodsSellerProfile. Grants the SELLER_GOODS role.
    route("POST", "goods/seller/profile/create") { call ->
        val user = call.currentUser()
        val profile = call.jsonPart("profile")
        val userId = profile.long("user_id") ?: user.id
        val image = call.parts["image"]?.takeIf { it.fileName != null }?.let { saveFile(it) } ?: ""
        val data = goods()
        val id = data.profiles[userId]?.id ?: data.nextProfileId++
        data.profiles[userId] = GoodsProfile(id, userId, profile.str("about_me") ?: "", image)
        findUser(userId).roles.let { if (Roles.SELLER_GOODS !in it) it += Roles.SELLER_GOODS }
        ok(profileJson(data.profiles[userId]!!))
    }

    // POST goods/seller/check?user_id=… and GET goods/seller/profile?user_id=… → that user's
    // profile; 404 when there is none.
    for ((method, path) in listOf("POST" to "goods/seller/check", "GET" to "goods/seller/profile")) {
        route(method, path) { call ->
            call.currentUser()
            val userId = call.longParam("user_id")
            ok(profileJson(goods().profiles[userId] ?: notFound("no goods profile for user $userId")))
        }
    }

    // POST goods/product/new/create (multipart: product_dto = GoodsProductDTO, images = file)
    // → the new product's id.
    route("POST", "goods/product/new/create") { call ->
        val user = call.currentUser()
        val dto = call.jsonPart("product_dto")
        val name = dto.str("name")?.takeIf { it.isNotBlank() } ?: badRequest("missing 'name'")
        val article = dto.str("article")?.takeIf { it.isNotBlank() } ?: badRequest("missing 'article'")
        val data = goods()
        val images = call.parts.filter { it.key == "images" && it.value.fileName != null }.values.map { saveFile(it) }
        val product = GoodsProduct(
            id = data.nextProductId++, name = name, article = article,
            parentCategory = dto.str("parent_category") ?: "", category = dto.str("category") ?: "",
            childCategory = dto.str("child_category") ?: "", brand = dto.str("brand") ?: "",
            weight = dto.get("weight")?.asFloat ?: 0f, volume = dto.get("volume")?.asFloat ?: 0f,
            country = dto.str("country") ?: "", color = dto.str("color") ?: "",
            additional = dto.str("additional") ?: "", images = images, createdBy = user.id,
        )
        data.products[product.id] = product
        ok(product.id)
    }

    // GET goods/product?user_id=…&product_id=… → GoodsProductModel; the view is recorded for
    // goods/user/last.
    route("GET", "goods/product") { call ->
        call.currentUser()
        val data = goods()
        val product = product(call.longParam("product_id"))
        val last = data.lastViewed.getOrPut(call.longParam("user_id")) { mutableListOf() }
        last.remove(product.id)
        last.add(0, product.id)
        val offers = data.offersOf(product.id)
        ok(linkedMapOf(
            "id" to product.id, "name" to product.name, "article" to product.article,
            "comments" to listOf<Long>(), "images" to product.images,
            "vote_avg" to 0f, "vote_count" to 0, "overview" to product.additional, "refund_day" to 0,
            "ways_to_buy" to offers.map { it.id }, "price" to data.lowestPrice(offers), "currency" to "kzt",
            "discount" to 0, "parent_category" to product.parentCategory, "category" to product.category,
            "child_category" to product.childCategory, "is_favorite" to false,
        ))
    }

    // GET goods/user/q?user_id=…&query=…&page=… → the products whose name or article holds the
    // query (ignoring case), as posters, a page of PAGE at a time (pages start at 1).
    route("GET", "goods/user/q") { call ->
        call.currentUser()
        val query = call.param("query").trim()
        val data = goods()
        val found = data.products.values.filter { it.name.contains(query, true) || it.article.contains(query, true) }
        ok(page(found, call.longParam("page")).map { posterJson(it, null) })
    }

    // GET goods/user/last?user_id=… → the products that user viewed last, most recent first.
    route("GET", "goods/user/last") { call ->
        call.currentUser()
        val data = goods()
        ok((data.lastViewed[call.longParam("user_id")] ?: listOf<Long>()).mapNotNull { data.products[it] }.map { posterJson(it, null) })
    }

    // GET goods/sellers?product_id=… → the offers for that product (GoodsWayToBuyModel).
    route("GET", "goods/sellers") { call ->
        call.currentUser()
        val data = goods()
        val product = product(call.longParam("product_id"))
        ok(data.offersOf(product.id).map { offer ->
            val seller = store.user(offer.sellerId)
            linkedMapOf(
                "way_to_buy" to offer.id, "seller_name" to (seller?.companyName?.takeIf { it.isNotEmpty() } ?: seller?.fullName ?: ""),
                "article" to offer.article, "seller_id" to offer.sellerId,
                "price" to data.lowestPrice(listOf(offer)), "currency" to "kzt",
                "delivery_price" to 0f, "delivery_type" to "", "delivery_date" to 0L,
                "vote_count" to 0, "vote_avg" to 0f,
            )
        })
    }

    // GET user/seller_login?id=… → that user's seller login (a JSON string).
    route("GET", "user/seller_login") { call ->
        call.currentUser()
        ok(findUser(call.longParam("id")).sellerLogin)
    }

    // POST goods/seller/product/create (multipart: ways_to_buy_dto = GoodsWaysToBuyDTO, video =
    // optional file) → true. Makes the offer and one property row per warehouse.
    route("POST", "goods/seller/product/create") { call ->
        call.currentUser()
        val dto = call.jsonPart("ways_to_buy_dto")
        val product = product(dto.long("product_id") ?: badRequest("missing 'product_id'"))
        val data = goods()
        val offer = GoodsOffer(
            id = data.nextOfferId++, productId = product.id,
            sellerId = dto.long("seller_id") ?: badRequest("missing 'seller_id'"),
            article = dto.str("article") ?: product.article, country = dto.str("country") ?: "",
            minimumOrder = (dto.long("minimum_order") ?: 0L).toInt(), step = (dto.long("step") ?: 0L).toInt(),
            videoUrl = call.parts["video"]?.takeIf { it.fileName != null }?.let { saveFile(it) },
        )
        data.offers[offer.id] = offer
        (dto.get("properties_dto")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()).forEach {
            data.putProperty(it.asJsonObject, offer.id)
        }
        ok(true)
    }

    // POST goods/seller/product/edit (multipart: ways_to_buy_dto, ways_to_buy_id, video =
    // optional file) → true. Changes the offer's article, country, minimum order, step and (when
    // sent) video; its properties are left as they are.
    route("POST", "goods/seller/product/edit") { call ->
        call.currentUser()
        val dto = call.jsonPart("ways_to_buy_dto")
        val offer = offer(call.field("ways_to_buy_id").trim().toLongOrNull() ?: badRequest("'ways_to_buy_id' is not a number"))
        dto.str("article")?.let { offer.article = it }
        dto.str("country")?.let { offer.country = it }
        dto.long("minimum_order")?.let { offer.minimumOrder = it.toInt() }
        dto.long("step")?.let { offer.step = it.toInt() }
        call.parts["video"]?.takeIf { it.fileName != null }?.let { offer.videoUrl = saveFile(it) }
        ok(true)
    }

    // GET goods/seller/product?way_to_buy_id=… → the offer as a poster.
    route("GET", "goods/seller/product") { call ->
        call.currentUser()
        val offer = offer(call.longParam("way_to_buy_id"))
        ok(posterJson(product(offer.productId), offer))
    }

    // GET goods/seller/product/properties?way_to_buy_id=… → the offer's property rows.
    route("GET", "goods/seller/product/properties") { call ->
        call.currentUser()
        val offer = offer(call.longParam("way_to_buy_id"))
        ok(goods().propertiesOf(offer.id).map { propertyJson(it) })
    }

    // POST goods/seller/product/properties/edit, body = [GoodsWaysToBuyPropertyModel] → the saved
    // rows. Each row is saved (id 0 makes a new one); the rows of the same offers that are not in
    // the list are deleted.
    route("POST", "goods/seller/product/properties/edit") { call ->
        call.currentUser()
        val body = try { JsonParser().parse(String(call.bodyBytes, Charsets.UTF_8)) } catch (e: Exception) { badRequest("body is not valid JSON") }
        if (!body.isJsonArray) badRequest("body must be a JSON array")
        val data = goods()
        val rows = body.asJsonArray.map { it.asJsonObject }
        val offerIds = rows.map { row -> offer(row.long("ways_to_buy_id") ?: badRequest("missing 'ways_to_buy_id'")).id }.toSet()
        val kept = rows.map { row -> data.putProperty(row, row.long("ways_to_buy_id")!!) }
        data.properties.values.removeIf { it.waysToBuyId in offerIds && it !in kept }
        ok(kept.map { propertyJson(it) })
    }

    // GET goods/seller/products?seller_id=…&page=… → the seller's offers as posters.
    route("GET", "goods/seller/products") { call ->
        call.currentUser()
        val sellerId = call.longParam("seller_id")
        val data = goods()
        ok(page(data.offers.values.filter { it.sellerId == sellerId }, call.longParam("page")).map { posterJson(product(it.productId), it) })
    }

    // GET goods/seller/products/type?seller_id=…&status=…&page=… → the same, of one status.
    route("GET", "goods/seller/products/type") { call ->
        call.currentUser()
        val sellerId = call.longParam("seller_id")
        val status = call.param("status")
        val data = goods()
        ok(page(data.offers.values.filter { it.sellerId == sellerId && it.status == status }, call.longParam("page")).map { posterJson(product(it.productId), it) })
    }
}

private const val PAGE = 20

class GoodsProfile(val id: Long, val userId: Long, val aboutMe: String, val imageUrl: String)

class GoodsProduct(
    val id: Long, val name: String, val article: String, val parentCategory: String, val category: String,
    val childCategory: String, val brand: String, val weight: Float, val volume: Float, val country: String,
    val color: String, val additional: String, val images: List<String>, val createdBy: Long,
)

class GoodsOffer(
    val id: Long, val productId: Long, val sellerId: Long, var article: String, var country: String,
    var minimumOrder: Int, var step: Int, var videoUrl: String?, var status: String = "ACTIVE",
)

class GoodsProperty(val id: Long, var warehouseId: Long, var waysToBuyId: Long, var price: Float, var currency: String, var count: Int, var position: Int)

/** The goods data of one Backend. */
class GoodsData {
    var nextProfileId = 1L
    var nextProductId = 1L
    var nextOfferId = 1L
    var nextPropertyId = 1L
    val profiles = linkedMapOf<Long, GoodsProfile>()
    val products = linkedMapOf<Long, GoodsProduct>()
    val offers = linkedMapOf<Long, GoodsOffer>()
    val properties = linkedMapOf<Long, GoodsProperty>()
    /** User id → the ids of the products viewed, most recent first. */
    val lastViewed = hashMapOf<Long, MutableList<Long>>()

    fun offersOf(productId: Long) = offers.values.filter { it.productId == productId }
    fun propertiesOf(offerId: Long) = properties.values.filter { it.waysToBuyId == offerId }

    /** The lowest positive price among the offers' rows, or 0. */
    fun lowestPrice(offers: List<GoodsOffer>): Float =
        offers.flatMap { propertiesOf(it.id) }.map { it.price }.filter { it > 0f }.minOrNull() ?: 0f

    /** Saves a property row of [offerId] from its JSON (id 0 or absent makes a new row; a row of that warehouse is reused). */
    fun putProperty(row: JsonObject, offerId: Long): GoodsProperty {
        val warehouseId = row.long("warehouse_id") ?: badRequest("missing 'warehouse_id'")
        val id = row.long("id")?.takeIf { it != 0L }
        val existing = id?.let { properties[it] ?: notFound("no property $it") }
            ?: properties.values.firstOrNull { it.waysToBuyId == offerId && it.warehouseId == warehouseId }
        val property = existing ?: GoodsProperty(nextPropertyId++, warehouseId, offerId, 0f, "kzt", 0, 0).also { properties[it.id] = it }
        property.warehouseId = warehouseId
        property.waysToBuyId = offerId
        property.price = row.get("price")?.takeUnless { it.isJsonNull }?.asFloat ?: property.price
        property.currency = row.str("currency") ?: property.currency
        property.count = row.long("count")?.toInt() ?: property.count
        property.position = row.long("position")?.toInt() ?: property.position
        return property
    }
}

internal fun Backend.goods(): GoodsData = state("goods") { GoodsData() }

private fun Backend.product(id: Long): GoodsProduct = goods().products[id] ?: notFound("no product $id")

private fun Backend.offer(id: Long): GoodsOffer = goods().offers[id] ?: notFound("no way to buy $id")

private fun <T> page(items: List<T>, page: Long): List<T> =
    items.drop(((page.coerceAtLeast(1) - 1) * PAGE).toInt()).take(PAGE)

private fun profileJson(p: GoodsProfile) = linkedMapOf(
    "id" to p.id, "user_id" to p.userId, "about_me" to p.aboutMe, "vote_avg" to 0f, "vote_count" to 0, "image_url" to p.imageUrl,
)

private fun propertyJson(p: GoodsProperty) = linkedMapOf(
    "id" to p.id, "warehouse_id" to p.warehouseId, "ways_to_buy_id" to p.waysToBuyId, "price" to p.price,
    "currency" to p.currency, "count" to p.count, "position" to p.position,
)

/** A product as GoodsProductPosterModel: with [offer], that offer's data; else the catalogue entry. */
private fun Backend.posterJson(product: GoodsProduct, offer: GoodsOffer?): Map<String, Any?> {
    val data = goods()
    val seller = offer?.let { store.user(it.sellerId) }
    return linkedMapOf(
        "id" to product.id, "company_name" to (seller?.companyName ?: ""), "name" to product.name,
        "poster" to (product.images.firstOrNull() ?: ""),
        "price" to data.lowestPrice(offer?.let { listOf(it) } ?: data.offersOf(product.id)), "currency" to "kzt",
        "is_favorite" to false, "discount" to 0, "parent_category" to product.parentCategory,
        "category" to product.category, "child_category" to product.childCategory,
        "status" to (offer?.status ?: "ACTIVE"), "article" to product.article,
        "way_to_buy_id" to (offer?.id ?: 0L), "minimum_order" to (offer?.minimumOrder ?: 0),
        "step" to (offer?.step ?: 0), "video_url" to offer?.videoUrl,
    )
}
