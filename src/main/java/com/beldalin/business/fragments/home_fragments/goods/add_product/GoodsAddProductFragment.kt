/*
 * Builds or edits a seller's offer for a product: minimum order, order step, an optional video, a
 * country, and per-warehouse prices and stock. Prices, stock and country live in the companion
 * object. They outlive the fragment while the user visits other screens, and they are cleared on
 * back or after a successful save. On start it loads warehouses, then the product, then the seller
 * login that suffixes the article. When a way_to_buy_id argument is present it also asks for the
 * existing offer, and showSellerProduct switches the handlers to edit mode.
 */
package com.beldalin.business.fragments.home_fragments.goods.add_product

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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.WarehouseModel
import com.beldalin.business.models.dto.goods.GoodsWaysToBuyDTO
import com.beldalin.business.models.dto.goods.GoodsWaysToBuyPropertyDTO
import com.beldalin.business.models.goods_models.GoodsProductModel
import com.beldalin.business.models.goods_models.GoodsProductPosterModel
import com.beldalin.business.models.goods_models.GoodsWaysToBuyPropertyModel
import com.beldalin.business.presenters.goods.GoodsAddProductPresenter
import com.beldalin.business.views.goods.GoodsAddProductView
import com.beldalin.business.helpers.Constants

/**
 * Implements GoodsAddProductView so the presenter can call back with loaded data, and several show
 * callbacks trigger the next load in the chain.
 */
class GoodsAddProductFragment : Fragment(), GoodsAddProductView {


    /**
     * Video picked on this screen. Null means none was picked or it was removed, and the value is
     * passed as-is to both create and edit.
     */
    private var videoUri: Uri? = null

    private lateinit var backBtn: ImageView
    private lateinit var productConstraint: ConstraintLayout
    private lateinit var productImage: ImageView
    private lateinit var productNameTv: TextView
    private lateinit var presenter: GoodsAddProductPresenter
    private lateinit var countryTv: TextView
    private lateinit var priceTv : TextView
    private lateinit var productAvailabilityTv : TextView
    private lateinit var minimumOrderEt: EditText
    private lateinit var stepEt : EditText
    private lateinit var removeIv: ImageView
    private lateinit var pinVideoTv: TextView
    private lateinit var videoImageIv: ImageView
    private lateinit var addProductBtn: MaterialButton

