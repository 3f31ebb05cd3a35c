/*
 * Supplies fixed, hand-written lists of places for a location picker, one getter per region, each
 * returning LocationModel entries for cities and districts. A district can carry its own list of
 * LocationRegionModel entries for villages or towns. No getter takes input or branches, so the
 * result depends only on which getter is called. Every getter runs the same three steps on the
 * single backing list: clear it, append its entries in a fixed order, and return it. A returned
 * list therefore holds only the most recent getter's entries. Within a region, plain cities come
 * before districts wherever both appear.
 */
package com.beldalin.business.helpers

import com.beldalin.business.models.LocationModel
import com.beldalin.business.models.LocationRegionModel

/**
 * As a Kotlin object this is a process-wide singleton, created on first access, so the one backing
 * list below is shared by every caller in the app. Every LocationModel built here passes false for
 * isReference. The type strings used are "city" and "district" at the top level and "city" and
 * "village" for nested entries. No city-typed top-level entry is given a villages list.
 */
object DistrictsHelper {

    // Shared list: every getter clears it, refills it and returns the same instance.
    private val districts = mutableListOf<LocationModel>()

    /**
     * Builds 20 entries, all typed "district", with English titles and no villages argument, so
     * villages keeps whatever default LocationModel declares. The declared MutableList return type
     * lets a caller add or remove items; those edits change the shared backing list and last only
     * until the next getter clears it.
     */
    fun getBryanskDistricts(): MutableList<LocationModel> {
        // Clearing first is what keeps regions from piling up. Without it, calling this getter and
        // then getAmurDistricts would return one list of 40 entries: the 20 Bryansk districts
        // followed by the 20 Amur ones. Because clear() works in place, any reference to the list
        // taken earlier is empty for an instant and then refilled.
        districts.clear()
        // Positional arguments bind in declaration order: title, isReference, type. The fourth
        // positional slot, villages, is omitted. The order of add calls is the order of the
        // result, so this entry is at index 0 and the last add below is at index 19.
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
        // Returns the backing list itself. Suppose a caller keeps this reference and later calls
        // getAmurDistricts. The reference still reports size 20, but index 0 now holds the first
        // Amur entry instead of the first Bryansk one.
        return districts
    }

