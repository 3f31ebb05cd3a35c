package com.beldalin.business.helpers

import com.beldalin.business.models.LocationModel
import com.beldalin.business.models.LocationRegionModel

/**
 * Both getters fill and return this one list, so a result from one getter changes when either
 * getter is called again.
 */
object DistrictsHelper {
    // Shared by every getter: each call clears it and fills it again.
    private val districts = mutableListOf<LocationModel>()

    /**
     * Returns 11 entries in insertion order: the city Тараз first, then ten districts, each with
     * its own list of regions.
     */
    fun getZhambylDistricts(): List<LocationModel> {
        // The clear is needed because the list is shared: without it a second call would append
        // after the previous entries, and two calls in a row would give 22 entries instead of 11.
        districts.clear()

        // Cities
        districts.add(LocationModel("Тараз", false, "city"))

        // Districts with regions
        districts.add(LocationModel(
            "Байзакский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Сарыкемер", "village"),
                LocationRegionModel("Сарыкемер", "village"),
                LocationRegionModel("Ботамойнак", "village"),
                LocationRegionModel("Женис", "village"),
                LocationRegionModel("Жетыбай", "village"),
                LocationRegionModel("Акчулак", "village"),
                LocationRegionModel("Жибек жолы", "village")
            )
        ))

        districts.add(LocationModel(
            "Жамбылский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Аса", "village"),
                LocationRegionModel("Колькайнар", "village"),
                LocationRegionModel("Жамбылский", "village")
            )
        ))

        districts.add(LocationModel(
            "Кордайский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Кордай", "village"),
                LocationRegionModel("Отарский", "village"),
                LocationRegionModel("Аухаттинский", "village")
            )
        ))

        districts.add(LocationModel(
            "Меркенский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Мерке", "village"),
                LocationRegionModel("Татти", "village"),
                LocationRegionModel("Андас батыра", "village")
            )
        ))

        districts.add(LocationModel(
            "Мойынкумский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Мойынкум", "village"),
                LocationRegionModel("Карабогет", "village"),
                LocationRegionModel("Мынарал", "village")
            )
        ))

        // A region's type is not always "village". Жанатас here is tagged "city", as Каратау is in
        // the Таласский district, so code that filters regions by type must handle both values.
        districts.add(LocationModel(
            "Сарысуский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Жанатас", "city"),
                LocationRegionModel("Жайылминский", "village"),
                LocationRegionModel("Игликский", "village")
            )
        ))

        districts.add(LocationModel(
            "Шуский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Толе би", "village"),
                LocationRegionModel("Аксу", "village"),
                LocationRegionModel("Балуан Шолак", "village"),
                LocationRegionModel("Дулат", "village")
            )
        ))

        districts.add(LocationModel(
            "Таласский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Каратау", "city"),
                LocationRegionModel("Тамдинский", "village"),
                LocationRegionModel("Аккольский", "village")
            )
        ))

        // The type is left at the model's default here.
        districts.add(LocationModel(
            "Район имени Т. Рыскулова",
            false,
            regions = listOf(
                LocationRegionModel("Кулан", "village"),
                LocationRegionModel("Кайындинский", "village"),
                LocationRegionModel("Кокдоненский", "village")
            )
        ))

        districts.add(LocationModel(
            "Жуалынский район",
            false,
            "district",
            listOf(
                LocationRegionModel("им. Бауыржана Момышулы", "village"),
                LocationRegionModel("Жетитобинский", "village"),
                LocationRegionModel("Шакпакатинский", "village"),
                LocationRegionModel("Кызыларыкский", "village")
            )
        ))

        // This is the shared list itself, not a copy. The next call to either getter clears and
        // refills the same list the caller holds, so take a copy such as toList() if the result
        // must stay unchanged after that.
        return districts
    }

    /**
     * Returns 19 entries in insertion order: four cities without region lists first, then 15
     * districts with their regions.
     */
    fun getVostochnoKazakhstanskiiDistricts(): List<LocationModel> {
        // If getZhambylDistricts ran earlier, this clear also empties the list that caller
        // received, because both getters return the same object.
        districts.clear()

        // Cities
        districts.add(LocationModel("Курчатов", false, "city"))
        // The cities stay in the order they are added, ahead of every district, since the list
        // keeps insertion order.
        districts.add(LocationModel("Риддер", false, "city"))
        districts.add(LocationModel("Семей", false, "city"))
        districts.add(LocationModel("Усть-Каменогорск", false, "city"))

        // Districts
        districts.add(LocationModel(
            "Абайский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Карааул", "village"),
                LocationRegionModel("Архат", "village"),
                LocationRegionModel("Каскабулак", "village")
            )
        ))

        districts.add(LocationModel(
            "Аягозский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Аягоз", "city"),
                LocationRegionModel("Актогай", "village"),
                LocationRegionModel("Мамырсу", "village")
            )
        ))

        districts.add(LocationModel(
            "Бескарагайский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Бескарагай", "village"),
                LocationRegionModel("Ерназар", "village"),
                LocationRegionModel("Глуховка", "village")
            )
        ))

        districts.add(LocationModel(
            "Бородулихинский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Бородулиха", "village"),
                LocationRegionModel("Жезкент", "village"),
                LocationRegionModel("Красный Яр", "village"),
                LocationRegionModel("Бель-Агач", "village")
            )
        ))

        districts.add(LocationModel(
            "Глубоковский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Глубокое", "village"),
                LocationRegionModel("Белоусовка", "village"),
                LocationRegionModel("Прапорщиково", "village")
            )
        ))

        districts.add(LocationModel(
            "Катон-Карагайский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Улькен Нарын", "village"),
                LocationRegionModel("Катон-Карагай", "village"),
                LocationRegionModel("Аккайнар", "village")
            )
        ))

        districts.add(LocationModel(
            "Кокпектинский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Кокпекты", "village"),
                LocationRegionModel("Преображенка", "village"),
                LocationRegionModel("Кокжайык", "village")
            )
        ))

        districts.add(LocationModel(
            "Курчумский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Курчум", "village"),
                LocationRegionModel("Теректы", "village"),
                LocationRegionModel("Боран", "village")
            )
        ))

        districts.add(LocationModel(
            "Шемонаихинский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Шемонаиха", "city"),
                LocationRegionModel("Волчанка", "village"),
                LocationRegionModel("Камышинка", "village")
            )
        ))

        districts.add(LocationModel(
            "Тарбагатайский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Аксуат", "village"),
                LocationRegionModel("Карасу", "village"),
                LocationRegionModel("Ойшилик", "village")
            )
        ))

        districts.add(LocationModel(
            "Уланский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Касыма Кайсенова", "village"),
                LocationRegionModel("Саратовка", "village"),
                LocationRegionModel("Айыртау", "village")
            )
        ))

        districts.add(LocationModel(
            "Урджарский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Урджар", "village"),
                LocationRegionModel("Каракол", "village"),
                LocationRegionModel("Алтыншокы", "village")
            )
        ))

        districts.add(LocationModel(
            "Зайсанский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Зайсан", "city"),
                LocationRegionModel("Айнабулак", "village"),
                LocationRegionModel("Каратал", "village")
            )
        ))

        districts.add(LocationModel(
            "Жарминский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Шар", "city"),
                LocationRegionModel("Калбатау", "village"),
                LocationRegionModel("Жангизтобе", "village")
            )
        ))

        // This district has two regions typed "city", Алтай and Серебрянск, so a district can hold
        // more than one city among its regions.
        districts.add(LocationModel(
            "Алтайский район",
            false,
            "district",
            listOf(
                LocationRegionModel("Алтай", "city"),
                LocationRegionModel("Серебрянск", "city"),
                LocationRegionModel("Зубовск", "village")
            )
        ))

        // As in the other getter, the shared list is handed out directly. Its contents last only
        // until the next call to either getter.
        return districts
    }
}
