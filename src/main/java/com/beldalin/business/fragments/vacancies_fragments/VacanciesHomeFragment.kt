/*
 * Builds a home screen with two banner sliders, a horizontal strip of catalog entries and two
 * two-column product grids, all filled from hard-coded drawable lists and ServicesCatalogHelper
 * data. onCreateView binds every view, fills the data lists, attaches adapters and starts the
 * sliders in one pass. It also reads the shared static VacanciesFragment.destination and may
 * redirect at once to the catalog screen or the check-all screen, clearing that value so the
 * redirect happens only once. Catalog taps and title redirects both send a "title" string plus a
 * "filterTitles" list built from a parent's children minus the first child.
 */
package com.beldalin.business.fragments.vacancies_fragments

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
 * Implements the catalog adapter's click listener so that taps on the catalog strip arrive in
 * onItemClick as positions in servicesCatalogItems.
 */
class VacanciesHomeFragment : Fragment(), GoodsItemsFromCatalogAdapter.OnItemClickListener {

    private lateinit var burgerBtn: ImageView
    private lateinit var bannerSliderAdapter: BannerSliderAdapter
    private lateinit var bannerSliderView: SliderView

    private lateinit var nestedScroll: NestedScrollView

    /**
     * Each entry is a list of drawable ids; only banners[0] is ever shown, in the top slider.
     */
    private val banners = mutableListOf<List<Int>>()
    private lateinit var recyclerCatalogs: RecyclerView
    private lateinit var catalogShowAllTv: TextView
    /**
     * Holds the helper's parent catalog items followed by an extra "All categories" entry, and is
     * passed directly to the catalog adapter, so adapter positions index straight into it.
     */
    private val servicesCatalogItems = mutableListOf<CatalogParentItemModel>()
    private lateinit var servicesCatalogAdapter: GoodsItemsFromCatalogAdapter

    private lateinit var recyclerProducts: RecyclerView
    private lateinit var recyclerProductsSecond: RecyclerView
    private lateinit var productAdapter: ESGHomeProductsAdapter
    private lateinit var productAdapterSecond: ESGHomeProductsAdapter
    private val products = ArrayList<HomeProductModel>()
    private val productsSecond = ArrayList<HomeProductModel>()

    private lateinit var sliderAdapter: BannerSliderAdapter
    private lateinit var productsBannerSlider: SliderView

