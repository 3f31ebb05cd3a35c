/*
 * Lists parent catalog categories with check boxes for the catalog type named in the "catalog"
 * argument. The reset and apply controls are shown only while at least one category is checked.
 * onCreateView binds the views, fills the categories list through setupCategories and gives that
 * list to the adapter. After that, the item listener and the reset handler change the checked
 * flags on the models and call notifyDataSetChanged. Apply and back both pop the back stack.
 */
package com.beldalin.business.fragments.personal_area_fragments.personal_area_purchases_fragments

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
import com.beldalin.business.adapters.CheckAllCategoryAdapter
import com.beldalin.business.helpers.EducationCatalogHelper
import com.beldalin.business.helpers.GoodsCatalogHelper
import com.beldalin.business.models.catalog_models.CatalogParentItemModel

class PersonalAreaPurchasesCheckAllCategoryFragment: Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var resetTv: TextView
    private lateinit var searchEt: EditText
    private lateinit var recyclerCategories: RecyclerView
    private lateinit var applyRelative: RelativeLayout
    /**
     * Holds the models shown by the adapter, and their checked flags decide whether reset and
     * apply are visible.
     */
    private val categories = mutableListOf<CatalogParentItemModel>()
    private lateinit var categoriesAdapter: CheckAllCategoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_check_all_category, container, false)
        backBtn = v.findViewById(R.id.check_all_category_back_btn)
        resetTv = v.findViewById(R.id.check_all_category_reset_tv)
        searchEt = v.findViewById(R.id.check_all_category_search_et)
        recyclerCategories = v.findViewById(R.id.check_all_category_recycler_categories)
        applyRelative = v.findViewById(R.id.check_all_category_apply_relative)

        // Fills categories before the adapter is built. If the arguments are missing or have no
        // "catalog" key, null is passed and the list stays empty.
        setupCategories(arguments?.getString("catalog"))

        categoriesAdapter = CheckAllCategoryAdapter(categories)
        recyclerCategories.layoutManager = LinearLayoutManager(requireContext())
        recyclerCategories.adapter = categoriesAdapter
        categoriesAdapter.setOnItemClickListener(object : CheckAllCategoryAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, checked: Boolean) {
                // position is taken as an index into categories, so the adapter's order must match
                // this list.
                categories[position].checked = checked
                categoriesAdapter.notifyDataSetChanged()
                // find returns the first checked model or null. For example, with three categories
                // and only the second one checked, the result is non-null and both controls are
                // shown. Clearing that one makes it null again, which hides them.
                val check = categories.find { it.checked }
                if (check != null) {
                    resetTv.visibility = View.VISIBLE
                    applyRelative.visibility = View.VISIBLE
                }
                else {
                    resetTv.visibility = View.GONE
                    applyRelative.visibility = View.GONE
                }

            }

        })

        // Clears every flag and hides both controls, which is the same state the item listener
        // reaches when nothing is checked.
        resetTv.setOnClickListener {
            for (model in categories) {
                model.checked = false
            }
            resetTv.visibility = View.GONE
            applyRelative.visibility = View.GONE
            categoriesAdapter.notifyDataSetChanged()
        }

        // Closes the screen in the same way as the back button, and no chosen categories are
        // passed on.
        applyRelative.setOnClickListener {
            findNavController().popBackStack()
        }


        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return v
    }

    /**
     * "goods" loads the GoodsCatalogHelper items, while "education", "vacancies" and "services"
     * load the EducationCatalogHelper items. A null or any other string adds nothing. addAll
     * appends to whatever is already in the list.
     */
    private fun setupCategories(catalog: String?) {
        catalog?.let {
            when (catalog) {
                "education" -> {
                    categories.addAll(EducationCatalogHelper.getParentCatalogItems)
                }
                "goods" -> {
                    categories.addAll(GoodsCatalogHelper.getParentCatalogItems)
                }
                "vacancies" -> {
                    categories.addAll(EducationCatalogHelper.getParentCatalogItems)
                }
                "services" -> {
                    categories.addAll(EducationCatalogHelper.getParentCatalogItems)
                }
            }
        }
    }
}
