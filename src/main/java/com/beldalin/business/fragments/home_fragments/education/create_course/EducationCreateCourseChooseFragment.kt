/*
 * Lets the user pick an existing product to build a course on, or start a course from scratch. The
 * fragment is the view for EducationCreateCourseChoosePresenter. A search click sends the query,
 * the level and language from two spinners, and the page to the presenter. The presenter answers
 * through showCourses, showEmptyList, showError and the loading callbacks. Results go into one
 * list that was handed to the adapter once; each callback edits that list in place and then
 * notifies the adapter. Tapping a product opens the with-product creation screen, carrying its id.
 */
package com.beldalin.business.fragments.home_fragments.education.create_course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationCheckAllProductAdapter
import com.beldalin.business.models.EducationProductPosterModel
import com.beldalin.business.models.enums.EducationCourseLanguage
import com.beldalin.business.models.enums.EducationCourseLevel
import com.beldalin.business.presenters.education.EducationCreateCourseChoosePresenter
import com.beldalin.business.views.education.EducationCreateCourseChooseView
import com.beldalin.business.helpers.OrientationHelper

class EducationCreateCourseChooseFragment : Fragment(), EducationCreateCourseChooseView {


    /**
     * Sent with every search request and starts at 1.
     */
    private var page = 1

    private lateinit var presenter: EducationCreateCourseChoosePresenter

    private lateinit var backBtn: ImageView
    private lateinit var languageSpinner: Spinner
    private lateinit var levelSpinner: Spinner
    private lateinit var searchEt: EditText
    private lateinit var searchBtn: MaterialButton
    private lateinit var recyclerGoods: RecyclerView
    private lateinit var emptyList: TextView
    private lateinit var loadingBar: ProgressBar
    private lateinit var createNewBtn: MaterialButton

    private lateinit var coursesAdapter: EducationCheckAllProductAdapter
    /**
     * A val, so the reference given to the adapter never changes; only its contents are replaced.
     */
    private val courses = mutableListOf<EducationProductPosterModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_education_create_course_choose, container, false)

        // The presenter gets this fragment as its view before any listener can trigger a search.
        presenter = EducationCreateCourseChoosePresenter(this)

        backBtn = view.findViewById(R.id.create_course_choose_back_btn)
        languageSpinner = view.findViewById(R.id.education_create_course_language_spinner)
        levelSpinner = view.findViewById(R.id.education_create_course_level_spinner)
        searchEt = view.findViewById(R.id.create_course_choose_search_et)
        searchBtn = view.findViewById(R.id.create_course_choose_search_btn)
        recyclerGoods = view.findViewById(R.id.create_course_choose_recycler_goods)
        emptyList = view.findViewById(R.id.create_course_choose_empty_list_tv)
        loadingBar = view.findViewById(R.id.loading_bar)
        createNewBtn = view.findViewById(R.id.create_course_choose_create_new_btn)



        // Products are laid out in a two-column grid.
        recyclerGoods.layoutManager = GridLayoutManager(requireContext(), 2)
        coursesAdapter = EducationCheckAllProductAdapter(courses, OrientationHelper.gridOrientation)
        recyclerGoods.adapter = coursesAdapter

        coursesAdapter.setOnProductClickListener(object : EducationCheckAllProductAdapter.OnProductClickListener{
            override fun onProductClick(id: Long, position: Int, title: String) {
                val bundle = Bundle()
                // Only the product id is passed on, under the argument key "product_id".
                bundle.putLong("product_id", id)
                findNavController().navigate(
                    R.id.educationCreateCourseWithProductFragment,
                    bundle
                )
            }
        })

        createNewBtn.setOnClickListener {
            findNavController().navigate(R.id.educationCreateCourseFragment)
        }

        searchBtn.setOnClickListener {
            val query = searchEt.text.toString()
            // The trim is used only for the emptiness check, so a blank or whitespace-only query
            // sends nothing, while "  tea " is sent untrimmed with its spaces.
            if (query.trim().isNotEmpty()) presenter.search(query, getLevel(), getLanguage(), page)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    private fun getLevel(): EducationCourseLevel {
        // Position 0 gives BEGINNER, 1 gives INTERMEDIATE and any other position gives ADVANCED.
        // This order must match the spinner's entries.
        return when (levelSpinner.selectedItemPosition) {
            0 -> EducationCourseLevel.BEGINNER
            1 -> EducationCourseLevel.INTERMEDIATE
            else -> EducationCourseLevel.ADVANCED
        }
    }

    private fun getLanguage(): EducationCourseLanguage{
        // Position 0 gives RUSSIAN, 1 gives KAZAKH and any other position gives ENGLISH; the
        // spinner's entries must follow this order.
        return when (languageSpinner.selectedItemPosition){
            0 -> EducationCourseLanguage.RUSSIAN
            1 -> EducationCourseLanguage.KAZAKH
            else -> EducationCourseLanguage.ENGLISH
        }
    }

    override fun showCourses(courses: List<EducationProductPosterModel>) {
        // Clearing first means each result set replaces the previous one instead of being
        // appended; notifyDataSetChanged then redraws the whole grid.
        this.courses.clear()
        this.courses.addAll(courses)
        coursesAdapter.notifyDataSetChanged()
        emptyList.visibility = View.GONE
    }

    override fun showEmptyList() {
        // The list is emptied as well, so earlier results do not remain visible under the empty
        // message.
        this.courses.clear()
        coursesAdapter.notifyDataSetChanged()
        emptyList.visibility = View.VISIBLE
    }

    override fun showError(error: String) {
        // The presenter's message is shown briefly with an "Error: " prefix.
        Toast.makeText(
            requireContext(),
            "Error: $error",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun startLoading() {
        // The bar stays visible until endLoading hides it again.
        loadingBar.visibility = View.VISIBLE
    }

    override fun endLoading() {
        loadingBar.visibility = View.GONE
    }
}
