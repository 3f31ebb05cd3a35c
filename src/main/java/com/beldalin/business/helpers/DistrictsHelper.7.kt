package com.beldalin.business.helpers

import com.beldalin.business.models.LocationModel
import com.beldalin.business.models.LocationRegionModel

// Holds the shared district list and the getters that refill it with the districts
// of the Aktobe and Akmola regions.
class DistrictsHelper {
    /**
     * The list lives in the companion object, so every DistrictsHelper instance shares it.
     * Creating a new helper does not give a fresh list.
     */
    companion object {
        /**
         * Only the two getters fill this list. Each one clears it first, so it only ever holds one
         * region's entries, from whichever getter ran last.
         */
        private val districts = mutableListOf<LocationModel>()
    }

    /**
     * Returns the shared list itself, not a copy. If the caller keeps it and later calls
     * getAkmolaDistricts(), the same reference then holds the Akmola entries. Copy the result if
     * both regions are needed at once. Changes a caller makes to the returned list also stay in it
     * until the next getter call clears it.
     */
    fun getAktobeDistricts(): MutableList<LocationModel> {
        // Clearing first lets repeated calls return the same contents instead of stacking them.
        // Without it, a second call would hold 26 entries instead of 13.
        districts.clear()
        // Entries keep their insertion order. The regional city sits at index 0 and the twelve
        // districts follow, 13 entries in all. The city entry is built without a region list,
        // unlike the district entries.
        districts.add(LocationModel("Актобе", false, "city"))
        // Each district entry carries its own list of settlements, each tagged "city" or
        // "village". These lists are built fresh on every call, so models from an earlier call are
        // different objects from those returned later.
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
        // The list holds the 13 Aktobe entries here and keeps them until the next getter call
        // clears it.
        return districts
    }

    /**
     * This getter works the same way as getAktobeDistricts(). It empties the same shared list and
     * refills it, so any Aktobe list obtained earlier now shows the Akmola contents.
     */
    fun getAkmolaDistricts(): MutableList<LocationModel> {
        // This clear also wipes entries left by getAktobeDistricts(). Without it, the Akmola
        // entries would be appended after the Aktobe ones.
        districts.clear()
        // This region starts with two cities instead of one, at indexes 0 and 1. Code that treats
        // only index 0 as the regional city would miss the second.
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
        // The list holds 19 entries here: 2 cities followed by 17 districts.
        return districts
    }

}
