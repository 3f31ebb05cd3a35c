/*
 * Shows the sections of one product from the shared GoodsFragment.products list and lets the user
 * rename or add sections through CreateSectionBottomSheet. onCreateView binds the views, picks the
 * product from the "course_id" argument and hands that product's category list to
 * GoodsCourseSectionAdapter. Every edit changes that list in place and then calls
 * notifyDataSetChanged. Tapping a section opens the lectures screen with its position, and the
 * save button opens the finish screen.
 */
package com.beldalin.business.fragments.goods_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.goods_adapters.GoodsCourseSectionAdapter
import com.beldalin.business.fragments.bottom_sheet.CreateSectionBottomSheet
import com.beldalin.business.models.goods_models.GoodsSectionModel

class GoodsSectionsFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var alertConstraint: ConstraintLayout
    private lateinit var alertCloseIv: ImageView
    private lateinit var recyclerSections: RecyclerView
    /**
     * Left internal, with sectionAdapter, so other classes in the module can toggle the empty
     * message and reach the adapter.
     */
    internal lateinit var emptyMessage: TextView
    private lateinit var moreIv: ImageView
    private lateinit var saveBtn: MaterialButton

    internal lateinit var sectionAdapter: GoodsCourseSectionAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_goods_sections, container, false)

        backBtn = view.findViewById(R.id.education_sections_back_btn)
        alertConstraint = view.findViewById(R.id.education_sections_alert_constraint)
        alertCloseIv = view.findViewById(R.id.education_sections_alert_close_iv)
        recyclerSections = view.findViewById(R.id.education_sections_recycler_sections)
        emptyMessage = view.findViewById(R.id.education_sections_empty_message)
        moreIv = view.findViewById(R.id.education_sections_toolbar_more_iv)
        saveBtn = view.findViewById(R.id.education_sections_save_btn)

        val course = GoodsFragment.products
        // Stays 0 when no product matches, so the first product is shown by default.
        var coursePos = 0

        // This is null only when the fragment has no arguments. If arguments exist but lack the
        // key, getInt returns 0 and that is matched as an id.
        val openCourseId: Int? = this.arguments?.getInt("course_id")

        // The last matching index wins. For example, with product ids 5, 8, 9 and course_id 8,
        // coursePos becomes 1.
        for ((i, courseModel) in course.withIndex()) {
            if (openCourseId != null) {
                if (courseModel.id == openCourseId){
                    coursePos = i
                }
            }
        }

        recyclerSections.layoutManager = LinearLayoutManager(requireContext())

        // The adapter receives the product's category list itself, so the add action below, which
        // writes to GoodsFragment.products[coursePos].category, is expected to appear after
        // notifyDataSetChanged.
        val allSectionsList: MutableList<GoodsSectionModel> = GoodsFragment.products[coursePos].category
        sectionAdapter = GoodsCourseSectionAdapter(allSectionsList, requireContext())

        recyclerSections.adapter = sectionAdapter

        sectionAdapter.setOnRenameClickListener(object : GoodsCourseSectionAdapter.OnRenameClickListener {
            override fun onRenameClick(position: Int) {
                val sectionsBottomSheet = CreateSectionBottomSheet()

                sectionsBottomSheet.setOnSaveClickListener(object : CreateSectionBottomSheet.OnSaveClickListener {
                    override fun onSaveClick(title: String) {
                        // The title is written into the adapter's section at the position captured
                        // when rename was tapped. The safe call skips a null entry.
                        sectionAdapter.sections[position]?.title = title
                        emptyMessage.visibility = View.GONE
                        sectionAdapter.notifyDataSetChanged()
                    }
                })
                // The section's current title is passed as the fragment tag for the bottom sheet.
                sectionsBottomSheet.show(childFragmentManager, sectionAdapter.sections[position]?.title) }

        })

        // Sets the initial visibility only. The save callbacks hide the message after a rename or
        // add, and nothing here shows it again.
        if (sectionAdapter.sections.isEmpty()) {
            emptyMessage.visibility = View.VISIBLE
        } else {
            emptyMessage.visibility = View.GONE
        }

        moreIv.setOnClickListener {
            val popup = PopupMenu(requireContext(), moreIv)
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_item_section_toolbar_add -> {
                        val sectionsBottomSheet = CreateSectionBottomSheet()
                        sectionsBottomSheet.setOnSaveClickListener(object : CreateSectionBottomSheet.OnSaveClickListener {
                            override fun onSaveClick(title: String) {

                                // Appends a new section with the entered title to the selected
                                // product's list.
                                GoodsFragment.products[coursePos].category.add(GoodsSectionModel(3, 0, title))

                                emptyMessage.visibility = View.GONE
                                sectionAdapter.notifyDataSetChanged()
                            }
                        })
                        sectionsBottomSheet.show(childFragmentManager, "show")
                        // Returning true marks the menu click as handled. Any other item returns
                        // false.
                        true
                    }
                    else -> false
                }
            }
            popup.inflate(R.menu.section_toolbar_menu)
            popup.show()
        }

        sectionAdapter.setOnCourseClickListener(object : GoodsCourseSectionAdapter.OnCourseClickListener {
            override fun onCourseClick(position: Int) {
                val bundle = Bundle()

                    // The lectures screen receives the tapped index and the current section count.
                    bundle.putInt("section_pos", position)
                    bundle.putInt("sections_count", sectionAdapter.sections.size)

                findNavController().navigate(
                    R.id.action_goodsSectionsFragment_to_goodsLecturesFragment,
                    bundle)
            }
        })

        alertCloseIv.setOnClickListener {
            alertConstraint.visibility = View.GONE
        }

        saveBtn.setOnClickListener {
            // Navigates by destination id rather than by an action.
            findNavController().navigate(R.id.goodsCreateCourseFinishFragment)
        }


        backBtn.setOnClickListener {
            // Returns to the previous screen without saving anything further.
            findNavController().popBackStack()
        }

        return view
    }
}
