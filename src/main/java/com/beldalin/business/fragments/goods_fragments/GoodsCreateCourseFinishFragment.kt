/*
 * Shows the final step of course creation: a single finish button leaves this screen through a
 * navigation action to the top-level navigation graph.
 */
package com.beldalin.business.fragments.goods_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class GoodsCreateCourseFinishFragment : Fragment() {

    private lateinit var finishBtn: MaterialButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_goods_create_course_finish, container, false)
        finishBtn = view.findViewById(R.id.education_create_course_finish_finish_btn)
        // The action targets the graph itself instead of popping back, so the screen flow depends
        // on how that action is defined in the navigation resource.
        finishBtn.setOnClickListener { findNavController().navigate(R.id.action_goodsCreateCourseFinishFragment_to_nav_graph) }
        return view
    }
}
