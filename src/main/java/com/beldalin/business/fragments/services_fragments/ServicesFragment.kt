/*
 * Hosts a section made of a bottom navigation bar and a nested navigation host, and fills the
 * in-memory sample data that the section's screens read. onCreateView inflates the layout and
 * publishes the bar through the companion object. onViewCreated binds that bar to the nested
 * NavController, seeds the companion lists while the freelancer list is still empty, and rebuilds
 * the customer profile. onDestroyView clears the published bar again. All data lives in companion
 * properties, so every instance shares it and it outlives any single view. The setup helpers must
 * run in the order onViewCreated calls them, because later helpers read lists that earlier ones
 * fill.
 */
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
import com.beldalin.business.models.KeySkillModel
import com.beldalin.business.models.services_models.ServicesCertificateModel
import com.beldalin.business.models.services_models.ServicesPortfolioModel
import com.beldalin.business.models.MessageModel

/**
 * The only per-instance field is the NavController. Everything else this fragment shares lives in
 * the companion object. The lifecycle callbacks below rerun each time the fragment gets a new
 * view, so whatever they write must tolerate repeated calls: the bar reference is overwritten, the
 * lists are protected by the emptiness check, and the customer object is replaced outright.
 * Creating a second instance of the fragment does not reseed anything, because it sees the same
 * companion lists the first instance filled.
 */
class ServicesFragment : Fragment() {
    /**
     * Assigned in onViewCreated from the activity's nested host and used there to wire the bar.
     * Because it is lateinit, reading it before this instance's first onViewCreated throws
     * UninitializedPropertyAccessException. When the view is recreated, the property is looked up
     * and assigned again, so it always refers to whatever NavController the host carries at that
     * moment, not to one cached from an earlier view.
     */
    private lateinit var navController: NavController

    /**
     * Runs before onViewCreated for every new view of this fragment. Apart from inflating the
     * layout, it is the only place that writes the companion bar. So from here until
     * onDestroyView, any code reading bottomNavigation gets the bar from this inflation. No state
     * is restored from savedInstanceState, because what the screens show comes from the companion
     * lists, and those survive independently of the bundle.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Passing false as attachToRoot means the container supplies only layout parameters. The
        // fragment manager adds the returned view to the container itself; attaching it here too
        // would give the view a second parent, which the framework rejects with an
        // IllegalStateException. If the inflated layout has no view with the bar id looked up
        // next, findViewById returns null. The companion then holds null, and the wiring in
        // onViewCreated does nothing.
        val view = inflater.inflate(R.layout.fragment_services, container, false)
        // The bar is stored in the companion, so it points at the shown layout. It has to be
        // assigned here, before onViewCreated calls setupWithNavController on it.
        bottomNavigation = view.findViewById(R.id.services_bottom_navigation)
        // Returns the inflated root to the fragment manager, which passes this same view to
        // onViewCreated. Returning null would mean the fragment has no view, and onViewCreated
        // would then not be called at all. In that case neither the bar wiring nor the list
        // seeding nor the customer assignment would happen.
        return view
    }

    /**
     * Runs once per view, after onCreateView has returned a non-null view. It does three things in
     * a fixed order: it binds the bar to the nested NavController, seeds the shared lists if they
     * are still empty, and replaces the customer profile. Because it reruns on every new view,
     * only the seeding step is guarded. The navigation binding and the customer assignment run
     * every time, so both must stay idempotent in effect.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lets the base class run its part of the view-created hook before anything in this class
        // touches the view, the activity or the companion state. This matches the order that the
        // other overrides here use, where super is called first.
        super.onViewCreated(view, savedInstanceState)

        // Finds the controller through the activity rather than through this fragment's own view,
        // so the lookup covers the whole view tree of the activity and returns the NavController
        // attached to the view with the nested host id. The call throws if no view has that id or
        // if that view carries no NavController. So the host must already be reachable from the
        // activity when this line runs. requireActivity itself throws IllegalStateException if the
        // fragment is not attached.
        navController = Navigation.findNavController(requireActivity(), R.id.services_nav_host)
        // setupWithNavController makes a tap on a bar item navigate to the destination whose id
        // equals the item's id. When the destination changes by any other route, it marks the
        // matching item as checked. For this to work, the bar's menu item ids and the nested
        // graph's destination ids must agree. The ?. call turns the whole step into a no-op when
        // onCreateView stored null because the layout lacked the bar.
        bottomNavigation?.setupWithNavController(navController)

        // The companion lists outlive the view, so they are filled only on the first view, not
        // again each time the view is recreated (re-entering the section).
        if (freelancers.isEmpty()) {
            // Fills the resume list. It reads no other list, so its position in this sequence
            // could change without effect.
            setupResumes()
            // Must run before setupResponds, which reads this list by index 0 and 1. With fewer
            // than two entries, that read throws IndexOutOfBoundsException. This is also the list
            // the guard above tests, so once this call adds its six entries, every later view
            // skips the whole block and no list is filled twice.
            setupFreelancers()
            // Must run before setupCompanies. That helper filters the vacancies present when it
            // runs, and it would build companies with empty vacancy lists if this list were still
            // empty.
            setupVacancies()
            // Copies, for each company, the vacancies whose name matches at this moment. Vacancies
            // appended later are not added to any company's list.
            setupCompanies()
            // Depends on setupFreelancers having already run, since it indexes that list. It must
            // come before setupOrders, which passes the responds list into each order it builds.
            setupResponds()
            // Runs after setupResponds, so the responds list that it passes into both orders
            // already holds its two entries when each order object is constructed.
            setupOrders()
            // Fills the product list from drawable resource ids only. It reads no other companion
            // list, so it has no ordering constraint against the other helpers.
            setupNewProducts()
            // Fills the chat list last. It reads no other list, so moving it anywhere inside the
            // guarded block would not change the data that results.
            setupChats()
        }

        // Sits outside the guard, so every new view builds a fresh customer from the same literals
        // and overwrites the companion property. Code that kept a reference to the previous object
        // keeps seeing that object, not the new one. Until the first onViewCreated reaches this
        // line, customer is uninitialised and any read throws
        // UninitializedPropertyAccessException. The object takes an id of 1, a name, a list of
        // reviews all rated 5.0 (with prices of 1100.0 and 100.0 and several entries built from
        // identical arguments), a long escaped description and two image links.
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

    // The screens of the nested host have already released the bar when this runs.
    override fun onDestroyView() {
        // Calls the base teardown first. Only after the framework has finished with the view does
        // this class drop its own static reference to part of it.
        super.onDestroyView()
        // From here until the next onCreateView, bottomNavigation is null. Callers that reach it
        // through ?. skip their work, while a !! on it would throw NullPointerException. A
        // recreated view stores a different bar instance, so other code must read this property
        // each time it needs the bar rather than keep a copy across views.
        bottomNavigation = null
    }

    /**
     * Holds state at class level: one copy per process, shared by every instance of this fragment
     * and readable by any class through ServicesFragment. Nothing here is written to a bundle or
     * to storage. After the process is recreated, the lists start empty again and the setup
     * helpers refill them on the first view. All writes in this class happen inside lifecycle
     * callbacks, and those run on the main thread.
     */
    companion object {
        /**
         * The shown view's bar: set in onCreateView and null again once that view is destroyed,
         * so a destroyed view is not kept.
         */
        var bottomNavigation: BottomNavigationView? = null
        /**
         * Assigned on every onViewCreated, not just the first, so it always holds the object built
         * for the most recent view. A read that happens before any view of this fragment has been
         * created throws UninitializedPropertyAccessException instead of returning null.
         */
        lateinit var customer: ServicesCustomerModel

        /**
         * Read by the screens of the nested graph. Because the lists are static, their contents
         * persist across fragment instances.
         */
        val orders = mutableListOf<ServicesServiceModel>()
        /**
         * After seeding it holds exactly one resume, added by setupResumes. No code in this class
         * removes entries.
         */
        val resumes = mutableListOf<VacancyResumeModel>()
        /**
         * After seeding it holds eight vacancies with ids 1 to 8, in insertion order.
         * setupCompanies derives its per-company lists from it, so the contents at that moment
         * decide which vacancies each company carries.
         */
        val vacancies = mutableListOf<VacancyModel>()
        /**
         * Declared as ArrayList rather than MutableList, so code that needs that concrete type can
         * take it as it is. No code in this class adds to it, so it stays empty until other code
         * does. This matches the sample vacancies, which all start with isFavorite false.
         */
        val favoriteVacancies = arrayListOf<VacancyModel>()

        /**
         * After seeding it holds two companies. Each carries a filtered snapshot of the vacancy
         * list, taken when setupCompanies ran.
         */
        val companies = mutableListOf<VacancyCompanyModel>()
        /**
         * After seeding it holds two responds, which refer to the first two freelancers by list
         * position. Both orders built later also receive this list.
         */
        val responds = mutableListOf<ServicesRespondModel>()
        /**
         * After seeding it holds six freelancers. Its emptiness is the single guard for all
         * seeding, so clearing this list alone would make the next view append a second copy of
         * every other list, while clearing every other list but this one would leave them empty.
         */
        val freelancers = mutableListOf<ServicesFreelancerModel>()
        /**
         * After seeding it holds three chats in insertion order. No code in this class reorders or
         * removes them.
         */
        val chats = mutableListOf<ServicesChatModel>()

        /**
         * After seeding it holds six product entries. Each is built from drawable resource ids
         * rather than image links.
         */
        val products = mutableListOf<HomeProductModel>()

        /**
         * Because it is a var in the companion, any assignment is seen by every fragment instance
         * and survives view recreation. Its initial value is set only once, when the class loads,
         * and is not reset when a view is destroyed.
         */
        var destination = ""
    }

