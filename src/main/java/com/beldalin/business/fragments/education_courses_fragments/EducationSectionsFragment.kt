/*
 * Shows the sections (syllabuses) of one course purchase option and lets the user add, rename,
 * remove, open and submit them. onCreateView wires the views, creates an
 * EducationSectionsPresenter with this fragment as its view, and asks it to load sections for the
 * "way_to_buy_id" argument. The EducationSectionsView overrides below are how this screen shows
 * load results, removals, renames, submission and errors. A removal reloads the whole list, while
 * a rename only patches the adapter row in place.
 */
package com.beldalin.business.fragments.education_courses_fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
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
import com.beldalin.business.presenters.education.EducationSectionsPresenter
import com.beldalin.business.views.education.EducationSectionsView

class EducationSectionsFragment : Fragment(), EducationSectionsView {

    private lateinit var backBtn: ImageView
    private lateinit var alertConstraint: ConstraintLayout
    private lateinit var alertCloseIv: ImageView
    private lateinit var recyclerSections: RecyclerView
    private lateinit var emptyMessage: TextView
    private lateinit var moreIv: ImageView
    private lateinit var saveBtn: MaterialButton
    private lateinit var sectionAdapter: EducationCourseSectionAdapter
    lateinit var presenter: EducationSectionsPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_sections, container, false)

        // The presenter must exist before any listener below can call it; it receives this
        // fragment so it can call back into the view methods.
        presenter = EducationSectionsPresenter(this)

        backBtn = view.findViewById(R.id.education_sections_back_btn)
        alertConstraint = view.findViewById(R.id.education_sections_alert_constraint)
        alertCloseIv = view.findViewById(R.id.education_sections_alert_close_iv)
        recyclerSections = view.findViewById(R.id.education_sections_recycler_sections)
        emptyMessage = view.findViewById(R.id.education_sections_empty_message)
        moreIv = view.findViewById(R.id.education_sections_toolbar_more_iv)
        saveBtn = view.findViewById(R.id.education_sections_save_btn)
        val courseId = arguments?.getInt("course_id")

        // A new PopupMenu is built on every tap, so its listener always reads the current
        // arguments.
        moreIv.setOnClickListener {
            val popupMenu = PopupMenu(requireContext(), moreIv)
            popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
                when(menuItem.itemId) {
                    R.id.menu_item_section_toolbar_add -> {
                        val sectionBottomSheet = CreateSectionBottomSheet()
                        sectionBottomSheet.setOnSaveClickListener(object : CreateSectionBottomSheet.OnSaveClickListener {
                            override fun onSaveClick(title: String) {
                                // The id is read when Save is tapped; Bundle.getLong gives 0 for a
                                // missing key, and the value is null only when the fragment has no
                                // arguments.
                                presenter.addSection(arguments?.getLong("way_to_buy_id"), title)
                            }
                        })
                        sectionBottomSheet.show(childFragmentManager, "")
                        return@setOnMenuItemClickListener true
                    }
                }
                // Any item other than "add" is reported as not handled.
                return@setOnMenuItemClickListener false
            }
            popupMenu.inflate(R.menu.section_toolbar_menu)
            popupMenu.show()
        }

        recyclerSections.layoutManager = LinearLayoutManager(requireContext())
        // The adapter starts empty and is filled only when showSyllabuses runs.
        sectionAdapter = EducationCourseSectionAdapter(ArrayList(), requireContext())
        recyclerSections.adapter = sectionAdapter

        alertCloseIv.setOnClickListener {
            alertConstraint.visibility = View.GONE
        }

        saveBtn.setOnClickListener {
            presenter.sendToCheck(arguments?.getLong("way_to_buy_id"))
        }

        // Runs on every view creation, so returning to this screen reloads the sections.
        presenter.loadSyllabuses(arguments?.getLong("way_to_buy_id"))

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }

    override fun showSyllabuses(syllabuses: List<EducationProductSyllabusModel>) {
        // The save button is enabled only when more than four sections arrive: 5 sections enable
        // it, 4 leave it in whatever state it already has, since nothing here disables it.
        if (syllabuses.size > 4) {
            saveBtn.isEnabled = true
            saveBtn.backgroundTintList = ColorStateList.valueOf(
                resources.getColor(R.color.blue_800)
            )
        }
        emptyMessage.visibility = View.GONE
        sectionAdapter.setSections(syllabuses)
        // Each listener captures this call's syllabuses list, so a click position indexes the list
        // from the most recent load.
        sectionAdapter.setOnRenameClickListener(object : EducationCourseSectionAdapter.OnRenameClickListener {
            override fun onRenameClick(position: Int) {
                val sectionBottomSheet = CreateSectionBottomSheet()
                sectionBottomSheet.setOnSaveClickListener(object : CreateSectionBottomSheet.OnSaveClickListener {
                    override fun onSaveClick(title: String) {
                        presenter.renameSection(syllabuses[position].id, title, position)
                    }
                })
                // The section's current title from the adapter is passed as the fragment tag.
                sectionBottomSheet.show(childFragmentManager, sectionAdapter.sections[position].title)
            }
        })
        sectionAdapter.setOnCourseClickListener(object : EducationCourseSectionAdapter.OnCourseClickListener {
            override fun onCourseClick(position: Int) {
                // The lectures screen gets the section id, its position and the total count; for
                // the third of five sections that is position 2 and count 5.
                val bundle = Bundle()
                bundle.putLong("syllabus_id", syllabuses[position].id)
                bundle.putInt("section_pos", position)
                bundle.putInt("sections_count", syllabuses.size)
                findNavController().navigate(R.id.action_educationSectionsFragment_to_educationLecturesFragment, bundle)
            }
        })
        sectionAdapter.setOnRemoveClickListener(object : EducationCourseSectionAdapter.OnRemoveClickListener {
            override fun onRemoveClick(position: Int) {
                // Only the id is sent; the list is refreshed later in syllabusRemoved rather than
                // here.
                presenter.removeSection(syllabuses[position].id)
            }
        })
    }

    override fun showEmptyList() {
        emptyMessage.visibility = View.VISIBLE
    }

    override fun syllabusRemoved() {
        Toast.makeText(requireContext(), "Removed", Toast.LENGTH_SHORT).show()
        // The full reload rebinds the adapter and its listeners, so positions match the list again
        // after a row has gone.
        presenter.loadSyllabuses(arguments?.getLong("way_to_buy_id"))
    }

    override fun syllabusRenamed(title: String, position: Int) {
        // Only the adapter row changes; the list captured by the listeners keeps the old title but
        // the same id, so later renames and opens still target the right section.
        sectionAdapter.renameSyllabus(position, title)
    }

    override fun startLoading() {
    }

    override fun endLoading() {
    }

    /**
     * Two pops leave this screen and the destination beneath it in one step.
     */
    override fun showSent() {
        findNavController().popBackStack()
        findNavController().popBackStack()
    }

    override fun showError(error: String) {
        // The presenter's message is shown after an "Error: " prefix as a short toast.
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }
}
