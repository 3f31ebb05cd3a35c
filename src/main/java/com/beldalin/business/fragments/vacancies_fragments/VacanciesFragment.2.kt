package com.beldalin.business.fragments.vacancies_fragments

import androidx.fragment.app.Fragment
import com.beldalin.business.R
import com.beldalin.business.models.HomeProductModel
import com.beldalin.business.models.services_models.ServicesRespondModel
import com.beldalin.business.models.services_models.ServicesServiceModel

class VacanciesFragment : Fragment() {
    /**
     * These lists live in the companion object, so every VacanciesFragment instance shares them
     * and they outlast any single fragment's view.
     */
    companion object {
        private val products = mutableListOf<HomeProductModel>()
        private val orders = mutableListOf<ServicesServiceModel>()
        private val responds = mutableListOf<ServicesRespondModel>()
    }

    /**
     * Adds to the shared list without clearing it, so each call appends two more orders.
     */
    private fun setupOrders() {
        orders.add(
            ServicesServiceModel(
                1,
                "open",
                "Android Developer",
                10000, 12000, 34,
                300.00,
                6,
                responds,
                "https://habr.com/ru/post/520544/",
                listOf("Android", "Kotlin", "Java"),
                "This project will help to sale education products"
            )
        )

        // Same id 1 as the first order and both receive the same responds list object; only the
        // numeric fields differ.
        orders.add(
            ServicesServiceModel(
                1,
                "open",
                "Android Developer",
                10000, 12000, 32,
                356.31,
                7,
                responds,
                "https://habr.com/ru/post/520544/",
                listOf("Android", "Kotlin", "Java"),
                "This project will help to sale education products"
            )
        )
    }

    /**
     * Appends six products to the shared list on every call; nothing clears it first.
     */
    private fun setupNewProducts() {
        products.add(
            HomeProductModel(
                emptyList(),
                listOf(
                    R.drawable.img_education_edumar,
                    R.drawable.img_gobanner4,
                    R.drawable.img_education_tablets,
                ),
                "Кроссовки Nike",
                43
            )
        )
        products.add(
            HomeProductModel(
                emptyList(),
                listOf(
                    R.drawable.img_education_electronics,
                    R.drawable.img_gobanner4,
                    R.drawable.img_education_tablets,
                ),
                "Кроссовки Nike",
                54
            )
        )
        products.add(
            HomeProductModel(
                emptyList(),
                listOf(R.drawable.img_education_edulan, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
                "Кроссовки Nike",
                65
            )
        )
        products.add(
            HomeProductModel(
                emptyList(),
                listOf(R.drawable.img_education_laptop, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
                "Кроссовки Nike",
                23
            )
        )
        // These last two entries repeat the images, title and number of the third and fourth.
        products.add(
            HomeProductModel(
                emptyList(),
                listOf(R.drawable.img_education_edulan, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
                "Кроссовки Nike",
                65
            )
        )
        products.add(
            HomeProductModel(
                emptyList(),
                listOf(R.drawable.img_education_laptop, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
                "Кроссовки Nike",
                23
            )
        )
    }
}
