/*
 * Shows a menu of message categories for goods and sends each tapped row to its screen through the
 * navigation graph. The layout is inflated, the views are found and the click listeners are
 * attached once in onCreateView, so every route is fixed when the view is built. The home work and
 * thesis rows lead to the same list screen and differ only in the title they pass along.
 */
package com.beldalin.business.fragments.goods_fragments.messages_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R

class GoodsMessageTypeFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var titleTv: TextView

    private lateinit var qAndALinear: LinearLayout
    private lateinit var homeWorkLinear: LinearLayout
    private lateinit var thesisLinear: LinearLayout
    private lateinit var reviewsLinear: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        var view = inflater.inflate(R.layout.fragment_goods_message_types, container, false)

        backBtn = view.findViewById(R.id.education_message_types_back_btn)
        titleTv = view.findViewById(R.id.education_message_types_title_tv)
        qAndALinear = view.findViewById(R.id.education_message_types_q_a_linear)
        homeWorkLinear = view.findViewById(R.id.education_message_types_home_work_linear)
        thesisLinear = view.findViewById(R.id.education_message_types_thesis_linear)
        reviewsLinear = view.findViewById(R.id.education_message_types_reviews_linear)

        // The Q&A and reviews rows navigate without arguments, so their destinations get no title
        // from here.
        qAndALinear.setOnClickListener {
            findNavController().navigate(R.id.action_goodsMessageTypeFragment_to_goodsMessagesQAFragment)
        }
        // The destination reads the "title" key from its arguments and shows it in its header, so
        // this key must match the one it looks up.
        homeWorkLinear.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "Домашняя задания")
            findNavController().navigate(R.id.action_goodsMessageTypeFragment_to_goodsMessagesFromUsersFragment, bundle)
        }
        thesisLinear.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "Диплоные работы")
            findNavController().navigate(R.id.action_goodsMessageTypeFragment_to_goodsMessagesFromUsersFragment, bundle)
        }
        reviewsLinear.setOnClickListener {
            findNavController().navigate(R.id.action_goodsMessageTypeFragment_to_goodsMessagesReviewsFragment)
        }

        // Popping the back stack returns to whichever destination opened this menu.
        backBtn.setOnClickListener { findNavController().popBackStack() }

        return view
    }
}
