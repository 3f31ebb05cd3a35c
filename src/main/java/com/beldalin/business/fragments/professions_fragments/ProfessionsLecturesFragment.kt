/*
 * Shows one syllabus section for editing: its videos, test, homework and thesis, each in a
 * horizontal list, with an "add" card for any item that is still missing. onCreateView binds the
 * views, reads section_pos, sections_count and syllabus_id from the arguments, and asks
 * ProfessionsLecturesPresenter to load the syllabus. The presenter answers through the
 * ProfessionsLecturesView callbacks showSyllabus, videoRemoved and showError. showSyllabus has to
 * run before videoRemoved, because only showSyllabus creates videosAdapter. The navigation actions
 * pass the syllabus id to their target screen in a bundle under "syllabus_id".
 */
package com.beldalin.business.fragments.professions_fragments

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationLecturesHomeAdapter
import com.beldalin.business.adapters.education_adapters.EducationLecturesTestAdapter
import com.beldalin.business.adapters.education_adapters.EducationLecturesThesisAdapter
import com.beldalin.business.adapters.education_adapters.EducationLecturesVideoAdapter
import com.beldalin.business.models.EducationProductSyllabusModel
import com.beldalin.business.models.EducationVideoModel
import com.beldalin.business.presenters.professions.ProfessionsLecturesPresenter
import com.beldalin.business.views.professions.ProfessionsLecturesView

/**
 * Works as the view half of the presenter pair: the presenter is built with this fragment and
 * calls back into the overrides below.
 */
