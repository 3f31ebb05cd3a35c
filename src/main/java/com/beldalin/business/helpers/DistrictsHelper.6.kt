package com.beldalin.business.helpers

import com.beldalin.business.models.LocationModel
import com.beldalin.business.models.LocationRegionModel

// Each getter clears the shared district list, fills it for one region and returns it.
class DistrictsHelper {

    /**
     * A single list is shared by every instance of this class. Each getter returns this same
     * object, so a later call to either getter clears and refills a list that an earlier caller
     * may still hold. Callers that need to keep a result should copy it first. Nothing here
     * coordinates calls from several threads, so they all rebuild the same list.
     */
    companion object {
        private val districts: MutableList<LocationModel> = ArrayList()
    }

    /**
     * Returns 20 entries in insertion order: 3 entries of type "city", then 17 of type "district".
     * Every call creates new model objects, so entries from an earlier call are never the same
     * instances as entries from a later one.
     */
    fun getAlmatyDistricts(): List<LocationModel> {
        // The list must be cleared first. Otherwise the entries from the previous call stay in
        // front of the new ones, and the result grows with every call.
        districts.clear()

        // Entries of type "city" are added without a sub-list. Only the "district" entries below
        // pass one.
        districts.add(LocationModel("Талдыкорган", false, "city"))
        districts.add(LocationModel("Капшагай", false, "city"))
        districts.add(LocationModel("Текели", false, "city"))
        // A district's sub-list can mix types. For example, Алакольский район lists Ушарал as
        // "city" and its other entries as "village".
        districts.add(
            LocationModel("Аксуский район", false, "district", listOf(
                LocationRegionModel("Жансугуров", "village"),
                LocationRegionModel("Кызылагашский", "village"),
                LocationRegionModel("Аксуский", "village"))))
        districts.add(
            LocationModel("Алакольский район", false, "district", listOf(
                LocationRegionModel("Ушарал", "city"),
                LocationRegionModel("Бескольский", "village"),
                LocationRegionModel("Кольбайский", "village"),
                LocationRegionModel("Ушбулакский", "village"),
                LocationRegionModel("Екпендинский", "village"))))
        districts.add(
            LocationModel("Балхашский район", false, "district", listOf(
                LocationRegionModel("Баканас", "village"),
                LocationRegionModel("Караойский", "village"),
                LocationRegionModel("Балатопарский", "village"))))
        districts.add(
            LocationModel("Енбекшиказахский район", false, "district", listOf(
                LocationRegionModel("Есик", "city"),
                LocationRegionModel("Байтерек", "village"),
                LocationRegionModel("Коктобе", "village"),
                LocationRegionModel("Каратурык", "village"),
                LocationRegionModel("Рахат", "village"),
                LocationRegionModel("Тургень", "village"),
                LocationRegionModel("Шелек", "village"),
                LocationRegionModel("Байдибек бия", "village"))))
        districts.add(
            LocationModel("Ескельдинский район", false, "district", listOf(
                LocationRegionModel("Карабулак", "village"),
                LocationRegionModel("Бактыбай", "village"),
                LocationRegionModel("Алдабергеново", "village"))))
        districts.add(
            LocationModel("Илийский район", false, "district", listOf(
                LocationRegionModel("Отеген-Батыр", "village"),
                LocationRegionModel("Боралдай", "village"),
                LocationRegionModel("Куртинский", "village"),
                LocationRegionModel("Ащибулакский", "village"),
                LocationRegionModel("Жетыгенский", "village"))))
        districts.add(
            LocationModel("Карасайский район", false, "district", listOf(
                LocationRegionModel("Каскелен", "city"),
                LocationRegionModel("Райымбек", "village"),
                LocationRegionModel("Жибек жолы", "village"),
                LocationRegionModel("Иргели", "village"),
                LocationRegionModel("Шамалган", "village"),
                LocationRegionModel("Жалпаксай", "village"),
                LocationRegionModel("Жамбыл", "village"),
                LocationRegionModel("Береке", "village"),
                LocationRegionModel("Айтей", "village"),
                LocationRegionModel("Жандосово", "village"))))
        districts.add(
            LocationModel("Каратальский район", false, "district", listOf(
                LocationRegionModel("Уштобе", "city"),
                LocationRegionModel("Тастобинский", "village"),
                LocationRegionModel("Айтубийский", "village"),
                LocationRegionModel("Ельтайский", "village"),
                LocationRegionModel("Карашенгельский", "village"))))
        districts.add(
            LocationModel("Кербулакский район", false, "district", listOf(
                LocationRegionModel("Сарыозек", "village"),
                LocationRegionModel("Алтынемельский", "village"),
                LocationRegionModel("Карашокинский", "village"))))
        districts.add(
            LocationModel("Коксуский район", false, "district", listOf(
                LocationRegionModel("Балпык-Би", "village"),
                LocationRegionModel("Енбекшинский", "village"),
                LocationRegionModel("Айнабулакский", "village"))))
        districts.add(
            LocationModel("Панфиловский район", false, "district", listOf(
                LocationRegionModel("Жаркент", "city"),
                LocationRegionModel("Талдинский", "village"),
                LocationRegionModel("Жаскентский", "village"),
                LocationRegionModel("Улкенагашский", "village"),
                LocationRegionModel("Баскунчинский", "village"))))
        districts.add(
            LocationModel("Райымбекский район", false, "district", listOf(
                LocationRegionModel("Нарынкол", "village"),
                LocationRegionModel("Жамбылский", "village"),
                LocationRegionModel("Нарынкольский", "village"),
                LocationRegionModel("Текесский", "village"),
                LocationRegionModel("Шалкодинский", "village"))))
        districts.add(
            LocationModel("Саркандский район", false, "district", listOf(
                LocationRegionModel("Сарканд", "city"),
                LocationRegionModel("Черкасский", "village"),
                LocationRegionModel("Амангельдинский", "village"))))
        districts.add(
            LocationModel("Талгарский район", false, "district", listOf(
                LocationRegionModel("Талгар", "city"),
                LocationRegionModel("Панфилово", "village"),
                LocationRegionModel("Бельбулак", "village"),
                LocationRegionModel("Кызылкайрат", "village"),
                LocationRegionModel("Бесагаш", "village"),
                LocationRegionModel("Туздыбастау", "village"),
                LocationRegionModel("Кайнар", "village"),
                LocationRegionModel("Гульдала", "village"),
                LocationRegionModel("Кендала", "village"))))
        // The name "Аксуский" also appears in Аксуский район. Names are not deduplicated, so a
        // name alone does not identify one sub-entry.
        districts.add(
            LocationModel("Уйгурский район", false, "district", listOf(
                LocationRegionModel("Чунджа", "village"),
                LocationRegionModel("Аксуский", "village"),
                LocationRegionModel("Дардамтинский", "village"),
                LocationRegionModel("Чарынский", "village"),
                LocationRegionModel("Тигерменский", "village"))))
        districts.add(
            LocationModel("Жамбылский район", false, "district", listOf(
                LocationRegionModel("Узынагаш", "village"),
                LocationRegionModel("Каргалы", "village"),
                LocationRegionModel("Шолаккаргалы", "village"))))
        // A district can have a single sub-entry. It still gets a list rather than none.
        districts.add(
            LocationModel("Кегенский район", false, "district", listOf(
                LocationRegionModel("Кеген", "village"))))

        // This is the shared list, not a copy. The declared type List stops callers from adding to
        // it, but the next getter call still changes its contents.
        return districts
    }

