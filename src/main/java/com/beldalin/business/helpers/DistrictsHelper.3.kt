package com.beldalin.business.helpers

import com.beldalin.business.models.LocationModel
import com.beldalin.business.models.LocationRegionModel

/**
 * Holds fixed location data for two regions. Every getter writes into the one list shared through
 * the companion object, so each call replaces whatever the previous call returned.
 */
class DistrictsHelper {
    companion object {
        // Shared list that every getter clears and refills before returning it.
        private val districts = mutableListOf<LocationModel>()
    }

    /**
     * Builds the 2 cities and 7 districts of this region, cities first. The returned list is the
     * shared instance, not a copy. Any list returned earlier by either getter is the same object
     * and will show this region's data after this call. Callers that need a result to last past
     * the next getter call must hold their own copy.
     */
    fun getKyzylordaDistricts(): List<LocationModel> {
        // Clearing first keeps entries from an earlier call to either getter from being mixed into
        // this result.
        districts.clear()

        // Cities are added without a region list, so only district entries carry villages here.
        // Code reading the list must not expect sub-locations on a city entry.
        districts.add(LocationModel("Кызылорда", false, "city"))
        districts.add(LocationModel("Байконыр", false, "city"))

        districts.add(
            LocationModel(
                "Аральский район", false, "district", listOf(
                    LocationRegionModel("Саксаульский", "village"),
                    LocationRegionModel("Аральск", "village"),
                    LocationRegionModel("Каратерен", "village"),
                    LocationRegionModel("Боген", "village"),
                    LocationRegionModel("Бекбауы", "village"),
                )
            )
        )

        districts.add(
            LocationModel(
                "Кармакшинский район", false, "district", listOf(
                    LocationRegionModel("Джусалы", "village"),
                    LocationRegionModel("Дирментобе", "village"),
                    LocationRegionModel("Турмаганбет", "village"),
                    LocationRegionModel("Кекирели", "village")
                )
            )
        )

        // A district's sub-locations can be typed "city" as well as "village". Here the first
        // entry is a city, so the type has to be read per entry rather than assumed from the
        // parent.
        districts.add(
            LocationModel(
                "Казалинский район",
                false,
                "district",
                listOf(
                    LocationRegionModel("Айтеке-Би", "city"),
                    LocationRegionModel("Майлыбас", "village"),
                    LocationRegionModel("Кумжиек", "village"),
                    LocationRegionModel("Карашенгель", "village")
                )
            )
        )

        districts.add(
            LocationModel(
                "Шиелийский район",
                false, "district",
                listOf(
                    LocationRegionModel("Шиели", "village"),
                    LocationRegionModel("Акмаянский", "village"),
                    LocationRegionModel("Гигант", "village"),
                    LocationRegionModel("Жуантоби", "village"),
                    LocationRegionModel("Теликоль", "village")
                )
            )
        )

        districts.add(
            LocationModel(
                "Сырдарьинский район", false, "district", listOf(
                    LocationRegionModel("Теренозек", "village"),
                    LocationRegionModel("Айдарли", "village"),
                    LocationRegionModel("имени Калжан Ахуна", "village")
                )
            )
        )

        districts.add(
            LocationModel(
                "Жалагашский район", false, "district", listOf(
                    LocationRegionModel("Жалагаш", "village"),
                    LocationRegionModel("Каракеткен", "village"),
                    LocationRegionModel("Мадениет", "village")
                )
            )
        )

        districts.add(
            LocationModel(
                "Жанакорганский район", false, "district", listOf(
                    LocationRegionModel("Жанакорган", "village"),
                    LocationRegionModel("Жайылмы", "village"),
                    LocationRegionModel("имени Машбека Налибаева", "village")
                )
            )
        )

        // Returns 9 entries, 2 cities followed by 7 districts, in the order they were added above.
        return districts
    }

