/*
 * Lets the user supply images of one document, either by going to a camera screen or by picking
 * from the gallery, and marks that document type as done once enough images are in. The arguments
 * give the document's name, type and expected photo count. Picked image URIs go into an
 * activity-scoped ChooseDocumentViewModel, while the pick counter and the per-type done flags live
 * in ChooseDocumentFragment's companion. onCreateView wires the buttons and redraws any URIs the
 * view model already holds through checkLoadedImages. Gallery results arrive in onActivityResult,
 * which fills the front slot and then the back slot, and calls setupFinish once the count is
 * reached.
 */
package com.beldalin.business.fragments.partners_fragments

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
import com.beldalin.business.fragments.drawer.ChooseDocumentFragment.Companion.currentDocumentsCount
import com.beldalin.business.fragments.drawer.ChooseDocumentFragment.Companion.idCardDone
import com.beldalin.business.fragments.drawer.ChooseDocumentFragment.Companion.juridicalDone
import com.beldalin.business.fragments.drawer.ChooseDocumentFragment.Companion.passportDone
import com.beldalin.business.fragments.drawer.ChooseDocumentFragment.Companion.taxDone
import com.beldalin.business.helpers.PermissionHelper
import com.beldalin.business.viewmodels.ChooseDocumentViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PartnersTakeAndPictureFragment :Fragment() {
    private lateinit var permissionHelper: PermissionHelper
    private lateinit var pictureBtn: Button
    private lateinit var backBtn: ImageView
    private lateinit var fromGalleryTv: TextView
    private lateinit var documentForeSide: ImageView
    private lateinit var documentBackSide: ImageView

    private lateinit var documentNameTv: TextView
    private lateinit var documentSideTv: TextView

    private lateinit var loadingBar: ProgressBar

    /**
     * Request code that onActivityResult checks to recognise the result of the gallery pick.
     */
    private val REQUEST_IMAGE_PICK = 112

    /**
     * Number of images this document needs, read from the arguments in onCreateView.
     */
    private var photosCount: Int? = 0
    private var documentType: String? = ""

    private lateinit var chooseDocumentViewModel: ChooseDocumentViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_reg_take_and_picture_document,container,false)
        // The view model is scoped to the activity rather than the fragment, so the stored URIs
        // outlive this view and are seen again when the view is recreated.
        chooseDocumentViewModel = ViewModelProvider(requireActivity())[ChooseDocumentViewModel::class.java]

        pictureBtn = view.findViewById(R.id.take_and_picture_picture_btn)
        backBtn = view.findViewById(R.id.take_and_picture_back_btn)
        fromGalleryTv = view.findViewById(R.id.take_and_picture_take_gallery_tv)
        documentNameTv = view.findViewById(R.id.take_and_picture_document_name_tv)
        documentSideTv = view.findViewById(R.id.take_and_picture_document_side_tv)
        documentBackSide = view.findViewById(R.id.take_and_picture_document_back_side_iv)
        documentForeSide = view.findViewById(R.id.take_and_picture_document_fore_side_iv)
        loadingBar = view.findViewById(R.id.take_and_picture_loading_bar)

        val firstImageState = chooseDocumentViewModel.firstImageUri.value
        val secondImageState = chooseDocumentViewModel.secondImageUri.value

        documentNameTv.text = arguments?.getString("document_name")
        documentType = arguments?.getString("document_type")
        // Defaults to 1 when the key is absent, and is null only when the fragment has no
        // arguments at all.
        photosCount = arguments?.getInt("photos_count",1)

        permissionHelper = PermissionHelper(requireContext(), requireActivity())

        // Only the id card gets a second, back-side preview; every other type shows just the
        // front.
        if (documentType =="id_card") {
            documentBackSide.visibility = View.VISIBLE // Виджет видим
        } else {
            documentBackSide.visibility = View.GONE // Виджет скрыт
        }

        // Hands capture over to the camera screen, forwarding the document type and the photo
        // count.
        pictureBtn.setOnClickListener {
            val bundle = Bundle()
            photosCount?.let { it1 -> bundle.putInt("photos_count", it1) }
            bundle.putString("document_type", documentType)
            findNavController().navigate(R.id.action_partnersTakeAndPictureFragment_to_partnersPictureDocumentFragment, bundle)
        }

        fromGalleryTv.setOnClickListener {
            if(permissionHelper.checkCameraPermission()){
                    // currentDocumentsCount is shared through a companion object, so it keeps
                    // counting across screens. With photos_count 2, picking is allowed at counts 0
                    // and 1 and refused at 2.
                    if (currentDocumentsCount < photosCount!!){
                        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        startActivityForResult(intent, REQUEST_IMAGE_PICK)
                    } else {
                        Toast.makeText(requireContext(), "It`s limit", Toast.LENGTH_SHORT).show()
                    }
            }
        }

        // Restores the previews when the view model already holds URIs, for example when this
        // screen is shown again after they were set.
        if (firstImageState != null || secondImageState != null){
            checkLoadedImages(firstImageState, secondImageState)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * Sets the done flag for the current document type and turns the main button into a plain back
     * action. An unrecognised type sets no flag but still switches the screen to its finished
     * state.
     */
    private fun setupFinish(){
        when(documentType){
            "juridical" -> juridicalDone = true
            "tax" -> taxDone = true
            "passport" -> passportDone = true
            "id_card" -> idCardDone = true
        }
        pictureBtn.text = "Продолжить"
        pictureBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        documentSideTv.text = "Готово"
        fromGalleryTv.visibility = View.GONE
    }

    /**
     * Each non-null URI is drawn into its own slot and switches the screen to its finished state.
     * The button stays disabled, with the loader showing, until the queued main-thread block has
     * set the image.
     */
    private fun checkLoadedImages(firstImage: Uri?, secondImage: Uri?){

        if (firstImage != null){
            pictureBtn.isEnabled = false

            loadingBar.visibility = View.VISIBLE
            // A launch on Dispatchers.Main queues the block, so it runs after onCreateView returns
            // rather than inline.
            CoroutineScope(Dispatchers.Main).launch {
                documentForeSide.setImageURI(firstImage)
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

    @Suppress("Deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE_PICK) {
            // data.data is the content URI of the chosen image. It is decoded into a bitmap for
            // display, and the URI itself is kept in the view model.
            val inputStream = requireActivity().contentResolver!!.openInputStream(data?.data!!)
            val selectedImage = inputStream?.use { BitmapFactory.decodeStream(it) }
            // The counter is incremented before branching, so its new value picks the slot: 1 is
            // the front and 2 is the back.
            currentDocumentsCount++

            if (currentDocumentsCount == 1){

                chooseDocumentViewModel.firstImageUri.value = data.data
                documentForeSide.setImageBitmap(selectedImage)
                Toast.makeText(requireContext(), "Лицевая сторона документа загружена!", Toast.LENGTH_SHORT).show()

                // With photos_count 1 the first image already completes the document. With
                // photos_count 2 the label moves on to the back side.
                if (currentDocumentsCount < photosCount!!) {
                    documentSideTv.text = "Обратная сторона"
                } else {
                    setupFinish()
                }

            } else if (currentDocumentsCount == 2) {

                chooseDocumentViewModel.secondImageUri.value = data.data
                documentBackSide.setImageBitmap(selectedImage)
                Toast.makeText(requireContext(), "Обратная сторона документа загружена!", Toast.LENGTH_SHORT).show()
                // The second image always finishes the document, with no check against
                // photosCount.
                setupFinish()

            }
        }
    }

}
