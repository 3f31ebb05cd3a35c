/*
 * Edits a ten-question test: a list of question models is shown through EducationAddTestAdapter in
 * a vertical RecyclerView, and saving leaves the screen only when no question text is empty. The
 * list is a field of the fragment, so it outlives the view. Each time the view is recreated, a new
 * adapter is built over that same list, and seeding happens only while the list is empty. The save
 * check reads the question value of each model in the list.
 */
package com.beldalin.business.fragments.goods_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationAddTestAdapter
import com.beldalin.business.models.education_models.EducationQuestionModel

class GoodsAddTestFragment : Fragment() {

    private lateinit var backBtn : ImageView
    private lateinit var recyclerTest : RecyclerView
    private lateinit var saveBtn: MaterialButton
    private lateinit var addTestAdapter: EducationAddTestAdapter
    /**
     * Filled in the first onCreateView with ten blank questions, each holding four empty answer
     * slots.
     */
    private val questions = mutableListOf<EducationQuestionModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_goods_add_test, container, false)

        backBtn = view.findViewById(R.id.education_add_test_back_btn)
        recyclerTest = view.findViewById(R.id.education_add_test_recycler_test)
        saveBtn = view.findViewById(R.id.education_add_test_save_btn)

        // Without this guard, returning to this fragment from the back stack recreates its view
        // and would append ten more questions, giving twenty.
        if (questions.isEmpty()) {
        // Each arrayListOf call builds a separate list, so changing one question's answers cannot
        // alter another's.
        questions.add(
            EducationQuestionModel(answers = arrayListOf("", "", "", ""))
        )
        questions.add(
            EducationQuestionModel(answers = arrayListOf("", "", "", ""))
        )
        questions.add(
            EducationQuestionModel(answers = arrayListOf("", "", "", ""))
        )
        questions.add(
            EducationQuestionModel(answers = arrayListOf("", "", "", ""))
        )
        questions.add(
            EducationQuestionModel(answers = arrayListOf("", "", "", ""))
        )
        questions.add(
            EducationQuestionModel(answers = arrayListOf("", "", "", ""))
        )
        questions.add(
            EducationQuestionModel(answers = arrayListOf("", "", "", ""))
        )
        questions.add(
            EducationQuestionModel(answers = arrayListOf("", "", "", ""))
        )
        questions.add(
            EducationQuestionModel(answers = arrayListOf("", "", "", ""))
        )
        questions.add(
            EducationQuestionModel(answers = arrayListOf("", "", "", ""))
        )
        }

        // LinearLayoutManager defaults to a vertical list.
        recyclerTest.layoutManager = LinearLayoutManager(requireContext())
        // A new adapter is made on every view creation, but the questions it gets are the same
        // field-held models, so earlier entries come back.
        addTestAdapter = EducationAddTestAdapter(questions)
        recyclerTest.adapter = addTestAdapter

        saveBtn.setOnClickListener {

            // Leave only when every question has been filled in
            var counter = 0
            // Counts questions whose text is exactly the empty string. For example, nine filled
            // questions and one blank give counter 1. A question of one space counts as filled,
            // and answers are not checked.
            questions.forEach {
                if (it.question == "") {
                    counter++
                }
            }

            // With one or more blanks the click does nothing and shows no message.
            if (counter < 1) {
                this.findNavController().popBackStack()
            }

        }

        backBtn.setOnClickListener {
            // Leaves without any check.
            this.findNavController().popBackStack()
        }

        return view
    }

}
