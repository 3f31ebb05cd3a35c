/*
 * Shows one portfolio entry passed in the navigation arguments, together with a fixed image slider
 * and a back button. onCreateView binds the views and reads the entry stored under the "portfolio"
 * key. It writes the entry's name, price and description into the text views. It then attaches a
 * slider over four bundled drawables and makes the back button pop the navigation stack.
 */
package com.beldalin.business.fragments.professions_fragments.education_profile_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R
import com.beldalin.business.adapters.BannerSliderAdapter
import com.beldalin.business.models.services_models.ServicesPortfolioModel
import com.smarteist.autoimageslider.SliderView

class ProfessionsTeacherPortfolioFragment : Fragment() {

  private lateinit var backBtn: ImageView
  private lateinit var titleTv: TextView
  private lateinit var priceTv: TextView
  private lateinit var overviewTv: TextView
  private lateinit var sliderAdapter: BannerSliderAdapter
  private lateinit var sliderView: SliderView

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflate the layout for this fragment
    val view = inflater.inflate(R.layout.fragment_education_portfolio, container, false)

    backBtn = view.findViewById(R.id.services_portfolio_back_btn)
    titleTv = view.findViewById(R.id.services_portfolio_title_tv)
    priceTv = view.findViewById(R.id.services_portfolio_price_tv)
    overviewTv = view.findViewById(R.id.services_portfolio_overview_tv)
    sliderView = view.findViewById(R.id.services_portfolio_slider_view)

    // The arguments or the key may be absent. In that case model is null, and every read below
    // goes through a safe call instead of throwing.
    val model: ServicesPortfolioModel? = arguments?.getParcelable("portfolio")

    titleTv.text = model?.projectName
    // The price is followed by a space and a fixed currency sign.
    priceTv.text = "${model?.projectPrice} \u20b8"
    overviewTv.text = model?.projectDescription.toString()
    // Define your list of image resource IDs
    val images = listOf(
      R.drawable.img_education_edumar,
      R.drawable.img_education_edulan,
      R.drawable.img_education_laptop,
      R.drawable.img_education_tablets
    )

    // Initialize the slider adapter and set it to the SliderView
    sliderAdapter = BannerSliderAdapter(images)
    sliderView.setSliderAdapter(sliderAdapter)
    sliderAdapter.setOnBannerClickListener(object : BannerSliderAdapter.OnBannerClickListener {
      override fun onBannerClick(position: Int) {
      }
    })
    // Handle back button click
    backBtn.setOnClickListener {
      // Pops this destination, which returns to whichever screen navigated here.
      findNavController().popBackStack()
    }
    return view
  }


}
