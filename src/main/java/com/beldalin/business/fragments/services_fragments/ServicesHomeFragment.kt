/*
 * Builds the services home screen, which has two banner sliders, a horizontal catalog strip and
 * two two-column product grids. They are filled from hard-coded drawable lists and from the parent
 * catalog items of ServicesCatalogHelper. Each time the view is created, the shared
 * ServicesFragment.destination string is checked; if it is set, the code navigates straight to the
 * catalog screen or to the check-all screen, then clears the string. Catalog taps arrive in
 * onItemClick, which builds the same title and filterTitles bundle that navigateToCheckAll builds.
 * The banner and catalog lists are filled only when empty, so they outlive the view, while the
 * product lists are rebuilt on every onCreateView.
 */
package com.beldalin.business.fragments.services_fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.MainActivity
import com.beldalin.business.R
import com.beldalin.business.adapters.BannerSliderAdapter
import com.beldalin.business.adapters.ESGHomeProductsAdapter
import com.beldalin.business.adapters.GoodsItemsFromCatalogAdapter
import com.beldalin.business.helpers.ServicesCatalogHelper
import com.beldalin.business.models.HomeProductModel
import com.beldalin.business.models.catalog_models.CatalogParentItemModel
import com.smarteist.autoimageslider.SliderView

/**
 * The fragment is the catalog adapter's click listener, so onItemClick receives positions that
 * index into servicesCatalogItems.
 */
class ServicesHomeFragment : Fragment(), GoodsItemsFromCatalogAdapter.OnItemClickListener {

    private lateinit var burgerBtn: ImageView
    private lateinit var nestedScroll: NestedScrollView
    private lateinit var bannerSliderView: SliderView
    private lateinit var bannerSliderAdapter: BannerSliderAdapter
    private lateinit var recyclerCatalogs: RecyclerView
    private lateinit var servicesCatalogAdapter: GoodsItemsFromCatalogAdapter
    private lateinit var catalogShowAllTv: TextView
    private lateinit var recyclerProducts: RecyclerView
    private lateinit var productsBannerSlider: SliderView
    private lateinit var recyclerProductsSecond: RecyclerView
    private lateinit var sliderAdapter: BannerSliderAdapter
    private lateinit var productAdapter: ESGHomeProductsAdapter
    private lateinit var productAdapterSecond: ESGHomeProductsAdapter

    /**
     * Holds four banner sets, of which bannerSliderView shows only the first; it is kept across
     * view recreation because setupBanner runs only while it is empty.
     */
    private val banners = ArrayList<List<Int>>()
    /**
     * Holds the helper's parent catalogs followed by one trailing "All categories" entry, in the
     * same order the catalog adapter displays them.
     */
    private val servicesCatalogItems = ArrayList<CatalogParentItemModel>()
    private val products = ArrayList<HomeProductModel>()
    private val productsSecond = ArrayList<HomeProductModel>()
    /**
     * Holds the drawables for the lower banner slider; the list is refilled on every onCreateView.
     */
    private val productBanners = ArrayList<Int>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching; returning it lets the fragment framework attach
        // it to container.
        val root = inflater.inflate(R.layout.fragment_services_home, container, false)

        burgerBtn = root.findViewById(R.id.main_burger)
        nestedScroll = root.findViewById(R.id.services_nested_scroll)
        bannerSliderView = root.findViewById(R.id.services_banner_slider_view)
        recyclerCatalogs = root.findViewById(R.id.services_home_catalog_recycler)
        catalogShowAllTv = root.findViewById(R.id.services_home_catalogs_see_all_tv)
        recyclerProducts = root.findViewById(R.id.services_home_recycler_products)
        recyclerProductsSecond = root.findViewById(R.id.services_home_recycler_products_second)
        productsBannerSlider = root.findViewById(R.id.services_home_banner_slider_view)

        // The guard stops setupBanner from appending four more sets each time the view is
        // recreated while this fragment instance is kept, for example after back navigation.
        if (banners.isEmpty()) {
            setupBanner()
        }
        if (servicesCatalogItems.isEmpty()) {
            setupCatalogs()
        }
        // Indexing banners[0] relies on the guard above, which ensures the list is non-empty.
        bannerSliderAdapter = BannerSliderAdapter(banners[0])
        bannerSliderView.setSliderAdapter(bannerSliderAdapter)
        bannerSliderView.startAutoCycle()
        servicesCatalogAdapter = GoodsItemsFromCatalogAdapter(servicesCatalogItems)
        servicesCatalogAdapter.setOnItemClickListener(this)
        recyclerCatalogs.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        recyclerCatalogs.adapter = servicesCatalogAdapter

