/*
 * Shows a list of service types picked by the "title" argument, above a horizontal row of filter
 * labels, in the layout that OrientationHelper reports as current. onCreateView must first fill
 * the filters and serviceTypes lists, then build the adapters from them. All three
 * ServicesFreelancersAdapter instances get the same serviceTypes list, and any of them calls back
 * into onOrderClick. That callback opens the create-order screen with the chosen service's name.
 * Scrolling the products list switches between a toolbar search row and an inline search row, at
 * most once every 500 ms.
 */
package com.beldalin.business.fragments.services_fragments.check_all_fragments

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

class ServicesCheckAllFragment : Fragment(), ServicesFreelancersAdapter.OnOrderClickListener {


    private lateinit var recyclerProducts: RecyclerView
    private lateinit var recyclerFilters: RecyclerView
    /**
     * Three adapters are made, one for each orientation constant, so the attached one can be
     * chosen without rebuilding the others.
     */
    private lateinit var productsGridAdapter: ServicesFreelancersAdapter
    private lateinit var productsLinearAdapter: ServicesFreelancersAdapter
    private lateinit var productsSingleAdapter: ServicesFreelancersAdapter
    private lateinit var filtersAdapter: FiltersTextAdapter
    private lateinit var fragmentTitle: TextView
    private lateinit var backBtn: ImageView
    private lateinit var filterIv: ImageView
    private lateinit var toolbarSearchLinear: LinearLayout
    private lateinit var searchLinear: LinearLayout

    private lateinit var nestedScroll: NestedScrollView

    /**
     * Time in milliseconds of the last search-row switch; 0 means no switch has happened, so the
     * first scroll event always passes the 500 ms check.
     */
    private var lastTime : Long = 0
    private lateinit var toolbarFilterIv: ImageView

