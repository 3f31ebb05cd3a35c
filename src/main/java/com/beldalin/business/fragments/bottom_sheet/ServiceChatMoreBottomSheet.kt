/*
 * Shows a bottom sheet with a name read from its arguments, a close icon and a block row. The
 * caller registers an OnBlockClickListener through the setter. Tapping the block row calls that
 * listener and then dismisses the sheet, while the close icon only dismisses it.
 */
package com.beldalin.business.fragments.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldalin.business.R

class ServiceChatMoreBottomSheet() : BottomSheetDialogFragment() {
    // The framework recreates a sheet through its no-argument constructor, so what the sheet
    // shows is kept in its arguments.
    constructor(name: String) : this() {
        arguments = bundleOf("name" to name)
    }
    /**
     * Read from the arguments on every access. requireArguments throws when no arguments were set,
     * and the !! throws when the bundle has no "name" key.
     */
    private val name get() = requireArguments().getString("name")!!

    private lateinit var nameTv: TextView
    private lateinit var closeIv: ImageView
    private lateinit var blockLinear: LinearLayout

    /**
     * Kept only in this field and not in the arguments, so a recreated sheet has no listener until
     * the setter is called again.
     */
    private var onBlockClickListener: OnBlockClickListener? = null

    fun setOnBlockClickListener(onBlockClickListener: OnBlockClickListener) {
        this.onBlockClickListener = onBlockClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.bottom_sheet_services_chat_more, container, false)

        nameTv = view.findViewById(R.id.services_chat_list_bottom_name_tv)
        closeIv = view.findViewById(R.id.bottom_chat_close_iv)
        blockLinear = view.findViewById(R.id.services_chat_list_bottom_block_linear)

        nameTv.text = name

        // The listener is called first and dismiss follows after it returns; with no listener set,
        // the row only dismisses the sheet.
        blockLinear.setOnClickListener {
            onBlockClickListener?.onBlockClick()
            dismiss()
        }

        closeIv.setOnClickListener {
            dismiss()
        }

        return view
    }

    interface OnBlockClickListener {
        fun onBlockClick()
    }
}
