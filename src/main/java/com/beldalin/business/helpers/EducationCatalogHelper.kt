/*
 * Builds a fixed, hard-coded education catalog tree with five top-level sections, each holding a
 * title, a drawable icon and a list of child entries. Every child gets its own list of string
 * options and a true flag. The first child of each section is titled "Все товары" and carries a
 * section-specific list of topic names. The remaining children reuse the generic four-item list
 * from getGetDefaultProfessionSubCategory. The property getter assembles the whole tree from
 * scratch on every read and keeps no state, so no call order is needed and nothing carries over
 * between reads.
 */
package com.beldalin.business.helpers

import com.beldalin.business.R
import com.beldalin.business.models.catalog_models.CatalogChildItemModel
import com.beldalin.business.models.catalog_models.CatalogParentItemModel

/**
 * As a Kotlin object this is a single instance with no stored fields. Every read of the catalog
 * therefore builds independent data, and callers never share model instances through it.
 */
object EducationCatalogHelper {
    /**
     * This is a custom getter with no backing field, so each access reruns the body and returns a
     * new list of new model objects. A change made through one returned list does not appear in a
     * list from another access. The order of the result follows the add calls below: index 0 is
     * exams, 1 languages, 2 school subjects, 3 office software and 4 business.
     */
    val getParentCatalogItems: List<CatalogParentItemModel>
        get() {
            // This list is only filled here and then returned through the property's read-only
            // List type. The object underneath is still this MutableList.
            val parentCatalogDataItem = mutableListOf<CatalogParentItemModel>()
            // Section 0, exams, has seven children: the catch-all entry with ten topic names,
            // followed by six test-preparation entries. Each of those six calls
            // getGetDefaultProfessionSubCategory separately, so each gets its own copy of the
            // level list.
            parentCatalogDataItem.add(
                CatalogParentItemModel(
                    "Экзамены",
                    listOf<CatalogChildItemModel>(
                        CatalogChildItemModel(
                            "Все товары",
                            listOf(
                                "Front-end разработчик на Vue.js",
                                "Data Science",
                                "Mobile Development",
                                "Programming Languages",
                                "Game Development",
                                "Database Design & Development",
                                "Software Testing",
                                "Software Engineering",
                                "Development Tools",
                                "No-Code Development"
                            ),
                            true
                        ),
                        CatalogChildItemModel(
                            "Подготовка к ЕНТ",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Подготовка к IELTS",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Подготовка к TOEFL",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Подготовка к SAT",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Подготовка к GRE",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Подготовка к GMAT",
                            getGetDefaultProfessionSubCategory(),
                            true
                        )
                    ),
                    R.drawable.ic_exams
                )
            )

            // Section 1, languages, has twelve children: the catch-all entry with fifteen names,
            // then eleven language entries on the default level list. Unlike the other sections,
            // listOf has no explicit type argument here; Kotlin infers List<CatalogChildItemModel>
            // from the elements, so the resulting type is the same.
            parentCatalogDataItem.add(
                CatalogParentItemModel(
                    "Языки",
                    listOf(
                        CatalogChildItemModel(
                            "Все товары",
                            listOf(
                                "Entrepreneurship",
                                "Communications",
                                "Management",
                                "Sales",
                                "Business Strategy",
                                "Operations",
                                "Project Management",
                                "Business Law",
                                "Business Analytics & Intelligence",
                                "Human Resources",
                                "Industry",
                                "E-Commerce",
                                "Media",
                                "Real Estate",
                                "Other Business"
                            ),
                            true
                        ),
                        CatalogChildItemModel(
                            "Казахский язык",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Английския язык",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Русский язык",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Китайский язык",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Немецкий язык",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Французский язык",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Испанский язык",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Арабский язык",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Корейский язык",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Турецкий язык",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Японский язык",
                            getGetDefaultProfessionSubCategory(),
                            true
                        )
                    ),
                    R.drawable.ic_languages
                )
            )

            // Section 2, school subjects, has four children: the catch-all entry with eleven
            // names, then three subject entries on the default level list.
            parentCatalogDataItem.add(
                CatalogParentItemModel(
                    "Школьные предметы",
                    listOf<CatalogChildItemModel>(
                        CatalogChildItemModel(
                            "Все товары",
                            listOf(
                                "Accounting & Bookkeeping",
                                "Compliance",
                                "Cryptocurrency & Blockchain",
                                "Economics",
                                "Finance",
                                "Finance Cert & Exam Prep",
                                "Financial Modeling & Analysis",
                                "Investing & Trading",
                                "Money Management Tools",
                                "Taxes",
                                "Other Finance & Accounting"
                            ),
                            true
                        ),
                        CatalogChildItemModel(
                            "Физика",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Математика",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Химия",
                            getGetDefaultProfessionSubCategory(),
                            true
                        )
                    ),
                    R.drawable.ic_phys_math
                )
            )

            // Section 3, office software, has four children: the catch-all entry with five names,
            // then three tool entries on the default level list.
            parentCatalogDataItem.add(
                CatalogParentItemModel(
                    "Офисное ПО",
                    listOf<CatalogChildItemModel>(
                        CatalogChildItemModel(
                            "Все товары",
                            listOf(
                                "IT Certification",
                                "Network & Security",
                                "Hardware",
                                "Operating Systems",
                                "Other IT & Software"
                            ),
                            true
                        ),
                        CatalogChildItemModel(
                            "Компьютерная грамотность",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "MS Excel",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Power BI",
                            getGetDefaultProfessionSubCategory(),
                            true
                        )
                    ),
                    R.drawable.ic_office_os
                )
            )

            // Section 4, business, has seven children: the catch-all entry with six names, then
            // six trade-related entries on the default level list.
            parentCatalogDataItem.add(
                CatalogParentItemModel(
                    "Бизнес",
                    listOf<CatalogChildItemModel>(
                        CatalogChildItemModel(
                            "Все товары",
                            listOf(
                                "Microsoft",
                                "Apple",
                                "Google",
                                "SAP",
                                "Oracle",
                                "Other Office Productivity"
                            ),
                            true
                        ),
                        CatalogChildItemModel(
                            "Бизнес с Китаем",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Бизнес на Kaspi.kz",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Бизнес на Амазон",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Бизнес на Wildberries",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Бизнес на Shopify",
                            getGetDefaultProfessionSubCategory(),
                            true
                        ),
                        CatalogChildItemModel(
                            "Дропшиппинг",
                            getGetDefaultProfessionSubCategory(),
                            true
                        )
                    ),
                    R.drawable.ic_business
                )
            )

            // The result holds five sections. A new section needs another add call before this
            // return, and its index in the result is set by where that call sits among the others.
            return parentCatalogDataItem
        }


    /**
     * Returns a new ArrayList on every call, so each child built above owns a separate list
     * instance even though the contents are equal; changing one child's options would not affect
     * another's. The four entries are a catch-all followed by three levels in rising order:
     * beginner, intermediate, advanced. The catch-all text equals the title used for the first
     * child of every section.
     */
    fun getGetDefaultProfessionSubCategory(): List<String> = arrayListOf(
        "Все товары",
        "Начинающий",
        "Средний",
        "Продвинутый"
    )

    /**
     * Has the same shape as the default list: a catch-all followed by three accounting roles
     * ordered from beginner to chief. It is built anew per call, and the trailing comma after the
     * last element is legal Kotlin.
     */
    fun getGetFinance(): List<String> = arrayListOf(
        "Все товары",
        "Бухгалтер для начинающих",
        "Бухгалтер универсал",
        "Главный бухгалтер",
    )
}