    /**
     * Default filter labels, used only when the arguments carry no "filterTitles" list.
     */
    private val filters: MutableList<String> = mutableListOf()
    /**
     * Index order here is the position order that onOrderClick relies on.
     */
    private var serviceTypes : MutableList<ServiceTypeModel> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_goods_check_all, container, false)
        // Both lists must be filled before the adapters below are created from them.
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



        // If arguments is null, both values are null and the defaults below apply.
        val tempTitle = arguments?.getString("title")
        val tempFilters = arguments?.getStringArrayList("filterTitles")

        // A "filterTitles" list from the arguments wins over the five built-in labels.
        if (tempFilters == null){
            filtersAdapter = FiltersTextAdapter(filters)
        }else{
            filtersAdapter = FiltersTextAdapter(tempFilters)
        }


        // Without a "title" argument the title view keeps whatever text the layout gives it.
        if (tempTitle != null) {
            fragmentTitle.text = tempTitle
        }

        recyclerFilters.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        recyclerFilters.adapter = filtersAdapter


        // Adapters are rebuilt on every onCreateView, so each new view starts from the freshly
        // refilled serviceTypes.
        productsGridAdapter = ServicesFreelancersAdapter( serviceTypes, OrientationHelper.gridOrientation )
        productsLinearAdapter = ServicesFreelancersAdapter( serviceTypes, OrientationHelper.linearOrientation )
        productsSingleAdapter = ServicesFreelancersAdapter( serviceTypes, OrientationHelper.singleOrientation )

        // Grid uses two columns, while linear and single both use a vertical list and differ only
        // in the adapter. If the current orientation matches none of the three constants, no
        // layout manager or adapter is set here.
        when(OrientationHelper.getCurrentOrientation()){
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


        // Every adapter gets the listener, so order clicks reach onOrderClick whichever adapter is
        // attached.
        productsLinearAdapter.setOnOrderClickListener (this)
        productsGridAdapter.setOnOrderClickListener (this)
        productsSingleAdapter.setOnOrderClickListener (this)

        recyclerProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // A positive dy moves the content up. Zero or negative dy takes the else branch, so a
            // dy of 0 also shows the inline search row.
            override fun onScrolled( recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.e("TAG", "onScrolled: $dy")
                if (dy>0){
                    // Throttle: with lastTime = 10 000, an event at 10 300 is ignored (300 ≤ 500)
                    // and one at 10 600 switches the rows. lastTime changes only when a switch is
                    // applied, and a switch is applied even if the rows already show that state.
                    if (System.currentTimeMillis() - lastTime > 500){
                        toolbarSearchLinear.visibility = View.VISIBLE
                        searchLinear.visibility = View.GONE
                        lastTime = System.currentTimeMillis()
                    }
                }else{
                    if (System.currentTimeMillis() - lastTime > 500){
                        toolbarSearchLinear.visibility = View.GONE
                        searchLinear.visibility = View.VISIBLE
                        lastTime = System.currentTimeMillis()
                    }
                }
            }
        })

        nestedScroll.setOnScrollChangeListener{_: NestedScrollView,_: Int,scrollY: Int,_: Int,_: Int -> 
            Log.e("TAG", "onScrolledNested: "+scrollY )
        }

        // Both filter icons lead to the same filter screen.
        filterIv.setOnClickListener {
            findNavController().navigate(R.id.action_servicesCheckAllFragment_to_servicesFilterFragment)
        }
        
        toolbarFilterIv.setOnClickListener {
            findNavController().navigate(R.id.action_servicesCheckAllFragment_to_servicesFilterFragment)
        }

        // Sets a new layout manager and adapter by the same rule. The scroll listener added above
        // belongs to the RecyclerView, not to the layout manager, so it stays attached.
        when(OrientationHelper.getCurrentOrientation()){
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
        
        // Returns to the previous destination on the navigation back stack.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    fun setupProducts(products: List<ProductModel>) {
    }

    /**
     * position must be a valid index into serviceTypes; an out-of-range value throws
     * IndexOutOfBoundsException before any navigation.
     */
    override fun onOrderClick(position: Int) {
        val bundle = Bundle()
        // The create-order screen receives the service name under the same "title" key this
        // fragment reads for its own title.
        bundle.putString("title", serviceTypes[position].name)
        findNavController().navigate(R.id.action_servicesCheckAllFragment_to_servicesCreateOrderFragment, bundle)
    }

    /**
     * "Development" and any other or missing title give the same eight entries. "Business" swaps
     * the first two. Entries replace what the list held.
     */
    private fun setupServiceTypes() {
        // The view is made again after the filter, so the list is refilled, not added to.
        serviceTypes.clear()
        // The title is compared with == on a nullable String, so a null title takes the final else
        // branch.
        val title = arguments?.getString("title")

        if (title == "Development"){
            serviceTypes.add(ServiceTypeModel(1, null, "Kotlin", 121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1, null, "Java", 121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1, null, "Android Development", 121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1, null, "IOS Development", 121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1, null, "Websites", 121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1, null, "Back-end development", 121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1, null, "Front-end development", 121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1, null, "Machine learning", 121, R.drawable.img_education_computers))
        }else if (title == "Business"){
            serviceTypes.add(ServiceTypeModel(1, null, "Accountant", 121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1, null, "Business consultant", 121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1, null, "Android Development", 121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1, null, "IOS Development", 121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1, null, "Websites", 121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1, null, "Back-end development", 121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1, null, "Front-end development", 121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1, null, "Machine learning", 121, R.drawable.img_education_computers))
        }else{
            serviceTypes.add(ServiceTypeModel(1, null, "Kotlin", 121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1, null, "Java", 121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1, null, "Android Development", 121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1, null, "IOS Development", 121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1, null, "Websites", 121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1, null, "Back-end development", 121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1, null, "Front-end development", 121, R.drawable.img_education_computers))
            serviceTypes.add(ServiceTypeModel(1, null, "Machine learning", 121, R.drawable.img_education_computers))
        }
    }

    /**
     * Cleared first so that a repeated onCreateView keeps exactly five labels instead of appending
     * another five.
     */
    private fun setupFilters() {
        filters.clear()
        filters.add("Женщинам")
        filters.add("Мужчинам")
        filters.add("Детям")
        filters.add("Обувь")
        filters.add("Аксессуары")
    }
}
