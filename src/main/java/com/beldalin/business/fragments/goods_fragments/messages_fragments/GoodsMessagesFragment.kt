/*
 * Shows an empty messages screen for goods with a back button. The list gets a vertical layout
 * manager but no adapter, so it draws no rows and the empty-state block stays on screen.
 */
package com.beldalin.business.fragments.goods_fragments.messages_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationMessageCourseAdapter

class GoodsMessagesFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var recyclerCourses: RecyclerView
    private lateinit var messageCourseAdapter: EducationMessageCourseAdapter
    private lateinit var emptyLinear: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        var view = inflater.inflate(R.layout.fragment_goods_messages, container, false)

        backBtn = view.findViewById(R.id.education_messages_back_btn)
        emptyLinear = view.findViewById(R.id.goods_messages_empty_ui)

        recyclerCourses = view.findViewById(R.id.education_messages_recycler_messages)

        // Made visible unconditionally: nothing here loads data or checks for items before showing
        // it.
        emptyLinear.visibility = View.VISIBLE

        // A RecyclerView needs a layout manager before it can lay out rows; without one, any
        // adapter set later would show nothing.
        recyclerCourses.layoutManager = LinearLayoutManager(requireContext())

        backBtn.setOnClickListener { findNavController().popBackStack() }

        return view
    }
}
