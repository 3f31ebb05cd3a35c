/*
 * Shows a back button and a vertical list of the products held by PersonalAreaHelper, drawn
 * through PersonalCheckAdapter. All the wiring happens in onCreateView: views are looked up in the
 * inflated layout, the list gets a layout manager and an adapter, and the back button pops the
 * navigation back stack.
 */
package com.beldalin.business.fragments.drawer.document_fragments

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
import com.beldalin.business.adapters.personal_area_adapters.PersonalCheckAdapter
import com.beldalin.business.helpers.PersonalAreaHelper

class CheckFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var recyclerCheck: RecyclerView
    private lateinit var checkAdapter: PersonalCheckAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_personal_area_check, container, false)

        backBtn = view.findViewById(R.id.personal_area_check_back_btn)
        recyclerCheck = view.findViewById(R.id.personal_area_check_recycler_check)
        // A RecyclerView draws nothing without a layout manager, so one is set here before the
        // adapter is attached.
        recyclerCheck.layoutManager = LinearLayoutManager(requireContext())
        checkAdapter = PersonalCheckAdapter(PersonalAreaHelper.products)
        recyclerCheck.adapter = checkAdapter

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }
}
