package com.beldalin.business.fragments.services_fragments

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
 * Screen that wires its bottom navigation bar to a nested nav host. Its bar, customer record and
 * data lists live in the companion object, so every instance shares them and they outlive any one
 * view.
 */
class ServicesFragment : Fragment() {
    /**
     * Belongs to this instance, unlike the bar it drives. It is set in onViewCreated, so reading
     * it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing true would add it twice.
        val view = inflater.inflate(R.layout.fragment_services, container, false)
        // The bar is stored in the companion, so it always points at the most recently inflated
        // layout. It has to be assigned here, before onViewCreated calls setupWithNavController on
        // it.
        bottomNavigation = view.findViewById(R.id.services_bottom_navigation)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This lookup searches the activity's view hierarchy, not this fragment's view. If no view
        // with this id that holds a NavController is found, it throws IllegalStateException.
        navController = Navigation.findNavController(requireActivity(), R.id.services_nav_host)
        // Tapping an item navigates to the destination whose id matches the menu item id. The
        // checked item also follows destination changes made elsewhere.
        bottomNavigation.setupWithNavController(navController)

        // These calls run again each time the view is recreated, for example after returning from
        // the back stack, while the companion lists persist.
        setupResumes()
        setupFreelancers()
        setupVacancies()
        setupCompanies()
        setupResponds()
        setupOrders()
        setupNewProducts()
        setupChats()

        // A fixed customer record with id 1 and seven reviews. It replaces whatever was there on
        // every view creation. Anything that reads the companion customer before the first
        // onViewCreated throws UninitializedPropertyAccessException.
        customer = ServicesCustomerModel(
                1,
                "Amazon",
                listOf(
                        ServicesReviewModel(
                                "Really hard working person and deserved the project.",
                                5.0,
                                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                                1100.0,
                                "Peter D.",
                                "1 week ago"
                        ),
                        ServicesReviewModel(
                                "Really hard working person and deserved the project. Amazing job thank you Leo! available, so skilled and professional for sure we work in future more!",
                                5.0,
                                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                                100.0,
                                "Helen S.",
                                "1 week ago"
                        ),
                        ServicesReviewModel(
                                "Really hard working person and deserved the project.",
                                5.0,
                                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                                1100.0,
                                "Peter D.",
                                "1 week ago"
                        ),
                        ServicesReviewModel(
                                "Really hard working person and deserved the project. Amazing job thank you Leo! available, so skilled and professional for sure we work in future more!",
                                5.0,
                                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                                100.0,
                                "Helen S.",
                                "1 week ago"
                        ),
                        ServicesReviewModel(
                                "Really hard working person and deserved the project. Amazing job thank you Leo! available, so skilled and professional for sure we work in future more!",
                                5.0,
                                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                                100.0,
                                "Helen S.",
                                "1 week ago"
                        ),
                        ServicesReviewModel(
                                "Really hard working person and deserved the project. Amazing job thank you Leo! available, so skilled and professional for sure we work in future more!",
                                5.0,
                                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                                100.0,
                                "Helen S.",
                                "1 week ago"
                        ),
                        ServicesReviewModel(
                                "Really hard working person and deserved the project. Amazing job thank you Leo! available, so skilled and professional for sure we work in future more!",
                                5.0,
                                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                                100.0,
                                "Helen S.",
                                "1 week ago"
                        )
                ),
                "Amazon (Amazon.com, Inc.) \u2014 \u0430\u043c\u0435\u0440\u0438\u043a\u0430\u043d\u0441\u043a\u0430\u044f \u043a\u043e\u043c\u043f\u0430\u043d\u0438\u044f, \u043a\u0440\u0443\u043f\u043d\u0435\u0439\u0448\u0430\u044f \u0432 \u043c\u0438\u0440\u0435 \u043d\u0430 \u0440\u044b\u043d\u043a\u0430\u0445 \u043f\u043b\u0430\u0442\u0444\u043e\u0440\u043c \u044d\u043b\u0435\u043a\u0442\u0440\u043e\u043d\u043d\u043e\u0439 \u043a\u043e\u043c\u043c\u0435\u0440\u0446\u0438\u0438 \u0438 \u043f\u0443\u0431\u043b\u0438\u0447\u043d\u043e-\u043e\u0431\u043b\u0430\u0447\u043d\u044b\u0445 \u0432\u044b\u0447\u0438\u0441\u043b\u0435\u043d\u0438\u0439 \u043f\u043e \u0432\u044b\u0440\u0443\u0447\u043a\u0435 \u0438 \u0440\u044b\u043d\u043e\u0447\u043d\u043e\u0439 \u043a\u0430\u043f\u0438\u0442\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438[8]. \u0428\u0442\u0430\u0431-\u043a\u0432\u0430\u0440\u0442\u0438\u0440\u0430 \u2014 \u0432 \u0421\u0438\u044d\u0442\u043b\u0435.\n\n\u041e\u0441\u043d\u043e\u0432\u0430\u043d\u0430 \u0414\u0436\u0435\u0444\u0444\u043e\u043c \u0411\u0435\u0437\u043e\u0441\u043e\u043c 5 \u0438\u044e\u043b\u044f 1994 \u0433\u043e\u0434\u0430 \u043a\u0430\u043a \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442-\u043c\u0430\u0433\u0430\u0437\u0438\u043d \u043f\u043e \u043f\u0440\u043e\u0434\u0430\u0436\u0435 \u043a\u043d\u0438\u0433, \u043d\u043e \u043f\u043e\u0437\u0436\u0435 \u0434\u0438\u0432\u0435\u0440\u0441\u0438\u0444\u0438\u0446\u0438\u0440\u043e\u0432\u0430\u043b\u0430\u0441\u044c, \u043d\u0430\u0447\u0430\u0432 \u043f\u0440\u043e\u0434\u0430\u0432\u0430\u0442\u044c \u0432\u0438\u0434\u0435\u043e, MP3, \u0430\u0443\u0434\u0438\u043e\u043a\u043d\u0438\u0433\u0438 (\u043a\u0430\u043a \u043f\u043e\u0442\u043e\u043a\u043e\u0432\u044b\u043c \u0441\u043f\u043e\u0441\u043e\u0431\u043e\u043c, \u0442\u0430\u043a \u0438 \u0447\u0435\u0440\u0435\u0437 \u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e\u0441\u0442\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0438), \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u043d\u043e\u0435 \u043e\u0431\u0435\u0441\u043f\u0435\u0447\u0435\u043d\u0438\u0435, \u0432\u0438\u0434\u0435\u043e\u0438\u0433\u0440\u044b, \u044d\u043b\u0435\u043a\u0442\u0440\u043e\u043d\u0438\u043a\u0443, \u043e\u0434\u0435\u0436\u0434\u0443, \u043c\u0435\u0431\u0435\u043b\u044c, \u0435\u0434\u0443, \u0438\u0433\u0440\u0443\u0448\u043a\u0438 \u0438 \u044e\u0432\u0435\u043b\u0438\u0440\u043d\u044b\u0435 \u0438\u0437\u0434\u0435\u043b\u0438\u044f. \u041a\u043e\u043c\u043f\u0430\u043d\u0438\u044f \u0442\u0430\u043a\u0436\u0435 \u0432\u043b\u0430\u0434\u0435\u0435\u0442 \u0438\u0437\u0434\u0430\u0442\u0435\u043b\u044c\u0441\u043a\u0438\u043c \u043f\u043e\u0434\u0440\u0430\u0437\u0434\u0435\u043b\u0435\u043d\u0438\u0435\u043c Amazon Publishing, \u043a\u0438\u043d\u043e\u0441\u0442\u0443\u0434\u0438\u0435\u0439 Amazon Studios, \u043f\u0440\u043e\u0438\u0437\u0432\u043e\u0434\u0438\u0442 \u043b\u0438\u043d\u0438\u0438 \u0431\u044b\u0442\u043e\u0432\u043e\u0439 \u044d\u043b\u0435\u043a\u0442\u0440\u043e\u043d\u0438\u043a\u0438, \u0432\u043a\u043b\u044e\u0447\u0430\u044f \u044d\u043b\u0435\u043a\u0442\u0440\u043e\u043d\u043d\u044b\u0435 \u043a\u043d\u0438\u0433\u0438 Kindle, \u043f\u043b\u0430\u043d\u0448\u0435\u0442\u044b Amazon Fire[en], Fire TV[en] \u0438 \u0441\u043c\u0430\u0440\u0442-\u0434\u0438\u043d\u0430\u043c\u0438\u043a Echo, \u0438 \u044f\u0432\u043b\u044f\u0435\u0442\u0441\u044f \u043a\u0440\u0443\u043f\u043d\u0435\u0439\u0448\u0438\u043c \u0432 \u043c\u0438\u0440\u0435 \u043f\u043e\u0441\u0442\u0430\u0432\u0449\u0438\u043a\u043e\u043c \u0443\u0441\u043b\u0443\u0433 \u0432 \u043c\u043e\u0434\u0435\u043b\u044f\u0445 IaaS \u0438 PaaS (Amazon Web Services)[9]. \u041f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0435\u0442 \u043e\u0442\u0434\u0435\u043b\u044c\u043d\u044b\u0435 \u0440\u043e\u0437\u043d\u0438\u0447\u043d\u044b\u0435 \u0441\u0430\u0439\u0442\u044b \u0434\u043b\u044f \u043d\u0435\u043a\u043e\u0442\u043e\u0440\u044b\u0445 \u0441\u0442\u0440\u0430\u043d, \u0430 \u0442\u0430\u043a\u0436\u0435 \u043f\u0440\u0435\u0434\u043b\u0430\u0433\u0430\u0435\u0442 \u043c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u0443\u044e \u0434\u043e\u0441\u0442\u0430\u0432\u043a\u0443 \u043d\u0435\u043a\u043e\u0442\u043e\u0440\u044b\u0445 \u0441\u0432\u043e\u0438\u0445 \u043f\u0440\u043e\u0434\u0443\u043a\u0442\u043e\u0432 \u0432 \u043d\u0435\u043a\u043e\u0442\u043e\u0440\u044b\u0435 \u0434\u0440\u0443\u0433\u0438\u0435 \u0441\u0442\u0440\u0430\u043d\u044b[10]. \u041e\u043a\u043e\u043b\u043e 100 \u043c\u0438\u043b\u043b\u0438\u043e\u043d\u043e\u0432 \u0447\u0435\u043b\u043e\u0432\u0435\u043a \u043f\u043e\u0434\u043f\u0438\u0441\u0430\u043b\u0438\u0441\u044c \u043d\u0430 Amazon Prime.",
                "https://www.firmavestonii.com/wp-content/uploads/amazon-trading.png",
                "https://qwintry.com/files/article/159/images/amazon-pic.png"
        )

    }

    /**
     * One copy per process, shared by all instances of this fragment. It survives fragment
     * destruction and is lost only when the process ends.
     */
    companion object {
        /**
         * Lateinit with no default value, so any access before the first onCreateView throws.
         * After the view is destroyed it still holds that old view until the next inflation
         * replaces it.
         */
        lateinit var bottomNavigation: BottomNavigationView
        lateinit var customer: ServicesCustomerModel

        /**
         * Private to this class and its companion. Because the lists are static, their contents
         * persist across fragment instances.
         */
        private val orders = mutableListOf<ServicesServiceModel>()
        private val resumes = mutableListOf<VacancyResumeModel>()
        private val vacancies = mutableListOf<VacancyModel>()
        /**
         * Declared as a concrete ArrayList, while its siblings are typed as MutableList.
         */
        private val favoriteVacancies = arrayListOf<VacancyModel>()

        private val companies = mutableListOf<VacancyCompanyModel>()
        private val responds = mutableListOf<ServicesRespondModel>()
        private val freelancers = mutableListOf<ServicesFreelancerModel>()
        private val chats = mutableListOf<ServicesChatModel>()

        private val products = mutableListOf<HomeProductModel>()

        private var destination = ""
    }
}
