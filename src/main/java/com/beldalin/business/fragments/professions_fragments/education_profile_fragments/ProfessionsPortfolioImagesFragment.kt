/*
 * Shows a full-screen slider of four fixed drawable images, with a close icon that leaves the
 * screen. The layout is inflated and both views are bound. The slider then gets an adapter built
 * from the image list, and a click on the close icon pops this destination off the navigation back
 * stack.
 */
package com.beldalin.business.fragments.professions_fragments.education_profile_fragments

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

class ProfessionsPortfolioImagesFragment : Fragment() {

  private lateinit var sliderView: SliderView
  private lateinit var closeIv: ImageView
  private lateinit var sliderAdapter: BannerSliderAdapter

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.fragment_education_portfolio_images, container, false)

    sliderView = view.findViewById(R.id.services_portfolio_images_slider_view)
    closeIv = view.findViewById(R.id.services_portfolio_images_close_iv)

    // The slides come only from bundled resources, so the slider shows the same four images in
    // this order whatever route led here.
    val images = listOf(
      R.drawable.img_education_edumar,
      R.drawable.img_education_edulan,
      R.drawable.img_education_laptop,
      R.drawable.img_education_tablets
    )

    sliderAdapter = BannerSliderAdapter(images)
    sliderView.setSliderAdapter(sliderAdapter)

    closeIv.setOnClickListener {
      findNavController().popBackStack()
    }

    return view
  }
}
