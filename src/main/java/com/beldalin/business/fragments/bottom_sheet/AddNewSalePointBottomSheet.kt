/*
 * Shows a bottom sheet where the user picks a city in a spinner and builds a list of addresses in
 * a RecyclerView, then saves them as one SalePointModel. The adapter holds the editable address
 * list, and add and remove clicks from its rows come back here to change that list. Saving appends
 * the model to the shared salePoints list reached through CompanyAddressFragment, then notifies
 * the listener and closes the sheet.
 */
package com.beldalin.business.fragments.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.AddSalePointAddressAdapter
import com.beldalin.business.fragments.drawer.info_fragments.CompanyAddressFragment
import com.beldalin.business.models.SalePointModel

class AddNewSalePointBottomSheet: BottomSheetDialogFragment() {

	/**
	 * Optional; when it is null, saving still stores the sale point and closes the sheet, and only
	 * the notification is skipped.
	 */
	private var onSaveClickListener: OnSaveClickListener? = null
	private lateinit var citySpinner: Spinner
	private lateinit var recyclerAddress: RecyclerView
	private lateinit var salePointAddressAdapter: AddSalePointAddressAdapter
	private lateinit var saveBtn: MaterialButton

	fun setOnSaveClickListener(onSaveClickListener: OnSaveClickListener) {
		this.onSaveClickListener = onSaveClickListener
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val view = inflater.inflate(R.layout.bottom_sheet_add_new_sale_point, container, false)

		citySpinner = view.findViewById(R.id.add_new_sale_point_city_spinner)
		recyclerAddress = view.findViewById(R.id.add_new_sale_point_recycler_address)
		saveBtn = view.findViewById(R.id.add_new_sale_point_save_btn)

		recyclerAddress.layoutManager = LinearLayoutManager(requireContext())
		salePointAddressAdapter = AddSalePointAddressAdapter()
		recyclerAddress.adapter = salePointAddressAdapter
		// Called once here before any click, and again on every add click from a row.
		salePointAddressAdapter.addNewSalePoint()

		salePointAddressAdapter.setOnAddClickListener(object :
			AddSalePointAddressAdapter.OnAddClickListener {
			override fun onAddClick(position: Int) {
				salePointAddressAdapter.addNewSalePoint()
			}
		})

		salePointAddressAdapter.setOnRemoveClickListener(object :
			AddSalePointAddressAdapter.OnRemoveClickListener {
			override fun onRemoveClick(position: Int) {
				// Removing by adapter position and redrawing every row renumbers the later rows:
				// with three rows, removing position 1 moves the old row 2 to position 1.
				salePointAddressAdapter.addresses.removeAt(position)
				salePointAddressAdapter.notifyDataSetChanged()
			}
		})

		saveBtn.setOnClickListener {
			// Removing every row empties the list, so the save is refused here rather than storing
			// a point with no addresses.
			if (salePointAddressAdapter.addresses.isEmpty()) {
				Toast.makeText(
					requireContext(),
					"Добавьте хотя бы одну точку",
					Toast.LENGTH_SHORT
				).show()
			} else {
				CompanyAddressFragment.salePoints.add(
					SalePointModel(
						citySpinner.selectedItem.toString(),
						salePointAddressAdapter.addresses,
						citySpinner.selectedItemPosition
					)
				)
				// The listener runs after the add, so the host already finds the new point in
				// salePoints.
				onSaveClickListener?.onSaveClick()
				dismiss()
			}
		}


		return view
	}

	interface OnSaveClickListener {
		fun onSaveClick()
	}
}
