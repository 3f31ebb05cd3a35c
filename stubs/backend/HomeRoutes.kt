/*
 * Answers the profile, requisite, warehouse, delivery, subscription, support, order, QR, chat,
 * comment, respond and homework routes from in-memory state. Each route reads its query, JSON body
 * or multipart parts, then reads or changes the HomeData that home() keeps per Backend, looking
 * into the goods, education and services areas where a route needs them. Records these routes
 * create in HomeData take their ids from its single nextId counter. Lists are paged 20 at a time,
 * with pages starting at 1. The QR hand-over only succeeds in order: qr/order/generate first, then
 * qr/order/scan. Several reply fields are fixed values, such as an address price of 0 and
 * is_author false.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Routes of the home tabs, profile, orders, messages, support and QR. Every route needs a valid
 * token in Authorization (the chat, comment, requisite and support routes too, although the app
 * sends none there: those answer without a user check).
 */
internal fun Backend.homeRoutes() {
    // ---- profile ----------------------------------------------------------------------------

    // GET user/has_seller_profile?user_id=… → whether the user holds any seller role.
    route("GET", "user/has_seller_profile") { call ->
        call.currentUser()
        ok(findUser(call.longParam("user_id")).roles.any { it in SELLER_ROLES })
    }

    // Multipart POST user_data/change/image|background?user_id=… (part image) → true; the file is
    // kept and the user's image_url/background_url becomes the path files/image serves it under.
    for (what in listOf("image", "background")) {
        route("POST", "user_data/change/$what") { call ->
            call.currentUser()
            val user = findUser(call.longParam("user_id"))
            val part = call.parts["image"] ?: badRequest("missing part 'image'")
            val path = saveFile(part)
            if (what == "image") user.imageUrl = path else user.backgroundUrl = path
            ok(true)
        }
    }

    // GET user_data/about_me?user_id=… → the text; POST user_data/change/about_me?user_id&about_me
    // → the new text.
    route("GET", "user_data/about_me") { call ->
        call.currentUser()
        ok(home().aboutMe[findUser(call.longParam("user_id")).id] ?: "")
    }
    route("POST", "user_data/change/about_me") { call ->
        call.currentUser()
        val user = findUser(call.longParam("user_id"))
        val text = call.param("about_me")
        home().aboutMe[user.id] = text
        ok(text)
    }

    // GET user_data/video?user_id=… → the stored video's path ("" when none); multipart POST
    // user_data/change/video?user_id=… (part video) → true.
    route("GET", "user_data/video") { call ->
        call.currentUser()
        ok(home().videos[findUser(call.longParam("user_id")).id] ?: "")
    }
    route("POST", "user_data/change/video") { call ->
        call.currentUser()
        val user = findUser(call.longParam("user_id"))
        val part = call.parts["video"] ?: badRequest("missing part 'video'")
        home().videos[user.id] = saveFile(part)
        ok(true)
    }

    // POST user_data/change/country?user_id&country and change/location?user_id&location → the
    // new value, stored on the user (the location as its city and region).
    route("POST", "user_data/change/country") { call ->
        call.currentUser()
        val user = findUser(call.longParam("user_id"))
        user.country = call.param("country")
        ok(user.country)
    }
    route("POST", "user_data/change/location") { call ->
        call.currentUser()
        val user = findUser(call.longParam("user_id"))
        user.city = call.param("location")
        user.region = user.city
        ok(user.city)
    }

    // GET user_data/addresses?user_id=… → the user's addresses; POST user_data/addresses/add?user_id
    // (body AddressDTO) → the updated list.
    route("GET", "user_data/addresses") { call ->
        call.currentUser()
        ok(home().addressesOf(findUser(call.longParam("user_id")).id).map { addressJson(it) })
    }
    route("POST", "user_data/addresses/add") { call ->
        call.currentUser()
        val user = findUser(call.longParam("user_id"))
        val data = home()
        data.addressesOf(user.id) += readAddress(call.jsonBody(), data.nextId++)
        ok(data.addressesOf(user.id).map { addressJson(it) })
    }

    // ---- requisites -------------------------------------------------------------------------

    route("GET", "requisites/user") { call ->
        val userId = call.longParam("user_id")
        ok(home().requisites.values.filter { it.get("user_id").asLong == userId }.map { requisiteJson(it) })
    }
    route("GET", "requisites/requisite") { call -> ok(requisiteJson(requisite(call.longParam("requisite_id")))) }
    route("POST", "requisites/add") { call ->
        val body = checkRequisite(call.jsonBody())
        val data = home()
        body.addProperty("id", data.nextId++)
        data.requisites[body.get("id").asLong] = body
        ok(requisiteJson(body))
    }
    route("POST", "requisites/update") { call ->
        val old = requisite(call.longParam("requisite_id"))
        val body = checkRequisite(call.jsonBody())
        body.addProperty("id", old.get("id").asLong)
        home().requisites[old.get("id").asLong] = body
        ok(requisiteJson(body))
    }
    route("POST", "requisites/delete") { call ->
        ok(home().requisites.remove(call.longParam("requisite_id")) != null)
    }

    // ---- warehouses (sale points) -----------------------------------------------------------

    // GET warehouses/?user_id=… → the user's warehouses with their address and timetable.
    route("GET", "warehouses") { call ->
        call.currentUser()
        val userId = call.longParam("user_id")
        ok(home().warehouses.values.filter { it.userId == userId }.map { warehouseJson(it) })
    }
    // POST warehouses/add (body WarehousesDTO) → true.
    route("POST", "warehouses/add") { call ->
        call.currentUser()
        val body = call.jsonBody()
        val data = home()
        val userId = body.long("user_id") ?: badRequest("missing 'user_id'")
        findUser(userId)
        val address = body.get("addresses")?.takeIf { it.isJsonObject }?.asJsonObject ?: badRequest("missing 'addresses'")
        val times = body.get("times_tables")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
        val id = data.nextId++
        data.warehouses[id] = HomeWarehouse(
            id, userId, body.str("name") ?: "", body.str("type") ?: badRequest("missing 'type'"),
            body.str("status")?.takeIf { it.isNotEmpty() } ?: "ACTIVE", readAddress(address, data.nextId++),
            times.map { t -> t.asJsonObject.also { it.addProperty("id", data.nextId++) } },
        )
        ok(true)
    }
    // POST warehouses/delete?warehouse_id=… → whether it existed.
    route("POST", "warehouses/delete") { call ->
        call.currentUser()
        ok(home().warehouses.remove(call.longParam("warehouse_id")) != null)
    }
    // GET warehouses/locations?user_id=… → the locations (regions) of the user's warehouses.
    route("GET", "warehouses/locations") { call ->
        call.currentUser()
        val userId = call.longParam("user_id")
        ok(home().warehouses.values.filter { it.userId == userId }.map { it.address.location }.filter { it.isNotEmpty() }.distinct())
    }
    // GET warehouses/warehouse/name?user_id=… → the name the next sale point gets ("PP<n>").
    route("GET", "warehouses/warehouse/name") { call ->
        call.currentUser()
        val userId = call.longParam("user_id")
        ok("PP" + (home().warehouses.values.count { it.userId == userId } + 1))
    }

    // ---- seller deliveries ------------------------------------------------------------------

    route("GET", "seller_deliveries/list") { call ->
        call.currentUser()
        val userId = call.longParam("user_id")
        ok(home().deliveries.values.filter { it.get("user_id").asLong == userId }.map { mapOf("id" to it.get("id").asLong, "location" to (it.str("location") ?: "")) })
    }
    route("GET", "seller_deliveries") { call ->
        call.currentUser()
        ok(home().deliveries[call.longParam("delivery_id")] ?: notFound("no delivery"))
    }
    route("POST", "seller_deliveries/add") { call ->
        call.currentUser()
        val body = checkDelivery(call.jsonBody())
        val data = home()
        body.addProperty("id", data.nextId++)
        data.deliveries[body.get("id").asLong] = body
        ok(true)
    }
    route("POST", "seller_deliveries/update") { call ->
        call.currentUser()
        val id = call.longParam("delivery_id")
        val data = home()
        data.deliveries[id] ?: notFound("no delivery $id")
        val body = checkDelivery(call.jsonBody())
        body.addProperty("id", id)
        data.deliveries[id] = body
        ok(true)
    }
    route("POST", "seller_deliveries/delete") { call ->
        call.currentUser()
        ok(home().deliveries.remove(call.longParam("delivery_id")) != null)
    }

    // ---- subscriptions ----------------------------------------------------------------------

    // POST user/subscribe|unsubscribe?user_id&subscription_id (the seller)&product_type (the
    // section: EDUCATION, PROFESSIONS, GOODS, SERVICES or VACANCIES) → true.
    fun Call.section() = param("product_type").lowercase().also { if (it !in KIND_ROLES) badRequest("unknown product_type '$it'") }
    route("POST", "user/subscribe") { call ->
        call.currentUser()
        home().subscriptions += Triple(findUser(call.longParam("user_id")).id, findUser(call.longParam("subscription_id")).id, call.section())
        ok(true)
    }
    route("POST", "user/unsubscribe") { call ->
        call.currentUser()
        home().subscriptions -= Triple(call.longParam("user_id"), call.longParam("subscription_id"), call.section())
        ok(true)
    }
    // GET subscriptions/subscribers/{kind}?seller_id=… → the users subscribed to that seller in
    // that section, when the seller sells in it.
    for ((kind, role) in KIND_ROLES) {
        route("GET", "subscriptions/subscribers/$kind") { call ->
            call.currentUser()
            val seller = findUser(call.longParam("seller_id"))
            val users = if (role in seller.roles) home().subscriptions.filter { it.second == seller.id && it.third == kind }.map { findUser(it.first) } else emptyList()
            ok(users.map { mapOf("user_id" to it.id, "image_url" to it.imageUrl, "full_name" to it.fullName) })
        }
    }

    // ---- technical support ------------------------------------------------------------------

    // POST technical-support-chat/save?user_id&message&title&product_type&type → the new ACTIVE
    // ticket, holding its first message.
    route("POST", "technical-support-chat/save") { call ->
        val user = findUser(call.longParam("user_id"))
        val data = home()
        val title = call.param("title").takeIf { it.isNotBlank() } ?: badRequest("empty title")
        val ticket = HomeTicket(data.nextId++, user.id, title, call.param("product_type"), call.param("type"))
        data.tickets[ticket.id] = ticket
        val first = HomeMessage(data.nextId++, ticket.id, user.id, call.param("message"), System.currentTimeMillis())
        data.messages += first
        ok(ticketJson(ticket, user))
    }
    // GET technical-support-chat/user/list?user_id&type (ACTIVE | NOT_ACTIVE)&product_type&page.
    route("GET", "technical-support-chat/user/list") { call ->
        val user = findUser(call.longParam("user_id"))
        val status = call.param("type")
        val productType = call.param("product_type")
        val tickets = home().tickets.values.filter { it.userId == user.id && it.status == status && it.productType == productType }
            .sortedByDescending { it.id }
        ok(pageOf(tickets, call).map { ticketJson(it, user) })
    }
    route("GET", "technical-support-chat/messages/list") { call ->
        val chatId = call.longParam("chat_id")
        home().tickets[chatId] ?: notFound("no ticket $chatId")
        ok(home().messages.filter { it.chatId == chatId }.map { messageJson(it) })
    }
    route("GET", "technical-support-chat/last_message") { call ->
        val chatId = call.longParam("chat_id")
        ok(messageJson(home().messages.lastOrNull { it.chatId == chatId } ?: notFound("no messages")))
    }
    route("POST", "technical-support-chat/messages/save") { call ->
        val chatId = call.longParam("chat_id")
        val data = home()
        data.tickets[chatId] ?: notFound("no ticket $chatId")
        val message = HomeMessage(data.nextId++, chatId, call.longParam("sender_id"), call.param("message"), System.currentTimeMillis())
        data.messages += message
        ok(messageJson(message))
    }

    // ---- goods orders and the QR hand-over --------------------------------------------------

    // GET goods/seller/orders?seller_id&order_status&order_methods (repeated)&page → the seller's
    // goods orders in that status and one of those delivery methods, newest first.
    route("GET", "goods/seller/orders") { call ->
        call.currentUser()
        val sellerId = call.longParam("seller_id")
        val status = call.param("order_status")
        val methods = call.all("order_methods")
        val orders = home().orders.values.filter {
            it.kind == "goods" && it.sellerId == sellerId && it.status == status && (methods.isEmpty() || it.method in methods)
        }.sortedByDescending { it.id }
        ok(pageOf(orders, call).map { orderJson(it, "product_count") })
    }
    // POST goods/seller/orders/accept|deny?order_id=… → true; a waiting order moves to
    // SELLER_ACCEPT or SELLER_DENY (409 when it is not waiting, 403 when it is not the caller's).
    for ((action, status) in listOf("accept" to "SELLER_ACCEPT", "deny" to "SELLER_DENY")) {
        route("POST", "goods/seller/orders/$action") { call ->
            val user = call.currentUser()
            val order = order(call.longParam("order_id"))
            if (order.sellerId != user.id) throw HttpError(403, "order ${order.id} is not yours")
            if (order.status != "SELLER_WAIT") conflict("order ${order.id} is ${order.status}")
            order.status = status
            ok(true)
        }
    }
    // GET goods/seller/order/check?seller_id&order_id → whether that goods order is the seller's.
    route("GET", "goods/seller/order/check") { call ->
        call.currentUser()
        val order = home().orders[call.longParam("order_id")]
        ok(order != null && order.kind == "goods" && order.sellerId == call.longParam("seller_id"))
    }
    // POST qr/order/generate?seller_id&order_id → true; the order's QR is issued.
    route("POST", "qr/order/generate") { call ->
        val order = order(call.longParam("order_id"))
        if (order.sellerId != call.longParam("seller_id")) throw HttpError(403, "order ${order.id} is not yours")
        order.qrIssued = true
        ok(true)
    }
    // POST qr/order/scanned?order_id → whether the buyer has scanned the issued QR (set by
    // qr/order/scan, the buyer's side).
    route("POST", "qr/order/scanned") { call ->
        val order = order(call.longParam("order_id"))
        ok(order.qrIssued && order.scanned)
    }
    // POST qr/order/scan?order_id → the buyer scans the issued QR: true, and the order is handed over.
    route("POST", "qr/order/scan") { call ->
        val order = order(call.longParam("order_id"))
        if (!order.qrIssued) conflict("no QR issued for order ${order.id}")
        order.scanned = true
        order.status = "DELIVERED"
        ok(true)
    }

    // ---- course and profession orders -------------------------------------------------------

    for (kind in listOf("education", "professions")) {
        // GET {kind}/teacher/orders?seller_id&page[&status] → the teacher's orders (of that stage,
        // when given), newest first.
        route("GET", "$kind/teacher/orders") { call ->
            call.currentUser()
            val sellerId = call.longParam("seller_id")
            val stage = call.paramOrNull("status")
            val orders = home().orders.values.filter { it.kind == kind && it.sellerId == sellerId && (stage == null || it.stage == stage) }.sortedByDescending { it.id }
            ok(pageOf(orders, call).map { orderJson(it, "products_count") })
        }
        // GET {kind}/order?order_id → the order with the ids of its ways to buy.
        route("GET", "$kind/order") { call ->
            call.currentUser()
            val order = order(call.longParam("order_id"))
            ok(orderJson(order, "products_count") + ("ways_to_buys" to order.waysToBuys))
        }
    }
    // GET education/user/seller/products/ways_to_buys?user_id&ways_to_buys (repeated) → a poster
    // per way to buy that an order holds.
    route("GET", "education/user/seller/products/ways_to_buys") { call ->
        call.currentUser()
        val ids = call.all("ways_to_buys").mapNotNull { it.toLongOrNull() }
        ok(ids.mapNotNull { home().orderProducts[it] })
    }

    // ---- buyers' chats and comments ---------------------------------------------------------

    // GET chat/ways_to_buy/buyer?ways_to_buy_id&buyer_id&product_type → the buyer's chat about a
    // way to buy, made on first use with the way to buy's seller.
    route("GET", "chat/ways_to_buy/buyer") { call ->
        val data = home()
        val waysToBuyId = call.longParam("ways_to_buy_id")
        val buyer = findUser(call.longParam("buyer_id"))
        val productType = call.param("product_type")
        val chat = data.chats.values.firstOrNull { it.waysToBuyId == waysToBuyId && it.buyerId == buyer.id && it.productType == productType }
            ?: HomeChat(data.nextId++, buyer.id, sellerOf(productType, waysToBuyId), waysToBuyId, productType).also { data.chats[it.id] = it }
        ok(chatJson(chat))
    }
    // GET chat/list/ways_to_buy?ways_to_buy_id&product_type → every buyer's chat about it.
    route("GET", "chat/list/ways_to_buy") { call ->
        val waysToBuyId = call.longParam("ways_to_buy_id")
        val productType = call.param("product_type")
        ok(home().chats.values.filter { it.waysToBuyId == waysToBuyId && it.productType == productType }.map { chatJson(it) })
    }
    route("GET", "chat") { call ->
        val sellerId = call.longParam("seller_id")
        val buyerId = call.longParam("buyer_id")
        ok(chatJson(home().chats.values.firstOrNull { it.sellerId == sellerId && it.buyerId == buyerId } ?: notFound("no chat")))
    }
    route("POST", "chat/accept/buyer") { call ->
        val chat = home().chats[call.longParam("chat_id")] ?: notFound("no chat")
        chat.buyerAccepted = true
        ok(chatJson(chat))
    }
    route("GET", "chat/messages/list") { call ->
        val chatId = call.longParam("chat_id")
        home().chats[chatId] ?: notFound("no chat $chatId")
        ok(home().chatMessages.filter { it.chatId == chatId }.map { messageJson(it) })
    }
    // POST chat/messages/save?chat_id&sender_id&message → the stored message; only the chat's
    // buyer or seller may write.
    route("POST", "chat/messages/save") { call ->
        val data = home()
        val chatId = call.longParam("chat_id")
        val chat = data.chats[chatId] ?: notFound("no chat $chatId")
        val senderId = call.longParam("sender_id")
        if (senderId != chat.buyerId && senderId != chat.sellerId) throw HttpError(403, "not in chat $chatId")
        val message = HomeMessage(data.nextId++, chatId, senderId, call.param("message"), System.currentTimeMillis())
        data.chatMessages += message
        ok(messageJson(message))
    }

    // GET comments/way_to_buy?way_to_buy&product_type → the comments on a way to buy with their
    // replies; POST comments/{kind}/add and comments/reply/{kind} add one.
    route("GET", "comments/way_to_buy") { call ->
        val wayToBuy = call.longParam("way_to_buy")
        val productType = call.param("product_type")
        ok(home().comments.filter { it.wayToBuy == wayToBuy && it.productType.equals(productType, true) && it.replyTo == null }.map { commentJson(it) })
    }
    for (kind in KIND_ROLES.keys) {
        route("POST", "comments/$kind/add") { call ->
            val data = home()
            val user = findUser(call.longParam("user_id"))
            val comment = HomeComment(data.nextId++, user.id, kind.uppercase(), call.longParam("product_id"), call.longParam("way_to_buy"), call.param("message"), null)
            data.comments += comment
            ok(commentJson(comment))
        }
        route("POST", "comments/reply/$kind") { call ->
            val data = home()
            val user = findUser(call.longParam("user_id"))
            val parent = data.comments.firstOrNull { it.id == call.longParam("comment_id") } ?: notFound("no comment")
            val comment = HomeComment(data.nextId++, user.id, parent.productType, parent.productId, parent.wayToBuy, call.param("message"), parent.id)
            data.comments += comment
            ok(commentJson(comment))
        }
    }

    // ---- responds to the seller's vacancies and projects ------------------------------------

    // GET vacancies/seller/responds?seller_id&vacancy_id&page → the responds to that vacancy of the
    // seller, with the applicant's profile.
    route("GET", "vacancies/seller/responds") { call ->
        call.currentUser()
        val sellerId = call.longParam("seller_id")
        val vacancyId = call.longParam("vacancy_id")
        val area = servicesArea()
        area.vacancies.firstOrNull { it.id == vacancyId && it.customerId == sellerId } ?: notFound("no vacancy $vacancyId of seller $sellerId")
        ok(pageOf(area.responds.filter { it.vacancyId == vacancyId }, call).map { respondJson(it, "vacancies") })
    }
    // GET services/seller/responds?seller_id&page → the responds to the seller's projects.
    route("GET", "services/seller/responds") { call ->
        call.currentUser()
        val sellerId = call.longParam("seller_id")
        val area = servicesArea()
        val projects = area.projects.filter { it.customerId == sellerId }.map { it.id }.toSet()
        ok(pageOf(area.responds.filter { it.vacancyId in projects }, call).map { respondJson(it, "services") })
    }
    // GET vacancies/seller/folders?seller_id → the seller's folders of favourite responds, with
    // their sizes; POST vacancies/seller/folders/create?seller_id&name → the new folder.
    route("GET", "vacancies/seller/folders") { call ->
        call.currentUser()
        val sellerId = call.longParam("seller_id")
        ok(home().folders.values.filter { it.sellerId == sellerId }.map { folderJson(it) })
    }
    route("POST", "vacancies/seller/folders/create") { call ->
        call.currentUser()
        val seller = findUser(call.longParam("seller_id"))
        val name = call.param("name").trim().takeIf { it.isNotEmpty() } ?: badRequest("empty folder name")
        val data = home()
        val folder = RespondFolder(data.nextId++, seller.id, name)
        data.folders[folder.id] = folder
        ok(folderJson(folder))
    }
    // POST vacancies/seller/respond/add_to_folder?respond_id&folder_id and remove_from_folder?respond_id → true.
    route("POST", "vacancies/seller/respond/add_to_folder") { call ->
        call.currentUser()
        val respond = respond(call.longParam("respond_id"))
        val folderId = call.longParam("folder_id")
        home().folders[folderId] ?: notFound("no folder $folderId")
        home().respondFolders[respond.id] = folderId
        ok(true)
    }
    route("POST", "vacancies/seller/respond/remove_from_folder") { call ->
        call.currentUser()
        ok(home().respondFolders.remove(respond(call.longParam("respond_id")).id) != null)
    }
    // GET vacancies/seller/messages/list?user_id&vacancy_id&page → one row per respond to the
    // seller's vacancy: the applicant, the vacancy and the time of the last message.
    route("GET", "vacancies/seller/messages/list") { call ->
        call.currentUser()
        val sellerId = call.longParam("user_id")
        val vacancyId = call.longParam("vacancy_id")
        val area = servicesArea()
        val vacancy = area.vacancies.firstOrNull { it.id == vacancyId && it.customerId == sellerId } ?: notFound("no vacancy $vacancyId of seller $sellerId")
        ok(pageOf(area.responds.filter { it.vacancyId == vacancyId }, call).map { r ->
            val applicant = store.user(r.userId)
            linkedMapOf(
                "respond_id" to r.id, "receiver_id" to r.userId, "receiver_name" to (applicant?.fullName ?: ""),
                "receiver_image_url" to applicant?.imageUrl, "order_name" to vacancy.title, "order_status" to r.status,
                "time" to ((r.messages.lastOrNull()?.time ?: r.date).toString()),
            )
        })
    }
    // GET vacancies/messages/read?respond_id → the respond's messages, oldest first.
    route("GET", "vacancies/messages/read") { call ->
        call.currentUser()
        val respond = respond(call.longParam("respond_id"))
        var i = 0L
        ok(respond.messages.map { m ->
            linkedMapOf("id" to ++i, "sender_id" to m.senderId, "receiver_id" to m.receiverId, "message" to m.message, "time" to m.time.toString())
        })
    }
    // POST vacancies/messages/send?user_id&receiver_id&message&respond_id → the message sent; only
    // the applicant and the vacancy's seller may write in a respond's chat.
    route("POST", "vacancies/messages/send") { call ->
        call.currentUser()
        val respond = respond(call.longParam("respond_id"))
        val senderId = call.longParam("user_id")
        val sellerId = servicesArea().vacancies.first { it.id == respond.vacancyId }.customerId
        if (senderId != respond.userId && senderId != sellerId) throw HttpError(403, "not in respond ${respond.id}")
        val message = call.param("message")
        respond.messages += RespondMessage(senderId, call.longParam("receiver_id"), message, System.currentTimeMillis())
        ok(message)
    }

    // ---- homework ---------------------------------------------------------------------------

    // GET education/home_work?way_to_buy_id → the homeworks the course's sections hold (added by
    // education/teacher/home_work/add).
    route("GET", "education/home_work") { call ->
        val wayToBuy = call.longParam("way_to_buy_id")
        val education = state("education") { EducationData() }
        ok(education.syllabuses.values.filter { it.offerId == wayToBuy }.mapNotNull { it.homeWork?.json() })
    }
    // GET education/home_work/chats?home_work_id&page → one chat per student of that homework.
    route("GET", "education/home_work/chats") { call ->
        val homeWorkId = call.longParam("home_work_id")
        ok(pageOf(home().homeWorkChats.values.filter { it.homeWorkId == homeWorkId }, call).map { homeWorkChatJson(it) })
    }
    // GET education/home_work/messages?chat_id&page → the chat's messages, oldest first.
    route("GET", "education/home_work/messages") { call ->
        val chatId = call.longParam("chat_id")
        ok(pageOf(home().homeWorkMessages.filter { it.get("chat_id").asLong == chatId }, call))
    }
    // Multipart POST education/home_work/send (home_work = {chat_id, sender_id, message,
    // its_answer}, optional image) → the stored message.
    route("POST", "education/home_work/send") { call ->
        val data = home()
        val dto = call.jsonPart("home_work")
        val chatId = dto.long("chat_id") ?: badRequest("missing 'chat_id'")
        data.homeWorkChats[chatId] ?: notFound("no homework chat $chatId")
        val image = call.parts["image"]?.takeIf { it.fileName != null }?.let { saveFile(it) }
        ok(data.homeWorkMessage(chatId, dto.long("sender_id") ?: 0L, dto.str("message") ?: "", image, dto.get("its_answer")?.asBoolean ?: false))
    }
    // POST education/home_work/accept|deny?chat_id → the message that records the verdict.
    for ((action, accepted) in listOf("accept" to true, "deny" to false)) {
        route("POST", "education/home_work/$action") { call ->
            val data = home()
            val chat = data.homeWorkChats[call.longParam("chat_id")] ?: notFound("no homework chat")
            chat.accepted = accepted
            ok(data.homeWorkMessage(chat.id, chat.teacherId, if (accepted) "Домашнее задание принято" else "Домашнее задание отклонено", null, false))
        }
    }
}

