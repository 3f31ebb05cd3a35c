/*
 * Shows the top-level categories of one of three catalogs, picked by the "type" argument, and
 * opens a child-category screen when one is tapped. onCreateView binds the views, fills the
 * matching list from its helper, wraps that list in a ParentCategoryAdapter and wires the clicks.
 * Search runs in a full-width dialog whose text filters the adapter on every change. Closing the
 * dialog either copies the query into the toolbar or restores the plain title. While the toolbar
 * shows a query, the back button first clears the filter, and only a second press leaves the
 * screen.
 */
package com.beldalin.business.fragments.home_fragments.category

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.catalog_adapters.ParentCategoryAdapter
import com.beldalin.business.helpers.EducationCatalogHelper
import com.beldalin.business.helpers.GoodsCatalogHelper
import com.beldalin.business.helpers.ProfessionsCatalogHelper
import com.beldalin.business.models.catalog_models.CatalogChildItemModel
import com.beldalin.business.models.catalog_models.CatalogParentItemModel

class ParentCategoryFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var searchIv: ImageView
    private lateinit var toolbarSearchEt: EditText
    private lateinit var toolbarTitleTv: TextView
    private lateinit var locationRecycler: RecyclerView
    private lateinit var categoryAdapter: ParentCategoryAdapter
    /**
     * Only the list matching the requested type is filled; the other two stay empty for this
     * fragment's lifetime.
     */
    private val educationCatalogs = ArrayList<CatalogParentItemModel>()
    private val professionsCatalogs = ArrayList<CatalogParentItemModel>()
    private val goodsCatalogs = ArrayList<CatalogParentItemModel>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_location, container, false)

        backBtn = view.findViewById(R.id.location_back_btn)
        toolbarTitleTv = view.findViewById(R.id.location_toolbar_title_tv)
        searchIv = view.findViewById(R.id.location_search_iv)
        toolbarSearchEt = view.findViewById(R.id.location_toolbar_search_iv)
        locationRecycler = view.findViewById(R.id.location_recycler)

        locationRecycler.layoutManager = LinearLayoutManager(requireContext())

        // The raw type string is also used as the toolbar title, so the title reads "professions",
        // "education" or "goods" as passed.
        val type = arguments?.getString("type")

        toolbarTitleTv.text = type

        when (type) {
            "professions" -> {
                setupProfessionsParentCatalogs()
                categoryAdapter = ParentCategoryAdapter(professionsCatalogs)
            }
            "education" -> {
                setupEducationParentCatalogs()
                categoryAdapter = ParentCategoryAdapter(educationCatalogs)
            }
            "goods" -> {
                setupGoodsCatalogs()
                categoryAdapter = ParentCategoryAdapter(goodsCatalogs)
            }
        }

        locationRecycler.adapter = categoryAdapter

        categoryAdapter.setOnLocationClickListener(object :
            ParentCategoryAdapter.OnLocationClickListener {
            override fun onLocationCLick(category: CatalogParentItemModel) {
                val bundle = Bundle()
                // The children are copied into an ArrayList because putParcelableArrayList accepts
                // only that type.
                val list = ArrayList<CatalogChildItemModel>()
                list.addAll(category.children)
                bundle.putParcelableArrayList("children", list)
                // The type and the parent title travel with the children, so the child screen
                // knows which catalog and which parent it belongs to.
                bundle.putString("type", type)
                bundle.putString("parent", category.title)
                findNavController().navigate(R.id.categoryFragment, bundle)
            }
        })

        searchIv.setOnClickListener {
            showSearch()
        }
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }

    private fun setupEducationParentCatalogs() {
        // Clearing before adding keeps entries from doubling when onCreateView runs again on the
        // same fragment instance, for example after returning from the back stack.
        educationCatalogs.clear()
        educationCatalogs.addAll(EducationCatalogHelper.getParentCatalogItems)
    }

    private fun setupProfessionsParentCatalogs() {
        professionsCatalogs.clear()
        professionsCatalogs.addAll(ProfessionsCatalogHelper.getParentCatalogItems)
    }

    private fun setupGoodsCatalogs() {
        goodsCatalogs.clear()
        goodsCatalogs.addAll(GoodsCatalogHelper.getParentCatalogItems)
    }
    /**
     * The dialog view is inflated with no parent because the dialog, not this fragment, hosts it.
     */
    private fun showSearch() {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.alert_search_layout, null)
        val searchBackBtn: ImageView = view.findViewById(R.id.alert_search_layout_back_btn)
        val searchEt: EditText = view.findViewById(R.id.alert_search_layout_search_et)
        val resetIv: ImageView = view.findViewById(R.id.alert_search_layout_reset_iv)
        val dialog = AlertDialog.Builder(requireContext(), R.style.FullWidth_Dialog)
            .setView(view)
            .show()
        searchEt.requestFocus()
        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The adapter is filtered with trimmed text, but the emptiness check uses the
            // untrimmed text. Typing only spaces therefore filters by "" yet still shows the reset
            // icon and the toolbar query.
            override fun afterTextChanged(s: Editable?) {
                categoryAdapter.filter(s?.trim().toString())
                if (s?.toString()?.isNotEmpty() == true) {
                    resetIv.visibility = View.VISIBLE
                    // The toolbar copy is updated on each keystroke, so it already matches when
                    // the dialog closes.
                    showToolbarSearch(searchEt.text.toString())
                } else {
                    resetIv.visibility = View.GONE
                }
            }

        })
        // The search key is consumed by returning true. A query that is blank after trimming hides
        // the toolbar search, which also clears the filter.
        searchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (searchEt.text.trim().isNotEmpty()) {
                    showToolbarSearch(searchEt.text.toString())
                } else {
                    hideToolbarSearch()
                }
                dialog.dismiss()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Reset goes through hideToolbarSearch, which empties the adapter filter and restores
        // plain back navigation before the dialog closes.
        resetIv.setOnClickListener {
            resetIv.visibility = View.GONE
            hideToolbarSearch()
            dialog.dismiss()
        }
        // The dialog's own back arrow closes it the same way as the search key, keeping a
        // non-blank query and dropping a blank one.
        searchBackBtn.setOnClickListener {
            if (searchEt.text.trim().isNotEmpty()) {
                showToolbarSearch(searchEt.text.toString())
            } else {
                hideToolbarSearch()
            }
            dialog.dismiss()
        }
    }

    /**
     * Showing the query hides both the title and the search icon, so a new search cannot start
     * until the current one is cleared.
     */
    private fun showToolbarSearch(text: String) {
        toolbarSearchEt.visibility = View.VISIBLE
        toolbarTitleTv.visibility = View.GONE
        searchIv.visibility = View.GONE
        toolbarSearchEt.setText(text)
        // While searching, back clears the search first and then restores normal navigation
        backBtn.setOnClickListener {
            categoryAdapter.filter("")
            hideToolbarSearch()
            backBtn.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Every way out of search ends here or in the nested back listener. Both paths clear the
     * filter and make back pop the navigation stack again.
     */
    private fun hideToolbarSearch() {
        toolbarSearchEt.visibility = View.GONE
        toolbarTitleTv.visibility = View.VISIBLE
        searchIv.visibility = View.VISIBLE
        categoryAdapter.filter("")
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
