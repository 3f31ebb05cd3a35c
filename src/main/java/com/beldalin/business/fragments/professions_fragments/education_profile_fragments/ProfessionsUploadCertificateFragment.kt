/*
 * Shows a form for a certificate with a title, a description, a date range and a horizontal strip
 * of picked images. Tapping the upload text opens the system content picker, and each returned Uri
 * is appended to both the adapter and the local images list. Save checks that the title,
 * description, start date and at least one image are present, builds a ServicesCertificateModel
 * from the fields and the first image, and then pops the back stack. If any check fails, the tap
 * does nothing.
 */
package com.beldalin.business.fragments.professions_fragments.education_profile_fragments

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

class ProfessionsUploadCertificateFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var titleEt: EditText
    private lateinit var aboutProjectEt: EditText
    private lateinit var dateFromEt: EditText
    private lateinit var dateToEt: EditText
    private lateinit var recyclerImages: RecyclerView
    private lateinit var uploadTv: TextView
    private lateinit var saveBtn: MaterialButton

    private val SELECT_PICTURE_CODE = 2
    /**
     * Holds the picked image Uris in the order they were picked; save reads only index 0.
     */
    private val images = ArrayList<Uri>()
    /**
     * Registering in a property initializer happens before the fragment is started, which the
     * Activity Result API requires; a cancelled pick delivers null and is ignored.
     */
    private val imageRequest = registerForActivityResult(ActivityResultContracts.GetContent()) {
        if (it != null) {
            imagesAdapter.addImage(it)
            images.add(it)
        }
    }

    private lateinit var imagesAdapter: ImageWithRemoveAdapter
    private lateinit var permissionHelper: PermissionHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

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

        // The layout is horizontal and not reversed, so thumbnails run left to right in the order
        // they were added.
        recyclerImages.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        imagesAdapter = ImageWithRemoveAdapter()
        recyclerImages.adapter = imagesAdapter
        // The position is the adapter row, and it is used as an index into images, which lines up
        // while both were appended together by the picker callback.
        imagesAdapter.setOnRemoveClickListener(object: ImageWithRemoveAdapter.OnRemoveClickListener {
            override fun onRemoveClick(position: Int) {
                images.removeAt(position)
                imagesAdapter.notifyDataSetChanged()
            }
        })

        uploadTv.setOnClickListener { imageRequest.launch("image/*") }

        saveBtn.setOnClickListener {
            // The end date is not checked, so it may be empty, and text that is only spaces still
            // counts as non-empty.
            if (titleEt.text.isNotEmpty() && aboutProjectEt.text.isNotEmpty()
                && images.isNotEmpty() && dateFromEt.text.isNotEmpty()
            ) {
                val title = titleEt.text.toString()
                val aboutProject = aboutProjectEt.text.toString()
                val dateFrom = dateFromEt.text.toString()
                val dateTo = dateToEt.text.toString()
                // With several picks, only the earliest one goes into the model; for example, with
                // three images, images[0] is the first picked.
                val image = images[0]

                val model = ServicesCertificateModel(
                    title,
                    aboutProject,
                    dateFrom,
                    dateTo,
                    image
                )

                findNavController().popBackStack()
            }
        }

        // Leaves without validating anything or building a model.
        backBtn.setOnClickListener { findNavController().popBackStack() }

        return view
    }
}
