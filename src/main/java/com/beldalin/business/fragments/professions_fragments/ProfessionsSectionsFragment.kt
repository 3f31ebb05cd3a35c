/*
 * Shows the sections of one course purchase option and lets the user add, rename, remove, open and
 * submit them. onCreateView binds the views, wires the clicks to a ProfessionsSectionsPresenter
 * and asks it for the sections. The presenter answers through the ProfessionsSectionsView
 * callbacks below. Every presenter call that loads, adds or submits is keyed by the
 * "way_to_buy_id" argument, while rename and remove use the id of a section from the last loaded
 * list.
 */
package com.beldalin.business.fragments.professions_fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationCourseSectionAdapter
import com.beldalin.business.fragments.bottom_sheet.CreateSectionBottomSheet
import com.beldalin.business.models.EducationProductSyllabusModel
import com.beldalin.business.presenters.professions.ProfessionsSectionsPresenter
import com.beldalin.business.views.professions.ProfessionsSectionsView

class ProfessionsSectionsFragment : Fragment(), ProfessionsSectionsView {
    lateinit var presenter: ProfessionsSectionsPresenter
    lateinit var sectionAdapter: EducationCourseSectionAdapter
    private lateinit var backBtn: ImageView
    private lateinit var alertConstraint: ConstraintLayout
    private lateinit var alertCloseIv: ImageView
    private lateinit var recyclerSections: RecyclerView
    lateinit var emptyMessage: TextView
    private lateinit var moreIv: ImageView
    private lateinit var saveBtn: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_sections, container, false)
        // Created before any listener is set, because the click handlers and the load further down
        // all call it.
        presenter = ProfessionsSectionsPresenter(this)
        backBtn = view.findViewById(R.id.education_sections_back_btn)
        alertConstraint = view.findViewById(R.id.education_sections_alert_constraint)
        alertCloseIv = view.findViewById(R.id.education_sections_alert_close_iv)
        recyclerSections = view.findViewById(R.id.education_sections_recycler_sections)
        emptyMessage = view.findViewById(R.id.education_sections_empty_message)
        moreIv = view.findViewById(R.id.education_sections_toolbar_more_iv)
        saveBtn = view.findViewById(R.id.education_sections_save_btn)
        val courseId = arguments?.getInt("course_id")
        moreIv.setOnClickListener {
            val popupMenu = PopupMenu(requireContext(), moreIv)
            popupMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_item_section_toolbar_add -> {
                        val sheet = CreateSectionBottomSheet()
                        sheet.setOnSaveClickListener(object : CreateSectionBottomSheet.OnSaveClickListener {
                            override fun onSaveClick(title: String) {
                                // The argument is read when save is tapped. If the fragment has no
                                // arguments, null is passed, and if the key is missing,
                                // Bundle.getLong gives 0.
                                presenter.addSection(arguments?.getLong("way_to_buy_id"), title)
                            }
                        })
                        // The sheet is shown with an empty tag.
                        sheet.show(childFragmentManager, "")
                        true
                    }
                    else -> false
                }
            }
            // A new PopupMenu is built and inflated on every tap. Only the add item is handled;
            // other items return false, so they are not consumed.
            popupMenu.inflate(R.menu.section_toolbar_menu)
            popupMenu.show()
        }
        // Only hides the alert banner. Nothing in this class shows it again.
        alertCloseIv.setOnClickListener { alertConstraint.visibility = View.GONE }
        saveBtn.setOnClickListener {
            presenter.sendToCheck(arguments?.getLong("way_to_buy_id"))
        }
        // Starts the first load as the view is created. The result arrives through showSyllabuses,
        // or through showEmptyList when there is nothing to show.
        presenter.loadSyllabuses(arguments?.getLong("way_to_buy_id"))
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }

    override fun showSyllabuses(syllabuses: List<EducationProductSyllabusModel>) {
        // Save (send to check) is enabled once the course has five sections.
        if (syllabuses.size > 4) {
            saveBtn.isEnabled = true
            saveBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.blue_800))
        }
        // Cancels a previous showEmptyList, since a list has arrived.
        emptyMessage.visibility = View.GONE
        // Each load builds a new layout manager and adapter and sets all three row listeners
        // again. This replaces whatever the previous load attached.
        recyclerSections.layoutManager = LinearLayoutManager(requireContext())
        sectionAdapter = EducationCourseSectionAdapter(syllabuses as MutableList<EducationProductSyllabusModel>, requireContext())
        recyclerSections.adapter = sectionAdapter
        sectionAdapter.setOnRenameClickListener(object : EducationCourseSectionAdapter.OnRenameClickListener {
            override fun onRenameClick(position: Int) {
                val sheet = CreateSectionBottomSheet()
                sheet.setOnSaveClickListener(object : CreateSectionBottomSheet.OnSaveClickListener {
                    override fun onSaveClick(title: String) {
                        // The id comes from the list captured by this load. The position is passed
                        // along so syllabusRenamed can update that same row.
                        presenter.renameSection(syllabuses[position].id, title, position)
                    }
                })
                // The current title of the row is given as the sheet's fragment tag.
                sheet.show(
                    childFragmentManager,
                    sectionAdapter.sections[position].title
                )
            }
        })
        sectionAdapter.setOnCourseClickListener(object : EducationCourseSectionAdapter.OnCourseClickListener{
            override fun onCourseClick(position: Int) {
                // For example, tapping the third of five sections sends section_pos 2 and
                // sections_count 5, with that section's id as syllabus_id.
                val bundle = Bundle()
                bundle.putLong("syllabus_id",syllabuses[position].id)
                bundle.putInt("section_pos", position)
                bundle.putInt("sections_count", syllabuses.size)
                findNavController().navigate(R.id.professionsLecturesFragment,bundle)
            }
        })
        sectionAdapter.setOnRemoveClickListener(object : EducationCourseSectionAdapter.OnRemoveClickListener{
            override fun onRemoveClick(position: Int) {
                // Removal goes by section id. On success the presenter calls syllabusRemoved,
                // which reloads the whole list.
                presenter.removeSection(syllabuses[position].id)
            }
        })
    }

    override fun showEmptyList() {
        emptyMessage.visibility = View.VISIBLE
    }

    /**
     * Shows a toast and reloads the list without the removed section.
     */
    override fun syllabusRemoved() {
        Toast.makeText(requireContext(), "Removed", Toast.LENGTH_SHORT).show()
        presenter.loadSyllabuses(arguments?.getLong("way_to_buy_id"))
    }

    override fun showSent() {
        // Popping twice leaves this screen and the course form that opened it.
        findNavController().popBackStack()
        findNavController().popBackStack()
    }

    override fun syllabusRenamed(title: String, position: Int) {
        // Changes the row in the existing adapter instead of reloading. This needs showSyllabuses
        // to have run first, because sectionAdapter is lateinit.
        sectionAdapter.renameSyllabus(position, title)
    }

    override fun showError(error: String) {
        // Any presenter error is shown as a short toast with an "Error: " prefix.
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {

    }

    override fun endLoading() {

    }

}
