/*
 * Builds a product detail screen from hardcoded in-memory data. onCreateView refills five
 * fragment-owned lists, looks up the views, gives the lists to adapters and attaches those
 * adapters to vertical or horizontal RecyclerViews. The adapters hold the same list instances the
 * setup methods filled, so the lists must be filled before the adapters are created. The only
 * mutable UI state is overviewExpanded, which the show-all click handler flips to expand or
 * collapse the overview text, while the back button pops the navigation stack.
 */
package com.beldalin.business.fragments.goods_fragments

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

class GoodsProductTempFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var overviewTv: TextView
    private lateinit var overviewShowAllTv: TextView
    private lateinit var transparentView: View
    private lateinit var recyclerRequirement: RecyclerView
    private lateinit var recyclerRecommendedProducts: RecyclerView
    private lateinit var recyclerCourseMaterials: RecyclerView
    private lateinit var recyclerComments: RecyclerView
    private lateinit var scrollView: ScrollView
    private lateinit var teacherConstraint: ConstraintLayout
    private lateinit var toCartTv : TextView
    private lateinit var buyNowTv: TextView

    private lateinit var advantagesAdapter: AdvantagesAdapter
    private lateinit var requirementAdapter: EducationRequirementAdapter
    private lateinit var recommendedProductAdapter: EducationCheckAllProductAdapter
    private lateinit var commentAdapter: EducationCommentAdapter
    private lateinit var lectureHeaderAdapter: EducationLectureHeaderAdapter

    /**
     * These lists belong to the fragment instance, not to its view. A fragment on the back stack
     * can have its view destroyed and recreated while the instance survives, so these lists can
     * outlive one onCreateView call.
     */
    private val advantages = mutableListOf<String>()
    private val requirements = mutableListOf<String>()
    private val recommendedProducts = mutableListOf<EducationProductPosterModel>()
    private val comments = mutableListOf<EducationCommentModel>()
    private val lectures = mutableListOf<EducationCourseLectureHeaderModel>()

    /**
     * Starts false, meaning collapsed. Only the show-all click handler changes it, flipping it on
     * each tap.
     */
    private var overviewExpanded = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_goods_product_temp, container, false)

        // The lists are cleared before each refill because onCreateView can run again on the same
        // instance. Without this, returning to the screen would append a second copy of every
        // entry, so the 7 advantages would become 14.
        advantages.clear()
        requirements.clear()
        recommendedProducts.clear()
        comments.clear()
        lectures.clear()
        setupAdvantages()
        setupRequirement()
        setupRecommendedProducts()
        setupComments()
        setupLectures()

        // Every lookup must match an id in fragment_goods_product_temp. If an id is missing,
        // findViewById returns null and the lateinit assignment fails at runtime.
        backBtn = view.findViewById(R.id.education_product_back_btn)
        overviewTv = view.findViewById(R.id.education_product_overview_tv)
        transparentView = view.findViewById(R.id.education_product_overview_transparent_view)
        overviewShowAllTv = view.findViewById(R.id.education_product_overview_show_all_tv)
        recyclerRequirement = view.findViewById(R.id.education_product_product_requirements_recycler)
        recyclerRecommendedProducts = view.findViewById(R.id.education_product_recommended_products_recycler)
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
        // Nested scrolling is turned off so this list scrolls as part of the enclosing ScrollView
        // instead of handling flings on its own. The three other lists below use the same setting.
        recyclerRequirement.isNestedScrollingEnabled = false

        // A horizontal, non-reversed layout lays the recommended products out side by side in a
        // single row.
        recyclerRecommendedProducts.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        recommendedProductAdapter = EducationCheckAllProductAdapter(recommendedProducts, OrientationHelper.gridOrientation)
        recyclerRecommendedProducts.adapter = recommendedProductAdapter
        recyclerRecommendedProducts.isNestedScrollingEnabled = false

        commentAdapter = EducationCommentAdapter(comments)
        recyclerComments.layoutManager = LinearLayoutManager(requireContext())
        recyclerComments.adapter = commentAdapter
        recyclerComments.isNestedScrollingEnabled = false

        lectureHeaderAdapter = EducationLectureHeaderAdapter(lectures, requireContext())
        recyclerCourseMaterials.layoutManager = LinearLayoutManager(requireContext())
        recyclerCourseMaterials.adapter = lectureHeaderAdapter
        recyclerCourseMaterials.isNestedScrollingEnabled = false

        teacherConstraint.setOnClickListener {

        }

        // The handler toggles the flag and then applies the matching state. On the first tap,
        // false becomes true, so maxLines becomes Integer.MAX_VALUE, which shows text of any
        // length, and the overlay view is removed from layout with GONE. The next tap restores the
        // 3-line limit and makes the overlay visible again.
        overviewShowAllTv.setOnClickListener {
            overviewExpanded = !overviewExpanded
            if(overviewExpanded){
                overviewTv.maxLines = Integer.MAX_VALUE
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

        // popBackStack returns to the previous destination on the navigation back stack.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * Adds seven fixed strings in a set order. That order is the order of the list given to
     * advantagesAdapter.
     */
    private fun setupAdvantages(){
        advantages.add("Веб-дизайн")
        advantages.add("UX дизайн")
        advantages.add("Архитектура мобильного приложения")
        advantages.add("IOS дизайн")
        advantages.add("Анимация интерфейсов")
        advantages.add("Анализ и формирование продуктового дизайна")
        advantages.add("Прототипирование приложения")
    }

    /**
     * The requirements list always ends up with exactly one entry.
     */
    private fun setupRequirement(){
        requirements.add("Наличие интернета")
    }

    private fun setupRecommendedProducts(){

    }

    /**
     * Each EducationCommentModel is built from positional arguments: a name, an image URL, a
     * number, a relative-time string and the comment text. The order must match the constructor,
     * because the string arguments would still compile if two of them were swapped.
     */
    private fun setupComments(){
        comments.add(EducationCommentModel("Riley Sample", "https://s3-alpha-sig.figma.com/img/7e9c/7926/bbc15f57dadcb95b3e7268aac00e6642?Expires=1621209600&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER", 4,"2 дня назад", "Курс неплохой. Хотелось бы большей связи с преподавателем."))
        comments.add(EducationCommentModel("Riley Sample", "https://s3-alpha-sig.figma.com/img/d725/e5b3/8a36026aac78b3f0c168dc2abcf255c8?Expires=1621209600&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER", 3,"4 дня назад", "Не хватало больше примеров на практике"))
    }

    /**
     * Adds three section headers numbered 1 to 3, each wrapping its own list of
     * EducationCourseLectureModel entries. The last entry of section 3 passes a fifth argument
     * that the others leave out, so that constructor also accepts four arguments. The lecture
     * header adapter receives this list in the same order it is built here.
     */
    private fun setupLectures(){
        lectures.add(EducationCourseLectureHeaderModel(1, "Введение", listOf(EducationCourseLectureModel("Введение",179000,true, "video"))))
        lectures.add(EducationCourseLectureHeaderModel(2, "Знакомство с Figma", listOf(
            EducationCourseLectureModel("О чем этот модуль", 0,true, "document"),
            EducationCourseLectureModel("Обзор интерфейса программы", 780000,true, "video"),
            EducationCourseLectureModel("Горячие клавиши", 540000,true, "video"),
            EducationCourseLectureModel("Обводка", 82000,true, "video"),
            EducationCourseLectureModel("Auto Layout", 89000,false, "video"))))
        lectures.add(EducationCourseLectureHeaderModel(3, "Практика работы в Figma", listOf(
            EducationCourseLectureModel("Откуда черпать вдохновение", 1023000,false, "video"),
            EducationCourseLectureModel("Типографика", 560000,false, "video"),
            EducationCourseLectureModel("FAQ: вопросы и ответы", 0,false, "faq","Тест"),)))
    }
}
