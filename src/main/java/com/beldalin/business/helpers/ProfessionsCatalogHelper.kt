/*
 * Builds a fixed, two-level catalog of professions as in-memory data: five parent groups, each
 * holding child entries, and each child carrying its own list of sub-category strings. The parent
 * builder reads the two sub-category getters below once per child, so every child gets a freshly
 * built list from them. Nothing is cached; each read of any of the three properties allocates new
 * lists, so the result of one read is never shared with another.
 */
package com.beldalin.business.helpers

import com.beldalin.business.R
import com.beldalin.business.models.catalog_models.CatalogChildItemModel
import com.beldalin.business.models.catalog_models.CatalogParentItemModel

/**
 * Stateless singleton whose properties all have custom getters and no backing fields, so they are
 * computed on access and getParentCatalogItems can safely use the two getters declared after it.
 */
object ProfessionsCatalogHelper {
    /**
     * Rebuilt on every access, with parents in insertion order: index 0 is Программирование, then
     * Data Science, Дизайн, Маркетинг, and index 4 is Финансы.
     */
    val getParentCatalogItems: List<CatalogParentItemModel>
        get() {
            val models = ArrayList<CatalogParentItemModel>()

            // Every group's child list starts with a "Все товары" entry whose sub-list is a fixed
            // set of topic names, while the remaining children take their sub-list from a getter.
            // Here that gives 1 + 9 = 10 children.
            var childs = listOf(
                CatalogChildItemModel("Все товары", listOf(
                    "Front-end разработчик на Vue.js",
                    "Data Science",
                    "Mobile Development",
                    "Programming Languages",
                    "Game Development",
                    "Database Design & Development",
                    "Software Testing",
                    "Software Engineering",
                    "Development Tools",
                    "No-Code Development",
                ), true),
                CatalogChildItemModel(
                    "Front-end разработчик на Vue.js",
                    getDefaultProfessionSubCategory,
                    true
                ),
                CatalogChildItemModel(
                    "Java разработчик",
                    getDefaultProfessionSubCategory,
                    true
                ),
                CatalogChildItemModel(
                    "Full-stack разработчик на Python",
                    getDefaultProfessionSubCategory,
                    true
                ),
                CatalogChildItemModel(
                    "Web разработчик на РНР",
                    getDefaultProfessionSubCategory,
                    true
                ),
                CatalogChildItemModel(
                    "Андроид разработчик на Kotlin",
                    getDefaultProfessionSubCategory,
                    true
                ),
                CatalogChildItemModel(
                    "IOS разработчик на Swift",
                    getDefaultProfessionSubCategory,
                    true
                ),
                CatalogChildItemModel(
                    "Разработчик игр на Unity",
                    getDefaultProfessionSubCategory,
                    true
                ),
                CatalogChildItemModel(
                    "Full-stack разработчик на Javascript",
                    getDefaultProfessionSubCategory,
                    true
                ),
                CatalogChildItemModel(
                    "Разработчик CMS",
                    getDefaultProfessionSubCategory,
                    true
                ),
            )
            // The parent keeps a reference to this immutable list, so later reassigning childs
            // only points the variable at a new list and leaves this parent's children unchanged.
            models.add(
                CatalogParentItemModel("Программирование", childs, R.drawable.ic_programming)
            )

            // Second group, with 1 + 2 = 3 children, both professions using the default level
            // list.
            childs = listOf(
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
                    "Data Scientist",
                    getDefaultProfessionSubCategory,
                    true
                ),
                CatalogChildItemModel(
                    "Data Analyst",
                    getDefaultProfessionSubCategory,
                    true
                ),
            )
            // Added second, so this parent sits at index 1 of the result.
            models.add(
                CatalogParentItemModel("Data Science", childs, R.drawable.ic_i__data_science)
            )

            // Third group, Дизайн, with 1 + 3 = 4 children.
            childs = listOf(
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
                    "UX-UI дизайнер",
                    getDefaultProfessionSubCategory,
                    true
                ),
                CatalogChildItemModel(
                    "Motion дизайнер",
                    getDefaultProfessionSubCategory,
                    true
                ),
                CatalogChildItemModel(
                    "Графический дизайнер",
                    getDefaultProfessionSubCategory,
                    true
                ),
            )
            models.add(
                CatalogParentItemModel("Дизайн", childs, R.drawable.ic_graphic_design)
            )

            // Fourth group, Маркетинг, with 1 + 4 = 5 children.
            childs = listOf(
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
                    "Маркетолог",
                    getDefaultProfessionSubCategory,
                    true
                ),
                CatalogChildItemModel(
                    "Диджитал маркетинг",
                    getDefaultProfessionSubCategory,
                    true
                ),
                CatalogChildItemModel(
                    "SEO оптимизация",
                    getDefaultProfessionSubCategory,
                    true
                ),
                CatalogChildItemModel(
                    "SMM",
                    getDefaultProfessionSubCategory,
                    true
                ),
            )
            models.add(
                CatalogParentItemModel("Маркетинг", childs, R.drawable.ic_catalog_marketing)
            )

            // Last group, and its Бухгалтер child is the only one whose sub-list comes from
            // getFinance instead of getDefaultProfessionSubCategory.
            childs = listOf(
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
                    "Бухгалтер",
                    getFinance,
                    true
                ),
            )
            models.add(
                CatalogParentItemModel("Финансы", childs, R.drawable.ic_catalog_finance)
            )
            // Returns the ArrayList typed as a read-only List holding the 5 parents.
            return models
        }
    /**
     * Level list for every profession except Бухгалтер: 4 entries per access, "Все товары" first,
     * then the three levels from beginner to advanced. Because each of those children calls this
     * getter, changing it changes all of them at once.
     */
    val getDefaultProfessionSubCategory: List<String>
        get() {
            val models = ArrayList<String>()
            models.add("Все товары")
            models.add("Начинающий")
            models.add("Средний")
            models.add("Продвинутый")
            return models
        }
    /**
     * Same shape as getDefaultProfessionSubCategory, 4 entries with "Все товары" first, but with
     * accountant-specific titles.
     */
    val getFinance: List<String>
        get() {
            val models = ArrayList<String>()
            models.add("Все товары")
            models.add("Бухгалтер для начинающих")
            models.add("Бухгалтер универсал")
            models.add("Главный бухгалтер")
            return models
        }
}
