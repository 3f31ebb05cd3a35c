/*
 * Shows the detail screen for one goods product as a Fragment that acts as the passive view for
 * GoodsProductInfoPresenter. onCreateView fills local lists with fixed sample data, binds every
 * widget, wires the listeners and then asks the presenter for the product and the last-viewed
 * products, using the "product_id" argument. The presenter answers through the view callbacks.
 * showProduct stores the product, fills the header and image slider, and replaces the listeners
 * that read it. It then requests the sellers, which arrive in showSellers. The overview and
 * properties tabs are toggled locally, and onDestroyView disposes the presenter.
 */
package com.beldalin.business.fragments.home_fragments.goods

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.AdvantagesAdapter
import com.beldalin.business.adapters.ImageSliderAdapter
import com.beldalin.business.adapters.education_adapters.EducationCommentAdapter
import com.beldalin.business.adapters.goods_adapters.GoodsProductSellerAdapter
import com.beldalin.business.adapters.goods_adapters.GoodsPropertiesAdapter
import com.beldalin.business.adapters.goods_adapters.GoodsRecommendedProductsAdapter
import com.beldalin.business.helpers.CurrencyHelper
import com.beldalin.business.models.PropertiesModel
import com.beldalin.business.models.education_models.EducationCommentModel
import com.beldalin.business.models.goods_models.GoodsProductModel
import com.beldalin.business.models.goods_models.GoodsProductPosterModel
import com.beldalin.business.models.goods_models.GoodsWayToBuyModel
import com.beldalin.business.presenters.goods.GoodsProductInfoPresenter
import com.beldalin.business.views.goods.GoodsProductInfoView
import com.smarteist.autoimageslider.SliderView

/**
 * Every view field below is lateinit and assigned in onCreateView. Any presenter callback that
 * reaches this fragment before onCreateView finishes would throw on first access.
 */
class GoodsProductInfoFragment : Fragment(), GoodsProductInfoView{

    private lateinit var productsSliderView: SliderView
    private lateinit var imageFullScreenIv: ImageView
    private lateinit var advantagesAdapter: AdvantagesAdapter
    private lateinit var recyclerComments: RecyclerView
    private lateinit var recyclerSellers: RecyclerView
    private lateinit var commentAdapter: EducationCommentAdapter
    private lateinit var recyclerProperties: RecyclerView
    private lateinit var propertiesAdapter: GoodsPropertiesAdapter
    private lateinit var recyclerRecommendedProducts: RecyclerView
    private lateinit var recyclerRecentlyProducts: RecyclerView
    private lateinit var recommendedProductAdapter: GoodsRecommendedProductsAdapter
    private lateinit var recentlyProductAdapter: GoodsRecommendedProductsAdapter
    private lateinit var backBtn: ImageView
    private lateinit var sliderAdapter: ImageSliderAdapter
    private lateinit var toolbarTitleTv: TextView
    private lateinit var nestedScroll: NestedScrollView
    private lateinit var collapsingToolbar: CollapsingToolbarLayout
    private lateinit var appbarLt: AppBarLayout
    private lateinit var allSellersBtn: MaterialButton
    private lateinit var overviewShowAllLinear: LinearLayout
    private lateinit var sellerShowAllTv: TextView
    private lateinit var overviewTv: TextView
    private lateinit var propertyShowAllLinear: LinearLayout
    private lateinit var overviewLinear: LinearLayout
    private lateinit var propertiesLinear: LinearLayout
    private lateinit var selectOverviewTv: TextView
    private lateinit var selectPropertiesTv: TextView
    private lateinit var seeRefundInfoTv: TextView
    private lateinit var showAllCommentsTv: TextView
    private lateinit var showAllSellersLinear: LinearLayout
    private lateinit var voteAvgRating: RatingBar
    private lateinit var voteCountTv: TextView
    private lateinit var priceTv: TextView
    private lateinit var sellersCountTv: TextView
    private lateinit var shareIv: ImageView
    private lateinit var articleTv: TextView
    private lateinit var nameTv: TextView
    private lateinit var toFavoriteIv: ImageView
    private lateinit var sellerAdapter: GoodsProductSellerAdapter
    private lateinit var presenter: GoodsProductInfoPresenter
    /**
     * Assigned only in showProduct. Listeners set up in onCreateView must check isInitialized
     * before reading it, because the product arrives asynchronously from the presenter.
     */
    private lateinit var product: GoodsProductModel


