/*
 * Shows a form for creating a catalog category, with three language tabs that restyle themselves
 * and swap the form's field labels, and a save button that only returns to the previous screen.
 * Views are looked up once in onCreateView and held in lateinit fields, so changeTv and
 * changeLanguage may only run after that; this holds because they are called only from click
 * listeners set there. Each tab listener first restyles the tabs with changeTv, then relabels the
 * fields with changeLanguage.
 */
package com.beldalin.business.fragments.goods_fragments.catalog_fragments.category_fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class CatalogCategoryCreateFragment : Fragment() {
    private lateinit var ruTv: TextView
    private lateinit var enTv: TextView
    private lateinit var kkTv: TextView
    private lateinit var nameCategoryTv: TextView
    private lateinit var parentCategoryTv: TextView
    private lateinit var saveBtn: MaterialButton
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_catalog_category_create, container, false)
        ruTv = view.findViewById(R.id.catalog_category_create_ru_tv)
        enTv = view.findViewById(R.id.catalog_category_create_en_tv)
        kkTv = view.findViewById(R.id.catalog_category_create_kk_tv)
        nameCategoryTv = view.findViewById(R.id.catalog_category_create_name_category_tv)
        parentCategoryTv = view.findViewById(R.id.catalog_category_create_parent_category_tv)
        saveBtn = view.findViewById(R.id.catalog_category_create_save_btn)

        // The tapped tab is always passed first, since changeTv highlights only its first
        // argument; the order of the other two makes no difference because both get the same
        // outlined style.
        ruTv.setOnClickListener {
            changeTv(ruTv, enTv, kkTv)
            changeLanguage("ru")
        }
        enTv.setOnClickListener {
            changeTv(enTv, ruTv, kkTv)
            changeLanguage("en")
        }
        kkTv.setOnClickListener {
            changeTv(kkTv, enTv, ruTv)
            changeLanguage("kk")
        }

        // Save stores nothing; it pops the back stack and returns to whatever destination opened
        // this form.
        saveBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }

    /**
     * A code that matches none of the three branches leaves both labels as they are, because the
     * when has no else branch.
     */
    private fun changeLanguage(language: String) {
        when (language) {
            "ru" -> {
                nameCategoryTv.text = "Название категории"
                parentCategoryTv.text = "Родительская категория"
            }

            "en" -> {
                nameCategoryTv.text = "Name of the category"
                parentCategoryTv.text = "Parent category"
            }

            "kk" -> {
                nameCategoryTv.text = "Название категории"
                parentCategoryTv.text = "Родительская категория"
            }
        }
    }


    /**
     * A filled pink-red background with white text marks the selected tab, and the outlined
     * pink-red style with pink-red text marks the other two.
     */
    private fun changeTv(firstTv: TextView, secondTv: TextView, thirdTv: TextView) {
        firstTv.setTextColor(Color.WHITE)
        firstTv.setBackgroundResource(R.drawable.drawable_pink_red_corners)

        secondTv.setTextColor(resources.getColor(R.color.color_pink_red))
        secondTv.setBackgroundResource(R.drawable.drawable_pink_red_corners_stroke)

        thirdTv.setTextColor(resources.getColor(R.color.color_pink_red))
        thirdTv.setBackgroundResource(R.drawable.drawable_pink_red_corners_stroke)
    }
}
