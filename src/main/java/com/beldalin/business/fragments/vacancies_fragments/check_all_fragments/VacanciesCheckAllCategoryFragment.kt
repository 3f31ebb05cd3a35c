/*
 * Shows a category filter screen that works like the brand one: a fixed list held in memory feeds
 * a RecyclerView through FiltersCategoryAdapter, and taps flip the checked flag on the shared
 * model objects. After each change the code scans the list and shows the reset label and apply
 * panel only while some entry is checked. Reset clears all flags and hides both controls. Apply or
 * back pops the navigation back stack. No title is set here, so the toolbar keeps whatever the
 * layout defines.
 */
package com.beldalin.business.fragments.vacancies_fragments.check_all_fragments

import android.annotation.SuppressLint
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

class VacanciesCheckAllCategoryFragment: Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var resetTv: TextView
    private lateinit var searchEt: EditText
    private lateinit var recyclerCategories: RecyclerView
    private lateinit var applyRelative: RelativeLayout


    private lateinit var categoriesAdapter: FiltersCategoryAdapter

    /**
     * Shared by the adapter and the handlers, which change these objects in place and redraw
     * instead of swapping the list.
     */
    private val categories = ArrayList<CheckAllCategoryModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, and the lookups below rely on these IDs being present in
        // this layout.
        val toReturn = inflater.inflate(R.layout.fragment_check_all_category, container, false)
        backBtn = toReturn.findViewById(R.id.check_all_category_back_btn)
        resetTv = toReturn.findViewById(R.id.check_all_category_reset_tv)
        searchEt = toReturn.findViewById(R.id.check_all_category_search_et)
        recyclerCategories = toReturn.findViewById(R.id.check_all_category_recycler_categories)
        applyRelative = toReturn.findViewById(R.id.check_all_category_apply_relative)

        // Filled before the adapter is created so the adapter starts with the full list.
        setupCategories()

        categoriesAdapter = FiltersCategoryAdapter(categories)
        recyclerCategories.layoutManager = LinearLayoutManager(requireContext())
        recyclerCategories.adapter = categoriesAdapter

        categoriesAdapter.setOnItemClickListener(object: FiltersCategoryAdapter.OnItemClickListener{
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemClick(position: Int, checked: Boolean) {
                // The position is used directly as an index, so it must follow this list's order;
                // the flag is set before the full redraw so that rows rebind with it.
                categories[position].checked = checked
                categoriesAdapter.notifyDataSetChanged()
                // Null when no entry is checked; ticking one row gives a model and shows both
                // controls, and unticking it again gives null and hides them.
                val firstTrueIndex: CheckAllCategoryModel? = categories.find { it.checked }
                if (firstTrueIndex != null){
                    resetTv.visibility = View.VISIBLE
                    applyRelative.visibility = View.VISIBLE
                }
                else{
                    resetTv.visibility = View.GONE
                    applyRelative.visibility = View.GONE
                }
            }

        })

        // Hides both controls without scanning again, because every flag has just been cleared.
        resetTv.setOnClickListener {
            for (category in categories){
                category.checked = false
            }
            resetTv.visibility = View.GONE
            applyRelative.visibility = View.GONE
            categoriesAdapter.notifyDataSetChanged()
        }

        // Apply and back share the same exit, popping to the previous destination.
        applyRelative.setOnClickListener {
            findNavController().popBackStack()
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return toReturn
    }

    /**
     * Fifteen fixed entries in display order, each built from a name and a number passed to the
     * model.
     */
    private fun setupCategories(){
        categories.add(CheckAllCategoryModel("Java", 109))
        categories.add(CheckAllCategoryModel("Kotlin", 28))
        categories.add(CheckAllCategoryModel("Android Studio", 45))
        categories.add(CheckAllCategoryModel("Swift", 43))
        categories.add(CheckAllCategoryModel("Spring Boot", 23))
        categories.add(CheckAllCategoryModel("C++", 54))
        categories.add(CheckAllCategoryModel("C#", 34))
        categories.add(CheckAllCategoryModel("JavaScript", 245))
        categories.add(CheckAllCategoryModel("IOS", 23))
        categories.add(CheckAllCategoryModel("Angular", 23))
        categories.add(CheckAllCategoryModel("Flutter", 23))
        categories.add(CheckAllCategoryModel("Go", 23))
        categories.add(CheckAllCategoryModel("Python", 23))
        categories.add(CheckAllCategoryModel("Machine Learning", 23))
        categories.add(CheckAllCategoryModel("II", 23))
    }
}
