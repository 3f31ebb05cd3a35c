/*
 * Builds the editing screen for one lecture section, with four horizontal lists of videos, tests,
 * home works and thesis entries. Each list is backed by a shared list in the companion object.
 * onCreateView binds the views and attaches an adapter to each shared list. It then reads the
 * section position and count from the arguments, hides the add card of every list that already has
 * entries, and decides whether the save button becomes enabled. Because the lists live in the
 * companion object, whatever they hold when the view is built is what gets shown. Save and back
 * both just pop the back stack.
 */
package com.beldalin.business.fragments.goods_fragments

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationLecturesHomeAdapter
import com.beldalin.business.adapters.education_adapters.EducationLecturesTestAdapter
import com.beldalin.business.adapters.education_adapters.EducationLecturesVideoAdapter
import com.beldalin.business.models.EducationHomeWorkModel
import com.beldalin.business.models.EducationTestModel
import com.beldalin.business.models.EducationVideoModel

class GoodsLecturesFragment : Fragment() {

    /**
     * These lists belong to the class, not to an instance, so they outlive each fragment and its
     * view. Thesis entries use the home work model and the same adapter class as home works.
     */
    companion object{
        val videos = ArrayList<EducationVideoModel>()
        val tests = ArrayList<EducationTestModel>()
        val homeWorks = ArrayList<EducationHomeWorkModel>()
        val thesis = ArrayList<EducationHomeWorkModel>()
    }

    private lateinit var backBtn: ImageView
    private lateinit var alertConstraint: ConstraintLayout
    private lateinit var alertCloseIv: ImageView
    private lateinit var recyclerVideos: RecyclerView
    private lateinit var addVideoCard: CardView
    private lateinit var showAllVideosTv: TextView
    private lateinit var recyclerTests: RecyclerView
    private lateinit var addTestCard: CardView
    private lateinit var recyclerHomeWork: RecyclerView
    private lateinit var addHomeWorkCard: CardView
    private lateinit var recyclerThesis: RecyclerView
    private lateinit var addThesisCard: CardView
    private lateinit var saveBtn: MaterialButton
    private lateinit var thesisLinear: LinearLayout

    private lateinit var videosAdapter: EducationLecturesVideoAdapter
    private lateinit var testAdapter: EducationLecturesTestAdapter
    private lateinit var homeWorkAdapter: EducationLecturesHomeAdapter
    private lateinit var thesisAdapter: EducationLecturesHomeAdapter

