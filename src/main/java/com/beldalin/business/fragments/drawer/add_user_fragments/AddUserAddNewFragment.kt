/*
 * Shows a form for one user's name, email and phone, prefilled from navigation arguments. On save
 * it checks the three fields, hands a UserModel to AddUserHomeFragment's shared list, and returns
 * to that screen. The arguments come either from the home screen's user click (name, email, phone
 * and position) or from its add button (none). The position decides whether the save replaces an
 * existing entry or appends a new one. The city spinner is filled from a string array with one
 * extra entry placed first.
 */
package com.beldalin.business.fragments.drawer.add_user_fragments

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.models.UserModel

class AddUserAddNewFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var nameEt: EditText
    private lateinit var emailEt: EditText
    private lateinit var phoneEt: EditText
    private lateinit var citySpinner: Spinner
    private lateinit var pointOfIssueSpinner: Spinner
    private lateinit var processingPickUpOrdersCheck: CheckBox
    private lateinit var issuancePickUpOrdersCheck: CheckBox
    private lateinit var processingDeliveryOrdersCheck: CheckBox
    private lateinit var issuanceDeliveryOrdersCheck: CheckBox
    private lateinit var issuanceBeldalinDeliveryOrdersCheck: CheckBox
    private lateinit var refundOrdersCheck: CheckBox
    private lateinit var refundBeldalinDeliveryOrdersCheck: CheckBox
    private lateinit var loadingGoodsCheck: CheckBox
    private lateinit var qualityControlSectionCheck: CheckBox
    private lateinit var uploadingActiveArchivedOrdersCheck: CheckBox
    private lateinit var saveBtn: MaterialButton

    private val citiesArray = mutableListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_add_user_add_new, container, false)

        backBtn = root.findViewById(R.id.add_new_back_btn)
        nameEt = root.findViewById(R.id.add_new_name_et)
        emailEt = root.findViewById(R.id.add_new_email_et)
        phoneEt = root.findViewById(R.id.add_new_phone_et)
        citySpinner = root.findViewById(R.id.add_new_city_spinner)
        pointOfIssueSpinner = root.findViewById(R.id.add_new_point_of_issue_spinner)
        processingPickUpOrdersCheck = root.findViewById(R.id.add_new_processing_pick_up_orders_check)
        issuancePickUpOrdersCheck = root.findViewById(R.id.add_new_issuance_pick_up_orders_check)
        processingDeliveryOrdersCheck = root.findViewById(R.id.add_new_processing_delivery_orders_check)
        issuanceDeliveryOrdersCheck = root.findViewById(R.id.add_new_issuance_delivery_orders_check)
        issuanceBeldalinDeliveryOrdersCheck = root.findViewById(R.id.add_new_issuance_beldalin_delivery_orders_check)
        refundOrdersCheck = root.findViewById(R.id.add_new_refund_orders_check)
        refundBeldalinDeliveryOrdersCheck = root.findViewById(R.id.add_new_refund_beldalin_delivery_orders_check)
        loadingGoodsCheck = root.findViewById(R.id.add_new_loading_goods_check)
        qualityControlSectionCheck = root.findViewById(R.id.add_new_quality_control_section_check)
        uploadingActiveArchivedOrdersCheck = root.findViewById(R.id.add_new_uploading_active_archived_orders_check)
        saveBtn = root.findViewById(R.id.add_new_save_btn)

        // With no arguments (opened from the add button), arguments is null, so each field starts
        // blank. From a user click, these keys match the ones AddUserHomeFragment puts in the
        // bundle.
        nameEt.setText(arguments?.getString("name"))
        emailEt.setText(arguments?.getString("email"))
        phoneEt.setText(arguments?.getString("phone"))

        // A prefilled email marks edit mode, so the email can't be changed there. A new user, or
        // one saved with an empty email, keeps the field editable.
        if (emailEt.text.isNotEmpty()) {
            emailEt.isEnabled = false
        }

        val cities = resources.getStringArray(R.array.kazakhstan_cities_array)

        citiesArray.addAll(cities)
        // The extra entry is inserted at index 0 after the whole array is added. With an array of
        // N cities, the spinner shows N+1 items, and that entry is first.
        citiesArray.add(0, "Все")

        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            citiesArray
        )
        citySpinner.adapter = adapter

        saveBtn.setOnClickListener {
            val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(emailEt.text.toString()).matches()
            // Only the character count is checked. "12345678901" passes, as would any 11
            // characters, while a 12-character form starting with "+" fails.
            val isPhoneValid = phoneEt.text.length == 11
            val isNameValid = nameEt.text.isNotEmpty()

            // All three checks must pass. Otherwise only the toast is shown, and nothing is saved
            // and no navigation happens.
            if (isEmailValid && isPhoneValid && isNameValid) {
                val name = nameEt.text.toString()
                val phone = phoneEt.text.toString()
                val email = emailEt.text.toString()

                // The user is added to the list held in AddUserHomeFragment's companion, or
                // replaces the entry it was opened from, and that screen reads the list when its
                // view is built again.
                AddUserHomeFragment.addUser(UserModel(
                    id = 123L,
                    name = name,
                    phone = phone,
                    email = email
                ), arguments?.getInt("position", -1) ?: -1)
                // Returning rebuilds the home list view, so the entry shows without any extra
                // refresh.
                findNavController().popBackStack()
            } else {
                Toast.makeText(requireContext(), "Нужно заполнить все поля правильно", Toast.LENGTH_SHORT).show()
            }
        }

        // Back leaves without calling addUser, so any edits made on this form are dropped.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return root
    }
}
