/*
 * Container screen for the partners section. It inflates its layout and, once the view exists,
 * looks up the NavController of the partners_nav_host host through the activity.
 */
package com.beldalin.business.fragments.partners_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.beldalin.business.R

class PartnersFragment : Fragment() {
    private lateinit var navController : NavController
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_partners, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lookup goes through the activity's view hierarchy by id, not through this fragment's
        // own view.
        navController = Navigation.findNavController(requireActivity(), R.id.partners_nav_host)
    }

    companion object {
        /**
         * Companion state is shared by every instance for the life of the process and starts as an
         * empty string.
         */
        var destination : String = ""
    }
}
