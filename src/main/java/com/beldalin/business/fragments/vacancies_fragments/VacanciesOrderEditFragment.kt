/*
 * Edits an order taken from VacanciesFragment.orders, chosen by the "order_id" argument. It shows
 * the order's title and description and lays its key skills out in a wrapping flexbox list. One
 * text field both adds and edits skills. Tapping edit on a row copies that skill into the field
 * and records its position, and the next Done key or add tap then overwrites that position instead
 * of appending. The editing and editingPosition fields carry that state between the adapter's edit
 * callback and the two submit paths. Save and back both only pop the navigation back stack.
 */
package com.beldalin.business.fragments.vacancies_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.services_adapters.ServicesKeySkillWithEditAdapter
import com.beldalin.business.models.services_models.ServicesServiceModel

class VacanciesOrderEditFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var orderTitleTv: TextView
    private lateinit var descriptionEt: EditText
    private lateinit var recyclerSkills: RecyclerView
    private lateinit var keySkillEt: EditText
    private lateinit var addTv: TextView
    private lateinit var saveBtn: MaterialButton

    private lateinit var keySkillWithEditAdapter: ServicesKeySkillWithEditAdapter

    /**
     * Stays null when no order in VacanciesFragment.orders matches the requested id.
     */
    private var order: ServicesServiceModel? = null

    /**
     * Set by the adapter's edit callback and cleared by a submit, so only the first submit after
     * an edit replaces a skill.
     */
    private var editing = false
    /**
     * Index into the adapter's keySkills that the next submit overwrites; it is meaningful only
     * while editing is true.
     */
    private var editingPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_services_order_edit, container, false)

        backBtn = view.findViewById(R.id.services_order_edit_back_btn)
        orderTitleTv = view.findViewById(R.id.services_order_edit_title_tv)
        descriptionEt = view.findViewById(R.id.services_order_edit_about_project_et)
        recyclerSkills = view.findViewById(R.id.services_order_edit_recycler_key_skills)
        keySkillEt = view.findViewById(R.id.services_order_edit_key_skill_et)
        addTv = view.findViewById(R.id.services_order_edit_key_skill_add_tv)
        saveBtn = view.findViewById(R.id.services_order_edit_save_btn)

        // Bundle.getInt returns 0 for a missing key, so without an "order_id" argument this
        // matches an order whose id is 0. The find call returns the first match.
        order = VacanciesFragment.orders.find { arguments?.getInt("order_id") == it?.id }

        descriptionEt.setText(order?.aboutProject)
        orderTitleTv.text = order?.title

        // With ROW direction and WRAP, skills run left to right and flow onto a new line when a
        // row is full.
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        recyclerSkills.layoutManager = layoutManager

        keySkillWithEditAdapter = ServicesKeySkillWithEditAdapter()
        recyclerSkills.adapter = keySkillWithEditAdapter

        keySkillWithEditAdapter.keySkills.addAll(order?.keySkills!!)

        // The keyboard Done action replaces the edited skill when editing, otherwise appends.
        keySkillEt.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                // An empty field is ignored, so neither submit path adds or writes a blank skill.
                if (keySkillEt.text.isNotEmpty()) {
                    if (editing) {
                        keySkillWithEditAdapter.keySkills[editingPosition] = keySkillEt.text.toString()
                        // The list was changed directly rather than through an adapter method, so
                        // the adapter has to be told to redraw.
                        keySkillWithEditAdapter.notifyDataSetChanged()
                        editing = false
                    } else {
                        keySkillWithEditAdapter.addKeySkill(keySkillEt.text.toString())
                    }
                    keySkillEt.setText("")
                }
            }
            // Returning false leaves the action unconsumed, so the default handling of the
            // keyboard action still runs.
            false
        }

        // Follows the same rules as the Done key. For example, with skills [A, B, C], tapping edit
        // on row 1 puts "B" in the field. Typing "D" and tapping add then gives [A, D, C] and ends
        // editing.
        addTv.setOnClickListener {
            if (keySkillEt.text.isNotEmpty()) {
                if (editing) {
                    keySkillWithEditAdapter.keySkills[editingPosition] = keySkillEt.text.toString()
                    keySkillWithEditAdapter.notifyDataSetChanged()
                    editing = false
                    keySkillEt.setText("")
                } else {
                    keySkillWithEditAdapter.addKeySkill(keySkillEt.text.toString())
                    keySkillEt.setText("")
                }
            }
        }

        keySkillWithEditAdapter.setOnEditClickListener(object :
            ServicesKeySkillWithEditAdapter.OnEditClickListener {
            override fun onEditClick(position: Int) {
                // Only copies the text; the skill stays in the list until a submit overwrites it.
                keySkillEt.setText(keySkillWithEditAdapter.keySkills[position])
                editing = true
                editingPosition = position
            }
        })

        saveBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

}