    /**
     * These lists are filled by the setup methods at the start of onCreateView, before any adapter
     * is built from them, so each adapter starts out with the sample entries.
     */
    private val advantages: MutableList<String> = mutableListOf()
    private val requirements: MutableList<String> = mutableListOf()
    private val comments: MutableList<EducationCommentModel> = mutableListOf()
    private val properties: MutableList<PropertiesModel> = mutableListOf()

    private var isFavorite = false
    private var propertyExpended = false
    private var overviewExpanded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view =
            inflater.inflate(R.layout.fragment_goods_product_info, container, false)

        // The data setup has to run before the adapters are constructed further down, since those
        // adapters take these lists as their initial contents.
        setupAdvantages()
        setupRequirement()
        setupComments()
        setupProperties()

        // Created before any load call is made, and given this fragment as the view so its results
        // come back through the override methods below.
        presenter = GoodsProductInfoPresenter(this)
        shareIv = view.findViewById(R.id.goods_product_info_share_iv)
        nestedScroll = view.findViewById(R.id.education_product_scroll_view)
        appbarLt = view.findViewById(R.id.goods_product_electronic_appbar_lt)
        collapsingToolbar =
            view.findViewById(R.id.goods_product_electronic_collapsing_toolbar)
        backBtn = view.findViewById(R.id.education_product_back_btn)
        productsSliderView = view.findViewById(R.id.goods_products_slider_view)
        imageFullScreenIv =
            view.findViewById(R.id.goods_product_electronic_image_full_screen_iv)
        toolbarTitleTv =
            view.findViewById(R.id.goods_product_electronic_toolbar_title_tv)
        recyclerSellers =
            view.findViewById(R.id.goods_product_electronic_recycler_sellers)
        allSellersBtn = view.findViewById(R.id.goods_product_electronic_all_sellers_btn)
        overviewTv = view.findViewById(R.id.education_product_overview_tv)
        overviewShowAllLinear =
            view.findViewById(R.id.goods_product_electronic_overview_show_all_linear)
        recyclerProperties =
            view.findViewById(R.id.goods_product_electronic_recycler_properties)
        propertyShowAllLinear =
            view.findViewById(R.id.goods_product_electronic_properties_show_all_linear)
        recyclerRecommendedProducts =
            view.findViewById(R.id.education_product_recommended_products_recycler)
        recyclerRecentlyProducts =
            view.findViewById(R.id.education_product_recently_products_recycler)
        recyclerComments = view.findViewById(R.id.education_product_comments_recycler)
        overviewLinear = view.findViewById(R.id.goods_product_electronic_overview_linear)
        propertiesLinear =
            view.findViewById(R.id.goods_product_electronic_properties_linear)
        selectOverviewTv =
            view.findViewById(R.id.goods_product_electronic_overview_select_tv)
        selectPropertiesTv =
            view.findViewById(R.id.goods_product_electronic_properties_select_tv)
        seeRefundInfoTv =
            view.findViewById(R.id.education_product_see_refund_info_tv)
        showAllSellersLinear =
            view.findViewById(R.id.goods_product_electronic_show_all_sellers_linear)
        sellersCountTv = view.findViewById(R.id.goods_product_electronic_sellers_count_tv)
        showAllCommentsTv =
            view.findViewById(R.id.education_product_show_more_comment_tv)
        toFavoriteIv = view.findViewById(R.id.goods_product_electronic_to_favorites_iv)
        nameTv = view.findViewById(R.id.goods_product_electronic_name_tv)
        voteAvgRating =
            view.findViewById(R.id.goods_product_electronic_vote_average_rating)
        voteCountTv = view.findViewById(R.id.goods_product_electronic_vote_count_tv)
        priceTv = view.findViewById(R.id.goods_product_electronic_price_tv)
        articleTv = view.findViewById(R.id.goods_product_electronic_article_tv)
        sellerShowAllTv = view.findViewById(R.id.goods_product_electronic_sellers_show_all_tv)

        // arguments?.getBoolean yields null when there is no bundle and false when the key is
        // absent. Comparing with true therefore marks the product as favorite only when the flag
        // was explicitly passed as true.
        if (arguments?.getBoolean("favorite") == true) {
            setFavorite()
            isFavorite = true
        }

