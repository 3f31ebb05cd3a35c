package com.beldalin.business.fragments.education_courses_fragments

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

/**
 * Shows lecture videos in a two-column grid with a back button.
 */
class EducationLecturesAllVideosFragment: Fragment(){
    private lateinit var backBtn: ImageView
    private lateinit var recyclerVideos: RecyclerView
    private lateinit var videosAdapter: EducationLecturesVideoAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_education_lectures_all_videos, container, false)
        findId(view)
        setListener()
        return view
    }

    private fun findId(v: View){
        backBtn = v.findViewById(R.id.education_lectures_add_videos_back_btn)
        recyclerVideos = v.findViewById(R.id.education_lectures_add_videos_recycler_videos)
    }

    private fun setListener(){
        recyclerVideos.layoutManager = GridLayoutManager(requireContext(), 2)
        // videosAdapter is lateinit, so it has to be assigned before this line runs.
        recyclerVideos.adapter = videosAdapter

        // Back returns to the previous screen in the navigation graph.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
