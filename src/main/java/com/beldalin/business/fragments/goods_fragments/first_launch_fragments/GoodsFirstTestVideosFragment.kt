/*
 * Shows a fixed list of two sample test videos in a RecyclerView and lets the user delete entries,
 * open feedback or go back. onCreateView builds the sample EducationTestVideoModel list and
 * reveals the create button when any entry has status "Feedback ready". It then maps the samples
 * into the list the adapter is given. The delete listener edits that same mapped list, so its
 * removals are what the RecyclerView draws next, while every video tap opens the same feedback
 * destination.
 */
package com.beldalin.business.fragments.goods_fragments.first_launch_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationTestVideoAdapter
import com.beldalin.business.models.EducationTestVideo
import com.beldalin.business.models.education_models.EducationTestVideoModel

class GoodsFirstTestVideosFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var recyclerVideos: RecyclerView
    private lateinit var createBtn: MaterialButton
    lateinit var videosAdapter: EducationTestVideoAdapter


    override fun onCreateView(
            // Inflate the layout for this fragment
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_goods_first_test_videos, container, false)

        // views
        backBtn = view.findViewById(R.id.education_first_test_videos_back_btn)
        recyclerVideos = view.findViewById(R.id.education_first_test_videos_recycler_videos)
        createBtn = view.findViewById(R.id.education_first_test_videos_create_btn)

        // Both samples share id 1, so the id does not tell them apart; only their position in the
        // list does.
        val videos: ArrayList<EducationTestVideoModel> = arrayListOf(
                EducationTestVideoModel(
                        1, R.drawable.img_education_computers,
                        "vid-12-32-1-43-video-name-32-12--324-234", "today", "Video processing"
                ),
                EducationTestVideoModel(
                        1, R.drawable.img_education_laptop,
                        "vid-124-232-143-453-video-name-32-12--324-234", "today", "Feedback ready"
                )
        )

        // The button is only ever made visible here and never hidden again in this code; with the
        // samples above, the second entry's status matches, so it shows.
        if (videos.any { it.status == "Feedback ready" }) {
            createBtn.visibility = View.VISIBLE
        }

        // The adapter takes the backend's test-video model, so the samples are carried over.
        val shown = videos.mapTo(ArrayList()) { EducationTestVideo(it.id.toLong(), it.title, "", 0, 0, it.status) }
        videosAdapter = EducationTestVideoAdapter(shown)
        recyclerVideos.apply {
            layoutManager = LinearLayoutManager(requireContext())
            recyclerVideos.adapter = videosAdapter
        }

        // position indexes into shown, so it must lie in 0 until shown.size. The whole list is
        // redrawn after each removal.
        videosAdapter.setOnDeleteClickListener(object : EducationTestVideoAdapter.OnDeleteClickListener {
            override fun onDeleteClick(position: Int) {
                shown.removeAt(position)
                videosAdapter.notifyDataSetChanged()
            }
        })

        videosAdapter.setOnVideoClickListener(object : EducationTestVideoAdapter.OnVideoClickListener {
            // The position is ignored, so every tap navigates by the same action id.
            override fun onVideoClick(position: Int) {
                findNavController().navigate(R.id.action_goodsFirstTestVideosFragment_to_goodsFirstFeedbackFragment)
            }
        })

        // Back pops this fragment off the navigation back stack rather than navigating to a named
        // destination.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }


}