    /**
     * Same shape as the Bryansk getter: 20 district entries with English titles and no villages.
     * Because both lists have 20 items, size alone does not tell which region was loaded last;
     * check the titles.
     */
    fun getAmurDistricts(): MutableList<LocationModel> {
        // Calling any getter while a caller is still iterating a list returned earlier changes
        // that list under the iterator. mutableListOf is backed by java.util.ArrayList on the JVM,
        // and its fail-fast iterator then throws ConcurrentModificationException on the next step.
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
     * Builds 7 top-level entries: 2 cities, then 5 districts holding 11, 21, 7, 9 and 6 nested
     * entries, for 54 nested entries in total. The return type is MutableList, like the Bryansk,
     * Amur, Aktobe and Akmola getters, while the other getters declare List over the same mutable
     * object.
     */
    fun getMangystauDistricts(): MutableList<LocationModel> {
        districts.clear()
        // The two cities come first and have no nested list, so they sit at indices 0 and 1 and
        // the districts start at index 2.
        districts.add(LocationModel("Актау", false, "city"))
        districts.add(LocationModel("Жанаозен", false, "city"))
        // The fourth positional argument is the district's villages list. Each LocationRegionModel
        // takes a title and then a type. The trailing comma after the last element is allowed by
        // Kotlin 1.4 and later and does not add an element.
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
        // At 21 nested entries this is the longest villages list in this getter. listOf keeps
        // elements in the order written and returns a read-only list. A new list is built on every
        // call, so villages lists are not shared between calls the way the outer list is.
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
        // A district's villages list may mix types. Here the first nested entry is typed "city",
        // and the other five pass only a title, so their type falls back to LocationRegionModel's
        // default. Code that reads the nested type has to handle that default as well as "city"
        // and "village".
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
        // Returns 7 entries: indices 0–1 are cities and 2–6 are districts.
        return districts
    }

    /**
     * Builds 14 entries: 1 city and 13 districts, each district with 3 or 4 nested entries. Named
     * arguments are used throughout, but they produce the same models as the positional form used
     * elsewhere. The List return type only hides the mutators; the object returned is still the
     * shared mutable list.
     */
    fun getSeveroKazakhstanskiiDistricts(): List<LocationModel> {
        districts.clear()

        // Named arguments bind by parameter name, so title, isReference and type could be written
        // in any order without changing the model. The positional calls in other getters depend on
        // parameter order instead.
        districts.add(
            LocationModel(
                "Петропавловск",
                isReference = false,
                type = "city"
            )
        )
        // villages is named here, so this call does not depend on villages being the fourth
        // parameter. If the LocationModel constructor's parameters were reordered, the named calls
        // in this getter would still compile, while the positional calls in other getters could
        // fail or bind differently.
        districts.add(
            LocationModel(
                "Айыртауский район",
                isReference = false,
                type = "district",
                villages = listOf(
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
                isReference = false,
                type = "district",
                villages = listOf(
                    LocationRegionModel("Талшик", "village"),
                    LocationRegionModel("Ленинградское", "village"),
                    LocationRegionModel("Акжаркын", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Аккайынский район",
                isReference = false,
                type = "district",
                villages = listOf(
                    LocationRegionModel("Смирново", "village"),
                    LocationRegionModel("Токуши", "village"),
                    LocationRegionModel("Киялы", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Есильский район",
                isReference = false,
                type = "district",
                villages = listOf(
                    LocationRegionModel("Явленка", "village"),
                    LocationRegionModel("Алматы", "village"),
                    LocationRegionModel("Амангельди", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Жамбылский район",
                isReference = false,
                type = "district",
                villages = listOf(
                    LocationRegionModel("Пресновка", "village"),
                    LocationRegionModel("Благовещенка", "village"),
                    LocationRegionModel("Кайранколь", "village")
                )
            )
        )
        // The first nested entry here is typed "city". Four districts in this getter start their
        // list that way: this one and the three at 250, 274 and 310. The other nine districts
        // contain only "village" entries.
        districts.add(
            LocationModel(
                "район Магжана Жумабаева",
                isReference = false,
                type = "district",
                villages = listOf(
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
                isReference = false,
                type = "district",
                villages = listOf(
                    LocationRegionModel("Бишкуль", "village"),
                    LocationRegionModel("Петерфельд", "village"),
                    LocationRegionModel("Кызылжар", "village"),
                    LocationRegionModel("Бугровое", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Мамлютский район",
                isReference = false,
                type = "district",
                villages = listOf(
                    LocationRegionModel("Мамлютка", "city"),
                    LocationRegionModel("Новомихайловка", "village"),
                    LocationRegionModel("Дубровное", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "район им. Габита Мусрепова",
                isReference = false,
                type = "district",
                villages = listOf(
                    LocationRegionModel("Новоишимское", "village"),
                    LocationRegionModel("Нежинка", "village"),
                    LocationRegionModel("Андреевка", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Тайыншинский район",
                isReference = false,
                type = "district",
                villages = listOf(
                    LocationRegionModel("Тайынша", "city"),
                    LocationRegionModel("Красная Поляна", "village"),
                    LocationRegionModel("Рощинское", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Тимирязевский район",
                isReference = false,
                type = "district",
                villages = listOf(
                    LocationRegionModel("Тимирязево", "village"),
                    LocationRegionModel("Дмитриевка", "village"),
                    LocationRegionModel("Аксуат", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Уалихановский район",
                isReference = false,
                type = "district",
                villages = listOf(
                    LocationRegionModel("Кишкенеколь", "village"),
                    LocationRegionModel("Бидайык", "village"),
                    LocationRegionModel("Акбулак", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "район Шал Акына",
                isReference = false,
                type = "district",
                villages = listOf(
                    LocationRegionModel("Сергеевка", "city"),
                    LocationRegionModel("Новопокровка", "village"),
                    LocationRegionModel("Сухорабовка", "village")
                )
            )
        )

        // The list handed back is the shared instance, not a copy. A later call to either
        // getter clears and refills it, so a caller that keeps this result sees its contents
        // change. Copy it with toList() if it must outlive the next call.
        return districts
    }

    /**
     * Builds 13 entries: 3 cities, then 10 districts. The districts' nested lists hold 2 or 3
     * entries each, 28 in total, and every nested entry in this getter is typed "village".
     */
    fun getPavlodarDistricts(): List<LocationModel> {
        districts.clear()

        // The cities take indices 0 to 2, so the first district, at 353, is at index 3 of the
        // returned list.
        districts.add(
            LocationModel(
                "Павлодар",
                isReference = false,
                type = "city"
            )
        )
        districts.add(
            LocationModel(
                "Аксу",
                isReference = false,
                type = "city"
            )
        )
        districts.add(
            LocationModel(
                "Экибастуз",
                isReference = false,
                type = "city"
            )
        )
        districts.add(
            LocationModel(
                "Актогайский район",
                isReference = false,
                type = "district",
                villages = listOf(
                    LocationRegionModel("Актогай", "village"),
                    LocationRegionModel("Муткенов", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Баянаульский район",
                isReference = false,
                type = "district",
                villages = listOf(
                    LocationRegionModel("Баянаул", "village"),
                    LocationRegionModel("Майкаинская", "village"),
                    LocationRegionModel("Сатпаевский", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Железинский район",
                isReference = false,
                type = "district",
                villages = listOf(
                    LocationRegionModel("Железинка", "village"),
                    LocationRegionModel("Михайловский", "village"),
                    LocationRegionModel("Башмачинский", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Иртышский район",
                isReference = false,
                type = "district",
                villages = listOf(
                    LocationRegionModel("Иртышск", "village"),
                    LocationRegionModel("Каракудукский", "village"),
                    LocationRegionModel("Ленинский", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Теренкольский район",
                isReference = false,
                type = "district",
                villages = listOf(
                    LocationRegionModel("Теренколь", "village"),
                    LocationRegionModel("Береговой", "village"),
                    LocationRegionModel("Ивановский", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Аккулинский район",
                isReference = false,
                type = "district",
                villages = listOf(
                    LocationRegionModel("Аккулы", "village"),
                    LocationRegionModel("Жамбылский", "village"),
                    LocationRegionModel("Майкарагайский", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Майский район",
                isReference = false,
                type = "district",
                villages = listOf(
                    LocationRegionModel("Коктобе", "village"),
                    LocationRegionModel("Майский", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Павлодарский район",
                isReference = false,
                type = "district",
                villages = listOf(
                    LocationRegionModel("Рождественка", "village"),
                    LocationRegionModel("Красноармейка", "village"),
                    LocationRegionModel("Бирлик", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Успенский район",
                isReference = false,
                type = "district",
                villages = listOf(
                    LocationRegionModel("Успенка", "village"),
                    LocationRegionModel("Богатырский", "village"),
                    LocationRegionModel("Лозовский", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Щербактинский район",
                isReference = false,
                type = "district",
                villages = listOf(
                    LocationRegionModel("Щербакты", "village"),
                    LocationRegionModel("Шалдай", "village"),
                    LocationRegionModel("Хмельницкое", "village")
                )
            )
        )

        // Returns 13 entries. Any reference kept from an earlier getter now holds these 13.
        return districts
    }

    /**
     * Builds 9 entries in positional style: 2 cities, then 7 districts with 3 to 5 nested entries
     * each. Only one district here, at 504, has a nested entry typed "city".
     */
    fun getKyzylordaDistricts(): List<LocationModel> {
        districts.clear()

        // Both cities are added with no nested list, so indices 0 and 1 are flat entries and index
        // 2 is the first district.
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

        // The arguments are spread over several lines, but the call binds exactly like the
        // one-line positional calls around it. Its nested list starts with the only "city"-typed
        // entry in this getter.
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

        // Returns 9 entries.
        return districts
    }

    /**
     * Builds 19 entries: 4 cities, then 15 districts. Each district has exactly 3 nested entries,
     * 45 in total. Only the last district, at 713, starts with a "city"-typed entry.
     */
    fun getKostanaiDistricts(): List<LocationModel> {
        districts.clear()

        // The four cities occupy indices 0 to 3 in the order added. Nothing in this getter sorts
        // the list.
        districts.add(LocationModel("Костанай", false, "city"))
        districts.add(LocationModel("Аркалык", false, "city"))
        districts.add(LocationModel("Рудный", false, "city"))
        districts.add(LocationModel("Лисаковск", false, "city"))

        // Nested titles can repeat across districts within the same getter. Nothing here
        // deduplicates them, so the list size is exactly the number of add calls and listOf
        // elements written.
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

        districts.add(
            LocationModel(
                "Житикаринский район", false, "district", listOf(
                    LocationRegionModel("Житикара", "city"),
                    LocationRegionModel("Аккарга", "village"),
                    LocationRegionModel("Степное", "village"),
                )
            )
        )

        // Returns 19 entries.
        return districts
    }

    /**
     * Builds 19 entries: 10 city entries, then 9 districts. Each call mixes named and positional
     * arguments, as in LocationModel(title = ..., false, type = ...).
     */
    fun getKaragandaDistricts(): List<LocationModel> {
        districts.clear()

        // Mixing is legal because title is named in its own first position, so the positional
        // false after it binds to the second parameter, isReference (Kotlin 1.4 and later). If
        // another named argument were moved in front, the positional false would no longer be in
        // its own position and the call would not compile.
        districts.add(LocationModel(title = "Темиртау", false, type = "city"))
        districts.add(LocationModel(title = "Караганда", false, type = "city"))
        districts.add(LocationModel(title = "Балхаш", false, type = "city"))
        districts.add(LocationModel(title = "Жезказган", false, type = "city"))
        districts.add(LocationModel(title = "Каражал", false, type = "city"))
        districts.add(LocationModel(title = "Приозёрск", false, type = "city"))
        districts.add(LocationModel(title = "Сарань", false, type = "city"))
        districts.add(LocationModel(title = "Сатпаев", false, type = "city"))
        districts.add(LocationModel(title = "Темиртау", false, type = "city"))
        districts.add(LocationModel(title = "Шахтинск", false, type = "city"))
        // The closing ))) ends listOf, LocationModel and districts.add in that order. Two
        // districts in this getter, this one and the one at 760, start their nested list with a
        // "city"-typed entry.
        districts.add(LocationModel(
            title = "Абайский район", false, type = "district", villages = listOf(
                LocationRegionModel(title = "Абай", type = "city"),
                LocationRegionModel(title = "Топар", type = "village"),
                LocationRegionModel(title = "Карабас", type = "village"),
                LocationRegionModel(title = "Южный", type = "village"),
        )))
        districts.add(LocationModel(
            title = "Актогайский район", false, type = "district", villages = listOf(
                LocationRegionModel(title = "Актогай", type = "village"),
                LocationRegionModel(title = "Сарышаган", type = "village"),
                LocationRegionModel(title = "Шашубай", type = "village"),
        )))
        districts.add(LocationModel(
            title = "Бухар-Жырауский район", false, type = "district", villages = listOf(
                LocationRegionModel(title = "Ботакара", type = "village"),
                LocationRegionModel(title = "Кушокы", type = "village"),
                LocationRegionModel(title = "Дескей", type = "village"),
                LocationRegionModel(title = "Габидена Мустафина", type = "village"),
                LocationRegionModel(title = "Кокпекты", type = "village"),
        )))
        districts.add(LocationModel(
            title = "Каркаралинский район", false, type = "district", villages = listOf(
                LocationRegionModel(title = "Каркаралинск", type = "city"),
                LocationRegionModel(title = "Карагайлы", type = "village"),
                LocationRegionModel(title = "Егиндыбулак", type = "village"),
        )))
        districts.add(LocationModel(
            title = "Нуринский район", false, type = "district", villages = listOf(
                LocationRegionModel(title = "Нура", type = "village"),
                LocationRegionModel(title = "Ахмет", type = "village"),
                LocationRegionModel(title = "Тассуат", type = "village"),
        )))
        districts.add(LocationModel(
            title = "Осакаровский район", false, type = "district", villages = listOf(
                LocationRegionModel(title = "Осакаровка", type = "village"),
                LocationRegionModel(title = "Молодёжный", type = "village"),
                LocationRegionModel(title = "Мирный", type = "village"),
        )))
        districts.add(LocationModel(
            title = "Шетский район", false, type = "district", villages = listOf(
                LocationRegionModel(title = "Аксу-Аюлы", type = "village"),
                LocationRegionModel(title = "Агадырь", type = "village"),
                LocationRegionModel(title = "Акжал", type = "village"),
                LocationRegionModel(title = "Сакен Сейфулин", type = "village"),
        )))
        districts.add(LocationModel(
            title = "Улытауский район", false, type = "district", villages = listOf(
                LocationRegionModel(title = "Улытау", type = "village"),
                LocationRegionModel(title = "Алгабас", type = "village"),
                LocationRegionModel(title = "Актас", type = "village"),
        )))
        districts.add(LocationModel(
            title = "Жанааркинский район", false, type = "district", villages = listOf(
                LocationRegionModel(title = "Жанаарка", type = "village"),
                LocationRegionModel(title = "Айнабулак", type = "village"),
                LocationRegionModel(title = "Караагаш", type = "village"),
        )))

        // Returns the 19 entries, cities at indices 0 to 9 and districts at 10 to 18.
        return districts
    }

    /**
     * Builds 13 entries: 1 city, then 12 districts. Eleven districts have 3 nested entries and the
     * one at 817 has 4, for 37 nested entries. Arguments use the same named-plus-positional mix as
     * the Karaganda getter.
     */
    fun getZapadnoKazakhstanskiiDistricts(): List<LocationModel> {
        districts.clear()

        // The single city sits at index 0, so every district index in this list is one more than
        // its position among the districts.
        districts.add(LocationModel(title = "Уральск", false, type = "city"))
        districts.add(LocationModel(
            title = "Акжаикский район", false, type = "district", villages = listOf(
                LocationRegionModel(title = "Чапаев", type = "village"),
                LocationRegionModel(title = "Акжолский", type = "village"),
                LocationRegionModel(title = "Жанабулак", type = "village"),
        )))
        districts.add(LocationModel(
            title = "Бокейординский район", false, type = "district", villages = listOf(
                LocationRegionModel(title = "Сайхин", type = "village"),
                LocationRegionModel(title = "Бисен", type = "village"),
                LocationRegionModel(title = "Уялинский", type = "village"),
        )))
        // This is the only district in this getter with 4 nested entries, and the only one whose
        // first nested entry is typed "city".
        districts.add(LocationModel(
            title = "Бурлинский район", false, type = "district", villages = listOf(
                LocationRegionModel(title = "Аксай", type = "city"),
                LocationRegionModel(title = "Акбулак", type = "village"),
                LocationRegionModel(title = "Жарсуат", type = "village"),
                LocationRegionModel(title = "Григорьевский ", type = "village"),
        )))
        districts.add(LocationModel(
            title = "Казталовский район", false, type = "district", villages = listOf(
                LocationRegionModel(title = "Казталовка", type = "village"),
                LocationRegionModel(title = "Коктерекский", type = "village"),
                LocationRegionModel(title = "Бостандык", type = "village"),
        )))
        districts.add(LocationModel(
            title = "Каратобинский район", false, type = "district", villages = listOf(
                LocationRegionModel(title = "Каратобе", type = "village"),
                LocationRegionModel(title = "Аккозинский", type = "village"),
                LocationRegionModel(title = "Коскольский", type = "village"),
        )))
        districts.add(LocationModel(
            title = "Жангалинский район", false, type = "district", villages = listOf(
                LocationRegionModel(title = "Жангала", type = "village"),
                LocationRegionModel(title = "Бирликский", type = "village"),
                LocationRegionModel(title = "Кызылобинский", type = "village"),
        )))
        districts.add(LocationModel(
            title = "Жанибекский район", false, type = "district", villages = listOf(
                LocationRegionModel(title = "Жанибек", type = "village"),
                LocationRegionModel(title = "Куйгенколь", type = "village"),
                LocationRegionModel(title = "Тау", type = "village"),
        )))
        districts.add(LocationModel(
            title = "Чингирлауский район", false, type = "district", villages = listOf(
                LocationRegionModel(title = "Чингирлау", type = "village"),
                LocationRegionModel(title = "Карагашский", type = "village"),
                LocationRegionModel(title = "Полтавский", type = "village"),
        )))
        districts.add(LocationModel(
            title = "Байтерекский район", false, type = "district", villages = listOf(
                LocationRegionModel(title = "Перемётное", type = "village"),
                LocationRegionModel(title = "Достыкский", type = "village"),
                LocationRegionModel(title = "Рубежинский", type = "village"),
        )))
        districts.add(LocationModel(
            title = "Сырымский район", false, type = "district", villages = listOf(
                LocationRegionModel(title = "Жымпиты", type = "village"),
                LocationRegionModel(title = "Булан", type = "village"),
                LocationRegionModel(title = "Саройский", type = "village"),
        )))
        districts.add(LocationModel(
            title = "Таскалинский район", false, type = "district", villages = listOf(
                LocationRegionModel(title = "Таскала", type = "village"),
                LocationRegionModel(title = "Достыкский", type = "village"),
                LocationRegionModel(title = "Актауский", type = "village"),
        )))
        districts.add(LocationModel(
            title = "Теректинский район", false, type = "district", villages = listOf(
                LocationRegionModel(title = "Фёдоровка", type = "village"),
                LocationRegionModel(title = "Акжаикский", type = "village"),
                LocationRegionModel(title = "Подстепновский", type = "village"),
        )))

        // Returns 13 entries.
        return districts
    }

    /**
     * Builds 11 entries: 1 city, then 10 districts with 36 nested entries in total. Two districts,
     * at 948 and 971, start with a "city"-typed nested entry. One district leaves its type unset.
     */
    fun getZhambylDistricts(): List<LocationModel> {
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

        // Positional form: the list passed as the fourth argument binds to villages because title,
        // isReference and type fill the first three slots.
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

        // A district's nested list may lead with a town typed "city". Code that treats every
        // nested entry as a village would mislabel this one.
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

        // The entry after this one omits type, so its villages list has to be passed by name. A
        // third positional argument would bind to type rather than to villages.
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
            villages = listOf(
                LocationRegionModel("Кулан", "village"),
                LocationRegionModel("Кайындинский", "village"),
                LocationRegionModel("Кокдоненский", "village")
            )
        ))

        // The last district here holds 4 nested entries, the same as the district at 959. All
        // other districts in this getter hold 3, except the first, which holds 7.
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

        // Returns 11 entries. The district built without an explicit type is at index 9.
        return districts
    }

    /**
     * Builds 19 entries: 4 cities, then 15 districts with 46 nested entries. Fourteen districts
     * hold 3 entries and the one at 1051 holds 4. Five districts include "city"-typed nested
     * entries.
     */
    fun getVostochnoKazakhstanskiiDistricts(): List<LocationModel> {
        districts.clear()

        // Cities
        districts.add(LocationModel("Курчатов", false, "city"))
        // The cities are added in the fixed order written, not sorted. Index 0 is the city added
        // just above, and index 3 is the last city before the districts.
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

        // Two nested entries here are typed "city", so a district can contain more than one
        // town-level entry. Consumers cannot assume at most one "city" per nested list.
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

        // Returns 19 entries: cities at indices 0 to 3 and districts at 4 to 18.
        return districts
    }

    /**
     * Builds 20 entries: 3 cities, then 17 districts. Nested lists range from 1 to 10 entries, 79
     * in total. Here each add call puts LocationModel on the line after districts.add( with
     * positional arguments.
     */
    fun getAlmatyDistricts(): List<LocationModel> {
        districts.clear()

        districts.add(LocationModel("Талдыкорган", false, "city"))
        districts.add(LocationModel("Капшагай", false, "city"))
        districts.add(LocationModel("Текели", false, "city"))
        // The )))) that ends each call closes listOf, LocationModel and add, plus the extra
        // parenthesis opened on the districts.add( line.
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
        // With 10 nested entries, the first typed "city", this is the largest district list in
        // this getter. The Talgar district at 1280 comes next with 9.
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
        // A one-element listOf is valid and produces a read-only list of size 1. Code that shows
        // nested entries has to handle a district with a single child.
        districts.add(
            LocationModel("Кегенский район", false, "district", listOf(
                LocationRegionModel("Кеген", "village"))))

        // Returns 20 entries, the largest count among the Kazakh region getters in this object.
        // The Kostanai, Karaganda, VKO and Akmola getters each return 19.
        return districts
    }

    /**
     * Builds 8 entries: 1 city, then 7 districts with 3 nested entries each, 21 in total.
     */
    fun getAtyrauDistricts(): List<LocationModel> {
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
        // This is the only district in this getter whose first nested entry is typed "city".
        districts.add(
            LocationModel("Жылыойский район", false, "district", listOf(
                LocationRegionModel("Кульсары", "city"),
                LocationRegionModel("Жана Каратон", "village"),
                LocationRegionModel("Косчагил", "village"))))

        // Returns 8 entries.
        return districts
    }

    /**
     * Builds 13 entries: 1 city, then 12 districts with 44 nested entries. Nine districts hold 3,
     * two hold 5 and one holds 7. Declared as MutableList, so a caller can edit the shared list
     * directly until the next getter clears it.
     */
    fun getAktobeDistricts(): MutableList<LocationModel> {
        districts.clear()
        districts.add(LocationModel("Актобе", false, "city"))
        districts.add(
            LocationModel(
                "Алгинский район", false, "district", listOf(
                    LocationRegionModel("Алга", "city"),
                    LocationRegionModel("Бестамак", "village"),
                    LocationRegionModel("Тамды", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Айтекебийский район", false, "district", listOf(
                    LocationRegionModel("Темирбека Жургенова", "village"),
                    LocationRegionModel("Карабутак", "village"),
                    LocationRegionModel("Айке", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Байганинский район", false, "district", listOf(
                    LocationRegionModel("Карауылкельды", "village"),
                    LocationRegionModel("Ащинский", "village"),
                    LocationRegionModel("Жанажолский", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Каргалинский район", false, "district", listOf(
                    LocationRegionModel("Бадамша", "village"),
                    LocationRegionModel("Ащелисайский", "village"),
                    LocationRegionModel("Желтауский", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Хромтауский район", false, "district", listOf(
                    LocationRegionModel("Хромтау", "city"),
                    LocationRegionModel("Акжар", "village"),
                    LocationRegionModel("Никельтау", "village"),
                    LocationRegionModel("Жазык", "village"),
                    LocationRegionModel("Копа", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Хобдинский район", false, "district", listOf(
                    LocationRegionModel("Кобда", "village"),
                    LocationRegionModel("Булакский", "village"),
                    LocationRegionModel("Акрабский", "village"),
                )
            )
        )
        // Seven nested entries, the largest list in this getter. listOf keeps every element as
        // written, so the nested size equals the number of LocationRegionModel calls.
        districts.add(
            LocationModel(
                "Мартукский район", false, "district", listOf(
                    LocationRegionModel("Мартук", "village"),
                    LocationRegionModel("Курайлы", "village"),
                    LocationRegionModel("Акбулак", "village"),
                    LocationRegionModel("Сарыжар", "village"),
                    LocationRegionModel("Сарыжар", "village"),
                    LocationRegionModel("Полтавка", "village"),
                    LocationRegionModel("Полтавка", "village"),
                )
            )
        )
        // Three "city"-typed entries come before the two "village" entries. Within a nested list,
        // order follows the code, not the type.
        districts.add(
            LocationModel(
                "Мугалжарский район", false, "district", listOf(
                    LocationRegionModel("Кандыагаш", "city"),
                    LocationRegionModel("Эмба", "city"),
                    LocationRegionModel("Жем", "city"),
                    LocationRegionModel("Каракол", "village"),
                    LocationRegionModel("Мугалжар", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Уилский район", false, "district", listOf(
                    LocationRegionModel("Уил", "village"),
                    LocationRegionModel("Коптогай", "village"),
                    LocationRegionModel("Саралжин", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Шалкарский район", false, "district", listOf(
                    LocationRegionModel("Шалкар", "city"),
                    LocationRegionModel("Жылтыр", "village"),
                    LocationRegionModel("Тогыз", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Темирский район", false, "district", listOf(
                    LocationRegionModel("Шубаркудук", "village"),
                    LocationRegionModel("Аксай", "village"),
                    LocationRegionModel("Темир", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Иргизский район", false, "district", listOf(
                    LocationRegionModel("Иргиз", "village"),
                    LocationRegionModel("Аманкольский", "village"),
                    LocationRegionModel("Кызылжарский", "village"),
                )
            )
        )
        // Returns 13 entries.
        return districts
    }

    /**
     * Builds 19 entries: 2 cities, then 17 districts holding 52 nested entries. Sixteen districts
     * have 3 and the one at 1587 has 4. Eight districts start their nested list with a
     * "city"-typed entry. Declared as MutableList, like the Aktobe getter above.
     */
    fun getAkmolaDistricts(): MutableList<LocationModel> {
        districts.clear()
        districts.add(LocationModel("Кокшетау", false, "city"))
        districts.add(LocationModel("Степногорск", false, "city"))
        districts.add(
            LocationModel(
                "Аккольский район", false, "district", listOf(
                    LocationRegionModel("Акколь", "city"),
                    LocationRegionModel("Карасайский", "village"),
                    LocationRegionModel("Урюпинский", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Аршалынский район", false, "district", listOf(
                    LocationRegionModel("Аршалы", "village"),
                    LocationRegionModel("Жибек Жолы", "village"),
                    LocationRegionModel("Булаксайский", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Астраханский район", false, "district", listOf(
                    LocationRegionModel("Астраханка", "village"),
                    LocationRegionModel("Староколутонский", "village"),
                    LocationRegionModel("Первомайский", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Атбасарский район", false, "district", listOf(
                    LocationRegionModel("Атбасар", "city"),
                    LocationRegionModel("Ярославский", "village"),
                    LocationRegionModel("Акана Курманова", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Район Биржан сал", false, "district", listOf(
                    LocationRegionModel("Степняк", "city"),
                    LocationRegionModel("Макинский", "village"),
                    LocationRegionModel("Валихановский", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Буландынский район", false, "district", listOf(
                    LocationRegionModel("Макинск", "city"),
                    LocationRegionModel("Новобратский", "village"),
                    LocationRegionModel("Карамышевский", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Бурабайский район", false, "district", listOf(
                    LocationRegionModel("Щучинск", "city"),
                    LocationRegionModel("Боровская", "village"),
                    LocationRegionModel("Зеленоборский", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Егиндыкольский район", false, "district", listOf(
                    LocationRegionModel("Егиндыколь", "village"),
                    LocationRegionModel("Абай", "village"),
                    LocationRegionModel("Спиридоновка", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Ерейментауский район", false, "district", listOf(
                    LocationRegionModel("Ерейментау", "city"),
                    LocationRegionModel("Тургайский", "village"),
                    LocationRegionModel("Тайбайский", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Есильский район", false, "district", listOf(
                    LocationRegionModel("Есиль", "city"),
                    LocationRegionModel("Аксайский", "village"),
                    LocationRegionModel("Красивинский", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Коргалжынский район", false, "district", listOf(
                    LocationRegionModel("Коргалжын", "village"),
                    LocationRegionModel("Сабундинский", "village"),
                    LocationRegionModel("Амангельдинский", "village"),
                )
            )
        )
        districts.add(
            LocationModel(
                "Сандыктауский райо", false, "district", listOf(
                    LocationRegionModel("Балкашино", "village"),
                    LocationRegionModel("Жамбылский", "village"),
                    LocationRegionModel("Новоникольский", "village"),
                )
            )
        )
        // From here to the end of this getter, the villages lists have no trailing comma. The
        // lists above end with one. Both forms build the same list.
        districts.add(
            LocationModel(
                "Шортандинский район", false, "district", listOf(
                    LocationRegionModel("Шортанды", "village"),
                    LocationRegionModel("Бозайгыр", "village"),
                    LocationRegionModel("Дамсинский", "village"),
                    LocationRegionModel("Жолымбет", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Целиноградский район", false, "district", listOf(
                    LocationRegionModel("Акмол", "village"),
                    LocationRegionModel("Кабанбай батыра", "village"),
                    LocationRegionModel("Косшынский", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Зерендинский район", false, "district", listOf(
                    LocationRegionModel("Зеренда", "village"),
                    LocationRegionModel("Викторовский", "village"),
                    LocationRegionModel("Чаглинский", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Жаксынский район", false, "district", listOf(
                    LocationRegionModel("Жаксы", "village"),
                    LocationRegionModel("Белагаш", "village"),
                    LocationRegionModel("Киевское", "village")
                )
            )
        )
        districts.add(
            LocationModel(
                "Жаркаинский район", false, "district", listOf(
                    LocationRegionModel("Державинск", "city"),
                    LocationRegionModel("Пригородное", "village"),
                    LocationRegionModel("Отрадный", "village")
                )
            )
        )
        // Returns 19 entries.
        return districts
    }

    /**
     * Builds 15 entries: 3 cities, then 12 districts with 56 nested entries. Sizes range from 1 to
     * 13. Every call here uses only named arguments, one argument per line.
     */
    fun getTurkestanDistricts(): List<LocationModel> {
        districts.clear()
        // The trailing comma after type = "city" is permitted in Kotlin argument lists and changes
        // nothing.
        districts.add(
            LocationModel(
                title = "Туркестан",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Арыс",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Кентау",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Байдибекский район",
                isReference = false,
                type = "district",
                villages = listOf(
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
        districts.add(
            LocationModel(
                title = "Казыгуртский район",
                isReference = false,
                type = "district",
                villages = listOf(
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
        // Putting the closing ), and the next LocationRegionModel( on one line, and the blank line
        // before the list's closing parenthesis, are formatting only. The list holds 3 entries.
        districts.add(
            LocationModel(
                title = "Мактааральский район",
                isReference = false,
                type = "district",
                villages = listOf(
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
        // This district's nested list has a single entry, typed "city". A picker built on this
        // data can show a district with only one child.
        districts.add(
            LocationModel(
                title = "Жетысайский район",
                isReference = false,
                type = "district",
                villages = listOf(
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
                isReference = false,
                type = "district",
                villages = listOf(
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
                isReference = false,
                type = "district",
                villages = listOf(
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
        districts.add(
            LocationModel(
                title = "Сарыагашский район",
                isReference = false,
                type = "district",
                villages = listOf(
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
        districts.add(
            LocationModel(
                title = "Сайрамский район",
                isReference = false,
                type = "district",
                villages = listOf(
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
                isReference = false,
                type = "district",
                villages = listOf(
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
                isReference = false,
                type = "district",
                villages = listOf(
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
                isReference = false,
                type = "district",
                villages = listOf(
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
        // Thirteen nested entries, the longest nested list in this object. It pushes the getter's
        // nested total to 56.
        districts.add(
            LocationModel(
                title = "Тюлькубасский район",
                isReference = false,
                type = "district",
                villages = listOf(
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
        // Returns 15 entries.
        return districts
    }

    /**
     * From here on, every getter adds only "city"-typed entries with no districts or nested lists.
     * This one returns 3 of them, at indices 0 to 2.
     */
    fun getAbuDhabiDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Абу-Даби",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Эль-Айн",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Эд-Дафра",
                isReference = false,
                type = "city",
            )
        )
        return districts
    }

    /**
     * Returns a list of size 1. A reference held from an earlier getter shrinks to this one entry
     * after the call.
     */
    fun getDubaiDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Дубай",
                isReference = false,
                type = "city",
            )
        )
        return districts
    }

    /**
     * Like the Dubai getter, this yields a single city entry. The clear() still matters, because
     * without it the one entry would be appended after the previous getter's entries.
     */
    fun getAjmanDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Аджман",
                isReference = false,
                type = "city",
            )
        )
        return districts
    }

    /**
     * Returns one city entry at index 0.
     */
    fun getRasElHaimaDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Рас-эль-Хайма",
                isReference = false,
                type = "city",
            )
        )
        return districts
    }

    /**
     * Returns one city entry at index 0. Its title is written in Cyrillic, like the other titles
     * in the getters from the Mangystau getter on, unlike the English titles of the first two
     * getters.
     */
    fun getUmmElKaivainDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Умм-эль-Кайвайн",
                isReference = false,
                type = "city",
            )
        )
        return districts
    }

    /**
     * Returns 2 city entries, in the order added.
     */
    fun getElFujairahDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Эль-Фуджайра",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Дибба Эль-Фуджайра",
                isReference = false,
                type = "city",
            )
        )
        return districts
    }

    /**
     * Returns 4 city entries. The first one added sits at index 0 and the last at index 3.
     */
    fun getSharjahDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Шарджа",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Кальба",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Дибба Аль-Изн",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Корфаккан",
                isReference = false,
                type = "city",
            )
        )
        return districts
    }

    /**
     * Returns 7 city entries with no nested lists. The list is flat, so its size is simply the
     * number of add calls, 7.
     */
    fun getMoscowDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Москва",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Красногорск",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Подольск",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Истра",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Руза",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Дмитров",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Клин",
                isReference = false,
                type = "city",
            )
        )
        return districts
    }
    /**
     * Returns 7 city entries. The titles are whatever the add calls below pass; nothing in the
     * getter checks them against its name.
     */
    fun getKrasnoyarskDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Краснодар",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Новороссийск",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Геленджик",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Горячий Ключ",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Сочи",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Армавир",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Анапа",
                isReference = false,
                type = "city",
            )
        )
        return districts
    }
    /**
     * Returns 3 city entries.
     */
    fun getSverdlovskayaDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Екатеринбург",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Нижний Тагил",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Каменск-Уральский",
                isReference = false,
                type = "city",
            )
        )
        return districts
    }
    /**
     * Returns 2 city entries.
     */
    fun getLeningradDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Санкт-Петербург",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Гатчина",
                isReference = false,
                type = "city",
            )
        )
        return districts
    }
    /**
     * Returns 3 city entries, in the order written.
     */
    fun getRostovskayaDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Ростов-на-Дону",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Таганрог",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Шахты",
                isReference = false,
                type = "city",
            )
        )
        return districts
    }
    /**
     * Returns 3 city entries.
     */
    fun getTyumenskayaDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Тюмень",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Сургут",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Нижневартовск",
                isReference = false,
                type = "city",
            )
        )
        return districts
    }
    /**
     * Returns 3 city entries, built the same way as the other city-only getters: clear, three
     * adds, then the shared list is returned.
     */
    fun getChelyabinskDistricts(): List<LocationModel> {
        districts.clear()
        districts.add(
            LocationModel(
                title = "Челябинск",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Магнитогорск",
                isReference = false,
                type = "city",
            )
        )
        districts.add(
            LocationModel(
                title = "Златоуст",
                isReference = false,
                type = "city",
            )
        )
        // Returns the shared list holding these 3 entries. The next getter call will clear and
        // refill the same object.
        return districts
    }
}
