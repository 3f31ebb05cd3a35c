package com.beldalin.business.helpers

import com.beldalin.business.models.LocationModel
import com.beldalin.business.models.LocationRegionModel

/**
 * Holds fixed region lists and hands all of them out through one backing list, so only one
 * region's result is valid at a time.
 */
object DistrictsHelper {

    // Shared list: every getter clears it, refills it and returns the same instance.
    private val districts = mutableListOf<LocationModel>()

    /**
     * Returns the shared list itself, holding 20 districts in Latin alphabetical order. A later
     * call to any getter empties and refills this same object, so callers that need to keep the
     * result must copy it before calling again.
     */
    fun getBryanskDistricts(): MutableList<LocationModel> {
        // Clearing first is what keeps regions from piling up. Without it, calling Bryansk and
        // then Amur would return 40 entries instead of 20.
        districts.clear()
        districts.add(LocationModel("Brasovsky District", false, "district"))
        districts.add(LocationModel("Bryansky District", false, "district"))
        districts.add(LocationModel("Dubrovsky District", false, "district"))
        districts.add(LocationModel("Dyatkovsky District", false, "district"))
        districts.add(LocationModel("Gordeyevsky District", false, "district"))
        districts.add(LocationModel("Karachevsky District", false, "district"))
        districts.add(LocationModel("Kletnyansky District", false, "district"))
        districts.add(LocationModel("Klimovsky District", false, "district"))
        districts.add(LocationModel("Klintsovsky District", false, "district"))
        districts.add(LocationModel("Komarichsky District", false, "district"))
        districts.add(LocationModel("Krasnogorsky District", false, "district"))
        districts.add(LocationModel("Mglinsky District", false, "district"))
        districts.add(LocationModel("Navlinsky District", false, "district"))
        districts.add(LocationModel("Novozybkovsky District", false, "district"))
        districts.add(LocationModel("Pochepsky District", false, "district"))
        districts.add(LocationModel("Pogarsky District", false, "district"))
        districts.add(LocationModel("Rognedinsky District", false, "district"))
        districts.add(LocationModel("Sevsky District", false, "district"))
        districts.add(LocationModel("Starodubsky District", false, "district"))
        districts.add(LocationModel("Surazhsky District", false, "district"))
        // The caller gets the live shared list, so any edit the caller makes changes what the
        // object holds until the next getter clears it.
        return districts
    }

    /**
     * Same contract as the Bryansk getter: 20 districts in alphabetical order, written into the
     * shared list and returned by reference.
     */
    fun getAmurDistricts(): MutableList<LocationModel> {
        districts.clear()
        districts.add(LocationModel("Arkharinsky District", false, "district"))
        districts.add(LocationModel("Belogorsky District", false, "district"))
        districts.add(LocationModel("Blagoveshchensky District", false, "district"))
        districts.add(LocationModel("Bureysky District", false, "district"))
        districts.add(LocationModel("Ivanovsky District", false, "district"))
        districts.add(LocationModel("Konstantinovsky District", false, "district"))
        districts.add(LocationModel("Magdagachinsky District", false, "district"))
        districts.add(LocationModel("Mazanovsky District", false, "district"))
        districts.add(LocationModel("Mikhaylovsky District", false, "district"))
        districts.add(LocationModel("Oktyabrsky District", false, "district"))
        districts.add(LocationModel("Romnensky District", false, "district"))
        districts.add(LocationModel("Selemdzhinsky District", false, "district"))
        districts.add(LocationModel("Seryshevsky District", false, "district"))
        districts.add(LocationModel("Shimanovsky District", false, "district"))
        districts.add(LocationModel("Skovorodinsky District", false, "district"))
        districts.add(LocationModel("Svobodnensky District", false, "district"))
        districts.add(LocationModel("Tambovsky District", false, "district"))
        districts.add(LocationModel("Tyndinsky District", false, "district"))
        districts.add(LocationModel("Zavitinsky District", false, "district"))
        districts.add(LocationModel("Zeysky District", false, "district"))
        return districts
    }

