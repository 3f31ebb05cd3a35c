/*
 * Lists child categories passed in through arguments and records the user's pick in static fields
 * of one of three create screens. The "type" argument chooses which screen receives it, and then
 * two destinations are popped. A search dialog filters the adapter on each keystroke and copies
 * the query into a toolbar field. showToolbarSearch and hideToolbarSearch switch the toolbar
 * between title mode and search mode. Each switch rebinds the back button, so while a search is
 * shown the first back tap clears it and a later tap leaves the screen. The adapter is created in
 * onCreateView, before the search handlers that call filter on it can run.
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
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.catalog_adapters.CategoryAdapter
import com.beldalin.business.models.catalog_models.CatalogChildItemModel
import com.beldalin.business.fragments.home_fragments.education.create_course.EducationCreateCourseFragment
import com.beldalin.business.fragments.home_fragments.goods.create_new.GoodsCreateNewProductFragment
import com.beldalin.business.fragments.home_fragments.professions.create.ProfessionsCreateCourseFragment

class CategoryFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var toolbarTitleTv: TextView
    private lateinit var searchIv: ImageView
    private lateinit var toolbarSearchEt: EditText
    private lateinit var locationRecycler: RecyclerView
    private lateinit var notFoundInList: MaterialButton

    private lateinit var locationsAdapter: CategoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_category, container, false)

        //Init
        backBtn = v.findViewById(R.id.category_back_btn)
        toolbarTitleTv = v.findViewById(R.id.category_toolbar_title_tv)
        searchIv = v.findViewById(R.id.category_search_iv)
        toolbarSearchEt = v.findViewById(R.id.category_toolbar_search_iv)
        locationRecycler = v.findViewById(R.id.category_recycler)
        notFoundInList = v.findViewById(R.id.category_not_found_in_list)

        // The RecyclerView shows no rows until it has a layout manager.
        locationRecycler.layoutManager = LinearLayoutManager(requireContext())

        val type = arguments?.getString("type")
        val parent = arguments?.getString("parent")
        // "children" is required, because the adapter below is built with !! and this line throws
        // when the key is absent.
        val childrenList = arguments?.getParcelableArrayList<CatalogChildItemModel>("children")

        toolbarTitleTv.text = parent

        locationsAdapter = CategoryAdapter(childrenList!!)
        locationRecycler.adapter = locationsAdapter
        // childCategory and category come from the adapter row; parent comes from the arguments
        // captured above.
        locationsAdapter.setOnCategoryClickListener(object : CategoryAdapter.OnCategoryClickListener{
            override fun onCategoryClick(childCategory: String, category: String) {
                // Any other type, including null, stores nothing, yet the pops below still run.
                if (type == "goods"){
                    // A missing "parent" argument is stored as the string "null", because toString
                    // on a null String? returns that text.
                    GoodsCreateNewProductFragment.parentCategory = parent.toString()
                    GoodsCreateNewProductFragment.category = category
                    GoodsCreateNewProductFragment.childCategory = childCategory
                }
                else if (type == "education"){
                    EducationCreateCourseFragment.parentCategory = parent.toString()
                    EducationCreateCourseFragment.category = category
                    EducationCreateCourseFragment.childCategory = childCategory
                }
                else if (type == "professions"){
                    ProfessionsCreateCourseFragment.parentCategory = parent.toString()
                    ProfessionsCreateCourseFragment.category = category
                    ProfessionsCreateCourseFragment.childCategory = childCategory
                }

                // Two pops remove this screen and the destination beneath it, so control lands two
                // entries back rather than on the previous screen.
                findNavController().popBackStack()
                findNavController().popBackStack()
            }
        })

        searchIv.setOnClickListener {
            showSearch()
        }

        notFoundInList.setOnClickListener {
            findNavController().navigate(R.id.notFoundInListFragment)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }


        return v
    }

    /**
     * A new dialog view is inflated on each call, so the search field always opens empty.
     */
    private fun showSearch() {
        val v = LayoutInflater.from(requireContext())
            .inflate(R.layout.alert_search_layout, null)

        val alertSearchBackBtn: ImageView = v.findViewById(R.id.alert_search_layout_back_btn)
        val alertSearchEt: EditText = v.findViewById(R.id.alert_search_layout_search_et)
        val alertSearchResetTv: ImageView = v.findViewById(R.id.alert_search_layout_reset_iv)

        val dialog = AlertDialog.Builder(requireContext(), R.style.FullWidth_Dialog)
            .setView(v).show()

        alertSearchEt.requestFocus()


        alertSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The adapter receives trimmed text, so "  tea " filters by "tea".
                locationsAdapter.filter(s?.trim().toString())

                // This check is not trimmed, so typing "   " shows the reset icon and puts the
                // spaces in the toolbar field while the filter gets "".
                if (s?.toString()?.isNotEmpty() == true) {
                    alertSearchResetTv.visibility = View.VISIBLE
                    showToolbarSearch(alertSearchEt.text.toString())
                } else {
                    alertSearchResetTv.visibility = View.GONE
                }
            }

        })


        // Only the keyboard's search action is consumed; returning false leaves other actions to
        // default handling.
        alertSearchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (alertSearchEt.text.trim().isNotEmpty()) {
                    showToolbarSearch(alertSearchEt.text.toString())
                } else {
                    // Whitespace-only text counts as empty here, so the toolbar returns to title
                    // mode and the filter is cleared.
                    hideToolbarSearch()
                }
                dialog.dismiss()
                true
            } else {
                false
            }
        }

        // Reset clears the filter through hideToolbarSearch and closes the dialog.
        alertSearchResetTv.setOnClickListener {
            alertSearchResetTv.visibility = View.GONE
            hideToolbarSearch()
            dialog.dismiss()
        }

        // The dialog's back arrow keeps a non-blank query, matching the search key.
        alertSearchBackBtn.setOnClickListener {
            if (alertSearchEt.text.trim().isNotEmpty()) {
                showToolbarSearch(alertSearchEt.text.toString())
            } else {
                hideToolbarSearch()
            }
            dialog.dismiss()
        }

    }

    /**
     * Puts the toolbar in search mode: the query field replaces the title and the search icon.
     */
    private fun showToolbarSearch(text: String) {
        toolbarSearchEt.visibility = View.VISIBLE
        toolbarTitleTv.visibility = View.GONE
        searchIv.visibility = View.GONE

        toolbarSearchEt.setText(text)

        // While searching, back first clears the filter and restores the title. The inner
        // rebinding makes the next tap leave the screen.
        backBtn.setOnClickListener {
            locationsAdapter.filter("")
            hideToolbarSearch()

            backBtn.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Restores title mode, shows all rows again, and makes back leave the screen directly.
     */
    private fun hideToolbarSearch() {
        toolbarSearchEt.visibility = View.GONE
        toolbarTitleTv.visibility = View.VISIBLE
        searchIv.visibility = View.VISIBLE

        locationsAdapter.filter("")

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }

}
