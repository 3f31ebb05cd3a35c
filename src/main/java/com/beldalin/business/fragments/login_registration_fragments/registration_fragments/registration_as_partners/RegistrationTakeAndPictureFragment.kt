/*
 * Screen for uploading one document's pictures during partner registration, either from the
 * gallery or by moving to a separate picture screen. Chosen images are kept as URIs in an
 * activity-scoped ChooseDocumentViewModel, so they are restored whenever this view is recreated.
 * The number of images taken so far and each document's done flag live on ChooseDocumentFragment,
 * which this fragment increments and sets. The screen ends in a finished state whose button pops
 * back to the previous destination.
 */
package com.beldalin.business.fragments.login_registration_fragments.registration_fragments.registration_as_partners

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

class RegistrationTakeAndPictureFragment : Fragment() {

    /**
     * Scoped to the activity, so the URIs stored here outlive this fragment's view and are shared
     * with the other registration screens.
     */
    private lateinit var chooseDocumentViewModel: ChooseDocumentViewModel

    private lateinit var pictureBtn: Button
    private lateinit var fromGalleryTv: TextView
    private lateinit var documentNameTv: TextView
    private lateinit var documentSideTv: TextView
    private lateinit var documentBackSide: ImageView
    private lateinit var documentForeSide: ImageView
    private lateinit var loadingBar: ProgressBar

    private lateinit var permissionHelper: PermissionHelper

    /**
     * Request code for the gallery pick, matched again in onActivityResult.
     */
    private val REQUEST_IMAGE_PICK = 112

