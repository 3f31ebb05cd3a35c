/*
 * Shows a bottom sheet offering to take a photo, pick one from the gallery or remove the current
 * one. Each choice goes to a listener that the host registers beforehand through the setters. The
 * take-photo, gallery and remove actions each run their listener and then dismiss the sheet.
 * Cancel and the exit icon dismiss without calling any listener. A choice whose listener was never
 * set just closes the sheet.
 */
package com.beldalin.business.fragments.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class LoadPhotoBottomSheet : BottomSheetDialogFragment(){
    private lateinit var titleTv : TextView
    private lateinit var exitIv: ImageView
    private lateinit var takePhotoTv : TextView
    private lateinit var fromGalleryTv : TextView
    private lateinit var cancelBtn : MaterialButton
    private lateinit var removeBtn : MaterialButton

    /**
     * Each listener stays null until its setter is called, and the click handlers use safe calls,
     * so an unset listener is skipped rather than failing.
     */
    private var onTakePhotoClickListener : OnTakePhotoClickListener? = null
    private var onFromGalleryClickListener : OnFromGalleryClickListener? = null
    private var onRemoveClickListener : OnRemoveClickListener? = null

    fun setOnTakePhotoClickListener(onTakePhotoClickListener: OnTakePhotoClickListener) {
        this.onTakePhotoClickListener = onTakePhotoClickListener
    }

    fun setOnFromGalleryClickListener(onFromGalleryClickListener: OnFromGalleryClickListener) {
        this.onFromGalleryClickListener = onFromGalleryClickListener
    }

    fun setOnRemoveClickListener(onRemoveClickListener: OnRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener
    }

    /**
     * Views are looked up here because the lateinit fields have no value before inflation, and
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.change_photo_bottom_sheet, container, false)

        titleTv = view.findViewById(R.id.change_photo_sheet_title_tv)
        exitIv = view.findViewById(R.id.change_photo_sheet_exit_iv)
        takePhotoTv = view.findViewById(R.id.change_photo_sheet_take_photo_tv)
        fromGalleryTv = view.findViewById(R.id.change_photo_sheet_from_gallery_tv)
        cancelBtn = view.findViewById(R.id.change_photo_sheet_cancel_btn)
        removeBtn = view.findViewById(R.id.change_photo_sheet_remove_btn)

        // The tag is the one given when the sheet is shown: with "background_photo" the title is
        // replaced, and any other tag, including none, keeps the title from the layout.
        if (tag == "background_photo")
            titleTv.text = "Change background photo"

        // The listener runs first and the sheet closes afterwards.
        takePhotoTv.setOnClickListener {
            onTakePhotoClickListener?.onTakePhotoClick()
            this.dismiss()
        }

        fromGalleryTv.setOnClickListener {
            onFromGalleryClickListener?.onFromGalleryClick()
            this.dismiss()
        }

        removeBtn.setOnClickListener {
            onRemoveClickListener?.onRemoveClick()
            this.dismiss()
        }

        cancelBtn.setOnClickListener {
            this.dismiss()
        }

        exitIv.setOnClickListener {
            this.dismiss()
        }

        return view
    }

    /**
     * Three separate single-method interfaces let a host register just the actions it handles and
     * leave the others null.
     */
    interface OnTakePhotoClickListener{
        fun onTakePhotoClick()
    }

    interface OnFromGalleryClickListener{
        fun onFromGalleryClick()
    }

    interface OnRemoveClickListener{
        fun onRemoveClick()
    }
}
