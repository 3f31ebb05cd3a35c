/*
 * Displays one portfolio entry passed in the fragment arguments under the key "portfolio",
 * together with a slider of fixed education images. onCreateView binds the views, fills the title,
 * price and overview from the parcelled ServicesPortfolioModel, attaches the slider adapter and
 * wires the back button to pop the navigation back stack.
 */
package com.beldalin.business.fragments.education_courses_fragments.education_profile_fragments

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

class EducationTeacherPortfolioFragment : Fragment(){
    private lateinit var backBtn: ImageView
    private lateinit var titleTv: TextView
    private lateinit var priceTv: TextView
    private lateinit var overviewTv: TextView
    private lateinit var sliderView: SliderView
    private lateinit var sliderAdapter: BannerSliderAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_education_portfolio, container, false)

        //views
        backBtn = view.findViewById(R.id.services_portfolio_back_btn)
        titleTv = view.findViewById(R.id.services_portfolio_title_tv)
        priceTv = view.findViewById(R.id.services_portfolio_price_tv)
        overviewTv = view.findViewById(R.id.services_portfolio_overview_tv)
        sliderView = view.findViewById(R.id.services_portfolio_slider_view)




        // The model is read from the arguments bundle. The navigating screen must put it under
        // exactly this key, or the lookup yields null.
        val portfolioModel: ServicesPortfolioModel? = arguments?.getParcelable("portfolio")
        titleTv.text = portfolioModel?.projectName
        // The price is shown with the tenge sign appended, so a projectPrice of 5000 shows as
        // "5000 ₸".
        priceTv.text = "${portfolioModel?.projectPrice} ₸"
        overviewTv.text = portfolioModel?.projectDescription.toString()

        // The slides come from fixed local drawables, not from the portfolio model, so every entry
        // shows the same four images.
        sliderAdapter = BannerSliderAdapter(listOf(
            R.drawable.img_education_edumar,
            R.drawable.img_education_edulan,
            R.drawable.img_education_laptop,
            R.drawable.img_education_tablets
        ))
        sliderView.setSliderAdapter(sliderAdapter)
        sliderAdapter.setOnBannerClickListener(object : BannerSliderAdapter.OnBannerClickListener {
            override fun onBannerClick(position: Int) {
            }
        })

        //buttons
        backBtn.setOnClickListener {
            // Returns to the screen that opened this portfolio entry.
            findNavController().popBackStack()
        }



        return view

    }
}
