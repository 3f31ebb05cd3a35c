/*
 * Shows a confirmation bottom sheet titled with the fragment's tag and offering accept, think and
 * cancel actions. Accept and think each notify their own independent listener and then dismiss the
 * sheet, while cancel only dismisses it. Either listener may be left unset, in which case its
 * button just closes the sheet. Closing by swipe or back press calls no listener.
 */
package com.beldalin.business.fragments.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldalin.business.R

class VacanciesAcceptBottomSheet : BottomSheetDialogFragment() {

    /**
     * Null until its setter runs. The think listener below is held separately, so a caller can
     * register one without the other.
     */
    private var onAcceptClickListener: OnAcceptClickListener? = null

    fun setOnAcceptClickListener(onAcceptClickListener: OnAcceptClickListener) {
        this.onAcceptClickListener = onAcceptClickListener
    }

    private var onThinkClickListener: OnThinkClickListener? = null

    fun setOnThinkClickListener(onThinkClickListener: OnThinkClickListener) {
        this.onThinkClickListener = onThinkClickListener
    }

    private lateinit var titleTv: TextView
    private lateinit var thinkTv: TextView
    private lateinit var acceptTv: TextView
    private lateinit var cancelTv: TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_vacancies_accept, container, false)

        titleTv = view.findViewById(R.id.education_edit_course_title_tv)
        thinkTv = view.findViewById(R.id.vacancies_accept_think_tv)
        acceptTv = view.findViewById(R.id.vacancies_accept_accept_tv)
        cancelTv = view.findViewById(R.id.vacancies_accept_cancel_tv)

        // The tag is the string passed to show(manager, tag), so the caller chooses the title at
        // show time. A null tag leaves the title blank.
        titleTv.text = tag

        acceptTv.setOnClickListener {
            // The callback runs before dismiss, so the listener still sees the sheet attached.
            onAcceptClickListener?.onAcceptClick()
            dismiss()
        }

        thinkTv.setOnClickListener {
            onThinkClickListener?.onThinkClick()
            dismiss()
        }

        // No callback fires here, so the caller cannot tell a cancel apart from a swipe-away.
        cancelTv.setOnClickListener {
            dismiss()
        }

        return view
    }

    interface OnAcceptClickListener {
        fun onAcceptClick()
    }

    interface OnThinkClickListener {
        fun onThinkClick()
    }
}
