/*
 * Shows a read-only sheet with an author and a covering letter, both taken from the arguments. It
 * registers no listeners, so closing is left to the standard bottom sheet dismissal.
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

class ServicesCoveringLetterBottomSheet() : BottomSheetDialogFragment() {
    // The framework recreates a sheet through its no-argument constructor, so what the sheet
    // shows is kept in its arguments.
    constructor(author: String, letter: String) : this() {
        arguments = bundleOf("author" to author, "letter" to letter)
    }
    /**
     * Both are read from the arguments on every access. requireArguments throws when none were
     * set, and each !! throws when its key is missing.
     */
    private val author get() = requireArguments().getString("author")!!
    private val letter get() = requireArguments().getString("letter")!!

    private lateinit var authorTv: TextView
    private lateinit var letterTv: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view =
            inflater.inflate(R.layout.bottom_sheet_services_covering_letter, container, false)

        authorTv = view.findViewById(R.id.services_covering_letter_author_tv)
        letterTv = view.findViewById(R.id.services_covering_letter_text_tv)

        authorTv.text = author
        letterTv.text = letter

        return view
    }
}
