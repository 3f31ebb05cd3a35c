/*
 * Builds the create-order form: key skills are collected into a wrapping chip list, a pricing mode
 * chooses which price list the spinner shows, and the done button records a new order. The
 * key-skill text field is shared between adding and editing. The adapter's edit callback loads a
 * skill into the field and sets editing and editingPosition, so the next add-label click
 * overwrites that entry instead of appending. On done, the name and description are checked, a new
 * ServicesServiceModel is appended to the shared ServicesFragment.orders list, and its index is
 * passed on through navigation.
 */
package com.beldalin.business.fragments.services_fragments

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

class ServicesCreateOrderFragment : Fragment() {
    /**
     * Set by the adapter's edit callback and read by the add-label click; editingPosition only
     * matters while editing is true.
     */
    private var editing = false
    private var editingPosition = 0
    private lateinit var backBtn: ImageView
    private lateinit var doneBtn: MaterialButton
    private lateinit var uploadBtn: MaterialButton
    private lateinit var saveBtn: TextView
    private lateinit var categoryTv: TextView
    private lateinit var nameEt: EditText
    private lateinit var aboutProjectEt: EditText
    private lateinit var keySkillEt: EditText
    private lateinit var recyclerKeySkills: RecyclerView
    private lateinit var addKeySkillTv: TextView
    private lateinit var byFixedLinear: LinearLayout
    private lateinit var byHourLinear: LinearLayout
    private lateinit var priceSpinner: Spinner
    private lateinit var currencySpinner: Spinner
    private lateinit var keySkillWithEditAdapter: ServicesKeySkillWithEditAdapter
    private lateinit var byHourAdapter: ArrayAdapter<String>
    private lateinit var byFixedAdapter: ArrayAdapter<String>
    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    private val REQUEST_DOCUMENT_PICK = 1
    private var loaded = false
    private var hourSelected = false
    private val byHourArray = mutableListOf<String>()
    private val byFixedArray = mutableListOf<String>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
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
        // The fragment's fields outlive its view, so onCreateView can run again on the same
        // instance (for example after returning from the back stack); clearing first keeps the
        // price lists from repeating their entries.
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
        // The category label is replaced only when a title argument exists and does not contain
        // "Other"; a title such as "Other services" keeps the layout's default text.
        val title = arguments?.getString("title")
        if (title != null) {
            if (!title.contains("Other")) {
                categoryTv.setText(title)
            }
        }

        // A flexbox manager set to wrap by row lets skill chips of different widths flow onto as
        // many lines as needed.
        val flexboxLayoutManager = FlexboxLayoutManager(requireContext())
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        recyclerKeySkills.layoutManager = flexboxLayoutManager
        keySkillWithEditAdapter = ServicesKeySkillWithEditAdapter()
        recyclerKeySkills.adapter = keySkillWithEditAdapter

        // Both adapters are built once here, but the spinner gets one only when a pricing option
        // is clicked; until then it shows nothing.
        byHourAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, byHourArray)
        byFixedAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, byFixedArray)

        // The keyboard's Done action always appends the text as a new skill. Returning false lets
        // the keyboard's default handling run as well.
        keySkillEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (keySkillEt.text.length > 0) {
                    keySkillWithEditAdapter.addKeySkill(keySkillEt.text.toString())
                    keySkillEt.setText("")
                }
            }
            false
        }
        addKeySkillTv.setOnClickListener {
            if (keySkillEt.text.length > 0) {
                if (editing) {
                    // Overwrites the entry loaded by the edit callback. editing is then reset, so
                    // the next click appends again. notifyDataSetChanged redraws the whole list.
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
        keySkillWithEditAdapter.setOnEditClickListener(object : ServicesKeySkillWithEditAdapter.OnEditClickListener {
            override fun onEditClick(position: Int) {
                // Copies the chosen skill into the input field, where the add label will later
                // write the edited text back to the same position.
                keySkillEt.setText(keySkillWithEditAdapter.keySkills[position])
                editing = true
                editingPosition = position
            }
        })
        // Highlights the fixed-price option, resets the hourly one, and points the spinner at the
        // fixed-price list.
        byFixedLinear.setOnClickListener {
            byFixedLinear.setBackgroundResource(R.color.color_light_place_holder)
            byHourLinear.setBackgroundResource(R.color.white)
            hourSelected = false
            priceSpinner.adapter = byFixedAdapter


        }
        // The hourly counterpart of the fixed-price handler: it swaps the highlight and shows the
        // hourly rate list.
        byHourLinear.setOnClickListener {
            byFixedLinear.setBackgroundResource(R.color.white)
            byHourLinear.setBackgroundResource(R.color.color_light_place_holder)
            hourSelected = true
            priceSpinner.adapter = byHourAdapter
        }
        uploadBtn.setOnClickListener {
            // Asks for content at the external images URI; the outcome arrives in onActivityResult
            // under REQUEST_DOCUMENT_PICK.
            val intent = Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(
                intent,
                REQUEST_DOCUMENT_PICK
            )
        }
        saveBtn.setOnClickListener {
            Toast.makeText(requireContext(), "Шаблон сохранен.", Toast.LENGTH_SHORT).show()
        }
        doneBtn.setOnClickListener {
            // The new order's id is the list size before appending, and order_id is the size minus
            // one after appending, so both are equal. For example, with 3 existing orders the id
            // is 3, the order sits at index 3, and order_id is 3.
            if (checkFields()) {
                val bundle = Bundle()
                val newOrder = ServicesServiceModel(
                    ServicesFragment.orders.size,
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
                // The order goes into the list shared through ServicesFragment, so the destination
                // screen can find it by the index in the bundle.
                ServicesFragment.orders.add(newOrder)
                bundle.putInt("order_id", ServicesFragment.orders.size - 1)
                findNavController().navigate(
                    R.id.action_servicesCreateOrderFragment_to_servicesRespondFragment,
                    bundle
                )
            }
            else {
                Toast.makeText(requireContext(), "Нужно заполнить все поля.", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // Leaves without saving anything; skills and field text entered here are not kept.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }

    /**
     * Passes only when both the project name and the description are non-empty. Length is checked
     * without trimming, so a single space counts as filled.
     */
    private fun checkFields(): Boolean {
        if (nameEt.text.length > 0) {
            if (aboutProjectEt.text.length > 0) {
                return true
            }
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick sets loaded; a cancelled picker or a different request code
        // leaves it unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_DOCUMENT_PICK -> {
                    loaded = true
                }
            }
        }
    }
}
