/*
 * Shows the education products of one category in a list that can be a two-column grid, a linear
 * list or a single-item list, and lets the user search them and open a product. onCreateView reads
 * the category arguments and asks the presenter for a page of that category. The presenter reports
 * back through the view callbacks: startLoading and endLoading, then showCourses, showEmptyList or
 * showError. A scroll listener on the product list swaps between the inline search row and a
 * toolbar search bar. The presenter is created in onCreateView and disposed in onDestroyView, so
 * every request belongs to one view lifetime.
 */
package com.beldalin.business.fragments.home_fragments.education.check_all_fragments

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

import androidx.core.os.bundleOf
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
import com.beldalin.business.presenters.education.EducationCheckAllPresenter
import com.beldalin.business.views.education.EducationCheckAllView

class EducationCheckAllFragment : Fragment(), EducationCheckAllView, EducationCheckAllProductAdapter.OnProductClickListener {
    /**
     * Built in onCreateView with this fragment as its view, and disposed in onDestroyView.
     */
    private lateinit var presenter: EducationCheckAllPresenter
    private lateinit var uiLinear: LinearLayout
    private lateinit var loadingBar: ProgressBar
    private lateinit var searchEt: EditText
    private lateinit var filterIv: ImageView
    private lateinit var recyclerProducts: RecyclerView
    private lateinit var recyclerFilters: RecyclerView
    private lateinit var fragmentTitle: TextView
    private lateinit var backBtn: ImageView
    private lateinit var toolbarSearchLinear: LinearLayout
    private lateinit var searchLinear: LinearLayout
    private lateinit var nestedScroll: NestedScrollView
    private lateinit var toolbarFilterIv: ImageView

    /**
     * These three adapters are assigned only in showCourses, so they exist only once the presenter
     * has delivered a result.
     */
    private lateinit var productGridAdapter: EducationCheckAllProductAdapter
    private lateinit var productLinearAdapter: EducationCheckAllProductAdapter
    private lateinit var productSingleAdapter: EducationCheckAllProductAdapter

    private lateinit var filtersAdapter: FiltersTextAdapter

    /**
     * Empty list given to the filter adapter when no "filterTitles" argument is passed.
     */
    private val filters: MutableList<String> = mutableListOf()
    /**
     * Backing list shared by all three product adapters; showCourses clears and refills it in
     * place.
     */
    private val educationProducts: MutableList<EducationProductPosterModel> = mutableListOf()
    /**
     * Page number sent with every category load and every search request.
     */
    private var page = 1

