/*
 * Shows a product chosen for adding, loaded by the presenter from the "product_id" argument, and
 * offers to continue to the add form or to open the product's details. The presenter answers with
 * showProduct, which fills the views and then asks for the seller login. showSellerLogin appends
 * that login to the article text already shown. The continue and product-card listeners are
 * attached only inside showProduct, so taps do nothing before the product arrives, and showAdded
 * leaves the flow by popping back to the home goods screen.
 */
package com.beldalin.business.fragments.home_fragments.goods.add_product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.models.goods_models.GoodsProductModel
import com.beldalin.business.presenters.goods.GoodsAddProductInfoPresenter
import com.beldalin.business.views.goods.GoodsAddProductInfoView
import com.squareup.picasso.Picasso

class GoodsAddProductInfoFragment: Fragment(), GoodsAddProductInfoView {
    private lateinit var presenter: GoodsAddProductInfoPresenter

    private lateinit var backBtn: ImageView
    private lateinit var productConstraint: ConstraintLayout
    private lateinit var productImage: ImageView
    private lateinit var productNameTv: TextView
    private lateinit var articleTv: TextView
    private lateinit var categoryTv: TextView
    private lateinit var nameTv: TextView
    private lateinit var continueBtn: MaterialButton
    private lateinit var cancelTv: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_goods_add_product_info, container, false)

        presenter = GoodsAddProductInfoPresenter(this)

        backBtn = view.findViewById(R.id.goods_add_product_back_btn)
        productConstraint = view.findViewById(R.id.goods_add_product_info_product_constraint)
        productImage = view.findViewById(R.id.goods_add_product_product_image)
        productNameTv = view.findViewById(R.id.goods_add_product_product_name_tv)
        articleTv = view.findViewById(R.id.goods_add_product_article_tv)
        categoryTv = view.findViewById(R.id.goods_add_product_category_tv)
        nameTv = view.findViewById(R.id.goods_add_product_name_tv)
        continueBtn = view.findViewById(R.id.goods_add_product_continue_btn)
        cancelTv = view.findViewById(R.id.goods_add_product_cancel_tv)

        cancelTv.setOnClickListener {
            findNavController().popBackStack()
        }
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // With no arguments bundle the presenter receives null, while a bundle lacking the key
        // yields 0L from getLong.
        presenter.loadProduct(arguments?.getLong("product_id"))

        return view
    }

    override fun showProduct(product: GoodsProductModel) {
        // An empty images list leaves the image unset.
        if (product.images.isNotEmpty()) Picasso.get().load(product.images[0]).into(productImage)
        productNameTv.text = product.name
        articleTv.text = product.article
        categoryTv.text = product.childCategory
        nameTv.text = product.name

        // This must follow the articleTv assignment above, because showSellerLogin builds on the
        // current text. For example, article "A-12" and login "shop" display "A-12_shop".
        presenter.getSellerLogin()

        continueBtn.setOnClickListener {
            val bundle = Bundle()
            // This passes product.article as loaded, not the login-suffixed text shown in
            // articleTv.
            bundle.putLong("product_id", product.id)
            bundle.putString("article", product.article)
            findNavController().navigate(R.id.action_goodsAddProductInfoFragment_to_goodsAddProductFragment, bundle)
        }

        productConstraint.setOnClickListener {
            val bundle = Bundle()
            bundle.putLong("product_id", product.id)
            // Only the id is passed to the details screen.
            findNavController().navigate(R.id.goodsProductInfoFragment, bundle)
        }
    }

    override fun startLoading() {

    }

    override fun endLoading() {

    }

    override fun showSellerLogin(sellerLogin: String) {
        // Each call appends another suffix, so one call per showProduct is assumed.
        articleTv.text = "${articleTv.text}_$sellerLogin"
    }

    override fun showAdded() {
        // With inclusive set to true, homeServicesGoodsFragment itself is removed as well, landing
        // on whatever lies beneath it in the back stack.
        findNavController().popBackStack(R.id.homeServicesGoodsFragment, true)
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }
}