    /**
     * Adds six products. Each pairs an empty first list with a list of three drawable ids, a name
     * string that is the same for all six, and an integer. Only the first drawable differs between
     * entries; the second and third are always img4 and img5. The locals below only give the ids
     * short names for the six calls.
     */
    private fun setupNewProducts() {
        // R.drawable values are Int resource ids fixed at build time. Storing them loads no image,
        // and a reference to a drawable that does not exist fails at compile time rather than
        // here. This one is the first image of the first product only.
        val img3 = R.drawable.img_education_edumar
        // Used as the second image in all six products.
        val img4 = R.drawable.img_gobanner4
        // Used as the third image in all six products.
        val img5 = R.drawable.img_education_tablets
        // First image of the third and fifth products.
        val img6 = R.drawable.img_education_edulan
        // First image of the fourth and sixth products.
        val img7 = R.drawable.img_education_laptop
        // First image of the second product only.
        val img8 = R.drawable.img_education_electronics

        // First product: img3 leads its image list, and its integer is 43. The first argument is
        // an empty list in every call, so whatever the model keeps there starts empty for all
        // products.
        products.add(HomeProductModel(listOf(), listOf(img3,img4,img5),"Кроссовки Nike", 43))
        // Second product: the same shape with img8 first and the integer 54.
        products.add(HomeProductModel(listOf(), listOf(img8,img4,img5), "Кроссовки Nike", 54))
        // Third product: img6 first and 65. The fifth call repeats these exact arguments.
        products.add(HomeProductModel(listOf(), listOf(img6,img4,img5), "Кроссовки Nike", 65))
        // Fourth product: img7 first and 23. The sixth call repeats these exact arguments.
        products.add(HomeProductModel(listOf(), listOf(img7,img4,img5), "Кроссовки Nike", 23))
        // Same arguments as the third call, so the list holds two entries built alike, at indices
        // 2 and 4.
        products.add(HomeProductModel(listOf(), listOf(img6,img4,img5), "Кроссовки Nike", 65))
        // Same arguments as the fourth call, at index 5 against index 3. After this line the
        // product list has six entries.
        products.add(HomeProductModel(listOf(), listOf(img7,img4,img5), "Кроссовки Nike", 23))
    }

