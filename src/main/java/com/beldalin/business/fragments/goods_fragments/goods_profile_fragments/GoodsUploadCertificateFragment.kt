/*
 * Collects a certificate's title, description, date range and images, then returns to the previous
 * screen. Tapping the upload text opens the system content picker. Each picked Uri is added both
 * to the adapter and to the fragment's own images list. Removal by position works on that list, so
 * the two must stay in the same order. Saving requires a title, a description, a start date and at
 * least one image; the end date may be left blank.
 */
package com.beldalin.business.fragments.goods_fragments.goods_profile_fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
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

class GoodsUploadCertificateFragment : Fragment() {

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
     * Holds picked images in the order they were chosen. Index 0 becomes the certificate's image
     * on save.
     */
    private val images = ArrayList<Uri>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View =
            inflater.inflate(R.layout.fragment_education_upload_certificate, container, false)
        backBtn = view.findViewById(R.id.services_upload_certificate_back_btn)
        titleEt = view.findViewById(R.id.services_upload_certificate_title_et)
        aboutProjectEt = view.findViewById(R.id.services_upload_certificate_about_project_et)
        dateFromEt = view.findViewById(R.id.services_upload_certificate_date_from_et)
        dateToEt = view.findViewById(R.id.services_upload_certificate_date_to_et)
        recyclerImages = view.findViewById(R.id.services_upload_certificate_recycler_images)
        uploadTv = view.findViewById(R.id.services_upload_certificate_upload_image_tv)
        saveBtn = view.findViewById(R.id.services_upload_certificate_save_btn)
        permissionHelper = PermissionHelper(requireContext(), requireActivity())
        // The picked images appear as a single horizontal strip.
        recyclerImages.layoutManager = LinearLayoutManager(requireContext(),
            LinearLayoutManager.HORIZONTAL, false)
        imagesAdapter = ImageWithRemoveAdapter()
        recyclerImages.adapter = imagesAdapter
        imagesAdapter.setOnRemoveClickListener(object : ImageWithRemoveAdapter.OnRemoveClickListener {
            override fun onRemoveClick(position: Int) {
                // This line changes only the fragment's list, then notifyDataSetChanged redraws
                // every row. The position must refer to the same item in both lists, or the wrong
                // image is removed here.
                images.removeAt(position)
                imagesAdapter.notifyDataSetChanged()
            }
        })
        uploadTv.setOnClickListener {
            imageRequest.launch("image/*")
        }
        saveBtn.setOnClickListener {
            // If any check fails, the click does nothing and shows no message.
            if (titleEt.text.isNotEmpty()) {
                if (aboutProjectEt.text.isNotEmpty() && images.isNotEmpty()) {
                    if (dateFromEt.text.isNotEmpty()) {
                        val certificate = ServicesCertificateModel(
                            titleEt.text.toString(),
                            "",
                            dateFromEt.text.toString(),
                            dateToEt.text.toString(),
                            images[0]
                        )
                        findNavController().popBackStack()
                    }
                }
            }
        }
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }
    /**
     * Registration runs while the fragment is being constructed, which the Activity Result API
     * requires before the fragment is created. A null result means the user left the picker
     * without choosing, so nothing is added.
     */
    private val imageRequest = registerForActivityResult(ActivityResultContracts.GetContent()){
        if (it != null) {
            imagesAdapter.addImage(it)
            images.add(it)
        }
    }

}
