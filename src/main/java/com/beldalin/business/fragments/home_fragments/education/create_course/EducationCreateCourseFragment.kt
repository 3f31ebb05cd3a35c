/*
 * A form screen for creating an education course. It collects the title, overview, level,
 * language, category, requirement chips and an optional image, then checks the fields and passes
 * everything to the presenter. The presenter reports back through courseCreated or showError. The
 * category is picked on a separate screen reached through navigation, and it is read back from the
 * companion object each time the view is built. Requirements live in an adapter that is created
 * once per fragment, so the chips survive that view rebuild.
 */
package com.beldalin.business.fragments.home_fragments.education.create_course

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.RequirementsAdapter
import com.beldalin.business.models.EducationProductPosterModel
import com.beldalin.business.models.enums.EducationCourseLanguage
import com.beldalin.business.models.enums.EducationCourseLevel
import com.beldalin.business.presenters.education.EducationCreateCoursePresenter
import com.beldalin.business.views.education.EducationCreateCourseView

class EducationCreateCourseFragment : Fragment(), EducationCreateCourseView {

    override fun startLoading() {
    }

    override fun endLoading() {
    }


    companion object {
        /**
         * Kept in the companion object so the values outlive this fragment's view, which is
         * rebuilt when returning from the category screen. They are shared by every instance.
         */
        var parentCategory: String = ""
        /**
         * Only this value is shown in categoryTv and tested against the empty string.
         * parentCategory and childCategory are passed to the presenter without any check.
         */
        var category: String = ""
        var childCategory: String = ""
    }