    /**
     * Adds two orders that differ only in three numeric arguments. Both take id 1, the string
     * open, the same title, the integers 10000 and 12000, the same link, the same three tags and
     * the same description. Each receives the companion responds list as its ninth argument, so
     * setupResponds must have filled that list before this runs.
     */
    private fun setupOrders() {

        // First order: its sixth, seventh and eighth arguments are 34, 300.0 and 6. The ninth
        // argument is the companion responds list object itself, not a fresh list built for this
        // order.
        orders.add(ServicesServiceModel(
            1, "open", "Android Developer",
            10000, 12000, 34 , 300.0,6,
            responds, "https://habr.com/ru/post/520544/",
            listOf("Android", "Kotlin", "Java"),
            "This project will help to sale education products"))

        // Second order: 32, 356.31 and 7 fill the same slots. The seventh slot receives a Double
        // literal, and Kotlin does not widen an Int literal to Double, so a whole value there has
        // to be written as 356.0 rather than 356.
        orders.add(ServicesServiceModel(
            1, "open", "Android Developer",
            10000, 12000, 32, 356.31, 7,
            responds, "https://habr.com/ru/post/520544/",
            listOf("Android", "Kotlin", "Java"),
            "This project will help to sale education products"))
    }

    /**
     * Appends eight vacancies built with named arguments. Each value is tied to its parameter by
     * name, so reordering the constructor's parameters does not shift these values. All eight
     * share the location, salary bounds 80000 and 100000, experience bounds 1 and 3, the task,
     * requirement, advantage and condition texts, one employment type, one key skill, isFavorite
     * false, an image link and the status string. They differ only in id, company name, vacancy
     * name and date string.
     */
    private fun setupVacancies(){
        // Vacancy id 1, under the first company name. The multi-line texts are joined with + from
        // several literals. A piece ends in \n wherever a line break is wanted. The final pieces
        // of task and advantages keep their trailing \n, while requirement and condition end
        // without one.
        vacancies.add(
            VacancyModel(
                id = 1,
                companyName = "Lumenfield",
                vacancyName = "Android developer",
                location = "Almaty, Kazakhstan",
                salaryFrom = 80000,
                salaryTo = 100000,
                task = "Разработка новых ReactJS компонентов;\n" +
                        "Доработка существующих ReactJS компонентов;\n" +
                        "Проверка Pull Request-ов участников команды;\n" +
                        "Документирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                requirement = "- Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;\n" +
                        "- Создания собственных JS пакетов/библиотек;\n" +
                        "- Конфигурации webpack или Rollup с применением Tree shaking;\n" +
                        "- Написания модульных и интеграционных тестов для React приложений;\n" +
                        "- Git, SVN.\n" +
                        "- Умение разбираться в чужом коде.",
                advantages = "Опыт работы с:\n" +
                        "- Библиотеками управления состоянием приложения Redux/MobX;\n" +
                        "- Styled components, emotion;\n" +
                        "- SASS/SCSS;\n" +
                        "- Реляционными БД и написания SQL запросов.\n",
                condition = "Условия:\n" +
                        "Ежеквартальные премии;\n" +
                        "Повышение квалификации, сертификация;\n" +
                        "Командные спортивные игры",
                date = "22 апреля",
                firstExperience = 1,
                secondExperience = 3,
                typeOfEmployments = listOf("Полный рабочий день"),
                keySkills = listOf(
                    KeySkillModel("Android SDK","Advanced")
                ),
                isFavorite = false,
                imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=YOUR_SIGNATURE&Key-Pair-Id=YOUR_KEY_PAIR_ID",
                vacancyStatus = "Отклик отправлен"
            )
        )

        // Vacancy id 2, the first one under the second company name. The date is a plain string,
        // so the list stays in insertion order, ids 1 to 8. Any ordering by date would have to
        // parse these strings first.
        vacancies.add(
            VacancyModel(
                id = 2,
                companyName = "MAGNUM",
                vacancyName = "IOS developer",
                location = "Almaty, Kazakhstan",
                salaryFrom = 80000,
                salaryTo = 100000,
                task = "Разработка новых ReactJS компонентов;\n" +
                        "Доработка существующих ReactJS компонентов;\n" +
                        "Проверка Pull Request-ов участников команды;\n" +
                        "Документирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                requirement = "- Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;\n" +
                        "- Создания собственных JS пакетов/библиотек;\n" +
                        "- Конфигурации webpack или Rollup с применением Tree shaking;\n" +
                        "- Написания модульных и интеграционных тестов для React приложений;\n" +
                        "- Git, SVN.\n" +
                        "- Умение разбираться в чужом коде.",
                advantages = "Опыт работы с:\n" +
                        "- Библиотеками управления состоянием приложения Redux/MobX;\n" +
                        "- Styled components, emotion;\n" +
                        "- SASS/SCSS;\n" +
                        "- Реляционными БД и написания SQL запросов.\n",
                condition = "Условия:\n" +
                        "Ежеквартальные премии;\n" +
                        "Повышение квалификации, сертификация;\n" +
                        "Командные спортивные игры",
                date = "21 апреля",
                firstExperience = 1,
                secondExperience = 3,
                typeOfEmployments = listOf("Полный рабочий день"),
                keySkills = listOf(
                    KeySkillModel("Android SDK","Advanced")
                ),
                isFavorite = false,
                imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=YOUR_SIGNATURE&Key-Pair-Id=YOUR_KEY_PAIR_ID",
                vacancyStatus = "Отклик отправлен"
            )
        )

        // Vacancy id 3, under the first company name again. typeOfEmployments and keySkills are
        // one-element lists, so adding entries needs only more arguments to listOf.
        vacancies.add(
            VacancyModel(
                id = 3,
                companyName = "Lumenfield",
                vacancyName = "Java Spring developer",
                location = "Almaty, Kazakhstan",
                salaryFrom = 80000,
                salaryTo = 100000,
                task = "Разработка новых ReactJS компонентов;\n" +
                        "Доработка существующих ReactJS компонентов;\n" +
                        "Проверка Pull Request-ов участников команды;\n" +
                        "Документирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                requirement = "- Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;\n" +
                        "- Создания собственных JS пакетов/библиотек;\n" +
                        "- Конфигурации webpack или Rollup с применением Tree shaking;\n" +
                        "- Написания модульных и интеграционных тестов для React приложений;\n" +
                        "- Git, SVN.\n" +
                        "- Умение разбираться в чужом коде.",
                advantages = "Опыт работы с:\n" +
                        "- Библиотеками управления состоянием приложения Redux/MobX;\n" +
                        "- Styled components, emotion;\n" +
                        "- SASS/SCSS;\n" +
                        "- Реляционными БД и написания SQL запросов.\n",
                condition = "Условия:\n" +
                        "Ежеквартальные премии;\n" +
                        "Повышение квалификации, сертификация;\n" +
                        "Командные спортивные игры",
                date = "29 апреля",
                firstExperience = 1,
                secondExperience = 3,
                typeOfEmployments = listOf("Полный рабочий день"),
                keySkills = listOf(
                    KeySkillModel("Android SDK","Advanced")
                ),
                isFavorite = false,
                imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=YOUR_SIGNATURE&Key-Pair-Id=YOUR_KEY_PAIR_ID",
                vacancyStatus = "Отклик отправлен"
            )
        )

        // Vacancy id 4, first company name. salaryFrom and salaryTo are Int literals, so the model
        // takes whole amounts for both bounds. In every entry, the lower bound of 80000 is below
        // the upper bound of 100000.
        vacancies.add(
            VacancyModel(
                id = 4,
                companyName = "Lumenfield",
                vacancyName = "Designer",
                location = "Almaty, Kazakhstan",
                salaryFrom = 80000,
                salaryTo = 100000,
                task = "Разработка новых ReactJS компонентов;\n" +
                        "Доработка существующих ReactJS компонентов;\n" +
                        "Проверка Pull Request-ов участников команды;\n" +
                        "Документирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                requirement = "- Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;\n" +
                        "- Создания собственных JS пакетов/библиотек;\n" +
                        "- Конфигурации webpack или Rollup с применением Tree shaking;\n" +
                        "- Написания модульных и интеграционных тестов для React приложений;\n" +
                        "- Git, SVN.\n" +
                        "- Умение разбираться в чужом коде.",
                advantages = "Опыт работы с:\n" +
                        "- Библиотеками управления состоянием приложения Redux/MobX;\n" +
                        "- Styled components, emotion;\n" +
                        "- SASS/SCSS;\n" +
                        "- Реляционными БД и написания SQL запросов.\n",
                condition = "Условия:\n" +
                        "Ежеквартальные премии;\n" +
                        "Повышение квалификации, сертификация;\n" +
                        "Командные спортивные игры",
                date = "26 апреля",
                firstExperience = 1,
                secondExperience = 3,
                typeOfEmployments = listOf("Полный рабочий день"),
                keySkills = listOf(
                    KeySkillModel("Android SDK","Advanced")
                ),
                isFavorite = false,
                imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=YOUR_SIGNATURE&Key-Pair-Id=YOUR_KEY_PAIR_ID",
                vacancyStatus = "Отклик отправлен"
            )
        )

        // Vacancy id 5, second company name. The exact, case-sensitive name match in
        // setupCompanies groups it with ids 2, 6 and 8.
        vacancies.add(
            VacancyModel(
                id = 5,
                companyName = "MAGNUM",
                vacancyName = "Android developer",
                location = "Almaty, Kazakhstan",
                salaryFrom = 80000,
                salaryTo = 100000,
                task = "Разработка новых ReactJS компонентов;\n" +
                        "Доработка существующих ReactJS компонентов;\n" +
                        "Проверка Pull Request-ов участников команды;\n" +
                        "Документирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                requirement = "- Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;\n" +
                        "- Создания собственных JS пакетов/библиотек;\n" +
                        "- Конфигурации webpack или Rollup с применением Tree shaking;\n" +
                        "- Написания модульных и интеграционных тестов для React приложений;\n" +
                        "- Git, SVN.\n" +
                        "- Умение разбираться в чужом коде.",
                advantages = "Опыт работы с:\n" +
                        "- Библиотеками управления состоянием приложения Redux/MobX;\n" +
                        "- Styled components, emotion;\n" +
                        "- SASS/SCSS;\n" +
                        "- Реляционными БД и написания SQL запросов.\n",
                condition = "Условия:\n" +
                        "Ежеквартальные премии;\n" +
                        "Повышение квалификации, сертификация;\n" +
                        "Командные спортивные игры",
                date = "25 апреля",
                firstExperience = 1,
                secondExperience = 3,
                typeOfEmployments = listOf("Полный рабочий день"),
                keySkills = listOf(
                    KeySkillModel("Android SDK","Advanced")
                ),
                isFavorite = false,
                imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=YOUR_SIGNATURE&Key-Pair-Id=YOUR_KEY_PAIR_ID",
                vacancyStatus = "Отклик отправлен"
            )
        )

        // Vacancy id 6. It has the same company and vacancy name as id 5, so the two entries
        // differ only in id and date string.
        vacancies.add(
            VacancyModel(
                id = 6,
                companyName = "MAGNUM",
                vacancyName = "Android developer",
                location = "Almaty, Kazakhstan",
                salaryFrom = 80000,
                salaryTo = 100000,
                task = "Разработка новых ReactJS компонентов;\n" +
                        "Доработка существующих ReactJS компонентов;\n" +
                        "Проверка Pull Request-ов участников команды;\n" +
                        "Документирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                requirement = "- Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;\n" +
                        "- Создания собственных JS пакетов/библиотек;\n" +
                        "- Конфигурации webpack или Rollup с применением Tree shaking;\n" +
                        "- Написания модульных и интеграционных тестов для React приложений;\n" +
                        "- Git, SVN.\n" +
                        "- Умение разбираться в чужом коде.",
                advantages = "Опыт работы с:\n" +
                        "- Библиотеками управления состоянием приложения Redux/MobX;\n" +
                        "- Styled components, emotion;\n" +
                        "- SASS/SCSS;\n" +
                        "- Реляционными БД и написания SQL запросов.\n",
                condition = "Условия:\n" +
                        "Ежеквартальные премии;\n" +
                        "Повышение квалификации, сертификация;\n" +
                        "Командные спортивные игры",
                date = "22 апреля",
                firstExperience = 1,
                secondExperience = 3,
                typeOfEmployments = listOf("Полный рабочий день"),
                keySkills = listOf(
                    KeySkillModel("Android SDK","Advanced")
                ),
                isFavorite = false,
                imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=YOUR_SIGNATURE&Key-Pair-Id=YOUR_KEY_PAIR_ID",
                vacancyStatus = "Отклик отправлен"
            )
        )

        // Vacancy id 7, first company name. As in every entry, firstExperience is 1 and
        // secondExperience is 3, so the first value is the smaller of the pair.
        vacancies.add(
            VacancyModel(
                id = 7,
                companyName = "Lumenfield",
                vacancyName = "Android developer",
                location = "Almaty, Kazakhstan",
                salaryFrom = 80000,
                salaryTo = 100000,
                task = "Разработка новых ReactJS компонентов;\n" +
                        "Доработка существующих ReactJS компонентов;\n" +
                        "Проверка Pull Request-ов участников команды;\n" +
                        "Документирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                requirement = "- Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;\n" +
                        "- Создания собственных JS пакетов/библиотек;\n" +
                        "- Конфигурации webpack или Rollup с применением Tree shaking;\n" +
                        "- Написания модульных и интеграционных тестов для React приложений;\n" +
                        "- Git, SVN.\n" +
                        "- Умение разбираться в чужом коде.",
                advantages = "Опыт работы с:\n" +
                        "- Библиотеками управления состоянием приложения Redux/MobX;\n" +
                        "- Styled components, emotion;\n" +
                        "- SASS/SCSS;\n" +
                        "- Реляционными БД и написания SQL запросов.\n",
                condition = "Условия:\n" +
                        "Ежеквартальные премии;\n" +
                        "Повышение квалификации, сертификация;\n" +
                        "Командные спортивные игры",
                date = "30 апреля",
                firstExperience = 1,
                secondExperience = 3,
                typeOfEmployments = listOf("Полный рабочий день"),
                keySkills = listOf(
                    KeySkillModel("Android SDK","Advanced")
                ),
                isFavorite = false,
                imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=YOUR_SIGNATURE&Key-Pair-Id=YOUR_KEY_PAIR_ID",
                vacancyStatus = "Отклик отправлен"
            )
        )

        // Vacancy id 8, the last one. After this call the list size is 8, and the highest id
        // equals that size.
        vacancies.add(
            VacancyModel(
                id = 8,
                companyName = "MAGNUM",
                vacancyName = "Android developer",
                location = "Almaty, Kazakhstan",
                salaryFrom = 80000,
                salaryTo = 100000,
                task = "Разработка новых ReactJS компонентов;\n" +
                        "Доработка существующих ReactJS компонентов;\n" +
                        "Проверка Pull Request-ов участников команды;\n" +
                        "Документирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                requirement = "- Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;\n" +
                        "- Создания собственных JS пакетов/библиотек;\n" +
                        "- Конфигурации webpack или Rollup с применением Tree shaking;\n" +
                        "- Написания модульных и интеграционных тестов для React приложений;\n" +
                        "- Git, SVN.\n" +
                        "- Умение разбираться в чужом коде.",
                advantages = "Опыт работы с:\n" +
                        "- Библиотеками управления состоянием приложения Redux/MobX;\n" +
                        "- Styled components, emotion;\n" +
                        "- SASS/SCSS;\n" +
                        "- Реляционными БД и написания SQL запросов.\n",
                condition = "Условия:\n" +
                        "Ежеквартальные премии;\n" +
                        "Повышение квалификации, сертификация;\n" +
                        "Командные спортивные игры",
                date = "24 апреля",
                firstExperience = 1,
                secondExperience = 3,
                typeOfEmployments = listOf("Полный рабочий день"),
                keySkills = listOf(
                    KeySkillModel("Android SDK","Advanced")
                ),
                isFavorite = false,
                imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=YOUR_SIGNATURE&Key-Pair-Id=YOUR_KEY_PAIR_ID",
                vacancyStatus = "Отклик отправлен"
            )
        )


    }

