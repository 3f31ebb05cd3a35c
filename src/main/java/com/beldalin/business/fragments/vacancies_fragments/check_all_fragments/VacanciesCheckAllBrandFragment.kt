/*
 * Shows a brand filter screen built from a fixed list held in memory, drawn in a RecyclerView,
 * where ticking entries shows or hides a reset label and an apply panel. The categories list is
 * the one state shared by the adapter, the item-click listener and the reset handler. Each of
 * these changes the same model objects in place and then asks the adapter to redraw. The reset and
 * apply controls follow one rule: they are visible while at least one entry is checked and gone
 * otherwise. Both the apply panel and the back button leave by popping the navigation back stack.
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

class VacanciesCheckAllBrandFragment: Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var toolbarTitleTv: TextView
    private lateinit var resetTv: TextView
    private lateinit var searchEt: EditText
    private lateinit var recyclerCategories: RecyclerView
    private lateinit var applyRelative: RelativeLayout


    /**
     * Created in onCreateView after the list is filled, and the listeners that use it can only
     * fire from taps on the inflated view.
     */
    private lateinit var categoriesAdapter: FiltersCategoryAdapter

    /**
     * Backing list passed straight to the adapter, so entries are edited in place rather than
     * replaced, and redraws pick up those edits.
     */
    private val categories = ArrayList<CheckAllCategoryModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the category layout, and every lookup below depends on these IDs existing in it;
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val toReturn = inflater.inflate(R.layout.fragment_check_all_category, container, false)
        backBtn = toReturn.findViewById(R.id.check_all_category_back_btn)
        toolbarTitleTv = toReturn.findViewById(R.id.check_all_category_toolbar_title_tv)
        resetTv = toReturn.findViewById(R.id.check_all_category_reset_tv)
        searchEt = toReturn.findViewById(R.id.check_all_category_search_et)
        recyclerCategories = toReturn.findViewById(R.id.check_all_category_recycler_categories)
        applyRelative = toReturn.findViewById(R.id.check_all_category_apply_relative)

        // Must run before the adapter is built so that the first layout pass already has all
        // fifteen entries.
        setupCategories()

        // Sets a fixed title over the shared layout's text, which is the only visible difference
        // from the category screen.
        toolbarTitleTv.text = "Бренд"

        categoriesAdapter = FiltersCategoryAdapter(categories)
        recyclerCategories.layoutManager = LinearLayoutManager(requireContext())
        recyclerCategories.adapter = categoriesAdapter

        categoriesAdapter.setOnItemClickListener(object: FiltersCategoryAdapter.OnItemClickListener{
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemClick(position: Int, checked: Boolean) {
                // Stores the state the adapter reports on the model before the redraw, so each
                // rebound row shows the new check mark.
                categories[position].checked = checked
                categoriesAdapter.notifyDataSetChanged()
                // Holds the first checked model, not an index, and null means nothing is checked;
                // for example, unticking the only ticked entry gives null and hides both controls.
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

        // Clears every flag and hides both controls without scanning again, since no entry can be
        // checked now, then redraws all rows.
        resetTv.setOnClickListener {
            for (category in categories){
                category.checked = false
            }
            resetTv.visibility = View.GONE
            applyRelative.visibility = View.GONE
            categoriesAdapter.notifyDataSetChanged()
        }

        // Apply and back leave the same way, by returning to the previous destination.
        applyRelative.setOnClickListener {
            findNavController().popBackStack()
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return toReturn
    }

    /**
     * Appends fifteen fixed entries in display order; the positions the adapter reports index into
     * this order.
     */
    private fun setupCategories(){
        categories.add(CheckAllCategoryModel("Толстовки", 109))
        categories.add(CheckAllCategoryModel("Кроссовки", 28))
        categories.add(CheckAllCategoryModel("Худи", 45))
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
