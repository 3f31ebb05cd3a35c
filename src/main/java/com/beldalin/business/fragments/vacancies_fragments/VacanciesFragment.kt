package com.beldalin.business.fragments.vacancies_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.beldalin.business.R
import com.beldalin.business.models.HomeProductModel
import com.beldalin.business.models.services_models.ServicesChatModel
import com.beldalin.business.models.services_models.ServicesCustomerModel
import com.beldalin.business.models.services_models.ServicesFreelancerModel
import com.beldalin.business.models.services_models.ServicesRespondModel
import com.beldalin.business.models.services_models.ServicesReviewModel
import com.beldalin.business.models.services_models.ServicesServiceModel
import com.beldalin.business.models.vacancies_models.VacancyCompanyModel
import com.beldalin.business.models.vacancies_models.VacancyModel
import com.beldalin.business.models.vacancies_models.VacancyResumeModel

/**
 * Hosts the vacancies section: a bottom navigation bar bound to a nested nav host. Its data lives
 * in the companion object, so the lists are shared by every instance and outlive any one view.
 */
class VacanciesFragment: Fragment() {

    private lateinit var navController: NavController

    /**
     * Companion members stay alive for the whole process. Anything stored here survives the
     * fragment being destroyed and recreated, and every instance sees the same values.
     */
    companion object {

        /**
         * Reassigned on each onCreateView, so it always points at the most recently inflated bar.
         * Reading it before the first onCreateView throws UninitializedPropertyAccessException.
         */
        lateinit var bottomNavigation: BottomNavigationView

        /**
         * Assigned only at the end of onViewCreated. Reading it before the first view has been
         * created throws UninitializedPropertyAccessException.
         */
        lateinit var customer: ServicesCustomerModel

        private val orders = mutableListOf<ServicesServiceModel>()

        private val resumes = mutableListOf<VacancyResumeModel>()
        private val vacancies = mutableListOf<VacancyModel>()
        /**
         * Public and mutable, unlike the private lists around it, so code outside this class can
         * add or remove entries directly.
         */
        val favoriteVacancies = arrayListOf<VacancyModel>()
        private val companies = mutableListOf<VacancyCompanyModel>()
        private val responds = mutableListOf<ServicesRespondModel>()
        private val freelancers = mutableListOf<ServicesFreelancerModel>()
        private val chats = mutableListOf<ServicesChatModel>()

        private val products = mutableListOf<HomeProductModel>()

        var destination = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // Passing true would attach it twice.
        val view = inflater.inflate(R.layout.fragment_vacancies, container, false)

        // Kept here so onViewCreated can bind it. It must be set before onViewCreated runs,
        // because that method uses it without a null check.
        bottomNavigation = view.findViewById(R.id.vacancies_bottom_navigation)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lookup goes through the activity's view hierarchy by id. It throws
        // IllegalStateException if no view with that id has a NavController.
        navController = Navigation.findNavController(requireActivity(), R.id.vacancies_nav_host)
        // NavigationUI selects a menu item by matching its id to the current destination id. Menu
        // item ids must equal the destination ids in the graph, or taps and highlighting fall out
        // of sync.
        bottomNavigation.setupWithNavController(navController)

        // These calls run before customer is assigned below. On the first view creation they must
        // not read customer. On later ones they still see the previous value.
        setupResumes()
        setupFreelancers()
        setupVacancies()
        setupCompanies()
        setupResponds()
        setupOrders()
        setupNewProducts()
        setupChats()

        // Sample customer profile with its reviews
        customer = ServicesCustomerModel(1, "Amazon",
            listOf(
            ServicesReviewModel(
                "Really hard working person and deserved the project.",
                5.0, "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                1100.0, "Pavel S.", "1 week ago"
            ),
            ServicesReviewModel(
                "Really hard working person and deserved the project. Amazing job thank you Daniel! available, so skilled and professional for sure we work in future more!",
                5.0, "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                100.0, "Elena M.", "1 week ago"
            ),
            ServicesReviewModel(
                "Really hard working person and deserved the project.",
                5.0, "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                1100.0, "Pavel S.", "1 week ago"
            ),
            ServicesReviewModel(
                "Really hard working person and deserved the project. Amazing job thank you Daniel! available, so skilled and professional for sure we work in future more!",
                5.0, "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                100.0, "Elena M.", "1 week ago"
            ),
            ServicesReviewModel(
                "Really hard working person and deserved the project. Amazing job thank you Daniel! available, so skilled and professional for sure we work in future more!",
                5.0, "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                100.0, "Elena M.", "1 week ago"
            ),
            ServicesReviewModel(
                "Really hard working person and deserved the project. Amazing job thank you Daniel! available, so skilled and professional for sure we work in future more!",
                5.0, "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                100.0, "Elena M.", "1 week ago"
            ),
            ServicesReviewModel(
                "Really hard working person and deserved the project. Amazing job thank you Daniel! available, so skilled and professional for sure we work in future more!",
                5.0, "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                100.0, "Elena M.", "1 week ago"
            )
        ),
            "Amazon (Amazon.com, Inc.) — американская компания, крупнейшая в мире на рынках платформ электронной коммерции и публично-облачных вычислений по выручке и рыночной капитализации[8]. Штаб-квартира — в Сиэтле.\n\nОснована Джеффом Безосом 5 июля 1994 года как интернет-магазин по продаже книг, но позже диверсифицировалась, начав продавать видео, MP3, аудиокниги (как потоковым способом, так и через возможность загрузки), программное обеспечение, видеоигры, электронику, одежду, мебель, еду, игрушки и ювелирные изделия. Компания также владеет издательским подразделением Amazon Publishing, киностудией Amazon Studios, производит линии бытовой электроники, включая электронные книги Kindle, планшеты Amazon Fire[en], Fire TV[en] и смарт-динамики Echo, и является крупнейшим в мире поставщиком услуг в моделях IaaS и PaaS (Amazon Web Services)[9]. Поддерживает отдельные розничные сайты для некоторых стран, а также предлагает международную доставку некоторых своих продуктов в некоторые другие страны[10]. Около 100 миллионов человек подписались на Amazon Prime.",
            "https://www.firmavestonii.com/wp-content/uploads/amazon-trading.png",
            "https://qwintry.com/files/article/159/images/amazon-pic.png")
    }
}
