/*
 * Shows a screen of service types under a horizontal strip of filter labels, with the title and
 * labels taken from the fragment arguments. onCreateView fills the two backing lists, binds the
 * views and builds three adapters over the same serviceTypes list. It attaches one of those
 * adapters according to the shared OrientationHelper.currentOrientation. Item clicks come back
 * through onOrderClick, which looks up the clicked name in serviceTypes and navigates to order
 * creation with it. The filter icons open the filter screen, the back button pops the back stack,
 * and scrolling the list switches between two search bars, throttled by lastTime.
 */
package com.beldalin.business.fragments.vacancies_fragments.check_all_fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.FiltersTextAdapter
import com.beldalin.business.adapters.services_adapters.ServicesFreelancersAdapter
import com.beldalin.business.helpers.OrientationHelper
import com.beldalin.business.models.ProductModel
import com.beldalin.business.models.services_models.ServiceTypeModel

/**
 * Implements the adapter's click listener so that all three adapters report clicks to one handler,
 * whichever of them is on screen.
 */
class VacanciesCheckAllFragment : Fragment(), ServicesFreelancersAdapter.OnOrderClickListener {
    private lateinit var recyclerProducts: RecyclerView
    private lateinit var recyclerFilters: RecyclerView
    private lateinit var fragmentTitle: TextView
    private lateinit var filterIv: ImageView
    private lateinit var backBtn: ImageView
    private lateinit var toolbarSearchLinear: LinearLayout
    private lateinit var searchLinear: LinearLayout
    private lateinit var productsGridAdapter: ServicesFreelancersAdapter
    private lateinit var productsLinearAdapter: ServicesFreelancersAdapter
    private lateinit var productsSingleAdapter: ServicesFreelancersAdapter
    private lateinit var toolbarFilterIv: ImageView
    private lateinit var nestedScroll: NestedScrollView
    private lateinit var filtersAdapter: FiltersTextAdapter
    /**
     * Default labels for the filter strip, used only when the arguments carry no "filterTitles"
     * list.
     */
    private val filters: MutableList<String> = ArrayList()
    /**
     * Passed to all three adapters and indexed by onOrderClick, so a position reported by an
     * adapter is read against this list.
     */
    private var serviceTypes: MutableList<ServiceTypeModel> = ArrayList()
    /**
     * Time in milliseconds of the last search-bar switch. Starting at 0 makes the first scroll
     * event always pass the 500 ms check.
     */
    private var lastTime: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_goods_check_all, container, false)
        // Both lists are filled before the adapters are built below, so the adapters start with
        // their data; setupServiceTypes already reads the arguments at this point.
        setupFilters()
        setupServiceTypes()
        recyclerProducts = view.findViewById(R.id.goods_check_all_recycler_products)
        recyclerFilters = view.findViewById(R.id.goods_check_all_recycler_filters)
        fragmentTitle = view.findViewById(R.id.goods_check_all_title_tv)
        backBtn = view.findViewById(R.id.goods_check_all_back_btn)
        filterIv = view.findViewById(R.id.goods_check_all_filter_iv)
        toolbarSearchLinear = view.findViewById(R.id.goods_check_all_toolbar_search_linear)
        searchLinear = view.findViewById(R.id.goods_check_all_search_linear)
        nestedScroll = view.findViewById(R.id.goods_check_all_nested_scroll)
        toolbarFilterIv = view.findViewById(R.id.goods_check_all_toolbar_filter_iv)

        // Both arguments are optional. A missing title leaves the layout's own text in place.
        val title = arguments?.getString("title")
        val filterTitles = arguments?.getStringArrayList("filterTitles")

        // A "filterTitles" argument replaces the five default labels entirely; the two sources are
        // never merged.
        filtersAdapter =
            if (filterTitles == null) FiltersTextAdapter(filters) else FiltersTextAdapter(
                filterTitles!!
            )

        if (title != null) {
            fragmentTitle.text = title
        }
        recyclerFilters.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerFilters.adapter = filtersAdapter

        // The three adapters share the same list and differ only in the orientation constant. They
        // are rebuilt on every onCreateView.
        productsGridAdapter = ServicesFreelancersAdapter(serviceTypes, OrientationHelper.gridOrientation)
        productsLinearAdapter = ServicesFreelancersAdapter(serviceTypes, OrientationHelper.linearOrientation)
        productsSingleAdapter = ServicesFreelancersAdapter(serviceTypes, OrientationHelper.singleOrientation)

        // Grid mode uses two columns. Linear and single modes both use a vertical
        // LinearLayoutManager and differ only in which adapter they attach.
        when (OrientationHelper.currentOrientation) {
            OrientationHelper.gridOrientation -> {
                recyclerProducts.layoutManager = GridLayoutManager(requireContext(), 2)
                recyclerProducts.adapter = productsGridAdapter
            }
            OrientationHelper.linearOrientation -> {
                recyclerProducts.layoutManager = LinearLayoutManager(requireContext())
                recyclerProducts.adapter = productsLinearAdapter
            }
            OrientationHelper.singleOrientation -> {
                recyclerProducts.layoutManager = LinearLayoutManager(requireContext())
                recyclerProducts.adapter = productsSingleAdapter
            }
        }

        // The listener goes on all three adapters, so a click works whichever one the orientation
        // picked.
        productsLinearAdapter.setOnOrderClickListener(this)
        productsGridAdapter.setOnOrderClickListener(this)
        productsSingleAdapter.setOnOrderClickListener(this)

        // Scrolling down shows the toolbar search, scrolling up brings back the full search bar
        recyclerProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                Log.e("TAG", "onScrolled: " + dy)

                // A positive dy means the content moved up as the user scrolls down. Every other
                // value, including 0, takes the else branch and shows the full search bar.
                if (dy > 0) {
                    // Example: after a switch at 10 000 ms, an event at 10 300 gives 300 and is
                    // ignored, while one at 10 600 gives 600, switches the bars and stores 10 600.
                    // Both branches share lastTime, so reversing direction within 500 ms is
                    // ignored too.
                    if (System.currentTimeMillis() - lastTime > 500) {
                        toolbarSearchLinear.visibility = View.VISIBLE
                        searchLinear.visibility = View.GONE
                        lastTime = System.currentTimeMillis()
                    }
                } else {
                    if (System.currentTimeMillis() - lastTime > 500) {
                        toolbarSearchLinear.visibility = View.GONE
                        searchLinear.visibility = View.VISIBLE
                        lastTime = System.currentTimeMillis()
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        // Only logs the vertical offset of the outer scroll view; visibility is not changed here.
        nestedScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            Log.e("TAG", "onScrolledNested: " + scrollY)
        })

        // Both filter icons, in the full bar and in the toolbar, run the same navigation action,
        // so either visible bar reaches the filter screen.
        filterIv.setOnClickListener {
            findNavController().navigate(R.id.action_servicesCheckAllFragment_to_servicesFilterFragment)
        }

        toolbarFilterIv.setOnClickListener {
            findNavController().navigate(R.id.action_servicesCheckAllFragment_to_servicesFilterFragment)
        }

        when (OrientationHelper.currentOrientation) {
            OrientationHelper.gridOrientation -> {
                recyclerProducts.layoutManager = GridLayoutManager(requireContext(), 2)
                recyclerProducts.adapter = productsGridAdapter
            }
            OrientationHelper.linearOrientation -> {
                recyclerProducts.layoutManager = LinearLayoutManager(requireContext())
                recyclerProducts.adapter = productsLinearAdapter
            }
            OrientationHelper.singleOrientation ->
            {
                recyclerProducts.layoutManager = LinearLayoutManager(requireContext())
                recyclerProducts.adapter = productsSingleAdapter
            }
        }

        // Returns to the previous destination without passing anything back.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view

    }

    /**
     * The position comes from whichever adapter is attached and indexes serviceTypes directly.
     * Only the name is sent, under the same "title" key this fragment reads from its own
     * arguments.
     */
    override fun onOrderClick(position: Int) {
        val bundle = Bundle()
        bundle.putString("title", serviceTypes[position].name)
        findNavController().navigate(R.id.action_servicesCheckAllFragment_to_servicesCreateOrderFragment,bundle)
    }

    /**
     * All three branches add eight entries. "Development" and any other or missing title give the
     * same list, and "Business" replaces only the first two names. Every entry shares the same id,
     * null field, count and drawable, so the name is the only value that differs, and it is the
     * one onOrderClick sends on.
     */
    private fun setupServiceTypes()
    {
        // The view is made again after the filter, so the list is refilled, not added to.
        serviceTypes.clear()
        val title = arguments?.getString("title")
        if (title == "Development"){
            serviceTypes.add(ServiceTypeModel(1,null, "Kotlin",  121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1,null, "Java",  121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1,null, "Android Development",  121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1,null, "IOS Development",  121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1,null, "Websites",  121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1,null, "Back-end development",  121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1,null, "Front-end development",  121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1,null, "Machine learning",  121, R.drawable.img_education_computers))
        } else if (title == "Business"){
            serviceTypes.add(ServiceTypeModel(1,null, "Accountant",  121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1,null, "Business consultant",  121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1,null, "Android Development",  121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1,null, "IOS Development",  121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1,null, "Websites",  121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1,null, "Back-end development",  121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1,null, "Front-end development",  121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1,null, "Machine learning",  121, R.drawable.img_education_computers))
        } else{
            serviceTypes.add(ServiceTypeModel(1,null, "Kotlin",  121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1,null, "Java",  121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1,null, "Android Development",  121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1,null, "IOS Development",  121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1,null, "Websites",  121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1,null, "Back-end development",  121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1,null, "Front-end development",  121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1,null, "Machine learning",  121, R.drawable.img_education_computers))
        }
    }

    /**
     * Clearing first keeps the five labels from doubling when onCreateView runs again for the same
     * fragment instance.
     */
    private fun setupFilters() {
        filters.clear()
        filters.add("Женщинам")
        filters.add("Мужчинам")
        filters.add("Детям")
        filters.add("Обувь")
        filters.add("Аксессуары")
    }

    fun setupProducts(products: List<ProductModel>) {
    }

}
