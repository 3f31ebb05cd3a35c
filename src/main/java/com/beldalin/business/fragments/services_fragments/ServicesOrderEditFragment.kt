/*
 * Shows an existing order's title and description and lets the user edit its list of key skills
 * before leaving the screen. The order is looked up by the "order_id" argument in the shared
 * ServicesFragment.orders list, and its skills are copied into the adapter, which lays them out in
 * wrapping rows. The adapter's edit callback loads a skill's text into the input and switches Add
 * into replace mode. The next Add writes back to that index and returns to append mode.
 */
package com.beldalin.business.fragments.services_fragments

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

class ServicesOrderEditFragment : Fragment() {

    private lateinit var recyclerSkills: RecyclerView
    private lateinit var keySkillEt: EditText
    private lateinit var addTv: TextView
    private lateinit var keySkillWithEditAdapter: ServicesKeySkillWithEditAdapter
    private lateinit var descriptionEt: EditText
    private lateinit var orderTitleTv: TextView
    private lateinit var backBtn: ImageView
    private lateinit var saveBtn: MaterialButton

    private var order: ServicesServiceModel? = null
    private var editing: Boolean = false
    /**
     * Only meaningful while editing is true, and set only by the edit callback below.
     */
    private var editingPosition: Int = 0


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

        // getInt yields 0 when the key is absent and null when there are no arguments at all, in
        // which case only an entry whose id is null, or a null entry, can match.
        val orderId = arguments?.getInt("order_id")
        order = ServicesFragment.orders.firstOrNull { orderId == it?.id }

        descriptionEt.setText(order?.aboutProject)
        orderTitleTv.text = order?.title

        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        recyclerSkills.layoutManager = layoutManager
        keySkillWithEditAdapter = ServicesKeySkillWithEditAdapter()
        recyclerSkills.adapter = keySkillWithEditAdapter

        // Requires that the order was found and has non-null keySkills; otherwise the !! throws
        // NullPointerException and no view is returned.
        keySkillWithEditAdapter.keySkills.addAll(order?.keySkills!!)

        // The Done key behaves like Add: it replaces the entry being edited or appends a new
        // skill. Blank input is ignored.
        keySkillEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                addTv.performClick()
            }
            // Returning false leaves the action unconsumed, so the keyboard's default Done
            // handling still runs.
            false
        }

        addTv.setOnClickListener {
            // Only a fully empty field is skipped; text made of spaces passes this check.
            if (keySkillEt.text.isNotEmpty()) {
                if (editing) {
                    // Example: after editing the skill at index 2, the new text replaces slot 2
                    // and the list size stays the same; this direct list write bypasses the
                    // adapter, hence the full refresh that follows.
                    keySkillWithEditAdapter.keySkills[editingPosition] =
                        keySkillEt.text.toString()
                    keySkillWithEditAdapter.notifyDataSetChanged()
                    // Resets to append mode so the following Add appends instead of overwriting
                    // the same index again.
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
                // The text is only loaded into the field; the list itself is unchanged until Add
                // is pressed.
                keySkillEt.setText(keySkillWithEditAdapter.keySkills[position])
                editing = true
                editingPosition = position
            }
        })

        // Save, like Back, only pops the back stack; nothing is written from this handler.
        saveBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }
}
