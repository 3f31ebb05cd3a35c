/*
 * Collects a new delivery address in a form and passes it to AddAddressPresenter. Each text field
 * and the house checkbox re-run checkFields on change, which enables or greys out the submit
 * button. Country and location are read from companion fields that outlive any one instance of the
 * fragment, and the picker screens are reached through the navigation controller. On submit the
 * presenter gets the parsed values and reports back through the AddAddressView callbacks: success
 * pops the back stack, and an error shows a toast.
 */
package com.beldalin.business.fragments.home_fragments.profile

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.models.AddressModel
import com.beldalin.business.presenters.AddAddressPresenter
import com.beldalin.business.views.AddAddressView

class AddAddressFragment : Fragment(), AddAddressView {

	private lateinit var backBtn: ImageView
	private lateinit var countryTv: TextView
	private lateinit var locationTv: TextView
	private lateinit var chooseBtn: MaterialButton
	private lateinit var isHouseCheck: CheckBox
	private lateinit var flatLinear: LinearLayout
	private lateinit var addressEt: EditText
	private lateinit var flatEt: EditText
	private lateinit var floorEt: EditText
	private lateinit var houseNumberEt: EditText

	private var address: AddressModel? = null

	private lateinit var presenter: AddAddressPresenter

	// Selected location and country, shared with the screens that pick them
	companion object {
		/**
		 * An empty string means nothing has been chosen yet; checkFields and onCreateView both
		 * test against it.
		 */
		var location = ""
		var country = ""
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		val v =  inflater.inflate(R.layout.fragment_add_address, container, false)

		// The fragment passes itself as the view, so the presenter's callbacks land on the
		// overrides below. A new presenter is made on every onCreateView.
		presenter = AddAddressPresenter(this)

		backBtn = v.findViewById(R.id.add_delivery_address_back_btn)
		countryTv = v.findViewById(R.id.add_delivery_address_choose_country_tv)
		locationTv = v.findViewById(R.id.add_delivery_address_choose_location_tv)
		chooseBtn = v.findViewById(R.id.add_delivery_address_choose_btn)
		isHouseCheck = v.findViewById(R.id.add_delivery_address_is_home_check)
		flatLinear = v.findViewById(R.id.add_delivery_address_flat_linear)
		addressEt = v.findViewById(R.id.add_delivery_address_address_et)
		flatEt = v.findViewById(R.id.add_delivery_address_flat_number_et)
		floorEt = v.findViewById(R.id.add_delivery_address_floor_et)
		houseNumberEt = v.findViewById(R.id.add_delivery_address_house_number_et)



		// For a house the flat and floor row is hidden. The check is re-run because a house needs
		// fewer fields than a flat.
		isHouseCheck.setOnCheckedChangeListener { _, b ->
			flatLinear.visibility = if(b) View.GONE else View.VISIBLE
			checkFields(b)
		}

		addressEt.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

			}

			override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

			}

			// The check runs after every edit, so the button follows the form as it is typed. The
			// three watchers below do the same.
			override fun afterTextChanged(p0: Editable?) {
				checkFields(isHouseCheck.isChecked)
			}

		})

		flatEt.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

			}

			override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

			}

			override fun afterTextChanged(p0: Editable?) {
				checkFields(isHouseCheck.isChecked)
			}

		})

		floorEt.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

			}

			override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

			}

			override fun afterTextChanged(p0: Editable?) {
				checkFields(isHouseCheck.isChecked)
			}

		})

		houseNumberEt.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

			}

			override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

			}

			override fun afterTextChanged(p0: Editable?) {
				checkFields(isHouseCheck.isChecked)
			}

		})

		// The form is validated at once when a location is already set, for example when the user
		// comes back from a picker. Without a location, the location row is hidden.
		if(location != "") {
			locationTv.text = location
			checkFields(isHouseCheck.isChecked)
		} else {
			locationTv.visibility = View.GONE
		}

		if(country != ""){
			countryTv.text = country
			checkFields(isHouseCheck.isChecked)
		}

		// The current country goes in the bundle under a key taken from the string resource
		// R.string.country.
		locationTv.setOnClickListener {
			val bundle = Bundle()
			bundle.putString(getString(R.string.country), country)
			findNavController().navigate(R.id.action_addAddressFragment_to_addressLocationRegionFragment, bundle)
		}

		countryTv.setOnClickListener {

			val bundle = Bundle()
			bundle.putString("country", country)
			findNavController().navigate(R.id.action_addAddressFragment_to_addressLocationFragment, bundle)
		}


		// checkFields only tests for non-empty text, so input such as "12a" can reach this point
		// with the button enabled. toIntOrNull then yields null and the prompt is shown.
		chooseBtn.setOnClickListener {
			// A house number that is not a whole number is refused with a prompt instead of a crash
			val houseNumber = houseNumberEt.text.toString().toIntOrNull()
			if (houseNumber == null) {
				Toast.makeText(requireContext(), "Пожалуйста, укажите номер дома...", Toast.LENGTH_SHORT).show()
				return@setOnClickListener
			}
			// Flat and floor are hidden and may be empty for a house
			presenter.addAddress(
				addressEt.text.toString(),
				country,
				location,
				houseNumber,
				isHouseCheck.isChecked,
				flatEt.text.toString().toIntOrNull() ?: 0,
				floorEt.text.toString().toIntOrNull() ?: 0
			)
		}

		backBtn.setOnClickListener {
			findNavController().popBackStack()
		}

		return v
	}


	/**
	 * A house needs a country, a location, an address and a house number. A flat also needs a flat
	 * and a floor. Any failed test falls through to disableButton and returns false. For example,
	 * a flat with every field filled except the floor ends disabled.
	 */
	private fun checkFields(isHome: Boolean): Boolean {
		if(isHome) {
			if(location != "" && country != "") {
				if(addressEt.text.isNotEmpty()) {
					if(houseNumberEt.text.isNotEmpty()) {
						enableButton()
						return true
					}
				}
			}
		} else {
			if(location != "" && country != "") {
				if(addressEt.text.isNotEmpty()) {
					if(houseNumberEt.text.isNotEmpty()) {
						if(flatEt.text.isNotEmpty()) {
							if(floorEt.text.isNotEmpty()){
								enableButton()
								return true
							}
						}
					}
				}
			}
		}

		disableButton()
		return false
	}

	/**
	 * Both the enabled state and the blue tint change together, so the button's look always
	 * matches whether it can be tapped.
	 */
	private fun enableButton() {
		chooseBtn.isEnabled = true
		chooseBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
	}

	private fun disableButton() {
		chooseBtn.isEnabled = false
		chooseBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.place_holder_color))
	}



	override fun startLoading() {
	}

	override fun endLoading() {
	}

	/**
	 * After a successful save the user is taken back to the previous screen.
	 */
	override fun onAddressAdded() {
		findNavController().popBackStack()
	}

	/**
	 * The presenter's message is shown with an "Error: " prefix.
	 */
	override fun showError(error: String) {
		Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
	}
}
