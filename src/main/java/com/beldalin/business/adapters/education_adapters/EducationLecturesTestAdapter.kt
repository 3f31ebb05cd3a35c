/*
 * Shows a list of tests, one text row for each. Each row shows only the first question of its test
 * followed by that question's options.
 */
package com.beldalin.business.adapters.education_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.EducationTestModel

class EducationLecturesTestAdapter(private val tests: List<EducationTestModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.education_lectures_test_item, parent, false)
        return LecturesTestViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LecturesTestViewHolder) {
            holder.bind(tests[position])
        }
    }

    override fun getItemCount(): Int {
        return tests.size
    }

    inner class LecturesTestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val text: TextView = itemView.findViewById(R.id.education_lectures_test_item_text)

        /**
         * The question text is followed directly by each option, with a newline after every
         * option. So "Q?" with options A and B becomes "Q?A\nB\n". A test with an empty questions
         * list throws at the index 0 access.
         */
        fun bind(test : EducationTestModel) {
            var question = ""
            question += test.questions[0].question
            for(answer in test.questions[0].options){
                question += answer
                question += "\n"
            }
            text.text = question
        }
    }
}
