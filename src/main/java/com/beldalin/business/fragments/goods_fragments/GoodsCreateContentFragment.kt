/*
 * Shows the content-creation entry screen, where the load button opens a bottom sheet offering to
 * load or create. Choosing create navigates on to the sections screen, and the back button pops
 * the stack. The file also holds a display-name helper that falls back to the URI path whenever
 * the resolver gives no usable name.
 */
package com.beldalin.business.fragments.goods_fragments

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

class GoodsCreateContentFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var loadBtn: MaterialButton
    private lateinit var recyclerFolders: RecyclerView
    private lateinit var emptyMessage: TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_goods_create_content, container, false)

        backBtn = view.findViewById(R.id.education_create_content_back_btn)
        loadBtn = view.findViewById(R.id.education_create_content_load_btn)
        recyclerFolders = view.findViewById(R.id.education_create_content_recycler_folders)
        emptyMessage = view.findViewById(R.id.education_create_content_empty_message)

        loadBtn.setOnClickListener {
            // Each click builds a new sheet, and its create listener is attached before show so
            // that the sheet can call back into this fragment.
            val loadOrCreate = EducationLoadOrCreateBottomSheet()
            loadOrCreate.setOnCreateClickListener(object :
                EducationLoadOrCreateBottomSheet.OnCreateClickListener {
                override fun onCreateClick() {
                    findNavController().navigate(R.id.action_goodsCreateContentFragment_to_goodsSectionsFragment)
                }
            })
            // Shown through childFragmentManager, so the sheet is tied to this fragment's
            // lifecycle.
            loadOrCreate.show(childFragmentManager, "create or load")
        }

        backBtn.setOnClickListener { findNavController().popBackStack() }

        return view
    }


    // Display name from the content resolver, or the URI path when no cursor is available
    @SuppressLint("Range")
    private fun getFileName(uri: Uri?): String {
        return if (uri == null) {
            null.toString()
        } else {
            val cursor = requireActivity().contentResolver.query(uri, null, null, null, null)
            if (cursor == null) {
                uri.path.toString()
            } else {
                // getColumnIndex returns -1 when the column is missing, which is why it is checked
                // against zero. The URI path is used when the cursor has no rows, the column is
                // absent, or the stored value is null. For example, a provider without
                // DISPLAY_NAME yields uri.path.
                val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val s = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) ?: uri.path.toString()
                else uri.path.toString()
                cursor.close()
                s
            }
        }
    }

}
