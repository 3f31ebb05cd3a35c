/*
 * Shows a fixed list of checkable entries in the fragment_check_all_category layout. The reset and
 * apply controls stay visible only while at least one entry is checked. onCreateView binds the
 * views, fills the fragment's categories list, builds FiltersCategoryAdapter from that list and
 * attaches the listeners. An item click stores its flag in the list and re-evaluates both
 * controls. Reset unchecks everything, while apply and back both navigate up by popping the back
 * stack. The toolbar title is never set here.
 */
package com.beldalin.business.fragments.services_fragments.check_all_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.FiltersCategoryAdapter
import com.beldalin.business.models.CheckAllCategoryModel

class ServicesCheckAllCategoryFragment : Fragment() {
    /**
     * This single list is both the adapter's data and the state the handlers change, so adapter
     * positions and list indexes line up. setupCategories appends to it.
     */
    private val categories: MutableList<CheckAllCategoryModel> = mutableListOf()
    private lateinit var backBtn: ImageView
    private lateinit var resetTv: TextView
    private lateinit var searchEt: EditText
    private lateinit var recyclerCategories: RecyclerView
    private lateinit var categoriesAdapter: FiltersCategoryAdapter
    private lateinit var applyRelative: RelativeLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_check_all_category, container, false)
        // The ids belong to the layout shared with ServicesCheckAllBrandFragment. Unlike that
        // screen, this one binds no title view.
        backBtn = view.findViewById(R.id.check_all_category_back_btn)
        resetTv = view.findViewById(R.id.check_all_category_reset_tv)
        searchEt = view.findViewById(R.id.check_all_category_search_et)
        recyclerCategories = view.findViewById(R.id.check_all_category_recycler_categories)
        applyRelative = view.findViewById(R.id.check_all_category_apply_relative)
        // Fills the list before the adapter is created from it and attached to the RecyclerView.
        setupCategories()

        categoriesAdapter = FiltersCategoryAdapter(categories)
        recyclerCategories.layoutManager = LinearLayoutManager(requireContext())
        recyclerCategories.adapter = categoriesAdapter
        categoriesAdapter.setOnItemClickListener(object:FiltersCategoryAdapter.OnItemClickListener{
            override fun onItemClick(position: Int, checked: Boolean) {
                // Safe indexing here depends on the adapter having been built from categories. The
                // row's new state is stored first, and then every row is redrawn.
                categories[position].checked = checked
                categoriesAdapter.notifyDataSetChanged()
                // Any checked item gives a non-null result, which shows both controls. For
                // example, with entries 0 and 4 checked, unchecking entry 0 still finds entry 4,
                // so the controls stay visible.
                val foundTrueIndex = categories.firstOrNull { it.checked }

                if (foundTrueIndex != null) {
                    resetTv.visibility = View.VISIBLE
                    applyRelative.visibility = View.VISIBLE
                } else {
                    resetTv.visibility = View.GONE
                    applyRelative.visibility = View.GONE

                }
            }
        })
        resetTv.setOnClickListener {
            // Used only for its side effect of setting every checked flag to false; the mapped
            // list is unused. Because nothing is checked afterward, both controls are hidden and
            // the adapter is refreshed.
            categories.map { search ->
                search.checked = false
            }
            resetTv.visibility = View.GONE
            applyRelative.visibility = View.GONE
            categoriesAdapter.notifyDataSetChanged()
        }
        // Applying does nothing beyond popping the back stack, which is the same action as the
        // back button.
        applyRelative.setOnClickListener {
            findNavController().popBackStack()
        }
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }

    /**
     * Appends fifteen hard-coded name-and-number entries in display order. The list lives on the
     * fragment, so each onCreateView call adds another set of entries.
     */
    private fun setupCategories() {
        categories.add(
            CheckAllCategoryModel(
                "Java",
                109
            )
        )
        categories.add(
            CheckAllCategoryModel(
                "Kotlin",
                28
            )
        )
        categories.add(
            CheckAllCategoryModel(
                "Android Studio",
                45
            )
        )
        categories.add(
            CheckAllCategoryModel(
                "Swift",
                43
            )
        )
        categories.add(
            CheckAllCategoryModel(
                "Spring Boot",
                23
            )
        )
        categories.add(
            CheckAllCategoryModel(
                "C++",
                54
            )
        )
        categories.add(
            CheckAllCategoryModel(
                "C#",
                34
            )
        )
        categories.add(
            CheckAllCategoryModel(
                "JavaScript",
                245
            )
        )
        categories.add(
            CheckAllCategoryModel(
                "IOS",
                23
            )
        )
        categories.add(
            CheckAllCategoryModel(
                "Angular",
                23
            )
        )
        categories.add(
            CheckAllCategoryModel(
                "Flutter",
                23
            )
        )
        categories.add(
            CheckAllCategoryModel(
                "Go",
                23
            )
        )
        categories.add(
            CheckAllCategoryModel(
                "Python",
                23
            )
        )
        categories.add(
            CheckAllCategoryModel(
                "Machine Learning",
                23
            )
        )
        categories.add(
            CheckAllCategoryModel(
                "II",
                23
            )
        )
    }
}
