/*
 * Lets the user search existing courses to base a new profession course on, or start a new course
 * from scratch. The fragment builds the views and a presenter, and the search button passes the
 * query, level, language and page to the presenter. The presenter reports back through the view
 * methods, which fill a shared list shown in a two-column grid or show an empty label, an error
 * toast or a loading bar. Tapping a result or the create button moves on in the navigation graph,
 * and the back button pops this screen.
 */
package com.beldalin.business.fragments.home_fragments.professions.create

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
import com.beldalin.business.presenters.professions.ProfessionsCreateCourseChoosePresenter
import com.beldalin.business.views.professions.ProfessionsCreateCourseChooseView
import com.beldalin.business.helpers.OrientationHelper

/**
 * Serves as the view the presenter drives: the presenter receives this fragment and calls its show
 * and loading methods to update the screen.
 */
class ProfessionsCreateCourseChooseFragment : Fragment(), ProfessionsCreateCourseChooseView {

    private lateinit var presenter: ProfessionsCreateCourseChoosePresenter

    private lateinit var backBtn: ImageView
    private lateinit var searchBtn: MaterialButton
    private lateinit var searchEt: EditText
    private lateinit var languageSpinner: Spinner
    private lateinit var levelSpinner: Spinner

    private lateinit var recyclerGoods: RecyclerView
    private lateinit var emptyList: TextView
    /**
     * The adapter is given this same list instance, so results are written into it in place and
     * never reassigned.
     */
    private val courses = mutableListOf<EducationProductPosterModel>()
    private lateinit var coursesAdapter: EducationCheckAllProductAdapter
    private lateinit var loadingBar: ProgressBar

    private lateinit var createNewBtn: MaterialButton

    /**
     * Sent as the page argument with each search request; nothing in this fragment reassigns it.
     */
    private var page = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_education_create_course_choose, container, false)

        // Created on every onCreateView before the listeners are set, so the search button always
        // reaches the current presenter.
        this.presenter = ProfessionsCreateCourseChoosePresenter(this)

        backBtn = view.findViewById(R.id.create_course_choose_back_btn)
        this.languageSpinner = view.findViewById(R.id.education_create_course_language_spinner)
        this.levelSpinner = view.findViewById(R.id.education_create_course_level_spinner)
        searchEt = view.findViewById(R.id.create_course_choose_search_et)
        this.searchBtn = view.findViewById(R.id.create_course_choose_search_btn)
        this.recyclerGoods = view.findViewById(R.id.create_course_choose_recycler_goods)
        this.emptyList = view.findViewById(R.id.create_course_choose_empty_list_tv)
        this.loadingBar = view.findViewById(R.id.loading_bar)
        this.createNewBtn = view.findViewById(R.id.create_course_choose_create_new_btn)

        this.recyclerGoods.layoutManager = GridLayoutManager(requireContext(), 2)
        // Wraps the shared courses list, so the adapter only needs to be notified after the list
        // is changed.
        this.coursesAdapter = EducationCheckAllProductAdapter(courses, OrientationHelper.gridOrientation)

        this.recyclerGoods.adapter = this.coursesAdapter

        // The chosen product's id is passed under the key "product_id" so the next screen can
        // build the course from that product.
        coursesAdapter.setOnProductClickListener(object : EducationCheckAllProductAdapter.OnProductClickListener {
            override fun onProductClick(id: Long, position: Int, title: String) {
                val bundle = Bundle()
                bundle.putLong("product_id", id)
                findNavController().navigate(R.id.action_professionsCreateCourseChooseFragment_to_professionsCreateCourseWithProductFragment, bundle)
            }
        })

        createNewBtn.setOnClickListener {
            // Navigates straight to the destination id with no arguments, so the new course starts
            // empty.
            findNavController().navigate(R.id.professionsCreateCourseFragment)
        }

        searchBtn.setOnClickListener {
            val searchText = searchEt.text.toString()
            // A blank or whitespace-only query sends no request, but a valid query is sent
            // untrimmed: "  java " goes to the presenter as typed.
            if(searchText.trim().isNotEmpty()) {
                // Level and language are read from the spinners at click time, so changing a
                // spinner has no effect until the next search.
                presenter.search(searchText, getLevel(), getLanguage(), page)
            }
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    private fun getLevel(): EducationCourseLevel {
        // The spinner's item order must match this mapping. Position 0 maps to BEGINNER and 1 to
        // INTERMEDIATE; any other position, including -1 when nothing is selected, maps to ADVANCED.
        return when(levelSpinner.selectedItemPosition) {
            0 -> { EducationCourseLevel.BEGINNER }
            1 -> { EducationCourseLevel.INTERMEDIATE }
            else -> { EducationCourseLevel.ADVANCED }
        }
    }

    private fun getLanguage(): EducationCourseLanguage {
        // Position 0 maps to RUSSIAN and 1 to KAZAKH; any other position, including -1, maps to
        // ENGLISH.
        return when(languageSpinner.selectedItemPosition) {
            0 -> { EducationCourseLanguage.RUSSIAN }
            1 -> { EducationCourseLanguage.KAZAKH }
            else -> { EducationCourseLanguage.ENGLISH }
        }
    }

    /**
     * Replaces the list contents in place so the adapter keeps its reference, then hides the empty
     * label left over from an earlier empty search.
     */
    override fun showCourses(courses: List<EducationProductPosterModel>) {
        this.courses.clear()
        this.courses.addAll(courses)
        coursesAdapter.notifyDataSetChanged()
        emptyList.visibility = View.GONE
    }

    /**
     * Clears earlier results so a search that finds nothing does not leave stale cards under the
     * empty label.
     */
    override fun showEmptyList() {
        this.courses.clear()
        coursesAdapter.notifyDataSetChanged()
        emptyList.visibility = View.VISIBLE
    }

    /**
     * Prefixes the presenter's message with "Error: " and shows it briefly.
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {
        loadingBar.visibility = View.VISIBLE
    }

    override fun endLoading() {
        loadingBar.visibility = View.GONE
    }
}
