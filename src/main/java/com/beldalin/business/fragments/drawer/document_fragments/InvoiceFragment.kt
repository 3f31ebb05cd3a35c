/*
 * Lists the orders from PersonalAreaHelper vertically in a RecyclerView and opens the check screen
 * when a row is tapped. It serves as the invoice page of the documents pager, and its code matches
 * the electronic receipts page line for line.
 */
package com.beldalin.business.fragments.drawer.document_fragments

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
import com.beldalin.business.helpers.PersonalAreaHelper

class InvoiceFragment : Fragment() {
    private lateinit var recyclerDocuments: RecyclerView
    private lateinit var documentAdapter: PersonalDocumentAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_personal_area_document_type, container, false)

        // The RecyclerView id comes from the shared document type layout, so the other pages that
        // inflate this layout find the same view here.
        recyclerDocuments = view.findViewById(R.id.personal_area_document_type_recycler_documents)
        recyclerDocuments.layoutManager = LinearLayoutManager(requireContext())

        // This page holds no list of its own; it shows the shared order list, so changes to
        // PersonalAreaHelper.orders change what every page shows.
        documentAdapter = PersonalDocumentAdapter(PersonalAreaHelper.orders)
        recyclerDocuments.adapter = documentAdapter
        documentAdapter.setOnDocumentClickListener(object :
            PersonalDocumentAdapter.OnDocumentClickListener {
            override fun onDocumentOrderClick(position: Int) {
                // The clicked position is not used, so each row opens the same screen; without a
                // parent fragment, nothing happens.
                parentFragment?.findNavController()?.navigate(R.id.checkFragment)
            }
        })

        return view
    }

}
