package com.beldalin.business.helpers

import com.beldalin.business.models.LocationModel
import com.beldalin.business.models.LocationRegionModel

object DistrictsHelper {
    // One shared list: each getter clears it and fills it again before returning it.
    private val districts: MutableList<LocationModel> = mutableListOf()

    /**
     * Builds the 19 entries in a fixed order: the entries typed "city" come first, then the
     * entries typed "district". Each call gives the same contents.
     */
    fun getKaragandaDistricts(): List<LocationModel> {
        // This local name points at the shared property, not at a new list, so the clear and adds
        // below change what earlier callers were given.
        val districts = districts
        // Clearing first keeps entries from an earlier call out of the result. Without it, each
        // call would append to whatever list was built last.
        districts.clear()

        // Entries typed "city" pass no regions argument, so their regions are whatever
        // LocationModel defaults to. Only the "district" entries carry a regions list.
        districts.add(LocationModel(name = "Темиртау", false, type = "city"))
        districts.add(LocationModel(name = "Караганда", false, type = "city"))
        districts.add(LocationModel(name = "Балхаш", false, type = "city"))
        districts.add(LocationModel(name = "Жезказган", false, type = "city"))
        districts.add(LocationModel(name = "Каражал", false, type = "city"))
        districts.add(LocationModel(name = "Приозёрск", false, type = "city"))
        districts.add(LocationModel(name = "Сарань", false, type = "city"))
        districts.add(LocationModel(name = "Сатпаев", false, type = "city"))
        districts.add(LocationModel(name = "Темиртау", false, type = "city"))
        districts.add(LocationModel(name = "Шахтинск", false, type = "city"))
        // Each "district" entry nests its places as LocationRegionModel items typed "city" or
        // "village". The order of the listOf is the order callers get.
        districts.add(LocationModel(
            name = "Абайский район", false, type = "district", regions = listOf(
                LocationRegionModel(name = "Абай", type = "city"),
                LocationRegionModel(name = "Топар", type = "village"),
                LocationRegionModel(name = "Карабас", type = "village"),
                LocationRegionModel(name = "Южный", type = "village"),
        )))
        districts.add(LocationModel(
            name = "Актогайский район", false, type = "district", regions = listOf(
                LocationRegionModel(name = "Актогай", type = "village"),
                LocationRegionModel(name = "Сарышаган", type = "village"),
                LocationRegionModel(name = "Шашубай", type = "village"),
        )))
        districts.add(LocationModel(
            name = "Бухар-Жырауский район", false, type = "district", regions = listOf(
                LocationRegionModel(name = "Ботакара", type = "village"),
                LocationRegionModel(name = "Кушокы", type = "village"),
                LocationRegionModel(name = "Дескей", type = "village"),
                LocationRegionModel(name = "Габидена Мустафина", type = "village"),
                LocationRegionModel(name = "Кокпекты", type = "village"),
        )))
        districts.add(LocationModel(
            name = "Каркаралинский район", false, type = "district", regions = listOf(
                LocationRegionModel(name = "Каркаралинск", type = "city"),
                LocationRegionModel(name = "Карагайлы", type = "village"),
                LocationRegionModel(name = "Егиндыбулак", type = "village"),
        )))
        districts.add(LocationModel(
            name = "Нуринский район", false, type = "district", regions = listOf(
                LocationRegionModel(name = "Нура", type = "village"),
                LocationRegionModel(name = "Ахмет", type = "village"),
                LocationRegionModel(name = "Тассуат", type = "village"),
        )))
        districts.add(LocationModel(
            name = "Осакаровский район", false, type = "district", regions = listOf(
                LocationRegionModel(name = "Осакаровка", type = "village"),
                LocationRegionModel(name = "Молодёжный", type = "village"),
                LocationRegionModel(name = "Мирный", type = "village"),
        )))
        districts.add(LocationModel(
            name = "Шетский район", false, type = "district", regions = listOf(
                LocationRegionModel(name = "Аксу-Аюлы", type = "village"),
                LocationRegionModel(name = "Агадырь", type = "village"),
                LocationRegionModel(name = "Акжал", type = "village"),
                LocationRegionModel(name = "Сакен Сейфулин", type = "village"),
        )))
        districts.add(LocationModel(
            name = "Улытауский район", false, type = "district", regions = listOf(
                LocationRegionModel(name = "Улытау", type = "village"),
                LocationRegionModel(name = "Алгабас", type = "village"),
                LocationRegionModel(name = "Актас", type = "village"),
        )))
        districts.add(LocationModel(
            name = "Жанааркинский район", false, type = "district", regions = listOf(
                LocationRegionModel(name = "Жанаарка", type = "village"),
                LocationRegionModel(name = "Айнабулак", type = "village"),
                LocationRegionModel(name = "Караагаш", type = "village"),
        )))

        // This is the same list object every getter returns. A list kept from an earlier call
        // afterwards holds whatever the latest getter filled in, so a caller that needs it to last
        // past the next call has to copy it.
        return districts
    }

