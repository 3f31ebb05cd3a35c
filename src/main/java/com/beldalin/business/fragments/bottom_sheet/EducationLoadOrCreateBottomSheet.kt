/*
 * Shows a sheet offering to create or to load an item, titled with the tag it was shown under. The
 * two setters store optional listeners; a click on either option calls its listener, when one is
 * set, and then dismisses the sheet.
 */
package com.beldalin.business.fragments.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldalin.business.R

class EducationLoadOrCreateBottomSheet : BottomSheetDialogFragment() {
    private lateinit var titleTv: TextView
    private lateinit var createTv: TextView
    private lateinit var loadTv: TextView

    /**
     * This field is set by setOnUploadClickListener further down, while the setter just below it
     * stores the create listener.
     */
    private var onUploadClickListener: OnUploadClickListener? = null
    fun setOnCreateClickListener(onCreateClickListener: OnCreateClickListener){
        this.onCreateClickListener = onCreateClickListener
    }

    private var onCreateClickListener: OnCreateClickListener? = null
    fun setOnUploadClickListener(onUploadClickListener: OnUploadClickListener){
        this.onUploadClickListener = onUploadClickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_education_load_or_create, container, false)
        titleTv = view.findViewById(R.id.education_load_or_create_title_tv)
        loadTv = view.findViewById(R.id.education_load_or_create_load_tv)
        createTv = view.findViewById(R.id.education_load_or_create_create_tv)

        // Uses the tag passed to show() as the heading text.
        titleTv.text = tag

        // With no listener registered, a click only dismisses the sheet.
        createTv.setOnClickListener {
            onCreateClickListener?.onCreateClick()
            dismiss()
        }
        loadTv.setOnClickListener {
            onUploadClickListener?.onUploadClick()
            dismiss()
        }
        return view
    }

    interface OnCreateClickListener{
        fun onCreateClick()
    }
    interface OnUploadClickListener{
        fun onUploadClick()
    }
}
