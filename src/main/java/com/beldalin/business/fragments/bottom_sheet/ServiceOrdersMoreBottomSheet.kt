/*
 * Shows a resume name from the arguments with a close icon and two rows, edit and share. Each row
 * has its own listener interface and setter, so a caller may register either, both or neither.
 * Tapping a row calls its listener, if one is set, and then dismisses the sheet; the close icon
 * only dismisses it.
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

class ServiceOrdersMoreBottomSheet(): BottomSheetDialogFragment() {
    // The framework recreates a sheet through its no-argument constructor, so what the sheet
    // shows is kept in its arguments.
    constructor(resumeName: String) : this() {
        arguments = bundleOf("resumeName" to resumeName)
    }
    /**
     * Read from the arguments on each access; it throws if the arguments are absent or have no
     * "resumeName" key.
     */
    private val resumeName get() = requireArguments().getString("resumeName")!!

    private lateinit var resumeNameTv: TextView
    private lateinit var closeIv: ImageView
    private lateinit var editLinear: LinearLayout
    private lateinit var shareLinear: LinearLayout

    /**
     * Both are plain fields and not part of the arguments, so a recreated sheet starts with
     * neither listener set.
     */
    private var onEditClickListener: OnEditClickListener? = null
    private var onShareClickListener: OnShareClickListener? = null

    fun setOnEditClickListener(onEditClickListener: OnEditClickListener) {
        this.onEditClickListener = onEditClickListener
    }

    fun setOnShareClickListener(onShareClickListener: OnShareClickListener) {
        this.onShareClickListener = onShareClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_services_resume_more, container, false)

        resumeNameTv = view.findViewById(R.id.bottom_resume_resume_name_tv)
        closeIv = view.findViewById(R.id.bottom_resume_close_iv)
        editLinear = view.findViewById(R.id.bottom_resume_edit_tv)
        shareLinear = view.findViewById(R.id.bottom_resume_share_tv)

        resumeNameTv.text = resumeName

        closeIv.setOnClickListener {
            dismiss()
        }

        // The listener is called first and dismiss follows after it returns; when the listener is
        // unset, the tap only dismisses the sheet.
        editLinear.setOnClickListener {
            onEditClickListener?.onEditClick()
            dismiss()
        }

        shareLinear.setOnClickListener {
            onShareClickListener?.onShareClick()
            dismiss()
        }

        return view
    }

    interface OnEditClickListener {
        fun onEditClick()
    }

    interface OnShareClickListener {
        fun onShareClick()
    }
}
