/*
 * Binds editable question rows to items of an untyped list and handles two item classes through
 * when-branches on type. Each view holder adds its text watchers once, in init, and points them at
 * the item it currently shows through the question field. bind clears that field, fills the inputs
 * and then sets it again. Because of that order, a recycled row never writes into its previous
 * item, and the text that bind fills in is not copied back. Items of any other class show blank
 * fields and ignore edits.
 */
package com.beldalin.business.adapters.education_adapters

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.dto.education.EducationCourseQuestionsDTO
import com.beldalin.business.models.education_models.EducationQuestionModel

/**
 * One row per test question: the question, its four answer options and the correct answer. What
 * is typed is written straight into the given list's items (EducationCourseQuestionsDTO or
 * EducationQuestionModel), which the screen reads back on save.
 */
class EducationAddTestAdapter(private val questions: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EducationAddTestViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.education_add_test_item, parent, false))
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EducationAddTestViewHolder) {
            // bind gets the position rather than the item, because it also numbers the question
            // from it.
            holder.bind(position)
        }
    }

    inner class EducationAddTestViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val numberTv = itemView.findViewById<TextView>(R.id.education_add_test_item_number_tv)
        private val questionEt = itemView.findViewById<EditText>(R.id.education_add_test_item_question_et)
        /**
         * The four fields map in order to indexes 0 to 3 of the item's options or answers list.
         */
        private val optionEts = listOf<EditText>(
            itemView.findViewById(R.id.education_add_test_item_option_1_et),
            itemView.findViewById(R.id.education_add_test_item_option_2_et),
            itemView.findViewById(R.id.education_add_test_item_option_3_et),
            itemView.findViewById(R.id.education_add_test_item_option_4_et))
        private val correctAnswerEt = itemView.findViewById<EditText>(R.id.education_add_test_item_correct_answer_et)

        // The row's question while it is bound; the watchers write into it, and not while bind fills the fields.
        private var question: Any? = null

        init {
            // The watchers are added once per holder here, not in bind, so rebinding never stacks
            // extra watchers on the same field.
            questionEt.addTextChangedListener(watcher { text ->
                when (val q = question) {
                    is EducationCourseQuestionsDTO -> q.question = text
                    is EducationQuestionModel -> q.question = text
                }
            })
            // Option text is written only where the list already has that index. With two stored
            // answers, typing in the third field changes nothing.
            optionEts.forEachIndexed { index, optionEt ->
                optionEt.addTextChangedListener(watcher { text -> options()?.let { if (index < it.size) it[index] = text } })
            }
            correctAnswerEt.addTextChangedListener(watcher { text ->
                when (val q = question) {
                    is EducationCourseQuestionsDTO -> q.correctAnswer = text
                    is EducationQuestionModel -> q.correctAnswer = text
                }
            })
        }

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            // Detached while the fields are filled, so filling them writes nothing back.
            question = null
            val q = questions[position]
            // Numbering starts at 1, so position 0 is shown as question 1.
            numberTv.text = "Вопрос ${position + 1}"
            questionEt.setText(when (q) {
                is EducationCourseQuestionsDTO -> q.question
                is EducationQuestionModel -> q.question
                else -> ""
            })
            val options = when (q) {
                is EducationCourseQuestionsDTO -> q.options
                is EducationQuestionModel -> q.answers
                else -> null
            }
            // Missing options show as empty. A list of two fills the first two fields and clears
            // the other two, which also wipes text left over from a recycled row.
            optionEts.forEachIndexed { index, optionEt -> optionEt.setText(options?.getOrNull(index) ?: "") }
            correctAnswerEt.setText(when (q) {
                is EducationCourseQuestionsDTO -> q.correctAnswer
                is EducationQuestionModel -> q.correctAnswer
                else -> ""
            })
            // Set last, after every setText, so from here on typing writes into this item.
            question = q
        }

        /**
         * Returns the bound item's own list, so writes by index go straight into the item.
         */
        private fun options(): MutableList<String>? = when (val q = question) {
            is EducationCourseQuestionsDTO -> q.options
            is EducationQuestionModel -> q.answers
            else -> null
        }

        private fun watcher(onText: (String) -> Unit) = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null question means the row is being bound or holds an item of another class,
                // so the edit is dropped.
                if (question != null) onText(s.toString())
            }
        }
    }
}
