/*
 * Shows a course action sheet titled with the tag it was shown under. Callers register optional
 * listeners through the two setters. The edit and remove rows call their listener, if one is set,
 * and then dismiss the sheet.
 */
package com.beldalin.business.fragments.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldalin.business.R

class EducationEditCourseBottomSheet : BottomSheetDialogFragment() {
    private lateinit var titleTv: TextView
    private lateinit var editTv: TextView
    private lateinit var cancelTv: TextView
    private lateinit var removeTv: TextView

    /**
     * Stays null until setOnRemoveClickListener is called; a remove click then only closes the
     * sheet.
     */
    private var onRemoveClickListener: OnRemoveClickListener? = null
    fun setOnRemoveClickListener(onRemoveClickListener: OnRemoveClickListener){
        this.onRemoveClickListener = onRemoveClickListener
    }

    private var onEditClickListener: OnEditClickListener? = null
    fun setOnEditClickListener(onEditClickListener: OnEditClickListener){
        this.onEditClickListener = onEditClickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_education_edit_course, container, false)
        titleTv = view.findViewById(R.id.education_edit_course_title_tv)
        editTv = view.findViewById(R.id.education_edit_course_edit_tv)
        cancelTv = view.findViewById(R.id.education_edit_course_cancel_tv)
        removeTv = view.findViewById(R.id.education_edit_course_remove_tv)

        // The fragment tag is the string given to show(), so the caller's tag becomes the heading;
        // a null tag leaves the title empty.
        titleTv.text = tag

        // The listener runs before dismiss(), so the caller reacts while the sheet is still
        // showing.
        editTv.setOnClickListener {
            onEditClickListener?.onEditClick()
            dismiss()
        }
        removeTv.setOnClickListener {
            onRemoveClickListener?.onRemoveClick()
            dismiss()
        }
        // Cancel closes the sheet without notifying either listener.
        cancelTv.setOnClickListener { dismiss() }
        return view
    }

    interface OnRemoveClickListener{
        fun onRemoveClick()
    }
    interface OnEditClickListener{
        fun onEditClick()
    }

}
