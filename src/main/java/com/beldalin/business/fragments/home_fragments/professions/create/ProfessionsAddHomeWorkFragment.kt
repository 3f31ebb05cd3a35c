/*
 * Collects a homework entry (title, task, instruction and one example image) for the syllabus
 * whose id comes in the fragment arguments, and passes it to ProfessionsAddHomeWorkPresenter.
 * onCreateView binds the views and builds the presenter with this fragment as its view. Tapping
 * the example text opens the system content picker, whose result is stored in imageUri and shown
 * as a preview. Save hands the trimmed text, the id, a context and that Uri to the presenter, and
 * the view callbacks either pop the back stack or show a toast.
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

class ProfessionsAddHomeWorkFragment: Fragment(), ProfessionsAddHomeWorkView {

    private lateinit var backBtn: ImageView
    private lateinit var titleEt: EditText
    private lateinit var taskEt: EditText
    private lateinit var instructionEt: EditText
    private lateinit var exampleTv: TextView
    private lateinit var exampleImage: ImageView
    private lateinit var saveBtn: MaterialButton
    /**
     * Set only by the picker callback, so it stays null until an image is chosen, and until then
     * saving is blocked.
     */
    private var imageUri: Uri? = null
    private lateinit var presenter: ProfessionsAddHomeWorkPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_education_add_home_work, container, false)
        // Created on every view creation before any listener is attached, so the click handlers
        // always use the presenter for the current view.
        presenter = ProfessionsAddHomeWorkPresenter(this)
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
            // Only task, instruction and image are required, and the title may be empty. The
            // checks use the untrimmed text, so a field of only spaces passes and is sent as an
            // empty string after trim.
            if (taskEt.text.isNotEmpty() &&
                instructionEt.text.isNotEmpty() &&
                imageUri != null){

                val title = titleEt.text.toString().trim()
                val instruction = instructionEt.text.toString().trim()
                val task = taskEt.text.toString().trim()
                // Needs an arguments bundle, or the !! throws. A bundle without this key gives 0
                // from getLong.
                val syllabusId: Long = arguments?.getLong("syllabus_id")!!
                presenter.addHomeWork(title,
                    instruction,
                    task,
                    syllabusId,
                    requireContext(),
                    imageUri!!
                )
            } else{
                // Shown when a required field or the image is missing, and nothing is sent to the
                // presenter.
                Toast.makeText(requireContext(), "Нужно заполнить все поля", Toast.LENGTH_SHORT).show()
            }
        }

        backBtn.setOnClickListener {
            // Returns to the previous destination without saving anything entered.
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * Registered as a property initializer, so registration happens when the fragment is
     * constructed, before it starts. The result is null if picking is cancelled; the current
     * preview, hint text and imageUri are then kept as they are.
     */
    private val imageRequest =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            if (it == null) return@registerForActivityResult
            exampleImage.setImageURI(it)
            exampleTv.visibility = View.GONE
            imageUri = it
        }

    /**
     * Both loading callbacks are empty, so the screen does not change while the save runs.
     */
    override fun startLoading() {

    }

    override fun endLoading() {

    }

    override fun showSuccessResult() {
        // On success the screen closes and returns to the previous destination.
        findNavController().popBackStack()
    }

    override fun showError(error: String) {
        // Prefixes the received message with "Error: " and shows it briefly.
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }
}
