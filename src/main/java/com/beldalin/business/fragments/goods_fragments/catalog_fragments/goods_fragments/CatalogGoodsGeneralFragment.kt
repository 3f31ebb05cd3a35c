/*
 * Lets the user switch the general-info page of item creation between Russian, English and Kazakh
 * captions. Each of the three language labels calls changeTv with itself first, which fills that
 * label and outlines the other two. It then calls changeLanguage, which rewrites the name and
 * overview captions. Only the captions change; the edit fields are not touched by any of this
 * code.
 */
package com.beldalin.business.fragments.goods_fragments.catalog_fragments.goods_fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.beldalin.business.R

class CatalogGoodsGeneralFragment : Fragment() {

    private lateinit var ruTv: TextView
    private lateinit var enTv: TextView
    private lateinit var kkTv: TextView
    private lateinit var nameEt: EditText
    private lateinit var overviewEt: EditText
    private lateinit var goodsNameTv: TextView
    private lateinit var goodsOverViewTv: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_catalog_goods_general, container, false)

        ruTv = view.findViewById(R.id.catalog_goods_general_ru_tv)
        enTv = view.findViewById(R.id.catalog_goods_general_en_tv)
        kkTv = view.findViewById(R.id.catalog_goods_general_kk_tv)
        goodsNameTv = view.findViewById(R.id.catalog_goods_general_goods_name_tv)
        goodsOverViewTv = view.findViewById(R.id.catalog_goods_general_goods_overview_tv)
        nameEt = view.findViewById(R.id.catalog_goods_general_name_et)
        overviewEt = view.findViewById(R.id.catalog_goods_general_overview_et)

        // The highlight and the captions are set by two separate calls. Each listener must pass
        // its own view first and its own code, or one language would be highlighted while
        // another's captions show.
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

        return view
    }

    /**
     * Codes other than ru, en and kk match no branch and leave both captions unchanged.
     */
    private fun changeLanguage(language: String) {
        when(language) {
            "ru" -> {
                goodsNameTv.text = "Название товара"
                goodsOverViewTv.text = "Описание"
            }

            "en" -> {
                goodsNameTv.text = "Product name"
                goodsOverViewTv.text = "Overview"
            }

            "kk" -> {
                goodsNameTv.text = "Тауар атауы"
                goodsOverViewTv.text = "Сипаттама"
            }
        }
    }

    // Highlights the first tab as selected and outlines the other two
    private fun changeTv(firstTv: TextView, secondTv: TextView, thirdTv: TextView) {
        firstTv.setTextColor(Color.WHITE)
        firstTv.setBackgroundResource(R.drawable.drawable_pink_red_corners)

        // The two unselected labels get pink-red text on an outlined background, the inverse of
        // the filled white-text label above.
        secondTv.setTextColor(resources.getColor(R.color.color_pink_red))
        secondTv.setBackgroundResource(R.drawable.drawable_pink_red_corners_stroke)

        thirdTv.setTextColor(resources.getColor(R.color.color_pink_red))
        thirdTv.setBackgroundResource(R.drawable.drawable_pink_red_corners_stroke)
    }
}