    /**
     * Drawable ids for the lower product banner slider; refilled on each view creation.
     */
    private val productBanners = mutableListOf<Int>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_vacancies_home, container, false)

        burgerBtn = root.findViewById(R.id.main_burger)

        nestedScroll = root.findViewById(R.id.services_nested_scroll)
        bannerSliderView = root.findViewById(R.id.services_banner_slider_view)
        recyclerCatalogs = root.findViewById(R.id.services_home_catalog_recycler)
        catalogShowAllTv = root.findViewById(R.id.services_home_catalogs_see_all_tv)

        recyclerProducts = root.findViewById(R.id.services_home_recycler_products)
        recyclerProductsSecond = root.findViewById(R.id.services_home_recycler_products_second)
        productsBannerSlider = root.findViewById(R.id.services_home_banner_slider_view)

        // These lists are fields, so they keep their contents when only the view is rebuilt;
        // filling them only while empty keeps setupBanner from appending another four lists each
        // time.
        if(banners.isEmpty()){
            setupBanner()
        }
        if(servicesCatalogItems.isEmpty()){
            setupCatalogs()
        }

        // Relies on setupBanner having run at least once; an empty banners list would throw here.
        bannerSliderAdapter = BannerSliderAdapter(banners[0])

        bannerSliderView.setSliderAdapter(bannerSliderAdapter)
        bannerSliderView.startAutoCycle()

        servicesCatalogAdapter = GoodsItemsFromCatalogAdapter(servicesCatalogItems)
        servicesCatalogAdapter.setOnItemClickListener(this)
        recyclerCatalogs.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerCatalogs.adapter = servicesCatalogAdapter

        // An empty destination means no redirect, "catalog" opens the catalog screen, and any
        // other value is treated as a parent catalog title. Either redirect is issued while the
        // rest of this method still goes on to set up the current view.
        if (VacanciesFragment.destination != "" && VacanciesFragment.destination != "catalog") {
            navigateToCheckAll()
        }
        else if(VacanciesFragment.destination == "catalog"){
            findNavController().navigate(R.id.servicesCatalogFragment)
            // Reset so that coming back to this screen does not repeat the redirect.
            VacanciesFragment.destination = ""
        }

        // Adapters are created fresh with every view, so setupProducts must run after this point
        // to give them data.
        productAdapter = ESGHomeProductsAdapter()
        productAdapterSecond = ESGHomeProductsAdapter()

        // Both product grids show two items per row.
        recyclerProducts.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerProductsSecond.layoutManager = GridLayoutManager(requireContext(), 2)

        recyclerProducts.adapter = productAdapter
        recyclerProductsSecond.adapter = productAdapterSecond

        setupProductBanners()
        setupProducts()

        // Created after setupProductBanners so that the adapter receives the refilled list.
        sliderAdapter = BannerSliderAdapter(productBanners)

        productsBannerSlider.setSliderAdapter(sliderAdapter)
        productsBannerSlider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_RIGHT)
        // Each product banner stays on screen for four seconds before the slider moves right.
        productsBannerSlider.setScrollTimeInSec(4)
        productsBannerSlider.startAutoCycle()


        // Opens the navigation drawer through a static call on MainActivity.
        burgerBtn.setOnClickListener {
            MainActivity.openDrawer()
        }

        return root
    }

    /**
     * Finds the first parent catalog item whose title equals destination, using a linear scan. If
     * nothing matches, it navigates with only "title" set. If item 2 matches and has children [c0,
     * c1, c2], then filterTitles becomes [c1.title, c2.title].
     */
    private fun navigateToCheckAll(){
        val bundle = Bundle()
        bundle.putString("title", VacanciesFragment.destination) // Передаем строку
        var index = -1
        for ((i, element) in ServicesCatalogHelper.getParentCatalogItems.withIndex()) {
            if (element.title == VacanciesFragment.destination) {
                index = i
                break
            }
        }
        // Cleared before navigating in both branches, so a later onCreateView does not fire the
        // same redirect again.
        VacanciesFragment.destination = ""
        if(index < 0){
            findNavController().navigate(R.id.action_servicesSearchFragment_to_servicesCheckAllFragment, bundle)
        }
        else{
            val filters  = ArrayList<String>()
            for ((i, catalog) in ServicesCatalogHelper.getParentCatalogItems[index].children.withIndex()) {
                // Skips the first child, which is the same rule onItemClick applies.
                if(i != 0){
                    filters.add(catalog.title)
                }
            }
            bundle.putStringArrayList("filterTitles", filters)
            findNavController().navigate(R.id.action_servicesSearchFragment_to_servicesCheckAllFragment, bundle)
        }
    }

    /**
     * Appends four lists, each holding the same four banner drawables.
     */
    private fun setupBanner() {
        val bannerImages = listOf(R.drawable.img_gobanner1, R.drawable.img_gobanner2, R.drawable.img_gobanner3, R.drawable.img_gobanner4)
        val bennerImages2 = listOf(R.drawable.img_gobanner1, R.drawable.img_gobanner2, R.drawable.img_gobanner3, R.drawable.img_gobanner4)
        val bennerImages3 = listOf(R.drawable.img_gobanner1, R.drawable.img_gobanner2, R.drawable.img_gobanner3, R.drawable.img_gobanner4)
        val bennerImages4 = listOf(R.drawable.img_gobanner1, R.drawable.img_gobanner2, R.drawable.img_gobanner3, R.drawable.img_gobanner4)

        banners.add(bannerImages)
        banners.add(bennerImages2)
        banners.add(bennerImages3)
        banners.add(bennerImages4)
    }

    /**
     * Copies the helper's parent items, adds "All categories" at the end, and gives each item a
     * drawable by position. The drawable list has 29 entries, so at most 28 helper items fit
     * before the indexing runs past its end.
     */
    private fun setupCatalogs() {
        val services_catalog_drawables = listOf(
            R.drawable.img_education_laptop, R.drawable.img_education_buh, R.drawable.img_education_computers, R.drawable.img_education_chemistry,
            R.drawable.img_education_edudes, R.drawable.img_education_electronics, R.drawable.img_education_eduit, R.drawable.img_education_edulan,
            R.drawable.img_education_edumar, R.drawable.img_education_tablets, R.drawable.img_education_tv, R.drawable.img_education_computers,
            R.drawable.img_education_chemistry ,R.drawable.img_education_edudes, R.drawable.img_education_electronics ,R.drawable.img_education_eduit,
            R.drawable.img_education_edulan, R.drawable.img_education_edumar, R.drawable.img_education_tablets, R.drawable.img_education_tv, R.drawable.img_education_computers,
            R.drawable.img_education_chemistry ,R.drawable.img_education_edudes, R.drawable.img_education_electronics ,R.drawable.img_education_eduit,
            R.drawable.img_education_edulan, R.drawable.img_education_edumar, R.drawable.img_education_tablets, R.drawable.img_education_tv
        )

        var t = 0

        // Cleared first so that repeated calls do not stack copies of the helper items.
        servicesCatalogItems.clear()
        servicesCatalogItems.addAll(ServicesCatalogHelper.getParentCatalogItems)
        servicesCatalogItems.add(CatalogParentItemModel("All categories"))


        // Sets imageRes on the item objects themselves, so the image is carried by whichever
        // object the helper supplied.
        for (cataolog in servicesCatalogItems) {
            cataolog.imageRes = services_catalog_drawables[t]
            t++
        }
    }

    /**
     * Builds the same bundle as the matched branch of navigateToCheckAll, but for the tapped item.
     * For example, tapping position 0 with children [c0, c1] sends that item's title and
     * filterTitles [c1.title].
     */
    override fun onItemClick(position: Int) {
        val bundle = Bundle()
        bundle.putString("title", servicesCatalogItems[position].title) // Передаем строку
        val filters  = ArrayList<String>()
        for ((i, catalog) in servicesCatalogItems[position].children.withIndex()) {
            if(i != 0){
                filters.add(catalog.title)
            }
        }
        bundle.putStringArrayList("filterTitles", filters)

        findNavController().navigate(R.id.action_servicesSearchFragment_to_servicesCheckAllFragment, bundle)
    }

    /**
     * Gives six hard-coded items to the first grid and four to the second. Only the products field
     * is cleared because it outlives the view, while dataSecond is a new local list on every call.
     */
    private fun setupProducts(){
        products.clear()
        products.add(
            HomeProductModel(
                emptyList(),
                listOf(R.drawable.img_education_edumar, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
                "Кроссовки Nike",
                43
            )
        )
        products.add(
            HomeProductModel(
                emptyList(),
                listOf(R.drawable.img_education_electronics, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
                "Кроссовки Nike",
                54
            )
        )
        products.add(
            HomeProductModel(
                emptyList(),
                listOf(R.drawable.img_education_edulan, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
                "Кроссовки Nike",
                65
            )
        )
        products.add(
            HomeProductModel(
                emptyList(),
                listOf(R.drawable.img_education_laptop, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
                "Кроссовки Nike",
                23
            )
        )
        products.add(
            HomeProductModel(
                emptyList(),
                listOf(R.drawable.img_education_edulan, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
                "Кроссовки Nike",
                65
            )
        )
        products.add(
            HomeProductModel(
                emptyList(),
                listOf(R.drawable.img_education_laptop, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
                "Кроссовки Nike",
                23
            )
        )

        val dataSecond: MutableList<HomeProductModel> = mutableListOf()
        dataSecond.add(
            HomeProductModel(
                emptyList(),
                listOf(R.drawable.img_education_edumar, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
                "Кроссовки Nike",
                43
            )
        )
        dataSecond.add(
            HomeProductModel(
                emptyList(),
                listOf(R.drawable.img_education_electronics, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
                "Кроссовки Nike",
                54
            )
        )
        dataSecond.add(
            HomeProductModel(
                emptyList(),
                listOf(R.drawable.img_education_edulan, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
                "Кроссовки Nike",
                65
            )
        )
        dataSecond.add(
            HomeProductModel(
                emptyList(),
                listOf(R.drawable.img_education_laptop, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
                "Кроссовки Nike",
                23
            )
        )

        // Hands each list to its adapter; this works only because both adapters were assigned
        // earlier in onCreateView.
        productAdapterSecond.setProducts(dataSecond)
        productAdapter.setProducts(products)

        // Logs at error level under the tag "TAG".
        Log.e("TAG", "secondProducts: $dataSecond")
        Log.e("TAG", "products: ${VacanciesFragment.products}")
    }

    private fun setupProductBanners() {
        // The fragment instance survives view recreation, so start from an empty list
        productBanners.clear()
        // Uses the same four drawables as each top-banner list.
        productBanners.addAll(listOf(R.drawable.img_gobanner1, R.drawable.img_gobanner2, R.drawable.img_gobanner3, R.drawable.img_gobanner4))
    }
}
