/*
 * Lists orders newest first in a RecyclerView and opens the check screen when any row is tapped.
 * It reads the order list straight from PersonalAreaFragment, sorts it in place, and hands that
 * same list to PersonalDocumentAdapter, whose click callback drives navigation through the parent
 * fragment.
 */
package com.beldalin.business.fragments.personal_area_fragments.personal_area_document_fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.personal_area_adapters.PersonalDocumentAdapter
import com.beldalin.business.fragments.personal_area_fragments.PersonalAreaFragment

class PersonalAreaElectronicFragment : Fragment() {
    private lateinit var recyclerDocuments: RecyclerView
    private lateinit var documentAdapter: PersonalDocumentAdapter

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_personal_area_document_type, container, false)
        recyclerDocuments = view.findViewById(R.id.personal_area_document_type_recycler_documents)
        recyclerDocuments.layoutManager = LinearLayoutManager(requireContext())

        // sortByDescending reorders the shared list itself, so every other reader of
        // PersonalAreaFragment.orders also sees it newest first. With zero or one order, the size
        // check skips a sort that could change nothing.
        if (PersonalAreaFragment.orders.size > 1) PersonalAreaFragment.orders.sortByDescending { it.date }

        // The adapter gets the list object read above, not a copy made here.
        documentAdapter = PersonalDocumentAdapter(PersonalAreaFragment.orders)
        recyclerDocuments.adapter = documentAdapter

        documentAdapter.setOnDocumentClickListener(object : PersonalDocumentAdapter.OnDocumentClickListener {
            override fun onDocumentOrderClick(position: Int) {
                // The tapped position is ignored, so every row opens the same screen. The action
                // starts from PersonalAreaDocumentsFragment, so the parent's controller is used;
                // with no parent fragment, nothing happens.
                parentFragment?.findNavController()?.navigate(R.id.action_personalAreaDocumentsFragment_to_personalAreaCheckFragment)
            }
        })
        return view
    }
}
