package com.beldalin.business.helpers

import com.beldalin.business.models.LocationModel
import com.beldalin.business.models.LocationRegionModel

/**
 * Builds fixed lists of locations for two regions. Entry order is insertion order: top-level
 * cities first, then districts. Every entry has isRegion = false.
 */
class DistrictsHelper {
    companion object {
        // Shared by every getter: each call clears it and fills it again.
        private val districts = mutableListOf<LocationModel>()
    }

    /**
     * Returns 14 entries: one city, Петропавловск, and 13 districts, each with two to four
     * settlements.
     */
    fun getSeveroKazakhstanskiiDistricts(): List<LocationModel> {
        // Without this clear, the entries from the previous call, from either getter, would stay
        // in front of these ones.
        districts.clear()

        // City entries pass no regions argument, so they get whatever default LocationModel
        // declares for it.
        districts.add(
            LocationModel(
                "Петропавловск",
                isRegion = false,
                type = "city"
            )
        )
        districts.add(
            LocationModel(
                "Айыртауский район",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Саумалколь", "village"),
                    LocationRegionModel("Володар", "village"),
                    LocationRegionModel("Арыкбалык", "village"),
                    LocationRegionModel("Антонов", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Акжарский район",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Талшик", "village"),
                    LocationRegionModel("Ленинградское", "village"),
                    LocationRegionModel("Акжаркын", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Аккайынский район",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Смирново", "village"),
                    LocationRegionModel("Токуши", "village"),
                    LocationRegionModel("Киялы", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Есильский район",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Явленка", "village"),
                    LocationRegionModel("Алматы", "village"),
                    LocationRegionModel("Амангельди", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Жамбылский район",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Пресновка", "village"),
                    LocationRegionModel("Благовещенка", "village"),
                    LocationRegionModel("Кайранколь", "village")
                )
            )
        )
        // A district's settlements can mix types. Here Булаево is marked "city" and the rest
        // "village", so code reading regions should check each item's type rather than assume
        // "village".
        districts.add(
            LocationModel(
                "район Магжана Жумабаева",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Булаево", "city"),
                    LocationRegionModel("Авангард", "village"),
                    LocationRegionModel("Возвышенка", "village"),
                    LocationRegionModel("Аккайын", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Кызылжарский район",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Бишкуль", "village"),
                    LocationRegionModel("Петерфельд", "village"),
                    LocationRegionModel("Кызылжар", "village"),
                    LocationRegionModel("Бугровое", "village")
                )
            )
        )
        // Мамлютка is the only settlement here typed "city". The same pattern appears for Тайынша
        // and Сергеевка below.
        districts.add(
            LocationModel(
                "Мамлютский район",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Мамлютка", "city"),
                    LocationRegionModel("Новомихайловка", "village"),
                    LocationRegionModel("Дубровное", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "район им. Габита Мусрепова",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Новоишимское", "village"),
                    LocationRegionModel("Нежинка", "village"),
                    LocationRegionModel("Андреевка", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Тайыншинский район",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Тайынша", "city"),
                    LocationRegionModel("Красная Поляна", "village"),
                    LocationRegionModel("Рощинское", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Тимирязевский район",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Тимирязево", "village"),
                    LocationRegionModel("Дмитриевка", "village"),
                    LocationRegionModel("Аксуат", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Уалихановский район",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Кишкенеколь", "village"),
                    LocationRegionModel("Бидайык", "village"),
                    LocationRegionModel("Акбулак", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "район Шал Акына",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Сергеевка", "city"),
                    LocationRegionModel("Новопокровка", "village"),
                    LocationRegionModel("Сухорабовка", "village")
                )
            )
        )

        // The list handed back is the companion's own instance, not a copy. A later call to either
        // getter clears and refills it, so a caller that keeps this result sees its contents
        // change. Copy it with toList() if it must outlive the next call.
        return districts
    }

    /**
     * Returns 13 entries: three cities, Павлодар, Аксу and Экибастуз, then 10 districts. Every
     * settlement inside those districts is typed "village".
     */
    fun getPavlodarDistricts(): List<LocationModel> {
        // Same reason as in the other getter: the shared list still holds the previous call's
        // entries until it is cleared here.
        districts.clear()

        // The three city entries come before the districts, so index 0 to 2 hold cities and index
        // 3 onward hold districts.
        districts.add(
            LocationModel(
                "Павлодар",
                isRegion = false,
                type = "city"
            )
        )
        districts.add(
            LocationModel(
                "Аксу",
                isRegion = false,
                type = "city"
            )
        )
        districts.add(
            LocationModel(
                "Экибастуз",
                isRegion = false,
                type = "city"
            )
        )
        // This district and Майский район list two settlements each, while the others list three.
        districts.add(
            LocationModel(
                "Актогайский район",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Актогай", "village"),
                    LocationRegionModel("Муткенов", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Баянаульский район",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Баянаул", "village"),
                    LocationRegionModel("Майкаинская", "village"),
                    LocationRegionModel("Сатпаевский", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Железинский район",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Железинка", "village"),
                    LocationRegionModel("Михайловский", "village"),
                    LocationRegionModel("Башмачинский", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Иртышский район",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Иртышск", "village"),
                    LocationRegionModel("Каракудукский", "village"),
                    LocationRegionModel("Ленинский", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Теренкольский район",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Теренколь", "village"),
                    LocationRegionModel("Береговой", "village"),
                    LocationRegionModel("Ивановский", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Аккулинский район",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Аккулы", "village"),
                    LocationRegionModel("Жамбылский", "village"),
                    LocationRegionModel("Майкарагайский", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Майский район",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Коктобе", "village"),
                    LocationRegionModel("Майский", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Павлодарский район",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Рождественка", "village"),
                    LocationRegionModel("Красноармейка", "village"),
                    LocationRegionModel("Бирлик", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Успенский район",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Успенка", "village"),
                    LocationRegionModel("Богатырский", "village"),
                    LocationRegionModel("Лозовский", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Щербактинский район",
                isRegion = false,
                type = "district",
                regions = listOf(
                    LocationRegionModel("Щербакты", "village"),
                    LocationRegionModel("Шалдай", "village"),
                    LocationRegionModel("Хмельницкое", "village")
                )
            )
        )

        // Like the other getter, this returns the shared instance, so a following call to
        // getSeveroKazakhstanskiiDistricts replaces these 13 entries in the same list object.
        return districts
    }
}
