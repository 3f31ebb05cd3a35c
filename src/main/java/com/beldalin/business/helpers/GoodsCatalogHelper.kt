/*
 * Holds a fixed goods catalog as in-memory string lists. One getter builds the parent-to-child
 * tree, and the others return flat lists of sub-category or brand names. The tree getter uses some
 * of those flat lists as the leaf entries of its child items, so editing a flat list also changes
 * what the tree shows. No state is kept between calls: every getter allocates and fills a new
 * ArrayList on each access, so no list returned by one call is shared with another.
 */
package com.beldalin.business.helpers

import com.beldalin.business.R
import com.beldalin.business.models.catalog_models.CatalogChildItemModel
import com.beldalin.business.models.catalog_models.CatalogParentItemModel

object GoodsCatalogHelper {

    /**
     * Each access rebuilds the whole tree and calls each child list getter again, so every
     * child item gets its own list instance, even where the same getter is used twice.
     */
    val getParentCatalogItems: List<CatalogParentItemModel>
        get() {
            // Only one parent entry is added, so the result always has size 1. That parent holds
            // six child items, each passed true as its third argument, plus a drawable resource id
            // from R.
            val res: MutableList<CatalogParentItemModel> = ArrayList()
            // The first child holds its leaf names inline instead of taking them from a getter. It
            // is the only child list here that does not start with "Все товары".
            res.add(
                CatalogParentItemModel(
                    "Электроника",
                    listOf(
                        CatalogChildItemModel(
                            "Показать все",
                            listOf(
                                "Фаст-фуды",
                                "Домашняя еда",
                                "Еда для мясо любителей"
                            ), true
                        ),
                        CatalogChildItemModel("Смартфоны", getSmartphones, true),
                        CatalogChildItemModel("Ноутбуки", getManShoes, true),
                        CatalogChildItemModel("Компьютеры", getManShoes, true),
                        CatalogChildItemModel("Смарт-часы", getSmartWatches, true),
                        CatalogChildItemModel("Фитнес-браслеты", getFitnessBracelets, true)
                    ),
                    R.drawable.ic_man
                )
            )
            // The mutable list is handed out typed as read-only List. Index 0 is the Электроника
            // entry because it is the only add.
            return res
        }

    // man children
    val getManClothes: List<String>
        get() {
            // Ten entries, with "Все товары" at index 0 followed by nine clothing sub-categories.
            // getWomanClothes, getChildrenManClothes and getChildrenWomanClothes add the same ten
            // strings in the same order.
            val res: MutableList<String> = ArrayList()
            res.add("Все товары")
            res.add("Верхняя одежда")
            res.add("Водолазки")
            res.add("Пиджаки и жакеты")
            res.add("Джинсы")
            res.add("Рубашки")
            res.add("Брюки")
            res.add("Толстовки")
            res.add("Футболки майки")
            res.add("Шорты")
            return res
        }

    // man children
    val getManShoes: List<String>
        get() {
            // Six entries, with "Все товары" first. The tree getter reads this list for two
            // different children, and each read yields its own list with equal contents.
            val res: MutableList<String> = ArrayList()
            res.add("Все товары")
            res.add("Ботинки и полуботинки")
            res.add("Кеды и кроссовки")
            res.add("Сапоги и унты")
            res.add("Туфли и лоферы")
            res.add("Шлепанцы и аквасоки")
            return res
        }

    // woman children
    val getWomanClothes: List<String>
        get() {
            // Same ten strings as getManClothes but built separately, so changing the adds here
            // leaves that list as it is.
            val res: MutableList<String> = ArrayList()
            res.add("Все товары")
            res.add("Верхняя одежда")
            res.add("Водолазки")
            res.add("Пиджаки и жакеты")
            res.add("Джинсы")
            res.add("Рубашки")
            res.add("Брюки")
            res.add("Толстовки")
            res.add("Футболки майки")
            res.add("Шорты")
            return res
        }

    // woman children
    val getWomanShoes: List<String>
        get() {
            // Same six strings as getManShoes, built separately.
            val res: MutableList<String> = ArrayList()
            res.add("Все товары")
            res.add("Ботинки и полуботинки")
            res.add("Кеды и кроссовки")
            res.add("Сапоги и унты")
            res.add("Туфли и лоферы")
            res.add("Шлепанцы и аквасоки")
            return res
        }

    // children children
    val getChildrenManClothes: List<String>
        get() {
            // Same ten strings as getManClothes, built separately.
            val res: MutableList<String> = ArrayList()
            res.add("Все товары")
            res.add("Верхняя одежда")
            res.add("Водолазки")
            res.add("Пиджаки и жакеты")
            res.add("Джинсы")
            res.add("Рубашки")
            res.add("Брюки")
            res.add("Толстовки")
            res.add("Футболки майки")
            res.add("Шорты")
            return res
        }

    // children children
    val getChildrenManShoes: List<String>
        get() {
            // Same six strings as getManShoes, built separately.
            val res: MutableList<String> = ArrayList()
            res.add("Все товары")
            res.add("Ботинки и полуботинки")
            res.add("Кеды и кроссовки")
            res.add("Сапоги и унты")
            res.add("Туфли и лоферы")
            res.add("Шлепанцы и аквасоки")
            return res
        }

