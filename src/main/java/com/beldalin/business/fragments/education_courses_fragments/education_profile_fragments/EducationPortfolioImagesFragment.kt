/*
 * Shows a fixed set of four education images in a slider and lets the user close the screen.
 * onCreateView inflates the layout, binds the slider and close icon, attaches a
 * BannerSliderAdapter built from drawable resource ids, and wires the close icon to pop the
 * navigation back stack.
 */
package com.beldalin.business.fragments.education_courses_fragments.education_profile_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R
import com.beldalin.business.adapters.BannerSliderAdapter
import com.smarteist.autoimageslider.SliderView

class EducationPortfolioImagesFragment : Fragment() {

    private lateinit var sliderView: SliderView
    private lateinit var closeIv: ImageView
    private lateinit var sliderAdapter: BannerSliderAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_education_portfolio_images, container, false)

        //view initialises
        sliderView = view.findViewById(R.id.services_portfolio_images_slider_view)
        closeIv = view.findViewById(R.id.services_portfolio_images_close_iv)



        // The adapter receives local drawable resource ids, not image URLs, and the list order is
        // the slide order.
        sliderAdapter = BannerSliderAdapter(
            listOf(
                R.drawable.img_education_edumar,
                R.drawable.img_education_edulan,
                R.drawable.img_education_laptop,
                R.drawable.img_education_tablets
            )
        )
        sliderView.setSliderAdapter(sliderAdapter)

        //buttons
        closeIv.setOnClickListener {
            // Returns to the destination that navigated here, so this screen keeps no state of its
            // own to hand back.
            findNavController().popBackStack()
        }



        return view
    }
}