    /**
     * Builds two companies, each holding the vacancies whose companyName equals its own name
     * string. filter returns a new list, so the match is evaluated only here: vacancies appended
     * to or removed from the companion list later do not change these company lists. Running this
     * before setupVacancies would give both companies empty lists.
     */
    private fun setupCompanies() {
        // First company: id 1, a city string, the flag true, an image link, a description, its
        // filtered vacancies, a category string and a site link. The comparison uses ==, so it is
        // exact and case-sensitive: a vacancy spelled with different casing would not be included.
        companies += VacancyCompanyModel(
            1,
            "Beldalin",
            "Almaty",
            true,
            "https://magnum.kz/storage/uploads/optimized/9314bc06-db75-416c-a18b-6ea66c7f72fb.jpg",
            "электронная торговая площадка стройматериалов, объединяющая застройщиков, сметчиков и поставщиков товаров и услуг. Цель - повысит эффективность участников Площадки за счет автоматизации сметно-закупочной деятельности и отказа от рутинных методов торогово-закупочных процессов, построенных на бумажано-телефонном методе",
            vacancies.filter { it.companyName == "Beldalin" },
            "IT",
            "https://magnum.kz/"
        )
        // Second company: id 2 and the flag false. Of the eight vacancies, its filter keeps ids 2,
        // 5, 6 and 8, the ones whose companyName is written with this exact casing.
        companies += VacancyCompanyModel(
            2,
            "MAGNUM",
            "Almaty",
            false,
            "https://magnum.kz/storage/uploads/optimized/9314bc06-db75-416c-a18b-6ea66c7f72fb.jpg",
            "Мы полагаемся на достоверные статистические данные, аналитику и информацию о клиентском поведении и предпочтениях наших Покупателей. Мы не только ждем от вас опыта анализа данных, но и надеемся ощутить в вас дух предпринимательства, который нам близок.",
            vacancies.filter { it.companyName == "MAGNUM" },
            "Delivery",
            "https://magnum.kz/"
        )
    }

