/*
 * Builds a ten-question test for a syllabus and passes it to a presenter for saving. The fragment
 * owns a mutable list of question objects and hands that same list to the adapter set on a
 * vertical RecyclerView. On save, the list is scanned for empty question text, and only a list
 * with no blank question is sent to the presenter with the syllabus id from the arguments. The
 * presenter reports back through showSuccessResult, which pops this screen, or showError, which
 * shows a toast.
 */
package com.beldalin.business.fragments.home_fragments.education.create_course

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
import com.beldalin.business.presenters.education.EducationAddTestPresenter
import com.beldalin.business.views.education.EducationAddTestView

class EducationAddTestFragment : Fragment(), EducationAddTestView {

    private lateinit var presenter: EducationAddTestPresenter
    private lateinit var backBtn: ImageView
    private lateinit var recyclerTest: RecyclerView
    private lateinit var saveBtn: MaterialButton
    /**
     * Kept as a field rather than rebuilt with the view, so it survives when the view is destroyed
     * and recreated while the fragment instance stays, as on return from the back stack.
     */
    private val questions: MutableList<EducationCourseQuestionsDTO> = mutableListOf()
    private lateinit var addTestAdapter: EducationAddTestAdapter


    /**
     * When the view is first created, ten blank questions are added to the field list.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_add_test, container, false)

        presenter = EducationAddTestPresenter(this)
        backBtn = view.findViewById(R.id.education_add_test_back_btn)
        recyclerTest = view.findViewById(R.id.education_add_test_recycler_test)
        saveBtn = view.findViewById(R.id.education_add_test_save_btn)

        // The emptiness check keeps a recreated view from appending another ten blanks to a list
        // that already holds the earlier entries.
        if (questions.isEmpty()) {
        // Each entry starts as two empty strings and a list of four empty strings.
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

        // The adapter is given this same list instance, so the save handler below reads whatever
        // the list holds at the moment of the tap.
        addTestAdapter = EducationAddTestAdapter(questions)
        recyclerTest.layoutManager = LinearLayoutManager(requireContext())
        recyclerTest.adapter = addTestAdapter

        saveBtn.setOnClickListener {
            // count is the number of questions whose text is exactly empty; the answer list and
            // the last string are not checked.
            var count = 0

            for (q in questions) {
                if (q.question == "") count++
            }

            // Save goes ahead only when count is zero. With ten questions and one left blank,
            // count becomes 1 and the tap does nothing, with no message shown.
            if (count < 1) {
                // The !! fails only when no arguments bundle was supplied; a missing key yields 0.
                val id = arguments?.getLong("syllabus_id")!!
                presenter.saveTest(questions, id)
            }
        }

        backBtn.setOnClickListener { findNavController().popBackStack() }

        return view
    }

    /**
     * Called by the presenter after the test is saved; it leaves this screen.
     */
    override fun showSuccessResult() {
        findNavController().popBackStack()
    }

    override fun startLoading() {

    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun endLoading() {

    }

}
