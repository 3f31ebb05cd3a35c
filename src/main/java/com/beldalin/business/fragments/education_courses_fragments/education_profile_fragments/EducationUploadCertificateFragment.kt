/*
 * Collects a certificate's title, description, start and end dates and one or more picked images
 * in a form, then returns to the previous screen. Images come back from the system content picker
 * and are added to both the adapter and the local images list, so the two are expected to stay in
 * the same order. The save handler checks the required fields first, then builds a
 * ServicesCertificateModel from the first image and pops the back stack.
 */
package com.beldalin.business.fragments.education_courses_fragments.education_profile_fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.ImageWithRemoveAdapter
import com.beldalin.business.helpers.PermissionHelper
import com.beldalin.business.models.services_models.ServicesCertificateModel

class EducationUploadCertificateFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var titleEt: EditText
    private lateinit var aboutProjectEt: EditText
    private lateinit var dateFromEt: EditText
    private lateinit var dateToEt: EditText
    private lateinit var recyclerImages: RecyclerView
    private lateinit var uploadTv: TextView
    private lateinit var saveBtn: MaterialButton

    private lateinit var permissionHelper: PermissionHelper
    private lateinit var imagesAdapter: ImageWithRemoveAdapter

    private val SELECT_PICTURE_CODE = 2

    /**
     * Holds the picked image Uris in pick order, so an index here should match the adapter
     * position passed to the remove callback.
     */
    private val images = arrayListOf<Uri>()

    /**
     * The Activity Result API requires registering before the fragment is created, which this
     * property initializer does; a null result means the picker was cancelled, so nothing is
     * added.
     */
    private val imageRequest = registerForActivityResult(ActivityResultContracts.GetContent()) {
        if (it != null) {
            imagesAdapter.addImage(it)
            images.add(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_upload_certificate, container, false)
        backBtn = view.findViewById(R.id.services_upload_certificate_back_btn)
        titleEt = view.findViewById(R.id.services_upload_certificate_title_et)
        aboutProjectEt = view.findViewById(R.id.services_upload_certificate_about_project_et)
        dateFromEt = view.findViewById(R.id.services_upload_certificate_date_from_et)
        dateToEt = view.findViewById(R.id.services_upload_certificate_date_to_et)
        recyclerImages = view.findViewById(R.id.services_upload_certificate_recycler_images)
        uploadTv = view.findViewById(R.id.services_upload_certificate_upload_image_tv)
        saveBtn = view.findViewById(R.id.services_upload_certificate_save_btn)

        permissionHelper = PermissionHelper(requireContext(), requireActivity())

        // A horizontal layout lets the image thumbnails scroll sideways in one row.
        recyclerImages.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        imagesAdapter = ImageWithRemoveAdapter()
        recyclerImages.adapter = imagesAdapter
        imagesAdapter.setOnRemoveClickListener(object : ImageWithRemoveAdapter.OnRemoveClickListener {
            override fun onRemoveClick(position: Int) {
                // Removes by the adapter's position, which relies on this list and the adapter
                // holding images in the same order.
                images.removeAt(position)
                imagesAdapter.notifyDataSetChanged()
            }

        })

        uploadTv.setOnClickListener {
            imageRequest.launch("image/*")
        }

        saveBtn.setOnClickListener {
            // Title, description, start date and at least one image are required, while the end
            // date may be empty; if any check fails, the click does nothing.
            if (titleEt.text.isNotEmpty() && aboutProjectEt.text.isNotEmpty() && images.isNotEmpty() && dateFromEt.text.isNotEmpty()) {
                ServicesCertificateModel(
                    titleEt.text.toString(),
                    aboutProjectEt.text.toString(),
                    dateFromEt.text.toString(),
                    dateToEt.text.toString(),
                    images[0]
                )
                findNavController().popBackStack()
            }
        }

        backBtn.setOnClickListener {
            // Leaving this way drops whatever was entered without building a model.
            findNavController().popBackStack()
        }
        return view
    }

}