    /**
     * Adds two responds that point at freelancers by list position, not by id. Index 0 is the
     * freelancer with id 2 and index 1 the one with id 1. The two entries fill complementary
     * nullable slots. The first sets the sixth to tenth arguments and passes null as the eleventh;
     * the second passes null for the sixth to tenth and sets the eleventh to 159.0.
     */
    private fun setupResponds() {
        // First respond, id 0, referring to freelancers[0]. The sixth to tenth slots get 30.0, 20,
        // 723.0 and two weekday strings. The eleventh is null, and of the two trailing flags the
        // first is true.
        responds +=
            ServicesRespondModel(
                0,
                freelancers[0],
                "none",
                "This is сопроводительное письмо",
                false,
                30.0,
                20,
                723.0,
                "Every Monday",
                "Every Wednesday",
                null,
                true,
                false
            )
        // Second respond, id 1, referring to freelancers[1]. Passing null in the sixth to tenth
        // slots compiles only because those constructor parameters are nullable. The eleventh
        // slot, null in the first respond, is 159.0 here, and both trailing flags are false.
        responds +=
            ServicesRespondModel(
                1,
                freelancers[1],
                "none",
                "This is сопроводительное письмо",
                false,
                null,
                null,
                null,
                null,
                null,
                159.0,
                false,
                false
            )
    }