    /**
     * Returns 8 entries: 1 "city" entry, then 7 "district" entries, following the same
     * clear-then-fill rule as the other getter.
     */
    fun getAtyrauDistricts(): List<LocationModel> {
        // Clearing here also removes any Almaty entries a caller may still be holding from the
        // other getter.
        districts.clear()

        districts.add(LocationModel("Атырау", false, "city"))
        districts.add(
            LocationModel("Индерский район", false, "district", listOf(
                LocationRegionModel("Индерборский", "village"),
                LocationRegionModel("Есбол", "village"),
                LocationRegionModel("Елтай", "village"))))
        districts.add(
            LocationModel("Исатайский район", false, "district", listOf(
                LocationRegionModel("Аккистау", "village"),
                LocationRegionModel("Тущыкудык", "village"),
                LocationRegionModel("Камыскалинский", "village"))))
        districts.add(
            LocationModel("Курмангазинский район", false, "district", listOf(
                LocationRegionModel("Курмангазы", "village"),
                LocationRegionModel("Аккольский", "village"),
                LocationRegionModel("Орлы", "village"))))
        districts.add(
            LocationModel("Кзылкогинский район", false, "district", listOf(
                LocationRegionModel("Миялы", "village"),
                LocationRegionModel("Коздыгаринский", "village"),
                LocationRegionModel("Кызылкогинский", "village"))))
        districts.add(
            LocationModel("Макатский район", false, "district", listOf(
                LocationRegionModel("Макат", "village"),
                LocationRegionModel("Доссор", "village"),
                LocationRegionModel("Байчунас", "village"))))
        districts.add(
            LocationModel("Махамбетский район", false, "district", listOf(
                LocationRegionModel("Махамбет", "village"),
                LocationRegionModel("Актогай", "village"),
                LocationRegionModel("Бейбарыс", "village"))))
        // The one district sub-entry typed "city" in this region is Кульсары. All other
        // sub-entries here are "village".
        districts.add(
            LocationModel("Жылыойский район", false, "district", listOf(
                LocationRegionModel("Кульсары", "city"),
                LocationRegionModel("Жана Каратон", "village"),
                LocationRegionModel("Косчагил", "village"))))

        // Holders of an earlier result now see these 8 entries instead.
        return districts
    }
}
