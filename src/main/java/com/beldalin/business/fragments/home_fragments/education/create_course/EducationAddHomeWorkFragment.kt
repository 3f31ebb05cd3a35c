/*
 * Lets the user enter a homework title, task and instruction, pick an example image, and submit
 * them for a syllabus. onCreateView binds the widgets and creates the presenter with this fragment
 * as its view. Tapping the example prompt opens the system content picker, whose result is stored
 * by imageRequest in imageUri. The save button checks the inputs and hands them to the presenter
 * together with the syllabus id from the arguments and the image. The presenter answers through
 * showSuccessResult or showError, which rely on the lateinit views, so onCreateView must have run
 * first.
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

class EducationAddHomeWorkFragment : Fragment(), EducationAddHomeWorkView {

    private lateinit var presenter: EducationAddHomeWorkPresenter
    private lateinit var backBtn: ImageView
    private lateinit var titleEt: EditText
    private lateinit var taskEt: EditText
    private lateinit var instructionEt: EditText
    private lateinit var exampleTv: TextView
    private lateinit var exampleImage: ImageView
    private lateinit var saveBtn: MaterialButton
    /**
     * Holds the picked image; it stays null until the picker returns a uri, and the save check
     * requires it to be set.
     */
    private var imageUri: Uri? = null

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created. If
     * the picker is cancelled, uri is null and the current image and prompt are kept.
     */
    private val imageRequest = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) return@registerForActivityResult
        exampleImage.setImageURI(uri)
        exampleTv.visibility = View.GONE
        imageUri = uri
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_add_home_work, container, false)

        // A new presenter is made on each view creation and keeps this fragment as the target of
        // its callbacks.
        presenter = EducationAddHomeWorkPresenter(this)
        backBtn = view.findViewById(R.id.education_add_home_work_back_btn)
        titleEt = view.findViewById(R.id.education_add_home_work_title_et)
        taskEt = view.findViewById(R.id.education_add_home_work_task_et)
        instructionEt = view.findViewById(R.id.education_add_home_work_instruction_et)
        exampleTv = view.findViewById(R.id.education_add_home_work_example_tv)
        exampleImage = view.findViewById(R.id.education_add_home_work_example_image)
        saveBtn = view.findViewById(R.id.education_add_home_work_save_btn)

        // Only the prompt text launches the picker; after a pick the prompt is hidden, and no
        // other view here opens the picker again.
        exampleTv.setOnClickListener {
            imageRequest.launch("image/*")
        }

        saveBtn.setOnClickListener {
            // The title is not part of this check, so it may be sent empty; task and instruction
            // are checked before they are trimmed.
            if (taskEt.text.isNotEmpty() && instructionEt.text.isNotEmpty() && imageUri != null) {
                val title = titleEt.text.toString().trim()
                val instruction = instructionEt.text.toString().trim()
                val task = taskEt.text.toString().trim()
                // The !! fails only when the fragment was opened without an arguments bundle;
                // Bundle.getLong returns 0 when the key is absent.
                val id = arguments?.getLong("syllabus_id")!!
                // The !! on imageUri cannot fail here, because the condition above required it to
                // be non-null and both run on the main thread.
                presenter.addHomeWork(title, instruction, task, id, requireContext(), imageUri!!)
            } else {
                Toast.makeText(requireContext(), "Нужно заполнить все поля", Toast.LENGTH_SHORT).show()
            }
        }

        backBtn.setOnClickListener { findNavController().popBackStack() }

        return view
    }

    /**
     * Called by the presenter after the homework is added; it returns to the previous screen.
     */
    override fun showSuccessResult() {
        findNavController().popBackStack()
    }

    override fun startLoading() {

    }

    /**
     * Shows the presenter's message prefixed with "Error: ".
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun endLoading() {

    }

}
