/*
 * Shows the entries of PersonalAreaFragment.products as check rows in a vertical list, with a back
 * button that leaves the screen. The view, layout manager, adapter and click handler are all set
 * up once in onCreateView.
 */
package com.beldalin.business.fragments.personal_area_fragments.personal_area_document_fragments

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
import com.beldalin.business.fragments.personal_area_fragments.PersonalAreaFragment

class PersonalAreaCheckFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var recyclerCheck: RecyclerView
    private lateinit var checkAdapter: PersonalCheckAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the fragment manager places the returned view into the
        // container.
        val view =
            inflater.inflate(R.layout.fragment_personal_area_check, container, false)

        backBtn=view.findViewById(R.id.personal_area_check_back_btn)
        recyclerCheck=view.findViewById(R.id.personal_area_check_recycler_check)

        // Rows can only be laid out once a layout manager is set; this one stacks them vertically.
        recyclerCheck.layoutManager=LinearLayoutManager(requireContext())
        // The adapter gets the products list reached through PersonalAreaFragment's class, so the
        // rows show that shared list as it stands when this view is built.
        checkAdapter=PersonalCheckAdapter(PersonalAreaFragment.products)
        recyclerCheck.adapter=checkAdapter

        backBtn.setOnClickListener{
            // Pops this destination off the navigation stack.
            findNavController().popBackStack()
        }
        return view
    }
}
