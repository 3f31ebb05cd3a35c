/*
 * Builds fixed sample lists once, on first use of the object, and ties them together by position.
 * Orders take slices of products, each delivery wraps one order and copies its address and
 * delivery sum, and waiting-list entries point at products by index. Reordering or shortening
 * products therefore changes what the orders, the waiting lists and the screens built on them
 * show.
 */
package com.beldalin.business.helpers

import com.beldalin.business.models.PersonalAreaDeliveryModel
import com.beldalin.business.models.PersonalAreaNotificationModel
import com.beldalin.business.models.PersonalAreaOrderModel
import com.beldalin.business.models.PersonalAreaProductModel
import com.beldalin.business.models.PersonalAreaWaitingListModel

/**
 * Fixed demo lists for the personal-area screens (documents, check, deliveries, notifications,
 * waiting list).
 */
object PersonalAreaHelper {

    // A local picture: the screens load imageUrl with Picasso, which refuses an empty path.
    private const val IMAGE = "android.resource://com.beldalin.business/drawable/img_education_laptop"

    val products = listOf(
        PersonalAreaProductModel(1, IMAGE, "Смартфон", "Электроника", 150000, 1),
        PersonalAreaProductModel(2, IMAGE, "Наушники", "Электроника", 25000, 2),
        PersonalAreaProductModel(3, IMAGE, "Рюкзак", "Аксессуары", 12000, 1)
    )

    /**
     * With three products, take(2) gives order 1001 the first two and takeLast(1) gives order 1002
     * the third, so no product is in both orders.
     */
    val orders = listOf(
        PersonalAreaOrderModel(1001, "12.03.2023", 2, 175000, "Доставлен", "Основной счёт", "г. Алматы, ул. Абая, 10", products.take(2), 1500),
        PersonalAreaOrderModel(1002, "20.03.2023", 1, 12000, "В пути", "Основной счёт", "г. Алматы, пр. Достык, 5", products.takeLast(1), 1000)
    )

    /**
     * Address and delivery sum are read from the order itself, so a delivery always agrees with
     * the order it wraps.
     */
    val deliveries = listOf(
        PersonalAreaDeliveryModel(1, orders[0], orders[0].address, orders[0].deliverySum),
        PersonalAreaDeliveryModel(2, orders[1], orders[1].address, orders[1].deliverySum)
    )

    val notifications = listOf(
        PersonalAreaNotificationModel(1, "Магазин", "Ваш заказ №1002 отправлен", "20.03.2023"),
        PersonalAreaNotificationModel(2, "Поддержка", "Ваше обращение закрыто", "15.03.2023", true)
    )

    /**
     * Unlike the lists above, this is a function: each call builds new entry objects, although
     * they wrap the same product instances.
     */
    fun getWaitingLists(): List<PersonalAreaWaitingListModel> = listOf(
        PersonalAreaWaitingListModel(1, "Есть в наличии", products[0]),
        PersonalAreaWaitingListModel(2, "Нет в наличии", products[2])
    )
}
