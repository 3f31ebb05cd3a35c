/*
 * Shows a scrollable list of education products for one category taken from the fragment
 * arguments, with a search box, a row of filter titles and a back button. onCreateView binds the
 * views, chooses which category level to load, asks ProfessionsCheckAllPresenter for page 1 and
 * wires the listeners. Results arrive through the ProfessionsCheckAllView methods, which swap
 * between the loading bar and the content and fill the product list. showCourses picks the layout
 * manager and adapter from OrientationHelper's current mode, and the scroll listener reads the
 * same mode to move the search box between the list area and the toolbar. Tapping a product opens
 * another screen with that product's id and title.
 */
package com.beldalin.business.fragments.professions_fragments.check_all_fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.adapters.FiltersTextAdapter
import com.beldalin.business.adapters.education_adapters.EducationCheckAllProductAdapter
import com.beldalin.business.helpers.OrientationHelper
import com.beldalin.business.models.EducationProductPosterModel
import com.beldalin.business.presenters.professions.ProfessionsCheckAllPresenter
import com.beldalin.business.views.professions.ProfessionsCheckAllView

class ProfessionsCheckAllFragment : Fragment(), ProfessionsCheckAllView, EducationCheckAllProductAdapter.OnProductClickListener {

    /**
     * Built in onCreateView with this fragment as its view and disposed in onDestroyView, so it
     * lives only as long as the fragment's view.
     */
    private lateinit var presenter: ProfessionsCheckAllPresenter
    private lateinit var productSingleAdapter: EducationCheckAllProductAdapter
    private lateinit var backBtn: ImageView
    private lateinit var uiLinear: LinearLayout
    private lateinit var loadingBar: ProgressBar
    private lateinit var searchEt: EditText
    private lateinit var filterIv: ImageView
    private lateinit var toolbarSearchLinear: LinearLayout
    private lateinit var searchLinear: LinearLayout
    private lateinit var nestedScroll: NestedScrollView
    private var parentCategory: String? = null
    /**
     * Time in milliseconds of the last sampled downward scroll, used to throttle the search-box
     * checks to about one per 100 ms.
     */
    private var lastTime: Long = 0
    private var category: String? = null
    private var childCategory: String? = null
    private lateinit var fragmentTitle: TextView
    private lateinit var recyclerProducts: RecyclerView
    private lateinit var recyclerFilters: RecyclerView
    /**
     * Empty fallback list for the filter adapter, used only when the arguments carry no
     * "filterTitles".
     */
    private val filters: MutableList<String> = mutableListOf()
    private lateinit var filtersAdapter: FiltersTextAdapter
    private lateinit var productGridAdapter: EducationCheckAllProductAdapter
    private lateinit var productLinearAdapter: EducationCheckAllProductAdapter
    /**
     * Single backing list handed to all three product adapters; showCourses refills it in place
     * rather than replacing it.
     */
    private val educationProducts: MutableList<EducationProductPosterModel> = mutableListOf()
    /**
     * Page number sent with every load and search request; it starts at 1 and nothing in this
     * class changes it.
     */
    private var page = 1
    private lateinit var toolbarFilterIv: ImageView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses the goods check-all layout, which is why the view ids carry the goods_ prefix.
        val view: View = inflater.inflate(R.layout.fragment_goods_check_all, container, false)

        presenter = ProfessionsCheckAllPresenter(this)

        uiLinear = view.findViewById(R.id.ui_linear)
        loadingBar = view.findViewById(R.id.loading_bar)

        searchEt = view.findViewById(R.id.check_all_search_et)
        filterIv = view.findViewById(R.id.goods_check_all_filter_iv)
        recyclerProducts = view.findViewById(R.id.goods_check_all_recycler_products)
        recyclerFilters = view.findViewById(R.id.goods_check_all_recycler_filters)
        fragmentTitle = view.findViewById(R.id.goods_check_all_title_tv)
        backBtn = view.findViewById(R.id.goods_check_all_back_btn)
        toolbarSearchLinear = view.findViewById(R.id.goods_check_all_toolbar_search_linear)
        searchLinear = view.findViewById(R.id.goods_check_all_search_linear)
        nestedScroll = view.findViewById(R.id.goods_check_all_nested_scroll)
        toolbarFilterIv = view.findViewById(R.id.goods_check_all_toolbar_filter_iv)

