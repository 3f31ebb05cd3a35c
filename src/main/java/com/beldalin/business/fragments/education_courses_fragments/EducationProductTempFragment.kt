/*
 * Builds a course product detail screen from fixed, in-code sample data. onCreateView fills five
 * list fields through the setup methods, finds the views, attaches a linear layout manager and an
 * adapter to each of four recyclers, and wires the click handlers. The lists are fields of the
 * fragment, so they are shared between the setup methods and the adapters built from them. They
 * must be filled before the adapters are created, because each adapter is constructed from its
 * list.
 */
package com.beldalin.business.fragments.education_courses_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.AdvantagesAdapter
import com.beldalin.business.adapters.education_adapters.EducationCheckAllProductAdapter
import com.beldalin.business.adapters.education_adapters.EducationCommentAdapter
import com.beldalin.business.adapters.education_adapters.EducationLectureHeaderAdapter
import com.beldalin.business.adapters.education_adapters.EducationRequirementAdapter
import com.beldalin.business.models.education_models.EducationCommentModel
import com.beldalin.business.models.education_models.EducationCourseLectureHeaderModel
import com.beldalin.business.models.education_models.EducationCourseLectureModel
import com.beldalin.business.models.EducationProductPosterModel
import com.beldalin.business.helpers.OrientationHelper

class EducationProductTempFragment : Fragment() {

    private lateinit var advantagesAdapter: AdvantagesAdapter
    private lateinit var requirementAdapter: EducationRequirementAdapter
    private lateinit var recommendedProductAdapter: EducationCheckAllProductAdapter
    private lateinit var commentAdapter: EducationCommentAdapter
    private lateinit var lectureHeaderAdapter: EducationLectureHeaderAdapter

    /**
     * These lists belong to the fragment instance, not to its view, so they keep their contents
     * when onCreateView runs again for the same fragment.
     */
    private val advantages = mutableListOf<String>()
    private val requirements = mutableListOf<String>()
    private val recommendedProducts = mutableListOf<EducationProductPosterModel>()
    private val comments = mutableListOf<EducationCommentModel>()
    private val lectures = mutableListOf<EducationCourseLectureHeaderModel>()

    /**
     * Holds the overview toggle state. It starts false, meaning collapsed, and only the show-all
     * click handler changes it.
     */
    private var overviewExpanded = false

    private lateinit var backBtn: ImageView
    private lateinit var overviewTv: TextView
    private lateinit var transparentView: View
    private lateinit var overviewShowAllTv: TextView
    private lateinit var recyclerRequirement: RecyclerView
    private lateinit var recyclerRecommendedProducts: RecyclerView
    private lateinit var recyclerCourseMaterials: RecyclerView
    private lateinit var recyclerComments: RecyclerView
    private lateinit var scrollView: ScrollView
    private lateinit var teacherConstraint: ConstraintLayout
    private lateinit var toCartTv: TextView
    private lateinit var buyNowTv: TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root =  inflater.inflate(R.layout.fragment_education_product_temp, container, false)

        // The lists are cleared before refilling because onCreateView can run more than once for
        // the same fragment, for example when it returns from the back stack. Without clearing,
        // every setup call would append a second copy, so the seven advantages would become
        // fourteen.
        advantages.clear()
        requirements.clear()
        recommendedProducts.clear()
        comments.clear()
        lectures.clear()
        // The setup calls come before the adapter constructors below, so each adapter is created
        // from a list that is already filled.
        setupAdvantages()
        setupRequirement()
        setupRecommendedProducts()
        setupComments()
        setupLectures()

        backBtn = root.findViewById(R.id.education_product_back_btn)
        overviewTv = root.findViewById(R.id.education_product_overview_tv)
        transparentView = root.findViewById(R.id.education_product_overview_transparent_view)
        overviewShowAllTv = root.findViewById(R.id.education_product_overview_show_all_tv)
        recyclerRequirement = root.findViewById(R.id.education_product_product_requirements_recycler)
        recyclerRecommendedProducts = root.findViewById(R.id.education_product_recommended_products_recycler)
        recyclerCourseMaterials = root.findViewById(R.id.education_product_course_materials_recycler)
        recyclerComments = root.findViewById(R.id.education_product_comments_recycler)
        scrollView = root.findViewById(R.id.education_product_scroll_view)
        teacherConstraint = root.findViewById(R.id.education_product_teacher_constraint)
        toCartTv = root.findViewById(R.id.education_product_to_cart_tv)
        buyNowTv = root.findViewById(R.id.education_product_buy_now_tv)


        advantagesAdapter = AdvantagesAdapter(advantages)
        requirementAdapter = EducationRequirementAdapter(requirements)


        //requirements recycler
        recyclerRequirement.layoutManager = LinearLayoutManager(requireContext())
        recyclerRequirement.adapter = requirementAdapter
        // Nested scrolling is turned off here, as it is for each recycler below, so none of the
        // four recyclers takes part in nested scrolling.
        recyclerRequirement.isNestedScrollingEnabled = false

