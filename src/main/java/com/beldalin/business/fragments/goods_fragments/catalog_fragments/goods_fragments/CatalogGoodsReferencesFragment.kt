/*
 * Runs a screen with two independent editable lists of short text entries, one for categories and
 * one for similar items, each shown as wrapping chips in a RecyclerView. Each list has its own
 * text field, add button and ServicesKeySkillWithEditAdapter, plus its own editing flag and
 * position. Tapping an entry's edit control copies that entry into the field and records its
 * index. The next add-button press then overwrites that index instead of appending. The keyboard's
 * Done action appends straight to the list.
 */
package com.beldalin.business.fragments.goods_fragments.catalog_fragments.goods_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.beldalin.business.R
import com.beldalin.business.adapters.services_adapters.ServicesKeySkillWithEditAdapter

class CatalogGoodsReferencesFragment : Fragment()  {

    private lateinit var ruTv : TextView
    private lateinit var enTv : TextView
    private lateinit var kkTv : TextView

    private lateinit var categoryRecycler : RecyclerView
    private lateinit var similarRecycler : RecyclerView

    private lateinit var categoryAdapter : ServicesKeySkillWithEditAdapter
    private lateinit var similarAdapter : ServicesKeySkillWithEditAdapter

    private lateinit var keySkillEt : EditText
    private lateinit var addTv : TextView

    private lateinit var similarEt : EditText
    private lateinit var similarAddTv : TextView

    /**
     * Set by the category adapter's edit callback and cleared by the add button after a replace.
     * While true, the add button writes to editingPosition instead of appending.
     */
    private var editing = false
    /**
     * Index into categoryAdapter.keySkills recorded at the last edit click. It is read only while
     * editing is true.
     */
    private var editingPosition = 0

    /**
     * Plays the same role for the similar list as editing does for categories, kept separate so
     * editing one list never changes the other.
     */
    private var similarEditing = false
    private var similarEditingPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_catalog_goods_references, container, false)

        ruTv = view.findViewById(R.id.catalog_goods_references_ru_tv)
        enTv = view.findViewById(R.id.catalog_goods_references_en_tv)
        kkTv = view.findViewById(R.id.catalog_goods_references_kk_tv)

        categoryRecycler = view.findViewById(R.id.catalog_goods_references_recycler_category)
        similarRecycler = view.findViewById(R.id.catalog_goods_references_recycler_similar)

        keySkillEt = view.findViewById(R.id.services_order_edit_key_skill_et)
        addTv = view.findViewById(R.id.services_order_edit_key_skill_add_tv)

        similarEt = view.findViewById(R.id.catalog_goods_references_similar_et)
        similarAddTv = view.findViewById(R.id.catalog_goods_references_similar_add_tv)

        // Flexbox in row direction with wrapping lays the entries out left to right and starts a
        // new line when a row fills, so short entries pack like tags.
        val layoutManager = FlexboxLayoutManager(this.requireContext())
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        categoryRecycler.layoutManager = layoutManager

        categoryAdapter = ServicesKeySkillWithEditAdapter()
        categoryRecycler.adapter = categoryAdapter

        // On Done, non-empty text is appended and the field cleared. Text of only spaces is still
        // non-empty and gets added.
        keySkillEt.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if(keySkillEt.text.isNotEmpty()) {
                    categoryAdapter.addKeySkill(keySkillEt.text.toString())
                    keySkillEt.setText("")
                }
            }
            // Returning false leaves the event unconsumed, so the system's default Done handling
            // still runs after the text is taken.
            false
        }

        addTv.setOnClickListener {
            if(keySkillEt.text.isNotEmpty()) {
                // For example, after tapping edit on entry 2, the field holds that entry. Changing
                // it and pressing add replaces index 2 in place, clears the flag and empties the
                // field.
                if(editing) {
                    categoryAdapter.keySkills[editingPosition] = keySkillEt.text.toString()
                    // The list is written directly rather than through the adapter, so the adapter
                    // must be told the data changed or the old text stays on screen.
                    categoryAdapter.notifyDataSetChanged()
                    editing = false
                    keySkillEt.setText("")
                } else {
                    categoryAdapter.addKeySkill(keySkillEt.text.toString())
                    keySkillEt.setText("")
                }
            }
        }

        categoryAdapter.setOnEditClickListener(object :
            ServicesKeySkillWithEditAdapter.OnEditClickListener {
            override fun onEditClick(position: Int) {
                // Loads the chosen entry into the field so it can be changed, then arms replace
                // mode for that index.
                keySkillEt.setText(categoryAdapter.keySkills[position])
                editing = true
                editingPosition = position
            }
        })


        // Each RecyclerView needs its own layout manager instance, so the similar list gets a
        // second one set up the same way.
        val similarLayoutManager = FlexboxLayoutManager(this.requireContext())
        similarLayoutManager.flexWrap = FlexWrap.WRAP
        similarLayoutManager.flexDirection = FlexDirection.ROW
        similarRecycler.layoutManager = similarLayoutManager

        similarAdapter = ServicesKeySkillWithEditAdapter()
        similarRecycler.adapter = similarAdapter

        similarEt.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if(similarEt.text.isNotEmpty()) {
                    similarAdapter.addKeySkill(similarEt.text.toString())
                    similarEt.setText("")
                }
            }
            false
        }

        similarAddTv.setOnClickListener {
            if(similarEt.text.isNotEmpty()) {
                if(similarEditing) {
                    // Mirrors the category replace path, using similarEditingPosition from the
                    // similar adapter's edit callback.
                    similarAdapter.keySkills[similarEditingPosition] = similarEt.text.toString()
                    similarAdapter.notifyDataSetChanged()
                    similarEditing = false
                    similarEt.setText("")
                } else {
                    similarAdapter.addKeySkill(similarEt.text.toString())
                    similarEt.setText("")
                }
            }
        }

        similarAdapter.setOnEditClickListener(object :
            ServicesKeySkillWithEditAdapter.OnEditClickListener {
            override fun onEditClick(position: Int) {
                similarEt.setText(similarAdapter.keySkills[position])
                similarEditing = true
                similarEditingPosition = position
            }
        })

        return view
    }
}