    /**
     * Both flags start false and are set only from the arguments in onCreateView. They are read
     * only by the save button rule.
     */
    private var isFirst = false
    private var isFinally = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_goods_lectures, container, false)

        backBtn = rootView.findViewById(R.id.education_lectures_back_btn)
        alertConstraint = rootView.findViewById(R.id.education_lectures_alert_constraint)
        alertCloseIv = rootView.findViewById(R.id.education_lectures_alert_close_iv)
        recyclerVideos = rootView.findViewById(R.id.education_lectures_recycler_videos)
        addVideoCard = rootView.findViewById(R.id.education_lectures_add_video_card)
        showAllVideosTv = rootView.findViewById(R.id.education_lectures_show_all_videos_tv)
        recyclerTests = rootView.findViewById(R.id.education_lectures_recycler_test)
        addTestCard = rootView.findViewById(R.id.education_lectures_add_test_card)
        recyclerHomeWork = rootView.findViewById(R.id.education_lectures_recycler_home_works)
        addHomeWorkCard = rootView.findViewById(R.id.education_lectures_add_home_work_card)
        recyclerThesis = rootView.findViewById(R.id.education_lectures_recycler_thesis)
        addThesisCard = rootView.findViewById(R.id.education_lectures_add_thesis_card)
        saveBtn = rootView.findViewById(R.id.education_lectures_save_btn)
        thesisLinear = rootView.findViewById(R.id.education_lectures_thesis_linear)

        //recycler videos
        recyclerVideos.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        videosAdapter = EducationLecturesVideoAdapter(videos)
        recyclerVideos.adapter = videosAdapter

        //recycler tests
        recyclerTests.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        testAdapter = EducationLecturesTestAdapter(tests)
        recyclerTests.adapter = testAdapter

        //recycler home works
        recyclerHomeWork.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        homeWorkAdapter = EducationLecturesHomeAdapter(homeWorks)
        recyclerHomeWork.adapter = homeWorkAdapter

        //recycler thesis
        recyclerThesis.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        thesisAdapter = EducationLecturesHomeAdapter(thesis)
        recyclerThesis.adapter = thesisAdapter

        // This is an Int? that is null only when there is no arguments bundle. A missing key gives
        // 0. For example, with sections_count 3, position 0 sets isFirst and hides the thesis
        // block, position 1 hides it, and position 2 sets isFinally.
        val position = arguments?.getInt("section_pos", 0)

        // The thesis block is shown only for the last section; a single section is both the
        // first and the last. The first of several sections and all middle ones hide it.
        if(position == 0){
            isFirst = true
        }
        // If sections_count is missing, getInt returns 0, so the target becomes -1. No position
        // matches it, and the thesis block stays hidden.
        if(position == arguments?.getInt("sections_count")?.minus(1)){
            isFinally = true
        }else{
            thesisLinear.visibility = View.GONE
        }

        // Once a list holds at least one entry, its add card is hidden, so that kind can't be
        // added from this screen while the list is non-empty.
        if(tests.size > 0){
            addTestCard.visibility = View.GONE
        }
        if(homeWorks.size > 0){
            addHomeWorkCard.visibility = View.GONE

        }
        if(thesis.size > 0){
            addThesisCard.visibility = View.GONE
            // The thesis recycler is made visible only here. The other recyclers keep whatever
            // visibility the layout gives them.
            recyclerThesis.visibility = View.VISIBLE
        }

        // Save needs at least three videos. For the first section, videos alone are enough. For
        // the last section, tests, home works and thesis must also be non-empty. A middle section
        // needs tests and home works. A single section takes the isFirst branch, so thesis is not
        // required. If no branch enables the button, it keeps its layout state. On these non-null
        // lists, isNullOrEmpty is the same as isEmpty.
        if(videos.size > 2){
            if(isFirst){
                saveBtn.isEnabled = true
                saveBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.blue_800))
            }else{
                if(isFinally){
                    if(!tests.isNullOrEmpty() && !homeWorks.isNullOrEmpty() && !thesis.isNullOrEmpty()){
                        saveBtn.isEnabled = true
                        saveBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.blue_800))
                    }
                }else{
                    if(!tests.isNullOrEmpty() && !homeWorks.isNullOrEmpty()){
                        saveBtn.isEnabled = true
                        saveBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.blue_800))
                    }
                }

            }
        }


        // The add cards only navigate to their own screens through navigation actions and pass no
        // arguments.
        addVideoCard.setOnClickListener {
            findNavController().navigate(R.id.action_goodsLecturesFragment_to_goodsAddVideoFragment)
        }

        addTestCard.setOnClickListener {
            findNavController().navigate(R.id.action_goodsLecturesFragment_to_goodsAddTestFragment)
        }

        addHomeWorkCard.setOnClickListener {
            findNavController().navigate(R.id.action_goodsLecturesFragment_to_goodsAddHomeWorkFragment)
        }

        addThesisCard.setOnClickListener {
            findNavController().navigate(R.id.action_goodsLecturesFragment_to_goodsAddThesisFragment)
        }

        // Removal waits for the confirmation dialog. It has only a positive button, so dismissing
        // it leaves the video in place.
        videosAdapter.setOnRemoveClickListener(object : EducationLecturesVideoAdapter.OnRemoveClickListener{
            override fun onRemoveClick(position: Int) {
                AlertDialog.Builder(requireContext()).setTitle("Вы точно хотите удалить ${videos[position].title}?").setPositiveButton("Да"){dialogInterface, i ->
                        videos.removeAt(position)
                        // The save button state is not evaluated again here. It is computed only
                        // when the view is created.
                        videosAdapter.notifyDataSetChanged()
                    }.show()
            }

        })

        // Nothing is written on save. The entered items stay in the companion lists after the back
        // stack is popped.
        saveBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        showAllVideosTv.setOnClickListener {
            findNavController().navigate(R.id.action_goodsLecturesFragment_to_goodsLecturesAllVideosFragment)
        }

        // The hidden state is not stored anywhere, so a newly created view starts from the
        // layout's own visibility for the alert.
        alertCloseIv.setOnClickListener {
            alertConstraint.visibility = View.GONE
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return rootView
    }

}
