/*
 * Builds a course product detail screen from hardcoded sample data. onCreateView inflates the
 * layout and clears and refills the fragment's lists. It then hands those lists to adapters on
 * several RecyclerViews, vertical except one horizontal row. Last, it attaches click handlers,
 * including the overview expand/collapse toggle and back navigation. The lists and the
 * overviewExpanded flag live on the fragment instance, so each call to onCreateView must reset
 * them before the setup methods fill them again.
 */
package com.beldalin.business.fragments.professions_fragments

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

/**
 * The lateinit view and adapter fields are assigned only inside onCreateView, so any access before
 * that throws UninitializedPropertyAccessException.
 */
class ProfessionsProductTempFragment : Fragment() {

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

    private lateinit var advantagesAdapter: AdvantagesAdapter
    private lateinit var requirementAdapter: EducationRequirementAdapter
    private lateinit var recommendedProductAdapter: EducationCheckAllProductAdapter
    private lateinit var commentAdapter: EducationCommentAdapter
    private lateinit var lectureHeaderAdapter: EducationLectureHeaderAdapter

    /**
     * The adapters get these same list objects, so they show whatever the lists hold when the
     * RecyclerView lays out. The lists belong to the fragment, not the view, so they outlive a
     * destroyed view.
     */
    private val advantages = mutableListOf<String>()
    private val requirements = mutableListOf<String>()
    private val recommendedProducts = mutableListOf<EducationProductPosterModel>()
    private val comments = mutableListOf<EducationCommentModel>()
    private val lectures = mutableListOf<EducationCourseLectureHeaderModel>()

