/*
 * Lists the waiting-list entries from PersonalAreaHelper.getWaitingLists() in a vertical
 * RecyclerView through PersonalWaitingListAdapter, with a back button that pops the navigation
 * stack.
 */
package com.beldalin.business.fragments.personal_area_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.personal_area_adapters.PersonalWaitingListAdapter
import com.beldalin.business.helpers.PersonalAreaHelper

/**
 * The waiting list of the personal area: the products the user waits for, with their status.
 */
class PersonalAreaWaitingListFragment : Fragment() {

    private lateinit var backBtn : ImageView
    private lateinit var recyclerWaitingList : RecyclerView
    private lateinit var waitingListAdapter : PersonalWaitingListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_personal_area_waiting_list, container, false)

        backBtn = view.findViewById(R.id.personal_area_waiting_list_back_btn)
        recyclerWaitingList = view.findViewById(R.id.personal_area_waiting_list_recycler)
        recyclerWaitingList.layoutManager = LinearLayoutManager(requireContext())
        // The list is read once each time the view is created, so later changes show only after
        // the view is rebuilt.
        waitingListAdapter = PersonalWaitingListAdapter(PersonalAreaHelper.getWaitingLists())
        recyclerWaitingList.adapter = waitingListAdapter

        backBtn.setOnClickListener { findNavController().popBackStack() }
        return view
    }

}
