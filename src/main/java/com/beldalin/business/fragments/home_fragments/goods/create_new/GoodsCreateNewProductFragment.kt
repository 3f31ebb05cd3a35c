/*
 * Collects a new goods product's fields, validates them and hands them to a presenter that posts
 * the product. The fragment is also the presenter's view, so success and failure come back through
 * showSent and showError. Category and country are chosen on other destinations reached by
 * navigation. The values held in the companion object are copied into their text views each time
 * the view is created. The picked image is kept as a URI until posting, and on success navigation
 * continues with the new product id and the article.
 */
package com.beldalin.business.fragments.home_fragments.goods.create_new

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.beldalin.business.R
import com.beldalin.business.models.education_models.EducationProductModel
import com.beldalin.business.presenters.goods.GoodsCreateNewProductPresenter
import com.beldalin.business.views.goods.GoodsCreateNewProductView

class GoodsCreateNewProductFragment : Fragment(), GoodsCreateNewProductView {

    private lateinit var backBtn: ImageView
    private lateinit var articleEt: EditText
    private lateinit var categoryTv: TextView
    private lateinit var titleEt: EditText
    private lateinit var brandEt: EditText
    private lateinit var weightEt: EditText
    private lateinit var volumeEt: EditText
    private lateinit var countryTv: TextView
    private lateinit var colorEt: EditText
    private lateinit var additionalEt: EditText
    private lateinit var addImageTv: TextView
    private lateinit var productImageIv: ShapeableImageView
    private lateinit var createBtn: MaterialButton

    /**
     * Set only by the image picker callback; it stays null until an image is chosen, and while
     * null it blocks posting.
     */
    private var imageUri: Uri? = null

    private lateinit var presenter: GoodsCreateNewProductPresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(
            R.layout.fragment_goods_create_new_product,
            container, false
        )

        // Created for each view with this fragment as its view, so the presenter's results call
        // back into showSent or showError here.
        presenter = GoodsCreateNewProductPresenter(this)

        backBtn = v.findViewById(R.id.goods_create_new_product_back_btn)
        categoryTv = v.findViewById(R.id.goods_create_new_product_category_spinner)
        articleEt = v.findViewById(R.id.goods_create_new_product_article_et)
        titleEt = v.findViewById(R.id.goods_create_new_product_title_et)
        brandEt = v.findViewById(R.id.goods_create_new_product_brand_et)
        weightEt = v.findViewById(R.id.goods_create_new_product_weight_et)
        volumeEt = v.findViewById(R.id.goods_create_new_product_volume_et)
        countryTv = v.findViewById(R.id.goods_create_new_product_country_tv)
        colorEt = v.findViewById(R.id.goods_create_new_product_color_et)
        additionalEt = v.findViewById(R.id.goods_create_new_product_additional_et)
        createBtn = v.findViewById(R.id.goods_create_new_product_create_btn)
        addImageTv = v.findViewById(R.id.goods_create_new_product_add_image_tv)
        productImageIv = v.findViewById(R.id.goods_create_new_product_image)

        // Opens the content picker limited to image MIME types; the chosen item arrives in
        // imageRequest.
        addImageTv.setOnClickListener { imageRequest.launch("image/*") }

        categoryTv.setOnClickListener {
            // The type argument tells the category destination which catalogue to browse; from
            // here it is always goods.
            val data = bundleOf("type" to "goods")
            findNavController().navigate(
                R.id.parentCategoryFragment,
                data
            )
        }
        // Restores the last chosen child category from the companion object whenever the view is
        // rebuilt, such as after navigating back here; an empty value leaves the layout's own
        // text.
        if(childCategory != "") categoryTv.text = childCategory

        countryTv.setOnClickListener {
            findNavController().navigate(
                R.id.action_goodsCreateNewProductFragment_to_goodsLocationFragment
            )
        }
        if(country != "") countryTv.text = country

