/*
 * Robolectric tests drive the seller's projects and vacancies screens of MainActivity through real
 * clicks, typed text and navigation, then check the screens and what the test backend has stored.
 * Most tests first call startMain or openSection, which register a seller with TestBackend, save
 * that login in the user database and start the activity. They then move through the main
 * NavController and a section's nested one, and read results back with TestBackend.call or
 * TestBackend.backend.servicesArea(). The activity and section fields are set by startMain and
 * enterSection and read by mainNav, current and bar. Those helpers therefore fail with a null
 * error if called before a section has been entered. The companion counter next is shared across
 * tests and keeps generated emails apart.
 */
package com.beldalin.business

import android.app.Activity
import android.content.Intent
import android.view.View
import com.beldalin.business.fragments.home_fragments.orders.vacancies.VacanciesOrdersRespondsFragment
import com.beldalin.business.fragments.services_fragments.respond_fragments.ServicesRespondRespondsFragment
import com.beldalin.business.fragments.vacancies_fragments.freelancer_profile.VacanciesFreelancerProfileProfileFragment
import com.beldalin.business.fragments.vacancies_fragments.respond_fragments.VacanciesRespondOthersFragment
import backend.servicesArea
import com.beldalin.business.fragments.bottom_sheet.VacanciesAcceptBottomSheet
import com.beldalin.business.fragments.bottom_sheet.PartnerTypeBottomSheet
import com.beldalin.business.fragments.bottom_sheet.ServiceChatListMoreBottomSheet
import com.beldalin.business.fragments.bottom_sheet.ServiceChatMoreBottomSheet
import com.beldalin.business.fragments.bottom_sheet.ServiceMessageBottomSheet
import com.beldalin.business.fragments.bottom_sheet.ServicesCoveringLetterBottomSheet
import com.beldalin.business.fragments.bottom_sheet.VacanciesFoldersBottomSheet
import com.beldalin.business.helpers.GoodsCatalogHelper
import com.beldalin.business.models.enums.RespondStatus
import com.beldalin.business.fragments.bottom_sheet.ServiceOrdersMoreBottomSheet
import com.beldalin.business.fragments.bottom_sheet.ServicesRespondActionBottomSheet
import com.beldalin.business.fragments.bottom_sheet.VacancyMessageBottomSheet
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.beldalin.business.fragments.services_fragments.freelancer_profile.ServicesFreelancerProfileProfileFragment
import com.beldalin.business.fragments.services_fragments.respond_fragments.ServicesRespondOthersFragment
import com.beldalin.business.fragments.vacancies_fragments.VacanciesFragment
import com.beldalin.business.fragments.vacancies_fragments.VacanciesHomeFragment
import org.robolectric.shadows.ShadowPopupMenu
import android.os.Bundle
import android.widget.RadioButton
import com.beldalin.business.fragments.home_fragments.projects.user_profile.ServicesUserProfilePortfolioFragment
import com.beldalin.business.fragments.home_fragments.projects.user_profile.ServicesUserProfileProfileFragment
import com.beldalin.business.fragments.home_fragments.services.products.services.HomeServicesServicesActiveFragment
import com.beldalin.business.fragments.home_fragments.services.products.services.HomeServicesServicesTemplateFragment
import com.google.gson.JsonArray
import org.robolectric.shadows.ShadowToast
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.beldalin.business.database.UserDatabase
import com.beldalin.business.fragments.services_fragments.ServicesFragment
import com.beldalin.business.fragments.services_fragments.ServicesHomeFragment
import com.beldalin.business.fragments.services_fragments.check_all_fragments.ServicesCheckAllFragment
import com.beldalin.business.fragments.services_fragments.check_all_fragments.ServicesFilterFragment
import com.beldalin.business.helpers.UserHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Projects and vacancies: each test starts the app as a seller and drives one job. */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    /**
     * One database handle per test instance, opened on the Robolectric application; startMain and
     * the sheet test write the logged-in user into it, and clearStoredUsers wipes it before each
     * test.
     */
    private val database = UserDatabase.getDatabase(RuntimeEnvironment.getApplication())

    /**
     * Runs before every test so that no user, role or content provider from an earlier test can
     * leak into the next one.
     */
    @Before
    fun clearStoredUsers() {
        // Registers ServicesTestFiles under its AUTHORITY, so the URIs that pickImage builds with
        // ServicesTestFiles.uri have a provider that can answer them.
        Robolectric.setupContentProvider(ServicesTestFiles::class.java, ServicesTestFiles.AUTHORITY)
        // UserHelper.roles is a static collection, so it keeps its entries between tests unless it
        // is cleared here.
        UserHelper.roles.clear()
        // Removes the users stored by earlier tests, so the next startMain leaves exactly the
        // fresh login in the database.
        TestBackend.clearStoredUsers(database)
    }

    /**
     * Covers the projects section's own bottom bar and its catalogue → check all → filter path,
     * including the price field's reset rule.
     */
    @Test
    fun projectsSectionOpensFromTheDrawerWithItsOwnBarAndLeadsToCheckAllAndFilter() {
        // Registers a "services" seller and starts MainActivity; the drawer selection below needs
        // that running activity.
        startMain("services")
        // Passing true as the second argument of setSelection makes the drawer fire its selection
        // listener, so the app navigates just as a tap would.
        MainActivity.navigationView.setSelection(R.id.menu_services_button_item.toLong(), true)
        idle()
        // The drawer item must land on servicesFragment in the main graph; everything after it
        // happens inside that fragment's nested host.
        assertEquals(R.id.servicesFragment, mainNav().currentDestination!!.id)
        val host = current(mainNav()) as ServicesFragment
        val bar = host.requireView().findViewById<BottomNavigationView>(R.id.services_bottom_navigation)
        // The projects bar has four tabs, while the vacancies bar checked in another test has
        // five.
        assertEquals(4, bar.menu.size())
        // The section keeps its own NavHostFragment, services_nav_host, as a child fragment, so
        // its screens are reached through this second controller and not through mainNav.
        val nested = nestedNav(host, R.id.services_nav_host)
        val home = current(nested) as ServicesHomeFragment

        // A catalogue tile opens "check all" for that category.
        clickItem(home.requireView().findViewById(R.id.services_home_catalog_recycler), 0)
        // clickItem lays out the recycler and idles the looper, so the navigation started by the
        // tile has already happened here.
        assertEquals(R.id.servicesCheckAllFragment, nested.currentDestination!!.id)
        val checkAll = current(nested) as ServicesCheckAllFragment
        // The first catalogue tile passes "Development" as the "title" argument to check all.
        assertEquals("Development", checkAll.arguments!!.getString("title"))

        // The filter icon opens the filter; the bar's "My orders" tab switches screens.
        checkAll.requireView().findViewById<View>(R.id.goods_check_all_filter_iv).performClick()
        idle()
        // The filter opens inside the nested host, so current(nested), not current(mainNav()),
        // returns it.
        assertTrue(current(nested) is ServicesFilterFragment)
        // A second space in a price puts the field back to its prefix.
        current(nested).requireView().fill(R.id.goods_filter_price_from_et to "От 1 2")
        assertEquals("От ", text(current(nested).requireView(), R.id.goods_filter_price_from_et))
        // Checks that Back stays inside the section, that the category and brand pickers open and
        // close, and that check all then lists 8 items.
        filterPickersAndBack(nested, 8)
        // Setting selectedItemId on the bar triggers its item listener, which moves the nested
        // controller to My orders.
        bar.selectedItemId = R.id.servicesMyOrdersFragment
        idle()
        assertEquals(R.id.servicesMyOrdersFragment, nested.currentDestination!!.id)
    }

    /**
     * Creates a projects seller profile with a picked image and checks the stored text and image
     * bytes.
     */
    @Test
    fun projectsSellerProfileIsCreatedWithItsImage() {
        startMain("services")
        MainActivity.navigateTo(R.id.servicesCreateProfileFragment)
        idle()
        val screen = current(mainNav())
        val view = screen.requireView()
        // Feeds back a fake picked file of three bytes; those same bytes are compared with the
        // backend's copy at the end of the test.
        pickImage(view.findViewById(R.id.create_resume_image), "photo.png", byteArrayOf(1, 2, 3))
        view.findViewById<EditText>(R.id.create_resume_full_name_et).setText("Дана Ахметова")
        view.findViewById<EditText>(R.id.create_resume_about_me_et).setText("Дизайнер интерфейсов")
        view.findViewById<View>(R.id.create_resume_post_btn).performClick()
        // Posting is asynchronous, so the test polls until the app has left the create-profile
        // screen rather than idling once.
        TestBackend.waitUntil { mainNav().currentDestination!!.id != R.id.servicesCreateProfileFragment }

        // Reads the seller back through the same check endpoint the app uses, authorised with the
        // token that startMain left in UserHelper.
        val seller = json(TestBackend.call("POST", "services/seller/check?user_id=${UserHelper.id}", token = UserHelper.token))
        assertEquals("Дизайнер интерфейсов", seller["about_me"].asString)
        // The stored image is looked up in backend.files by the seller's image_url, so the upload
        // and the link to it are checked together.
        assertArrayEquals(byteArrayOf(1, 2, 3), TestBackend.backend.files[seller["image_url"].asString])
    }

    /**
     * The vacancies counterpart of the profile test above: same form ids, but another create
     * screen and the vacancies seller endpoint.
     */
    @Test
    fun vacanciesSellerProfileIsCreatedWithItsLogo() {
        startMain("vacancies")
        MainActivity.navigateTo(R.id.vacanciesCreateProfileFragment)
        idle()
        val view = current(mainNav()).requireView()
        // Two bytes this time; the assertion at the end expects exactly {4, 5}.
        pickImage(view.findViewById(R.id.create_resume_image), "logo.png", byteArrayOf(4, 5))
        view.findViewById<EditText>(R.id.create_resume_full_name_et).setText("ТОО Тест")
        view.findViewById<EditText>(R.id.create_resume_about_me_et).setText("Ищем разработчиков")
        view.findViewById<View>(R.id.create_resume_post_btn).performClick()
        TestBackend.waitUntil { mainNav().currentDestination!!.id != R.id.vacanciesCreateProfileFragment }

        // Reads the vacancies seller record, not the projects one, so the profile must have been
        // saved under the vacancies section.
        val seller = json(TestBackend.call("POST", "vacancies/seller/check?user_id=${UserHelper.id}", token = UserHelper.token))
        assertEquals("Ищем разработчиков", seller["about_me"].asString)
        assertArrayEquals(byteArrayOf(4, 5), TestBackend.backend.files[seller["image_url"].asString])
    }

    /**
     * Publishes a project from My projects, checks the stored fields, then checks that both the
     * Active and Templates tabs list it.
     */
    @Test
    fun publishedProjectIsStoredAndListedUnderActiveProjects() {
        startMain("services")
        MainActivity.navigateTo(R.id.homeServicesServicesFragment)
        // The first load of My projects finishes with an "Empty..." toast for this new seller;
        // waiting for it lets that load end before the create button is used.
        TestBackend.waitUntil { ShadowToast.showedToast("Empty...") }
        current(mainNav()).requireView().findViewById<View>(R.id.services_services_create_course_btn).performClick()
        idle()
        assertEquals(R.id.servicesCreateServiceFragment, mainNav().currentDestination!!.id)
        val form = current(mainNav()).requireView()
        // Fills the name, overview, salary range and one key skill; the skill is only added to the
        // form when its save label is clicked on the next line.
        form.fill(R.id.create_vacancy_vacancy_name_et to "Лендинг для кофейни", R.id.create_vacancy_overview_et to "Одностраничный сайт с меню",
            R.id.create_vacancy_salary_from_et to "50000", R.id.create_vacancy_salary_to_et to "80000", R.id.create_resume_key_skills_et to "Figma")
        form.findViewById<View>(R.id.create_resume_key_skill_save_tv).performClick()
        form.findViewById<View>(R.id.vacancies_create_vacancy_create_btn).performClick()
        // The app goes back to My projects once the publish request has returned; the toast is
        // asserted only after that.
        TestBackend.waitUntil { mainNav().currentDestination!!.id == R.id.homeServicesServicesFragment }
        assertTrue(ShadowToast.showedToast("Проект опубликован"))

        // Projects are stored with status ACTIVE, so they are queried with that status here (page
        // 1).
        val stored = array(TestBackend.call("GET", "services/seller/products/type?seller_id=${UserHelper.id}&status=ACTIVE&page=1", token = UserHelper.token))
        assertEquals(1, stored.size())
        val project = stored[0].asJsonObject
        assertEquals("Лендинг для кофейни", project["title"].asString)
        // The salary typed as "50000" comes back as the number 50000.
        assertEquals(50000f, project["salary_from"].asFloat)
        // Only the skill name "Figma" was typed; the stored level "Начальный" is set by the form,
        // not by the test.
        assertEquals("Начальный", project["key_skills"].asJsonObject["Figma"].asString)

        // Back on My projects, the Active tab loads the project again.
        TestBackend.waitUntil {
            // The tabs are child fragments of the My projects screen, so the Active page is found
            // by type and checked until its list shows the one project.
            current(mainNav()).childFragmentManager.fragments.filterIsInstance<HomeServicesServicesActiveFragment>()
                .any { it.view?.findViewById<RecyclerView>(R.id.home_services_services_active_recycler_products)?.adapter?.itemCount == 1 }
        }
        // The Templates tab lists projects too, not vacancies.
        current(mainNav()).requireView().findViewById<ViewPager2>(R.id.home_services_view_pager).currentItem = 1
        TestBackend.waitUntil {
            // The template page reuses the active page's recycler id, so the same lookup works;
            // one row means the project is listed here too.
            current(mainNav()).childFragmentManager.fragments.filterIsInstance<HomeServicesServicesTemplateFragment>()
                .any { it.view?.findViewById<RecyclerView>(R.id.home_services_services_active_recycler_products)?.adapter?.itemCount == 1 }
        }
    }

    /**
     * Publishes a vacancy whose region is picked on the region screen and checks that region and
     * the other fields in storage.
     */
    @Test
    fun publishedVacancyIsStoredWithTheRegionPickedForIt() {
        // A "vacancies" seller is needed so that the vacancies seller endpoints accept this user's
        // token.
        startMain("vacancies")
        MainActivity.navigateTo(R.id.homeServicesVacanciesFragment)
        idle()
        current(mainNav()).requireView().findViewById<View>(R.id.services_services_create_course_btn).performClick()
        idle()
        assertEquals(R.id.vacanciesCreateVacancyFragment, mainNav().currentDestination!!.id)
        // The location label opens the region list in the main graph, not a dialog.
        current(mainNav()).requireView().findViewById<View>(R.id.create_vacancy_location_tv).performClick()
        idle()
        assertEquals(R.id.vacanciesLocationRegionFragment, mainNav().currentDestination!!.id)
        val regions = current(mainNav()).requireView().findViewById<RecyclerView>(R.id.location_recycler)
        // Without a forced layout the recycler has no view holders, and the lookup on the next
        // line would return null.
        layout(regions)
        // The test reads the first region's title from the screen instead of assuming it, then
        // expects that same string on the form and in storage.
        val region = text(regions.findViewHolderForAdapterPosition(0)!!.itemView, R.id.location_title_item)
        // Picking a region returns to the create form, which the next assertion checks.
        clickItem(regions, 0)
        assertEquals(R.id.vacanciesCreateVacancyFragment, mainNav().currentDestination!!.id)

        val form = current(mainNav()).requireView()
        // The form must show the picked region when it comes back.
        assertEquals(region, text(form, R.id.create_vacancy_location_tv))
        form.fill(R.id.create_vacancy_vacancy_name_et to "Бариста", R.id.create_vacancy_responsibilities_et to "Готовить кофе",
            R.id.create_vacancy_requirements_et to "Опыт от года", R.id.create_vacancy_conditions_et to "Сменный график",
            R.id.create_vacancy_salary_from_et to "150000", R.id.create_vacancy_salary_to_et to "200000",
            R.id.create_vacancy_experience_from_et to "1", R.id.create_vacancy_experience_to_et to "3")
        // The half-day radio is what makes employment_type "Неполный день" in the stored fields
        // checked below.
        form.findViewById<RadioButton>(R.id.vacancies_create_vacancy_half_day_radio).performClick()
        form.findViewById<View>(R.id.vacancies_create_vacancy_create_btn).performClick()
        // Publishing returns to the vacancies list only after the request has succeeded.
        TestBackend.waitUntil { mainNav().currentDestination!!.id == R.id.homeServicesVacanciesFragment }
        assertTrue(ShadowToast.showedToast("Вакансия опубликована"))

        // Vacancies are stored with status WAITING, unlike projects, so the list is queried with
        // WAITING.
        val stored = array(TestBackend.call("GET", "vacancies/seller/products/type?seller_id=${UserHelper.id}&status=WAITING&page=1", token = UserHelper.token))
        assertEquals(1, stored.size())
        val vacancy = stored[0].asJsonObject
        assertEquals("Бариста", vacancy["title"].asString)
        // The region read from the picker must be stored unchanged as location.
        assertEquals(region, vacancy["location"].asString)
        // The responsibilities field is stored under the key duties.
        assertEquals("Готовить кофе", vacancy["duties"].asString)
        // The experience_to field was typed as "3" and must come back as the integer 3.
        assertEquals(3, vacancy["experience_to"].asInt)
        // employment_type is not in the list response, so it is read from the backend's in-memory
        // vacancy record, matched by id.
        assertEquals("Неполный день", TestBackend.backend.servicesArea().vacancies.first { it.id == vacancy["id"].asLong }.fields["employment_type"].asString)
    }

    /**
     * Shows another user's projects profile, portfolio and vacancies resume from the seller's
     * side.
     */
    @Test
    fun applicantsProjectProfilePortfolioAndResumeAreShown() {
        // Registers and logs in a second user through the backend only; it never becomes the app's
        // own user.
        val applicant = applicant("Ерлан Серикбаев")
        // The applicant's projects profile, portfolio item and vacancies resume are created with
        // the applicant's own token before the app starts.
        TestBackend.call("POST", "services/profile/create", mapOf("about_me" to "Верстаю сайты пять лет", "position" to "Веб-разработчик",
            "salary" to 300000, "currency" to "kzt", "key_skills" to mapOf("HTML" to "Продвинутый")), applicant.token)
        TestBackend.call("POST", "services/profile/portfolio/create", mapOf("title" to "Сайт пекарни", "price" to 120000, "currency" to "kzt"), applicant.token)
        TestBackend.call("POST", "vacancies/profile/create", mapOf("desired_position" to "Фронтенд-разработчик", "city" to "Алматы",
            "salary_type" to "NET_SALARY", "currency" to "kzt", "key_skills" to mapOf("CSS" to "Средний"), "foreign_languages" to mapOf<String, String>()), applicant.token)

        // The app is started only after the applicant's data exists, so the first load of the
        // screens already has it.
        startMain("services")
        // Opens the profile screen directly with the applicant's id under "user_id", as a Long.
        MainActivity.navigateToWithBundle(R.id.servicesUserProfileFragment, Bundle().apply { putLong("user_id", applicant.id) })
        idle()
        // The name comes from a network load, so the test polls for it.
        TestBackend.waitUntil { text(current(mainNav()).requireView(), R.id.services_freelancer_profile_name_tv) == "Ерлан Серикбаев" }
        val profile = current(mainNav())
        assertEquals("Веб-разработчик", text(profile.requireView(), R.id.vacancies_user_profile_title_tv))
        // A function rather than a value, because the child fragments change as the pager creates
        // pages.
        val pages = { profile.childFragmentManager.fragments }
        // The profile page is ready only when its about-me text matches what the applicant posted.
        TestBackend.waitUntil { pages().filterIsInstance<ServicesUserProfileProfileFragment>().any { it.view?.let { v -> text(v, R.id.vacancies_user_profile_about_me_tv) } == "Верстаю сайты пять лет" } }
        // This button shows the portfolio page, which must then list the one portfolio item.
        profile.requireView().findViewById<View>(R.id.services_freelancer_profile_reviews_btn).performClick()
        TestBackend.waitUntil {
            pages().filterIsInstance<ServicesUserProfilePortfolioFragment>().any { it.view?.findViewById<RecyclerView>(R.id.user_profile_portfolio_recycler_portfolios)?.adapter?.itemCount == 1 }
        }

        // The resume button sits on the profile page, so that page is fetched again by type after
        // the portfolio switch.
        pages().filterIsInstance<ServicesUserProfileProfileFragment>().first().requireView()
            .findViewById<View>(R.id.vacancies_user_profile_view_resume_btn).performClick()
        idle()
        // The resume opens in the main graph, not inside the profile's pager.
        assertEquals(R.id.vacanciesResumeFragment, mainNav().currentDestination!!.id)
        TestBackend.waitUntil { text(current(mainNav()).requireView(), R.id.resume_resume_name_tv) == "Фронтенд-разработчик" }
        // The resume shows the applicant's registration email, taken from the Account created at
        // the start.
        assertEquals(applicant.email, text(current(mainNav()).requireView(), R.id.resume_email_tv))
    }

    /**
     * Shows nine bottom sheets, rebuilds the activity, and checks that each sheet returns with the
     * data it was given.
     */
    @Test
    fun openSheetsComeBackWithWhatTheyShowWhenTheScreenIsRebuilt() {
        // Builds a 12-character phone: for example a remainder of 123 gives "+7702123", padded
        // with zeros to "+77021230000"; a seven-digit remainder already fills 12 characters.
        val phone = "+7702${System.nanoTime() % 10000000}".padEnd(12, '0').take(12)
        // registerSeller returns the password that the login on the next line needs.
        val password = TestBackend.registerSeller("services", phone, "sheets-${System.nanoTime()}@example.com", "Дана Ахметова")
        TestBackend.storeUser(database, TestBackend.login(phone, password), password)
        // This test starts the activity through its own controller, because controller.recreate()
        // is needed; activity therefore stays null, and helpers that read it are not used here.
        val controller = Robolectric.buildActivity(MainActivity::class.java, startedFromLogo()).setup()
        // Each sheet is built with the data it must show; the map key doubles as its fragment tag.
        val shown = mapOf(
            "partnerType" to PartnerTypeBottomSheet("goods"), "chatList" to ServiceChatListMoreBottomSheet("Айдос"),
            "vacancyMessage" to VacancyMessageBottomSheet("Бариста", RespondStatus.THINK), "letter" to ServicesCoveringLetterBottomSheet("Ерлан", "Готов начать"),
            "chat" to ServiceChatMoreBottomSheet("Асель"), "message" to ServiceMessageBottomSheet("Кассир"),
            "ordersMore" to ServiceOrdersMoreBottomSheet("Повар"), "respondAction" to ServicesRespondActionBottomSheet("Марат"),
            "folders" to VacanciesFoldersBottomSheet(5L))
        // All sheets are added to the activity's own fragment manager, each under its tag, so each
        // can be found again after recreation.
        shown.forEach { (tag, sheet) -> sheet.show(controller.get().supportFragmentManager, tag) }
        idle()
        // Turned on its side: the framework rebuilds each open sheet through its no-argument constructor.
        controller.recreate()
        idle()
        // Looks a restored sheet up by tag in the new activity; the !! makes the test fail at once
        // if any sheet did not come back.
        val restored = { tag: String -> controller.get().supportFragmentManager.findFragmentByTag(tag)!!.requireView() }
        // The partner-type sheet must again list one row per parent catalogue item.
        assertEquals(GoodsCatalogHelper.getParentCatalogItems.size, restored("partnerType").findViewById<RecyclerView>(R.id.partner_type_recycler_catalogs).adapter!!.itemCount)
        // For each text sheet, the strings passed to its constructor must be found among the texts
        // of the restored view.
        for ((tag, texts) in listOf("chatList" to listOf("Айдос"), "vacancyMessage" to listOf("Бариста"), "letter" to listOf("Ерлан", "Готов начать"),
                "chat" to listOf("Асель"), "message" to listOf("Кассир"), "ordersMore" to listOf("Повар"), "respondAction" to listOf("Марат")))
            // The tag is passed as the assertion message, so a failure names the sheet.
            assertTrue(tag, restored(tag).texts().containsAll(texts))
        // The folders sheet is only required to come back with a view.
        restored("folders")
    }

    /**
     * Posts a project order from the Mobile category, first empty and then filled, and checks that
     * the bids screen opens for it.
     */
    @Test
    fun projectOrderIsPostedFromAChosenCategoryAndOpensItsBids() {
        // Starts a services seller and enters the projects section, returning its nested
        // controller.
        val nested = openSection(R.id.menu_services_button_item, R.id.services_nav_host)
        bar().selectedItemId = R.id.servicesChooseOrderFragment
        idle()
        // The Mobile tile opens the create-order form with its category already set.
        current(nested).requireView().findViewById<View>(R.id.choose_order_mobile_relative).performClick()
        idle()
        assertEquals(R.id.servicesCreateOrderFragment, nested.currentDestination!!.id)
        val form = current(nested).requireView()
        assertEquals("Mobile", text(form, R.id.services_create_order_category_tv))
        // Submitting with both fields empty shows a toast and stays on the form; the navigation
        // check comes only after the second submit.
        form.findViewById<View>(R.id.services_create_order_done_btn).performClick()
        idle()
        assertTrue(ShadowToast.showedToast("Нужно заполнить все поля."))
        form.findViewById<EditText>(R.id.services_create_order_project_name_et).setText("Приложение доставки")
        form.findViewById<EditText>(R.id.services_create_order_about_project_et).setText("Android-клиент")
        form.findViewById<View>(R.id.services_create_order_done_btn).performClick()
        idle()
        // A valid order takes the user to the bids screen for that order.
        assertEquals(R.id.servicesRespondFragment, nested.currentDestination!!.id)
        // New orders are appended to the static ServicesFragment.orders list, so the one just
        // posted is the last entry.
        assertEquals("Приложение доставки", ServicesFragment.orders.last().title)
        // order_id is the new order's index in that list, which is size minus one: with five
        // orders, the new one is 4.
        assertEquals(ServicesFragment.orders.size - 1, current(nested).arguments!!.getInt("order_id"))
    }

    /**
     * From a posted order, opens other freelancers, messages the first one, and checks that the
     * section bar hides in the chat and shows again after it.
     */
    @Test
    fun bidsScreenOffersOtherFreelancersAndTheirChatHidesTheSectionBar() {
        val nested = openSection(R.id.menu_services_button_item, R.id.services_nav_host)
        // Posts an order through the bar's order tab and the "other" category, leaving the nested
        // host on that order's bids screen.
        postOtherOrder(nested, "Логотип", "Для кофейни")
        val bids = current(nested)
        bids.requireView().findViewById<View>(R.id.services_respond_others_btn).performClick()
        // The others page sits deep in the fragment tree, so every fragment is searched; a page
        // without a view does not count.
        val others = { activity!!.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<ServicesRespondOthersFragment>().firstOrNull { it.view != null } }
        TestBackend.waitUntil { others() != null }
        val recycler = others()!!.requireView().findViewById<RecyclerView>(R.id.services_respond_others_recycler_others)
        layout(recycler)
        // The list shows every entry of the static freelancers list.
        assertEquals(ServicesFragment.freelancers.size, recycler.adapter!!.itemCount)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.services_respond_other_message_tv).performClick()
        idle()
        assertEquals(R.id.servicesChatFragment, nested.currentDestination!!.id)
        // The chat is looked up by the last respond for freelancer 0, so a respond added by the
        // message tap is the one compared.
        val respond = ServicesFragment.responds.last { it.freelancer.id == ServicesFragment.freelancers[0].id }
        assertEquals(respond.freelancer.name, text(current(nested).requireView(), R.id.services_chat_freelancer_name_tv))
        // The section bar is hidden while a chat is open.
        assertEquals(View.GONE, bar().visibility)
        current(nested).requireView().findViewById<View>(R.id.services_chat_back_btn).performClick()
        idle()
        // Leaving the chat with its back button shows the bar again.
        assertEquals(View.VISIBLE, bar().visibility)
    }

    /**
     * Covers a freelancer's profile and report menu, the customer profile tab, and the status
     * filters of My orders.
     */
    @Test
    fun freelancerProfileLeadsToReportAndCustomerProfileTabShowsTheCustomer() {
        val nested = openSection(R.id.menu_services_button_item, R.id.services_nav_host)
        val freelancer = ServicesFragment.freelancers[0]
        // The freelancer id goes in as an Int under "freelancer_id", unlike the Long "user_id"
        // used by the user-profile screen.
        nested.navigate(R.id.servicesFreelancerProfileFragment, Bundle().apply { putInt("freelancer_id", freelancer.id) })
        idle()
        val profile = current(nested)
        assertEquals(freelancer.name, text(profile.requireView(), R.id.services_freelancer_profile_name_tv))
        // The about-me text loads on a child page, so the test polls until it equals the
        // freelancer's aboutMe.
        TestBackend.waitUntil {
            profile.childFragmentManager.fragments.filterIsInstance<ServicesFreelancerProfileProfileFragment>()
                .any { it.view?.let { v -> text(v, R.id.freelancer_profile_about_me_tv) } == freelancer.aboutMe }
        }
        // The more icon opens a PopupMenu, which Robolectric records so it can be reached without
        // a real window.
        profile.requireView().findViewById<View>(R.id.services_freelancer_profile_more_action_iv).performClick()
        // Fires the report item the way a tap on it would, with no flags.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.menu_item_services_freelancer_report, 0)
        idle()
        assertEquals(R.id.servicesReportFragment, nested.currentDestination!!.id)

        // The customer-profile tab shows the static customer's name.
        bar().selectedItemId = R.id.servicesCustomerProfileFragment
        idle()
        assertEquals(ServicesFragment.customer.name, text(current(nested).requireView(), R.id.services_customer_profile_name_tv))

        // My projects lists the orders; the status filters narrow it.
        bar().selectedItemId = R.id.servicesMyOrdersFragment
        idle()
        val myOrders = current(nested).requireView()
        val list = myOrders.findViewById<RecyclerView>(R.id.services_resumes_recycler_resumes)
        // Without a filter the list shows every order in ServicesFragment.orders.
        assertEquals(ServicesFragment.orders.size, list.adapter!!.itemCount)
        myOrders.findViewById<View>(R.id.services_orders_filter_open_tv).performClick()
        // The open filter keeps only orders whose status is exactly "open"; the expected count is
        // computed from the same static list.
        assertEquals(ServicesFragment.orders.count { it.status == "open" }, list.adapter!!.itemCount)
        myOrders.findViewById<View>(R.id.services_orders_filter_past_tv).performClick()
        // Past then shows only the "past" orders; the filters replace each other and do not
        // combine.
        assertEquals(ServicesFragment.orders.count { it.status == "past" }, list.adapter!!.itemCount)
    }

    /**
     * Vacancies section: the catalogue → check all → filter path, the five-tab bar, and a chat
     * where a sent message is added to the list.
     */
    @Test
    fun vacanciesSectionLeadsToCheckAllAndFilterAndHasChatsWhereAMessageIsSent() {
        val nested = openSection(R.id.menu_vacancies_button_item, R.id.vacancies_nav_host)
        // The vacancies host starts on its home screen.
        assertTrue(current(nested) is VacanciesHomeFragment)
        clickItem(current(nested).requireView().findViewById(R.id.services_home_catalog_recycler), 0)
        current(nested).requireView().findViewById<View>(R.id.goods_check_all_filter_iv).performClick()
        idle()
        // The same filter checks as in projects, again expecting 8 items on check all.
        filterPickersAndBack(nested, 8)
        // The vacancies bar has five tabs, one more than projects.
        assertEquals(5, bar().menu.size())
        bar().selectedItemId = R.id.servicesChatListFragment
        idle()
        val chats = current(nested).requireView().findViewById<RecyclerView>(R.id.services_chat_list_recycler_chats)
        layout(chats)
        // A chat's id is a freelancer id, which is how the expected name is found.
        val first = VacanciesFragment.chats[0]
        val name = VacanciesFragment.freelancers.first { it.id == first.id }.name
        assertEquals(name, text(chats.findViewHolderForAdapterPosition(0)!!.itemView, R.id.services_chat_list_item_name_tv))
        clickItem(chats, 0)
        assertEquals(R.id.servicesChatFragment, nested.currentDestination!!.id)
        val chat = current(nested).requireView()
        assertEquals(name, text(chat, R.id.services_chat_freelancer_name_tv))
        val messages = chat.findViewById<RecyclerView>(R.id.services_chat_recycler_messages)
        // The chat opens with every stored message of that chat.
        assertEquals(first.messages.size, messages.adapter!!.itemCount)
        chat.findViewById<EditText>(R.id.services_chat_message_type).setText("Добрый день")
        chat.findViewById<View>(R.id.services_chat_message_send_btn).performClick()
        idle()
        // Sending adds exactly one message, read from the same adapter.
        assertEquals(first.messages.size + 1, messages.adapter!!.itemCount)
        // The input field is emptied after a send.
        assertEquals("", text(chat, R.id.services_chat_message_type))
    }

    /**
     * Answers one respond to the seller's own vacancy three times, with accept, think and deny,
     * checking the stored status and message each time.
     */
    @Test
    fun resumeAnswersARespondWithAcceptThinkOrDenyAndTheirMessages() {
        // Starts the app first so that UserHelper holds the seller's id and token for the Account
        // below.
        startMain("vacancies")
        // The seller's email is never read in this test, so it is left empty.
        val seller = Account(UserHelper.id, UserHelper.token, "")
        val applicant = applicant("Айжан Нурланова")
        TestBackend.call("POST", "vacancies/profile/create", mapOf("desired_position" to "Бариста", "salary_type" to "NET_SALARY",
            "currency" to "kzt", "key_skills" to mapOf<String, String>(), "foreign_languages" to mapOf<String, String>()), applicant.token)
        val vacancy = vacancy(seller, "Бариста")
        // The respond endpoint answers with the bare respond id as text, so it is trimmed and
        // parsed as a Long.
        val respondId = TestBackend.call("POST", "vacancies/respond?vacancy_id=$vacancy&covering_letter=Hello", token = applicant.token).trim().toLong()

        // The seller's responds to the vacancy lead to the applicant's resume.
        MainActivity.navigateToWithBundle(R.id.vacanciesOrdersFragment, Bundle().apply { putLong("vacancy_id", vacancy) })
        // Returns the responds recycler only once it shows exactly one row, so polling on it also
        // waits for the data to load.
        val list = { activity!!.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<VacanciesOrdersRespondsFragment>()
            .firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.orders_orders_pager_recycler_orders)?.takeIf { r -> r.adapter?.itemCount == 1 } } }
        TestBackend.waitUntil { list() != null }
        clickItem(list()!!, 0)
        assertEquals(R.id.vacanciesResumeFragment, mainNav().currentDestination!!.id)
        val resume = current(mainNav()).requireView()
        // The resume is ready when the title is shown and its content block is visible.
        TestBackend.waitUntil { text(resume, R.id.resume_resume_name_tv) == "Бариста" && resume.findViewById<View>(R.id.ui_linear).visibility == View.VISIBLE }

        // Accept: the accept sheet, then the message sheet with the invitation text.
        resume.findViewById<View>(R.id.vacancies_user_profile_accept_btn).performClick()
        idle()
        // The accept sheet is a child of the resume screen; choosing accept opens the message
        // sheet.
        sheetView<VacanciesAcceptBottomSheet>().findViewById<View>(R.id.vacancies_accept_accept_tv).performClick()
        idle()
        sheetView<VacancyMessageBottomSheet>().findViewById<View>(R.id.vacancies_message_respond_btn).performClick()
        // After a successful answer the accept and deny buttons are hidden.
        TestBackend.waitUntil { current(mainNav()).requireView().findViewById<View>(R.id.accept_deny_constraint).visibility == View.GONE }
        // respond reads the backend's record directly, so both status and the last message are the
        // stored ones.
        assertEquals("ACCEPTED", respond(respondId).status)
        assertEquals("Ваше резюме нас заинтересовало, мы приглаашаем", respond(respondId).messages.last().message)

        // Think.
        mainNav().popBackStack()
        openResume(applicant.id, respondId).findViewById<View>(R.id.vacancies_user_profile_accept_btn).performClick()
        idle()
        sheetView<VacanciesAcceptBottomSheet>().findViewById<View>(R.id.vacancies_accept_think_tv).performClick()
        idle()
        sheetView<VacancyMessageBottomSheet>().findViewById<View>(R.id.vacancies_message_respond_btn).performClick()
        // This time the UI gives no visible signal, so the test polls the stored status instead.
        TestBackend.waitUntil { respond(respondId).status == "THINK" }
        assertEquals("Ваше резюме нас заинтересовало, мы подумаем", respond(respondId).messages.last().message)

        // Deny sends the refusal text.
        mainNav().popBackStack()
        openResume(applicant.id, respondId).findViewById<View>(R.id.vacancies_user_profile_deny_btn).performClick()
        idle()
        sheetView<VacancyMessageBottomSheet>().findViewById<View>(R.id.vacancies_message_respond_btn).performClick()
        TestBackend.waitUntil { respond(respondId).status == "REFUSAL" }
        assertEquals("Ваше резюме нас не заинтересовало", respond(respondId).messages.last().message)
    }

    /**
     * A seller who does not own the vacancy tries to deny a respond; an error toast appears, the
     * buttons stay, and the status is unchanged.
     */
    @Test
    fun answeringARespondToAnotherSellersVacancyFailsAndKeepsTheButtons() {
        // The vacancy owner is a separate user, registered through applicant, so the seller
        // started below does not own the vacancy.
        val other = applicant("Другой продавец")
        val applicant = applicant("Тимур Ахметов")
        TestBackend.call("POST", "vacancies/profile/create", mapOf("desired_position" to "Повар", "salary_type" to "NET_SALARY",
            "currency" to "kzt", "key_skills" to mapOf<String, String>(), "foreign_languages" to mapOf<String, String>()), applicant.token)
        val vacancy = vacancy(other, "Повар")
        // No covering letter is given on this respond.
        val respondId = TestBackend.call("POST", "vacancies/respond?vacancy_id=$vacancy", token = applicant.token).trim().toLong()

        startMain("vacancies")
        // Opens the resume with the foreign respond's id, as if from a list of responds.
        val resume = openResume(applicant.id, respondId)
        resume.findViewById<View>(R.id.vacancies_user_profile_deny_btn).performClick()
        idle()
        sheetView<VacancyMessageBottomSheet>().findViewById<View>(R.id.vacancies_message_respond_btn).performClick()
        // The failure shows a toast whose text starts with "Error:".
        TestBackend.waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Error:") == true }
        assertEquals(View.VISIBLE, resume.findViewById<View>(R.id.accept_deny_constraint).visibility)
        // The respond keeps the status WAITING that it had before the answer.
        assertEquals("WAITING", respond(respondId).status)
    }

    /**
     * An empty salary_from stops the project from being published, and nothing is stored.
     */
    @Test
    fun projectWithAPriceThatIsNotANumberIsNotPublished() {
        startMain("services")
        MainActivity.navigateTo(R.id.servicesCreateServiceFragment)
        idle()
        val form = current(mainNav()).requireView()
        // Only the name and salary_to are filled; the empty salary_from is the case under test.
        form.fill(R.id.create_vacancy_vacancy_name_et to "Перевод текста", R.id.create_vacancy_salary_from_et to "",
            R.id.create_vacancy_salary_to_et to "1000")
        form.findViewById<View>(R.id.vacancies_create_vacancy_create_btn).performClick()
        idle()
        // The form shows its validation toast and stays on the create screen.
        assertTrue(ShadowToast.showedToast("Убедитесь что заполнили все поля правильно."))
        assertEquals(R.id.servicesCreateServiceFragment, mainNav().currentDestination!!.id)
        // The seller's product list comes back as the empty JSON array "[]", so no request created
        // a project.
        assertEquals("[]", TestBackend.call("GET", "services/seller/products?seller_id=${UserHelper.id}&page=1", token = UserHelper.token))
    }

    /**
     * A profile without an image is refused on the client, and no seller is stored.
     */
    @Test
    fun sellerProfileIsNotSentWithoutItsImage() {
        startMain("services")
        MainActivity.navigateTo(R.id.servicesCreateProfileFragment)
        idle()
        val view = current(mainNav()).requireView()
        view.findViewById<EditText>(R.id.create_resume_full_name_et).setText("Дана Ахметова")
        view.findViewById<EditText>(R.id.create_resume_about_me_et).setText("Дизайнер")
        view.findViewById<View>(R.id.create_resume_post_btn).performClick()
        idle()
        // The toast text here has no trailing full stop, unlike the order form's.
        assertTrue(ShadowToast.showedToast("Нужно заполнить все поля"))
        assertEquals(R.id.servicesCreateProfileFragment, mainNav().currentDestination!!.id)
        // No projects seller record exists for this user's id.
        assertTrue(TestBackend.backend.servicesArea().projectSellers[UserHelper.id] == null)
    }

    /**
     * Picks the second freelancer from the vacancies "others" list and checks that the profile
     * shows that freelancer.
     */
    @Test
    fun vacanciesFreelancerProfileShowsTheFreelancerPickedFromOthers() {
        val nested = openSection(R.id.menu_vacancies_button_item, R.id.vacancies_nav_host)
        // Posts an order in the vacancies section, which leaves the bids screen showing.
        postOtherOrder(nested, "Вакансия", "Описание")
        current(nested).requireView().findViewById<View>(R.id.services_respond_others_btn).performClick()
        val others = { activity!!.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<VacanciesRespondOthersFragment>().firstOrNull { it.view != null } }
        TestBackend.waitUntil { others() != null }
        val recycler = others()!!.requireView().findViewById<RecyclerView>(R.id.services_respond_others_recycler_others)
        // Position 1 is the second row, matched below with VacanciesFragment.freelancers[1].
        clickItem(recycler, 1)
        assertEquals(R.id.servicesFreelancerProfileFragment, nested.currentDestination!!.id)
        val freelancer = VacanciesFragment.freelancers[1]
        val profile = current(nested)
        assertEquals(freelancer.name, text(profile.requireView(), R.id.services_freelancer_profile_name_tv))
        // The about-me text loads on the profile's child page.
        TestBackend.waitUntil {
            profile.childFragmentManager.fragments.filterIsInstance<VacanciesFreelancerProfileProfileFragment>()
                .any { it.view?.let { v -> text(v, R.id.freelancer_profile_about_me_tv) } == freelancer.aboutMe }
        }
    }

    /**
     * Opens project 1's bids from My orders, awards its first hourly bid, and pays by card down to
     * the confirmation screen.
     */
    @Test
    fun awardingAnHourlyBidLeadsThroughCheckoutToConfirmation() {
        val nested = openSection(R.id.menu_services_button_item, R.id.services_nav_host)
        // "My orders" lists the projects; a row opens that project's bids.
        bar().selectedItemId = R.id.servicesMyOrdersFragment
        idle()
        // Row 0 of My orders opens the bids of "Android Developer".
        clickItem(current(nested).requireView().findViewById(R.id.services_resumes_recycler_resumes), 0)
        assertEquals(R.id.servicesRespondFragment, nested.currentDestination!!.id)
        assertEquals("Android Developer", text(current(nested).requireView(), R.id.services_respond_toolbar_title_tv))
        // The responds page sits in a pager, so the whole fragment tree is searched for a page
        // with a view.
        val responds = { activity!!.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<ServicesRespondRespondsFragment>().firstOrNull { it.view != null } }
        TestBackend.waitUntil { responds() != null }
        val recycler = responds()!!.requireView().findViewById<RecyclerView>(R.id.services_respond_recycler_responds)
        layout(recycler)
        // The row to tap is found from the static data: the first hourly respond of the order with
        // id 1.
        val hourly = ServicesFragment.orders.first { it.id == 1 }.responds.indexOfFirst { it.isHourly }
        recycler.findViewHolderForAdapterPosition(hourly)!!.itemView.findViewById<View>(R.id.services_respond_item_offer_tv).performClick()
        idle()
        assertEquals(R.id.servicesAwardFragment, nested.currentDestination!!.id)
        // The hourly award has its own confirm button, which leads to checkout.
        current(nested).requireView().findViewById<View>(R.id.services_award_hourly_confirm_btn).performClick()
        idle()
        assertEquals(R.id.servicesCheckoutFragment, nested.currentDestination!!.id)
        val checkout = current(nested).requireView()
        // Card payment is chosen before checking out; the confirmation screen then names it.
        checkout.findViewById<View>(R.id.checkout_pay_card_linear).performClick()
        checkout.findViewById<View>(R.id.checkout_checkout_btn).performClick()
        idle()
        assertEquals(R.id.servicesConfirmationFragment, nested.currentDestination!!.id)
        val confirmation = current(nested).requireView()
        assertEquals("Оплата банковской картой", text(confirmation, R.id.confirmation_pay_method_text))
        // The confirmation price for this hourly bid is shown as "30.0 KZT".
        assertEquals("30.0 KZT", text(confirmation, R.id.confirmation_products_price))
    }

    /**
     * In both sections, adds the second bid to favourites, awards it from the Favourites tab, and
     * checks that the typed price goes through checkout.
     */
    @Test
    fun awardOnTheFavouritesTabActsOnThatBidAndChecksOutTheTypedPrice() {
        // The loop runs vacancies first and projects last; each pass starts a new seller and
        // activity through openSection.
        for ((item, host) in listOf(R.id.menu_vacancies_button_item to R.id.vacancies_nav_host, R.id.menu_services_button_item to R.id.services_nav_host)) {
            val nested = openSection(item, host)
            bar().selectedItemId = R.id.servicesMyOrdersFragment
            idle()
            clickItem(current(nested).requireView().findViewById(R.id.services_resumes_recycler_resumes), 0)
            // The responds list is searched in the whole activity view tree, since it lives inside
            // nested fragments.
            TestBackend.waitUntil { activity!!.findViewById<View>(R.id.services_respond_recycler_responds) != null }
            // The second bid is added to the favourites; the Favourites tab shows it alone.
            val recycler = activity!!.findViewById<RecyclerView>(R.id.services_respond_recycler_responds)
            layout(recycler)
            // The second bid's row is read before favouriting, because its name is expected on the
            // award screen.
            val row = recycler.findViewHolderForAdapterPosition(1)!!.itemView
            val name = text(row, R.id.services_respond_item_name_tv)
            row.findViewById<View>(R.id.services_respond_item_more_iv).performClick()
            idle()
            // The action sheet is taken from the activity's fragment manager; last() picks the
            // newest one.
            activity!!.supportFragmentManager.fragments.filterIsInstance<ServicesRespondActionBottomSheet>().last().requireView()
                .findViewById<View>(R.id.services_respond_add_to_favorite_tv).performClick()
            activity!!.findViewById<View>(R.id.services_respond_favorites_tv).performClick()
            layout(recycler)
            // The Favourites tab holds only the bid just added.
            assertEquals(1, recycler.adapter!!.itemCount)
            recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.services_respond_item_offer_tv).performClick()
            idle()
            // The award text names the favourited bid, which proves that the Favourites row acted
            // on that bid and not on row 0 of the full list.
            assertEquals("$name has requested the following Milestone Payment:", text(current(nested).requireView(), R.id.services_award_fixed_requested_tv))
            // A price that is no number is told and goes no further.
            current(nested).requireView().fill(R.id.services_award_fixed_freelancer_price_et to "")
            current(nested).requireView().findViewById<View>(R.id.services_award_fixed_confirm_btn).performClick()
            assertEquals("Enter a valid price", current(nested).requireView().findViewById<EditText>(R.id.services_award_fixed_freelancer_price_et).error?.toString())
            // The price typed on the award is the one checked out.
            current(nested).requireView().findViewById<EditText>(R.id.services_award_fixed_freelancer_price_et).setText("450")
            current(nested).requireView().findViewById<View>(R.id.services_award_fixed_confirm_btn).performClick()
            idle()
            // Checkout shows the typed 450 as "450.0 USD" in both sections.
            assertEquals("450.0 USD", text(current(nested).requireView(), R.id.checkout_products_price_sum))
        }
        // In Projects, it is also the one confirmed.
        val nested = nestedNav(section!!, R.id.services_nav_host)
        val checkout = current(nested).requireView()
        checkout.findViewById<View>(R.id.checkout_pay_card_linear).performClick()
        checkout.findViewById<View>(R.id.checkout_checkout_btn).performClick()
        idle()
        // Paying by card confirms the typed price, here shown as "450.0 KZT".
        assertEquals("450.0 KZT", text(current(nested).requireView(), R.id.confirmation_products_price))
    }

    /**
     * Entering each section twice lists its orders the same number of times; an order's more icon
     * leads through its sheet to the edit screen.
     */
    @Test
    fun sectionsEnteredAgainListTheirOrdersOnceAndAnOrdersMoreIconLeadsToItsEditScreen() {
        startMain("services")
        // Pairs each drawer item with the nav host id of the section it opens.
        val sections = listOf(R.id.menu_services_button_item to R.id.services_nav_host, R.id.menu_vacancies_button_item to R.id.vacancies_nav_host)
        // Enters a section without restarting the app, switches to My orders and returns its list.
        val myOrders = { (item, host): Pair<Int, Int> ->
            val nested = enterSection(item, host)
            bar().selectedItemId = R.id.servicesMyOrdersFragment
            idle()
            current(nested).requireView().findViewById<RecyclerView>(R.id.services_resumes_recycler_resumes)
        }
        // The first entry into each section.
        val counts = sections.map { myOrders(it).adapter!!.itemCount }
        // The second entry must show the same counts, so re-entering does not add the orders
        // again.
        assertEquals(counts, sections.map { myOrders(it).adapter!!.itemCount })

        // My orders: an order's more icon opens its sheet, whose edit opens the order's edit screen.
        for (it in sections) {
            // Enters the section anew, which also updates section for the nestedNav call below.
            val list = myOrders(it)
            layout(list)
            // Each order row has its own more icon, which opens ServiceOrdersMoreBottomSheet.
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.service_order_item_more_action_iv).performClick()
            idle()
            // The newest sheet of that type is used; its edit item opens the order's edit screen.
            activity!!.supportFragmentManager.fragments.filterIsInstance<ServiceOrdersMoreBottomSheet>().last().requireView()
                .findViewById<View>(R.id.bottom_resume_edit_tv).performClick()
            idle()
            // The nested host is fetched again from the current section, since the edit screen is
            // shown by that host.
            val nested = nestedNav(section!!, it.second)
            assertEquals(R.id.servicesOrderEditFragment, nested.currentDestination!!.id)
            // Row 0 is "Android Developer" in both sections.
            assertEquals("Android Developer", text(current(nested).requireView(), R.id.services_order_edit_title_tv))
        }
    }

    @Test
    fun vacanciesMyOrdersRowOpensThatOrdersBids() {
        val nested = openSection(R.id.menu_vacancies_button_item, R.id.vacancies_nav_host)
        bar().selectedItemId = R.id.servicesMyOrdersFragment
        idle()
        clickItem(current(nested).requireView().findViewById(R.id.services_resumes_recycler_resumes), 0)
        assertEquals(R.id.servicesRespondFragment, nested.currentDestination!!.id)
        assertEquals(1, current(nested).arguments!!.getInt("order_id"))
        assertEquals("Android Developer", text(current(nested).requireView(), R.id.services_respond_toolbar_title_tv))
    }

    // ---- steps ----------------------------------------------------------------------------

    private var activity: MainActivity? = null

    /** Registers a seller of [kind], stores the login as the app does, and starts the app from LogoActivity. */
    private fun startMain(kind: String): MainActivity {
        // next is shared by every test in the run, so each seller gets a new number in its email
        // even within one nanosecond.
        val n = next++
        val phone = "+7702${System.nanoTime() % 10000000}".padEnd(12, '0').take(12)
        // The email holds the counter and the time, which keeps it distinct from earlier
        // registrations.
        val password = TestBackend.registerSeller(kind, phone, "services$n-${System.nanoTime()}@example.com", "Дана Ахметова")
        // The login is stored in the database with the password, as the app itself would do, so
        // the app starts already logged in.
        TestBackend.storeUser(database, TestBackend.login(phone, password), password)
        // The MainActivity reached from the logo screen is kept in activity, which every later
        // helper reads.
        val main = mainFromLogo()
        activity = main
        return main
    }

    /**
     * Set by enterSection and read by bar() and by tests that need the section's nested host after
     * leaving it.
     */
    private var section: Fragment? = null

    /** Starts the app and opens a section from the drawer; answers the section's nested nav controller. */
    private fun openSection(drawerItem: Int, navHost: Int): NavController {
        // The seller kind follows the host: the services host gets a "services" seller, any other
        // host a "vacancies" one.
        startMain(if (navHost == R.id.services_nav_host) "services" else "vacancies")
        return enterSection(drawerItem, navHost)
    }

    /** Opens a section from the drawer; answers the section's nested nav controller. */
    private fun enterSection(drawerItem: Int, navHost: Int): NavController {
        // true fires the drawer's listener, as a real tap would.
        MainActivity.navigationView.setSelection(drawerItem.toLong(), true)
        idle()
        // The section fragment is saved first, because bar() and the returned nested controller
        // both depend on it.
        section = current(mainNav())
        return nestedNav(section!!, navHost)
    }

    /** The section bar's order tab, its "other" category, and an order [title] about [about] posted. */
    private fun postOtherOrder(nested: NavController, title: String, about: String) {
        // The order tab of the current section's bar; section must already be set.
        bar().selectedItemId = R.id.servicesChooseOrderFragment
        idle()
        // The "other" category opens the create-order form.
        current(nested).requireView().findViewById<View>(R.id.choose_order_other).performClick()
        idle()
        val form = current(nested).requireView()
        form.findViewById<EditText>(R.id.services_create_order_project_name_et).setText(title)
        form.findViewById<EditText>(R.id.services_create_order_about_project_et).setText(about)
        // Submitting with both fields filled moves the nested host on to the bids screen.
        form.findViewById<View>(R.id.services_create_order_done_btn).performClick()
        idle()
    }

    /**
     * On the filter (opened from "check all" with [types] service types): system Back returns to
     * "check all" inside the section, its category and brand rows open their pickers, and back on
     * "check all" the types show once.
     */
    private fun filterPickersAndBack(nested: NavController, types: Int) {
        // Records the main destination before Back, to check afterwards that Back did not leave
        // the section.
        val section = mainNav().currentDestination!!.id
        // Presses system Back through the dispatcher, which the nested host handles.
        activity!!.onBackPressedDispatcher.onBackPressed()
        idle()
        // The main graph stays on the section, so Back was handled inside it.
        assertEquals(section, mainNav().currentDestination!!.id)
        // Inside the section, Back closed the filter and returned to check all.
        assertEquals(R.id.servicesCheckAllFragment, nested.currentDestination!!.id)
        // Opens the filter again for the picker checks.
        current(nested).requireView().findViewById<View>(R.id.goods_check_all_filter_iv).performClick()
        idle()
        // The category and brand rows each open their own picker and are closed again with the
        // picker's back button.
        for ((row, picker) in listOf(R.id.goods_filter_category_tv to R.id.servicesCheckAllCategoryFragment, R.id.goods_filter_brand_tv to R.id.servicesCheckAllBrandFragment)) {
            current(nested).requireView().findViewById<View>(row).performClick()
            idle()
            assertEquals(picker, nested.currentDestination!!.id)
            current(nested).requireView().findViewById<View>(R.id.check_all_category_back_btn).performClick()
            idle()
        }
        // The filter's own back button returns to check all.
        current(nested).requireView().findViewById<View>(R.id.goods_filter_back_btn).performClick()
        idle()
        // Check all must still show exactly [types] items, so the detour through the pickers added
        // no duplicates.
        assertEquals(types, current(nested).requireView().findViewById<RecyclerView>(R.id.goods_check_all_recycler_products).adapter!!.itemCount)
    }

    /** The open section's own bar. */
    private fun bar(): BottomNavigationView =
        section!!.requireView().findViewById(if (section is ServicesFragment) R.id.services_bottom_navigation else R.id.vacancies_bottom_navigation)

    /**
     * The main nav host is looked up in the activity each time, so it follows a recreated or
     * restarted activity.
     */
    private fun mainNav(): NavController =
        (activity!!.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController

    /**
     * A section's nested host is a child of the section fragment, found by its container id.
     */
    private fun nestedNav(host: Fragment, id: Int): NavController =
        (host.childFragmentManager.findFragmentById(id) as NavHostFragment).navController

    /** The fragment shown by the nav host that owns [nav]. */
    private fun current(nav: NavController): Fragment {
        // Searches every fragment, nested ones included, for the NavHostFragment whose controller
        // is this very object, compared by identity.
        val hostFragment = activity!!.supportFragmentManager.fragments.flatMap { all(it) }
            .filterIsInstance<NavHostFragment>().first { it.navController === nav }
        // The navigation component makes the shown destination the host's primary navigation
        // fragment; the !! fails the test if there is none.
        return hostFragment.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Depth-first list of a fragment and all its descendants, parent first.
     */
    private fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }

    private fun layout(recycler: RecyclerView) {
        // A RecyclerView only binds view holders during layout, so the test measures it at a fixed
        // 1080×1920 with EXACTLY specs.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // After this layout, rows that fit within 1920 px have holders; rows below that would
        // still return null.
        recycler.layout(0, 0, 1080, 1920)
    }

    private fun clickItem(recycler: RecyclerView, position: Int) {
        // The layout first gives the row a view holder to click.
        layout(recycler)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs the click's posted work, such as navigation, before the caller checks it.
        idle()
    }

    /** Taps [imageView], which asks the system for an image, and answers with a picked file. */
    private fun pickImage(imageView: View, name: String, bytes: ByteArray) {
        // The tap starts an activity for a result; Robolectric records that start instead of
        // running it.
        imageView.performClick()
        // The recorded request carries the intent and request code that the result must match.
        val request = shadowOf(activity!!).nextStartedActivityForResult
        // Answers that request with RESULT_OK and a file URI from ServicesTestFiles, so the screen
        // reads the given bytes as the picked image.
        shadowOf(activity!!).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(ServicesTestFiles.uri(name, bytes)))
        idle()
    }

    /**
     * A user's id and token for backend calls, and their email for display checks.
     */
    private class Account(val id: Long, val token: String, val email: String)

    /** Another user, who uses the applicants' app: registered and logged in through the backend. */
    private fun applicant(name: String): Account {
        /**
         * Uses the +7705 prefix, unlike sellers' +7702, with the same 12-character padding.
         */
        val phone = "+7705${System.nanoTime() % 10000000}".padEnd(12, '0').take(12)
        /**
         * Shares the counter with startMain, so emails stay distinct across both kinds of user.
         */
        val email = "applicant${next++}-${System.nanoTime()}@example.com"
        /**
         * The user is registered as a "goods" seller and then logged in with the returned
         * password.
         */
        val login = TestBackend.login(phone, TestBackend.registerSeller("goods", phone, email, name))
        /**
         * The id and token come from the login response.
         */
        return Account(login["id"].asLong, login["token"].asString, email)
    }

    /**
     * Parses a response that must be a JSON array; any other response throws.
     */
    private fun array(text: String): JsonArray = JsonParser().parse(text).asJsonArray

    /** A vacancy of [owner], published through the seller's endpoint; answers its id. */
    private fun vacancy(owner: Account, title: String): Long {
        // The vacancy's fields are built as a map and serialised to JSON below; owner.id goes in
        // as customer_id.
        val dto = mapOf("currency" to "kzt", "customer_id" to owner.id, "salary_from" to 100000, "salary_to" to 150000, "template" to false,
            "product_status" to "ACTIVE", "title" to title, "key_skills" to mapOf<String, String>())
        // The create endpoint expects a multipart form whose "vacancies_dto" part is the JSON,
        // with no file name.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("vacancies_dto", null, Gson().toJson(dto).toRequestBody("application/json".toMediaType())).build()
        // The token is sent as the raw Authorization header value.
        val request = Request.Builder().url("${TestBackend.url}/api/v1/vacancies/seller/vacancy/create").header("Authorization", owner.token).post(body).build()
        // The call runs synchronously; use closes the response, and the created vacancy's id is
        // read from the JSON body.
        return OkHttpClient().newCall(request).execute().use { json(it.body!!.string())["id"].asLong }
    }

    /** Opens the resume the way the seller's list of responds does, and waits for it to load. */
    private fun openResume(userId: Long, respondId: Long): View {
        // Passes both ids as Longs, under the keys the resume screen reads.
        MainActivity.navigateToWithBundle(R.id.vacanciesResumeFragment, Bundle().apply { putLong("user_id", userId); putLong("respond_id", respondId) })
        idle()
        val resume = current(mainNav()).requireView()
        // Waits until the name is non-empty and the content block is visible, so the answer
        // buttons can be used.
        TestBackend.waitUntil { text(resume, R.id.resume_resume_name_tv)?.isNotEmpty() == true && resume.findViewById<View>(R.id.ui_linear).visibility == View.VISIBLE }
        return resume
    }

    /**
     * The sheets answering a respond are children of the current main-graph screen; the newest one
     * of type T is used.
     */
    private inline fun <reified T : Fragment> sheetView(): View =
        current(mainNav()).childFragmentManager.fragments.filterIsInstance<T>().last().requireView()

    /**
     * Reads the backend's stored respond by id; it throws if no such respond exists.
     */
    private fun respond(id: Long) = TestBackend.backend.servicesArea().responds.first { it.id == id }

    /**
     * Runs everything already posted to the main looper, without advancing the clock.
     */
    private fun idle() = ShadowLooper.idleMainLooper()

    /**
     * Parses a response that must be a JSON object; any other response throws.
     */
    private fun json(text: String): JsonObject = JsonParser().parse(text).asJsonObject

    /**
     * Returns null when the view has no such id, so callers can poll before a screen is built.
     */
    private fun text(view: View, id: Int): String? = view.findViewById<TextView>(id)?.text?.toString()

    /** Types each text into its field of the form, in order. */
    private fun View.fill(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }

    /**
     * The companion lives as long as the class, not a test instance, so next keeps counting across
     * every test in the run.
     */
    private companion object {
        var next = 1
    }
}