// ---- data ---------------------------------------------------------------------------------

private val SELLER_ROLES = setOf(Roles.SELLER_EDUCATION, Roles.SELLER_PROFESSIONS, Roles.SELLER_GOODS, Roles.SELLER_SERVICES, Roles.SELLER_VACANCIES)

private val KIND_ROLES = linkedMapOf(
    "education" to Roles.SELLER_EDUCATION, "professions" to Roles.SELLER_PROFESSIONS, "goods" to Roles.SELLER_GOODS,
    "services" to Roles.SELLER_SERVICES, "vacancies" to Roles.SELLER_VACANCIES,
)

internal class HomeAddress(
    val id: Long, val address: String, val workTime: String, val country: String, val location: String,
    val homeNumber: Int, val isHouse: Boolean, val flat: Int, val floor: Int,
)

internal class HomeWarehouse(
    val id: Long, val userId: Long, val name: String, val type: String, val status: String,
    val address: HomeAddress, val timesTables: List<JsonObject>,
)

internal class HomeTicket(val id: Long, val userId: Long, val title: String, val productType: String, val supportType: String) {
    var status = "ACTIVE"
}

internal class HomeMessage(val id: Long, val chatId: Long, val senderId: Long, val message: String, val time: Long)

/**
 * An order placed by a buyer (the buyer's app, not this one, places them; tests put them here).
 * kind: goods, education or professions; method: the goods delivery method (COURIER, BELDALIN,
 * OFFICE …); status: SELLER_WAIT, SELLER_ACCEPT, SELLER_DENY, DELIVERED for goods, BOUGHT … for courses.
 */