        // The checks are joined with the non-short-circuit and, so every one runs and marks its
        // field even after an earlier one fails; the && conditions that follow only test state.
        createBtn.setOnClickListener {
            // Posts only when the title, article, category and additional fields pass their checks
            // (each failing one is marked) and a category, an image and a country are all set.
            if(checkTitle() and checkArticle() and checkCategory() and checkAdditional() && category != "" && imageUri != null
                && country != ""
            ) {
                val name = titleEt.text.toString().trim()
                val article = articleEt.text.toString().trim()
                val brand = brandEt.text.toString().trim()
                // Text that is not a number, such as an empty field or 2,5, gives null, while 2.5
                // gives 2.5f.
                val weight = weightEt.text.toString().toFloatOrNull()
                val volume = volumeEt.text.toString().toFloatOrNull()
                // A missing or unparseable weight or volume marks each offending field and ends
                // the click without posting.
                if (weight == null || volume == null) {
                    if (weight == null) weightEt.setBackgroundResource(R.drawable.et_login_drawable_error)
                    if (volume == null) volumeEt.setBackgroundResource(R.drawable.et_login_drawable_error)
                    return@setOnClickListener
                }
                // This local shadows the companion country, so the posted value is the text shown
                // in the view; the non-empty country check above means that text was restored from
                // it.
                val country = countryTv.text.toString().trim()
                val color = colorEt.text.toString().trim()
                val additional = additionalEt.text.toString().trim()
                // The !! cannot fail because the condition above already required imageUri to be
                // non-null; the presenter takes a list, but only one image is sent.
                val imageList = listOf(imageUri!!)
                presenter.post(
                    name,
                    article,
                    parentCategory,
                    category,
                    childCategory,
                    brand,
                    weight,
                    volume,
                    country,
                    color,
                    additional,
                    imageList,
                    requireContext()
                )
            }
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return v
    }

    /**
     * Registered in a property initializer, so the launcher exists before the fragment is created,
     * as registration requires. A cancelled pick gives null and leaves the current image and
     * imageUri unchanged.
     */
    private val imageRequest = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            productImageIv.setImageURI(uri)
            addImageTv.visibility = View.GONE
            imageUri = uri
        }
    }

    /**
     * Each check returns true when its field passes and otherwise paints that field with the error
     * background; a passing field's background is not reset.
     */
    private fun checkTitle(): Boolean {
        var res = false
        if(titleEt.text.length > 0) res = true
        else titleEt.setBackgroundResource(R.drawable.et_login_drawable_error)
        return res
    }

    private fun checkAdditional(): Boolean {
        var res = false
        if(additionalEt.text.length > 0) res = true
        else additionalEt.setBackgroundResource(R.drawable.et_login_drawable_error)
        return res
    }

    private fun checkCategory(): Boolean {
        var res = false
        if(categoryTv.text.length > 0) res = true
        else categoryTv.setBackgroundResource(R.drawable.et_login_drawable_error)
        return res
    }

    private fun checkArticle(): Boolean {
        var res = false
        // Needs at least six characters, untrimmed: ABC12 fails, ABC123 passes.
        if(articleEt.text.length > 5) res = true
        else articleEt.setBackgroundResource(R.drawable.et_login_drawable_error)
        return res
    }

    private fun fillFields(course: EducationProductModel) {
        titleEt.setText(course.name)
        var i = 0
        for(requirement in resources.getStringArray(R.array.education_course_requirements_array)) {
            i++
        }
    }

    override fun startLoading() {}

    override fun endLoading() {}

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun showSent(productId: Long) {
        // The article is re-read and trimmed from the field, matching the value that was passed to
        // post.
        val data: Bundle = bundleOf("product_id" to productId, "article" to articleEt.text.toString().trim())
        findNavController().navigate(
            R.id.action_goodsCreateNewProductFragment_to_goodsAddProductFragment,
            data
        )
    }

    /**
     * Process-wide values that outlive any one fragment instance. onCreateView copies
     * childCategory and country into the text views. The create button sends the three category
     * values and requires category and country to be non-empty.
     */
    companion object{
        var parentCategory = ""
        var category = ""
        var childCategory = ""
        var country = ""
    }

}
