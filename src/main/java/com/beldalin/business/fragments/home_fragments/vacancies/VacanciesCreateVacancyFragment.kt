/*
 * Builds a vacancy-posting form: it binds the form's views, gathers key skills through a
 * flexbox-laid-out adapter and foreign languages through a list adapter, and lets the user attach
 * one video from the device. Pressing create reads every field into a VacanciesDTO and hands it,
 * with the attached video Uri, to the presenter. The presenter reports back through the view
 * callbacks, which show a toast and leave the screen on success. The chosen location arrives
 * through the companion's static field, and the video Uri and key-skill adapter live on the
 * fragment instance, so both outlast a rebuilt view.
 */
package com.beldalin.business.fragments.home_fragments.vacancies

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.ForeignLanguageAdapter
import com.beldalin.business.adapters.KeySkillsAdapter
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.KeySkillModel
import com.beldalin.business.models.dto.vacancies.VacanciesDTO
import com.beldalin.business.models.enums.ProductStatus
import com.beldalin.business.presenters.vacancies.VacanciesCreateVacancyPresenter
import com.beldalin.business.views.vacancies.VacanciesCreateVacancyView

import java.util.HashMap

/**
 * Serves as the view half of a presenter pairing: the presenter is built in onCreateView with this
 * fragment as its callback target and is disposed in onDestroyView.
 */
class VacanciesCreateVacancyFragment : Fragment(), VacanciesCreateVacancyView {

    // -----------------------  LOCAL VARIABLES  -----------------------
    private val languages = HashMap<String,String>()
    /**
     * Holds the picked video until it is removed or the fragment instance is gone; it is null when
     * no video is attached and is passed as is to the presenter on create.
     */
    private var videoUri: Uri? = null

    private lateinit var presenter: VacanciesCreateVacancyPresenter

    // -----------------------  LAYOUT VARIABLES  -----------------------

    private lateinit var backBtn: ImageView
    private lateinit var vacancyNameEt: EditText
    private lateinit var responsibilitiesEt: EditText
    private lateinit var requirementsEt: EditText
    private lateinit var conditionsEt: EditText
    private lateinit var locationTv: TextView
    private lateinit var salaryFromEt: EditText
    private lateinit var salaryToEt: EditText
    private lateinit var salaryFromSymbolTv: TextView
    private lateinit var salaryToSymbolTv: TextView
    private lateinit var employmentTypeRadioGroup: RadioGroup
    private lateinit var allDayRadio: RadioButton
    private lateinit var halfDayRadio: RadioButton
    private lateinit var internshipRadio: RadioButton
    private lateinit var volunteeringRadio: RadioButton
    private lateinit var experienceFrom: EditText
    private lateinit var experienceTo: EditText
    private lateinit var coveringLetterCheck: CheckBox
    private lateinit var videoResumeCheck: CheckBox
    private lateinit var saveTemplateCheck: CheckBox
    private lateinit var createBtn: MaterialButton
    private lateinit var showTv: TextView
    private lateinit var recyclerKeySkills: RecyclerView
    private lateinit var keySkillsAdapter: KeySkillsAdapter
    private lateinit var keySkillsConstraint: ConstraintLayout
    private lateinit var keySkillsEt: EditText
    private lateinit var keySkillsLevel: Spinner
    private lateinit var keySkillsSaveTv: ImageView
    private lateinit var nativeLanguageSpinner: Spinner
    private lateinit var addForeignLanguageTv: TextView
    private lateinit var recyclerForeignLanguages: RecyclerView
    private lateinit var foreignLanguageAdapter: ForeignLanguageAdapter
    private lateinit var removeIv: ImageView
    private lateinit var pinVideoTv: TextView
    private lateinit var videoImageIv: ImageView


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching to the container, as the Fragment framework
        // adds the returned root itself.
        val root =  inflater.inflate(R.layout.fragment_vacancies_create_vacancy, container, false)

        presenter = VacanciesCreateVacancyPresenter(this)

        backBtn = root.findViewById(R.id.vacancies_create_vacancy_back_btn)