        parentCategory = arguments?.getString("parent_category")
        category = arguments?.getString("category")
        childCategory = arguments?.getString("child_category")
        // Reads "filterTitles" twice; the non-null assertion on the second read relies on the
        // first read having just found the list present.
        filtersAdapter = if (arguments?.getStringArrayList("filterTitles") == null) {
            FiltersTextAdapter(filters)
        } else {
            FiltersTextAdapter(arguments?.getStringArrayList("filterTitles")!!)
        }

        // Only one category level is used, in the order parent, category, child; if the arguments
        // hold both "parent_category" and "child_category", the parent title is shown and loaded
        // and the child is ignored.
        if (parentCategory != null) {
            fragmentTitle.text = parentCategory
            presenter.loadByParentCategory(parentCategory!!, page)
        } else if (category != null) {
            fragmentTitle.text = category
            presenter.loadByCategory(category!!, page)
        } else if (childCategory != null) {
            fragmentTitle.text = childCategory
            presenter.loadByChildCategory(childCategory!!, page)
        } else {
            // With no category at all, nothing is requested, so the product list stays empty and
            // only this toast appears.
            Toast.makeText(requireContext(), "Category is null...", Toast.LENGTH_SHORT).show()
        }


        recyclerFilters.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerFilters.adapter = filtersAdapter

        recyclerProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.e("TAG", "onScrolled: ${dy}")
                if (dy > 0) { // scrolling down the list
                    // Throttle: with downward events at 0, 50 and 120 ms after the last sample,
                    // the 50 ms event is skipped and the 120 ms one is checked and becomes the new
                    // sample time.
                    if (System.currentTimeMillis() - lastTime > 100) {
                        lastTime = System.currentTimeMillis()
                        // Modes 1 to 3 must match the layout manager set in showCourses (grid for
                        // 1, linear for 2 and 3), or the cast fails. Any other mode gives 0, so
                        // the downward trigger never fires.
                        val firstVisibleItemPosition: Int = when (OrientationHelper.getCurrentOrientation()) {
                            OrientationHelper.gridOrientation -> {
                                val layoutManager: GridLayoutManager = recyclerView
                                    .layoutManager as GridLayoutManager
                                layoutManager.findFirstCompletelyVisibleItemPosition()
                            }
                            OrientationHelper.linearOrientation -> {
                                val layoutManager: LinearLayoutManager = recyclerView
                                    .layoutManager as LinearLayoutManager
                                layoutManager.findFirstCompletelyVisibleItemPosition()
                            }
                            OrientationHelper.singleOrientation -> {
                                val layoutManager: LinearLayoutManager = recyclerView
                                    .layoutManager as LinearLayoutManager
                                layoutManager.findFirstCompletelyVisibleItemPosition()
                            }
                            else -> 0
                        }
                        // -1 means no item is fully visible, for example while one tall card fills
                        // the screen, so the search box is left where it is.
                        if (firstVisibleItemPosition != -1) {
                            // The search box moves to the toolbar at position 4 going down and
                            // back at position 2 going up. The gap keeps it from flipping back and
                            // forth between positions 2 and 4. A sampled position past the
                            // threshold also triggers the change.
                            if (firstVisibleItemPosition >= 4) {
                                toolbarSearchLinear.visibility = View.VISIBLE
                                searchLinear.visibility = View.GONE
                            }
                        }
                    }
                } else { // scrolling up the list
                    // Upward events are compared with the last downward sample time and do not
                    // update it, so after 100 ms with no downward sample every upward event is
                    // checked.
                    if (System.currentTimeMillis() - lastTime > 100) {
                        // Same mode-to-layout-manager mapping as the downward branch; here the
                        // fallback 0 passes the "<= 2" test, so in an unknown mode any upward
                        // scroll puts the search box back in the list area.
                        val firstVisibleItemPosition: Int = when (OrientationHelper.getCurrentOrientation()) {
                            OrientationHelper.gridOrientation -> {
                                val layoutManager: GridLayoutManager = recyclerView
                                    .layoutManager as GridLayoutManager
                                layoutManager.findFirstCompletelyVisibleItemPosition()
                            }
                            OrientationHelper.linearOrientation -> {
                                val layoutManager: LinearLayoutManager = recyclerView
                                    .layoutManager as LinearLayoutManager
                                layoutManager.findFirstCompletelyVisibleItemPosition()
                            }
                            OrientationHelper.singleOrientation -> {
                                val layoutManager: LinearLayoutManager = recyclerView
                                    .layoutManager as LinearLayoutManager
                                layoutManager.findFirstCompletelyVisibleItemPosition()
                            }
                            else -> 0
                        }
                        if (firstVisibleItemPosition != -1) {
                            if (firstVisibleItemPosition <= 2) {
                                toolbarSearchLinear.visibility = View.GONE
                                searchLinear.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }
        })

        nestedScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            Log.e("TAG", "onScrolledNested: $scrollY")
        })

        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val text: String = s.toString()
                // Blank input sends nothing, so clearing the box does not reload the category
                // list; text such as "  ab " is sent as "ab".
                if (text.trim().isNotEmpty()) {
                    // Each change of the text starts a new search with no debounce, so typing
                    // "abc" sends "a", "ab" and "abc" in turn.
                    presenter.search(text.trim(), page)
                }
            }
        })

        // Pops the navigation back stack, returning to whichever screen opened this one.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * Passes the product id and title under the keys "product_id" and "title"; the receiving
     * screen must read the same keys.
     */
    override fun onProductClick(id: Long, position: Int, title: String) {
        val bundle: Bundle = Bundle().apply {
            putLong("product_id", id)
            putString("title", title)
        }
        findNavController().navigate(R.id.educationCreateCourseFragment2, bundle)
    }

    /**
     * Results replace the earlier items, so a search shows only what it found. All three adapters
     * share this one list and are rebuilt on every call.
     */
    override fun showCourses(courses: List<EducationProductPosterModel>) {
        // Clearing and refilling keeps the same list instance, so adapters built in earlier calls
        // still point at the current data.
        educationProducts.clear()
        educationProducts.addAll(courses)
        // One adapter is built for each display mode so that the current mode's adapter can be
        // attached below.
        productGridAdapter = EducationCheckAllProductAdapter(educationProducts, OrientationHelper.gridOrientation)
        productLinearAdapter = EducationCheckAllProductAdapter(educationProducts, OrientationHelper.linearOrientation)
        productSingleAdapter = EducationCheckAllProductAdapter(educationProducts, OrientationHelper.singleOrientation)

        // If the current mode matches none of the three, the recycler keeps its previous layout
        // manager and adapter, which still show the refilled list.
        when (OrientationHelper.getCurrentOrientation()) {
            OrientationHelper.gridOrientation -> {
                recyclerProducts.layoutManager = GridLayoutManager(requireContext(), 2)
                recyclerProducts.adapter = productGridAdapter
            }
            OrientationHelper.linearOrientation -> {
                recyclerProducts.layoutManager = LinearLayoutManager(requireContext())
                recyclerProducts.adapter = productLinearAdapter
            }
            OrientationHelper.singleOrientation -> {
                recyclerProducts.layoutManager = LinearLayoutManager(requireContext())
                recyclerProducts.adapter = productSingleAdapter
            }
        }

        // The listener is set after the adapters are attached; all three adapters get it, so a
        // click works in whichever mode is active.
        productGridAdapter.setOnProductClickListener(this)
        productLinearAdapter.setOnProductClickListener(this)
        productSingleAdapter.setOnProductClickListener(this)
    }

    /**
     * Only a toast is shown; the list keeps whatever it held before.
     */
    override fun showEmptyList() {
        Toast.makeText(requireContext(), "Education products is empty", Toast.LENGTH_SHORT).show()
    }

    /**
     * The error text is shown as given, after the prefix "Error: ".
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * The content and the loading bar are always set to opposite visibility, so exactly one of
     * them shows.
     */
    override fun startLoading() {
        uiLinear.visibility = View.GONE
        loadingBar.visibility = View.VISIBLE
    }

    override fun endLoading() {
        uiLinear.visibility = View.VISIBLE
        loadingBar.visibility = View.GONE
    }

    override fun onDestroyView() {
        // The presenter is released before the view is torn down; a new one is created the next
        // time onCreateView runs.
        presenter.dispose()
        super.onDestroyView()
    }
}
