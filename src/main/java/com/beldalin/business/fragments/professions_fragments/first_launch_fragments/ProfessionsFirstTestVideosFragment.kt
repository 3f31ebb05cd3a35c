/*
 * Shows the result of ProfessionsFirstTestVideosPresenter's loadTestVideos in a one-row list,
 * acting as the view the presenter reports back to. onCreateView inflates the layout, binds the
 * views, creates the presenter with this fragment as its view and asks it to load. The presenter
 * then calls showTestVideo or showError. A tap on the video row moves on to the feedback screen,
 * and the back button pops the back stack.
 */
package com.beldalin.business.fragments.professions_fragments.first_launch_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationTestVideoAdapter
import com.beldalin.business.models.EducationTestVideo
import com.beldalin.business.presenters.professions.ProfessionsFirstTestVideosPresenter
import com.beldalin.business.views.professions.ProfessionsFirstTestVideosView

class ProfessionsFirstTestVideosFragment : Fragment(), ProfessionsFirstTestVideosView {
    /**
     * Recreated on every onCreateView, with this fragment passed in as its view.
     */
    private lateinit var presenter: ProfessionsFirstTestVideosPresenter

    private lateinit var backBtn: ImageView
    private lateinit var recyclerVideos: RecyclerView

    private lateinit var createBtn: MaterialButton

    /**
     * Rebuilt on each showTestVideo call, and the click listeners set there read this field.
     */
    private lateinit var videosAdapter: EducationTestVideoAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v: View = inflater.inflate(R.layout.fragment_education_first_test_videos, container, false)

        presenter = ProfessionsFirstTestVideosPresenter(this)

        backBtn = v.findViewById(R.id.education_first_test_videos_back_btn)
        recyclerVideos = v.findViewById(R.id.education_first_test_videos_recycler_videos)

        createBtn = v.findViewById(R.id.education_first_test_videos_create_btn)

        // Runs only after every view is bound, because showTestVideo and showError, which the
        // presenter calls back, use recyclerVideos and the context.
        presenter.loadTestVideos()

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return v
    }


    override fun showTestVideo(videos: EducationTestVideo) {
        // The single video is wrapped in a one-element list, so each call shows exactly one row
        // and replaces whatever was shown before.
        videosAdapter = EducationTestVideoAdapter(listOf(videos))

        recyclerVideos.layoutManager = LinearLayoutManager(requireContext())

        recyclerVideos.adapter = videosAdapter

        videosAdapter.setOnDeleteClickListener(object : EducationTestVideoAdapter.OnDeleteClickListener{
            override fun onDeleteClick(position: Int) {
                videosAdapter.notifyDataSetChanged()
            }
        })

        videosAdapter.setOnVideoClickListener(object : EducationTestVideoAdapter.OnVideoClickListener{
            override fun onVideoClick(position: Int) {
                // The position is ignored, so any row leads to the same feedback destination.
                findNavController().navigate(R.id.action_educationFirstTestVideosFragment_to_educationFirstFeedbackFragment)
            }
        })
    }

    override fun showError(error: String) {
        // The presenter's message is prefixed with "Error: " and shown briefly.
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {

    }

    override fun endLoading() {

    }

}
