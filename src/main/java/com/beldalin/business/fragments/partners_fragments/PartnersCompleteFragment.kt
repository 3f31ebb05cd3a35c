/*
 * Final confirmation screen of the partner flow. The completion button pops two back-stack
 * entries, so the user lands two destinations back. The back arrow pops only this screen.
 */
package com.beldalin.business.fragments.partners_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R

class PartnersCompleteFragment : Fragment() {

    private lateinit var completeBtn : Button
    private lateinit var backBtn : ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_partners_complete, container, false)

        completeBtn = view.findViewById(R.id.reg_complete_complete_btn)
        backBtn = view.findViewById(R.id.reg_complete_back_btn)

        // The two successive pops skip past the destination below this one as well. If there is
        // only one entry to pop, the second call finds nothing to pop.
        completeBtn.setOnClickListener {
            findNavController().popBackStack()
            findNavController().popBackStack()
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }
}
