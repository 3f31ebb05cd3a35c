/*
 * Shows a teacher's courses in a two-column grid and lets the user filter them by text. The
 * fragment builds its presenter with itself as the view, so the presenter's results come back
 * through showCourses, showEmptyList and showError, which switch between the empty layout and the
 * list layout. Searching starts in a full-width dialog whose text filters the adapter as the user
 * types. Any non-empty text also moves into an inline toolbar field. The toolbar field and the
 * dialog filter the same adapter, and while the toolbar search is shown the burger button clears
 * it instead of opening the drawer.
 */
package com.beldalin.business.fragments.professions_fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.beldalin.business.presenters.professions.ProfessionsCoursesPresenter
import com.beldalin.business.views.professions.ProfessionsCoursesView

class ProfessionsCoursesFragment : Fragment(), ProfessionsCoursesView {

    /**
     * Passed to the presenter as the page to load; nothing in this file changes it from 1.
     */
    private var page: Int = 1
    /**
     * Handed to the adapter when it is built; the click listener looks up the clicked course in
     * this list by adapter position.
     */
    private val courses: MutableList<EducationProductPosterModel> = mutableListOf()

    private lateinit var presenter: ProfessionsCoursesPresenter
    private lateinit var emptyUi: RelativeLayout
    private lateinit var coursesUi: RelativeLayout
    private lateinit var toolbarSearchEt: EditText
    private lateinit var toolbarTitleTv: TextView
    private lateinit var searchIv: ImageView
    private lateinit var burgerBtn: ImageView
    private lateinit var recyclerCourses: RecyclerView
    private lateinit var createBtn: MaterialButton
    private lateinit var coursesAdapter: EducationCourseAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_education_courses, container, false)

        // The presenter reports results back through this fragment's view methods.
        presenter = ProfessionsCoursesPresenter(this)
        burgerBtn = view.findViewById(R.id.education_courses_burger_btn)
        toolbarTitleTv = view.findViewById(R.id.education_courses_toolbar_title_tv)
        toolbarSearchEt = view.findViewById(R.id.education_courses_toolbar_search_et)
        coursesUi = view.findViewById(R.id.education_courses_courses_ui)
        emptyUi = view.findViewById(R.id.education_courses_empty_ui)
        recyclerCourses = view.findViewById(R.id.education_courses_recycler_courses)
        createBtn = view.findViewById(R.id.education_courses_create_btn)
        searchIv = view.findViewById(R.id.education_courses_search_iv)

        // Two columns per row.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        recyclerCourses.layoutManager = gridLayoutManager

        // A view made again (on return from a course) loads the list anew.
        courses.clear()
        coursesAdapter = EducationCourseAdapter(courses)
        recyclerCourses.adapter = coursesAdapter

        // A course whose status is "SEE" opens the product screen without arguments. Any other
        // status opens the create-with-product screen and passes way_to_buy_id in the bundle.
        coursesAdapter.setOnCourseClickListener(object : EducationCourseAdapter.OnCourseClickListener {
            override fun onCourseClick(position: Int) {
                val bundle = Bundle()
                bundle.putLong("way_to_buy_id", courses[position].wayToBuyId)
                if (courses[position].status == "SEE") {
                    findNavController().navigate(R.id.professionsProductTempFragment)
                } else {
                    findNavController().navigate(R.id.professionsCreateCourseWithProductFragment, bundle)
                }
            }
        })

        createBtn.setOnClickListener {
            findNavController().navigate(R.id.professionsCreateCourseChooseFragment)
        }

        searchIv.setOnClickListener {
            showSearch()
        }

        toolbarSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // The filter gets trimmed text, but the hide check uses the untrimmed length. For
                // example, "  math " filters by "math", while a field holding only spaces filters
                // by "" and stays visible. Only an empty field hides the toolbar search.
                coursesAdapter.filter(text?.trim().toString())
                if (text?.length == 0) {
                    hideToolbarSearch()
                }
            }

        })

        burgerBtn.setOnClickListener {
            MainActivity.openDrawer()
        }

        // Only the first page is requested when the view is made.
        presenter.loadTeacherCourses(page)

        return view
    }

    /**
     * Adds the courses to what the adapter already holds rather than replacing them, and shows the
     * list layout.
     */
    override fun showCourses(courses: List<EducationProductPosterModel>) {
        emptyUi.visibility = View.GONE
        coursesUi.visibility = View.VISIBLE
        coursesAdapter.addCourses(courses)
    }

    override fun showEmptyList() {
        emptyUi.visibility = View.VISIBLE
        coursesUi.visibility = View.GONE
    }

    /**
     * Loading start and end have no visible effect here.
     */
    override fun startLoading() {}

    override fun endLoading() {}

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * setText fires the toolbar field's watcher, so the adapter is filtered again with this text.
     * The dialog calls this on every non-empty keystroke, which keeps the toolbar field in step
     * with the dialog. Each call replaces the burger listener.
     */
    private fun showToolbarSearch(text: String){
        toolbarSearchEt.visibility = View.VISIBLE
        toolbarTitleTv.visibility = View.GONE
        searchIv.visibility = View.GONE
        toolbarSearchEt.setText(text)
        // While searching, the burger button clears the search; afterwards it opens the drawer again
        burgerBtn.setOnClickListener {
            coursesAdapter.filter("")
            hideToolbarSearch()
            // After one clearing tap, the burger opens the drawer again, as set in onCreateView.
            burgerBtn.setOnClickListener {
                MainActivity.openDrawer()
            }
        }
    }

    /**
     * Restores the title and the search icon and removes the filter. The text in the toolbar field
     * is left as it is.
     */
    private fun hideToolbarSearch(){
        toolbarSearchEt.visibility = View.GONE
        toolbarTitleTv.visibility = View.VISIBLE
        searchIv.visibility = View.VISIBLE
        coursesAdapter.filter("")
    }

    private fun showSearch(){
        // A new dialog view is inflated on each tap of the search icon; there is no parent because
        // the dialog hosts it.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.alert_search_layout, null)
        val backBtn = view.findViewById<ImageView>(R.id.alert_search_layout_back_btn)
        val searchEt = view.findViewById<EditText>(R.id.alert_search_layout_search_et)
        val resetIv = view.findViewById<ImageView>(R.id.alert_search_layout_reset_iv)

        // show() returns the dialog, which the listeners below need so they can dismiss it.
        val dialog = AlertDialog.Builder(requireContext(), R.style.FullWidth_Dialog).setView(view).show()
        // Focuses the field so typing goes straight into the search.
        searchEt.requestFocus()
        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // Filters live as the user types. Non-empty text shows the reset icon and also
                // moves the text to the toolbar, which filters again through the toolbar's own
                // watcher.
                coursesAdapter.filter(text?.trim().toString())
                if (text?.isNotEmpty() == true) {
                    resetIv.visibility = View.VISIBLE
                    showToolbarSearch(searchEt.text.toString())
                } else {
                    resetIv.visibility = View.GONE
                }
            }

        })

        // On the keyboard's search action, non-blank text keeps the toolbar search and blank text
        // hides it. Either way the dialog closes and the action is consumed. Other actions return
        // false so their default handling runs.
        searchEt.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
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

        // Reset drops the filter and the toolbar search, then closes the dialog.
        resetIv.setOnClickListener {
            resetIv.visibility = View.GONE
            hideToolbarSearch()
            dialog.dismiss()
        }
        // Back acts like the search action: non-blank text stays in the toolbar, blank text hides
        // the toolbar search, and the dialog closes.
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
