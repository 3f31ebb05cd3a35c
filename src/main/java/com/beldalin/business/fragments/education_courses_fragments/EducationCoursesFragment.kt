/*
 * Shows the teacher's courses in a two-column grid and lets the user open a course, start a new
 * one, open the drawer or filter the list by text. onCreateView builds a presenter bound to this
 * view, looks up the views, wires the listeners and then asks for the first page. The presenter
 * answers through showCourses, showEmptyList or showError. Filtering always goes through the
 * adapter, from either a search dialog or a toolbar field that the dialog reveals whenever it
 * leaves text behind. The burger button's handler is swapped while toolbar search is shown.
 */
package com.beldalin.business.fragments.education_courses_fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.beldalin.business.MainActivity
import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationCourseAdapter
import com.beldalin.business.models.EducationProductPosterModel
import com.beldalin.business.presenters.education.EducationCoursesPresenter
import com.beldalin.business.views.education.EducationCoursesView

class EducationCoursesFragment : Fragment(), EducationCoursesView {
    private lateinit var burgerBtn: ImageView
    private lateinit var toolbarTitleTv: TextView
    private lateinit var toolbarSearchEt: EditText
    private lateinit var coursesUi: RelativeLayout
    private lateinit var emptyUi: RelativeLayout
    private lateinit var recyclerCourses: RecyclerView
    private lateinit var createBtn: MaterialButton
    private lateinit var searchIv: ImageView

    private lateinit var coursesAdapter: EducationCourseAdapter
    private lateinit var presenter: EducationCoursesPresenter

