/*
 * Screen with two exits. Continue navigates to the fast-access fragment with a boolean "double"
 * argument set to true, and the close icon ends the whole process.
 */
package com.beldalin.business.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

import kotlin.system.exitProcess

class LongTimeFragment : Fragment() {
    private lateinit var closeIv: ImageView
    private lateinit var continueBtn: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_long_time, container, false)
        closeIv = view.findViewById(R.id.long_time_close_iv)
        continueBtn = view.findViewById(R.id.long_time_continue_btn)

        continueBtn.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("double", true)
            // The action must be defined for this destination in the navigation graph; navigating
            // with an action the current destination lacks throws IllegalArgumentException.
            findNavController().navigate(R.id.action_longTimeFragment_to_fastAccessFragment, bundle)
        }

        closeIv.setOnClickListener {
            // exitProcess stops the process at once with status 0, so no later lifecycle callbacks
            // such as onDestroy run.
            exitProcess(0)
        }

        return view
    }
}