        advantagesAdapter = AdvantagesAdapter(advantages)
        commentAdapter = EducationCommentAdapter(comments)
        // Nested scrolling is turned off so the comment list does not scroll on its own and
        // instead moves with the enclosing NestedScrollView.
        recyclerComments.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL,
            false
        )
        recyclerComments.adapter = commentAdapter
        recyclerComments.isNestedScrollingEnabled = false

        showAllCommentsTv.setOnClickListener {
        }

        showAllSellersLinear.setOnClickListener {
        }
        allSellersBtn.setOnClickListener {
        }

        // Only the layout manager is set here. The sellers adapter is created later in
        // showSellers, once the presenter delivers the sellers for the product's id.
        recyclerSellers.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // The title comes from the navigation arguments rather than the loaded product, so it is
        // visible while the product is still loading. If there is no title, the TextView is left
        // empty.
        toolbarTitleTv.text = arguments?.getString("title")

        imageFullScreenIv.setOnClickListener {
            val bundle = Bundle()
        }
        overviewShowAllLinear.setOnClickListener {
            val bundle = Bundle()
            // product is lateinit and is set only in showProduct. A click before the product
            // arrives does nothing, and showProduct replaces this listener.
            if (!::product.isInitialized) return@setOnClickListener
            bundle.putString("overview", product.overview)
        }
        recyclerProperties.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The properties adapter receives the sample list through setProperties instead of its
        // constructor.
        propertiesAdapter = GoodsPropertiesAdapter()
        recyclerProperties.adapter = propertiesAdapter
        propertiesAdapter.setProperties(properties)
        propertyShowAllLinear.setOnClickListener {
        }

        // Both tab labels route to selectOverview or selectProperties, which keep exactly one of
        // the two panels visible.
        selectPropertiesTv.setOnClickListener { selectProperties() }
        selectOverviewTv.setOnClickListener { selectOverview() }
        // post defers the click until the view is attached and laid out, so the overview tab is
        // styled as selected and its panel shown the first time the screen appears.
        selectOverviewTv.post { selectOverviewTv.performClick() }

        // This listener is temporary. Until showProduct runs, a tap returns without sharing
        // anything; showProduct then installs a listener that captures the loaded product.
        shareIv.setOnClickListener {
            val url = "https://www.youtube.com/watch?v=7uxROJ1nduk"
            if (!::product.isInitialized) return@setOnClickListener
            val text = "${product.name}" + "\n" + "Товар: $url" + "\n" + "Marketly: $url"
            // ACTION_SEND with type text/plain is wrapped in a chooser so the user picks the
            // target app on every share.
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(intent, "Share title"))
        }

        seeRefundInfoTv.setOnClickListener {
        }

        // Bundle.getLong never returns null, so the else branch with the toast runs only when the
        // fragment was created without any arguments bundle.
        if (arguments?.getLong("product_id") != null) {
            // The !! cannot fail here, because the same expression was just checked for null.
            val productId = arguments?.getLong("product_id")!!
            presenter.loadProduct(productId)
            // Last-viewed products are requested alongside the product itself. Sellers are
            // requested separately, only after the product arrives, in showProduct.
            presenter.loadLastProducts()
        } else Toast.makeText(requireContext(), "Product id is null...", Toast.LENGTH_SHORT)
            .show()

        // Going back pops the navigation back stack rather than finishing the activity.
        backBtn.setOnClickListener { findNavController().popBackStack() }

        return view
    }

    /**
     * The list is cleared first so that running onCreateView again refills it instead of
     * appending. It always ends up with eight entries, the same four pairs repeated twice.
     */
    private fun setupProperties() {
        properties.clear()
        properties.add(PropertiesModel("Вес товара с упаковкой (г):", "280г"))
        properties.add(PropertiesModel("Объем товара:", "250мл"))
        properties.add(PropertiesModel("Ширина упаковка:", "5см"))
        properties.add(PropertiesModel("Высота упаковки", "21см"))

        properties.add(PropertiesModel("Вес товара с упаковкой (г):", "280г"))
        properties.add(PropertiesModel("Объем товара:", "250мл"))
        properties.add(PropertiesModel("Ширина упаковка:", "5см"))
        properties.add(PropertiesModel("Высота упаковки", "21см"))
    }

    /**
     * Shows the filled favorite icon with a red tint. removeFavorite is its counterpart with the
     * outline icon and a gray tint.
     */
    private fun setFavorite() {
        toFavoriteIv.setImageResource(R.drawable.ic_favorites)
        toFavoriteIv.imageTintList = ColorStateList.valueOf(Color.RED)
    }

    private fun removeFavorite() {
        toFavoriteIv.setImageResource(R.drawable.ic_favorite)
        toFavoriteIv.imageTintList = ColorStateList.valueOf(Color.GRAY)
    }

    /**
     * Adds seven fixed entries to the list that AdvantagesAdapter is constructed with in
     * onCreateView.
     */
    private fun setupAdvantages() {
        advantages.add("Веб-дизайн")
        advantages.add("UX дизайн")
        advantages.add("Архитектура мобильного приложения")
        advantages.add("IOS дизайн")
        advantages.add("Анимация интерфейсов")
        advantages.add("Анализ и формирование продуктового дизайна")
        advantages.add("Прототипирование приложения")
    }

    private fun setupRequirement() {
        requirements.add("Наличие интернета")
    }

    /**
     * Cleared before adding, so the comment list always holds exactly two sample entries, which
     * are handed to EducationCommentAdapter.
     */
    private fun setupComments() {
        comments.clear()
        comments.add(
            EducationCommentModel(
                "Kate Morrow",
                "https://s3-alpha-sig.figma.com/img/7e9c/7926/bbc15f57dadcb95b3e7268aac00e6642?Expires=1621209600&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                4,
                "2 дня назад",
                "Курс неплохой. Хотелось бы большей связи с преподавателем."
            )
        )
        comments.add(
            EducationCommentModel(
                "Kate Morrow",
                "https://s3-alpha-sig.figma.com/img/d725/e5b3/8a36026aac78b3f0c168dc2abcf255c8?Expires=1621209600&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                3,
                "4 дня назад",
                "Не хватало больше примеров на практике"
            )
        )
    }

    /**
     * The selected tab gets the filled blue background and white text, and the other tab gets the
     * stroked background and main blue text. selectProperties is the exact mirror, so the label
     * styling and panel visibility always agree.
     */
    private fun selectOverview() {
        selectOverviewTv.setBackgroundResource(R.drawable.blue_btn_drawable_aromatization)
        selectOverviewTv.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        selectPropertiesTv.setBackgroundResource(R.drawable.drawable_aromatization_color_stroke_10_dp)
        selectPropertiesTv.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.main_blue_color
            )
        )
        // Exactly one panel is visible after this method, with properties hidden and overview
        // shown.
        propertiesLinear.visibility = View.GONE
        overviewLinear.visibility = View.VISIBLE
    }

    private fun selectProperties() {
        selectPropertiesTv.setBackgroundResource(R.drawable.blue_btn_drawable_aromatization)
        selectPropertiesTv.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        selectOverviewTv.setBackgroundResource(R.drawable.drawable_aromatization_color_stroke_10_dp)
        selectOverviewTv.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.main_blue_color
            )
        )
        propertiesLinear.visibility = View.VISIBLE
        overviewLinear.visibility = View.GONE
    }

    /**
     * Called by the presenter once the product has loaded. It stores the product, fills the header
     * fields and slider, and replaces the listeners installed in onCreateView with versions that
     * read this parameter directly, so they need no initialization check.
     */
    override fun showProduct(product: GoodsProductModel) {
        this.product = product

        overviewTv.text = product.overview
        nameTv.text = product.name
        voteAvgRating.rating = product.voteAvg
        voteCountTv.text = product.voteCount.toString()
        // Price and currency are passed together so CurrencyHelper can write the formatted amount
        // straight into priceTv.
        CurrencyHelper.toTextView(priceTv, product.price, product.currency)
        articleTv.text = product.article
        overviewLinear.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("overview", product.overview)
        }

        // A new slider adapter is built for each loaded product, replacing whatever images the
        // slider showed before.
        sliderAdapter = ImageSliderAdapter(product.images)
        productsSliderView.setSliderAdapter(sliderAdapter)

        // The overview tab is re-selected after every product load, so the screen always opens a
        // new product on its overview panel.
        selectOverviewTv.post { selectOverviewTv.performClick() }
        overviewShowAllLinear.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("overview", product.overview)
        }

        shareIv.setOnClickListener {
            val url = "https://www.youtube.com/watch?v=7uxROJ1nduk"
            val text = "${product.name}" + "\n" + "Курс: $url" + "\n" + "Marketly: $url"
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(intent, "Share title"))
        }

        this.product = product
        // Sellers are requested last, keyed by the loaded product's id, so showSellers always
        // follows a successful showProduct.
        presenter.loadSellers(product.id)
    }

    override fun showInCarts(carts: List<Long>) {}

    /**
     * A fresh adapter is created on every call and swapped into recyclerSellers. The layout
     * manager it relies on was already set in onCreateView.
     */
    override fun showSellers(wayToBuys: List<GoodsWayToBuyModel>) {
        sellerAdapter = GoodsProductSellerAdapter(wayToBuys)
        recyclerSellers.adapter = sellerAdapter
        sellerAdapter.setOnChooseClickListener(object :
            GoodsProductSellerAdapter.OnChooseClickListener {
            override fun onChooseClick(position: Int) {
            }
        })
    }


    /**
     * The horizontal layout manager is set here rather than in onCreateView, and it is reassigned
     * on every call together with a new adapter for the last-viewed list.
     */
    override fun showLastProducts(products: List<GoodsProductPosterModel>) {
        recentlyProductAdapter = GoodsRecommendedProductsAdapter(products)
        recyclerRecentlyProducts.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        recyclerRecentlyProducts.adapter = recentlyProductAdapter
        recentlyProductAdapter.setOnProductClickListener(object :
            GoodsRecommendedProductsAdapter.OnProductClickListener {
            override fun onProductClick(position: Int) {
            }
        })
        recentlyProductAdapter.setOnToCartClickListener(object :
            GoodsRecommendedProductsAdapter.OnToCartClickListener {
            override fun onToCartClick(position: Int) {
            }
        })
    }

    /**
     * Called when the presenter finds no last-viewed products. The recently viewed list keeps its
     * previous adapter, if it had one.
     */
    override fun showEmptyLastProducts() {
        Toast.makeText(requireContext(), "Last products is empty", Toast.LENGTH_SHORT).show()
    }

    /**
     * Mirrors showLastProducts for the recommended list, again with a horizontal layout manager
     * and a new adapter on each call.
     */
    override fun showSimilarProducts(products: List<GoodsProductPosterModel>) {
        recommendedProductAdapter = GoodsRecommendedProductsAdapter(products)
        recyclerRecommendedProducts.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        recyclerRecommendedProducts.adapter = recommendedProductAdapter
        recommendedProductAdapter.setOnProductClickListener(object :
            GoodsRecommendedProductsAdapter.OnProductClickListener {
            override fun onProductClick(position: Int) {
                val bundle = Bundle()
                // The safe call skips the flag entirely when the fragment has no arguments. With
                // arguments present but no "with_size" key, getBoolean yields false and false is
                // copied.
                arguments?.getBoolean("with_size")?.let { bundle.putBoolean("with_size", it) }
            }
        })
        recommendedProductAdapter.setOnToCartClickListener(object :
            GoodsRecommendedProductsAdapter.OnToCartClickListener {
            override fun onToCartClick(position: Int) {
            }
        })
    }

    override fun showEmptySimilarProducts() {
        Toast.makeText(requireContext(), "Similar empty...", Toast.LENGTH_SHORT).show()
    }

    /**
     * The presenter's message is shown with an "Error: " prefix. For example, "timeout" is shown
     * as "Error: timeout".
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * The whole scrolling content is hidden while loading, and endLoading shows it again. The
     * presenter is expected to call the two in pairs.
     */
    override fun startLoading() {
        nestedScroll.visibility = View.GONE
    }

    override fun endLoading() {
        nestedScroll.visibility = View.VISIBLE
    }

    /**
     * Only the drawable is swapped here. The tint set earlier by setFavorite or removeFavorite
     * stays in place.
     */
    override fun showFavorite() {
        toFavoriteIv.setImageResource(R.drawable.ic_favorites)
        toFavoriteIv.setOnClickListener {
        }
    }

    override fun showNotFavorite() {
        toFavoriteIv.setImageResource(R.drawable.ic_favorite)
        toFavoriteIv.setOnClickListener {
        }
    }
    
    /**
     * The presenter is disposed before super.onDestroyView, while the view references still point
     * at the live hierarchy.
     */
    override fun onDestroyView() {
        presenter.dispose()
        super.onDestroyView()
    }

}