    private lateinit var presenter: EducationCreateCoursePresenter
    private lateinit var backBtn: ImageView
    private lateinit var toolbarRelative: RelativeLayout
    private lateinit var titleEt: EditText
    private lateinit var scrollView: ScrollView
    private lateinit var overviewEt: EditText
    private lateinit var languageSpinner: Spinner
    private lateinit var levelSpinner: Spinner
    private lateinit var categoryTv: TextView
    private lateinit var createContentBtn: MaterialButton
    private lateinit var fileNameTv: TextView
    private lateinit var recyclerRequirements: RecyclerView
    private lateinit var requirementsEt: EditText
    private lateinit var requirementsSaveTv: ImageView
    /** Kept with the fragment, so the requirements outlive the view rebuilt on return from the category screen. */
    private val requirementsAdapter = RequirementsAdapter()
    private lateinit var image: ImageView
    private lateinit var addImageTv: TextView
    /**
     * Stays null until the user picks an image, and it is passed to the presenter as it is, so a
     * course can be submitted with no image.
     */
    private var imageUri: Uri? = null

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, which the Activity Result API requires. A null uri means the picker was
     * cancelled, and in that case any image already shown and stored is left unchanged.
     */
    private val imageRequest =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                image.setImageURI(it)
                imageUri = it
                addImageTv.visibility = View.GONE
                image.visibility = View.VISIBLE
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_education_create_course, container, false)

        // A new presenter is made on every view build and holds this fragment as its view.
        presenter = EducationCreateCoursePresenter(this)

        backBtn = view.findViewById(R.id.education_create_course_back_btn)
        toolbarRelative = view.findViewById(R.id.education_create_course_toolbar_relative)
        titleEt = view.findViewById(R.id.education_create_course_title_et)
        scrollView = view.findViewById(R.id.education_create_course_scroll_view)
        overviewEt = view.findViewById(R.id.education_create_course_overview_et)
        languageSpinner = view.findViewById(R.id.education_create_course_language_spinner)
        levelSpinner = view.findViewById(R.id.education_create_course_level_spinner)
        categoryTv = view.findViewById(R.id.education_create_course_category_spinner)
        createContentBtn = view.findViewById(R.id.education_create_course_create_content_btn)
        fileNameTv = view.findViewById(R.id.education_create_course_file_name_tv)
        recyclerRequirements = view.findViewById(R.id.create_course_requirements_recycler)
        requirementsEt = view.findViewById(R.id.create_course_requirement_et)
        requirementsSaveTv = view.findViewById(R.id.create_course_requirement_save_tv)
        image = view.findViewById(R.id.create_course_image)
        addImageTv = view.findViewById(R.id.create_course_add_image_tv)


        // The "type" argument tells the category screen which product kind it is choosing for.
        categoryTv.setOnClickListener {
            val b = Bundle()
            b.putString("type", "education")
            findNavController().navigate(R.id.parentCategoryFragment, b)
        }

        // An empty string means no category has been chosen yet, so the layout's own text is left
        // in place.
        if (category != "") categoryTv.text = category

        // Wrapping rows let the requirement chips flow onto new lines instead of scrolling
        // sideways.
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        recyclerRequirements.layoutManager = layoutManager

        recyclerRequirements.adapter = requirementsAdapter

        // Blank or whitespace-only input is ignored, and stored text is trimmed. The listener
        // returns false so the DONE action is not consumed and the keyboard still gets its default
        // handling.
        requirementsEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (requirementsEt.text.trim().isNotEmpty()) {
                    val keySkill = requirementsEt.text.toString().trim()
                    requirementsAdapter.addKeySkill(keySkill)
                    requirementsEt.setText("")
                }
            }
            false
        }

        // Does the same as pressing DONE on the keyboard, for users who tap the save icon instead.
        requirementsSaveTv.setOnClickListener {
            if (requirementsEt.text.trim().isNotEmpty()) {
                val keySkill = requirementsEt.text.toString().trim()
                requirementsAdapter.addKeySkill(keySkill)
                requirementsEt.setText("")
            }
        }

        // Copies the chip's text at the given position back into the input field so it can be
        // changed and saved again.
        requirementsAdapter.setOnEditClickListener(object : RequirementsAdapter.OnEditClickListener {
            override fun onEditClick(position: Int) {
                requirementsEt.setText(requirementsAdapter.requirements[position])
            }

        })

        addImageTv.setOnClickListener {
            imageRequest.launch("image/*")
        }

        createContentBtn.setOnClickListener {
            // Uses the non-short-circuit `and`, so every check runs and every empty field is
            // marked red, not just the first one. checkArticle always passes.
            if(checkTitle() and checkCategory() and checkOverview() and checkArticle()) {
                // Spinner positions map by order. Position 0 gives BEGINNER, 1 gives INTERMEDIATE,
                // and any other position, such as 2, gives ADVANCED. The language mapping below
                // works the same way.
                val level = when(levelSpinner.selectedItemPosition) {
                    0 -> "BEGINNER"
                    1 -> "INTERMEDIATE"
                    else -> "ADVANCED"
                }
                val language = when(languageSpinner.selectedItemPosition) {
                    0 -> "RUSSIAN"
                    1 -> "KAZAKH"
                    else -> "ENGLISH"
                }
                presenter.createCourseProduct(
                    titleEt.text.toString().trim(),
                    overviewEt.text.toString().trim(),
                    parentCategory,
                    category,
                    childCategory,
                    level,
                    language,
                    requirementsAdapter.requirements,
                    imageUri,
                    requireContext()
                )
            }
            else {
                Toast.makeText(requireContext(), "Нужно заполнить все поля", Toast.LENGTH_SHORT).show()
            }


        }

        // Raises the toolbar to 8 elevation once the content has scrolled more than 10 px, and
        // flattens it again near the top.
        scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 10) toolbarRelative.elevation = 8f
            else toolbarRelative.elevation = 0f
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * Only fully empty text fails here. A title of spaces passes the check but is sent to the
     * presenter trimmed to an empty string. The other checks below follow the same pattern for
     * their own fields.
     */
    private fun checkTitle(): Boolean {
        if (titleEt.text.isEmpty()) {
            titleEt.setBackgroundResource(R.drawable.et_login_drawable_error)
            return false
        }
        return true
    }

    private fun checkOverview(): Boolean {
        if (overviewEt.text.isEmpty()) {
            overviewEt.setBackgroundResource(R.drawable.et_login_drawable_error)
            return false
        }
        return true
    }

    private fun checkCategory(): Boolean {
        if (categoryTv.text.isEmpty()) {
            categoryTv.setBackgroundResource(R.drawable.et_login_drawable_error)
            return false
        }
        return true
    }

    private fun checkArticle(): Boolean {
        return true
    }



    /**
     * Chooses spinner positions by enum ordinal. This relies on the spinner entries being in the
     * same order as values(). If no enum value matches, the current selection is kept.
     */
    private fun fillFields(course: EducationProductPosterModel) {
        titleEt.setText(course.name)
        overviewEt.setText(course.overview)
        for ((index, language) in EducationCourseLanguage.values().withIndex()) {
            if (language == course.language) {
                languageSpinner.setSelection(index)
            }
        }
        for ((index, level) in EducationCourseLevel.values().withIndex()) {
            if (level == course.level) {
                levelSpinner.setSelection(index)
            }
        }
        categoryTv.text = course.category
    }

    /**
     * Called by the presenter on success. It shows a toast and returns to the previous screen,
     * which drops this form.
     */
    override fun courseCreated() {
        Toast.makeText(requireContext(), "Created", Toast.LENGTH_SHORT).show()
        findNavController().popBackStack()
    }

    /**
     * Called by the presenter with a message, which is shown with an "Error:" prefix. The form
     * stays open so the user can try again.
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

}