    /**
     * Appends six freelancers whose ids, in insertion order, are 2, 1, 3, 4, 5 and 6. For the
     * first two entries the list index and the id therefore differ, and setupResponds relies on
     * the index. Each call mixes named and unnamed arguments: the portfolio list and the review
     * list are passed by position. Kotlin accepts that only while every named argument before them
     * sits at its own parameter's position, so reordering the constructor's parameters makes these
     * calls fail to compile.
     */
    private fun setupFreelancers() {
        // Index 0, id 2, the freelancer the first respond refers to: checked true, voteAvg 3.6f,
        // hourlyPrice 18, chatId 1. Its portfolio starts with one entry priced 100000, followed by
        // repeated entries priced 120000. Its reviews alternate at first between prices 1100.0 and
        // 100.0, then repeat 100.0, and all are rated 5.0.
        freelancers.add(
            ServicesFreelancerModel(
                id = 2,
                name = "Ivan Petrov",
                keySkills = listOf(
                    "Android SDK",
                    "Kotlin",
                    "Java",
                    "PHP",
                    "MySQL",
                    "JS"
                ),
                listOf(
                    ServicesPortfolioModel(
                        projectName = "Fitness Club",
                        projectPrice = 100000,
                        projectDescription = "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        projectImageUrl = "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                position = "Android Developer",
                listOf(
                    ServicesReviewModel(
                        review = "Really hard working person and deserved the project.",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 1100.0,
                        author = "Boris T.",
                        date = "1 week ago"
                    ),
                    ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project.",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 1100.0,
                        author = "Boris T.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    )
                ),
                imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRcovMxOTNNYFbJjJvQLv3tE9qumglmDq-sO3YW4Qimcajncr1BpT6bLlyCyM-ZnIIhNfU&usqp=CAU",
                backgroundImageUrl = "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                aboutMe = "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                education = "Казахский национальный университет имени аль-Фараби — ведущее многопрофильное высшее учебное заведение Казахстана.",
                educationType = "University",
                certificates = listOf(
                    ServicesCertificateModel(
                        "Google IO",
                        "Android Developer",
                        dateFrom = "1.10.2020",
                        dateTo = "1.12.2020"
                    )
                ),
                lastActive = "Был в сети сегодня в 03:01",
                voteAvg = 3.6f,
                checked = true, jobType = "Работает дистанционно",
                jobPlace = "Специалист из Жамбылской области",
                hourlyPrice = 18,
                joinedDate = "april 2012",
                chatId = 1
            )
        )

        // Index 1, id 1, the freelancer the second respond refers to. It differs from the others
        // in its image link, education text, lastActive string, voteAvg 4.7f, checked false,
        // hourlyPrice 15 and joinedDate. It passes no chatId, so that parameter takes the default
        // that the model's constructor declares; this call compiles only because such a default
        // exists.
        freelancers.add(
            ServicesFreelancerModel(
                id = 1,
                name = "Noname Chuvak",
                keySkills = listOf(
                    "Android SDK",
                    "Kotlin",
                    "Java",
                    "PHP",
                    "MySQL",
                    "JS"
                ),
                listOf(
                    ServicesPortfolioModel(
                        projectName = "Fitness Club",
                        projectPrice = 100000,
                        projectDescription = "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        projectImageUrl = "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                position = "Android Developer",
                listOf(
                    ServicesReviewModel(
                        review = "Really hard working person and deserved the project.",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 1100.0,
                        author = "Boris T.",
                        date = "1 week ago"
                    ),
                    ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project.",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 1100.0,
                        author = "Boris T.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    )
                ),
                imageUrl = "https://i.ytimg.com/vi/L3wKzyIN1yk/maxresdefault.jpg",
                backgroundImageUrl = "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                aboutMe = "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                education = "Ректор КазНУ проведет брифинг. 2 июня в 16.00 Председатель Правления - Ректор Казахского национального университета имени аль-Фараб..",
                educationType = "University",
                certificates = listOf(
                    ServicesCertificateModel(
                        "Google IO",
                        "Android Developer",
                        dateFrom = "1.10.2020",
                        dateTo = "1.12.2020"
                    )
                ),
                lastActive = "Был в сети сегодня в 12:0",
                voteAvg = 4.7f,
                checked = false, jobType = "Работает дистанционно",
                jobPlace = "Специалист из Жамбылской области",
                hourlyPrice = 15,
                joinedDate = "april 2022"
            )
        )

        // Index 2, id 3. Its scalar fields match index 0 apart from the id: the same name, image
        // links, education, lastActive, voteAvg 3.6f, checked true, hourlyPrice 18, joinedDate and
        // chatId 1.
        freelancers.add(
            ServicesFreelancerModel(
                id = 3,
                name = "Ivan Petrov",
                keySkills = listOf(
                    "Android SDK",
                    "Kotlin",
                    "Java",
                    "PHP",
                    "MySQL",
                    "JS"
                ),
                listOf(
                    ServicesPortfolioModel(
                        projectName = "Fitness Club",
                        projectPrice = 100000,
                        projectDescription = "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        projectImageUrl = "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                position = "Android Developer",
                listOf(
                    ServicesReviewModel(
                        review = "Really hard working person and deserved the project.",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 1100.0,
                        author = "Boris T.",
                        date = "1 week ago"
                    ),
                    ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project.",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 1100.0,
                        author = "Boris T.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    )
                ),
                imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRcovMxOTNNYFbJjJvQLv3tE9qumglmDq-sO3YW4Qimcajncr1BpT6bLlyCyM-ZnIIhNfU&usqp=CAU",
                backgroundImageUrl = "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                aboutMe = "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                education = "Казахский национальный университет имени аль-Фараби — ведущее многопрофильное высшее учебное заведение Казахстана.",
                educationType = "University",
                certificates = listOf(
                    ServicesCertificateModel(
                        "Google IO",
                        "Android Developer",
                        dateFrom = "1.10.2020",
                        dateTo = "1.12.2020"
                    )
                ),
                lastActive = "Был в сети сегодня в 03:01",
                voteAvg = 3.6f,
                checked = true, jobType = "Работает дистанционно",
                jobPlace = "Специалист из Жамбылской области",
                hourlyPrice = 18,
                joinedDate = "april 2012",
                chatId = 1
            )
        )

        // Index 3, id 4, again matching index 2 apart from the id. voteAvg is written as a Float
        // literal, 3.6f. Without the suffix, 3.6 is a Double and would not compile against a Float
        // parameter.
        freelancers.add(
            ServicesFreelancerModel(
                id = 4,
                name = "Ivan Petrov",
                keySkills = listOf(
                    "Android SDK",
                    "Kotlin",
                    "Java",
                    "PHP",
                    "MySQL",
                    "JS"
                ),
                listOf(
                    ServicesPortfolioModel(
                        projectName = "Fitness Club",
                        projectPrice = 100000,
                        projectDescription = "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        projectImageUrl = "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                position = "Android Developer",
                listOf(
                    ServicesReviewModel(
                        review = "Really hard working person and deserved the project.",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 1100.0,
                        author = "Boris T.",
                        date = "1 week ago"
                    ),
                    ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project.",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 1100.0,
                        author = "Boris T.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    )
                ),
                imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRcovMxOTNNYFbJjJvQLv3tE9qumglmDq-sO3YW4Qimcajncr1BpT6bLlyCyM-ZnIIhNfU&usqp=CAU",
                backgroundImageUrl = "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                aboutMe = "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                education = "Казахский национальный университет имени аль-Фараби — ведущее многопрофильное высшее учебное заведение Казахстана.",
                educationType = "University",
                certificates = listOf(
                    ServicesCertificateModel(
                        "Google IO",
                        "Android Developer",
                        dateFrom = "1.10.2020",
                        dateTo = "1.12.2020"
                    )
                ),
                lastActive = "Был в сети сегодня в 03:01",
                voteAvg = 3.6f,
                checked = true, jobType = "Работает дистанционно",
                jobPlace = "Специалист из Жамбылской области",
                hourlyPrice = 18,
                joinedDate = "april 2012",
                chatId = 1
            )
        )

        // Index 4, id 5. Among the scalar fields only the id changes. certificates is a
        // one-element list whose dateFrom and dateTo are passed as strings, so building the list
        // parses no dates, and a malformed string would not fail here.
        freelancers.add(
            ServicesFreelancerModel(
                id = 5,
                name = "Ivan Petrov",
                keySkills = listOf(
                    "Android SDK",
                    "Kotlin",
                    "Java",
                    "PHP",
                    "MySQL",
                    "JS"
                ),
                listOf(
                    ServicesPortfolioModel(
                        projectName = "Fitness Club",
                        projectPrice = 100000,
                        projectDescription = "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        projectImageUrl = "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                position = "Android Developer",
                listOf(
                    ServicesReviewModel(
                        review = "Really hard working person and deserved the project.",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 1100.0,
                        author = "Boris T.",
                        date = "1 week ago"
                    ),
                    ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project.",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 1100.0,
                        author = "Boris T.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    )
                ),
                imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRcovMxOTNNYFbJjJvQLv3tE9qumglmDq-sO3YW4Qimcajncr1BpT6bLlyCyM-ZnIIhNfU&usqp=CAU",
                backgroundImageUrl = "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                aboutMe = "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                education = "Казахский национальный университет имени аль-Фараби — ведущее многопрофильное высшее учебное заведение Казахстана.",
                educationType = "University",
                certificates = listOf(
                    ServicesCertificateModel(
                        "Google IO",
                        "Android Developer",
                        dateFrom = "1.10.2020",
                        dateTo = "1.12.2020"
                    )
                ),
                lastActive = "Был в сети сегодня в 03:01",
                voteAvg = 3.6f,
                checked = true, jobType = "Работает дистанционно",
                jobPlace = "Специалист из Жамбылской области",
                hourlyPrice = 18,
                joinedDate = "april 2012",
                chatId = 1
            )
        )

        // Index 5, id 6, the last freelancer. After this call the list size is 6 and the highest
        // id equals that size. Because the list is no longer empty, the guard in onViewCreated
        // skips all seeding on later views.
        freelancers.add(
            ServicesFreelancerModel(
                id = 6,
                name = "Ivan Petrov",
                keySkills = listOf(
                    "Android SDK",
                    "Kotlin",
                    "Java",
                    "PHP",
                    "MySQL",
                    "JS"
                ),
                listOf(
                    ServicesPortfolioModel(
                        projectName = "Fitness Club",
                        projectPrice = 100000,
                        projectDescription = "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        projectImageUrl = "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ), ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                position = "Android Developer",
                listOf(
                    ServicesReviewModel(
                        review = "Really hard working person and deserved the project.",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 1100.0,
                        author = "Boris T.",
                        date = "1 week ago"
                    ),
                    ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project.",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 1100.0,
                        author = "Boris T.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    ), ServicesReviewModel(
                        review = "Really hard working person and deserved the project. Amazing job thank you Pedro! available, so skilled and professional for sure we work in future more!",
                        rating = 5.0,
                        imageUrl = "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        price = 100.0,
                        author = "Elena M.",
                        date = "1 week ago"
                    )
                ),
                imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRcovMxOTNNYFbJjJvQLv3tE9qumglmDq-sO3YW4Qimcajncr1BpT6bLlyCyM-ZnIIhNfU&usqp=CAU",
                backgroundImageUrl = "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                aboutMe = "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                education = "Казахский национальный университет имени аль-Фараби — ведущее многопрофильное высшее учебное заведение Казахстана.",
                educationType = "University",
                certificates = listOf(
                    ServicesCertificateModel(
                        "Google IO",
                        "Android Developer",
                        dateFrom = "1.10.2020",
                        dateTo = "1.12.2020"
                    )
                ),
                lastActive = "Был в сети сегодня в 03:01",
                voteAvg = 3.6f,
                checked = true, jobType = "Работает дистанционно",
                jobPlace = "Специалист из Жамбылской области",
                hourlyPrice = 18,
                joinedDate = "april 2012",
                chatId = 1
            )
        )
    }

    // Fills the shared resume list with sample data.
    private fun setupResumes() {
        // Adds one resume with 26 positional arguments and no names, so each value binds only by
        // its place in the constructor. Several neighbouring parameters share a type: the Int
        // years 2019 and 2020 sit side by side, and there are runs of adjacent strings. A
        // reordered parameter list could therefore still compile while silently moving values into
        // the wrong fields. The skills use the same KeySkillModel pairs as the vacancies, and
        // 100000 is an Int literal.
        resumes.add(
            VacancyResumeModel(
                1,
                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                "JS Стажер",
                "Мария Иванова",
                18,
                "+7 (700) 0000000",
                "user@mail.example",
                "Алматы",
                listOf("Частичная занятность", "Полная занятность"),
                listOf("гибкий график", "полный день"),
                true,
                2019,
                2020,
                "Higher",
                "Хебейский университет бизнеса и экономики",
                "Международная торговля, Бизнес",
                2019,
                listOf(KeySkillModel("Android SDK", "Advanced"), KeySkillModel("SQL", "Advanced")),
                100000,
                "Net salary",
                "Magnum",
                "Продавец",
                "Updated today at 09:50",
                "10.02.2000",
                "Female",
                "Russian"
            )
        )
    }


    // Fills the shared chat list with sample data.
    private fun setupChats() {
        // First chat: its first and fourth arguments are both 1, it holds four messages of four
        // strings each, and its final string equals the messages' time. The second and third
        // strings swap places between the first two messages, and only their positions tell the
        // model which is which.
        chats.add(
            ServicesChatModel(
                1,
                "It's Ok!",
                listOf(
                    MessageModel("OK", "User", "ASD", "21:22"),
                    MessageModel("OK", "ASD", "User", "21:22"),
                    MessageModel("OK", "User", "ASD", "21:22"),
                    MessageModel("OK", "User", "User", "21:22")
                ),
                1,
                "21:22"
            )
        )
        // Second chat: first and fourth arguments 2. The text of its last message matches the
        // chat's second argument, and its final label is a word, not a time of day.
        chats.add(
            ServicesChatModel(
                2,
                "It's Ok!",
                listOf(
                    MessageModel("OK", "User", "ASD", "21:22"),
                    MessageModel("OK", "ASD", "User", "21:22"),
                    MessageModel("OK", "User", "ASD", "21:22"),
                    MessageModel("It's Ok!", "User", "User", "21:22")
                ),
                2,
                "Вчера"
            )
        )
        // Third chat: the same first argument, 2, and the same messages as the second chat; only
        // the final string differs, here in a day.month.year form. After this call the chat list
        // holds three entries, and no code in this class removes any of them.
        chats.add(
            ServicesChatModel(
                2,
                "It's Ok!",
                listOf(
                    MessageModel("OK", "User", "ASD", "21:22"),
                    MessageModel("OK", "ASD", "User", "21:22"),
                    MessageModel("OK", "User", "ASD", "21:22"),
                    MessageModel("It's Ok!", "User", "User", "21:22")
                ),
                2,
                "21.12.2020"
            )
        )
    }
}