    /**
     * Seller login filled by showSellerLogin and appended to the article argument after an
     * underscore, so argument "A12" and login "shop" give "A12_shop".
     */
    private var article = ""
    /**
     * Resolves a property's warehouseId to an address in checkProperties, and stays empty until
     * showWarehouses runs.
     */
    private val warehouses: MutableList<WarehouseModel> = mutableListOf()
    /**
     * Registered as a field because activity-result launchers must be registered before the
     * fragment starts. GetContent returns null when the user backs out, which leaves the current
     * video untouched. Otherwise Glide decodes a frame as a bitmap for the preview, and the pin
     * label is swapped for the preview and the remove icon.
     */
    private val videoRequest = registerForActivityResult(ActivityResultContracts.GetContent()) {
        if (it != null) {
            videoUri = it
            Glide.with(this).asBitmap().load(it).into(videoImageIv)
            videoImageIv.visibility = View.VISIBLE
            pinVideoTv.visibility = View.GONE
            removeIv.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_goods_add_product, container, false)

        presenter = GoodsAddProductPresenter(this)

        backBtn = view.findViewById(R.id.goods_add_product_back_btn)
        productConstraint = view.findViewById(R.id.goods_add_product_product_constraint)
        productImage = view.findViewById(R.id.goods_add_product_product_image)
        productNameTv = view.findViewById(R.id.goods_add_product_product_name_tv)
        countryTv = view.findViewById(R.id.goods_add_product_country_tv)
        priceTv = view.findViewById(R.id.goods_add_product_price_tv)
        productAvailabilityTv = view.findViewById(R.id.goods_add_product_availability_tv)
        minimumOrderEt = view.findViewById(R.id.goods_add_product_minimum_order_et)
        stepEt = view.findViewById(R.id.goods_add_product_step_et)
        removeIv = view.findViewById(R.id.education_add_video_remove_iv)
        pinVideoTv = view.findViewById(R.id.education_add_video_pin_video_tv)
        videoImageIv = view.findViewById(R.id.education_add_video_video_image)
        addProductBtn = view.findViewById(R.id.goods_add_product_add_product_btn)

        // Until showSellerProduct replaces them, these handlers open the create-mode price and
        // availability screens without a way_to_buy_id.
        countryTv.setOnClickListener {
            findNavController().navigate(R.id.goodsLocationFragment)
        }
        priceTv.setOnClickListener {
            findNavController().navigate(R.id.action_goodsAddProductFragment_to_goodsAddProductPriceFragment)
        }
        productAvailabilityTv.setOnClickListener {
            findNavController().navigate(R.id.action_goodsAddProductFragment_to_goodsAddProductAvailableFragment)
        }


        // Runs now so the labels reflect properties kept in the companion set from earlier
        // navigation. Warehouses are still empty at this point, and the method runs again once
        // they arrive.
        checkProperties()

        // Shows a country kept in the companion. An empty value keeps the layout's own text.
        if(country != ""){
            countryTv.text = country
        }

        addProductBtn.setOnClickListener {
            // Create mode requires at least one price or stock entry in the shared set before
            // sending.
            if(WAYS_TO_BUY_PROPERTIES.isEmpty()){
                Toast.makeText(requireContext(), "Пожалуйста, укажите цены и наличии", Toast.LENGTH_SHORT).show()
            } else {
                val productId = arguments?.getLong("product_id")!!
                val article = arguments?.getString("article").toString() + "_" + article
                val sellerId = UserHelper.getId()
                // Passes the shared set itself rather than a copy.
                val waysToBuyProperties = WAYS_TO_BUY_PROPERTIES
                val country = country
                // Both fields must hold whole numbers before submitting.
                val minimumOrder = minimumOrderEt.text.toString().toIntOrNull()
                val step = stepEt.text.toString().toIntOrNull()
                if (minimumOrder == null || step == null) {
                    Toast.makeText(requireContext(), "Пожалуйста, укажите минимальный заказ и шаг", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                val wayToBuy = GoodsWaysToBuyDTO(productId, article, sellerId, waysToBuyProperties, country, minimumOrder, step)

                presenter.createWayToBuy(wayToBuy, videoUri, requireContext())
            }
        }

        removeIv.setOnClickListener {
            removeVideo()
        }

        pinVideoTv.setOnClickListener {
            videoRequest.launch("video/*")
        }
        // Leaving discards the offer in progress so the next opening of this screen starts empty.
        backBtn.setOnClickListener {
            WAYS_TO_BUY_PROPERTIES.clear()
            country = ""
            findNavController().popBackStack()
        }

        // Starts the load chain: showWarehouses later requests the product, and showProduct
        // requests the seller login.
        presenter.loadWarehouses()
        // Edit mode depends only on this argument. Without it the screen stays in create mode.
        val wayToBuyId = arguments?.get("way_to_buy_id") as Long?
        if(wayToBuyId != null){
            presenter.loadWaysToBuy(wayToBuyId)
        }

        return view
    }

    /**
     * Returns the video area to its empty state, so the next submit sends a null Uri.
     */
    private fun removeVideo() {
        removeIv.visibility = View.GONE
        videoImageIv.visibility = View.GONE
        pinVideoTv.visibility = View.VISIBLE
        videoUri = null
    }

    /**
     * Each label shows the first entry with a positive price, or separately the first with a
     * positive count, as warehouse address plus value. For example, address "Main st 1" and price
     * 250 give "Main st 1 250". HashSet order is unspecified, so which entry comes first is not
     * fixed. With no positive entries, the label keeps its current text.
     */
    private fun checkProperties() {
        if(WAYS_TO_BUY_PROPERTIES.any { it.price > 0 }){
            priceTv.text = warehouses.find { it.id == WAYS_TO_BUY_PROPERTIES.filter { it.price > 0 }[0].warehouseId }?.address?.address + " " + WAYS_TO_BUY_PROPERTIES.filter { it.price > 0 }[0].price
        }

        if(WAYS_TO_BUY_PROPERTIES.any { it.count > 0 }){
            productAvailabilityTv.text = warehouses.find { it.id == WAYS_TO_BUY_PROPERTIES.filter { it.count > 0 }[0].warehouseId }?.address?.address + " " + WAYS_TO_BUY_PROPERTIES.filter { it.count > 0 }[0].count
        }

    }

    /**
     * Requests the seller login once the product arrives. Tapping the product card opens that
     * product's info screen.
     */
    override fun showProduct(product: GoodsProductModel) {
        // An empty images list leaves the image unset.
        if (product.images.isNotEmpty()) OkPicasso.get(requireContext()).load(Constants.IMAGES_PATH + product.images[0]).into(productImage)
        productNameTv.text = product.name
        presenter.getSellerLogin()
        productConstraint.setOnClickListener {
            val bundle = bundleOf("product_id" to product.id)
            findNavController().navigate(R.id.goodsProductInfoFragment, bundle)
        }
    }

    /**
     * Switches to edit mode: fills the number fields, loads the offer's properties, and points
     * price and availability at the edit screens with the way_to_buy_id. A stored video is only
     * previewed, and videoUri stays null unless a new file is picked.
     */
    override fun showSellerProduct(product: GoodsProductPosterModel) {
        minimumOrderEt.setText(product.minimumOrder.toString())
        stepEt.setText(product.step.toString())
        presenter.loadProperties(product.wayToBuyId)
        if(product.videoUrl != null && product.videoUrl != ""){
            Glide.with(this)
                .load(Constants.VIDEOS_PATH + product.videoUrl)
                .into(videoImageIv)
        }
        priceTv.setOnClickListener {
            val bundle = bundleOf("way_to_buy_id" to product.wayToBuyId)
            findNavController().navigate(R.id.action_goodsAddProductFragment_to_goodsEditProductPriceFragment, bundle)
        }
        productAvailabilityTv.setOnClickListener {
            val bundle = bundleOf("way_to_buy_id" to product.wayToBuyId)
            findNavController().navigate(R.id.action_goodsAddProductFragment_to_goodsEditProductAvailableFragment, bundle)
        }

        // Replaces the create-mode handler. It has no check that the shared set is non-empty, and
        // the DTO carries an empty property set while the offer is identified by wayToBuyId.
        addProductBtn.setOnClickListener {
            val productId = arguments?.getLong("product_id")!!
            val article = arguments?.getString("article").toString() + "_" + article
            val sellerId = UserHelper.getId()
            val waysToBuyProperties = mutableSetOf<GoodsWaysToBuyPropertyDTO>()
            val country = country
            val minimumOrder = minimumOrderEt.text.toString().toIntOrNull()
            val step = stepEt.text.toString().toIntOrNull()
            if (minimumOrder == null || step == null) {
                Toast.makeText(requireContext(), "Пожалуйста, укажите минимальный заказ и шаг", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val wayToBuy = GoodsWaysToBuyDTO(productId, article, sellerId, waysToBuyProperties, country, minimumOrder, step)

            presenter.editWayToBuy(wayToBuy, product.wayToBuyId, videoUri, requireContext())
        }
    }

    override fun showSellerProductProperties(properties: List<GoodsWaysToBuyPropertyModel>) {
        // The labels are rendered from the shared set, filled here with the offer's properties.
        WAYS_TO_BUY_PROPERTIES.clear()
        WAYS_TO_BUY_PROPERTIES.addAll(properties.map { GoodsWaysToBuyPropertyDTO(it.warehouseId, it.price, it.currency, it.count, it.position) })
        checkProperties()
    }

    /**
     * Appends the warehouses, redraws the labels now that addresses can resolve, and only then
     * loads the product.
     */
    override fun showWarehouses(warehouses: List<WarehouseModel>) {
        this.warehouses.addAll(warehouses)
        checkProperties()
        presenter.loadProduct(arguments?.getLong("product_id"))
    }

    override fun showAdded() {
        // The offer is sent: the next one starts with no prices, stock or country.
        WAYS_TO_BUY_PROPERTIES.clear()
        country = ""
        // Pops back past the goods home destination as well, because inclusive is true.
        findNavController().popBackStack(R.id.homeServicesGoodsFragment, true)
    }


    override fun showSellerLogin(sellerLogin: String) {
        article = sellerLogin
    }

    /**
     * No loading indicator is shown on this screen.
     */
    override fun startLoading() {
    }

    override fun endLoading() {
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * Disposes the presenter created in onCreateView together with its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.dispose()
    }

    /**
     * Process-wide state shared by every instance of this fragment. It survives navigation and
     * fragment recreation, and only back, showAdded and showSellerProductProperties reset it.
     */
    companion object {
        val WAYS_TO_BUY_PROPERTIES: MutableSet<GoodsWaysToBuyPropertyDTO> = HashSet()
        var country = ""
    }
}
