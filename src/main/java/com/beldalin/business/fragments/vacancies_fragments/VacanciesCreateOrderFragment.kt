/*
 * A form screen for creating an order: it reads a category title from its arguments, collects a
 * project name, a description and a list of key skills, and lets the user pick hourly or fixed
 * pricing from a spinner. Key skills go through a Flexbox-laid-out RecyclerView adapter, and the
 * editing and editingPosition fields decide whether the add button appends a skill or replaces
 * one. On the done button, a filled form appends a ServicesServiceModel to the shared
 * VacanciesFragment.orders list and navigates on, passing that order's index as "order_id".
 */
package com.beldalin.business.fragments.vacancies_fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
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

class VacanciesCreateOrderFragment : Fragment()
{
    private lateinit var backBtn: ImageView
    private lateinit var doneBtn: MaterialButton
    private lateinit var uploadBtn: MaterialButton
    private lateinit var saveBtn: TextView
    private lateinit var categoryTv: TextView
    private lateinit var nameEt: EditText
    private lateinit var aboutProjectEt: EditText
    private lateinit var recyclerKeySkills: RecyclerView
    private lateinit var keySkillEt: EditText
    private lateinit var addKeySkillTv: TextView
    private lateinit var byFixedLinear: LinearLayout
    private lateinit var byHourLinear: LinearLayout
    private lateinit var currencySpinner: Spinner
    private lateinit var priceSpinner: Spinner
    private lateinit var byHourAdapter: ArrayAdapter<String>
    private lateinit var byFixedAdapter: ArrayAdapter<String>
    /**
     * Request code passed to startActivityForResult by the upload button and matched again in
     * onActivityResult.
     */
    private val REQUEST_DOCUMENT_PICK: Int = 1
    private lateinit var keySkillWithEditAdapter: ServicesKeySkillWithEditAdapter
    private val byHourArray: MutableList<String> = mutableListOf()
    private val byFixedArray: MutableList<String> = mutableListOf()
    /**
     * When true, the next tap on addKeySkillTv overwrites the skill at editingPosition instead of
     * appending a new one.
     */
    private var editing: Boolean = false
    private var editingPosition: Int = 0
    /**
     * Tracks which pricing mode was tapped last; it is written only by the two pricing click
     * listeners.
     */
    private var hourSelected: Boolean = false
    /**
     * Set only by onActivityResult after a successful pick.
     */
    private var loaded: Boolean = false

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        val view = inflater.inflate(R.layout.fragment_services_create_order, container, false)
        backBtn = view.findViewById(R.id.services_create_order_back_btn)
        doneBtn = view.findViewById(R.id.services_create_order_done_btn)
        uploadBtn = view.findViewById(R.id.services_create_order_upload_btn)
        saveBtn = view.findViewById(R.id.services_create_order_save_btn)
        categoryTv = view.findViewById(R.id.services_create_order_category_tv)
        nameEt = view.findViewById(R.id.services_create_order_project_name_et)
        aboutProjectEt = view.findViewById(R.id.services_create_order_about_project_et)
        recyclerKeySkills = view.findViewById(R.id.services_create_order_recycler_key_skills)
        keySkillEt = view.findViewById(R.id.services_create_order_key_skill_et)
        addKeySkillTv = view.findViewById(R.id.services_create_order_key_skill_add_tv)
        byFixedLinear = view.findViewById(R.id.services_create_order_by_fixed_linear)
        byHourLinear = view.findViewById(R.id.services_create_order_by_hour_linear)
        currencySpinner = view.findViewById(R.id.services_create_order_currency_spinner)
        priceSpinner = view.findViewById(R.id.services_create_order_price_spinner)
        // The lists are fields, so they outlive the view; onCreateView runs again when the
        // fragment returns from the back stack, and without clearing, every option would be listed
        // twice.
        byHourArray.clear()
        byFixedArray.clear()
        byHourArray.add("Basic ($2.00 - 8.00 USD per hour)")
        byHourArray.add("Moderate ($8.00 - 15.00 USD per hour)")
        byHourArray.add("Standard ($15.00 - 25.00 USD per hour)")
        byHourArray.add("Skilled ($25.00 - 50.00 USD per hour)")
        byHourArray.add("Expert ($50.00+ USD per hour)")
        byFixedArray.add("Micro project ($2.00 - 8.00 USD)")
        byFixedArray.add("Simple project ($8.00 - 15.00)")
        byFixedArray.add("Very small project ($15.00 - 25.00)")
        // A missing title gives null, and null == false is false, so the category text is left as
        // inflated; it is likewise kept for any title containing "Other".
        val title = arguments?.getString("title")
        if (title?.contains("Other") == false)
            categoryTv.text = title
        // Wrapping rows let the skill chips flow onto new lines instead of scrolling sideways.
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        recyclerKeySkills.layoutManager = layoutManager
        keySkillWithEditAdapter = ServicesKeySkillWithEditAdapter()
        recyclerKeySkills.adapter = keySkillWithEditAdapter
        byHourAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, byHourArray)
        byFixedAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, byFixedArray)
        // The keyboard Done action always appends and does not consult editing; returning false
        // leaves the default IME handling in place.
        keySkillEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && keySkillEt.text.isNotEmpty()) {
                keySkillWithEditAdapter.addKeySkill(keySkillEt.text.toString())
                keySkillEt.setText("")
            }
            false
        }
        // Empty input is ignored, and in that case editing also stays as it was.
        addKeySkillTv.setOnClickListener {
            if (keySkillEt.text.isNotEmpty()) {
                if (editing) {
                    // The list is written directly, so notifyDataSetChanged is needed to redraw
                    // the replaced chip; editing is then reset so the next add appends again.
                    keySkillWithEditAdapter.keySkills[editingPosition] = keySkillEt.text.toString()
                    keySkillWithEditAdapter.notifyDataSetChanged()
                    editing = false
                    keySkillEt.setText("")
                }
                else {
                    keySkillWithEditAdapter.addKeySkill(keySkillEt.text.toString())
                    keySkillEt.setText("")
                }
            }
        }
        // The adapter reports the tapped chip's position; its text is loaded into the input so the
        // add button can later write the change back to the same index.
        keySkillWithEditAdapter.setOnEditClickListener(object: ServicesKeySkillWithEditAdapter.OnEditClickListener {
            override fun onEditClick(position: Int) {
                keySkillEt.setText(keySkillWithEditAdapter.keySkills[position])
                editing = true
                editingPosition = position
            }
        })
        // The two pricing rows act as a toggle: the tapped row is highlighted, the other is reset
        // to white, and the spinner's adapter is swapped to the matching option list. The spinner
        // gets an adapter only through these listeners.
        byFixedLinear.setOnClickListener {
            byFixedLinear.setBackgroundResource(R.color.color_light_place_holder)
            byHourLinear.setBackgroundResource(R.color.white)
            hourSelected = false
            priceSpinner.adapter = byFixedAdapter
        }
        byHourLinear.setOnClickListener {
            byFixedLinear.setBackgroundResource(R.color.white)
            byHourLinear.setBackgroundResource(R.color.color_light_place_holder)
            hourSelected = true
            priceSpinner.adapter = byHourAdapter
        }
        // Asks for content with the external images URI as data; the outcome arrives in
        // onActivityResult under REQUEST_DOCUMENT_PICK.
        uploadBtn.setOnClickListener {
            val chooseFile = Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(chooseFile, REQUEST_DOCUMENT_PICK)
        }
        // Only shows a toast; no form data is stored here.
        saveBtn.setOnClickListener {
            Toast.makeText(requireContext(), "Шаблон сохранен.", Toast.LENGTH_SHORT).show()
        }
        // Only the name and description are validated before an order is built; the other model
        // values are fixed apart from the name.
        doneBtn.setOnClickListener {
            if (checkFields())
            {
                val args = Bundle()
                // The new id is the list size before the add, which is the index the order lands
                // at; with 3 orders it gets id 3, and size - 1 after the add is also 3, so
                // order_id points at it.
                VacanciesFragment.orders.add(
                    ServicesServiceModel(
                        VacanciesFragment.orders.size,
                        "open",
                        nameEt.text.toString(),
                        10000,
                        12000,
                        0,
                        300.0,
                        6,
                        listOf(),
                        "https://habr.com/ru/post/520544/",
                        listOf("Android", "Kotlin", "Java"),
                        "This project will help to sale education products"
                    )
                )
                args.putInt("order_id", VacanciesFragment.orders.size - 1)
                findNavController().navigate(R.id.action_servicesCreateOrderFragment_to_servicesRespondFragment, args)
            }
            else
                Toast.makeText(requireContext(), "Нужно заполнить все поля.", Toast.LENGTH_SHORT).show()
        }
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }

    /**
     * True only when both the name and the description are non-empty; skills and the price choice
     * are not checked.
     */
    private fun checkFields(): Boolean
    {
        return nameEt.text.isNotEmpty() &&  aboutProjectEt.text.isNotEmpty()
    }

    /**
     * Marks a file as loaded only when the result is RESULT_OK and the code is
     * REQUEST_DOCUMENT_PICK; the returned Intent itself is not read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK)
            if (requestCode == REQUEST_DOCUMENT_PICK)
                loaded = true
    }
}
