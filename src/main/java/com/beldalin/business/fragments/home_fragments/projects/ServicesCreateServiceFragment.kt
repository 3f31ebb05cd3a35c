/*
 * Collects a service listing (title, overview, location, salary range, key skills with levels and
 * at most one attached file), packs it into a ServicesDTO and passes it to
 * ServicesCreateServicePresenter, which answers through the ServicesCreateServiceView callbacks.
 * onCreateView binds the views, wires skill entry to KeySkillsAdapter and installs the create
 * handler that builds the DTO. The upload button opens a content picker. Its result arrives in
 * onActivityResult, which stores the path and Uri that the create handler reads later. A
 * successful post shows a toast and pops the navigation back stack, and an error shows a toast
 * with the message.
 */
package com.beldalin.business.fragments.home_fragments.projects

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.ForeignLanguageAdapter
import com.beldalin.business.adapters.KeySkillsAdapter
import com.beldalin.business.helpers.FileHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.KeySkillModel
import com.beldalin.business.models.services_models.ServicesDTO
import com.beldalin.business.presenters.services.ServicesCreateServicePresenter
import com.beldalin.business.views.services.ServicesCreateServiceView

import java.io.File
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ServicesCreateServiceFragment: Fragment(), ServicesCreateServiceView {
    private lateinit var presenter: ServicesCreateServicePresenter
    private lateinit var backBtn: ImageView
    private lateinit var projectNameEt: EditText
    private lateinit var overviewEt: EditText
    private lateinit var locationTv: TextView
    private lateinit var uploadBtn: MaterialButton
    private lateinit var salaryFromEt: EditText
    private lateinit var salaryFromSymbolTv: TextView
    private lateinit var salaryToEt: EditText
    private lateinit var salaryToSymbolTv: TextView
    private lateinit var coveringLetterCheck: CheckBox
    private lateinit var saveTemplateCheck: CheckBox
    private lateinit var createBtn: MaterialButton
    private lateinit var showTv: TextView

    private lateinit var keySkillsConstraint: androidx.constraintlayout.widget.ConstraintLayout
    private lateinit var recyclerKeySkills: RecyclerView
    private lateinit var keySkillsEt: EditText
    private lateinit var keySkillsSaveTv: ImageView
    private lateinit var keySkillsLevel: Spinner
    private lateinit var keySkillsAdapter: KeySkillsAdapter


    private lateinit var foreignLanguageAdapter: ForeignLanguageAdapter


    /**
     * Request code passed to startActivityForResult and matched in onActivityResult, so only this
     * picker's result sets the attachment.
     */
    private val REQUEST_DOCUMENT_PICK = 1
    /**
     * Absolute path of the picked file, set together with attachmentUri in onActivityResult; stays
     * empty until a pick succeeds.
     */
    private var attachmentPath = ""
    /**
     * Non-null only after a successful pick; the create handler uses it as the sign that a file
     * should be attached.
     */
    private var attachmentUri: Uri? = null
    private val languages = hashMapOf<String, String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v =  inflater.inflate(R.layout.fragment_services_create_service, container, false)

        // The presenter keeps this fragment as its view so that post() can report back through
        // showPosted or showError.
        presenter = ServicesCreateServicePresenter(this)

        backBtn = v.findViewById(R.id.vacancies_create_vacancy_back_btn)
        projectNameEt = v.findViewById(R.id.create_vacancy_vacancy_name_et)
        overviewEt = v.findViewById(R.id.create_vacancy_overview_et)
        locationTv = v.findViewById(R.id.create_vacancy_location_tv)
        uploadBtn = v.findViewById(R.id.services_create_order_upload_btn)
        salaryFromEt = v.findViewById(R.id.create_vacancy_salary_from_et)
        salaryFromSymbolTv = v.findViewById(R.id.create_vacancy_salary_from_symbol_tv)
        salaryToEt = v.findViewById(R.id.create_vacancy_salary_to_et)
        salaryToSymbolTv = v.findViewById(R.id.create_vacancy_salary_to_symbol_tv)
        coveringLetterCheck = v.findViewById(R.id.create_vacancy_covering_letter_check)
        saveTemplateCheck = v.findViewById(R.id.create_vacancy_save_template_check)
        createBtn = v.findViewById(R.id.vacancies_create_vacancy_create_btn)
        showTv = v.findViewById(R.id.vacancies_create_vacancy_show_tv)

        keySkillsConstraint = v.findViewById(R.id.create_resume_key_skill_constraint)
        recyclerKeySkills = v.findViewById(R.id.create_resume_key_skills_recycler)
        keySkillsEt = v.findViewById(R.id.create_resume_key_skills_et)
        keySkillsSaveTv = v.findViewById(R.id.create_resume_key_skill_save_tv)
        keySkillsLevel = v.findViewById(R.id.create_resume_key_skills_level_spinner)
        // Row-wise wrapping lets skill chips of varying width flow onto further lines instead of
        // scrolling.
        val flexboxLayoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
        }
        recyclerKeySkills.layoutManager = flexboxLayoutManager
        keySkillsAdapter = KeySkillsAdapter()
        recyclerKeySkills.adapter = keySkillsAdapter

        // Pressing Done adds the typed skill with the spinner's current level and clears the
        // field. Returning false lets the system still handle the action. Unlike the save button,
        // this leaves the entry panel visible for the next skill.
        keySkillsEt.setOnEditorActionListener { tv, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_DONE)
            {
                if(keySkillsEt.text.isNotEmpty()){
                    val skill = keySkillsEt.text.toString()
                    keySkillsAdapter.addKeySkill(KeySkillModel(skill, keySkillsLevel.selectedItem.toString()))
                    keySkillsEt.setText("")
                }
            }
            false
        }
        // Same add as the Done action, but also hides the entry panel; an empty field does nothing
        // and leaves the panel open.
        keySkillsSaveTv.setOnClickListener {
            if(keySkillsEt.text.isNotEmpty()){
                val skill = keySkillsEt.text.toString()
                keySkillsAdapter.addKeySkill(KeySkillModel(skill, keySkillsLevel.selectedItem.toString()))
                keySkillsEt.setText("")
                keySkillsConstraint.visibility = View.GONE
            }
        }
        keySkillsAdapter.setOnAddClickListener(object: KeySkillsAdapter.OnAddClickListener{
            override fun onAddClick() {
                keySkillsConstraint.visibility = View.VISIBLE
            }
        })
        // Editing copies the title at position p into the field and reopens the panel. The level
        // spinner is left as it was.
        keySkillsAdapter.setOnEditClickListener(object: KeySkillsAdapter.OnEditClickListener{
            override fun onEditClick(p: Int) {
                keySkillsEt.setText(keySkillsAdapter.keySkills[p].title)
                keySkillsConstraint.visibility = View.VISIBLE
            }
        })

        createBtn.setOnClickListener {
            // Skills are keyed by title, so duplicate titles collapse: adding ("Kotlin", "junior")
            // then ("Kotlin", "senior") sends only Kotlin to senior.
            val keySkills = hashMapOf<String, String>()
            for(skill in keySkillsAdapter.keySkills){
                keySkills.put(skill.title, skill.level)
            }
            // Any exception inside, such as a NumberFormatException from toFloat() on an empty or
            // non-numeric salary field, skips the post and shows the fill-in-all-fields toast
            // instead.
            try {
                val files = mutableListOf<MultipartBody.Part>()
                if(attachmentUri != null) {
                    val file = File(attachmentPath)
                    files.add(MultipartBody.Part.createFormData("document", UUID.randomUUID().toString().split('-').first() + file.absolutePath, RequestBody.create("document/*".toMediaTypeOrNull(), file)))
                }

                // Currency is always "kzt". Title and overview are trimmed, while location is sent
                // as shown in its TextView.
                val servicesDTO = ServicesDTO(
                    customerId = UserHelper.getId(),
                    currency = "kzt",
                    salaryFrom = salaryFromEt.text.toString().toFloat(),
                    salaryTo = salaryToEt.text.toString().toFloat(),
                    location = locationTv.text.toString(),
                    keySkills = keySkills,
                    title = projectNameEt.text.toString().trim(),
                    attachments = files,
                    overview = overviewEt.text.toString().trim(),
                )
                // The outcome comes back asynchronously through showPosted or showError, not as a
                // return value.
                presenter.post(servicesDTO)
            }
            catch (e: Exception) {
                Toast.makeText(requireContext(), "Убедитесь что заполнили все поля правильно.", Toast.LENGTH_SHORT).show()
            }

        }

        uploadBtn.setOnClickListener {
            // ACTION_GET_CONTENT with the external images URI as its data; the chosen item returns
            // to onActivityResult under REQUEST_DOCUMENT_PICK.
            val intent = Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(intent, REQUEST_DOCUMENT_PICK)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return v
    }

    override fun startLoading() {
    }

    override fun endLoading() {
    }

    /**
     * On success the user is returned to the previous screen, so this form is discarded.
     */
    override fun showPosted() {
        Toast.makeText(requireContext(), "Проект опубликован", Toast.LENGTH_SHORT).show()
        findNavController().popBackStack()
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored, so an earlier attachment stays
        // selected.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_DOCUMENT_PICK) {
            // FileHelper turns the returned content Uri into a filesystem path, because the create
            // handler builds a File from a path rather than reading the Uri.
            attachmentPath = FileHelper.getAbsolutePath(requireContext(), data?.data!!)
            attachmentUri = data.data
        }
    }



}