    /**
     * Number of images this document needs, read from the arguments.
     */
    private var photosCount: Int? = 0
    private var documentType: String? = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_reg_take_and_picture_document, container, false)

        chooseDocumentViewModel = ViewModelProvider(requireActivity())[ChooseDocumentViewModel::class.java]

        pictureBtn = rootView.findViewById(R.id.take_and_picture_picture_btn)
        fromGalleryTv = rootView.findViewById(R.id.take_and_picture_take_gallery_tv)
        documentNameTv = rootView.findViewById(R.id.take_and_picture_document_name_tv)
        documentSideTv = rootView.findViewById(R.id.take_and_picture_document_side_tv)
        documentBackSide = rootView.findViewById(R.id.take_and_picture_document_back_side_iv)
        documentForeSide = rootView.findViewById(R.id.take_and_picture_document_fore_side_iv)
        loadingBar = rootView.findViewById(R.id.take_and_picture_loading_bar)

        val firstImage = chooseDocumentViewModel.firstImageUri.value
        val secondImage = chooseDocumentViewModel.secondImageUri.value

        documentNameTv.text = arguments?.getString("document_name")
        documentType = arguments?.getString("document_type")
        // Falls back to 1 when the bundle has no "photos_count" key.
        photosCount = arguments?.getInt("photos_count", 1)

        permissionHelper = PermissionHelper(requireContext(), requireActivity())

        // Only an "id_card" shows a back-side slot; every other type has one side.
        if(documentType == "id_card") {
            documentBackSide.visibility = View.VISIBLE
        } else {
            documentBackSide.visibility = View.GONE
        }

        pictureBtn.setOnClickListener {
            val bundle = Bundle()

            // "photos_count" is put into the bundle only when the count is non-null; the document
            // type is always passed on.
            photosCount?.let { countNotNull ->
                bundle.putInt("photos_count", countNotNull)
            }

            bundle.putString("document_type", documentType)

            findNavController().navigate(R.id.action_registrationTakeAndPictureFragment_to_registrationPictureDocumentFragment, bundle)
        }

        fromGalleryTv.setOnClickListener{
            // The gallery opens only when permissionHelper.checkCameraPermission() returns true;
            // otherwise the tap does nothing.
            if(permissionHelper.checkCameraPermission()) {
                // The limit uses the image counter shared on ChooseDocumentFragment. For example,
                // with photosCount 2 and two images already counted, 2 < 2 is false, so the toast
                // shows instead.
                if(ChooseDocumentFragment.currentDocumentsCount < photosCount!!) {
                    val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    startActivityForResult(galleryIntent, REQUEST_IMAGE_PICK)
                } else {
                    Toast.makeText(requireContext(), "It`s limit", Toast.LENGTH_SHORT).show()
                }
            }
        }

        val imageFile = chooseDocumentViewModel.firstImageUri.value

        // Shows images already stored in the view model, such as after coming back from the
        // picture screen.
        checkLoadedImages(firstImage, secondImage)

        return rootView
    }

    /**
     * Puts the screen into its finished state after the last needed image has been picked.
     */
    private fun setupFinish() {
        // Marks the matching document as done on ChooseDocumentFragment. An unknown type sets no
        // flag but still finishes the screen.
        when(documentType) {
            "tax" -> ChooseDocumentFragment.taxDone = true
            "juridical" -> ChooseDocumentFragment.juridicalDone = true
            "passport" -> ChooseDocumentFragment.passportDone = true
            "id_card" -> ChooseDocumentFragment.idCardDone = true
        }

        pictureBtn.text = "Продолжить"

        // Replaces the earlier navigate-to-picture listener, so the button now returns to the
        // previous screen.
        pictureBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        documentSideTv.text = "Готово"

        fromGalleryTv.visibility = View.GONE
    }

    /**
     * Each non-null URI on its own switches the screen to the finished state. Unlike setupFinish,
     * this path sets no done flag.
     */
    private fun checkLoadedImages(firstImage: Uri?, secondImage: Uri?) {
        if(firstImage != null) {
            // The button stays disabled and the loading bar stays visible until the posted block
            // below has set the image.
            pictureBtn.isEnabled = false
            loadingBar.visibility = View.VISIBLE

            // launch on Dispatchers.Main queues the block, so the text, listener and visibility
            // changes below are applied before the image is set.
            CoroutineScope(Dispatchers.Main).launch {
                // Здесь находится код, который будет выполнен в UI-потоке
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

        if(secondImage != null) {
            pictureBtn.isEnabled = false
            loadingBar.visibility = View.VISIBLE

            CoroutineScope(Dispatchers.Main).launch {
                // Здесь находится код, который будет выполнен в UI-потоке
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

    /**
     * Handles the gallery result: it decodes the picked image and files it as the front or back
     * side by the shared counter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_IMAGE_PICK -> {
                    // The stream is opened from the picked content URI, and use closes it after
                    // decoding.
                    val inputStream = requireActivity().contentResolver.openInputStream(data!!.data!!)
                    val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }

                    // Incremented before the when, so the first pick lands in branch 1 and the
                    // second in branch 2. A count above 2 matches neither branch.
                    ChooseDocumentFragment.currentDocumentsCount++

                    when (ChooseDocumentFragment.currentDocumentsCount) {
                        1 -> {
                            // Storing the URI lets checkLoadedImages restore the image when the
                            // view is rebuilt.
                            chooseDocumentViewModel.firstImageUri.value = data?.data
                            documentForeSide.setImageBitmap(bitmap)
                            Toast.makeText(requireContext(), "Лицевая сторона документа загружена!", Toast.LENGTH_SHORT).show()

                            // With photosCount 2, the first pick gives 1 < 2, so the user is asked
                            // for the back side. With photosCount 1, the screen finishes at once.
                            if(ChooseDocumentFragment.currentDocumentsCount < photosCount!!) {
                                documentSideTv.text = "Обратная сторона"
                            } else {
                                setupFinish()
                            }
                        }

                        2 -> {
                            chooseDocumentViewModel.secondImageUri.value = data?.data
                            documentBackSide.setImageBitmap(bitmap)
                            Toast.makeText(requireContext(), "Обратная сторона документа загружена!", Toast.LENGTH_SHORT).show()

                            setupFinish()
                        }
                    }
                }
            }
        }
    }
}
