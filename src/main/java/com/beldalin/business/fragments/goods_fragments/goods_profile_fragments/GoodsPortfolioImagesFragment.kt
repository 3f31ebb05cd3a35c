/*
 * Shows a slider of four fixed drawable images with a close icon that leaves the screen.
 * onCreateView inflates the layout, finds the slider and icon, gives the list of image ids to a
 * BannerSliderAdapter set on the SliderView, and wires the close click to pop the back stack.
 */
package com.beldalin.business.fragments.goods_fragments.goods_profile_fragments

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

class GoodsPortfolioImagesFragment : Fragment() {

    private lateinit var sliderView: SliderView
    private lateinit var sliderAdapter: BannerSliderAdapter
    private lateinit var closeIv: ImageView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_goods_portfolio_images, container, false)
        sliderView = view.findViewById(R.id.services_portfolio_images_slider_view)
        closeIv = view.findViewById(R.id.services_portfolio_images_close_iv)

        // These are drawable resource ids, not loaded bitmaps, and the adapter receives them in
        // this order.
        val sliderImages = listOf(
            R.drawable.img_education_edumar,
            R.drawable.img_education_edulan,
            R.drawable.img_education_laptop,
            R.drawable.img_education_tablets
        )
        sliderAdapter = BannerSliderAdapter(sliderImages)
        sliderView.setSliderAdapter(sliderAdapter)

        closeIv.setOnClickListener {
            // This removes this destination from the back stack, returning to the screen that
            // opened it.
            findNavController().popBackStack()
        }

        return view
    }
}
