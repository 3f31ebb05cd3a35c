/*
 * Lets the user pick an image with the system content picker and shows it in place. Tapping either
 * the add-image label or the image view launches the same GetContent request for any image type.
 * The result callback then puts the picked URI on the image view and hides the label.
 */
package com.beldalin.business.fragments.goods_fragments.catalog_fragments.goods_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.beldalin.business.R

/**
 * The "Image" tab of the catalogue product form: the seller picks the product's image and sees it.
 */
class CatalogGoodsImageFragment : Fragment() {

    private lateinit var addImageTv: TextView
    private lateinit var imageIv: ImageView

    /**
     * A null URI means the picker closed without a choice, and the screen stays as it was.
     */
    private val imageRequest = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            imageIv.setImageURI(uri)
            addImageTv.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_catalog_goods_image, container, false)

        addImageTv = view.findViewById(R.id.catalog_goods_image_add_image_tv)
        imageIv = view.findViewById(R.id.catalog_goods_image_iv)

        addImageTv.setOnClickListener { imageRequest.launch("image/*") }
        imageIv.setOnClickListener { imageRequest.launch("image/*") }

        return view
    }
}
