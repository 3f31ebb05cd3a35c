/*
 * Shows a bottom sheet offering four location types as tappable text views: shop, warehouse,
 * virtual warehouse and office. Each tap is forwarded to its own listener interface, which the
 * host sets through the matching setter. The sheet does not dismiss itself on a tap, so closing it
 * after a choice is left to the host.
 */
package com.beldalin.business.fragments.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldalin.business.R

class ChooseWarehouseTypeBottomSheet : BottomSheetDialogFragment() {

	private lateinit var shopTv: TextView
	private lateinit var warehouseTv: TextView
	private lateinit var virtualWarehouseTv: TextView
	private lateinit var officeTv: TextView

	/**
	 * Each listener field may stay null, and a tap on its row then does nothing.
	 */
	private var onShopClickListener: OnShopClickListener? = null
	fun setOnShopClickListener(onShopClickListener: OnShopClickListener) {
		this.onShopClickListener = onShopClickListener
	}

	private var onWarehouseClickListener: OnWarehouseClickListener? = null
	fun setOnWarehouseClickListener(onWarehouseClickListener: OnWarehouseClickListener) {
		this.onWarehouseClickListener = onWarehouseClickListener
	}

	private var onVirtualWarehouseClickListener: OnVirtualWarehouseClickListener? = null
	fun setOnVirtualWarehouseClickListener(onVirtualWarehouseClickListener: OnVirtualWarehouseClickListener) {
		this.onVirtualWarehouseClickListener = onVirtualWarehouseClickListener
	}

	private var onOfficeClickListener: OnOfficeClickListener? = null
	fun setOnOfficeClickListener(onOfficeClickListener: OnOfficeClickListener) {
		this.onOfficeClickListener = onOfficeClickListener
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val view = inflater
			.inflate(R.layout.bottom_sheet_choose_warehouse_type, container, false)

		shopTv = view.findViewById(R.id.choose_warehouse_type_shop_tv)
		warehouseTv = view.findViewById(R.id.choose_warehouse_type_warehouse_tv)
		virtualWarehouseTv = view.findViewById(R.id.choose_warehouse_type_virtual_warehouse_tv)
		officeTv = view.findViewById(R.id.choose_warehouse_type_office_tv)

		// The lambdas read the listener fields at tap time, so a setter called after onCreateView
		// still takes effect.
		shopTv.setOnClickListener {
			onShopClickListener?.onShopClick()
		}

		warehouseTv.setOnClickListener {
			onWarehouseClickListener?.onWarehouseClick()
		}

		virtualWarehouseTv.setOnClickListener {
			onVirtualWarehouseClickListener?.onVirtualWarehouseClick()
		}

		officeTv.setOnClickListener {
			onOfficeClickListener?.onOfficeClick()
		}

		return view
	}

	/**
	 * Four separate one-method interfaces let a host handle only the types it needs.
	 */
	interface OnShopClickListener {
		fun onShopClick()
	}

	interface OnWarehouseClickListener {
		fun onWarehouseClick()
	}

	interface OnVirtualWarehouseClickListener {
		fun onVirtualWarehouseClick()
	}

	interface OnOfficeClickListener {
		fun onOfficeClick()
	}
}
