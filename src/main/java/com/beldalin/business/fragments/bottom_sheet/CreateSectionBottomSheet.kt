/*
 * Shows a bottom sheet with one text field for a section title. A valid save passes the text to
 * the registered listener and then dismisses the sheet.
 */
package com.beldalin.business.fragments.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast


import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class CreateSectionBottomSheet : BottomSheetDialogFragment() {

	private lateinit var titleEt: EditText
	private lateinit var saveBtn: MaterialButton
	private lateinit var closeIv: ImageView
	/**
	 * Optional; without it, a valid save just closes the sheet and the entered title is discarded.
	 */
	private var onSaveClickListener: OnSaveClickListener? = null
	fun setOnSaveClickListener(onSaveClickListener: OnSaveClickListener) {
		this.onSaveClickListener = onSaveClickListener
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {

		val view = inflater.inflate(R.layout.bottom_sheet_create_section, container, false)

		titleEt = view.findViewById(R.id.create_section_title_et)
		saveBtn = view.findViewById(R.id.create_section_save_btn)
		closeIv = view.findViewById(R.id.create_section_close_iv)

		// The fragment tag carries the existing section title when editing
		if (tag != "") titleEt.setText(tag)

		saveBtn.setOnClickListener {
			// Only an empty field is refused. Spaces count as text, so a title of "  " is accepted
			// and passed on unchanged.
			if (titleEt.text.isNotEmpty()) {
				// The listener is called before dismiss, so the host receives the title while the
				// sheet is still attached.
				onSaveClickListener?.onSaveClick(titleEt.text.toString())
				dismiss()
			} else Toast.makeText(requireContext(), "Вы не ввели название", Toast.LENGTH_SHORT).show()
		}

		// Closes the sheet and does not call the save listener.
		closeIv.setOnClickListener {
			dismiss()
		}

		return view
	}

	interface OnSaveClickListener {
		fun onSaveClick(title: String)
	}
}
