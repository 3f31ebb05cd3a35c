/*
 * Shows the vacancies section. It inflates a layout that holds a nested navigation host and a
 * bottom bar, binds the bar to that host's NavController, and seeds in-memory sample data on the
 * first view. The data sits in companion-object lists, so it belongs to the class rather than to
 * an instance, outlives views and fragment instances while the process runs, and any code can read
 * or change it. onCreateView stores the bar, onViewCreated binds it and seeds the lists, and
 * onDestroyView drops it. The seeding methods feed each other through those lists: responds index
 * into freelancers, companies filter vacancies, and orders take responds. Their order in
 * onViewCreated must therefore be kept.
 */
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
import com.beldalin.business.models.KeySkillModel
import com.beldalin.business.models.services_models.ServicesCertificateModel
import com.beldalin.business.models.services_models.ServicesPortfolioModel
import com.beldalin.business.models.MessageModel

/**
 * A Fragment that has only the implicit no-argument constructor, which the framework needs to
 * recreate it after a configuration change or a restore. Its only instance state is navController.
 * Everything else it touches lives in the companion object, so a new instance in the same process
 * finds the lists already filled and skips seeding them. After the process is restarted the
 * companion starts empty again, and the next onViewCreated seeds every list from the start.
 */
class VacanciesFragment: Fragment() {

    /**
     * Assigned in onViewCreated from the nested host and used there to bind the bar. Because it is
     * lateinit, any read before that assignment throws UninitializedPropertyAccessException. Each
     * new view assigns it again, so once onViewCreated has run it refers to the controller found
     * for the current view, not to one from an earlier view of this instance.
     */
    private lateinit var navController: NavController

    /**
     * Holds one copy of every field for the whole process, shared by every instance of this
     * fragment and by any other code that names it. None of it is written to a Bundle, so it
     * exists only in memory and is rebuilt from the sample setup after a process restart. The
     * lists are plain collections with no synchronization. All writes shown here happen in
     * onViewCreated, which the framework calls on the main thread.
     */
    companion object {

        /**
         * Set on each onCreateView to the shown bar, and null again once that view is destroyed,
         * so a destroyed view is not kept.
         */
        var bottomNavigation: BottomNavigationView? = null

        /**
         * Assigned on every onViewCreated, outside the first-view check, so each new view replaces
         * it with a freshly built object made from the same arguments. Any holder of the previous
         * object keeps that old one. Because it is lateinit, code elsewhere that reads it before
         * this fragment has shown a view once gets UninitializedPropertyAccessException instead of
         * a customer.
         */
        lateinit var customer: ServicesCustomerModel

        /**
         * Filled by setupOrders with two entries. Each entry is constructed with the responds list
         * as one of its arguments, so this list has to be seeded after setupResponds for both
         * orders to be built with both responds present.
         */
        val orders = mutableListOf<ServicesServiceModel>()

        /**
         * Filled by setupResumes with a single entry whose first argument is 1. Nothing else in
         * this class reads it after that, so its later contents depend only on outside code.
         */
        val resumes = mutableListOf<VacancyResumeModel>()
        /**
         * Holds the eight sample vacancies, with first arguments 1 to 8 in insertion order.
         * setupCompanies filters this list, so it must be filled first. Vacancies added later do
         * not reach the companies already built, because filter returns a new list rather than a
         * live view.
         */
        val vacancies = mutableListOf<VacancyModel>()
        /**
         * Public and mutable, like the lists around it, so code outside this class can add or
         * remove entries directly.
         */
        val favoriteVacancies = arrayListOf<VacancyModel>()
        /**
         * Two entries, each carrying a sublist filtered out of vacancies at the moment
         * setupCompanies ran. Those sublists are separate List objects, so later adds to or
         * removals from vacancies leave each company's list as it was.
         */
        val companies = mutableListOf<VacancyCompanyModel>()
        /**
         * Two entries that point at freelancers[0] and freelancers[1]. This same list object is
         * passed to both orders in setupOrders, which is why it must hold both entries before that
         * method runs.
         */
        val responds = mutableListOf<ServicesRespondModel>()
        /**
         * Six entries, added in the order of their first arguments: 2, 1, 3, 4, 5, 6. Its
         * emptiness is the only thing the seeding check in onViewCreated looks at. If other code
         * cleared just this list, the next view would append every other list again; for example,
         * vacancies would go from 8 to 16 entries and chats from 3 to 6.
         */
        val freelancers = mutableListOf<ServicesFreelancerModel>()
        /**
         * Three entries from setupChats. Two of them share the first argument 2, so that value
         * does not single out one chat.
         */
        val chats = mutableListOf<ServicesChatModel>()

        /**
         * Six entries from setupNewProducts. Two pairs among them are built from identical
         * arguments, so the list holds four distinct argument sets.
         */
        val products = mutableListOf<HomeProductModel>()

        /**
         * Public and mutable like the lists. This class only gives it its initial value and never
         * reads or writes it afterwards, so any other value it holds was set by code outside this
         * class.
         */
        var destination = ""
    }

