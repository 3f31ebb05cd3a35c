/*
 * Shows the test video supplied by a presenter in a vertical list and lets the user go on to the
 * feedback screen. onCreateView inflates the layout, builds the presenter with this fragment as
 * its view, binds the views and asks the presenter to load. The presenter answers through the view
 * interface: showTestVideo gets a single video and showError gets a message to show in a toast.
 * Tapping the video navigates forward, and the back icon pops the navigation back stack.
 */
package com.beldalin.business.fragments.home_fragments.education.first_launch_fragments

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
import com.beldalin.business.presenters.education.EducationFirstTestVideosPresenter
import com.beldalin.business.views.education.EducationFirstTestVideosView

class EducationFirstTestVideosFragment : Fragment(), EducationFirstTestVideosView {

    private lateinit var presenter: EducationFirstTestVideosPresenter

    private lateinit var backBtn: ImageView
    private lateinit var recyclerVideos: RecyclerView
    private lateinit var createBtn: MaterialButton

    private lateinit var videosAdapter: EducationTestVideoAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_first_test_videos, container, false)

        presenter = EducationFirstTestVideosPresenter(this)

        backBtn = view.findViewById(R.id.education_first_test_videos_back_btn)
        recyclerVideos = view.findViewById(R.id.education_first_test_videos_recycler_videos)
        createBtn = view.findViewById(R.id.education_first_test_videos_create_btn)

        // Loading is started only after the views are bound, because showTestVideo writes to
        // recyclerVideos and would fail on an unset lateinit if the presenter answered at once.
        presenter.loadTestVideos()

        backBtn.setOnClickListener { findNavController().popBackStack() }

        return view
    }

    override fun showTestVideo(videos: EducationTestVideo) {
        // Each call builds a fresh adapter over a one-item list, replacing whatever the list
        // showed before.
        videosAdapter = EducationTestVideoAdapter(listOf(videos))
        recyclerVideos.layoutManager = LinearLayoutManager(requireContext())
        recyclerVideos.adapter = videosAdapter

        videosAdapter.setOnDeleteClickListener(object : EducationTestVideoAdapter.OnDeleteClickListener {
            override fun onDeleteClick(position: Int) {
                // Redraws every row from the adapter's list; the tapped position is not used here.
                videosAdapter.notifyDataSetChanged()
            }
        })

        videosAdapter.setOnVideoClickListener(object : EducationTestVideoAdapter.OnVideoClickListener {
            override fun onVideoClick(position: Int) {
                // A tap on any position leads to the same feedback screen.
                findNavController().navigate(R.id.action_educationFirstTestVideosFragment_to_educationFirstFeedbackFragment)
            }
        })

    }

    /**
     * Left empty: no progress indicator is shown while the presenter works.
     */
    override fun startLoading() {
    }

    override fun endLoading() {
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }
}
