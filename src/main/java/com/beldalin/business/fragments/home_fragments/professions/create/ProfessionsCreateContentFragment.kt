/*
 * Shows a content screen with a back button, a load button, a folder list and an empty message.
 * The load button opens a bottom sheet offering to load or create, and choosing create navigates
 * to the professions sections destination. Back pops the navigation stack.
 */
package com.beldalin.business.fragments.home_fragments.professions.create

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.fragments.bottom_sheet.EducationLoadOrCreateBottomSheet

class ProfessionsCreateContentFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var loadBtn: MaterialButton
    private lateinit var emptyMessage: TextView
    private lateinit var recyclerFolders: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_education_create_content, container, false)
        backBtn = root.findViewById(R.id.education_create_content_back_btn)
        loadBtn = root.findViewById(R.id.education_create_content_load_btn)
        recyclerFolders = root.findViewById(R.id.education_create_content_recycler_folders)
        emptyMessage = root.findViewById(R.id.education_create_content_empty_message)
        // A new sheet is built on each click. Only the create callback is wired, and the sheet is
        // shown through childFragmentManager so it is bound to this fragment.
        loadBtn.setOnClickListener {
            val loadBottomSheet = EducationLoadOrCreateBottomSheet()
            loadBottomSheet.setOnCreateClickListener(object : EducationLoadOrCreateBottomSheet.OnCreateClickListener {
                override fun onCreateClick() {
                    // Navigates by destination id, so that id must exist in the current navigation
                    // graph.
                    findNavController().navigate(R.id.professionsSectionsFragment)
                }
            })
            loadBottomSheet.show(childFragmentManager, "create or load")
        }
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return root
    }

    @SuppressLint("Range")
    private fun getFileName(uri: Uri?): String {
        val result: String
        val cursor = uri?.let { requireActivity().contentResolver.query(it, null, null, null, null) }
        if (cursor == null) {
            result = uri?.path.toString()
        } else {
            val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            result = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) ?: uri?.path.toString()
            else uri?.path.toString()
            cursor.close()
        }
        return result
    }
}