        //recommended_product
        recyclerRecommendedProducts.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL,false)
        recommendedProductAdapter = EducationCheckAllProductAdapter(recommendedProducts, OrientationHelper.gridOrientation)
        recyclerRecommendedProducts.adapter = recommendedProductAdapter
        recyclerRecommendedProducts.isNestedScrollingEnabled = false

        //comments
        commentAdapter = EducationCommentAdapter(comments)
        recyclerComments.layoutManager = LinearLayoutManager(requireContext())
        recyclerComments.adapter = commentAdapter
        recyclerComments.isNestedScrollingEnabled = false

        // This is the only adapter here that also receives a context, taken from requireContext().
        lectureHeaderAdapter = EducationLectureHeaderAdapter(lectures, requireContext())
        recyclerCourseMaterials.layoutManager = LinearLayoutManager(requireContext())
        recyclerCourseMaterials.adapter = lectureHeaderAdapter
        recyclerCourseMaterials.isNestedScrollingEnabled = false



        teacherConstraint.setOnClickListener {
            // TODO: implement
        }




        // Each tap flips the flag and then applies the matching state. In the first tap, false
        // becomes true, so the text shows all its lines and the transparent view is removed from
        // layout with GONE. In the second tap, true becomes false, so the text is cut back to 3
        // lines and the transparent view is shown again.
        overviewShowAllTv.setOnClickListener {
            overviewExpanded = !overviewExpanded
            if (overviewExpanded) {
                overviewTv.maxLines = Integer.MAX_VALUE
                transparentView.visibility = View.GONE
            } else {
                overviewTv.maxLines = 3
                transparentView.visibility = View.VISIBLE
            }
        }

        toCartTv.setOnClickListener {
            // TODO: implement
        }

        buyNowTv.setOnClickListener {
            // TODO: implement
        }

        // Pops the current destination off the navigation back stack, returning to the previous
        // screen.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return root
    }

    /**
     * Adds seven fixed labels, and they display in the order they are added.
     */
    private fun setupAdvantages() {
        advantages.add("Веб-дизайн")
        advantages.add("UX дизайн")
        advantages.add("Архитектура мобильного приложения")
        advantages.add("IOS дизайн")
        advantages.add("Анимация интерфейсов")
        advantages.add("Анализ и формирование продуктового дизайна")
        advantages.add("Прототипирование приложения")
    }

    /**
     * Adds a single entry, so the requirements recycler gets exactly one item.
     */
    private fun setupRequirement() {
        requirements.add("Наличие интернета")
    }

    private fun setupRecommendedProducts() {
        // TODO: generate products
    }

    /**
     * Adds two fixed comments. Each is built from five positional arguments, so their order must
     * match the EducationCommentModel constructor.
     */
    private fun setupComments() {
        comments.add(EducationCommentModel(
            "Maria Ivanova",
            "https://s3-alpha-sig.figma.com/img/7e9c/7926/bbc15f57dadcb95b3e7268aac00e6642?Expires=1621209600&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
            4,
            "2 дня назад",
            "Курс неплохой. Хотелось бы большей связи с преподавателем."
        ))
        comments.add(EducationCommentModel(
            "Maria Ivanova",
            "https://s3-alpha-sig.figma.com/img/d725/e5b3/8a36026aac78b3f0c168dc2abcf255c8?Expires=1621209600&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
            3,
            "4 дня назад",
            "Не хватало больше примеров на практике"
        ))
    }

    /**
     * Adds three section headers numbered 1 to 3, holding 1, 5 and 3 lecture entries in that
     * order. Each header takes a number, a title and a list of EducationCourseLectureModel. The
     * last entry of section 3 passes a fifth argument that the other entries omit, so the lecture
     * model must accept both four and five arguments.
     */
    private fun setupLectures() {
        lectures.add(EducationCourseLectureHeaderModel(
            1,
            "Введение",
            listOf(
                EducationCourseLectureModel(
                    "Введение", 179000, true, "video"
                )
            )
        ))
        lectures.add(EducationCourseLectureHeaderModel(
            2,
            "Знакомство с Figma",
            listOf(
                EducationCourseLectureModel(
                    "О чем этот модуль", 0, true, "document"
                ),
                EducationCourseLectureModel(
                    "Обзор интерфейса программы", 780000, true, "video"
                ),
                EducationCourseLectureModel(
                    "Горячие клавиши", 540000, true, "video"
                ),
                EducationCourseLectureModel(
                    "Обводка", 82000, true, "video"
                ),
                EducationCourseLectureModel(
                    "Auto Layout", 89000, false, "video"
                ),
            )
        ))
        lectures.add(EducationCourseLectureHeaderModel(
            3,
            "Практика работы в Figma",
            listOf(
                EducationCourseLectureModel(
                    "Откуда черпать вдохновение", 1023000, false, "video"
                ),
                EducationCourseLectureModel(
                    "Типографика", 560000, false, "video"
                ),
                EducationCourseLectureModel(
                    "FAQ: вопросы и ответы", 0, false, "faq", "Тест"
                ),
            )
        ))
    }
}
