/*
 * Shows the lecture videos from GoodsLecturesFragment.videos in a two-column grid, with a back
 * button that leaves the screen. The adapter receives that shared list itself rather than a copy,
 * and this class never notifies the adapter of later changes.
 */
package com.beldalin.business.fragments.goods_fragments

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

class GoodsLecturesAllVideosFragment : Fragment(){

    private lateinit var backBtn: ImageView
    private lateinit var recyclerVideos: RecyclerView
    private lateinit var videosAdapter: EducationLecturesVideoAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_goods_lectures_all_videos, container, false)

        backBtn = view.findViewById(R.id.education_lectures_add_videos_back_btn)
        recyclerVideos = view.findViewById(R.id.education_lectures_add_videos_recycler_videos)

        // With a span count of 2, items fill each row left to right, so five videos take three
        // rows and the last row is half filled.
        recyclerVideos.layoutManager = GridLayoutManager(requireContext(), 2)
        videosAdapter = EducationLecturesVideoAdapter(GoodsLecturesFragment.videos)
        recyclerVideos.adapter = videosAdapter

        backBtn.setOnClickListener {
            // Pops the current destination to return to the previous screen; the Boolean result of
            // popBackStack is not used.
            findNavController().popBackStack()
        }

        return view
    }
}