    /**
     * Returns 7 top-level entries: the 2 cities first, then 5 districts, each with its own nested
     * list of settlements. This list is not sorted. Entries appear in the order they are added.
     */
    fun getMangystauDistricts(): MutableList<LocationModel> {
        districts.clear()
        // The cities carry no nested list, like every entry in the other two getters, so they
        // depend on the constructor's default for that argument.
        districts.add(LocationModel("Актау", false, "city"))
        districts.add(LocationModel("Жанаозен", false, "city"))
        // The nested settlements are built as a fresh read-only list on each call. Only the outer
        // list is shared between calls.
        districts.add(
            LocationModel(
                "Бейнеуский район", false, "district", listOf(
                    LocationRegionModel("Бейнеу", "village"),
                    LocationRegionModel("Акжигитский", "village"),
                    LocationRegionModel("Сарга", "village"),
                    LocationRegionModel("Боранкул", "village"),
                    LocationRegionModel("Корколь", "village"),
                    LocationRegionModel("Ногайты", "village"),
                    LocationRegionModel("Сынгырлау", "village"),
                    LocationRegionModel("Сам", "village"),
                    LocationRegionModel("Толеп", "village"),
                    LocationRegionModel("Тажен", "village"),
                    LocationRegionModel("Турыш", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Мангистауский район", false, "district", listOf(
                    LocationRegionModel("Шетпе", "village"),
                    LocationRegionModel("Уштаган", "village"),
                    LocationRegionModel("Жарма", "village"),
                    LocationRegionModel("Сазды", "village"),
                    LocationRegionModel("Акшымырау", "village"),
                    LocationRegionModel("Жармыш", "village"),
                    LocationRegionModel("Жынгылды", "village"),
                    LocationRegionModel("Кызан", "village"),
                    LocationRegionModel("Онды", "village"),
                    LocationRegionModel("Баскудук", "village"),
                    LocationRegionModel("Беки", "village"),
                    LocationRegionModel("Тущыбек", "village"),
                    LocationRegionModel("15 бекет", "village"),
                    LocationRegionModel("Отес", "village"),
                    LocationRegionModel("Боздак", "village"),
                    LocationRegionModel("Тущыкудык", "village"),
                    LocationRegionModel("Киякты", "village"),
                    LocationRegionModel("Шайыр", "village"),
                    LocationRegionModel("Тасмурын", "village"),
                    LocationRegionModel("Тиген", "village"),
                    LocationRegionModel("Шебер", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Мунайлинский район", false, "district", listOf(
                    LocationRegionModel("Мангистау", "village"),
                    LocationRegionModel("Баянды", "village"),
                    LocationRegionModel("Кызылтобе", "village"),
                    LocationRegionModel("Даулет", "village"),
                    LocationRegionModel("Атамекен", "village"),
                    LocationRegionModel("Баскудык", "village"),
                    LocationRegionModel("Батыр", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Каракиянский район", false, "district", listOf(
                    LocationRegionModel("Курык", "village"),
                    LocationRegionModel("Жетыбай", "village"),
                    LocationRegionModel("Мунайшы", "village"),
                    LocationRegionModel("Сенек", "village"),
                    LocationRegionModel("Аккудук", "village"),
                    LocationRegionModel("Бостан", "village"),
                    LocationRegionModel("Куланды", "village"),
                    LocationRegionModel("Болашак", "village"),
                    LocationRegionModel("Бопай", "village"),
                )
            )
        )
        // Only the first settlement here states its type. The other five take whatever default the
        // region constructor supplies, so changing that default changes them too.
        districts.add(
            LocationModel(
                "Тупкараганский район", false, "district", listOf(
                    LocationRegionModel("Форт-Шевченко", "city"),
                    LocationRegionModel("Баутино"),
                    LocationRegionModel("Акшукур"),
                    LocationRegionModel("Кызылозен"),
                    LocationRegionModel("Саина Шапагатова"),
                    LocationRegionModel("Таушык"),
                )
            )
        )
        // Holds 7 entries in total, counting only the top-level items and not the settlements
        // nested inside them.
        return districts
    }

}