internal class HomeOrder(
    val id: Long, val kind: String, val sellerId: Long, val buyerId: Long, var status: String,
    val totalPrice: Float, val currency: String, val time: Long, val productCount: Int,
    val method: String = "", val waysToBuys: List<Long> = emptyList(),
) {
    var qrIssued = false
    var scanned = false
    /** A course or profession order's stage for the seller: WAITING (new), ACTIVE (accepted) or NOT_ACTIVE. */
    var stage = "WAITING"
}

internal class HomeChat(val id: Long, val buyerId: Long, val sellerId: Long, val waysToBuyId: Long, val productType: String) {
    var buyerAccepted = false
    var sellerAccepted = false
}

internal class HomeComment(
    val id: Long, val senderId: Long, val productType: String, val productId: Long, val wayToBuy: Long,
    val message: String, val replyTo: Long?, val time: Long = System.currentTimeMillis(),
)

internal class HomeWorkChatRec(val id: Long, val homeWorkId: Long, val userId: Long, val teacherId: Long) {
    var accepted = false
}

internal class RespondFolder(val id: Long, val sellerId: Long, val name: String)

internal class HomeData {
    var nextId = 1L
    val folders = linkedMapOf<Long, RespondFolder>()
    /** respond id → the folder it was added to. */
    val respondFolders = hashMapOf<Long, Long>()
    val aboutMe = hashMapOf<Long, String>()
    val videos = hashMapOf<Long, String>()
    val addresses = hashMapOf<Long, MutableList<HomeAddress>>()
    val requisites = linkedMapOf<Long, JsonObject>()
    val warehouses = linkedMapOf<Long, HomeWarehouse>()
    val deliveries = linkedMapOf<Long, JsonObject>()
    /** (subscriber's user id, seller's user id, section). */
    val subscriptions = linkedSetOf<Triple<Long, Long, String>>()
    val tickets = linkedMapOf<Long, HomeTicket>()
    val messages = mutableListOf<HomeMessage>()
    val orders = linkedMapOf<Long, HomeOrder>()
    /** The poster (EducationProductPosterModel JSON) of a way to buy that orders hold, by its id. */
    val orderProducts = linkedMapOf<Long, Map<String, Any?>>()
    val chats = linkedMapOf<Long, HomeChat>()
    val chatMessages = mutableListOf<HomeMessage>()
    val comments = mutableListOf<HomeComment>()
    val homeWorkChats = linkedMapOf<Long, HomeWorkChatRec>()
    val homeWorkMessages = mutableListOf<JsonObject>()

