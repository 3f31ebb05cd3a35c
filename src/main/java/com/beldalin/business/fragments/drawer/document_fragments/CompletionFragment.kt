/*
 * Lists the orders held by PersonalAreaHelper through PersonalDocumentAdapter and opens
 * checkFragment when a document row is clicked. The whole view is built in onCreateView, and the
 * click listener is registered on the adapter after the adapter is attached to the list.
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

class CompletionFragment : Fragment() {
    private lateinit var recyclerDocuments: RecyclerView
    private lateinit var documentAdapter: PersonalDocumentAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_personal_area_document_type, container, false)

        recyclerDocuments = view.findViewById(R.id.personal_area_document_type_recycler_documents)
        recyclerDocuments.layoutManager = LinearLayoutManager(requireContext())
        documentAdapter = PersonalDocumentAdapter(PersonalAreaHelper.orders)
        recyclerDocuments.adapter = documentAdapter

        documentAdapter.setOnDocumentClickListener(object : PersonalDocumentAdapter.OnDocumentClickListener {
            override fun onDocumentOrderClick(position: Int) {
                // Navigation goes through the parent fragment's NavController, so checkFragment is
                // resolved in the parent's navigation graph; with no parent fragment the safe
                // calls turn the click into a no-op.
                parentFragment?.findNavController()?.navigate(R.id.checkFragment)

            }

        })

        return view
    }
}