    /**
     * Same contract as the other getter: clears the shared list, refills it with 4 cities and then
     * 15 districts, and returns that same instance. A list obtained earlier from
     * getKyzylordaDistricts now holds these 19 entries instead.
     */
    fun getKostanaiDistricts(): List<LocationModel> {
        // Clearing is required here too. Without it, this region's 19 entries would be appended
        // after the 9 left by the other getter.
        districts.clear()

        districts.add(LocationModel("Костанай", false, "city"))
        districts.add(LocationModel("Аркалык", false, "city"))
        districts.add(LocationModel("Рудный", false, "city"))
        districts.add(LocationModel("Лисаковск", false, "city"))

        districts.add(
            LocationModel(
                "Алтынсаринский район", false, "district", listOf(
                    LocationRegionModel("Убаганское", "village"),
                    LocationRegionModel("Большая Чураковка", "village"),
                    LocationRegionModel("им. Омара Шипина", "village"),
                )
            )
        )

        districts.add(
            LocationModel(
                "Амангельдинский район", false, "district", listOf(
                    LocationRegionModel("Амангельды", "village"),
                    LocationRegionModel("Карасу", "village"),
                    LocationRegionModel("Амантогай", "village"),
                )
            )
        )

        districts.add(
            LocationModel(
                "Аулиекольский район", false, "district", listOf(
                    LocationRegionModel("aaa", "village"),
                    LocationRegionModel("aaa", "village"),
                    LocationRegionModel("aaa", "village"),
                )
            )
        )

        districts.add(
            LocationModel(
                "Денисовский район", false, "district", listOf(
                    LocationRegionModel("Казанбасы", "village"),
                    LocationRegionModel("Новосёловка", "village"),
                    LocationRegionModel("Новонежинка", "village"),
                )
            )
        )

        districts.add(
            LocationModel(
                "Фёдоровский район", false, "district", listOf(
                    LocationRegionModel("Фёдоровка", "village"),
                    LocationRegionModel("Пешковка", "village"),
                    LocationRegionModel("Костряковка", "village"),
                )
            )
        )

        districts.add(
            LocationModel(
                "Камыстинский район", false, "district", listOf(
                    LocationRegionModel("Камысты", "village"),
                    LocationRegionModel("Адаевка", "village"),
                    LocationRegionModel("Жаилма", "village"),
                )
            )
        )

        districts.add(
            LocationModel(
                "Карабалыкский район", false, "district", listOf(
                    LocationRegionModel("Карабалык", "village"),
                    LocationRegionModel("Босколь", "village"),
                    LocationRegionModel("Кустанайский", "village"),
                )
            )
        )

        districts.add(
            LocationModel(
                "Карасуский район", false, "district", listOf(
                    LocationRegionModel("Карасу", "village"),
                    LocationRegionModel("Железнодорожное", "village"),
                    LocationRegionModel("Черняевский", "village"),
                )
            )
        )

        districts.add(
            LocationModel(
                "Костанайский район", false, "district", listOf(
                    LocationRegionModel("Тобыл", "village"),
                    LocationRegionModel("Октябрьское", "village"),
                    LocationRegionModel("Заречное", "village"),
                )
            )
        )

        districts.add(
            LocationModel(
                "Мендыкаринский район", false, "district", listOf(
                    LocationRegionModel("Боровской", "village"),
                    LocationRegionModel("Первомайское", "village"),
                    LocationRegionModel("Каракогин", "village"),
                )
            )
        )

        districts.add(
            LocationModel(
                "Наурзумский район", false, "district", listOf(
                    LocationRegionModel("Караменды", "village"),
                    LocationRegionModel("Буревестник", "village"),
                    LocationRegionModel("Дамды", "village"),
                )
            )
        )

        districts.add(
            LocationModel(
                "Сарыкольский район", false, "district", listOf(
                    LocationRegionModel("Сарыколь", "village"),
                    LocationRegionModel("Комсомольское", "village"),
                    LocationRegionModel("Сорочинка", "village"),
                )
            )
        )

        districts.add(
            LocationModel(
                "Узункольский район", false, "district", listOf(
                    LocationRegionModel("Узунколь", "village"),
                    LocationRegionModel("Белоглинка", "village"),
                    LocationRegionModel("Кировское", "village"),
                )
            )
        )

        districts.add(
            LocationModel(
                "Джангельдинский район", false, "district", listOf(
                    LocationRegionModel("Торгай", "village"),
                    LocationRegionModel("Акколь", "village"),
                    LocationRegionModel("Аралбай", "village"),
                )
            )
        )

        // As in the other region, the first sub-location is typed "city" while the rest are
        // villages.
        districts.add(
            LocationModel(
                "Житикаринский район", false, "district", listOf(
                    LocationRegionModel("Житикара", "city"),
                    LocationRegionModel("Аккарга", "village"),
                    LocationRegionModel("Степное", "village"),
                )
            )
        )

        // Returns 19 entries: 4 cities followed by 15 districts, each district with three
        // sub-locations.
        return districts
    }

}
