/*
 * Shows the videos of one syllabus in a two-column grid, loaded by ProfessionsLecturesPresenter
 * from the syllabus_id argument. The presenter calls showSyllabus to install a fresh adapter and
 * videoRemoved to drop an item from it, so videoRemoved depends on showSyllabus having run first.
 * Errors appear as toasts.
 */
package com.beldalin.business.fragments.professions_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationLecturesVideoAdapter
import com.beldalin.business.models.EducationProductSyllabusModel
import com.beldalin.business.presenters.professions.ProfessionsLecturesPresenter
import com.beldalin.business.views.professions.ProfessionsLecturesView

class ProfessionsLecturesAllVideosFragment : Fragment(), ProfessionsLecturesView {

    private lateinit var backBtn: ImageView
    private lateinit var recyclerVideos: RecyclerView
    private lateinit var videosAdapter: EducationLecturesVideoAdapter
    private lateinit var presenter: ProfessionsLecturesPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_lectures_all_videos, container, false)

        backBtn = view.findViewById(R.id.education_lectures_add_videos_back_btn)
        recyclerVideos = view.findViewById(R.id.education_lectures_add_videos_recycler_videos)
        recyclerVideos.layoutManager = GridLayoutManager(requireContext(), 2)
        presenter = ProfessionsLecturesPresenter(this)
        // Bundle.getLong returns 0 when the key is absent, and missing arguments give null; the
        // presenter receives either value as it is.
        presenter.loadSyllabus(arguments?.getLong("syllabus_id"))

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * Each call replaces any earlier adapter, and the videos are copied into a mutable list so
     * removeVideo can shrink it.
     */
    override fun showSyllabus(syllabus: EducationProductSyllabusModel) {
        videosAdapter = EducationLecturesVideoAdapter(syllabus.videos.toMutableList())
        recyclerVideos.adapter = videosAdapter
    }

    /**
     * videosAdapter is lateinit, so this throws UninitializedPropertyAccessException if it is
     * called before showSyllabus.
     */
    override fun videoRemoved(position: Int) {
        videosAdapter.removeVideo(position)
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {
    }

    override fun endLoading() {
    }
}
