package com.beldalin.business.fragments.professions_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationLecturesVideoAdapter

class ProfessionsLecturesAllVideosFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var recyclerVideos: RecyclerView
    private lateinit var videosAdapter: EducationLecturesVideoAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_lectures_all_videos, container, false)

        backBtn = view.findViewById(R.id.education_lectures_add_videos_back_btn)
        recyclerVideos = view.findViewById(R.id.education_lectures_add_videos_recycler_videos)
        // Two-column grid of videos.
        recyclerVideos.layoutManager = GridLayoutManager(requireContext(), 2)
        // videosAdapter is lateinit, so it must be assigned before this line runs. Otherwise
        // UninitializedPropertyAccessException is thrown while the view is created.
        recyclerVideos.adapter = videosAdapter

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

}