    // children children
    val getChildrenWomanClothes: List<String>
        get() {
            // Same ten strings as getManClothes, built separately.
            val res: MutableList<String> = ArrayList()
            res.add("Все товары")
            res.add("Верхняя одежда")
            res.add("Водолазки")
            res.add("Пиджаки и жакеты")
            res.add("Джинсы")
            res.add("Рубашки")
            res.add("Брюки")
            res.add("Толстовки")
            res.add("Футболки майки")
            res.add("Шорты")
            return res
        }

    // children children
    val getChildrenWomanShoes: List<String>
        get() {
            // Same six strings as getManShoes, built separately.
            val res: MutableList<String> = ArrayList()
            res.add("Все товары")
            res.add("Ботинки и полуботинки")
            res.add("Кеды и кроссовки")
            res.add("Сапоги и унты")
            res.add("Туфли и лоферы")
            res.add("Шлепанцы и аквасоки")
            return res
        }

    // электроника children children 1 Смартфоны
    val getSmartphones: List<String>
        get() {
            // Eight entries: "Все товары" then seven brand names. The tree getter uses this list
            // for its Смартфоны child.
            val res: MutableList<String> = ArrayList()
            res.add("Все товары")
            res.add("Apple")
            res.add("Samsung")
            res.add("Huawei")
            res.add("OPPO")
            res.add("Xiaomi")
            res.add("HTC")
            res.add("Nokia")
            return res
        }

    val getSmartphonesCases: List<String>
        get() {
            // Adds the same eight strings as getSmartphones in the same order, but as a separate
            // list.
            val res: MutableList<String> = ArrayList()
            res.add("Все товары")
            res.add("Apple")
            res.add("Samsung")
            res.add("Huawei")
            res.add("OPPO")
            res.add("Xiaomi")
            res.add("HTC")
            res.add("Nokia")
            return res
        }

    val getSmartphonesHolders: List<String>
        get() {
            // Thirteen entries: "Все товары" then twelve brand names.
            val res: MutableList<String> = ArrayList()
            res.add("Все товары")
            res.add("Baseus")
            res.add("Deppa")
            res.add("Defender")
            res.add("Canyon")
            res.add("Eagle")
            res.add("Forever")
            res.add("Huawei")
            res.add("IKEA")
            res.add("INTERSTER")
            res.add("Xiaomi")
            res.add("Onetto")
            res.add("Remax")
            return res
        }

    // электроника children children 2 Наушники и гарнитуры
    val getHeadphonesAndHeadsets: List<String>
        get() {
            // Twelve entries: "Все товары" then eleven brand names.
            val res: MutableList<String> = ArrayList()
            res.add("Все товары")
            res.add("Sennheiser")
            res.add("Sony")
            res.add("JBL")
            res.add("Beyerdynamic")
            res.add("Marshall")
            res.add("Shure")
            res.add("Audio-Technica")
            res.add("Xiaomi")
            res.add("HyperX")
            res.add("Huawei")
            res.add("Honor")
            return res
        }

    // электроника children children 3 Чехлы, сумки
    val getHeadphonesCases: List<String>
        get() {
            // Seven entries: "Все товары" then six names.
            val res: MutableList<String> = ArrayList()
            res.add("Все товары")
            res.add("AirPods")
            res.add("Apple")
            res.add("Case")
            res.add("Deppa")
            res.add("HP")
            res.add("Remax")
            return res
        }

    // электроника children children 4 Смарт-часы
    val getSmartWatches: List<String>
        get() {
            // Eight entries, with "Все товары" first. The tree getter uses this list for its
            // Смарт-часы child.
            val res: MutableList<String> = ArrayList()
            res.add("Все товары")
            res.add("Apple")
            res.add("Samsung")
            res.add("Huawei")
            res.add("Xiaomi")
            res.add("Sony")
            res.add("Lenovo")
            res.add("OPPO")
            return res
        }

    // электроника children children 5 Фитнес-браслеты
    val getFitnessBracelets: List<String>
        get() {
            // Four entries, the shortest flat list here. The tree getter uses it for its
            // Фитнес-браслеты child.
            val res: MutableList<String> = ArrayList()
            res.add("Все товары")
            res.add("Samsung")
            res.add("Huawei")
            res.add("Xiaomi")
            return res
        }

    // Электроника children children 1 Электронные книги
    val getElectronicBooks: List<String>
        get() {
            // Seven entries: "Все товары" then six brand names.
            val res: MutableList<String> = ArrayList()
            res.add("Все товары")
            res.add("Amazon")
            res.add("Xiaomi")
            res.add("Digma")
            res.add("ONYX BOOX")
            res.add("POCKET BOOK")
            res.add("Ritmix")
            return res
        }

    // Электроника children children 2 Ремешки, чехлы
    val getStrapsAndCases: List<String>
        get() {
            // Seven entries, with "Все товары" first, followed by accessory sub-categories.
            val res: MutableList<String> = ArrayList()
            res.add("Все товары")
            res.add("Чехлы для электронных книг")
            res.add("Чехлы для смарт-часов")
            res.add("Ремешки для смарт-часов")
            res.add("Чехлы для браслетов")
            res.add("POCKET BOOK")
            res.add("Ремешки для браслетов")
            return res
        }
}
