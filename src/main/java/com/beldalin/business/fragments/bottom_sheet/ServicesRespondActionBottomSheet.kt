/*
 * Shows a freelancer name from the arguments with three action rows: remove, add to favorite and
 * block. Each action has its own listener interface and setter. Tapping a row calls its listener
 * when one is set and then dismisses the sheet. The listeners live in plain fields, so after
 * recreation they are null until set again, and taps then only close the sheet.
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

class ServicesRespondActionBottomSheet() :
    BottomSheetDialogFragment() {
    // The framework recreates a sheet through its no-argument constructor, so what the sheet
    // shows is kept in its arguments.
    constructor(freelancerName: String) : this() {
        arguments = bundleOf("freelancerName" to freelancerName)
    }
    /**
     * Read from the arguments on each access; it throws when the arguments or the "freelancerName"
     * key are missing.
     */
    private val freelancerName get() = requireArguments().getString("freelancerName")!!

    private lateinit var freelancerNameTv: TextView
    private lateinit var removeTv: TextView
    private lateinit var addToFavoriteTv: TextView
    private lateinit var blockTv: TextView

    private var onRemoveClickListener: OnRemoveClickListener? = null
    private var onAddToFavoriteClickListener: OnAddToFavoriteClickListener? = null
    private var onBlockClickListener: OnBlockClickListener? = null

    fun setOnRemoveClickListener(onRemoveClickListener: OnRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener
    }

    fun setOnAddToFavoriteClickListener(onAddToFavoriteClickListener: OnAddToFavoriteClickListener) {
        this.onAddToFavoriteClickListener = onAddToFavoriteClickListener
    }

    fun setOnBlockClickListener(onBlockClickListener: OnBlockClickListener) {
        this.onBlockClickListener = onBlockClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view =
            inflater.inflate(R.layout.bottom_sheet_services_respond_action, container, false)

        freelancerNameTv = view.findViewById(R.id.services_respond_freelancer_name_tv)
        removeTv = view.findViewById(R.id.services_respond_remove_tv)
        addToFavoriteTv = view.findViewById(R.id.services_respond_add_to_favorite_tv)
        blockTv = view.findViewById(R.id.services_respond_block_tv)

        freelancerNameTv.text = freelancerName

        // The listener is called first and dismiss follows; without a listener, the tap only
        // dismisses the sheet.
        removeTv.setOnClickListener {
            onRemoveClickListener?.onRemoveClick()
            dismiss()
        }

        // The row is hidden before dismiss. The view is inflated anew in each onCreateView, so the
        // hidden state does not carry over to a later view of the sheet.
        addToFavoriteTv.setOnClickListener {
            onAddToFavoriteClickListener?.onAddToFavoriteClick()
            addToFavoriteTv.visibility = View.GONE
            dismiss()
        }

        blockTv.setOnClickListener {
            onBlockClickListener?.onBlockClick()
            dismiss()
        }

        return view
    }

    /**
     * There are three single-method interfaces, one per row, so a caller can handle only the
     * actions it needs.
     */
    interface OnRemoveClickListener {
        fun onRemoveClick()
    }

    interface OnAddToFavoriteClickListener {
        fun onAddToFavoriteClick()
    }

    interface OnBlockClickListener {
        fun onBlockClick()
    }
}