    /**
     * When false, the overview is collapsed to three lines with the overlay view visible. When
     * true, all lines show and the overlay is gone.
     */
    private var overviewExpanded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_product_temp, container, false)

        // Returning to this fragment from the back stack runs onCreateView again on the same
        // instance. Without these clears, the setup methods would append a second copy, so the two
        // comments would become four.
        advantages.clear()
        requirements.clear()
        comments.clear()
        lectures.clear()
        // The flag is reset so the first tap on the show-all text always takes the expand branch,
        // whatever the flag held before the view was recreated.
        overviewExpanded = false
        // The lists are filled before the adapters are attached further down, so the first layout
        // already sees the full data and no notify call is needed.
        setupAdvantages()
        setupRequirement()
        setupRecommendedProducts()
        setupComments()
        setupLectures()

        backBtn = view.findViewById(R.id.education_product_back_btn)
        overviewTv = view.findViewById(R.id.education_product_overview_tv)
        transparentView = view.findViewById(R.id.education_product_overview_transparent_view)
        overviewShowAllTv = view.findViewById(R.id.education_product_overview_show_all_tv)
        recyclerRequirement = view.findViewById(R.id.education_product_product_requirements_recycler)
        recyclerRecommendedProducts =
            view.findViewById(R.id.education_product_recommended_products_recycler)
        recyclerCourseMaterials = view.findViewById(R.id.education_product_course_materials_recycler)
        recyclerComments = view.findViewById(R.id.education_product_comments_recycler)
        scrollView = view.findViewById(R.id.education_product_scroll_view)
        teacherConstraint = view.findViewById(R.id.education_product_teacher_constraint)
        toCartTv = view.findViewById(R.id.education_product_to_cart_tv)
        buyNowTv = view.findViewById(R.id.education_product_buy_now_tv)

        advantagesAdapter = AdvantagesAdapter(advantages)
        requirementAdapter = EducationRequirementAdapter(requirements)
        recyclerRequirement.layoutManager = LinearLayoutManager(requireContext())
        recyclerRequirement.adapter = requirementAdapter
        // With nested scrolling off, the list leaves scroll gestures to the enclosing ScrollView,
        // so the page scrolls as one piece instead of the list taking the drag.
        recyclerRequirement.isNestedScrollingEnabled = false

        // This layout manager lays recommended products out in one horizontal row, while the other
        // lists stack vertically.
        recyclerRecommendedProducts.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recommendedProductAdapter = EducationCheckAllProductAdapter(recommendedProducts, OrientationHelper.gridOrientation)
        recyclerRecommendedProducts.adapter = recommendedProductAdapter
        recyclerRecommendedProducts.isNestedScrollingEnabled = false

        commentAdapter = EducationCommentAdapter(comments)
        recyclerComments.layoutManager = LinearLayoutManager(requireContext())
        recyclerComments.adapter = commentAdapter
        recyclerComments.isNestedScrollingEnabled = false

        // Unlike the other adapters, this one also receives a Context, taken from
        // requireContext(), which is valid here because the fragment is attached while creating
        // its view.
        lectureHeaderAdapter = EducationLectureHeaderAdapter(lectures, requireContext())
        recyclerCourseMaterials.layoutManager = LinearLayoutManager(requireContext())
        recyclerCourseMaterials.adapter = lectureHeaderAdapter
        recyclerCourseMaterials.isNestedScrollingEnabled = false

        teacherConstraint.setOnClickListener {

        }

        // Each tap flips the flag and then applies the matching state. From collapsed, a tap sets
        // maxLines to Int.MAX_VALUE and hides the overlay. The next tap restores three lines and
        // shows the overlay again.
        overviewShowAllTv.setOnClickListener {
            overviewExpanded = !overviewExpanded
            if (overviewExpanded) {
                overviewTv.maxLines = Int.MAX_VALUE
                transparentView.visibility = View.GONE
            } else {
                overviewTv.maxLines = 3
                transparentView.visibility = View.VISIBLE
            }
        }

        toCartTv.setOnClickListener {

        }

        buyNowTv.setOnClickListener {

        }

        // popBackStack removes this destination from the navigation back stack, returning to the
        // screen that opened it.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * Appends seven fixed strings in display order. onCreateView clears the list first, so the
     * list holds exactly these seven after each view creation.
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
     * Adds a single requirement entry, so the requirements list always shows one row.
     */
    private fun setupRequirement() {
        requirements.add("Наличие интернета")
    }
    private fun setupRecommendedProducts() {
    }
    /**
     * Each EducationCommentModel takes five positional arguments: a name, an image URL, an
     * integer, a relative-time text and the comment body. The two entries are shown in the order
     * they are added.
     */
    private fun setupComments() {
        comments.add(
            EducationCommentModel(
                "Kira Lindqvist",
                "https://s3-alpha-sig.figma.com/img/7e9c/7926/bbc15f57dadcb95b3e7268aac00e6642?Expires=1621209600&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                4,
                "2 дня назад",
                "Курс неплохой. Хотелось бы большей связи с преподавателем.")
        )
        comments.add(
            EducationCommentModel(
                "Kira Lindqvist",
                "https://s3-alpha-sig.figma.com/img/d725/e5b3/8a36026aac78b3f0c168dc2abcf255c8?Expires=1621209600&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                3,
                "4 дня назад",
                "Не хватало больше примеров на практике")
        )
    }
    /**
     * Adds three headers numbered 1 to 3, each with its own list of lecture models. A lecture
     * takes a title, an integer, a boolean and a type string ("video", "document" or "faq"). The
     * last entry of header 3 passes an extra fifth text argument.
     */
    private fun setupLectures() {
        lectures.add(
            EducationCourseLectureHeaderModel(
                1, "Введение",
                listOf(
                    EducationCourseLectureModel("Введение", 179000, true, "video")
                )
            )
        )
        lectures.add(
            EducationCourseLectureHeaderModel(
                2, "Знакомство с Figma",
                listOf(
                    EducationCourseLectureModel("О чем этот модуль", 0, true, "document"),
                    EducationCourseLectureModel("Обзор интерфейса программы", 780000, true, "video"),
                    EducationCourseLectureModel("Горячие клавиши", 540000, true, "video"),
                    EducationCourseLectureModel("Обводка", 82000, true, "video"),
                    EducationCourseLectureModel("Auto Layout", 89000, false, "video")
                )
            )
        )
        lectures.add(
            EducationCourseLectureHeaderModel(
                3, "Практика работы в Figma",
                listOf(
                    EducationCourseLectureModel("Откуда черпать вдохновение", 1023000, false, "video"),
                    EducationCourseLectureModel("Типографика", 560000, false, "video"),
                    EducationCourseLectureModel("FAQ: вопросы и ответы", 0, false, "faq", "Тест")
                )
            )
        )
    }


}
