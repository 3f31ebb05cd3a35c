/*
 * Shows one course section's lecture materials and lets the user add them or delete videos.
 * Videos, the test, the homework and the thesis each appear in their own horizontal list.
 * onCreateView binds the views and reads the section position from the arguments to decide whether
 * the thesis block is shown. It then asks the presenter to load the syllabus by id. The presenter
 * answers through showSyllabus, which fills the lists, hides the add cards for materials that
 * already exist and wires navigation to the add screens. Deleting a video goes through a
 * confirmation dialog, presenter.removeVideo, and then videoRemoved.
 */
package com.beldalin.business.fragments.education_courses_fragments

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
import com.beldalin.business.presenters.education.EducationLecturesPresenter
import com.beldalin.business.views.education.EducationLecturesView

class EducationLecturesFragment : Fragment(), EducationLecturesView {

    /**
     * Created in onCreateView with this fragment as its view, so its results come back through
     * showSyllabus, videoRemoved and showError.
     */
    private lateinit var presenter: EducationLecturesPresenter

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

    private lateinit var recyclerThesis: RecyclerView
    private lateinit var thesisAdapter: EducationLecturesThesisAdapter
    private lateinit var addThesisCard: CardView

    private lateinit var saveBtn: MaterialButton

    private lateinit var thesisLinear: LinearLayout
    private var isFirst = false
    private var isFinally = false

    /**
     * The loading callbacks from the view contract change nothing on screen.
     */
    override fun startLoading() {
    }

    override fun endLoading() {
    }

    /**
     * Called by the presenter after loadSyllabus. Every call builds new adapters and replaces all
     * click listeners, so showing the syllabus again does not stack listeners.
     */
    override fun showSyllabus(syllabus: EducationProductSyllabusModel) {
        recyclerVideos.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false
        )
        // The remove dialog below indexes syllabus.videos with the adapter position, so both must
        // list the same videos in the same order.
        videosAdapter = EducationLecturesVideoAdapter(syllabus.videos as MutableList<EducationVideoModel>)
        recyclerVideos.adapter = videosAdapter

        // The test, homework and thesis are single items, each wrapped in a one-element list. When
        // an item is null, its list gets no layout manager or adapter.
        syllabus.test?.let {
            recyclerTests.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
            testAdapter = EducationLecturesTestAdapter(listOf(syllabus.test))
            recyclerTests.adapter = testAdapter
        }

        syllabus.homeWork?.let {
            recyclerHomeWork.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
            homeWorkAdapter = EducationLecturesHomeAdapter(listOf(it))
            recyclerHomeWork.adapter = homeWorkAdapter
        }

        syllabus.thesis?.let {
            recyclerThesis.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
            thesisAdapter = EducationLecturesThesisAdapter(listOf(it))
            recyclerThesis.adapter = thesisAdapter
        }

        // Each add card is only ever hidden here, never shown again, so each of these materials
        // can be added from this screen only while it is missing.
        if (syllabus.test != null) {
            addTestCard.visibility = View.GONE
        }
        if (syllabus.homeWork != null) {
            addHomeWorkCard.visibility = View.GONE
        }
        if (syllabus.thesis != null) {
            addThesisCard.visibility = View.GONE
            // Of the three single-item lists, only the thesis list is explicitly made visible
            // here.
            recyclerThesis.visibility = View.VISIBLE
        }
        // The save button is enabled only when there are three or more videos. With 2 videos it
        // keeps its layout state; with 3 it is enabled and tinted. Nothing here disables it again.
        if (syllabus.videos.size > 2)
        {
            saveBtn.isEnabled = true
            saveBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.blue_800))
        }
        videosAdapter.setOnRemoveClickListener(object : EducationLecturesVideoAdapter.OnRemoveClickListener {
            override fun onRemoveClick(position: Int) {
                // The position arrives at click time, and the title in the question is read from
                // syllabus.videos at that position.
                AlertDialog.Builder(requireContext())
                    .setTitle(
                        "Вы точно хотите удалить ${syllabus.videos[position].title}?"
                    )
                    .setPositiveButton(
                        "Да"
                    ) { di, _ ->
                        presenter.removeVideo(syllabus.id, syllabus.videos[position].id, position)
                    }
                    .setNegativeButton(
                        "Нет"
                    ) { di, _ ->
                        di.dismiss()
                    }
                    .show()
            }
        })

        // Each add screen receives the syllabus id under the "syllabus_id" key.
        addVideoCard.setOnClickListener {
            val bundle = Bundle()
            bundle.putLong("syllabus_id", syllabus.id)
            findNavController().navigate(
                R.id.action_educationLecturesFragment_to_educationAddVideoFragment,
                bundle
            )
        }

        addTestCard.setOnClickListener {
            val bundle = Bundle()
            bundle.putLong("syllabus_id", syllabus.id)
            findNavController().navigate(
                R.id.action_educationLecturesFragment_to_educationAddTestFragment,
                bundle
            )
        }

        addHomeWorkCard.setOnClickListener {
            val bundle = Bundle()
            bundle.putLong("syllabus_id", syllabus.id)
            findNavController().navigate(
                R.id.action_educationLecturesFragment_to_educationAddHomeWorkFragment,
                bundle
            )
        }

        addThesisCard.setOnClickListener {
            val bundle = Bundle()
            bundle.putLong("syllabus_id", syllabus.id)
            findNavController().navigate(
                R.id.action_educationLecturesFragment_to_educationAddThesisFragment,
                bundle
            )
        }
    }

    /**
     * Runs only after the presenter reports a successful deletion, so the list changes only once
     * the removal is confirmed.
     */
    override fun videoRemoved(position: Int) {
        videosAdapter.removeVideo(position)
    }

    /**
     * Presenter failures are shown as a short toast prefixed with "Error:".
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_lectures, container, false)

        // The presenter is created here, but loadSyllabus is called only after every view is
        // bound, so showSyllabus finds its lateinit views set.
        presenter = EducationLecturesPresenter(this)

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

        // The thesis block is shown only for the last section
        val pos = arguments?.getInt("section_pos", 0)
        // Position 0 and the last position are checked separately, so with a single section
        // (section_pos 0, sections_count 1) it counts as both first and last.
        if (pos == 0) {
            isFirst = true
        }
        // With no arguments at all, both sides are null and match, so isFinally is set and the
        // thesis block stays visible.
        if (pos == arguments?.getInt("sections_count")?.minus(1)) {
            isFinally = true
        } else {
            thesisLinear.visibility = View.GONE
        }

        // Saving only returns to the previous screen, because each material is saved on its own
        // add screen.
        saveBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        showAllVideosTv.setOnClickListener {
            // The all-videos screen gets the same syllabus id this fragment loaded. If the
            // argument is missing, a null value is put into the bundle.
            findNavController().navigate(R.id.action_educationLecturesFragment_to_educationLecturesAllVideosFragment, bundleOf("syllabus_id" to arguments?.getLong("syllabus_id")))
        }
        alertCloseIv.setOnClickListener {
            // Closing the alert only hides it for this view instance; it is not remembered
            // anywhere.
            alertConstraint.visibility = View.GONE
        }

        // This must come last, after all the views are bound. The id is nullable because the
        // arguments may be absent.
        presenter.loadSyllabus(arguments?.getLong("syllabus_id"))

        // The back button pops the back stack, the same as the save button.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }
}
