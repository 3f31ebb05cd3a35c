/*
 * Collects the fields of a new professions course (title, overview, language, level, category,
 * requirements and an optional cover image), checks the required ones and hands them to the
 * presenter. The presenter answers through the view callbacks at the end of the class. The
 * category is chosen on a separate screen. The three category strings live in the companion
 * object, so they outlast this fragment's view and instances. Requirements gather in an adapter
 * owned by the fragment. The picked image is kept in imageUri until submission.
 */
package com.beldalin.business.fragments.home_fragments.professions.create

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
import androidx.activity.result.ActivityResultLauncher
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
import com.beldalin.business.presenters.professions.ProfessionsCreateCoursePresenter
import com.beldalin.business.views.professions.ProfessionsCreateCourseView

class ProfessionsCreateCourseFragment : Fragment(), ProfessionsCreateCourseView {
    private lateinit var backBtn: ImageView
    private lateinit var toolbarRelative: RelativeLayout
    private lateinit var titleEt: EditText
    private lateinit var scrollView: ScrollView
    private lateinit var overviewEt: EditText
    private lateinit var languageSpinner: Spinner
    private lateinit var levelSpinner: Spinner
    private lateinit var categoryTv: TextView
    private lateinit var createContentBtn: MaterialButton
    private lateinit var presenter: ProfessionsCreateCoursePresenter
    private lateinit var fileNameTv: TextView
    private lateinit var recyclerRequirements: RecyclerView
    private lateinit var requirementsEt: EditText
    private lateinit var requirementsSaveTv: ImageView
    /** Kept with the fragment, so the requirements outlive the view rebuilt on return from the category screen. */
    private val requirementsAdapter = RequirementsAdapter()
    private lateinit var image: ImageView
    private lateinit var addImageTv: TextView
    private var imageUri: Uri? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_education_create_course, container, false)
        // A new presenter is built each time the view is created, with this fragment as its view.
        presenter = ProfessionsCreateCoursePresenter(this)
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
        categoryTv
            .setOnClickListener(
                View.OnClickListener {
                    // The "type" argument tells the category screen which catalogue to open; the
                    // fragment itself reads the choice only through the companion fields.
                    val bundle = Bundle()
                    bundle.putString("type", "professions")
                    findNavController().navigate(R.id.parentCategoryFragment, bundle)
                }
            )
        // The category is picked from the professions catalogue and handed back to this form's fields
        if (category != "") {
            categoryTv.setText(category)
        }

        // Row direction with wrapping lets requirement items flow left to right and break onto new
        // lines instead of scrolling one way.
        val flexboxLayoutManager = FlexboxLayoutManager(requireContext())
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP)
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW)
        recyclerRequirements.setLayoutManager(flexboxLayoutManager)
        recyclerRequirements.setAdapter(requirementsAdapter)
        // Returning false leaves the action unconsumed, so the platform's default handling of the
        // IME action still runs after a requirement is added.
        requirementsEt
            .setOnEditorActionListener(
                TextView.OnEditorActionListener { textView, i, keyEvent ->
                    if (i == EditorInfo.IME_ACTION_DONE) {
                        // The emptiness check and the stored value both use the trimmed text.
                        if (requirementsEt.text.trim().isNotEmpty()) {
                            requirementsAdapter
                                    .addKeySkill(
                                        requirementsEt
                                            .getText().toString().trim()
                                    )
                            requirementsEt.setText("")
                        }
                    }
                    false
                }
            )
        // Same add-and-clear path as the keyboard's Done action, for users who tap the save icon
        // instead.
        requirementsSaveTv
            .setOnClickListener(
                View.OnClickListener {
                    if (requirementsEt.text.trim().isNotEmpty()) {
                        requirementsAdapter
                                .addKeySkill(requirementsEt.getText().toString().trim())
                        requirementsEt.setText("")
                    }
                }
            )
        requirementsAdapter
            .setOnEditClickListener(
                object : RequirementsAdapter.OnEditClickListener {
                    // Only loads the chosen requirement's text into the input; this listener does
                    // not change the adapter's list.
                    override fun onEditClick(position: Int) {
                        requirementsEt.setText(requirementsAdapter.requirements[position])
                    }
                }
            )
        addImageTv
            .setOnClickListener(
                View.OnClickListener {
                    // GetContent is filtered to image MIME types; the result arrives in
                    // imageRequest.
                    imageRequest.launch("image/*")
                }
            )

        createContentBtn
            .setOnClickListener(
                View.OnClickListener {
                    // The non-short-circuit and makes every check run, so each empty field gets
                    // its error background at once rather than only the first one.
                    if (checkTitle() and
                        checkCategory() and
                        checkOverview() and
                        checkArticle()                   ) {
                        // The spinner position maps to the level name sent to the presenter, so
                        // the spinner entries must be in this order; position 2, or any other
                        // value, gives ADVANCED.
                        val level: String = when (levelSpinner.selectedItemPosition) {
                            0 -> "BEGINNER"
                            1 -> "INTERMEDIATE"
                            else -> "ADVANCED"
                        }
                        // Same position mapping for language: 0 gives RUSSIAN, 1 gives KAZAKH,
                        // anything else gives ENGLISH.
                        val language: String = when (languageSpinner.selectedItemPosition) {
                            0 -> "RUSSIAN"
                            1 -> "KAZAKH"
                            else -> "ENGLISH"
                        }
                        val title = titleEt.text.toString().trim()
                        val overview = overviewEt.text.toString().trim()
                        val requirements: List<String> =
                            requirementsAdapter.requirements
                        // The three category levels come from the companion object; imageUri is
                        // still null when no image was picked.
                        presenter
                            .createCourseProduct(
                                title,
                                overview,
                                parentCategory,
                                category,
                                childCategory,
                                level,
                                language,
                                requirements,
                                imageUri,
                                requireContext()
                            )
                    } else Toast.makeText(requireContext(), "Нужно заполнить все поля", Toast.LENGTH_SHORT).show()
                }
            )
        scrollView
            .setOnScrollChangeListener(
                object : View.OnScrollChangeListener {
                    override fun onScrollChange(
                        view: View,
                        i: Int,
                        i1: Int,
                        i2: Int,
                        i3: Int
                    ) {
                        // The second scroll value is the vertical offset. At 11 px the toolbar
                        // gets an 8f shadow; at 10 px or less it stays flat.
                        if (i1 > 10) {
                            toolbarRelative.setElevation(8f)
                        } else {
                            toolbarRelative.setElevation(0f)
                        }
                    }
                }
            )
        backBtn
            .setOnClickListener(
                View.OnClickListener {
                    findNavController().popBackStack()
                }
            )
        return view
    }

    /**
     * Counts the raw characters, so any non-empty text passes; when it fails, the field is marked
     * with the error background.
     */
    private fun checkTitle(): Boolean {
        var v = true
        if (titleEt.length() <= 0) {
            titleEt.setBackgroundResource(R.drawable.et_login_drawable_error)
            v = false
        }
        return v
    }

    private fun checkOverview(): Boolean {
        var v = true
        if (overviewEt.length() <= 0) {
            overviewEt.setBackgroundResource(R.drawable.et_login_drawable_error)
            v = false
        }
        return v
    }

    /**
     * An empty category text means nothing was chosen on the category screen.
     */
    private fun checkCategory(): Boolean {
        var v = true
        if (categoryTv.length() <= 0) {
            categoryTv.setBackgroundResource(R.drawable.et_login_drawable_error)
            v = false
        }
        return v
    }

    /**
     * Always passes, so it never blocks submission.
     */
    private fun checkArticle(): Boolean {
        return true
    }

    /**
     * Fills the form from an existing course. Spinner positions are found by matching the course's
     * value against the enum's declaration order, e.g. the third language constant selects
     * position 2. Without a match, the spinner keeps its current selection.
     */
    private fun fillFields(course: EducationProductPosterModel) {
        titleEt.setText(course.name)
        overviewEt.setText(course.overview)
        for (item in EducationCourseLanguage.values().iterator().withIndex()) {
            if (item.value == course.language) {
                languageSpinner.setSelection(item.index)
            }
        }
        for (item in EducationCourseLevel.values().iterator().withIndex()) {
            if (item.value == course.level) {
                levelSpinner.setSelection(item.index)
            }
        }
        categoryTv.setText(course.category)
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created.
     * A null result means nothing was picked and leaves the earlier image and label as they were.
     * A picked image swaps the add label for the preview.
     */
    private val imageRequest: ActivityResultLauncher<String> =
        registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { result: Uri? ->
        if (result != null) {
            image.setImageURI(result)
            imageUri = result
            addImageTv.visibility = View.GONE
            image.visibility = View.VISIBLE
        }
    }

    /**
     * The presenter's loading callbacks cause no visible change in this fragment.
     */
    override fun startLoading() {
    }

    override fun endLoading() {
    }

    /**
     * On success the form closes by popping back to the previous screen.
     */
    override fun courseCreated() {
        Toast.makeText(requireContext(), "Created", Toast.LENGTH_SHORT).show()
        findNavController().popBackStack()
    }

    /**
     * The form stays open with its contents, so the user can submit again.
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * Shared by every instance of this fragment. Nothing in this class resets them, so a later
     * form starts with the last chosen category shown.
     */
    companion object {
        var parentCategory : String = ""
        var category : String = ""
        var childCategory : String = ""
    }
}