    /**
     * Returns a non-null view, which is what makes the framework go on to call onViewCreated with
     * that same view. The bar lookup done here is what onViewCreated relies on for binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The container is passed only so the root's layout parameters are
        // resolved against it. Attaching here as well would give the view a parent twice, and the
        // manager's own add would then throw IllegalStateException.
        val view = inflater.inflate(R.layout.fragment_vacancies, container, false)

        // Kept here so onViewCreated can bind it. It must be set before onViewCreated runs, or
        // the bar is left unbound.
        bottomNavigation = view.findViewById(R.id.vacancies_bottom_navigation)

        // The framework keeps this root as the fragment's view until onDestroyView. The bar stored
        // above is a child of it, so the stored reference and this view share one lifetime.
        return view
    }

    // The screens of the nested host have already released the bar when this runs.
    override fun onDestroyView() {
        // The super call is required. Fragment checks that an override of this lifecycle method
        // calls through, and it throws SuperNotCalledException when it does not.
        super.onDestroyView()
        // Until the next onCreateView stores a new bar, every bottomNavigation?. call becomes a
        // no-op. Code that reads the field in that window has to handle null.
        bottomNavigation = null
    }

    /**
     * Runs after onCreateView has returned the root. The order is fixed: find the controller, bind
     * the bar to it, seed the lists on the first view only, then rebuild customer. None of these
     * steps uses the view parameter; the bar comes from the field set in onCreateView and the
     * controller from the activity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lets Fragment do its own handling of this callback before any of this class's setup
        // runs.
        super.onViewCreated(view, savedInstanceState)

        // Looks the controller up through the activity by the nested host's id, so it gets that
        // inner host's controller and not one from an outer host. requireActivity throws
        // IllegalStateException if the fragment is not attached to an activity at this point.
        navController = Navigation.findNavController(requireActivity(), R.id.vacancies_nav_host)
        // Binds the bar in both directions. Selecting an item navigates to the destination whose
        // id matches the item's id, and each destination change marks the matching item as
        // selected. The ?. call skips binding when findViewById found no view with the bar's id
        // and left the field null.
        bottomNavigation?.setupWithNavController(navController)

        // These calls run before customer is assigned below, so they must not read customer. The
        // companion lists outlive the view, so they are filled only on the first view.
        if (freelancers.isEmpty()) {
            // The resumes list reads no other list, so this call can sit anywhere in the sequence.
            setupResumes()
            // Must run before setupResponds, which reads freelancers[0] and freelancers[1]. With
            // fewer than two entries, that indexing throws IndexOutOfBoundsException and stops the
            // whole seeding.
            setupFreelancers()
            // Must run before setupCompanies, which filters this list. If it ran after, both
            // companies would be built with empty vacancy lists, because filtering an empty list
            // yields an empty list.
            setupVacancies()
            // Takes its sublists from vacancies as they stand at this moment. Nothing later in
            // this sequence changes vacancies.
            setupCompanies()
            // Runs after setupFreelancers because of the indices it reads. It also runs before
            // setupOrders, so responds already holds both entries when each order receives it,
            // whatever the order model does with that list.
            setupResponds()
            // The last call here that reads another seeded list. It reads responds only and writes
            // orders only.
            setupOrders()
            // Reads no other list and writes only products, so moving it within this block changes
            // nothing.
            setupNewProducts()
            // Reads no other list and writes only chats, so its place in this block is free.
            setupChats()
        }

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

    /**
     * Adds two orders, each built from literal values plus the shared responds list. It only
     * appends and never clears, so calling it outside the first-view check would add two more
     * entries rather than replace the existing ones.
     */
    private fun setupOrders() {
        // First order, with 1 as its first argument. It differs from the second only in the values
        // 34, 300.00 and 6, where the second has 32, 356.31 and 7. Every other argument matches,
        // including the responds list and the three-item string list.
        orders.add(
            ServicesServiceModel(
                1,
                "open",
                "Android Developer",
                10000, 12000, 34,
                300.00,
                6,
                responds,
                "https://habr.com/ru/post/520544/",
                listOf("Android", "Kotlin", "Java"),
                "This project will help to sale education products"
            )
        )

        // Second order, also with 1 as its first argument. Code that finds an order by that value
        // cannot tell the two entries apart and gets whichever one its search reaches first.
        orders.add(
            ServicesServiceModel(
                1,
                "open",
                "Android Developer",
                10000, 12000, 32,
                356.31,
                7,
                responds,
                "https://habr.com/ru/post/520544/",
                listOf("Android", "Kotlin", "Java"),
                "This project will help to sale education products"
            )
        )
    }