    fun addressesOf(userId: Long) = addresses.getOrPut(userId) { mutableListOf() }

    fun homeWorkMessage(chatId: Long, senderId: Long, message: String, image: String?, itsAnswer: Boolean): JsonObject {
        val m = JsonObject()
        m.addProperty("id", nextId++)
        m.addProperty("chat_id", chatId)
        m.addProperty("sender_id", senderId)
        m.addProperty("message", message)
        m.addProperty("image_url", image)
        m.addProperty("time", System.currentTimeMillis())
        m.addProperty("its_answer", itsAnswer)
        homeWorkMessages += m
        return m
    }
}

internal fun Backend.home(): HomeData = state("home") { HomeData() }

private const val HOME_PAGE_SIZE = 20

private fun <T> pageOf(items: List<T>, call: Call): List<T> {
    val page = (call.paramOrNull("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
    return items.drop((page - 1) * HOME_PAGE_SIZE).take(HOME_PAGE_SIZE)
}

/** Every value of a repeated query parameter (the Call's query map keeps only the last one). */
private fun Call.all(name: String): List<String> =
    (exchange.requestURI.rawQuery ?: "").split('&').filter { it.substringBefore('=') == name }
        .map { java.net.URLDecoder.decode(it.substringAfter('=', "").replace("+", "%2B"), "UTF-8") }
        .flatMap { it.split(',') }.filter { it.isNotEmpty() }

private fun Backend.order(id: Long): HomeOrder = home().orders[id] ?: notFound("no order $id")

private fun Backend.requisite(id: Long): JsonObject = home().requisites[id] ?: notFound("no requisite $id")

private fun Backend.checkRequisite(body: JsonObject): JsonObject {
    val userId = body.long("user_id") ?: badRequest("missing 'user_id'")
    findUser(userId)
    for (key in listOf("requisite_name", "bank_bik", "personal_account", "full_name"))
        if (body.str(key).isNullOrBlank()) badRequest("missing '$key'")
    return body
}

private fun requisiteJson(r: JsonObject) = linkedMapOf(
    "id" to r.get("id").asLong, "requisite_name" to r.str("requisite_name"), "bank_bik" to r.str("bank_bik"),
    "bin_iin" to (r.str("bin_iin") ?: ""), "personal_account" to r.str("personal_account"), "full_name" to r.str("full_name"),
)

private fun Backend.checkDelivery(body: JsonObject): JsonObject {
    findUser(body.long("user_id") ?: badRequest("missing 'user_id'"))
    if (body.str("location").isNullOrBlank()) badRequest("missing 'location'")
    return body
}

private fun readAddress(o: JsonObject, id: Long) = HomeAddress(
    id, o.str("address") ?: "", o.str("work_time") ?: "", o.str("country") ?: "", o.str("location") ?: "",
    o.long("home_number")?.toInt() ?: 0, o.get("is_house")?.takeIf { !it.isJsonNull }?.asBoolean ?: false,
    o.long("flat")?.toInt() ?: 0, o.long("floor")?.toInt() ?: 0,
)

private fun addressJson(a: HomeAddress) = linkedMapOf(
    "address_id" to a.id, "address" to a.address, "work_time" to a.workTime, "price" to 0, "country" to a.country,
    "location" to a.location, "home_number" to a.homeNumber, "is_house" to a.isHouse, "flat" to a.flat, "floor" to a.floor,
)

private fun warehouseJson(w: HomeWarehouse) = linkedMapOf(
    "id" to w.id, "name" to w.name, "address" to addressJson(w.address), "type" to w.type, "status" to w.status,
    "times_tables" to w.timesTables,
)

private fun ticketJson(t: HomeTicket, user: UserRecord) = chatJson(t.id, user.id, 0L, user, null, 0L, t.title, t.productType)
    .also { it["buyer_accepted"] = t.status == "ACTIVE" }

private fun messageJson(m: HomeMessage) = linkedMapOf(
    "id" to m.id, "chat_id" to m.chatId, "sender_id" to m.senderId, "message" to m.message, "time" to m.time,
)

private fun orderJson(o: HomeOrder, countKey: String): Map<String, Any> = linkedMapOf(
    "id" to o.id, "status" to o.status, "total_price" to o.totalPrice, "currency" to o.currency, "time" to o.time, countKey to o.productCount,
)

private fun Backend.sellerOf(productType: String, waysToBuyId: Long): Long = when (productType) {
    "GOODS" -> goods().offers[waysToBuyId]?.sellerId
    "SERVICES" -> servicesArea().projects.firstOrNull { it.id == waysToBuyId }?.customerId
    "VACANCIES" -> servicesArea().vacancies.firstOrNull { it.id == waysToBuyId }?.customerId
    "EDUCATION", "PROFESSIONS" -> state(productType.lowercase()) { EducationData() }.offers[waysToBuyId]?.sellerId
        ?: home().orderProducts[waysToBuyId]?.get("seller_id") as? Long
    else -> home().orderProducts[waysToBuyId]?.get("seller_id") as? Long
} ?: notFound("no way to buy $waysToBuyId")

private fun Backend.chatJson(c: HomeChat): MutableMap<String, Any?> {
    val data = home()
    val last = data.chatMessages.lastOrNull { it.chatId == c.id }
    return chatJson(c.id, c.buyerId, c.sellerId, store.user(c.buyerId), store.user(c.sellerId), c.waysToBuyId, "", c.productType, last)
        .also { it["buyer_accepted"] = c.buyerAccepted; it["seller_accepted"] = c.sellerAccepted }
}

private fun chatJson(
    id: Long, buyerId: Long, sellerId: Long, buyer: UserRecord?, seller: UserRecord?, waysToBuyId: Long,
    title: String, @Suppress("UNUSED_PARAMETER") productType: String, last: HomeMessage? = null,
): MutableMap<String, Any?> = linkedMapOf(
    "id" to id, "buyer_id" to buyerId, "seller_id" to sellerId,
    "seller_image" to seller?.imageUrl, "seller_name" to (seller?.fullName ?: ""),
    "buyer_image" to buyer?.imageUrl, "buyer_name" to (buyer?.fullName ?: ""),
    "last_message" to (last?.message ?: ""), "last_message_time" to (last?.time ?: 0L),
    "buyer_accepted" to false, "seller_accepted" to false, "way_to_buy_id" to waysToBuyId,
    "message" to (last?.message ?: ""), "title" to title,
)

private fun Backend.commentJson(c: HomeComment): Map<String, Any?> {
    val sender = store.user(c.senderId)
    return linkedMapOf(
        "id" to c.id, "sender_id" to c.senderId, "sender_name" to (sender?.fullName ?: ""), "sender_image" to sender?.imageUrl,
        "time" to c.time, "product_type" to c.productType, "product_id" to c.productId, "way_to_buy" to c.wayToBuy,
        "message" to c.message, "is_reply" to (c.replyTo != null), "is_author" to false,
        "replies" to home().comments.filter { it.replyTo == c.id }.map { commentJson(it) },
    )
}

private fun Backend.homeWorkChatJson(c: HomeWorkChatRec): Map<String, Any?> {
    val user = store.user(c.userId)
    val last = home().homeWorkMessages.lastOrNull { it.get("chat_id").asLong == c.id }
    return linkedMapOf(
        "chat_id" to c.id, "user_id" to c.userId, "user_name" to (user?.fullName ?: ""), "user_image" to user?.imageUrl,
        "last_message" to (last?.str("message") ?: ""), "last_message_time" to (last?.get("time")?.asLong ?: 0L),
        "home_work_id" to c.homeWorkId, "accepted" to c.accepted,
    )
}

private fun Backend.respond(id: Long): Respond = servicesArea().responds.firstOrNull { it.id == id } ?: notFound("no respond $id")

private fun Backend.folderJson(f: RespondFolder) = linkedMapOf(
    "id" to f.id, "seller_id" to f.sellerId, "name" to f.name, "size" to home().respondFolders.values.count { it == f.id },
)

/** A respond as VacancyRespondModel / ServicesRespond: the applicant's user and profile. */
private fun Backend.respondJson(r: Respond, kind: String): Map<String, Any?> {
    val user = store.user(r.userId)
    val profile = servicesArea().profiles(kind)[r.userId] ?: JsonObject()
    val offer = (if (kind == "services") servicesArea().projects else servicesArea().vacancies).first { it.id == r.vacancyId }
    val salary = profile.get("desired_salary")?.takeIf { it.isJsonPrimitive }?.asFloat ?: 0f
    return linkedMapOf(
        "vacancy_id" to r.vacancyId, "respond_id" to r.id, "user_profile_id" to (profile.long("id") ?: 0L), "user_id" to r.userId,
        "respond_status" to r.status, "date" to r.date.toString(), "full_name" to (user?.fullName ?: ""),
        "image_url" to user?.imageUrl, "location" to (profile.str("location") ?: ""), "title" to (profile.str("title") ?: offer.title),
        "desired_salary" to salary, "salary" to salary, "currency" to (profile.str("currency") ?: ""),
        "day_of_birth" to (profile.long("day_of_birth") ?: 0L), "month_of_birth" to (profile.str("month_of_birth") ?: ""),
        "year_of_birth" to (profile.long("year_of_birth") ?: 0L), "covering_letter" to r.coveringLetter,
        "is_favorite" to (r.id in home().respondFolders),
    )
}