        vacancyNameEt = root.findViewById(R.id.create_vacancy_vacancy_name_et)
        responsibilitiesEt = root.findViewById(R.id.create_vacancy_responsibilities_et)
        requirementsEt = root.findViewById(R.id.create_vacancy_requirements_et)
        conditionsEt = root.findViewById(R.id.create_vacancy_conditions_et)
        locationTv = root.findViewById(R.id.create_vacancy_location_tv)
        salaryFromEt = root.findViewById(R.id.create_vacancy_salary_from_et)
        salaryFromSymbolTv = root.findViewById(R.id.create_vacancy_salary_from_symbol_tv)
        salaryToEt = root.findViewById(R.id.create_vacancy_salary_to_et)
        salaryToSymbolTv = root.findViewById(R.id.create_vacancy_salary_to_symbol_tv)
        employmentTypeRadioGroup = root.findViewById(R.id.vacancies_create_vacancy_employment_radio_group)
        allDayRadio = root.findViewById(R.id.vacancies_create_vacancy_all_day_radio)
        halfDayRadio = root.findViewById(R.id.vacancies_create_vacancy_half_day_radio)
        internshipRadio = root.findViewById(R.id.vacancies_create_vacancy_internship_radio)
        volunteeringRadio = root.findViewById(R.id.vacancies_create_vacancy_volunteering_radio)
        experienceFrom = root.findViewById(R.id.create_vacancy_experience_from_et)
        experienceTo = root.findViewById(R.id.create_vacancy_experience_to_et)
        coveringLetterCheck = root.findViewById(R.id.create_vacancy_covering_letter_check)
        videoResumeCheck = root.findViewById(R.id.create_vacancy_video_resume_check)
        saveTemplateCheck = root.findViewById(R.id.create_vacancy_save_template_check)
        createBtn = root.findViewById(R.id.vacancies_create_vacancy_create_btn)
        showTv = root.findViewById(R.id.vacancies_create_vacancy_show_tv)
        recyclerKeySkills = root.findViewById(R.id.create_resume_key_skills_recycler)
        keySkillsConstraint = root.findViewById(R.id.create_resume_key_skill_constraint)
        keySkillsEt = root.findViewById(R.id.create_resume_key_skills_et)
        keySkillsLevel = root.findViewById(R.id.create_resume_key_skills_level_spinner)
        keySkillsSaveTv = root.findViewById(R.id.create_resume_key_skill_save_tv)
        nativeLanguageSpinner = root.findViewById(R.id.create_resume_native_language_spinner)
        addForeignLanguageTv = root.findViewById(R.id.create_resume_add_foreign_language_tv)
        recyclerForeignLanguages = root.findViewById(R.id.create_resume_foreign_languages_recycler)
        removeIv = root.findViewById(R.id.education_add_video_remove_iv)
        pinVideoTv = root.findViewById(R.id.education_add_video_pin_video_tv)
        videoImageIv = root.findViewById(R.id.education_add_video_video_image)

        // A rebuilt view shows the video that is still attached.
        videoUri?.let { showVideo(it) }

        // Only a non-empty shared location replaces the label, so the layout's default text stays
        // until a location has been set.
        if (location != "") {
            locationTv.text = location
        }

        val flexboxLayoutManager = FlexboxLayoutManager(requireContext())
        // Установите направление и режим обтекания для FlexboxLayoutManager
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.flexDirection = FlexDirection.ROW

        recyclerKeySkills.layoutManager = flexboxLayoutManager
        // The adapter is kept across view rebuilds, so skills already entered survive returning
        // from the location screen, while the foreign-language adapter below is recreated every
        // time.
        if (!::keySkillsAdapter.isInitialized) {
            keySkillsAdapter = KeySkillsAdapter()
        }
        recyclerKeySkills.adapter = keySkillsAdapter