    /**
     * Page number handed to the presenter's load; starts at 1.
     */
    private var page = 1
    /**
     * Given to the adapter when it is built, and read by position when a course is tapped.
     */
    private val courses: MutableList<EducationProductPosterModel> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_education_courses, container, false)
        presenter = EducationCoursesPresenter(this)
        findId(view)
        // setListener must run before the load below, since showCourses writes into
        // coursesAdapter, which setListener creates.
        setListener()

        // load teacher courses
        presenter.loadTeacherCourses(page)

        return view
    }

    private fun findId(v: View) {
        burgerBtn = v.findViewById(R.id.education_courses_burger_btn)
        toolbarTitleTv = v.findViewById(R.id.education_courses_toolbar_title_tv)
        toolbarSearchEt = v.findViewById(R.id.education_courses_toolbar_search_et)
        coursesUi = v.findViewById(R.id.education_courses_courses_ui)
        emptyUi = v.findViewById(R.id.education_courses_empty_ui)
        recyclerCourses = v.findViewById(R.id.education_courses_recycler_courses)
        createBtn = v.findViewById(R.id.education_courses_create_btn)
        searchIv = v.findViewById(R.id.education_courses_search_iv)
    }

    private fun setListener() {
        recyclerCourses.layoutManager = GridLayoutManager(requireContext(), 2)
        // A view made again (on return from a course) loads the list anew.
        courses.clear()
        coursesAdapter = EducationCourseAdapter(courses)
        recyclerCourses.adapter = coursesAdapter

        coursesAdapter.setOnCourseClickListener(object : EducationCourseAdapter.OnCourseClickListener {
            override fun onCourseClick(position: Int) {
                val bundle = Bundle()
                // Only the non-"SEE" branch passes this bundle on.
                bundle.putLong("way_to_buy_id", courses[position].wayToBuyId)
                // Status "SEE" opens the temp product screen with no arguments, and any other
                // status opens the create-course screen with way_to_buy_id.
                if (courses[position].status == "SEE") {
                    findNavController().navigate(R.id.action_educationCoursesFragment_to_educationProductTempFragment)
                }else{
                    findNavController().navigate(
                        R.id.action_educationCoursesFragment_to_educationCreateCourseFragment2,
                        bundle
                    )
                }
            }
        })

        // A new course starts from choosing its product (or making a new one there).
        createBtn.setOnClickListener {
            findNavController().navigate(R.id.educationCreateCourseChooseFragment)
        }

        searchIv.setOnClickListener {
            showSearch()
        }

        toolbarSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Filters by the trimmed text, but the check below uses the untrimmed text, so "
                // " filters by "" while toolbar search stays open.
                coursesAdapter.filter(p0?.trim().toString())
                if (p0.toString().isEmpty()) hideToolbarSearch()
            }
        })

        burgerBtn.setOnClickListener {
            MainActivity.openDrawer()
        }
    }

    /**
     * Shows the list area over the empty area and hands the batch to the adapter's addCourses.
     */
    override fun showCourses(courses: List<EducationProductPosterModel>) {
        emptyUi.visibility = View.GONE
        coursesUi.visibility = View.VISIBLE
        coursesAdapter.addCourses(courses)
    }

    /**
     * Only swaps visibility and leaves the adapter's contents as they are.
     */
    override fun showEmptyList() {
        emptyUi.visibility = View.VISIBLE
        coursesUi.visibility = View.GONE
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * No loading indicator is shown, so both loading callbacks do nothing.
     */
    override fun startLoading() {

    }

    override fun endLoading() {

    }

    /**
     * setText fires the toolbar field's TextWatcher, so the adapter is filtered again, and empty
     * text hides the toolbar search straight away.
     */
    private fun showToolbarSearch(text: String) {
        toolbarSearchEt.visibility = View.VISIBLE
        toolbarTitleTv.visibility = View.GONE
        searchIv.visibility = View.GONE
        toolbarSearchEt.setText(text)

        // While search is shown, one burger tap clears the filter and closes search. After that
        // tap the burger opens the drawer again.
        burgerBtn.setOnClickListener {
            coursesAdapter.filter("")
            hideToolbarSearch()
            burgerBtn.setOnClickListener {
                MainActivity.openDrawer()
            }
        }
    }

    /**
     * Passing "" to filter brings back the full list, but the toolbar field keeps its text.
     */
    private fun hideToolbarSearch() {
        toolbarSearchEt.visibility = View.GONE
        toolbarTitleTv.visibility = View.VISIBLE
        searchIv.visibility = View.VISIBLE
        coursesAdapter.filter("")
    }

    private fun showSearch() {
        // The dialog is built from a fresh layout on each call, so its listeners never outlive it.
        val layout = LayoutInflater.from(requireContext()).inflate(R.layout.alert_search_layout, null)
        val backBtn = layout.findViewById<ImageView>(R.id.alert_search_layout_back_btn)
        val searchEt = layout.findViewById<EditText>(R.id.alert_search_layout_search_et)
        val resetIv = layout.findViewById<ImageView>(R.id.alert_search_layout_reset_iv)

        // Shown at once with the full-width style, and the field takes focus so typing can start.
        val dialog = AlertDialog.Builder(requireContext(), R.style.FullWidth_Dialog).setView(layout).show()
        searchEt.requestFocus()

        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // On every non-empty change the text is copied to the toolbar, so the query stays
                // visible after the dialog closes. Each copy also rebinds the burger handler.
                coursesAdapter.filter(p0?.trim().toString())
                if (p0 != null && p0.toString().length>0){
                    resetIv.visibility = View.VISIBLE
                    showToolbarSearch(searchEt.text.toString())
                }else{
                    resetIv.visibility = View.GONE
                }
            }
        })

        searchEt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The keyboard's search action ends the dialog. Trimmed text keeps toolbar search
                // open, while blank text closes it. Returning true consumes the action, and any
                // other action returns false.
                return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchEt.text.trim().isNotEmpty()) {
                        showToolbarSearch(searchEt.text.toString())
                    } else {
                        hideToolbarSearch()
                    }
                    dialog.dismiss()
                    true
                } else {
                    false
                }
            }
        })

        // Closes the search and restores the full list, then dismisses the dialog.
        resetIv.setOnClickListener {
            resetIv.visibility = View.GONE
            hideToolbarSearch()

            dialog.dismiss()
        }

        // Behaves like the keyboard's search action.
        backBtn.setOnClickListener {
            if (searchEt.text.trim().isNotEmpty()) {
                showToolbarSearch(searchEt.text.toString())
            } else {
                hideToolbarSearch()
            }
            dialog.dismiss()
        }
    }
}
