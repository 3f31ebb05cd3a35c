/*
 * Shows one portfolio entry passed in the fragment arguments under the key "portfolio", filling
 * the title, the price with a tenge sign and the description, while a slider pages through four
 * fixed drawables via BannerSliderAdapter. Tapping any slide opens the portfolio images
 * destination, and the back button pops the back stack. All views and handlers are set up in
 * onCreateView, so each view is bound before any handler uses it.
 */
package com.beldalin.business.fragments.goods_fragments.goods_profile_fragments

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

class GoodsSellerPortfolioFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var titleTv: TextView
    private lateinit var priceTv: TextView
    private lateinit var overviewTv: TextView
    private lateinit var sliderView: SliderView
    private lateinit var sliderAdapter: BannerSliderAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_education_portfolio, container, false)
        backBtn = view.findViewById(R.id.services_portfolio_back_btn)
        titleTv = view.findViewById(R.id.services_portfolio_title_tv)
        priceTv = view.findViewById(R.id.services_portfolio_price_tv)
        overviewTv = view.findViewById(R.id.services_portfolio_overview_tv)
        sliderView = view.findViewById(R.id.services_portfolio_slider_view)
        // If the arguments are missing or hold nothing under "portfolio", this is null. The title
        // is then cleared, the price reads "null ₸" and the overview reads "null", because string
        // templates and toString render a null value as that text.
        val portfolio: ServicesPortfolioModel? = arguments?.getParcelable("portfolio")

        titleTv.text = portfolio?.projectName
        priceTv.text = "${portfolio?.projectPrice} ₸"
        overviewTv.text = portfolio?.projectDescription.toString()

        // The slides come from fixed resources and do not depend on the portfolio shown.
        val list = listOf(
            R.drawable.img_education_edumar,
            R.drawable.img_education_edulan,
            R.drawable.img_education_laptop,
            R.drawable.img_education_tablets,
        )
        sliderAdapter = BannerSliderAdapter(list)
        sliderView.setSliderAdapter(sliderAdapter)
        sliderAdapter.setOnBannerClickListener(object : BannerSliderAdapter.OnBannerClickListener {
            // The position is ignored, so every slide opens the same destination and passes no
            // arguments.
            override fun onBannerClick(position: Int) {
                findNavController().navigate(R.id.goodsPortfolioImagesFragment)
            }
        })
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }
}