        // Adds a skill from the keyboard's Done action using the level currently shown in the
        // spinner; blank text adds nothing, and the entry panel stays open, unlike the save icon's
        // path.
        keySkillsEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (keySkillsEt.text.isNotEmpty()){
                    val skillName = keySkillsEt.text.toString()
                    val level = keySkillsLevel.selectedItem.toString()
                    keySkillsAdapter.addKeySkill(KeySkillModel(skillName, level))
                    keySkillsEt.setText("")
                }
            }
            false // Возвращаем false, чтобы убрать клавиатуру после нажатия на кнопку "Done"
        }

        keySkillsSaveTv.setOnClickListener {
            // Same addition as the Done action, but it also hides the entry panel; with empty text
            // nothing happens and the panel stays visible.
            if (keySkillsEt.text.isNotEmpty()){
                val skillName = keySkillsEt.text.toString()
                val level = keySkillsLevel.selectedItem.toString()
                keySkillsAdapter.addKeySkill(KeySkillModel(skillName, level))
                keySkillsEt.setText("")
                keySkillsConstraint.visibility = View.GONE
            }
        }

        keySkillsAdapter.setOnAddClickListener(object : KeySkillsAdapter.OnAddClickListener{
            override fun onAddClick() {
                keySkillsConstraint.visibility = View.VISIBLE
            }
        })

        keySkillsAdapter.setOnEditClickListener(object : KeySkillsAdapter.OnEditClickListener{
            override fun onEditClick(position: Int) {
                // Only the title is copied back into the field; the level spinner keeps whatever
                // it currently shows.
                keySkillsEt.setText(keySkillsAdapter.keySkills[position].title)
                keySkillsConstraint.visibility = View.VISIBLE
            }
        })

        foreignLanguageAdapter = ForeignLanguageAdapter()
        recyclerForeignLanguages.layoutManager = LinearLayoutManager(requireContext())
        recyclerForeignLanguages.adapter = foreignLanguageAdapter
        // Each selection is stored by language name, so choosing the same language again
        // overwrites its earlier level rather than adding a second entry.
        foreignLanguageAdapter.setOnLanguageSelectedListener(object : ForeignLanguageAdapter.OnLanguageSelectedListener{
            override fun onLanguageSelected(language: String, level: String) {
                languages[language] = level
            }
        })

        addForeignLanguageTv.setOnClickListener {
            foreignLanguageAdapter.addForeignLanguage()
        }

        // Opens region selection with the country fixed to the string resource value, using a
        // resource string as the bundle key as well.
        locationTv.setOnClickListener {
            val bundle = Bundle().apply {
                putString(getString(R.string.country), getString(R.string.kazakhstan))
            }
            findNavController().navigate(R.id.vacanciesLocationRegionFragment, bundle)
        }

        removeIv.setOnClickListener {
            removeVideo()
        }

        pinVideoTv.setOnClickListener {
            // The MIME filter limits the picker to video content; the result arrives in
            // videoRequest.
            videoRequest.launch("video/*")
        }

        createBtn.setOnClickListener {
            // Skill titles become keys, so two skills with the same title collapse into one entry
            // holding the level of the later one in adapter order.
            val map = HashMap<String, String>()

            for (model: KeySkillModel in keySkillsAdapter.keySkills)
            {
                map[model.title] = model.level
            }

            // When no radio is checked, checkedRadioButtonId is -1, so the else branch picks the
            // volunteering label; the stored value is the button's visible text.
            val selectedEmploymentType = when (employmentTypeRadioGroup.checkedRadioButtonId) {
                allDayRadio.id -> allDayRadio.text.toString()
                halfDayRadio.id -> halfDayRadio.text.toString()
                internshipRadio.id -> internshipRadio.text.toString()
                volunteeringRadio.id -> volunteeringRadio.text.toString()
                else -> volunteeringRadio.text.toString()
            }

            // The numeric conversions throw on bad input and land in the catch: a salary of "1500"
            // becomes 1500.0f, but an empty field or "abc" throws NumberFormatException, as does
            // an experience of "1.5", because toInt accepts whole numbers only.
            try {
                val dto =
                    VacanciesDTO(
                        salaryFromSymbolTv.text.toString(),
                        UserHelper.id,
                        salaryFromEt.text.toString().toFloat(),
                        salaryToEt.text.toString().toFloat(),
                        coveringLetterCheck.isChecked,
                        videoResumeCheck.isChecked,
                        saveTemplateCheck.isChecked,
                        ProductStatus.WAITING,
                        locationTv.text.toString(),
                        requirementsEt.text.toString(),
                        conditionsEt.text.toString(),
                        map,
                        vacancyNameEt.text.toString(),
                        "",
                        experienceFrom.text.toString().toInt(),
                        experienceTo.text.toString().toInt(),
                        responsibilitiesEt.text.toString(),
                        selectedEmploymentType
                    )

                // Nothing is sent unless every conversion above succeeded; the video Uri may be
                // null here.
                presenter.post(dto, requireContext(), videoUri)

            }
            catch (e: Exception){
                // Any exception from building the DTO, not only number parsing, ends in this one
                // generic message.
                Toast.makeText(requireContext(), "Убедитесь что заполнили все поля правильно.", Toast.LENGTH_SHORT).show()
            }



        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return root
    }

    // -----------------------  LOCAL FUNCTIONS  -----------------------

    private val videoRequest =
        registerForActivityResult(
            ActivityResultContracts.GetContent())
        { uri: Uri? ->
            if (uri != null) {
                // A cancelled picker delivers null, which leaves any earlier video in place.
                videoUri = uri
                showVideo(uri)
            }
        }

    /**
     * Loading the video Uri as a bitmap makes Glide show a still frame in place of the picker
     * label; the remove icon appears so the user can undo the choice.
     */
    private fun showVideo(uri: Uri) {
        Glide.with(this)
            .asBitmap().load(uri)
            .into(videoImageIv)

        videoImageIv.visibility = View.VISIBLE
        pinVideoTv.visibility = View.GONE
        removeIv.visibility = View.VISIBLE
    }

    /**
     * Reverses showVideo's visibility changes and clears the Uri so a later create sends no video;
     * the thumbnail view keeps its last image but is hidden.
     */
    private fun removeVideo() {
        removeIv.visibility = View.GONE
        videoImageIv.visibility = View.GONE
        pinVideoTv.visibility = View.VISIBLE
        videoUri = null
    }

    // -----------------------  INTERFACE FUNCTIONS  -----------------------

    override fun startLoading() {
    }

    /**
     * The loading callbacks have empty bodies, so no progress state appears while the presenter is
     * posting.
     */
    override fun endLoading() {
    }

    override fun showError(error: String) {
        // Shows the presenter's error text as a short toast prefixed with "Error:"; the user stays
        // on the form.
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun showPost() {
        // Confirms publication, then leaves the form by popping the back stack, so the entered
        // values are not kept once the view is destroyed.
        Toast.makeText(requireContext(), "Вакансия опубликована", Toast.LENGTH_SHORT).show()
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        // Paired with the presenter created in each onCreateView, so every rebuilt view gets a
        // fresh presenter and the old one is disposed first.
        presenter.dispose()
        super.onDestroyView()
    }


    // -----------------------  COMPANION  -----------------------

    companion object {
        /**
         * Being static, this value is shared by every instance of the fragment and keeps its last
         * value until it is reassigned.
         */
        var location: String = ""
    }

}