class ProfessionsLecturesFragment : Fragment(), ProfessionsLecturesView {
    /**
     * Set in onCreateView from the section position and never reset, so each one holds for the
     * whole life of this fragment instance.
     */
    private var isFirst = false
    private var isFinally = false
    private lateinit var presenter: ProfessionsLecturesPresenter
    private lateinit var backBtn: ImageView
    private lateinit var alertConstraint: ConstraintLayout
    private lateinit var alertCloseIv: ImageView
    private lateinit var recyclerVideos: RecyclerView
    private lateinit var videosAdapter: EducationLecturesVideoAdapter
    private lateinit var addVideoCard: CardView
    private lateinit var showAllVideosTv: TextView
    private lateinit var recyclerTests: RecyclerView
    private lateinit var testAdapter: EducationLecturesTestAdapter
    private lateinit var addTestCard: CardView
    private lateinit var recyclerHomeWork: RecyclerView
    private lateinit var homeWorkAdapter: EducationLecturesHomeAdapter
    private lateinit var addHomeWorkCard: CardView
    private lateinit var saveBtn: MaterialButton
    private lateinit var thesisLinear: LinearLayout
    private lateinit var recyclerThesis: RecyclerView
    private lateinit var thesisAdapter: EducationLecturesThesisAdapter
    private lateinit var addThesisCard: CardView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_education_lectures, container, false)

        // Built on every onCreateView, so a recreated view gets a new presenter bound to the same
        // fragment.
        presenter = ProfessionsLecturesPresenter(this)
        backBtn = view.findViewById(R.id.education_lectures_back_btn)
        alertConstraint = view.findViewById(R.id.education_lectures_alert_constraint)
        alertCloseIv = view.findViewById(R.id.education_lectures_alert_close_iv)
        recyclerVideos = view.findViewById(R.id.education_lectures_recycler_videos)
        addVideoCard = view.findViewById(R.id.education_lectures_add_video_card)
        showAllVideosTv = view.findViewById(R.id.education_lectures_show_all_videos_tv)
        recyclerTests = view.findViewById(R.id.education_lectures_recycler_test)
        addTestCard = view.findViewById(R.id.education_lectures_add_test_card)
        recyclerHomeWork = view.findViewById(R.id.education_lectures_recycler_home_works)
        addHomeWorkCard = view.findViewById(R.id.education_lectures_add_home_work_card)
        recyclerThesis = view.findViewById(R.id.education_lectures_recycler_thesis)
        addThesisCard = view.findViewById(R.id.education_lectures_add_thesis_card)
        saveBtn = view.findViewById(R.id.education_lectures_save_btn)
        thesisLinear = view.findViewById(R.id.education_lectures_thesis_linear)
        // The thesis block is only shown for the last section
        val pos: Int? = arguments?.getInt("section_pos", 0)
        // Position 0 and the last position are checked separately, so with sections_count 1 the
        // only section counts as both first and last.
        if (pos == 0) {
            isFirst = true
        }
        // With sections_count 3 the last index is 2, so only section_pos 2 keeps the thesis block.
        // If sections_count is absent, getInt gives 0 and the target becomes -1, so no position
        // matches. If arguments is null, both sides are null and compare equal, so isFinally is
        // set.
        if (pos == arguments?.getInt("sections_count")?.minus(1)) {
            isFinally = true
        } else {
            thesisLinear.visibility = View.GONE
        }
        saveBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        showAllVideosTv.setOnClickListener {
            // Here the id comes from the arguments, while the add cards in showSyllabus use the id
            // of the loaded syllabus.
            findNavController().navigate(R.id.professionsLecturesAllVideosFragment, bundleOf("syllabus_id" to arguments?.getLong("syllabus_id")))
        }
        alertCloseIv.setOnClickListener {
            alertConstraint.visibility = View.GONE
        }
        // Loading starts only after every view field is assigned, so the callbacks can touch any
        // of them.
        presenter.loadSyllabus(arguments?.getLong("syllabus_id"))
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    override fun startLoading() {
    }

    override fun endLoading() {
    }

    /**
     * Each call builds fresh layout managers and adapters and re-registers the click listeners. A
     * view keeps one click listener, so the new ones replace the old.
     */
    override fun showSyllabus(syllabus: EducationProductSyllabusModel) {
        recyclerVideos.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // The adapter is given the syllabus's own video list, so positions in the adapter match
        // indexes into syllabus.videos, which the remove dialog relies on.
        videosAdapter = EducationLecturesVideoAdapter(syllabus.videos as MutableList<EducationVideoModel>)
        recyclerVideos.adapter = videosAdapter
        if (syllabus.test != null) {
            recyclerTests.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // The single test is wrapped in a one-element list, so this list shows at most one
            // card. The same applies to the homework and the thesis below.
            testAdapter = EducationLecturesTestAdapter(listOf(syllabus.test))
            recyclerTests.adapter = testAdapter
        }
        if (syllabus.homeWork != null) {
            recyclerHomeWork.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            homeWorkAdapter = EducationLecturesHomeAdapter(listOf(syllabus.homeWork))
            recyclerHomeWork.adapter = homeWorkAdapter
        }
        if (syllabus.thesis != null) {
            recyclerThesis.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            thesisAdapter = EducationLecturesThesisAdapter(listOf(syllabus.thesis))
            recyclerThesis.adapter = thesisAdapter
        }

        // Once an item exists its add card is hidden, so each section can add at most one test,
        // one homework and one thesis through this screen.
        if (syllabus.test != null) {
            addTestCard.visibility = View.GONE
        }
        if (syllabus.homeWork != null) {
            addHomeWorkCard.visibility = View.GONE
        }
        if (syllabus.thesis != null) {
            addThesisCard.visibility = View.GONE
            // The thesis list is switched to visible here when a thesis exists; it still sits
            // inside thesisLinear, which onCreateView hides for every section except the last.
            recyclerThesis.visibility = View.VISIBLE
        }
        // The save button needs at least three videos; with two or fewer this code leaves it as
        // the layout defines it. Nothing here disables it again after videos are removed.
        if (syllabus.videos.size > 2) {
            saveBtn.isEnabled = true
            saveBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.blue_800))
        }
        videosAdapter.setOnRemoveClickListener(object : EducationLecturesVideoAdapter.OnRemoveClickListener {
            // The dialog asks for confirmation using the video's title. Only "Да" sends the
            // removal, along with the syllabus id, the video id and the adapter position; "Нет"
            // just closes the dialog.
            override fun onRemoveClick(position: Int) {
                AlertDialog.Builder(requireContext())
                    .setTitle("Вы точно хотите удалить ${syllabus.videos[position].title}?")
                    .setPositiveButton("Да") { _, _ ->
                        presenter.removeVideo(syllabus.id, syllabus.videos[position].id, position)
                    }
                    .setNegativeButton("Нет") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        })
        // All four add cards open their editor with the same syllabus id and differ only in the
        // destination.
        addVideoCard.setOnClickListener {
            val bundle = Bundle()
            bundle.putLong("syllabus_id", syllabus.id)
            findNavController().navigate(R.id.professionsAddVideoFragment, bundle)
        }
        addTestCard.setOnClickListener {
            val bundle = Bundle()
            bundle.putLong("syllabus_id", syllabus.id)
            findNavController().navigate(R.id.professionsAddTestFragment, bundle)
        }
        addHomeWorkCard.setOnClickListener {
            val bundle = Bundle()
            bundle.putLong("syllabus_id", syllabus.id)
            findNavController().navigate(R.id.professionsAddHomeWorkFragment, bundle)
        }
        addThesisCard.setOnClickListener {
            val bundle = Bundle()
            bundle.putLong("syllabus_id", syllabus.id)
            findNavController().navigate(R.id.professionsAddThesisFragment, bundle)
        }
    }

    /**
     * Takes the position reported by the presenter and forwards it to the adapter, which needs
     * videosAdapter to have been set in showSyllabus.
     */
    override fun videoRemoved(position: Int) {
        videosAdapter.removeVideo(position)
    }

    /**
     * Shows the presenter's message briefly, prefixed with "Error: ".
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }
}
