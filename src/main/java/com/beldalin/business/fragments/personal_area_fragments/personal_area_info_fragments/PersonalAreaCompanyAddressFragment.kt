/*
 * Shows a form for a company's address and delivery address and checks its fields. onCreateView
 * inflates the layout, binds the views and sets listeners: picking a country puts that country's
 * city list into the city spinner, and the checkbox hides the delivery-address views and sets the
 * flag that checkDeliveryAddress reads. The check helpers color each field with a normal or error
 * background and return whether it passed. createDialogChooser offers gallery or camera and starts
 * that activity with its own request code, so the result can be told apart when it comes back.
 */
package com.beldalin.business.fragments.personal_area_fragments.personal_area_info_fragments

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class PersonalAreaCompanyAddressFragment : Fragment() {
    /**
     * Request codes given to startActivityForResult: 111 marks a camera result and 112 a gallery
     * pick.
     */
    private val REQUEST_IMAGE_CAPTURE = 111
    private val REQUEST_IMAGE_PICK = 112


    private lateinit var countrySpinner: Spinner
    private lateinit var citiesSpinner: Spinner
    private lateinit var address: EditText
    private lateinit var deliveryAddress: EditText
    private lateinit var sameAddressCheckBox: CheckBox
    private lateinit var sendBtn: MaterialButton
    /**
     * Replaced with a new adapter each time a known country is chosen; it holds the city list the
     * city spinner shows.
     */
    private lateinit var spinnerArrayAdapter: ArrayAdapter<CharSequence>
    private lateinit var deliveryAddressLinear: LinearLayout
    /**
     * Copies the checkbox state; while true, checkDeliveryAddress passes without looking at the
     * delivery field.
     */
    private var sameDeliveryAddress = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_personal_area_company_address, container, false)
        countrySpinner = view.findViewById(R.id.juridical_reg_two_country_spinner)
        citiesSpinner = view.findViewById(R.id.juridical_reg_two_cities)
        address = view.findViewById(R.id.juridical_reg_two_address)
        deliveryAddress = view.findViewById(R.id.juridical_reg_two_delivery_address)
        sameAddressCheckBox = view.findViewById(R.id.juridical_reg_two_same_address_check)
        sendBtn = view.findViewById(R.id.juridical_reg_two_send_btn)
        deliveryAddressLinear = view.findViewById(R.id.juridical_reg_two_delivery_address_linear)



        countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Compares the text of the selected entry, so these labels must match the country
                // spinner's entries exactly. Any other label, or a null parent (which gives the
                // string "null"), matches no branch and leaves the city list as it was.
                when (parent?.getItemAtPosition(position).toString()) {

                    "Россия" -> {
                        // createFromResource loads a fixed string array and shows each item with
                        // the platform's simple spinner item layout.
                        spinnerArrayAdapter = ArrayAdapter.createFromResource(
                            requireContext(),
                            R.array.russia_cities_array,
                            android.R.layout.simple_spinner_item
                        )

                        citiesSpinner.adapter = spinnerArrayAdapter
                    }
                    "ОАЭ" -> {
                        spinnerArrayAdapter = ArrayAdapter.createFromResource(
                            requireContext(),
                            R.array.uae_cities_array,
                            android.R.layout.simple_spinner_item
                        )

                        citiesSpinner.adapter = spinnerArrayAdapter
                    }

                    "Казахстан" -> {

                        spinnerArrayAdapter = ArrayAdapter.createFromResource(
                            requireContext(),
                            R.array.kazakhstan_cities_array,
                            android.R.layout.simple_spinner_item
                        )

                        citiesSpinner.adapter = spinnerArrayAdapter
                    }
                }


            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                //nothing
            }

        }

        // Both the field and its container are toggled, so the delivery section hides or shows as
        // one block.
        sameAddressCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            sameDeliveryAddress = isChecked
            if (isChecked){
                // GONE also frees the space in the layout, which INVISIBLE would keep.
                deliveryAddress.visibility = View.GONE
                deliveryAddressLinear.visibility = View.GONE
            }else{
                deliveryAddress.visibility = View.VISIBLE
                deliveryAddressLinear.visibility = View.VISIBLE
            }
        }

        sendBtn.setOnClickListener {

        }


        return view
    }

    private fun createDialogChooser(){
        val builder = AlertDialog.Builder(requireContext())
        with(builder)
        {
            setTitle("Upload Pictures Option")
            setMessage("How do you want to set your picture?")
            // The positive button opens the gallery and the negative button the camera; each
            // result comes back tagged with the matching request code.
            setPositiveButton("Gallery") { _: DialogInterface, _: Int ->
                startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_IMAGE_PICK) }
            setNegativeButton("Camera") { _: DialogInterface, _: Int ->
                startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE) }
            show()
        }
    }


    private fun checkAddress(): Boolean {
        // Any non-empty text passes, even spaces alone. Setting the normal background on success
        // removes an error mark left by an earlier failed check.
        return if (address.text.isNotEmpty()) {
            address.setBackgroundResource(R.drawable.et_drawable_login)
            true
        } else {
            address.setBackgroundResource(R.drawable.et_login_drawable_error)
            false
        }
    }

    private fun checkDeliveryAddress(): Boolean {
        // Returns early without touching the field's background, because the field is hidden while
        // the flag is set.
        if (sameDeliveryAddress){
            return true
        }

        return if (deliveryAddress.text.isNotEmpty()) {
            deliveryAddress.setBackgroundResource(R.drawable.et_drawable_login)
            true
        } else {
            deliveryAddress.setBackgroundResource(R.drawable.et_login_drawable_error)
            false
        }
    }


}
