/*
 * Shows a content screen for course creation, with a back button that pops the navigation stack
 * and a load button that opens an EducationLoadOrCreateBottomSheet. The sheet reports a create
 * choice through a callback, and this fragment turns it into navigation to the sections screen.
 * All views are bound and listeners wired in onCreateView before the view is returned. A private
 * helper resolves a readable name for a content URI through the content resolver, falling back to
 * the URI path.
 */
package com.beldalin.business.fragments.home_fragments.education.create_course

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

class EducationCreateContentFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var loadBtn: MaterialButton
    private lateinit var recyclerFolders: RecyclerView
    private lateinit var emptyMessage: TextView


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_create_content, container, false)

        backBtn = view.findViewById(R.id.education_create_content_back_btn)
        loadBtn = view.findViewById(R.id.education_create_content_load_btn)
        recyclerFolders = view.findViewById(R.id.education_create_content_recycler_folders)
        emptyMessage = view.findViewById(R.id.education_create_content_empty_message)

        loadBtn.setOnClickListener {
            val bottomSheet = EducationLoadOrCreateBottomSheet()

            // The callback is registered before show, so it is already in place when the sheet
            // appears; navigation runs on this fragment's controller, not the sheet's.
            bottomSheet.setOnCreateClickListener(object : EducationLoadOrCreateBottomSheet.OnCreateClickListener{
                override fun onCreateClick() {
                    findNavController().navigate(R.id.action_educationCreateContentFragment_to_educationSectionsFragment)
                }
            })

            // The sheet is shown through childFragmentManager, so it is managed by this fragment
            // rather than by the activity.
            bottomSheet.show(childFragmentManager, "create or load")
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * The query asks for every column with no selection; a null uri or a null cursor returns
     * uri?.path.toString(), which for a null uri is the text "null".
     */
    @SuppressLint("Range")
    private fun getFileName(uri: Uri?): String {
        val c = uri?.let { requireActivity().contentResolver?.query(it, null, null, null, null) }
        return if (c == null) {
            uri?.path.toString()
        } else {
            val idx = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // DISPLAY_NAME is used only when the cursor has a first row and the column exists (idx
            // >= 0); an empty cursor, a missing column or a null value all fall back to the path.
            val name = if (c.moveToFirst() && idx >= 0) c.getString(idx) ?: uri?.path.toString()
            else uri?.path.toString()
            // The cursor is closed before the name is returned.
            c.close()
            name
        }
    }

}