    /**
     * Builds 13 entries: the single "city" entry, then 12 "district" entries, each with three or
     * four places.
     */
    fun getZapadnoKazakhstanskiiDistricts(): List<LocationModel> {
        val districts = districts
        districts.clear()

        districts.add(LocationModel(name = "Уральск", false, type = "city"))
        districts.add(LocationModel(
            name = "Акжаикский район", false, type = "district", regions = listOf(
                LocationRegionModel(name = "Чапаев", type = "village"),
                LocationRegionModel(name = "Акжолский", type = "village"),
                LocationRegionModel(name = "Жанабулак", type = "village"),
        )))
        districts.add(LocationModel(
            name = "Бокейординский район", false, type = "district", regions = listOf(
                LocationRegionModel(name = "Сайхин", type = "village"),
                LocationRegionModel(name = "Бисен", type = "village"),
                LocationRegionModel(name = "Уялинский", type = "village"),
        )))
        districts.add(LocationModel(
            name = "Бурлинский район", false, type = "district", regions = listOf(
                LocationRegionModel(name = "Аксай", type = "city"),
                LocationRegionModel(name = "Акбулак", type = "village"),
                LocationRegionModel(name = "Жарсуат", type = "village"),
                LocationRegionModel(name = "Григорьевский ", type = "village"),
        )))
        districts.add(LocationModel(
            name = "Казталовский район", false, type = "district", regions = listOf(
                LocationRegionModel(name = "Казталовка", type = "village"),
                LocationRegionModel(name = "Коктерекский", type = "village"),
                LocationRegionModel(name = "Бостандык", type = "village"),
        )))
        districts.add(LocationModel(
            name = "Каратобинский район", false, type = "district", regions = listOf(
                LocationRegionModel(name = "Каратобе", type = "village"),
                LocationRegionModel(name = "Аккозинский", type = "village"),
                LocationRegionModel(name = "Коскольский", type = "village"),
        )))
        districts.add(LocationModel(
            name = "Жангалинский район", false, type = "district", regions = listOf(
                LocationRegionModel(name = "Жангала", type = "village"),
                LocationRegionModel(name = "Бирликский", type = "village"),
                LocationRegionModel(name = "Кызылобинский", type = "village"),
        )))
        districts.add(LocationModel(
            name = "Жанибекский район", false, type = "district", regions = listOf(
                LocationRegionModel(name = "Жанибек", type = "village"),
                LocationRegionModel(name = "Куйгенколь", type = "village"),
                LocationRegionModel(name = "Тау", type = "village"),
        )))
        districts.add(LocationModel(
            name = "Чингирлауский район", false, type = "district", regions = listOf(
                LocationRegionModel(name = "Чингирлау", type = "village"),
                LocationRegionModel(name = "Карагашский", type = "village"),
                LocationRegionModel(name = "Полтавский", type = "village"),
        )))
        districts.add(LocationModel(
            name = "Байтерекский район", false, type = "district", regions = listOf(
                LocationRegionModel(name = "Перемётное", type = "village"),
                LocationRegionModel(name = "Достыкский", type = "village"),
                LocationRegionModel(name = "Рубежинский", type = "village"),
        )))
        districts.add(LocationModel(
            name = "Сырымский район", false, type = "district", regions = listOf(
                LocationRegionModel(name = "Жымпиты", type = "village"),
                LocationRegionModel(name = "Булан", type = "village"),
                LocationRegionModel(name = "Саройский", type = "village"),
        )))
        // The same place name can appear under more than one district, as "Достыкский" does here
        // and under "Байтерекский район". A place name alone does not say which district it
        // belongs to.
        districts.add(LocationModel(
            name = "Таскалинский район", false, type = "district", regions = listOf(
                LocationRegionModel(name = "Таскала", type = "village"),
                LocationRegionModel(name = "Достыкский", type = "village"),
                LocationRegionModel(name = "Актауский", type = "village"),
        )))
        // The name "Акжаикский" here is a place inside this district and also the stem of the
        // "Акжаикский район" entry. Matching on name text alone can mix them up.
        districts.add(LocationModel(
            name = "Теректинский район", false, type = "district", regions = listOf(
                LocationRegionModel(name = "Фёдоровка", type = "village"),
                LocationRegionModel(name = "Акжаикский", type = "village"),
                LocationRegionModel(name = "Подстепновский", type = "village"),
        )))

        // This returns the shared list, so a result kept from getKaragandaDistricts now holds
        // these 13 entries in place of its own.
        return districts
    }
}
