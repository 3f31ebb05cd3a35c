/*
 * Shows a bottom sheet listing businesses to choose from, built from a fixed list of four names
 * handed to ChooseBusinessAdapter. It registers no callback, so nothing in this class reacts to a
 * choice.
 */
package com.beldalin.business.fragments.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldalin.business.R
import com.beldalin.business.adapters.ChooseBusinessAdapter
import com.beldalin.business.models.UserBusinessModel

class ChooseBusinessBottomSheet : BottomSheetDialogFragment() {

	private lateinit var recyclerBusiness: RecyclerView
	private lateinit var chooseAdapter: ChooseBusinessAdapter

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val view = inflater.inflate(R.layout.bottom_sheet_choose_business, container, false)

		recyclerBusiness = view.findViewById(R.id.choose_business_recycler_business)
		// The list is hard-coded here, so every opening shows the same four entries in this order.
		chooseAdapter = ChooseBusinessAdapter(listOf(
			UserBusinessModel("ИП Мой Магазин"),
			UserBusinessModel("ИП Твой Магазин"),
			UserBusinessModel("ИП Наш Магазин"),
			UserBusinessModel("ИП Его Магазин")
		))

		recyclerBusiness.layoutManager = LinearLayoutManager(requireContext())
		recyclerBusiness.adapter = chooseAdapter

		return view
	}
}
