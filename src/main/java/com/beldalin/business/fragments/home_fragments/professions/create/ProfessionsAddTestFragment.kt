/*
 * Builds a ten-question test for the syllabus whose id comes in the fragment arguments and hands
 * it to ProfessionsAddTestPresenter. The questions list is owned by the fragment, given to
 * EducationAddTestAdapter for display in the RecyclerView, and read back by the save handler, so
 * all three work on the same objects. Save sends the whole list only when every question text is
 * non-empty. The view callbacks close the screen on success or show a toast with the error.
 */
package com.beldalin.business.fragments.home_fragments.professions.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationAddTestAdapter
import com.beldalin.business.models.dto.education.EducationCourseQuestionsDTO
import com.beldalin.business.presenters.professions.ProfessionsAddTestPresenter
import com.beldalin.business.views.professions.ProfessionsAddTestView

class ProfessionsAddTestFragment: Fragment(), ProfessionsAddTestView {

    private lateinit var backBtn: ImageView
    private lateinit var recyclerTest: RecyclerView
    private lateinit var saveBtn: MaterialButton
    private lateinit var addTestAdapter: EducationAddTestAdapter
    /**
     * Held by the fragment rather than the view, so the entries outlive a view rebuild for as long
     * as this fragment instance lives.
     */
    private val questions = mutableListOf<EducationCourseQuestionsDTO>()
    private lateinit var presenter: ProfessionsAddTestPresenter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_education_add_test, container, false)

        presenter = ProfessionsAddTestPresenter(this)
        backBtn = view.findViewById(R.id.education_add_test_back_btn)
        recyclerTest = view.findViewById(R.id.education_add_test_recycler_test)
        saveBtn = view.findViewById(R.id.education_add_test_save_btn)

        // Ten blank questions, each with four empty answer slots, added on the first view creation
        // only. The adapter gets this same list, and the save handler reads these objects.
        if (questions.isEmpty()) {
        questions.add(EducationCourseQuestionsDTO("", arrayListOf("", "", "", ""), ""))
        questions.add(EducationCourseQuestionsDTO("", arrayListOf("", "", "", ""), ""))
        questions.add(EducationCourseQuestionsDTO("", arrayListOf("", "", "", ""), ""))
        questions.add(EducationCourseQuestionsDTO("", arrayListOf("", "", "", ""), ""))
        questions.add(EducationCourseQuestionsDTO("", arrayListOf("", "", "", ""), ""))
        questions.add(EducationCourseQuestionsDTO("", arrayListOf("", "", "", ""), ""))
        questions.add(EducationCourseQuestionsDTO("", arrayListOf("", "", "", ""), ""))
        questions.add(EducationCourseQuestionsDTO("", arrayListOf("", "", "", ""), ""))
        questions.add(EducationCourseQuestionsDTO("", arrayListOf("", "", "", ""), ""))
        questions.add(EducationCourseQuestionsDTO("", arrayListOf("", "", "", ""), ""))
        }

        // A new adapter is built on each view creation but wraps the same list, so entries from
        // before a rebuild are shown again.
        addTestAdapter = EducationAddTestAdapter(questions)
        recyclerTest.layoutManager = LinearLayoutManager(requireContext())
        recyclerTest.adapter = addTestAdapter

        saveBtn.setOnClickListener{
            var count = 0
            // Counts questions whose text is exactly empty. The other fields of each entry are not
            // checked, and a question of only spaces counts as filled.
            for (question in questions){
                if (question.question == ""){
                    count++
                }
            }

            // Saves only when count is 0. With nine of ten questions filled, count is 1 and the
            // tap does nothing, without any message.
            if (count < 1){
                // Needs an arguments bundle, or the !! throws. A bundle without this key gives 0.
                val syllabusId = arguments?.getLong("syllabus_id")!!
                // The list itself is passed, so it is the same object the adapter displays.
                presenter.saveTest(questions, syllabusId)
            }
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * Both loading callbacks are empty, so nothing changes on screen while the save runs.
     */
    override fun startLoading() {

    }

    override fun endLoading() {

    }

    override fun showSuccessResult() {
        // Closes the screen after a successful save and returns to the previous destination.
        findNavController().popBackStack()
    }

    override fun showError(error: String) {
        // Prefixes the received message with "Error: " and shows it briefly.
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }
}
