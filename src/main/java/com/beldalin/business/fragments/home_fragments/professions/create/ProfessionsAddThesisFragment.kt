/*
 * Collects a thesis (title, task, instruction and an optional example image) and passes it to a
 * presenter for saving under the syllabus whose id arrives in the fragment arguments. The views
 * are bound in onCreateView, the image picker fills the shared imageUri field, and the save click
 * reads the fields and image together. The presenter reports back through the view callbacks,
 * where success pops the back stack and errors show a toast.
 */
package com.beldalin.business.fragments.home_fragments.professions.create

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
import com.beldalin.business.presenters.professions.ProfessionsAddHomeWorkPresenter
import com.beldalin.business.views.professions.ProfessionsAddHomeWorkView

class ProfessionsAddThesisFragment : Fragment(), ProfessionsAddHomeWorkView {

    /**
     * Created in onCreateView with this fragment as its view, so results arrive through
     * showSuccessResult and showError.
     */
    private lateinit var presenter: ProfessionsAddHomeWorkPresenter
    private lateinit var backBtn: ImageView
    private lateinit var titleEt: EditText
    private lateinit var taskEt: EditText
    private lateinit var instructionEt: EditText
    private lateinit var exampleTv: TextView
    private lateinit var exampleImage: ImageView
    private lateinit var saveBtn: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_education_add_home_work, container, false)
        presenter = ProfessionsAddHomeWorkPresenter(this)
        backBtn = view.findViewById(R.id.education_add_home_work_back_btn)
        titleEt = view.findViewById(R.id.education_add_home_work_title_et)
        taskEt = view.findViewById(R.id.education_add_home_work_task_et)
        instructionEt = view.findViewById(R.id.education_add_home_work_instruction_et)
        exampleTv = view.findViewById(R.id.education_add_home_work_example_tv)
        exampleImage = view.findViewById(R.id.education_add_home_work_example_image)
        saveBtn = view.findViewById(R.id.education_add_home_work_save_btn)
        // Opens the system content picker limited to images; the pick is handled by imageRequest.
        exampleTv.setOnClickListener {
            imageRequest.launch("image/*")
        }

        saveBtn.setOnClickListener {
            when {
                // Only the task and instruction are checked; an empty title and a missing image
                // still reach the presenter.
                taskEt.text.isEmpty() || instructionEt.text.isEmpty() -> {
                    Toast.makeText(
                        requireContext(),
                        "Нужно заполнить все поля",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Leaves the screen open so the user can finish the fields; only a saved
                    // thesis navigates back.
                    return@setOnClickListener
                }
            }
            // Arguments go in the order title, instruction, task; no picked image is sent as an
            // empty string, and requireArguments throws if the fragment was given no arguments
            // bundle.
            presenter.addThesis(titleEt.text.toString(), instructionEt.text.toString(), taskEt.text.toString(),
                imageUri?.toString() ?: "", requireArguments().getLong("syllabus_id"))
        }
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }

    private var imageUri: Uri? = null

    /**
     * Registered during field initialisation, before the fragment is created, which the Activity
     * Result API requires.
     */
    private val imageRequest = registerForActivityResult(ActivityResultContracts.GetContent()) {
        // A cancelled picker returns null, leaving any earlier image and its URI unchanged.
        if (it == null) return@registerForActivityResult
        exampleImage.setImageURI(it)
        // Hiding the prompt lets the chosen image take its place.
        exampleTv.visibility = View.GONE
        imageUri = it
    }

    override fun showSuccessResult() {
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
