package com.beldalin.business.helpers

import com.beldalin.business.models.LocationModel
import com.beldalin.business.models.LocationRegionModel

// Each function fills a shared list with the districts or cities of one region and returns it.
object DistrictsHelper {
    /**
     * Every function returns this one instance. A later call clears and refills it, so a list a
     * caller kept from an earlier call changes to the new region's entries. Anything that holds a
     * result across calls must take its own copy first.
     */
    private val districts = mutableListOf<LocationModel>()
    /**
     * Returns 15 entries: three plain cities, then 12 districts, each with its own regions list.
     * The order is insertion order, so cities always come before districts.
     */
    fun getTurkestanDistricts(): List<LocationModel> {
        // Clearing first is what keeps one region's entries from piling onto another's. Without
        // it, calling this after another function would return both sets.
        districts.clear()
        // Top-level city entries pass no regions argument, so they get whatever default
        // LocationModel gives that parameter.
        districts.add(
            LocationModel(
                title = "Туркестан",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Арыс",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Кентау",
                isDistrict = false,
                type = "city",
            )
        )
        // isDistrict is false on these entries too, even though type is "district". In this file,
        // only the type string tells a district from a city.
        districts.add(
            LocationModel(
                title = "Байдибекский район",
                isDistrict = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel(
                        title = "Шаян",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Жамбылский",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Акбастауский",
                        type = "village"
                    ),
                )
            )
        )
        // A district's regions can include its own town with type "city", here Казыгурт. Consumers
        // cannot assume every region is a village.
        districts.add(
            LocationModel(
                title = "Казыгуртский район",
                isDistrict = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel(
                        title = "Казыгурт",
                        type = "city"
                    ),
                    LocationRegionModel(
                        title = "Жанабазарский",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Кызылкиянский",
                        type = "village"
                    ),
                )
            )
        )
        // "Жамбылский" is a region of this district and also of Байдибекский and Сарыагашский.
        // Region titles repeat across districts, so a lookup by region title alone matches more
        // than one district.
        districts.add(
            LocationModel(
                title = "Мактааральский район",
                isDistrict = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel(
                        title = "Мырзакент",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Жамбылский",
                        type = "village"
                    ), LocationRegionModel(
                        title = "Атамекенский",
                        type = "village"
                    ),

                    )
            )
        )
        // This district has a single region, of type "city". A list of size one is a valid shape
        // here.
        districts.add(
            LocationModel(
                title = "Жетысайский район",
                isDistrict = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel(
                        title = "Жетысай",
                        type = "city"
                    )
                )
            )
        )
        districts.add(
            LocationModel(
                title = "Ордабасинский район",
                isDistrict = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel(
                        title = "Темирлановка",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Бугунский",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Торткольский",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Каракумский",
                        type = "village"
                    )
                )
            )
        )
        districts.add(
            LocationModel(
                title = "Отырарский район",
                isDistrict = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel(
                        title = "Шаульдер",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Отырарский",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Каргалинский",
                        type = "village"
                    )
                )
            )
        )
        // Six regions: the city Сарыагаш first, then five villages.
        districts.add(
            LocationModel(
                title = "Сарыагашский район",
                isDistrict = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel(
                        title = "Сарыагаш",
                        type = "city"
                    ),
                    LocationRegionModel(
                        title = "Жамбылский",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Бирлесуский",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Капланбекский",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Жартытобинский",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Алимтауский",
                        type = "village"
                    )
                )
            )
        )
        // Every region here is a village, so some districts have no "city" region at all.
        districts.add(
            LocationModel(
                title = "Сайрамский район",
                isDistrict = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel(
                        title = "Аксукент",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Акбастау",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Акбулак",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Аккала",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Жибек-Жолы",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Карабулак",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Шапырашты",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Карасу",
                        type = "village"
                    )
                )
            )
        )
        districts.add(
            LocationModel(
                title = "Шардаринский район",
                isDistrict = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel(
                        title = "Шардара",
                        type = "city"
                    ),
                    LocationRegionModel(
                        title = "Достыкский",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Кызылкумский",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Казахстан",
                        type = "village"
                    )
                )
            )
        )
        districts.add(
            LocationModel(
                title = "Сузакский район",
                isDistrict = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel(
                        title = "Шолаккорган",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Сузакский",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Каракурский",
                        type = "village"
                    )
                )
            )
        )
        districts.add(
            LocationModel(
                title = "Толебийский район",
                isDistrict = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel(
                        title = "Ленгер",
                        type = "city"
                    ),
                    LocationRegionModel(
                        title = "Алгабас",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Елтай",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Таскешу",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Косагаш",
                        type = "village"
                    )
                )
            )
        )
        // "Арыс" appears here as a village and also as a top-level city entry above. The two share
        // a title but differ in type and in nesting, so a match on title alone finds both.
        districts.add(
            LocationModel(
                title = "Тюлькубасский район",
                isDistrict = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel(
                        title = "Турар Рыскулов",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Акбиик",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Арыс",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Балыкты",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Джабаглы",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Жаскешу",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Кельтемашат",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Кемербастау",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Машат",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Майлыкент",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Мичурин",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Тастумсык",
                        type = "village"
                    ),
                    LocationRegionModel(
                        title = "Чакпак",
                        type = "village"
                    )
                )
            )
        )
        // The returned list is the shared one, not a snapshot. Its contents hold only until the
        // next call to any function in this object.
        return districts
    }

    /**
     * Three entries, all top-level cities with no regions. The same clear-then-add pattern as
     * above applies.
     */
    fun getAbuDhabiDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Абу-Даби",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Эль-Айн",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Эд-Дафра",
                isDistrict = false,
                type = "city",
            )
        )
        return districts
    }

    /**
     * A single entry. Callers that expect a choice get a list of size one, never an empty list.
     */
    fun getDubaiDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Дубай",
                isDistrict = false,
                type = "city",
            )
        )
        return districts
    }

    /**
     * A single city entry, like the Dubai list.
     */
    fun getAjmanDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Аджман",
                isDistrict = false,
                type = "city",
            )
        )
        return districts
    }

    /**
     * A single city entry.
     */
    fun getRasElHaimaDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Рас-эль-Хайма",
                isDistrict = false,
                type = "city",
            )
        )
        return districts
    }

    /**
     * A single city entry.
     */
    fun getUmmElKaivainDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Умм-эль-Кайвайн",
                isDistrict = false,
                type = "city",
            )
        )
        return districts
    }

    /**
     * Two city entries whose titles differ only after the shared "Эль-Фуджайра" part, so matching
     * by prefix would confuse them.
     */
    fun getElFujairahDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Эль-Фуджайра",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Дибба Эль-Фуджайра",
                isDistrict = false,
                type = "city",
            )
        )
        return districts
    }

    /**
     * Four city entries. "Дибба Аль-Изн" is a separate title from "Дибба Эль-Фуджайра" in the
     * Fujairah list, so the two never compare equal.
     */
    fun getSharjahDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Шарджа",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Кальба",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Дибба Аль-Изн",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Корфаккан",
                isDistrict = false,
                type = "city",
            )
        )
        return districts
    }

    /**
     * Seven city entries, with Москва first. The order is the order of the add calls.
     */
    fun getMoscowDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Москва",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Красногорск",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Подольск",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Истра",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Руза",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Дмитров",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Клин",
                isDistrict = false,
                type = "city",
            )
        )
        return districts
    }
    /**
     * Seven city entries, starting with Краснодар. The entries, not the function name, are what
     * callers receive.
     */
    fun getKrasnoyarskDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Краснодар",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Новороссийск",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Геленджик",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Горячий Ключ",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Сочи",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Армавир",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Анапа",
                isDistrict = false,
                type = "city",
            )
        )
        return districts
    }
    /**
     * Three city entries, with Екатеринбург first.
     */
    fun getSverdlovskayaDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Екатеринбург",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Нижний Тагил",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Каменск-Уральский",
                isDistrict = false,
                type = "city",
            )
        )
        return districts
    }
    /**
     * Two city entries, with Санкт-Петербург first.
     */
    fun getLeningradDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Санкт-Петербург",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Гатчина",
                isDistrict = false,
                type = "city",
            )
        )
        return districts
    }
    /**
     * Three city entries, with Ростов-на-Дону first.
     */
    fun getRostovskayaDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Ростов-на-Дону",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Таганрог",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Шахты",
                isDistrict = false,
                type = "city",
            )
        )
        return districts
    }
    /**
     * Three city entries, with Тюмень first.
     */
    fun getTyumenskayaDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Тюмень",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Сургут",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Нижневартовск",
                isDistrict = false,
                type = "city",
            )
        )
        return districts
    }
    /**
     * Three city entries, with Челябинск first. Like every function here, it returns the shared
     * list that the next call will clear.
     */
    fun getChelyabinskDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Челябинск",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Магнитогорск",
                isDistrict = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Златоуст",
                isDistrict = false,
                type = "city",
            )
        )
        return districts
    }
}
