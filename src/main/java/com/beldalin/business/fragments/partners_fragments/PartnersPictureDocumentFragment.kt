/*
 * Takes each document photo with the camera. The button checks camera permission and then starts
 * ACTION_IMAGE_CAPTURE. onActivityResult writes the returned thumbnail as a JPEG to the cache
 * directory and shows it. It stores the file's Uri in the activity-scoped ChooseDocumentViewModel,
 * using the shared companion counter currentDocumentsCount, which this fragment only ever
 * increments. Once the counter reaches photosCount, the matching done flag is set and the fragment
 * pops back.
 */
package com.beldalin.business.fragments.partners_fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R
import com.beldalin.business.fragments.drawer.ChooseDocumentFragment.Companion.currentDocumentsCount
import com.beldalin.business.fragments.drawer.ChooseDocumentFragment.Companion.idCardDone
import com.beldalin.business.fragments.drawer.ChooseDocumentFragment.Companion.juridicalDone
import com.beldalin.business.fragments.drawer.ChooseDocumentFragment.Companion.passportDone
import com.beldalin.business.fragments.drawer.ChooseDocumentFragment.Companion.taxDone
import com.beldalin.business.helpers.PermissionHelper
import com.beldalin.business.viewmodels.ChooseDocumentViewModel
import java.io.File
import java.io.FileOutputStream

/**
 * Takes the document's photos with the camera ("photos_count" of them, for "document_type") into
 * the activity-scoped ChooseDocumentViewModel, as the gallery pick of PartnersTakeAndPictureFragment
 * does, then returns to it.
 */
class PartnersPictureDocumentFragment : Fragment() {
    private lateinit var permissionHelper: PermissionHelper
    private lateinit var backBtn: ImageView
    private lateinit var takeBtn: Button
    private lateinit var documentSideTv: TextView
    private lateinit var previewIv: ImageView

    /**
     * The same code is checked in onActivityResult to recognise the camera's result.
     */
    private val REQUEST_IMAGE_CAPTURE = 111

    private var photosCount: Int = 1
    /**
     * If the "document_type" argument is missing, this is null. The file name then reads
     * "document_null_1.jpg" and no done flag is set.
     */
    private var documentType: String? = ""

    private lateinit var chooseDocumentViewModel: ChooseDocumentViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_partners_picture_document, container, false)
        // The ViewModel is scoped to the activity, so the image Uris set here reach other
        // fragments that take it from the same activity.
        chooseDocumentViewModel = ViewModelProvider(requireActivity())[ChooseDocumentViewModel::class.java]
        permissionHelper = PermissionHelper(requireContext(), requireActivity())

        backBtn = view.findViewById(R.id.picture_document_back_btn)
        takeBtn = view.findViewById(R.id.picture_document_take_btn)
        documentSideTv = view.findViewById(R.id.picture_document_side_tv)
        previewIv = view.findViewById(R.id.picture_document_preview_iv)

        documentType = arguments?.getString("document_type")
        // Defaults to 1 when the argument is absent or there are no arguments at all.
        photosCount = arguments?.getInt("photos_count", 1) ?: 1

        takeBtn.setOnClickListener {
            // Without permission, the click launches nothing from this fragment.
            if (permissionHelper.checkCameraPermission()) {
                startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE)
            }
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    @Suppress("Deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled captures and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE_CAPTURE) {
            // Without EXTRA_OUTPUT the camera returns a thumbnail in the "data" extra.
            val imageBitmap = data?.extras?.get("data") as? Bitmap ?: return
            // The counter is raised before the file is named. For example, with photosCount 2 and
            // type "passport", the first photo becomes document_passport_1.jpg in firstImageUri
            // and the label switches to the back side. The second becomes document_passport_2.jpg
            // in secondImageUri, then passportDone is set and the fragment pops.
            currentDocumentsCount++
            val file = File(requireContext().cacheDir, "document_${documentType}_$currentDocumentsCount.jpg")
            // The thumbnail is written at full JPEG quality 100, and use closes the stream.
            FileOutputStream(file).use { imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            previewIv.setImageBitmap(imageBitmap)

            // A third or later photo is saved and previewed but not stored in the ViewModel.
            if (currentDocumentsCount == 1) {
                chooseDocumentViewModel.firstImageUri.value = Uri.fromFile(file)
            } else if (currentDocumentsCount == 2) {
                chooseDocumentViewModel.secondImageUri.value = Uri.fromFile(file)
            }

            if (currentDocumentsCount < photosCount) {
                documentSideTv.text = "Обратная сторона"
            } else {
                // An unknown type sets no flag, but the fragment still pops back.
                when (documentType) {
                    "juridical" -> juridicalDone = true
                    "tax" -> taxDone = true
                    "passport" -> passportDone = true
                    "id_card" -> idCardDone = true
                }
                findNavController().popBackStack()
            }
        }
    }
}
