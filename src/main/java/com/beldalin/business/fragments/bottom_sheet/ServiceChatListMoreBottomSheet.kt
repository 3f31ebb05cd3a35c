/*
 * Shows a chat's name in a bottom sheet with a remove action. The name is stored in the fragment
 * arguments under "name" and read back when the view is built; tapping remove notifies
 * OnRemoveClickListener and closes the sheet. The callback carries no data, so the caller must
 * track which chat the sheet was opened for.
 */
package com.beldalin.business.fragments.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldalin.business.R

class ServiceChatListMoreBottomSheet() : BottomSheetDialogFragment() {
    // The framework recreates a sheet through its no-argument constructor, so what the sheet
    // shows is kept in its arguments.
    constructor(name: String) : this() {
        arguments = bundleOf("name" to name)
    }
    /**
     * Reads the arguments on each access and needs the name constructor to have run:
     * requireArguments throws when there are no arguments, and !! throws when the key is absent.
     */
    private val name get() = requireArguments().getString("name")!!

    private lateinit var nameTv: TextView
    private lateinit var removeTv: TextView

    private var onRemoveClickListener: OnRemoveClickListener? = null

    fun setOnRemoveClickListener(onRemoveClickListener: OnRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener
    }

    interface OnRemoveClickListener {
        fun onRemoveClick()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view =
            inflater.inflate(R.layout.bottom_sheet_services_chat_list, container, false)

        nameTv = view.findViewById(R.id.services_chat_list_bottom_name_tv)
        removeTv = view.findViewById(R.id.services_chat_list_bottom_remove_tv)

        nameTv.text = name

        // The callback runs before dismiss; if no listener was set, the tap only closes the sheet.
        removeTv.setOnClickListener {
            onRemoveClickListener?.onRemoveClick()
            dismiss()
        }


        return view
    }
}