        // destination is a one-shot request: an empty value means stay here, "catalog" opens the
        // catalog screen, and any other value is treated as a catalog title for the check-all
        // screen. Each branch resets it to empty, so coming back here does not navigate again.
        if (ServicesFragment.destination != "" && ServicesFragment.destination != "catalog") {
            navigateToCheckAll()
        } else if (ServicesFragment.destination == "catalog"){
            findNavController().navigate(R.id.servicesCatalogFragment)
            ServicesFragment.destination = ""
        }

        // Both product adapters must exist before setupProducts runs, because setupProducts hands
        // its lists to them; calling it earlier would touch uninitialized lateinit fields.
        productAdapter = ESGHomeProductsAdapter()
        productAdapterSecond = ESGHomeProductsAdapter()
        recyclerProducts.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerProductsSecond.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerProducts.adapter = productAdapter
        recyclerProductsSecond.adapter = productAdapterSecond

        // productBanners is filled before the slider adapter is built from it, so the slider
        // starts with all four images.
        setupProductBanners()
        setupProducts()
        sliderAdapter = BannerSliderAdapter(productBanners)
        productsBannerSlider.setSliderAdapter(sliderAdapter)
        // The lower slider cycles rightward and changes slides every 4 seconds.
        productsBannerSlider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_RIGHT)
        productsBannerSlider.setScrollTimeInSec(4)
        productsBannerSlider.startAutoCycle()

        // The drawer is opened through MainActivity's static openDrawer, not through this
        // fragment's activity reference.
        burgerBtn.setOnClickListener {
            MainActivity.openDrawer()
        }
        return root
    }

    /**
     * Looks up destination among the parent catalog titles. On a match, it passes that catalog's
     * child titles except the first as filterTitles, so children [A, B, C] give [B, C]. With no
     * match, only the title is sent and the bundle carries no filterTitles key.
     */
    private fun navigateToCheckAll() {
        val bundle = Bundle()
        bundle.putString("title", ServicesFragment.destination)
        // Try to find the index of the catalog with the given title
        val parentIndex = ServicesCatalogHelper.getParentCatalogItems.indexOfFirst { it.title == ServicesFragment.destination }
        // The value is cleared before navigating, so the request is consumed even though the
        // bundle already holds a copy.
        ServicesFragment.destination = ""
        if (parentIndex < 0) {
            // No matching catalog found, just navigate to the fragment without filtering
            findNavController().navigate(
                R.id.action_servicesSearchFragment_to_servicesCheckAllFragment,
                bundle
            )
        } else {
            // Matching catalog found, filter the list
            val filteredList = ArrayList<String>()
            // Index 0 is skipped here in the same way onItemClick skips it, so both paths send
            // identical filter lists for the same catalog.
            ServicesCatalogHelper.getParentCatalogItems[parentIndex].children.forEachIndexed { index, child ->
                if (index != 0) {
                    filteredList.add(child.title)
                }
            }
            bundle.putStringArrayList("filterTitles", filteredList)
            findNavController().navigate(
                R.id.action_servicesSearchFragment_to_servicesCheckAllFragment,
                bundle
            )
        }
    }



    /**
     * Appends four identical lists of the same four drawables; this class reads only banners[0].
     */
    private fun setupBanner(){
        banners.add(listOf(
            R.drawable.img_gobanner1,
            R.drawable.img_gobanner2,
            R.drawable.img_gobanner3,
            R.drawable.img_gobanner4))
        banners.add(listOf(
            R.drawable.img_gobanner1,
            R.drawable.img_gobanner2,
            R.drawable.img_gobanner3,
            R.drawable.img_gobanner4))
        banners.add(listOf(
            R.drawable.img_gobanner1,
            R.drawable.img_gobanner2,
            R.drawable.img_gobanner3,
            R.drawable.img_gobanner4))
        banners.add(listOf(
            R.drawable.img_gobanner1,
            R.drawable.img_gobanner2,
            R.drawable.img_gobanner3,
            R.drawable.img_gobanner4))
    }

    /**
     * Assigns image i to catalog item i. With 29 images, the helper may supply at most 28 parent
     * items before the appended "All categories" entry needs its own image.
     */
    private fun setupCatalogs(){

        val images = listOf(
            R.drawable.img_education_laptop,
            R.drawable.img_education_buh,
            R.drawable.img_education_computers,
            R.drawable.img_education_chemistry,
            R.drawable.img_education_edudes,
            R.drawable.img_education_electronics,
            R.drawable.img_education_eduit,
            R.drawable.img_education_edulan,
            R.drawable.img_education_edumar,
            R.drawable.img_education_tablets,
            R.drawable.img_education_tv,
            R.drawable.img_education_computers,
            R.drawable.img_education_chemistry,
            R.drawable.img_education_edudes,
            R.drawable.img_education_electronics,
            R.drawable.img_education_eduit,
            R.drawable.img_education_edulan,
            R.drawable.img_education_edumar,
            R.drawable.img_education_tablets,
            R.drawable.img_education_tv,
            R.drawable.img_education_computers,
            R.drawable.img_education_chemistry,
            R.drawable.img_education_edudes,
            R.drawable.img_education_electronics,
            R.drawable.img_education_eduit,
            R.drawable.img_education_edulan,
            R.drawable.img_education_edumar,
            R.drawable.img_education_tablets,
            R.drawable.img_education_tv,
        )

        // Clearing before addAll keeps the helper's items from being duplicated if this runs
        // again.
        servicesCatalogItems.clear()
        servicesCatalogItems.addAll(ServicesCatalogHelper.getParentCatalogItems)
        // "All categories" is created with only a title and placed last, so it takes the image
        // directly after the helper's items.
        servicesCatalogItems.add(
            CatalogParentItemModel("All categories")
        )
        for ((index, item) in servicesCatalogItems.withIndex()) {
            item.imageRes = images[index]
        }
     }

    /**
     * The position comes from the adapter, which was built from servicesCatalogItems, so it
     * indexes the same entry that was tapped. The bundle carries that entry's title plus its child
     * titles without the first one, and the destination matches the one used by
     * navigateToCheckAll.
     */
    override fun onItemClick(position: Int) {
        val bundle = Bundle()
        bundle.putString("title", servicesCatalogItems[position].title)
        val filteredList = ArrayList<String>()
        for ((index, child) in servicesCatalogItems[position].children.withIndex()) {
            if (index == 0) continue
            filteredList.add(child.title)
        }
        // Put the filtered list into the bundle.
        bundle.putStringArrayList("filterTitles", filteredList)
        findNavController().navigate(R.id.action_servicesSearchFragment_to_servicesCheckAllFragment, bundle)
    }

    /**
     * Builds six products for the upper grid and four for the lower grid, each with an empty first
     * list, three drawables, a name and a number, then hands the lists to the adapters. The
     * adapters must be created before this is called.
     */
    private fun setupProducts(){
        // Clearing keeps the upper grid from accumulating repeats each time the view is recreated;
        // the lower list is a fresh local, so it needs no clearing.
        products.clear()
        products.add(HomeProductModel(
            listOf(), listOf(R.drawable.img_education_edumar, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
            "Кроссовки Nike", 43))
        products.add(HomeProductModel(
            listOf(), listOf(R.drawable.img_education_electronics, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
            "Кроссовки Nike", 54))
        products.add(HomeProductModel(
            listOf(), listOf(R.drawable.img_education_edulan, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
            "Кроссовки Nike", 65))
        products.add(HomeProductModel(
            listOf(), listOf(R.drawable.img_education_laptop, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
            "Кроссовки Nike", 23))
        products.add(HomeProductModel(
            listOf(), listOf(R.drawable.img_education_edulan, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
            "Кроссовки Nike", 65))
        products.add(HomeProductModel(
            listOf(), listOf(R.drawable.img_education_laptop, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
            "Кроссовки Nike", 23))

        // Start second list
        val secondProducts = ArrayList<HomeProductModel>()
        secondProducts.add(HomeProductModel(
            listOf(), listOf(R.drawable.img_education_edumar, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
            "Кроссовки Nike", 43))
        secondProducts.add(HomeProductModel(
            listOf(), listOf(R.drawable.img_education_electronics, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
            "Кроссовки Nike", 54))
        secondProducts.add(HomeProductModel(
            listOf(), listOf(R.drawable.img_education_edulan, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
            "Кроссовки Nike", 65))
        secondProducts.add(HomeProductModel(
            listOf(), listOf(R.drawable.img_education_laptop, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
            "Кроссовки Nike", 23))
        // Both adapters receive their lists only here, so the grids stay empty until setupProducts
        // has run.
        productAdapterSecond.setProducts(secondProducts)
        productAdapter.setProducts(products)
        // These log lines write at error level under the tag "TAG"; the second prints
        // ServicesFragment.products, not this class's products field.
        Log.e("TAG", "secondProducts: $secondProducts")
        Log.e("TAG", "products: ${ServicesFragment.products}")
    }

    /**
     * Clearing first keeps the four drawables from being added again when the view is recreated,
     * since the same list backs the lower slider.
     */
    private fun setupProductBanners(){
        productBanners.clear()
        productBanners.add(R.drawable.img_gobanner1)
        productBanners.add(R.drawable.img_gobanner2)
        productBanners.add(R.drawable.img_gobanner3)
        productBanners.add(R.drawable.img_gobanner4)
    }

}
