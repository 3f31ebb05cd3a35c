package com.beldalin.business.fragments.services_fragments

import androidx.fragment.app.Fragment
import com.beldalin.business.R
import com.beldalin.business.models.HomeProductModel
import com.beldalin.business.models.services_models.ServicesRespondModel
import com.beldalin.business.models.services_models.ServicesServiceModel

/**
 * Services screen. Holds the static product, order and response lists it shows.
 */
class ServicesFragment : Fragment() {

    /**
     * Appends without clearing, so each call adds six more entries to the shared list.
     */
    private fun setupNewProducts() {
        val img3 = R.drawable.img_education_edumar
        val img4 = R.drawable.img_gobanner4
        val img5 = R.drawable.img_education_tablets
        val img6 = R.drawable.img_education_edulan
        val img7 = R.drawable.img_education_laptop
        val img8 = R.drawable.img_education_electronics

        // Each product varies only its first image; the second and third images are the same in
        // every entry.
        products.add(HomeProductModel(listOf(), listOf(img3,img4,img5),"Кроссовки Nike", 43))
        products.add(HomeProductModel(listOf(), listOf(img8,img4,img5), "Кроссовки Nike", 54))
        products.add(HomeProductModel(listOf(), listOf(img6,img4,img5), "Кроссовки Nike", 65))
        products.add(HomeProductModel(listOf(), listOf(img7,img4,img5), "Кроссовки Nike", 23))
        products.add(HomeProductModel(listOf(), listOf(img6,img4,img5), "Кроссовки Nike", 65))
        products.add(HomeProductModel(listOf(), listOf(img7,img4,img5), "Кроссовки Nike", 23))
    }

    /**
     * Appends without clearing. Both orders are passed the same responds list object.
     */
    private fun setupOrders() {

        orders.add(ServicesServiceModel(
            1, "open", "Android Developer",
            10000, 12000, 34 , 300.0,6,
            responds, "https://habr.com/ru/post/520544/",
            listOf("Android", "Kotlin", "Java"),
            "This project will help to sale education products"))

        orders.add(ServicesServiceModel(
            1, "open", "Android Developer",
            10000, 12000, 32, 356.31, 7,
            responds, "https://habr.com/ru/post/520544/",
            listOf("Android", "Kotlin", "Java"),
            "This project will help to sale education products"))
    }

    /**
     * These lists live in the companion object, so every instance of this fragment shares them and
     * they outlive any one instance.
     */
    companion object {
        private val orders = mutableListOf<ServicesServiceModel>()
        private val responds = mutableListOf<ServicesRespondModel>()
        private val products = mutableListOf<HomeProductModel>()
    }
}