    /**
     * Adds six products. Each takes an empty list first, then a list of three drawable resource
     * ids, a title string and an integer. All titles are the same string, and every image list
     * ends with the same two drawables, so only the first drawable and the integer tell the
     * entries apart.
     */
    private fun setupNewProducts() {
        // First product: its image list starts with img_education_edumar and its integer is 43.
        // R.drawable entries are int resource ids, so the list holds ids for a view to load, not
        // decoded images.
        products.add(
            HomeProductModel(
                emptyList(),
                listOf(
                    R.drawable.img_education_edumar,
                    R.drawable.img_gobanner4,
                    R.drawable.img_education_tablets,
                ),
                "Кроссовки Nike",
                43
            )
        )
        // Second product: its image list starts with img_education_electronics and its integer is
        // 54. The other arguments match the first product.
        products.add(
            HomeProductModel(
                emptyList(),
                listOf(
                    R.drawable.img_education_electronics,
                    R.drawable.img_gobanner4,
                    R.drawable.img_education_tablets,
                ),
                "Кроссовки Nike",
                54
            )
        )
        // Third product: its image list starts with img_education_edulan and its integer is 65.
        // The fifth product is built from exactly these arguments.
        products.add(
            HomeProductModel(
                emptyList(),
                listOf(R.drawable.img_education_edulan, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
                "Кроссовки Nike",
                65
            )
        )
        // Fourth product: its image list starts with img_education_laptop and its integer is 23.
        // The sixth product is built from exactly these arguments.
        products.add(
            HomeProductModel(
                emptyList(),
                listOf(R.drawable.img_education_laptop, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
                "Кроссовки Nike",
                23
            )
        )
        // Fifth product, built from the same arguments as the third. Whether the two count as
        // equal, for example in indexOf or remove, depends on how HomeProductModel defines equals.
        products.add(
            HomeProductModel(
                emptyList(),
                listOf(R.drawable.img_education_edulan, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
                "Кроссовки Nike",
                65
            )
        )
        // Sixth product, built from the same arguments as the fourth. A list shown from products
        // therefore has two pairs of look-alike entries, at positions 2 and 4 and at 3 and 5.
        products.add(
            HomeProductModel(
                emptyList(),
                listOf(R.drawable.img_education_laptop, R.drawable.img_gobanner4, R.drawable.img_education_tablets),
                "Кроссовки Nike",
                23
            )
        )
    }

    // Fills the shared list with sample vacancy entries.
    private fun setupVacancies() {
        // Vacancy 1. Every vacancy below passes the same three raw-string blocks. trimIndent drops
        // each block's blank first and last lines and strips the indent shared by its text lines,
        // so a line written as spaces followed by a dash comes out starting with the dash. Only
        // the second block gets an appended newline: trimIndent leaves no trailing newline, and
        // the append makes it end in one, like the plain description string before it.
        vacancies.add(
            VacancyModel(
                1,
                "Lumenhart",
                "Android developer",
                "Almaty, Kazakhstan",
                80000,
                100000,
                "Разработка новых ReactJS компонентов;\nДоработка существующих ReactJS компонентов;\nПроверка Pull Request-ов участников команды;\nДокументирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                """
                        - Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;
                        - Создания собственных JS пакетов/библиотек;
                        - Конфигурации webpack или Rollup с применением Tree shaking;
                        - Написания модульных и интеграционных тестов для React приложений;
                        - Git, SVN.
                        - Умение разбираться в чужом коде.
                    """.trimIndent(),
                """
                        Опыт работы с:
                        - Библиотеками управления состоянием приложения Redux/MobX;
                        - Styled components, emotion;
                        - SASS/SCSS;
                        - Реляционными БД и написания SQL запросов.
                    """.trimIndent() + "\n",
                """
                        Условия:
                        Ежеквартальные премии;
                        Повышение квалификации, сертификация;
                        Командные спортивные игры
                    """.trimIndent(),
                "22 апреля",
                1,
                3,
                listOf("Полный рабочий день"),
                listOf(
                    KeySkillModel("Android SDK", "Advanced")
                ),
                false,
                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                "Отклик отправлен"
            )
        )
        // Vacancy 2. Apart from its first argument, its second and third strings and the short
        // string after the text blocks, it repeats vacancy 1, including the key-skill list, the
        // two integers, the false flag and the closing string.
        vacancies.add(
            VacancyModel(
                2,
                "MAGNUM",
                "IOS developer",
                "Almaty, Kazakhstan",
                80000,
                100000,
                "Разработка новых ReactJS компонентов;\nДоработка существующих ReactJS компонентов;\nПроверка Pull Request-ов участников команды;\nДокументирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                """
                        - Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;
                        - Создания собственных JS пакетов/библиотек;
                        - Конфигурации webpack или Rollup с применением Tree shaking;
                        - Написания модульных и интеграционных тестов для React приложений;
                        - Git, SVN.
                        - Умение разбираться в чужом коде.
                    """.trimIndent(),
                """
                        Опыт работы с:
                        - Библиотеками управления состоянием приложения Redux/MobX;
                        - Styled components, emotion;
                        - SASS/SCSS;
                        - Реляционными БД и написания SQL запросов.
                    """.trimIndent() + "\n",
                """
                        Условия:
                        Ежеквартальные премии;
                        Повышение квалификации, сертификация;
                        Командные спортивные игры
                    """.trimIndent(),
                "21 апреля",
                1,
                3,
                listOf("Полный рабочий день"),
                listOf(
                    KeySkillModel("Android SDK", "Advanced")
                ),
                false,
                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                "Отклик отправлен"
            )
        )
        // Vacancy 3. Its second string matches vacancy 1's, and it differs from vacancy 1 only in
        // its title string and in the short string after the text blocks.
        vacancies.add(
            VacancyModel(
                3,
                "Lumenhart",
                "Java Spring developer",
                "Almaty, Kazakhstan",
                80000,
                100000,
                "Разработка новых ReactJS компонентов;\nДоработка существующих ReactJS компонентов;\nПроверка Pull Request-ов участников команды;\nДокументирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                """
                        - Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;
                        - Создания собственных JS пакетов/библиотек;
                        - Конфигурации webpack или Rollup с применением Tree shaking;
                        - Написания модульных и интеграционных тестов для React приложений;
                        - Git, SVN.
                        - Умение разбираться в чужом коде.
                    """.trimIndent(),
                """
                        Опыт работы с:
                        - Библиотеками управления состоянием приложения Redux/MobX;
                        - Styled components, emotion;
                        - SASS/SCSS;
                        - Реляционными БД и написания SQL запросов.
                    """.trimIndent() + "\n",
                """
                        Условия:
                        Ежеквартальные премии;
                        Повышение квалификации, сертификация;
                        Командные спортивные игры
                    """.trimIndent(),
                "29 апреля",
                1,
                3,
                listOf("Полный рабочий день"),
                listOf(
                    KeySkillModel("Android SDK", "Advanced")
                ),
                false,
                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                "Отклик отправлен"
            )
        )
        // Vacancy 4. It matches vacancy 3 except for its title and the short string after the text
        // blocks. The list keeps insertion order, 1 to 8, not any order of those short strings.
        // They are plain text, so anything that orders vacancies by them has to parse and sort
        // them itself.
        vacancies.add(
            VacancyModel(
                4,
                "Lumenhart",
                "Designer",
                "Almaty, Kazakhstan",
                80000,
                100000,
                "Разработка новых ReactJS компонентов;\nДоработка существующих ReactJS компонентов;\nПроверка Pull Request-ов участников команды;\nДокументирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                """
                        - Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;
                        - Создания собственных JS пакетов/библиотек;
                        - Конфигурации webpack или Rollup с применением Tree shaking;
                        - Написания модульных и интеграционных тестов для React приложений;
                        - Git, SVN.
                        - Умение разбираться в чужом коде.
                    """.trimIndent(),
                """
                        Опыт работы с:
                        - Библиотеками управления состоянием приложения Redux/MobX;
                        - Styled components, emotion;
                        - SASS/SCSS;
                        - Реляционными БД и написания SQL запросов.
                    """.trimIndent() + "\n",
                """
                        Условия:
                        Ежеквартальные премии;
                        Повышение квалификации, сертификация;
                        Командные спортивные игры
                    """.trimIndent(),
                "26 апреля",
                1,
                3,
                listOf("Полный рабочий день"),
                listOf(
                    KeySkillModel("Android SDK", "Advanced")
                ),
                false,
                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                "Отклик отправлен"
            )
        )
        // Vacancy 5. Its second string matches vacancy 2's, and its title matches vacancy 1's.
        vacancies.add(
            VacancyModel(
                5,
                "MAGNUM",
                "Android developer",
                "Almaty, Kazakhstan",
                80000,
                100000,
                "Разработка новых ReactJS компонентов;\nДоработка существующих ReactJS компонентов;\nПроверка Pull Request-ов участников команды;\nДокументирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                """
                        - Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;
                        - Создания собственных JS пакетов/библиотек;
                        - Конфигурации webpack или Rollup с применением Tree shaking;
                        - Написания модульных и интеграционных тестов для React приложений;
                        - Git, SVN.
                        - Умение разбираться в чужом коде.
                    """.trimIndent(),
                """
                        Опыт работы с:
                        - Библиотеками управления состоянием приложения Redux/MobX;
                        - Styled components, emotion;
                        - SASS/SCSS;
                        - Реляционными БД и написания SQL запросов.
                    """.trimIndent() + "\n",
                """
                        Условия:
                        Ежеквартальные премии;
                        Повышение квалификации, сертификация;
                        Командные спортивные игры
                    """.trimIndent(),
                "25 апреля",
                1,
                3,
                listOf("Полный рабочий день"),
                listOf(
                    KeySkillModel("Android SDK", "Advanced")
                ),
                false,
                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                "Отклик отправлен"
            )
        )
        // Vacancy 6. It differs from vacancy 1 only in its second string, and from vacancy 5 only
        // in the short string after the text blocks.
        vacancies.add(
            VacancyModel(
                6,
                "MAGNUM",
                "Android developer",
                "Almaty, Kazakhstan",
                80000,
                100000,
                "Разработка новых ReactJS компонентов;\nДоработка существующих ReactJS компонентов;\nПроверка Pull Request-ов участников команды;\nДокументирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                """
                        - Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;
                        - Создания собственных JS пакетов/библиотек;
                        - Конфигурации webpack или Rollup с применением Tree shaking;
                        - Написания модульных и интеграционных тестов для React приложений;
                        - Git, SVN.
                        - Умение разбираться в чужом коде.
                    """.trimIndent(),
                """
                        Опыт работы с:
                        - Библиотеками управления состоянием приложения Redux/MobX;
                        - Styled components, emotion;
                        - SASS/SCSS;
                        - Реляционными БД и написания SQL запросов.
                    """.trimIndent() + "\n",
                """
                        Условия:
                        Ежеквартальные премии;
                        Повышение квалификации, сертификация;
                        Командные спортивные игры
                    """.trimIndent(),
                "22 апреля",
                1,
                3,
                listOf("Полный рабочий день"),
                listOf(
                    KeySkillModel("Android SDK", "Advanced")
                ),
                false,
                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                "Отклик отправлен"
            )
        )
        // Vacancy 7. It differs from vacancy 1 only in the short string after the text blocks, so
        // everything but that string and the first argument is the same.
        vacancies.add(
            VacancyModel(
                7,
                "Lumenhart",
                "Android developer",
                "Almaty, Kazakhstan",
                80000,
                100000,
                "Разработка новых ReactJS компонентов;\nДоработка существующих ReactJS компонентов;\nПроверка Pull Request-ов участников команды;\nДокументирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                """
                        - Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;
                        - Создания собственных JS пакетов/библиотек;
                        - Конфигурации webpack или Rollup с применением Tree shaking;
                        - Написания модульных и интеграционных тестов для React приложений;
                        - Git, SVN.
                        - Умение разбираться в чужом коде.
                    """.trimIndent(),
                """
                        Опыт работы с:
                        - Библиотеками управления состоянием приложения Redux/MobX;
                        - Styled components, emotion;
                        - SASS/SCSS;
                        - Реляционными БД и написания SQL запросов.
                    """.trimIndent() + "\n",
                """
                        Условия:
                        Ежеквартальные премии;
                        Повышение квалификации, сертификация;
                        Командные спортивные игры
                    """.trimIndent(),
                "30 апреля",
                1,
                3,
                listOf("Полный рабочий день"),
                listOf(
                    KeySkillModel("Android SDK", "Advanced")
                ),
                false,
                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                "Отклик отправлен"
            )
        )
        // Vacancy 8, the last. It differs from vacancies 5 and 6 only in the short string after
        // the text blocks. After this add, vacancies holds eight entries, ready for
        // setupCompanies, which runs next.
        vacancies.add(
            VacancyModel(
                8,
                "MAGNUM",
                "Android developer",
                "Almaty, Kazakhstan",
                80000,
                100000,
                "Разработка новых ReactJS компонентов;\nДоработка существующих ReactJS компонентов;\nПроверка Pull Request-ов участников команды;\nДокументирование реализуемого функционала (StoryBook или wiki-сайт).\n",
                """
                        - Коммерческой разработки на ReactJS (предпочтительно) или другом фреймворке (Angular, Vue.js) более одного года;
                        - Создания собственных JS пакетов/библиотек;
                        - Конфигурации webpack или Rollup с применением Tree shaking;
                        - Написания модульных и интеграционных тестов для React приложений;
                        - Git, SVN.
                        - Умение разбираться в чужом коде.
                    """.trimIndent(),
                """
                        Опыт работы с:
                        - Библиотеками управления состоянием приложения Redux/MobX;
                        - Styled components, emotion;
                        - SASS/SCSS;
                        - Реляционными БД и написания SQL запросов.
                    """.trimIndent() + "\n",
                """
                        Условия:
                        Ежеквартальные премии;
                        Повышение квалификации, сертификация;
                        Командные спортивные игры
                    """.trimIndent(),
                "24 апреля",
                1,
                3,
                listOf("Полный рабочий день"),
                listOf(
                    KeySkillModel("Android SDK", "Advanced")
                ),
                false,
                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                "Отклик отправлен"
            )
        )
    }

    /**
     * Builds two companies, each with its own vacancy sublist. The filters compare companyName
     * with a literal using ==, which for Kotlin strings is case-sensitive content equality, so a
     * vacancy whose name differs only in letter case is left out of both sublists.
     */
    private fun setupCompanies() {
        // Keeps the vacancies whose companyName equals the same literal this method passes as the
        // first company's second argument. filter returns a new list, leaves vacancies unchanged
        // and yields an empty list when nothing matches.
        val beldalinVacancies = vacancies.filter { it.companyName == "Beldalin" }
        // The same filter for the literal passed as the second company's second argument. A
        // vacancy can land in at most one of the two sublists, since one string cannot equal both
        // literals.
        val magnumVacancies = vacancies.filter { it.companyName == "MAGNUM" }
        // First company: first argument 1, boolean true, and the first sublist. The trailing comma
        // after the last argument is permitted by Kotlin in argument lists and changes nothing.
        companies.add(VacancyCompanyModel(
            1,
            "Beldalin",
            "Almaty",
            true,
            "https://magnum.kz/storage/uploads/optimized/9314bc06-db75-416c-a18b-6ea66c7f72fb.jpg",
            "электронная торговая площадка стройматериалов, объединяющая застройщиков, сметчиков и поставщиков товаров и услуг. Цель - повысит эффективность участников Площадки за счет автоматизации сметно-закупочной деятельности и отказа от рутинных методов торогово-закупочных процессов, построенных на бумажано-телефонном методе",
            beldalinVacancies,
            "IT",
            "https://magnum.kz/",
        ))
        // Second company: first argument 2, boolean false, the second sublist and a different
        // category string. Its image and link strings are the same as the first company's.
        companies.add(VacancyCompanyModel(
            2,
            "MAGNUM",
            "Almaty",
            false,
            "https://magnum.kz/storage/uploads/optimized/9314bc06-db75-416c-a18b-6ea66c7f72fb.jpg",
            "Мы полагаемся на достоверные статистические данные, аналитику и информацию о клиентском поведении и предпочтениях наших Покупателей. Мы не только ждем от вас опыта анализа данных, но и надеемся ощутить в вас дух предпринимательства, который нам близок.",
            magnumVacancies,
            "Delivery",
            "https://magnum.kz/",
        ))
    }

    /**
     * Builds two responds that pick freelancers by list position, not by the freelancers' own
     * first argument. Reordering the adds in setupFreelancers therefore changes which freelancer
     * each respond gets.
     */
    private fun setupResponds(){
        // First respond, with 0 as its first argument. freelancers[0] is the entry added first in
        // setupFreelancers, whose own first argument is 2, so the index and that value differ. All
        // of its arguments after the false flag are filled except the second-to-last, which is
        // null, and its final flag is true.
        responds.add(ServicesRespondModel(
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
            true
        ))
        // Second respond, with 1 as its first argument. freelancers[1] is the entry whose own
        // first argument is 1, so here the two match. The five arguments that the first respond
        // filled after its false flag are null here, and the second-to-last carries 159.0 instead.
        // Code that reads a respond has to handle both shapes.
        responds.add(ServicesRespondModel(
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
            false
        ))

    }

    /**
     * Adds six freelancers. Each has a skill list, seven portfolio entries, seven reviews, two
     * image strings, several text strings, one certificate, a float and a boolean. The four
     * entries with first arguments 3 to 6 repeat the first entry argument for argument except for
     * that first value.
     */
    private fun setupFreelancers() {
      
        // First freelancer, with first argument 2. It ends with the float 3.6f, true, and the
        // integers 18 and 1 on either side of a short string. It sits at index 0, which
        // setupResponds reads.
        freelancers.add(
            ServicesFreelancerModel(
                2, "Ivan Sorokin",
                listOf("Android SDK", "Kotlin", "Java", "PHP", "MySQL", "JS"),
                listOf(
                    ServicesPortfolioModel(
                        "Fitness Club", 100000,
                        "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                "Android Developer",
                listOf(
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    )
                ),
                "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRcovMxOTNNYFbJjJvQLv3tE9qumglmDq-sO3YW4Qimcajncr1BpT6bLlyCyM-ZnIIhNfU&usqp=CAU",
                "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                "Казахский национальный университет имени аль-Фараби — ведущее многопрофильное высшее учебное заведение Казахстана.",
                "University",
                listOf(
                    ServicesCertificateModel("Google IO", "Android Developer", "1.10.2020", "1.12.2020")
                ),
                "Был в сети сегодня в 03:01",
                3.6f, true,
                "Работает дистанционно",
                "Специалист из Жамбылской области",
                18, "april 2012", 1
            )
        )

        // Second freelancer, with first argument 1, at index 1, which setupResponds reads. Its
        // argument list stops after the short string, one value shorter than the others, so the
        // constructor must accept the call without that last value, through a default or an
        // overload. Its float is 4.7f, its boolean false, and its first image string and several
        // text strings differ from the other five entries.
        freelancers.add(
            ServicesFreelancerModel(
                1, "Noname Chuvak",
                listOf("Android SDK", "Kotlin", "Java", "PHP", "MySQL", "JS"),
                listOf(
                    ServicesPortfolioModel(
                        "Fitness Club", 100000,
                        "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club",
                        120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                "Android Developer",
                listOf(
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    )
                ),
                "https://i.ytimg.com/vi/L3wKzyIN1yk/maxresdefault.jpg",
                "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                "Ректор КазНУ проведет брифинг. 2 июня в 16.00 Председатель Правления - Ректор Казахского национального университета имени аль-Фараб..",
                "University",
                listOf(
                    ServicesCertificateModel(
                        "Google IO",
                        "Android Developer",
                        "1.10.2020",
                        "1.12.2020"
                    )
                ),
                "Был в сети сегодня в 12:0",
                4.7f, false,
                "Работает дистанционно",
                "Специалист из Жамбылской области",
                15, "april 2022"
            )
        )

        // Third entry, with first argument 3. Every other argument is identical to the first
        // entry's, down to the float 3.6f and the trailing 1.
        freelancers.add(
            ServicesFreelancerModel(
                3, "Ivan Sorokin",
                listOf("Android SDK", "Kotlin", "Java", "PHP", "MySQL", "JS"),
                listOf(
                    ServicesPortfolioModel(
                        "Fitness Club", 100000,
                        "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                "Android Developer",
                listOf(
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    )
                ),
                "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRcovMxOTNNYFbJjJvQLv3tE9qumglmDq-sO3YW4Qimcajncr1BpT6bLlyCyM-ZnIIhNfU&usqp=CAU",
                "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                "Казахский национальный университет имени аль-Фараби — ведущее многопрофильное высшее учебное заведение Казахстана.",
                "University",
                listOf(
                    ServicesCertificateModel("Google IO", "Android Developer", "1.10.2020", "1.12.2020")
                ),
                "Был в сети сегодня в 03:01",
                3.6f, true,
                "Работает дистанционно",
                "Специалист из Жамбылской области",
                18, "april 2012", 1
            )
        )

        // Fourth entry, with first argument 4. Its other arguments are the same as the first
        // entry's.
        freelancers.add(
            ServicesFreelancerModel(
                4, "Ivan Sorokin",
                listOf("Android SDK", "Kotlin", "Java", "PHP", "MySQL", "JS"),
                listOf(
                    ServicesPortfolioModel(
                        "Fitness Club", 100000,
                        "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                "Android Developer",
                listOf(
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    )
                ),
                "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRcovMxOTNNYFbJjJvQLv3tE9qumglmDq-sO3YW4Qimcajncr1BpT6bLlyCyM-ZnIIhNfU&usqp=CAU",
                "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                "Казахский национальный университет имени аль-Фараби — ведущее многопрофильное высшее учебное заведение Казахстана.",
                "University",
                listOf(
                    ServicesCertificateModel("Google IO", "Android Developer", "1.10.2020", "1.12.2020")
                ),
                "Был в сети сегодня в 03:01",
                3.6f, true,
                "Работает дистанционно",
                "Специалист из Жамбылской области",
                18, "april 2012", 1
            )
        )

        // Fifth entry, with first argument 5. Its other arguments are the same as the first
        // entry's.
        freelancers.add(
            ServicesFreelancerModel(
                5, "Ivan Sorokin",
                listOf("Android SDK", "Kotlin", "Java", "PHP", "MySQL", "JS"),
                listOf(
                    ServicesPortfolioModel(
                        "Fitness Club", 100000,
                        "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                "Android Developer",
                listOf(
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    )
                ),
                "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRcovMxOTNNYFbJjJvQLv3tE9qumglmDq-sO3YW4Qimcajncr1BpT6bLlyCyM-ZnIIhNfU&usqp=CAU",
                "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                "Казахский национальный университет имени аль-Фараби — ведущее многопрофильное высшее учебное заведение Казахстана.",
                "University",
                listOf(
                    ServicesCertificateModel("Google IO", "Android Developer", "1.10.2020", "1.12.2020")
                ),
                "Был в сети сегодня в 03:01",
                3.6f, true,
                "Работает дистанционно",
                "Специалист из Жамбылской области",
                18, "april 2012", 1
            )
        )

        // Sixth and last entry, with first argument 6. Its other arguments are the same as the
        // first entry's. After this add the list holds six entries at indices 0 to 5, more than
        // the two that setupResponds reads.
        freelancers.add(
            ServicesFreelancerModel(
                6, "Ivan Sorokin",
                listOf("Android SDK", "Kotlin", "Java", "PHP", "MySQL", "JS"),
                listOf(
                    ServicesPortfolioModel(
                        "Fitness Club", 100000,
                        "Фи́тнес (англ. fitness, от глагола to fit — «соответствовать; быть в хорошей форме»; также встречается русское написание с двойной буквой «с» — фитнесс) — вид физической активности, который направлен на поддержание хорошей общей физической формы, достигаемой за счёт правильного питания, отдыха и умеренных физических нагрузок. В более широком смысле — общая физическая пригодность организма человека для определённого вида физической деятельности.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    ),
                    ServicesPortfolioModel(
                        "Game Club", 120000,
                        "GAME.co.uk is the UK's leading games retailer with great deals on video games, consoles, accessories and the latest pre-order games.",
                        "https://blog.ganttpro.com/wp-content/uploads/2020/04/5_Rukovodstvo-MS-Project-CHto-takoe-Microsoft-Project-1024x512.jpg"
                    )
                ),
                "Android Developer",
                listOf(
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project.",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        1100.0, "Aleksandr R.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    ),
                    ServicesReviewModel(
                        "Really hard working person and deserved the project. Amazing job thank you Mario! available, so skilled and professional for sure we work in future more!",
                        5.0,
                        "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=Q75BGnAwEWYOlupkg2DJdTAj2vpWJGyC2DXe0I7T-u3jtlhy4nhzfn-Z4TZhr57XIIzEP6odY8iJQ4q6u~5vBNZ9CR7SnFt5HA5729LSTfUGlXdjefkmDEU34~pWjGnYrsiqRr3Mbwk-3AXoBj90dttHITaX3g-2K9Dp-6LNolXfHAZcxYsm-kroljumL9TzV9lJK8JvC-7YoUPZ0hrKlRe76wQZ7CzTAJxDauF~M9V9SbsAG01kEOu827NGTcbX0KIi58ElNIDcEBFOa8CoS~PykXPnMgs-YJ9Zy8xq9Sc~MFK2-uxASyTbNXcNwUgUxY7xHlvTzSFCkWX7Yq9ATg__&Key-Pair-Id=APKAINTVSUGEWH5XD5UA",
                        100.0, "Anita K.", "1 week ago"
                    )
                ),
                "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRcovMxOTNNYFbJjJvQLv3tE9qumglmDq-sO3YW4Qimcajncr1BpT6bLlyCyM-ZnIIhNfU&usqp=CAU",
                "https://static.toiimg.com/thumb/msid-76688547,width-1200,height-900,resizemode-4/.jpg",
                "i am well experienced PHP / SQL / React / Java / Android / Flutter developer with 8 years experiences",
                "Казахский национальный университет имени аль-Фараби — ведущее многопрофильное высшее учебное заведение Казахстана.",
                "University",
                listOf(
                    ServicesCertificateModel("Google IO", "Android Developer", "1.10.2020", "1.12.2020")
                ),
                "Был в сети сегодня в 03:01",
                3.6f, true,
                "Работает дистанционно",
                "Специалист из Жамбылской области",
                18, "april 2012", 1
            )
        )

    }

    /**
     * Adds the single sample resume. Like the other seeders it only appends, so keeping the list
     * at one entry depends on the first-view check in onViewCreated.
     */
    private fun setupResumes() {
        // Resume with first argument 1. Its two string lists hold two entries each, and its two
        // key skills share the same level string. The boolean before the education values is true.
        resumes.add(
            VacancyResumeModel(
                1,
                "https://s3-alpha-sig.figma.com/img/8698/9f19/9ca14357cf8c16f8cdd9d09d6ed8bd34?Expires=1621814400&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                "JS Стажер",
                "Мария Петрова",
                18,
                "+7 (700) 0000000",
                "user@mail.example",
                "Алматы",
                listOf(
                    "Частичная занятность",
                    "Полная занятность"
                ),
                listOf(
                    "гибкий график",
                    "полный день"
                ),
                true,
                2019,
                2020,
                "Higher",
                "Хебейский университет бизнеса и экономики",
                "Международная торговля, Бизнес",
                2019,
                listOf(
                    KeySkillModel("Android SDK", "Advanced"),
                    KeySkillModel("SQL", "Advanced")
                ),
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

    /**
     * Adds three chats, each with four messages built from plain strings. They stay in the order
     * added, and nothing here sorts them by their trailing string.
     */
    private fun setupChats() {
        // Chat with first argument 1 and integer 1 after its message list. All four of its
        // messages carry the same text, and its second argument differs from that text, whereas in
        // the other two chats the last message's text matches the second argument.
        chats.add(ServicesChatModel(1,"It's Ok!", listOf(
            MessageModel("OK", "User", "ASD", "21:22"),
            MessageModel("OK", "ASD", "User", "21:22"),
            MessageModel("OK", "User", "ASD", "21:22"),
            MessageModel("OK", "User", "User", "21:22")
        ),  1,"21:22"))


        // Chat with first argument 2 and integer 2 after its message list. Its last message's text
        // equals the chat's second argument.
        chats.add(ServicesChatModel(2,"It's Ok!", listOf(
            MessageModel("OK", "User", "ASD", "21:22"),
            MessageModel("OK", "ASD", "User", "21:22"),
            MessageModel("OK", "User", "ASD", "21:22"),
            MessageModel("It's Ok!", "User", "User", "21:22")
        ),  2, "Вчера"))

        // Same first argument 2, same messages and same integer as the previous chat; only the
        // trailing string differs. Code that finds a chat by its first argument cannot tell these
        // two apart.
        chats.add(ServicesChatModel(2,"It's Ok!", listOf(
            MessageModel("OK", "User", "ASD", "21:22"),
            MessageModel("OK", "ASD", "User", "21:22"),
            MessageModel("OK", "User", "ASD", "21:22"),
            MessageModel("It's Ok!", "User", "User", "21:22")
        ),  2, "21.12.2020"))
    }
}