    private var parentCategory: String? = null
    private var category: String? = null
    private var childCategory: String? = null
    /**
     * Time in milliseconds of the last downward scroll check, used to allow at most one check per
     * 100 ms.
     */
    private var lastTime = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_goods_check_all, container, false)
        presenter = EducationCheckAllPresenter(this)

        uiLinear = v.findViewById(R.id.ui_linear)
        loadingBar = v.findViewById(R.id.loading_bar)
        searchEt = v.findViewById(R.id.check_all_search_et)
        filterIv = v.findViewById(R.id.goods_check_all_filter_iv)
        recyclerProducts = v.findViewById(R.id.goods_check_all_recycler_products)
        recyclerFilters = v.findViewById(R.id.goods_check_all_recycler_filters)
        fragmentTitle = v.findViewById(R.id.goods_check_all_title_tv)
        backBtn = v.findViewById(R.id.goods_check_all_back_btn)
        toolbarSearchLinear = v.findViewById(R.id.goods_check_all_toolbar_search_linear)
        searchLinear = v.findViewById(R.id.goods_check_all_search_linear)
        nestedScroll = v.findViewById(R.id.goods_check_all_nested_scroll)
        toolbarFilterIv = v.findViewById(R.id.goods_check_all_toolbar_filter_iv)

        // Any of these three arguments may be missing, which leaves the matching field null.
        parentCategory = arguments?.getString("parent_category")
        category = arguments?.getString("category")
        childCategory = arguments?.getString("child_category")

        // Filter titles come from the "filterTitles" argument when present. Otherwise the adapter
        // shows the empty filters list.
        filtersAdapter = arguments?.getStringArrayList("filterTitles")?.let { FiltersTextAdapter(it) } ?: FiltersTextAdapter(filters)

        // Only the first non-null argument is used. For example, a bundle with both "category" and
        // "child_category" loads by category and uses it as the title. If all three are null, a
        // toast is shown and nothing is requested. The !! is needed because smart casts do not
        // apply to mutable properties.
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
            Toast.makeText(requireContext(), "Category is null...", Toast.LENGTH_SHORT).show()
        }



        // Filter titles scroll sideways in one row.
        recyclerFilters.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        recyclerFilters.adapter = filtersAdapter

        recyclerProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.e("TAG", "onScrolled: $dy")
                // A positive dy means the list is scrolling toward later items.
                if (dy > 0){
                    // Throttle example: with lastTime at 1000, an event at 1050 is skipped, while
                    // one at 1101 passes and sets lastTime to 1101.
                    if (System.currentTimeMillis() - lastTime > 100) {
                        lastTime = System.currentTimeMillis()
                        var firstVisible = 0
                        // Values 1, 2 and 3 must match the layout managers set in showCourses,
                        // because the casts below assume a grid for 1 and a linear manager for 2
                        // and 3. Any other value leaves firstVisible at 0, so the downward
                        // toggle never fires.
                        when (OrientationHelper.getCurrentOrientation()) {
                            OrientationHelper.gridOrientation -> firstVisible = (recyclerView.layoutManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition()
                            OrientationHelper.linearOrientation -> firstVisible = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                            OrientationHelper.singleOrientation -> firstVisible = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                        }
                        // Once the first fully visible item is index 4 or later, the compact
                        // toolbar search replaces the inline search row.
                        if (firstVisible != RecyclerView.NO_POSITION && firstVisible >= 4) {
                            toolbarSearchLinear.visibility = View.VISIBLE
                            searchLinear.visibility = View.GONE
                        }
                    }
                }else{
                    // This branch tests the same 100 ms gap but never updates lastTime. The gap is
                    // therefore measured from the last downward check, and upward events in the
                    // 100 ms after it are ignored.
                    if (System.currentTimeMillis() - lastTime > 100) {
                        var firstVisible = 0
                        when (OrientationHelper.getCurrentOrientation()) {
                            OrientationHelper.gridOrientation -> firstVisible = (recyclerView.layoutManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition()
                            OrientationHelper.linearOrientation -> firstVisible = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                            OrientationHelper.singleOrientation -> firstVisible = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                        }
                        // Near the top, at index 0 to 2, the inline search row comes back. At
                        // index 3 neither branch changes anything, so the bars stay as they were.
                        if (firstVisible != RecyclerView.NO_POSITION && firstVisible <= 2) {
                            toolbarSearchLinear.visibility = View.GONE
                            searchLinear.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        // Only logs the vertical offset and does not affect the search bars.
        nestedScroll.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            Log.e("TAG", "onScrolledNested: $scrollY")
        }

        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // This runs after every edit. Each non-blank trimmed text starts a search with the
            // current page. Clearing the field sends no request, so the last results stay on
            // screen.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim()
                if(text.isNotEmpty()){
                    presenter.search(text, page)
                }
            }
        })

        // Returns to the previous destination on the navigation back stack.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return v
    }

    /**
     * The adapters call this through the listener attached in showCourses. The product id and
     * title go to the next screen under the keys "product_id" and "title".
     */
    override fun onProductClick(id: Long, position: Int, title: String) {
        val bundle = bundleOf("product_id" to id, "title" to title)
        findNavController().navigate(R.id.educationCreateCourseFragment2, bundle)
    }

    /**
     * Results replace the rows shown, so a search shows only what it found.
     * All three adapters are rebuilt around that one list.
     */
    override fun showCourses(courses: List<EducationProductPosterModel>) {
        educationProducts.clear()
        educationProducts.addAll(courses)

        // A new call builds new adapters each time, but all of them read the same
        // educationProducts list.
        productGridAdapter = EducationCheckAllProductAdapter(educationProducts, OrientationHelper.gridOrientation)
        productLinearAdapter = EducationCheckAllProductAdapter(educationProducts, OrientationHelper.linearOrientation)
        productSingleAdapter = EducationCheckAllProductAdapter(educationProducts, OrientationHelper.singleOrientation)

        // The layout follows the orientation current when results arrive, and the grid uses two
        // columns. Any other orientation value keeps the previous layout manager and adapter.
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

        // The listener is set on all three adapters, so a click works whichever one is attached.
        productGridAdapter.setOnProductClickListener(this)
        productLinearAdapter.setOnProductClickListener(this)
        productSingleAdapter.setOnProductClickListener(this)
    }

    /**
     * Only a toast is shown; the rows already displayed are not cleared.
     */
    override fun showEmptyList() {
        Toast.makeText(requireContext(), "Education products is empty", Toast.LENGTH_SHORT).show()
    }

    /**
     * The message from the presenter is shown with an "Error: " prefix and nothing else changes.
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * Hides the whole content area, including the search rows, while a request runs.
     */
    override fun startLoading() {
        uiLinear.visibility = View.GONE
        loadingBar.visibility = View.VISIBLE
    }

    /**
     * Shows the content area again and hides the progress bar.
     */
    override fun endLoading() {
        uiLinear.visibility = View.VISIBLE
        loadingBar.visibility = View.GONE
    }

    override fun onDestroyView() {
        // The presenter is disposed before the view is torn down.
        presenter.dispose()
        super.onDestroyView()
    }
}
