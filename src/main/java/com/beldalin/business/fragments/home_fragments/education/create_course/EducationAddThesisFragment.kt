/*
 * Collects a new thesis for a syllabus (a title, an instruction, a task and an optional example
 * image) and hands it to the presenter. The views are bound in onCreateView, and the save button
 * checks the input before calling addThesis. The presenter reports back through the view
 * callbacks: success pops this screen and errors show a toast.
 */
package com.beldalin.business.fragments.home_fragments.education.create_course

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.presenters.education.EducationAddHomeWorkPresenter
import com.beldalin.business.views.education.EducationAddHomeWorkView

class EducationAddThesisFragment : Fragment(), EducationAddHomeWorkView {

    private lateinit var presenter: EducationAddHomeWorkPresenter
    private lateinit var backBtn: ImageView
    private lateinit var titleEt: EditText
    private lateinit var taskEt: EditText
    private lateinit var instructionEt: EditText
    private lateinit var exampleTv: TextView
    private lateinit var exampleImage: ImageView
    private lateinit var saveBtn: MaterialButton

    /**
     * Stays null until an image is picked; a null value is sent as an empty string on save.
     */
    private var imageUri: Uri? = null

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val imageRequest = registerForActivityResult(ActivityResultContracts.GetContent()) {
        // Picker was cancelled: keep the current state so the example can still be picked
        if (it == null) return@registerForActivityResult
        exampleImage.setImageURI(it)
        // Hides the prompt text so the picked image shows in its place.
        exampleTv.visibility = View.GONE
        imageUri = it
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_add_home_work, container, false)

        // The presenter gets this fragment as its view so it can call showSuccessResult or
        // showError later.
        presenter = EducationAddHomeWorkPresenter(this)
        backBtn = view.findViewById(R.id.education_add_home_work_back_btn)
        titleEt = view.findViewById(R.id.education_add_home_work_title_et)
        taskEt = view.findViewById(R.id.education_add_home_work_task_et)
        instructionEt = view.findViewById(R.id.education_add_home_work_instruction_et)
        exampleTv = view.findViewById(R.id.education_add_home_work_example_tv)
        exampleImage = view.findViewById(R.id.education_add_home_work_example_image)
        saveBtn = view.findViewById(R.id.education_add_home_work_save_btn)

        exampleTv.setOnClickListener {
            imageRequest.launch("image/*")
        }

        saveBtn.setOnClickListener {
            // Only task and instruction are checked; an empty title passes, and whitespace-only
            // text counts as filled.
            if (taskEt.text.isNotEmpty() && instructionEt.text.isNotEmpty()) {
                // Instruction is passed before task to match addThesis's parameter order;
                // requireArguments throws if the fragment was opened without arguments.
                presenter.addThesis(titleEt.text.toString(), instructionEt.text.toString(), taskEt.text.toString(),
                    imageUri?.toString() ?: "", requireArguments().getLong("syllabus_id"))
            } else {
                Toast.makeText(requireContext(), "Нужно заполнить все поля", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }


        return view
    }

    override fun showSuccessResult() {
        // Success closes the form by returning to the previous screen.
        findNavController().popBackStack()
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {
    }

    override fun endLoading() {
    }
}
