/*
 * Entry screen for one business kind. It checks the user's profile for that kind and sends them on
 * to the right screen. onCreateView reads "type" from the arguments and starts the matching
 * presenter check. The presenter replies through one of the callbacks, and each callback navigates
 * somewhere: a create-profile screen for a missing profile, the education welcome or test-videos
 * screen, or, on success, the product home.
 */
package com.beldalin.business.fragments.home_fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.beldalin.business.R
import com.beldalin.business.presenters.home.HomeHomeSplashPresenter
import com.beldalin.business.views.home.HomeHomeSplashView

class HomeHomeSplashFragment : Fragment(), HomeHomeSplashView {

    private lateinit var presenter: HomeHomeSplashPresenter
    private lateinit var backBtn: ImageView
    private lateinit var loadingBar: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.fragment_home_home_splash, container, false)
        presenter = HomeHomeSplashPresenter(this)

        backBtn = rootView.findViewById(R.id.home_splash_back_btn)
        loadingBar = rootView.findViewById(R.id.loading_bar)

        // Leaves this screen by popping the navigation back stack instead of going to a fixed
        // destination.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // If the arguments are missing or the type is unknown, no check starts and the screen
        // stays open with only the back button working.
        when(arguments?.getString("type")){
            "education" -> {
                presenter.checkEducationProfile()
            }
            "professions" -> {
                presenter.checkProfessionsProfile()
            }
            "goods" -> {
                presenter.checkGoodsProfile()
            }
            "vacancies" -> {
                presenter.checkVacanciesProfile()
            }
            "services" -> {
                presenter.checkServicesProfile()
            }
        }

        return rootView
    }

    /**
     * For education, the user goes to the welcome screen when no test video exists yet.
     */
    override fun notCreatedEducationTestVideo() {
        findNavController().navigate(R.id.educationFirstWelcomeFragment)
    }

    /**
     * For education, the user goes to the test-videos screen when a test video exists but has not
     * been accepted.
     */
    override fun notAcceptedEducationTestVideos() {
        findNavController().navigate(R.id.educationFirstTestVideosFragment)
    }

    override fun notAcceptedProfessionsTestVideos() {
    }

    override fun notCreatedProfessionsTestVideo() {
    }

    override fun notHasEducationProfile() {
        findNavController().navigate(R.id.educationCreateProfileFragment)
    }

    override fun notHasProfessionsProfile() {
        findNavController().navigate(R.id.professionsCreateProfileFragment)
    }

    override fun notHasGoodsProfile() {
        findNavController().navigate(R.id.goodsCreateProfileFragment)
    }

    override fun notHasVacanciesProfile() {
        findNavController().navigate(R.id.vacanciesCreateProfileFragment)
    }

    override fun notHasServicesProfile() {
        findNavController().navigate(R.id.servicesCreateProfileFragment)
    }

    /**
     * The bundle built by the presenter becomes the arguments of the product home destination.
     */
    override fun toHomeProducts(bundle: Bundle) {
        findNavController().navigate(R.id.homeHomeProductsFragment, bundle)
    }

    /**
     * Shown as a short toast; the user stays on this screen.
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

}
