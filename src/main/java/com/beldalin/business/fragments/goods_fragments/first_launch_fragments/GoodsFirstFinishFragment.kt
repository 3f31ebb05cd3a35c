/*
 * Shows the last first-launch screen, whose single button moves on through a navigation action to
 * the test videos destination.
 */
package com.beldalin.business.fragments.goods_fragments.first_launch_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class GoodsFirstFinishFragment : Fragment() {
    private lateinit var finishBtn : MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view : View = inflater.inflate(R.layout.fragment_goods_first_finish, container, false)

        finishBtn = view.findViewById(R.id.education_first_finish_finish_btn)

        // No back handler is set on this screen, so its button only leads forward through this
        // action.
        finishBtn.setOnClickListener {
            findNavController().navigate(R.id.action_goodsFirstFinishFragment_to_goodsFirstTestVideosFragment)
        }

        return view
    }
}
