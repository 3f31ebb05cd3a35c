/*
 * Lets the user pick one or two gallery photos of a document and records them in the
 * activity-scoped ChooseDocumentViewModel. It also updates the static counter and done flags on
 * ChooseDocumentFragment. onCreateView reads the navigation arguments, wires the listeners, and
 * calls checkLoadedImages to restore any URIs already saved in the view model. A successful
 * gallery pick returns through onActivityResult, which raises the shared counter and uses its new
 * value to choose the front or back slot. setupFinish then marks the document type done and turns
 * the main button into a back action, while cancel clears both slots and lowers the counter once
 * per stored URI.
 */
package com.beldalin.business.fragments.login_registration_fragments.registration_fragments

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.beldalin.business.R
import com.beldalin.business.fragments.drawer.ChooseDocumentFragment
import com.beldalin.business.helpers.PermissionHelper
import com.beldalin.business.viewmodels.ChooseDocumentViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("BlockingMethodInNonBlockingContext")
class TakeAndPictureFragment : Fragment() {
    private lateinit var pictureBtn : Button
    private lateinit var backBtn : ImageView
    private lateinit var fromGalleryTv : TextView
    private lateinit var cancelTv : TextView
    private lateinit var documentNameTv : TextView
    private lateinit var documentSideTv : TextView
    private lateinit var documentBackSide : ImageView
    private lateinit var documentForeSide : ImageView
    private lateinit var permissionHelper: PermissionHelper
    private lateinit var loadingBar : ProgressBar
    private lateinit var chooseDocumentViewModel: ChooseDocumentViewModel
    /**
     * Request code that onActivityResult matches to recognise the result of the gallery pick
     * started below.
     */
    private val REQUEST_IMAGE_PICK = 112
    /**
     * Set from the "photos_count" argument in onCreateView; the later non-null assertions throw if
     * the fragment has no arguments.
     */
    private var photosCount : Int? = 0
    /**
     * Compared with type keys such as "id_card" in onCreateView and setupFinish.
     */
    private var documentType : String? = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_reg_take_and_picture_document, container, false)
        // Scoping the view model to the activity keeps the picked URIs after this fragment's view
        // is destroyed, so returning to the screen can restore them.
        chooseDocumentViewModel = ViewModelProvider(requireActivity()).get(ChooseDocumentViewModel::class.java)

        pictureBtn = root.findViewById(R.id.take_and_picture_picture_btn)
        fromGalleryTv = root.findViewById(R.id.take_and_picture_take_gallery_tv)
        documentNameTv = root.findViewById(R.id.take_and_picture_document_name_tv)
        documentSideTv = root.findViewById(R.id.take_and_picture_document_side_tv)
        documentBackSide = root.findViewById(R.id.take_and_picture_document_back_side_iv)
        documentForeSide = root.findViewById(R.id.take_and_picture_document_fore_side_iv)
        loadingBar = root.findViewById(R.id.take_and_picture_loading_bar)
        backBtn = root.findViewById(R.id.take_and_picture_back_btn)
        cancelTv = root.findViewById(R.id.take_and_picture_cancel_tv)

        // Read before any listener or callback can change them, so checkLoadedImages sees the
        // state left from an earlier visit.
        val savedImage1 = chooseDocumentViewModel.firstImageUri.value
        val savedImage2 = chooseDocumentViewModel.secondImageUri.value

        documentNameTv.text = arguments?.getString("document_name")
        documentType = arguments?.getString("document_type")
        // Bundle.getInt gives 0 when the key is missing, so only missing arguments leave this
        // null.
        photosCount = arguments?.getInt("photos_count")

        permissionHelper = PermissionHelper(requireContext(), requireActivity())

        // Only "id_card" shows the back-side image; every other type hides it.
        if (documentType == "id_card")
            documentBackSide.visibility = View.VISIBLE
         else
            documentBackSide.visibility = View.GONE

        pictureBtn.setOnClickListener {
            Bundle().apply {
                if (photosCount != null)
                    putInt("photos_count", photosCount!!)
                putString("document_type", documentType)
            }
        }

        fromGalleryTv.setOnClickListener {
            if (permissionHelper.checkCameraPermission()) {
                // The static counter is shared with ChooseDocumentFragment; with photosCount 2 and
                // the counter already at 2, the pick is refused with a toast.
                if ((ChooseDocumentFragment.currentDocumentsCount) < photosCount!!)
                    startActivityForResult(Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_IMAGE_PICK)
                else
                    Toast.makeText(requireContext(), "It`s limit", Toast.LENGTH_SHORT).show()
            }
        }

        // Cancel is offered only once a front image is stored.
        if (chooseDocumentViewModel.firstImageUri.value!= null)
            cancelTv.visibility = View.VISIBLE
        // Each stored URI raised the shared counter once, so each non-null one is undone before
        // both are cleared; two saved sides take the counter from 2 to 0.
        cancelTv.setOnClickListener {
            if (chooseDocumentViewModel.firstImageUri.value != null)
                ChooseDocumentFragment.currentDocumentsCount--
            if (chooseDocumentViewModel.secondImageUri.value != null)
                ChooseDocumentFragment.currentDocumentsCount--
            documentForeSide.setImageResource(R.drawable.ic_id_card)
            documentBackSide.setImageResource(R.drawable.ic_id_card_back)
            chooseDocumentViewModel.firstImageUri.value = null
            chooseDocumentViewModel.secondImageUri.value = null
            ChooseDocumentFragment.resetDoneParams()
            // Restores the initial label and re-sets the button's initial listener, replacing the
            // pop-back listener installed when the screen finished.
            pictureBtn.text = "Сделать снимок"
            pictureBtn.setOnClickListener {
                Bundle().apply {
                    if (photosCount != null)
                        putInt("photos_count", photosCount!!)
                    putString("document_type", documentType)
                }
            }
            cancelTv.visibility = View.GONE
            fromGalleryTv.visibility = View.VISIBLE
            documentSideTv.text = "Лицевая сторона"
        }
        // Runs after the listeners above are set, so a restored finished state replaces the
        // picture button's listener with the pop-back one.
        checkLoadedImages(savedImage1, savedImage2)

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return root
    }

    /**
     * Sets the shared done flag for the current type; an unrecognised type sets no flag, but the
     * screen still switches to its finished state.
     */
    private fun setupFinish(){
        when (documentType){
            "id_card" -> ChooseDocumentFragment.idCardDone = true
            "passport" -> ChooseDocumentFragment.passportDone = true
            "tax" -> ChooseDocumentFragment.taxDone = true
            "juridical" -> ChooseDocumentFragment.juridicalDone = true
        }

        pictureBtn.text = "Продолжить"
        pictureBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        documentSideTv.text = "Готово"
        fromGalleryTv.visibility = View.GONE
    }

    /**
     * Each non-null URI is shown in its side's image. The screen moves to its finished state
     * unless a two-sided document still lacks its back side. If both are null, nothing changes.
     */
    private fun checkLoadedImages(firstImage: Uri?, secondImage: Uri?){
        if (firstImage != null){
            pictureBtn.isEnabled = false
            loadingBar.visibility = View.VISIBLE
            // The image is set on the main dispatcher while the button stays disabled and the
            // loading bar shows, and both are restored when it is done.
            CoroutineScope(Dispatchers.Main).launch {
                documentForeSide.setImageURI(firstImage)
                loadingBar.visibility = View.GONE
                pictureBtn.isEnabled = true
            }
            // The elvis operator treats a missing count as 0. With a front image only, photosCount
            // 2 asks for the back side, while photosCount 1 finishes.
            if (secondImage == null && (photosCount ?: 0) > 1)
                documentSideTv.text = "Обратная сторона"
            else {
                pictureBtn.text = "Продолжить"
                pictureBtn.setOnClickListener {
                    findNavController().popBackStack()
                }
                documentSideTv.text = "Готово"
                fromGalleryTv.visibility = View.GONE
            }
        }

        // A stored back side always finishes the screen, whatever photosCount is.
        if (secondImage != null){
            pictureBtn.isEnabled = false
            loadingBar.visibility = View.VISIBLE
            CoroutineScope(Dispatchers.Main).launch {
                documentBackSide.setImageURI(secondImage)
                loadingBar.visibility = View.GONE
                pictureBtn.isEnabled = true
            }
            pictureBtn.text = "Продолжить"
            pictureBtn.setOnClickListener {
                findNavController().popBackStack()
            }
            documentSideTv.text = "Готово"
            fromGalleryTv.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful gallery picks are handled; a cancelled pick leaves the counter and
        // images unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE_PICK) {
            val imageUri = data!!.data
            // The bitmap is null when the stream cannot be opened, and use closes the stream after
            // decoding.
            val bitmap = requireActivity().contentResolver.openInputStream(imageUri!!)
                ?.use { BitmapFactory.decodeStream(it) }
            cancelTv.visibility = View.VISIBLE
            // The counter is raised before the when, so its new value chooses the slot: 1 stores
            // the front and 2 the back. Any other value, such as 3, is still counted but stores
            // nothing.
            ChooseDocumentFragment.currentDocumentsCount++
            when(ChooseDocumentFragment.currentDocumentsCount){
                1 -> {
                    chooseDocumentViewModel.firstImageUri.value = data.data
                    documentForeSide.setImageBitmap(bitmap)
                    Toast.makeText(requireContext(), "Лицевая сторона документа загружена!", Toast.LENGTH_SHORT).show()
                        // With photosCount 1 the counter 1 is not below it, so setupFinish runs at
                        // once; with photosCount 2 the back side is requested next.
                        if (ChooseDocumentFragment.currentDocumentsCount < photosCount!!)
                            documentSideTv.text = "Обратная сторона"
                        else setupFinish()
                }

                // A second pick always ends the flow, because no document here takes more than two
                // sides.
                2 -> {
                    chooseDocumentViewModel.secondImageUri.value = data.data
                    documentBackSide.setImageBitmap(bitmap)
                    Toast.makeText(requireContext(),
                        "Обратная сторона документа загружена!", Toast.LENGTH_SHORT).show()
                    setupFinish()
                }
                else -> {}
            }
        }
    }
}
