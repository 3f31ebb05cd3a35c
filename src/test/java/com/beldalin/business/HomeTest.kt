/*
 * Drives the seller side of the app's home area in Robolectric, with TestBackend serving the HTTP
 * calls. Each test registers a seller, writes that login into the local UserDatabase and starts
 * MainActivity. It then taps bottom-bar tabs, drawer items, list rows, bottom sheets and popup
 * menus, and checks the navigation destination and the records the backend now holds. The view
 * helpers resolve the current screen as the primary fragment of the main NavHostFragment, so every
 * lookup follows navigation, and most of them end with settle() so queued work and backend answers
 * can run before the next assertion. Backend data is prepared either through HTTP
 * (TestBackend.call, the two multipart helpers) or by writing straight into backend.home() under
 * the store's lock. startAsSeller must run before any helper that reads seller, activity or
 * screen.
 */
package com.beldalin.business

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.EducationData
import backend.HomeOrder
import backend.HomeWorkChatRec
import backend.home
import backend.servicesArea
import com.beldalin.business.database.UserDatabase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The home area's jobs, driven from MainActivity as a logged-in seller
 * reaches them: bottom bar, drawer, taps and typing, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val database = UserDatabase.getDatabase(RuntimeEnvironment.getApplication())
    /**
     * A getter rather than a stored value, so each access reads whatever backend TestBackend holds
     * at that moment.
     */
    private val backend get() = TestBackend.backend
    /**
     * Both are lateinit and set only by startAsSeller, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    private lateinit var seller: JsonObject

    @Before
    fun clearStoredUsers() {
        // Runs before every test, so each MainActivity starts with only the user its own test
        // stores.
        TestBackend.clearStoredUsers(database)
    }

    /** Registers a seller of [kind] (and of the [more] roles), stores it as LoginOneFragment does and starts MainActivity. */
    private fun startAsSeller(kind: String = "goods", name: String = "Айгерим Серикова", vararg more: String) {
        val n = ++count + System.nanoTime() % 100000
        val phone = "+7702" + n.toString().padStart(7, '0')
        // registerSeller answers the password, which is needed twice: once for the login and once
        // for the stored user.
        val password = TestBackend.registerSeller(kind, phone, "home$n@example.com", name)
        // The login answer is kept whole because later helpers read its "id" (sellerId) and
        // "token" (authorised calls) from it.
        seller = TestBackend.login(phone, password)
        // Extra roles are added after login through add/role, one call each; the home tab's row
        // list in aSectionRowWithoutItsSellerProfileLeadsToCreatingIt depends on these.
        for (role in more) TestBackend.call("POST", "auth/add/role?user_id=$sellerId&role=$role")
        // The user must be in the database before MainActivity starts, so this comes before the
        // launch.
        TestBackend.storeUser(database, seller, password)
        activity = mainFromLogo()
    }

    /** A goods seller started, the bottom bar's profile tab, and its tile [tile] tapped. */
    private fun startOnProfileTile(tile: Int) {
        // Shared start for the profile-tile tests: a goods seller with default name, then the
        // profile tab, then the given tile; tap settles, so callers can assert the destination at
        // once.
        startAsSeller()
        tab(R.id.homeProfileFragment)
        tap(tile)
    }

    /**
     * Read from the login answer on each use; asLong throws if "id" is missing or not numeric.
     */
    private val sellerId get() = seller["id"].asLong
    private val nav: NavController get() = activity.findNavController(R.id.main_nav_host)
    /**
     * Throws a NullPointerException if the graph has no current destination yet.
     */
    private val destination get() = nav.currentDestination!!.id
    /**
     * The primary navigation fragment of the NavHostFragment's child manager is the fragment of
     * the current destination, so every view lookup below follows navigation without naming a
     * fragment class.
     */
    private val screen: Fragment
        get() = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * An unchecked generic lookup in the current screen only: a wrong T fails with
     * ClassCastException where the result is used, and an id outside the screen gives null.
     */
    private fun <T : View> view(id: Int): T = screen.requireView().findViewById(id)
    private fun tap(id: Int) { view<View>(id).performClick(); settle() }
    /**
     * Only sets the text and does not settle; the field's own listeners run during setText, but
     * anything they post waits for the next tap or wait.
     */
    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)
    /**
     * Waits through TestBackend.waitUntil with a 2000 limit and a condition that is true at once,
     * so its whole effect comes from what waitUntil does before it tests the condition.
     */
    private fun settle() = TestBackend.waitUntil(2000) { true }
    private fun tab(id: Int) {
        // Setting selectedItemId fires the bottom bar's item listener just as a tap on that tab
        // would, which is what moves the main navigation.
        activity.findViewById<BottomNavigationView>(R.id.home_bottom_navigation).selectedItemId = id
        settle()
    }
    private fun rows(id: Int): RecyclerView = view(id)
    /**
     * Waits for an exact count, not a minimum; a list without an adapter counts as 0, so
     * waitRows(id, 0) also passes before any adapter is set.
     */
    private fun waitRows(id: Int, n: Int) = TestBackend.waitUntil { (rows(id).adapter?.itemCount ?: 0) == n }
    /** The row at [pos] of [recycler], once the list is laid out. */
    private fun row(recycler: Int, pos: Int): View {
        val r = rows(recycler)
        // The list is measured and laid out by hand at 1000 by 5000 pixels so view holders exist;
        // a row placed below that height has no holder, and the !! on the next line then throws.
        r.measure(0, 0); r.layout(0, 0, 1000, 5000)
        return r.findViewHolderForAdapterPosition(pos)!!.itemView
    }
    private fun rowText(recycler: Int, pos: Int, text: Int): String = row(recycler, pos).findViewById<TextView>(text).text.toString()
    private fun clickRow(recycler: Int, pos: Int) {
        row(recycler, pos).performClick()
        settle()
    }
    /** Taps the row of [recycler] that shows [text] (every row is laid out first). */
    private fun clickRowWithText(recycler: Int, text: String) {
        val r = rows(recycler)
        // A 200000-pixel-tall layout gets far more rows bound as children than row() does, so the
        // text search can reach rows deep in the list.
        r.measure(0, 0); r.layout(0, 0, 1000, 200000)
        // A row matches when one of its texts equals [text] exactly; first throws
        // NoSuchElementException if no laid-out row shows it.
        val row = (0 until r.childCount).map { r.getChildAt(it) }.first { row -> row.texts().contains(text) }
        row.performClick()
        settle()
    }
    /** Taps a view of the bottom sheet that [owner] (the current screen by default) shows last. */
    private fun sheetTap(id: Int, owner: Fragment = screen) {
        // Sheets opened by a nested page live in that page's child fragment manager, not in the
        // current screen's, which is why callers can pass the owner. The last DialogFragment there
        // is taken as the sheet just shown.
        val sheet = owner.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().last()
        sheet.dialog!!.findViewById<View>(id).performClick()
        settle()
    }
    /** A multipart POST to the stand-in, as the app's Retrofit calls send them; [parts]: name to (file name or null, bytes). */
    private fun multipart(path: String, token: String, vararg parts: Pair<String, Pair<String?, ByteArray>>) {
        // Builds the same form body the app sends. A part whose file name is null becomes a plain
        // field whose bytes are decoded with the default charset (how JSON fields are sent); any
        // other part becomes a file part carrying the raw bytes.
        val body = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
        for ((name, part) in parts)
            if (part.first == null) body.addFormDataPart(name, String(part.second)) else body.addFormDataPart(name, part.first, part.second.toRequestBody())
        // Sent synchronously on a fresh client, with the token as the raw Authorization header;
        // any non-2xx answer fails check with the path and status code, and use closes the
        // response.
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url("${TestBackend.url}/api/v1/$path")
            .header("Authorization", token).post(body.build()).build()).execute().use { check(it.isSuccessful) { "$path: ${it.code}" } }
    }
    /**
     * Gives a user a three-byte picture through the profile-image endpoint; the chat and respond
     * tests then wait for that picture to load into their rows.
     */
    private fun avatar(userId: Long, token: String) =
        multipart("user_data/change/image?user_id=$userId", token, "image" to ("a.png" to byteArrayOf(1, 2, 3)))
    private fun waitFor(dest: Int) = TestBackend.waitUntil { destination == dest }
    /** Lets a second pass, so that calls whose answers should change nothing have answered. */
    private fun pause() { val end = System.currentTimeMillis() + 1000; TestBackend.waitUntil { System.currentTimeMillis() > end } }

    @Test
    fun bottomBarTabsAndDrawerItemsLeadToTheirScreens() {
        // Tabs are visited in a fixed order ending on the home tab, so the drawer checks below
        // start from the home screen.
        startAsSeller()
        for (id in listOf(R.id.homeServicesFragment, R.id.homeOrdersFragment, R.id.homeMessagesFragment, R.id.homeProfileFragment, R.id.homeHomeFragment)) {
            tab(id)
            assertEquals(id, destination)
        }
        // The drawer is read from MainActivity's static navigationView, not from the activity
        // instance.
        val drawer = MainActivity.navigationView
        fun click(identifier: Int) {
            // Drawer items carry the menu ids as Long identifiers, so the position is found by
            // comparing with identifier.toLong().
            val pos = drawer.itemAdapter.adapterItems.indexOfFirst { it.identifier == identifier.toLong() }
            // The click listener is invoked directly with a null view and the item at that
            // position, the same arguments a real tap passes apart from the view.
            drawer.onDrawerItemClickListener!!.invoke(null, drawer.itemAdapter.getAdapterItem(pos), pos)
            settle()
        }
        click(R.id.menu_tech_support_button_item)
        assertEquals(R.id.ticketsHomeFragment, destination)
        // This drawer item's identifier is a navigation action id, and it leads to the QR alert
        // rather than a menu screen.
        click(R.id.action_catalog_fragment_to_qr_fragment)
        assertEquals(R.id.QRAlertFragment, destination)
        // Going home between checks leaves the later items starting from the home screen.
        click(R.id.menu_home_button_item)
        assertEquals(R.id.homeHomeFragment, destination)
        for ((item, screen) in listOf(
            R.id.menu_messages_button_item to R.id.messagesTypeFragment,
            R.id.menu_settings_button_item to R.id.settingsHomeFragment,
            R.id.menu_education_button_item to R.id.educationCourseFragment,
            R.id.menu_profession_button_item to R.id.professionsCourseFragment,
            R.id.menu_services_button_item to R.id.servicesFragment,
            R.id.menu_vacancies_button_item to R.id.vacanciesFragment,
        )) {
            click(item)
            assertEquals(screen, destination)
        }
    }

    @Test
    fun profileTabShowsTheUserAndLogsOut() {
        startAsSeller(name = "Данияр Ахметов")
        tab(R.id.homeProfileFragment)
        // The name comes from the backend after the tab opens, so it is awaited rather than read
        // at once.
        TestBackend.waitUntil { view<TextView>(R.id.home_profile_name_tv).text.toString() == "Данияр Ахметов" }
        // Each row that the profile's jobs start from shows its name.
        for ((row, name) in listOf(R.id.home_profile_personal_data_linear to "Личные данные", R.id.home_profile_my_addresses_linear to "Мои адреса",
            R.id.home_profile_requisites_linear to "Реквизиты", R.id.home_profile_time_table_linear to "Точки продаж",
            R.id.home_profile_deliveries_linear to "Доставка", R.id.home_profile_subscribers_linear to "Подписчики",
            R.id.home_profile_technical_support_linear to "Техническая поддержка", R.id.home_profile_settings_linear to "Настройки"))
            // texts() of each row must be exactly its one name, so a row that gains a second text
            // fails here.
            assertEquals(listOf(name), view<View>(row).texts())
        tap(R.id.home_profile_personal_data_linear)
        assertEquals(R.id.homeProfileInfoFragment, destination)
        // Logging out first shows an AlertDialog; its positive button is pressed through the
        // shadow of the latest dialog.
        tap(R.id.profile_logout_tv)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // Logout has started LoginActivity, read from the activity's shadow as the next started
        // activity.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The stored user is deleted asynchronously, so the blocking database read runs through
        // TestBackend.background and is polled until it answers an empty list.
        TestBackend.waitUntil { TestBackend.background { database.getUserDao.getUserById(sellerId).blockingFirst().isEmpty() } }
    }

    /** Taps [id], picks "from gallery" in the photo sheet and answers the system picker with [bytes]. */
    private fun pickPhoto(id: Int, name: String, bytes: ByteArray) {
        tap(id)
        // The photo sheet is shown on the activity's own fragment manager, not in the current
        // screen's child manager, so sheetTap() does not apply here.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().last()
        sheet.dialog!!.findViewById<View>(R.id.change_photo_sheet_from_gallery_tv).performClick()
        // The gallery choice starts the system picker for a result; its intent is answered with
        // RESULT_OK and a content URI served by ServicesTestFiles.
        val request = shadowOf(activity).nextStartedActivityForResult
        // ServicesTestFiles must be registered as a content provider beforehand, or the app cannot
        // open the URI it is handed.
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent().setData(ServicesTestFiles.uri(name, bytes)))
        settle()
    }

    @Test
    fun avatarAndBackgroundArePickedAndUploaded() {
        // Registers the provider that serves the picked files' bytes to the app.
        Robolectric.setupContentProvider(ServicesTestFiles::class.java, ServicesTestFiles.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        startOnProfileTile(R.id.home_profile_personal_data_linear)
        pickPhoto(R.id.profile_change_photo_circle_iv, "avatar.png", byteArrayOf(7, 7, 7))
        // This is the backend's live user record, so polling its fields below sees the upload once
        // it lands.
        val user = backend.store.user(sellerId)!!
        TestBackend.waitUntil { user.imageUrl != null }
        // files maps each stored URL to its bytes; getValue throws if the URL has no entry, and
        // the byte comparison proves the picked content itself was sent.
        assertTrue(backend.files.getValue(user.imageUrl!!).contentEquals(byteArrayOf(7, 7, 7)))
        pickPhoto(R.id.education_profile_background_image, "fon.png", byteArrayOf(5, 5))
        // Unlike imageUrl, which starts null, backgroundUrl is tested for non-emptiness, since the
        // record uses an empty string when there is none.
        TestBackend.waitUntil { user.backgroundUrl.isNotEmpty() }
        assertTrue(backend.files.getValue(user.backgroundUrl).contentEquals(byteArrayOf(5, 5)))
    }

    @Test
    fun aboutMeTextIsSavedAndShown() {
        startOnProfileTile(R.id.home_profile_personal_data_linear)
        // Set directly in the backend before the about-me screen opens, so the screen's load must
        // show it.
        backend.home().aboutMe[sellerId] = "Продаю книги"
        tap(R.id.home_profile_info_about_me_linear)
        TestBackend.waitUntil { view<TextView>(R.id.about_me_about_me_tv).text.toString() == "Продаю книги" }
        // The edit icon is tapped twice: the first tap opens editing and the second saves the
        // typed text.
        tap(R.id.about_me_edit_iv)
        type(R.id.about_me_edit_text, "Продаю книги с 2010 года")
        tap(R.id.about_me_edit_iv)
        TestBackend.waitUntil { view<TextView>(R.id.about_me_about_me_tv).text.toString() == "Продаю книги с 2010 года" }
        // The backend map is checked as well as the screen, so a text shown only locally fails.
        assertEquals("Продаю книги с 2010 года", backend.home().aboutMe[sellerId])
    }

    @Test
    fun aPickedVideoIsUploadedFromAboutMe() {
        Robolectric.setupContentProvider(ServicesTestFiles::class.java, ServicesTestFiles.AUTHORITY)
        startOnProfileTile(R.id.home_profile_personal_data_linear)
        tap(R.id.home_profile_info_about_me_linear)
        assertEquals(R.id.aboutMeFragment, destination)
        tap(R.id.about_me_add_video_btn)
        // The add-video button first opens the picker; it is answered with a two-byte file, and a
        // second tap on the same button uploads it.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent().setData(ServicesTestFiles.uri("shop.mp4", byteArrayOf(4, 2))))
        settle()
        tap(R.id.about_me_add_video_btn)
        TestBackend.waitUntil { backend.home().videos[sellerId] != null }
        assertTrue(backend.files.getValue(backend.home().videos[sellerId]!!).contentEquals(byteArrayOf(4, 2)))
        // The button is disabled during the upload, and the test ends only once it is enabled
        // again.
        TestBackend.waitUntil { view<View>(R.id.about_me_add_video_btn).isEnabled }
    }

    @Test
    fun requisiteIsAddedListedAndEdited() {
        startOnProfileTile(R.id.home_profile_requisites_linear)
        assertEquals(R.id.requisitesFragment, destination)
        tap(R.id.requisites_create_requisite_btn)
        assertEquals(R.id.createRequisiteFragment, destination)
        type(R.id.create_requisite_requisite_name_et, "Основной счёт")
        type(R.id.create_requisite_bik_et, "KCJBKZKX")
        type(R.id.create_requisite_bin_iin_et, "123456789012")
        type(R.id.create_requisite_personal_account_et, "KZ123456789")
        type(R.id.create_requisite_full_name_et, "ТОО Тест")
        tap(R.id.create_requisite_create_btn)
        // Saving returns to the list asynchronously, so the destination is awaited, not asserted
        // at once.
        waitFor(R.id.requisitesFragment)
        waitRows(R.id.requisites_recycler_requisites, 1)
        assertEquals("Основной счёт", rowText(R.id.requisites_recycler_requisites, 0, R.id.requisites_item_name_tv))
        // single fails both when nothing was stored and when the form sent the requisite twice.
        val stored = backend.home().requisites.values.single { it["user_id"].asLong == sellerId }
        assertEquals("KZ123456789", stored["personal_account"].asString)
    }

    @Test
    fun aSupportTicketIsListedAndAnswered() {
        startAsSeller()
        // The ticket is created straight through the API with a URL-encoded message, so the
        // tickets list has exactly one entry to open.
        TestBackend.call("POST", "technical-support-chat/save?user_id=$sellerId&message=Не%20приходит%20оплата&title=Оплата&product_type=GOODS&type=PARTNER")
        tab(R.id.homeProfileFragment)
        tap(R.id.home_profile_technical_support_linear)
        tap(R.id.personal_area_tickets_home_write_linear)
        assertEquals(R.id.ticketsChooseTypeFragment, destination)
        // The ticket-type list reuses the services recycler id; its first row leads to the open
        // tickets.
        clickRow(R.id.home_services_recycler_services, 0)
        assertEquals(R.id.ticketsFragment, destination)
        waitRows(R.id.personal_area_ticket_type_recycler_notification, 1)
        clickRow(R.id.personal_area_ticket_type_recycler_notification, 0)
        assertEquals(R.id.technicalSupportFragment, destination)
        type(R.id.support_message_type, "Спасибо, жду")
        tap(R.id.support_message_send_btn)
        // Waits on the backend's message store for this sender and text, proving the send reached
        // the server.
        TestBackend.waitUntil { backend.home().messages.any { it.senderId == sellerId && it.message == "Спасибо, жду" } }
        // A picked contact is sent as its name and number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        tap(R.id.support_pin_btn)
        tap(R.id.support_pins_contacts_linear)
        // The contact picker is answered with the URI from PickedContact; the app reads the name
        // and number from it and sends them as one message separated by a newline.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, Intent().setData(PickedContact.pick()))
        TestBackend.waitUntil { backend.home().messages.any { it.senderId == sellerId && it.message == "${PickedContact.NAME}\n${PickedContact.NUMBER}" } }
        // Without Play services there is no location to send, and the chat stays open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        // Location is granted but no location can be produced here; the test checks only that the
        // chat stays the current screen.
        tap(R.id.support_pins_location_linear)
        assertEquals(R.id.technicalSupportFragment, destination)
        // Back on the open tickets, the ticket is listed once.
        tap(R.id.support_back_btn)
        waitFor(R.id.ticketsFragment)
        // Waits a second after returning so any reload of the list has answered, then requires
        // exactly one row, which catches a reload that appends the ticket again.
        pause()
        assertEquals(1, rows(R.id.personal_area_ticket_type_recycler_notification).adapter!!.itemCount)
    }

    @Test
    fun homeTabShowsARowPerSellerRole() {
        startAsSeller("goods")
        tab(R.id.homeHomeFragment)
        // A goods-only seller gets one row, titled "Молл", and the banner for a missing profile is
        // hidden.
        waitRows(R.id.home_recycler_services, 1)
        assertEquals("Молл", rowText(R.id.home_recycler_services, 0, R.id.services_main_item_title_tv))
        assertEquals(View.GONE, view<View>(R.id.home_home_not_profile_linear).visibility)
    }

    @Test
    fun aSectionRowPassesTheSellerCheckToTheProductsByStatus() {
        startAsSeller("vacancies")
        val token = seller["token"].asString
        // The vacancy seller profile is created through TestBackend's own multipart helper, which
        // takes the file extension, content type, a JSON part and the image.
        TestBackend.multipart("vacancies/seller/profile/create", token, "png", "image/png", "profile" to mapOf("user_id" to sellerId, "about_me" to "Кадры"), "image" to byteArrayOf(1))
        // One ACTIVE and one ARCHIVE vacancy; the products list below shows one row, the ACTIVE
        // one, which is the seller check this test names.
        for ((title, status) in listOf("Бухгалтер" to "ACTIVE", "Кассир" to "ARCHIVE"))
            multipart("vacancies/seller/vacancy/create", token, "vacancies_dto" to (null to """{"title":"$title","product_status":"$status"}""".toByteArray()))
        tab(R.id.homeHomeFragment)
        waitRows(R.id.home_recycler_services, 1)
        clickRow(R.id.home_recycler_services, 0)
        waitFor(R.id.homeHomeProductsFragment)
        waitRows(R.id.home_products_pager_recycler_products, 1)
        assertEquals("Бухгалтер", rowText(R.id.home_products_pager_recycler_products, 0, R.id.vacancies_search_item_vacancy_name_tv))
        // Turned on its side: the screen is rebuilt with its pages.
        activity.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun aSectionRowWithoutItsSellerProfileLeadsToCreatingIt() {
        // Goods plus four added roles give five home rows, and no seller profile exists for any of
        // them.
        startAsSeller("goods", "Айгерим Серикова", "SELLER_SERVICES", "SELLER_VACANCIES", "SELLER_EDUCATION", "SELLER_PROFESSIONS")
        // The rows follow the seller's roles.
        for ((row, create) in listOf(R.id.goodsCreateProfileFragment, R.id.servicesCreateProfileFragment, R.id.vacanciesCreateProfileFragment,
            R.id.educationCreateProfileFragment, R.id.professionsCreateProfileFragment).withIndex()) {
            // Switching to the profile tab and back rebuilds the home tab, so each pass clicks a
            // fresh list from the top.
            tab(R.id.homeProfileFragment)
            tab(R.id.homeHomeFragment)
            waitRows(R.id.home_recycler_services, 5)
            clickRow(R.id.home_recycler_services, row)
            waitFor(create)
        }
    }

    /** Registers another user (a buyer, no picture); answers its login. */
    private fun buyer(name: String): JsonObject {
        // Unlike startAsSeller, no counter is added, so distinct buyers in one test rely on the
        // clock remainder; the +7703 prefix keeps them apart from the +7702 sellers.
        val n = System.nanoTime() % 100000
        val phone = "+7703" + n.toString().padStart(7, '0')
        // Registered through registerSeller with the services kind, and answered as the login JSON
        // holding "id" and "token".
        return TestBackend.login(phone, TestBackend.registerSeller("services", phone, "buyer$n@example.com", name))
    }

    /** A services seller started, with an avatar and the project "Сайт магазина"; answers the project's id. */
    private fun servicesSellerWithProject(): Long {
        startAsSeller("services")
        val token = seller["token"].asString
        avatar(sellerId, token)
        // The create answer is JSON text whose "id" is the project id used by the chat and respond
        // calls.
        val project = TestBackend.call("POST", "services/seller/service/create", mapOf("title" to "Сайт магазина"), token)
        return com.google.gson.JsonParser().parse(project).asJsonObject["id"].asLong
    }

    @Test
    fun aBuyersChatIsReachedFromTheMessagesTabAndAnswered() {
        val projectId = servicesSellerWithProject()
        val buyer = buyer("Марат Оспанов")
        avatar(buyer["id"].asLong, buyer["token"].asString)
        // This GET answers the chat between the buyer and the project, whose id the messages are
        // saved under.
        val chat = TestBackend.call("GET", "chat/ways_to_buy/buyer?ways_to_buy_id=$projectId&buyer_id=${buyer["id"].asLong}&product_type=SERVICES")
        val chatId = com.google.gson.JsonParser().parse(chat).asJsonObject["id"].asLong
        // One buyer message is saved first, so the chat opens with one row and has two after the
        // seller's reply.
        TestBackend.call("POST", "chat/messages/save?chat_id=$chatId&sender_id=${buyer["id"].asLong}&message=Здравствуйте")
        tab(R.id.homeMessagesFragment)
        // Messages tab, first section row, then the project's row leads to the chat list of that
        // project.
        clickRow(R.id.home_recycler_services, 0)
        assertEquals(R.id.homeMessagesProductsFragment, destination)
        waitRows(R.id.home_products_pager_recycler_products, 1)
        clickRow(R.id.home_products_pager_recycler_products, 0)
        assertEquals(R.id.homeMessagesTabFragment, destination)
        waitRows(R.id.home_products_pager_recycler_products, 1)
        // The buyer's picture, uploaded to the stand-in, is loaded from it into the chat row.
        val picture = row(R.id.home_products_pager_recycler_products, 0).findViewById<android.widget.ImageView>(R.id.messages_messages_list_item_image)
        // The picture is loaded asynchronously from the backend URL, so the test waits for a
        // drawable.
        TestBackend.waitUntil { picture.drawable != null }
        clickRow(R.id.home_products_pager_recycler_products, 0)
        assertEquals(R.id.educationMessageInputFragment, destination)
        waitRows(R.id.support_recycler_messages, 1)
        type(R.id.support_message_type, "Добрый день")
        tap(R.id.support_message_send_btn)
        // Checked against the backend's chat messages by chat id, sender and text, then on screen
        // as a second row.
        TestBackend.waitUntil { backend.home().chatMessages.any { it.chatId == chatId && it.senderId == sellerId && it.message == "Добрый день" } }
        waitRows(R.id.support_recycler_messages, 2)
    }

    /** A vacancies seller with an ACTIVE vacancy that [applicant] has responded to; answers the respond's id. */
    private fun vacancyWithRespond(applicant: JsonObject): Long {
        val token = seller["token"].asString
        avatar(sellerId, token)
        TestBackend.multipart("vacancies/seller/profile/create", token, "png", "image/png", "profile" to mapOf("user_id" to sellerId, "about_me" to "Кадры"), "image" to byteArrayOf(1))
        multipart("vacancies/seller/vacancy/create", token, "vacancies_dto" to (null to """{"title":"Бухгалтер","product_status":"ACTIVE"}""".toByteArray()))
        // The vacancy is found as this seller's last one in servicesArea, since the create call's
        // answer is not read.
        val vacancyId = backend.servicesArea().vacancies.last { it.customerId == sellerId }.id
        // The respond call answers the bare id as text, so toLong throws if anything else comes
        // back.
        return TestBackend.call("POST", "vacancies/respond?vacancy_id=$vacancyId&covering_letter=Опыт%205%20лет", token = applicant["token"].asString).toLong()
    }

    /** The orders screen's page under tab [position] (0 new, 1 accepted, 2 rejected), once selected. */
    private fun ordersTab(position: Int): RecyclerView {
        // Selecting the tab is what brings its page fragment in.
        view<com.google.android.material.tabs.TabLayout>(R.id.home_home_products_tab_layout).getTabAt(position)!!.select()
        settle()
        // Pages are looked up by the "f" plus position tag that ViewPager2's FragmentStateAdapter
        // gives its fragments when item ids equal positions.
        return screen.childFragmentManager.findFragmentByTag("f$position")!!.requireView().findViewById(R.id.home_products_pager_recycler_products)
    }

    /** Opens the responds of the published vacancy, listed under the accepted tab. */
    private fun openPublishedVacancyOrders() {
        // The published vacancy sits under tab 1, the accepted one.
        val accepted = ordersTab(1)
        // A published vacancy is listed under the accepted tab, so exactly one row is awaited
        // there before it is clicked.
        TestBackend.waitUntil { accepted.adapter?.itemCount == 1 }
        accepted.measure(0, 0); accepted.layout(0, 0, 1000, 5000)
        accepted.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
    }

    @Test
    fun anApplicantsChatIsAnsweredFromTheMessagesTab() {
        startAsSeller("vacancies")
        val applicant = buyer("Алия Нурланова")
        val respondId = vacancyWithRespond(applicant)
        tab(R.id.homeMessagesFragment)
        clickRow(R.id.home_recycler_services, 0)
        waitRows(R.id.home_products_pager_recycler_products, 1)
        clickRow(R.id.home_products_pager_recycler_products, 0)
        assertEquals(R.id.vacanciesMessagesFragment, destination)
        waitRows(R.id.vacancies_messages_recycler_vacancies, 1)
        clickRow(R.id.vacancies_messages_recycler_vacancies, 0)
        assertEquals(R.id.vacanciesMessageInputFragment, destination)
        type(R.id.support_message_type, "Приходите на собеседование")
        tap(R.id.support_message_send_btn)
        // The respond record is read once and then polled, as it collects the messages sent on it.
        val respond = backend.servicesArea().responds.first { it.id == respondId }
        // The message must carry the seller as sender and the applicant as receiver, not only the
        // text.
        TestBackend.waitUntil { respond.messages.any { it.senderId == sellerId && it.receiverId == applicant["id"].asLong && it.message == "Приходите на собеседование" } }
    }

    @Test
    fun aRespondToAVacancyIsAcceptedWithAMessage() {
        startAsSeller("vacancies")
        val applicant = buyer("Алия Нурланова")
        avatar(applicant["id"].asLong, applicant["token"].asString)
        val respondId = vacancyWithRespond(applicant)
        tab(R.id.homeOrdersFragment)
        clickRow(R.id.home_recycler_services, 0)
        assertEquals(R.id.homeOrdersProductsFragment, destination)
        // The new tab lists only vacancies still waiting; the published one stands under the accepted tab.
        assertEquals(0, ordersTab(0).adapter?.itemCount ?: 0)
        openPublishedVacancyOrders()
        assertEquals(R.id.vacanciesOrdersFragment, destination)
        // The responds list is a child page of the vacancy orders screen, so it is found among
        // that screen's child fragments by class.
        val responds = screen.childFragmentManager.fragments
            .first { it is com.beldalin.business.fragments.home_fragments.orders.vacancies.VacanciesOrdersRespondsFragment }
        val r = responds.requireView().findViewById<RecyclerView>(R.id.orders_orders_pager_recycler_orders)
        TestBackend.waitUntil { r.adapter?.itemCount == 1 }
        r.measure(0, 0); r.layout(0, 0, 1000, 5000)
        // The applicant's picture, uploaded to the stand-in, is loaded from it into the row.
        val picture = r.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.ImageView>(R.id.vacancies_respond_item_image)
        TestBackend.waitUntil { picture.drawable != null }
        // The accept icon opens a sheet on the responds page, whose accept option then opens a
        // message sheet.
        r.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.vacancies_respond_item_accept_iv).performClick()
        settle()
        sheetTap(R.id.vacancies_accept_accept_tv, responds)
        // The message sheet is now the last dialog of the responds page, so its field is filled
        // before sending.
        val sheet = responds.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().last()
        sheet.dialog!!.findViewById<EditText>(R.id.vacancies_message_message_et).setText("Ждём вас в понедельник")
        sheetTap(R.id.vacancies_message_respond_btn, responds)
        val respond = backend.servicesArea().responds.first { it.id == respondId }
        // Waits for both the backend status and the row leaving the list, as accepting removes it
        // from the responds.
        TestBackend.waitUntil { respond.status == "ACCEPTED" && r.adapter?.itemCount == 0 }
        // The typed text must be the last message on the respond.
        assertEquals("Ждём вас в понедельник", respond.messages.last().message)
    }

    @Test
    fun aRespondIsDeniedWithTheRefusalTextAndAFolderIsCreatedInTheFavourites() {
        startAsSeller("vacancies")
        val respondId = vacancyWithRespond(buyer("Алия Нурланова"))
        tab(R.id.homeOrdersFragment)
        clickRow(R.id.home_recycler_services, 0)
        openPublishedVacancyOrders()
        val responds = screen.childFragmentManager.fragments
            .first { it is com.beldalin.business.fragments.home_fragments.orders.vacancies.VacanciesOrdersRespondsFragment }
        val r = responds.requireView().findViewById<RecyclerView>(R.id.orders_orders_pager_recycler_orders)
        TestBackend.waitUntil { r.adapter?.itemCount == 1 }
        r.measure(0, 0); r.layout(0, 0, 1000, 5000)
        r.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.vacancies_respond_item_deny_iv).performClick()
        settle()
        val sheet = responds.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().last()
        // The refusal sheet opens with this text already filled in, and it is sent unchanged.
        assertEquals("Ваше резюме нас не заинтересовало", sheet.dialog!!.findViewById<EditText>(R.id.vacancies_message_message_et).text.toString())
        sheetTap(R.id.vacancies_message_respond_btn, responds)
        TestBackend.waitUntil { backend.servicesArea().responds.first { it.id == respondId }.status == "REFUSAL" }
        // Tab 1 of the orders screen is the favourites page holding the create-folder button.
        view<com.google.android.material.tabs.TabLayout>(R.id.orders_orders_tab_layout).getTabAt(1)!!.select()
        settle()
        val favourites = screen.childFragmentManager.fragments
            .first { it is com.beldalin.business.fragments.home_fragments.orders.vacancies.VacanciesOrdersFavoritesFragment }
        favourites.requireView().findViewById<View>(R.id.vacancies_orders_favorites_create_folder_btn).performClick()
        settle()
        // The folder sheet belongs to the favourites page, so it and the save tap go through that
        // page's child manager.
        val create = favourites.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().last()
        create.dialog!!.findViewById<EditText>(R.id.create_section_title_et).setText("Бухгалтеры")
        sheetTap(R.id.create_section_save_btn, favourites)
        // Folders are matched by seller and name in the backend's map.
        TestBackend.waitUntil { backend.home().folders.values.any { it.sellerId == sellerId && it.name == "Бухгалтеры" } }
    }

    @Test
    fun aRespondToAProjectIsListedAndOpensTheApplicantsProfile() {
        val projectId = servicesSellerWithProject()
        val applicant = buyer("Ерлан Жумабаев")
        TestBackend.call("POST", "services/respond?service_id=$projectId&covering_letter=Сделаю%20за%20неделю", token = applicant["token"].asString)
        tab(R.id.homeOrdersFragment)
        // The row is picked by its "Проекты" text rather than by position, since the seller's
        // order rows are not counted here.
        clickRowWithText(R.id.home_recycler_services, "Проекты")
        assertEquals(R.id.servicesOrdersFragment, destination)
        val responds = screen.childFragmentManager.fragments
            .first { it is com.beldalin.business.fragments.home_fragments.orders.services.ServicesOrdersRespondsFragment }
        val r = responds.requireView().findViewById<RecyclerView>(R.id.orders_orders_pager_recycler_orders)
        TestBackend.waitUntil { r.adapter?.itemCount == 1 }
        r.measure(0, 0); r.layout(0, 0, 1000, 5000)
        val row = r.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Ерлан Жумабаев", row.findViewById<TextView>(R.id.vacancies_respond_item_full_name_tv).text.toString())
        row.performClick()
        settle()
        assertEquals(R.id.servicesUserProfileFragment, destination)
        // The profile screen receives the applicant's id as its "user_id" argument.
        assertEquals(applicant["id"].asLong, nav.currentBackStackEntry!!.arguments!!.getLong("user_id"))
        // My projects counts the project's responds.
        MainActivity.navigateTo(R.id.homeServicesServicesFragment)
        settle()
        val active = screen.childFragmentManager.fragments
            .first { it is com.beldalin.business.fragments.home_fragments.services.products.services.HomeServicesServicesActiveFragment }
        val projects = active.requireView().findViewById<RecyclerView>(R.id.home_services_services_active_recycler_products)
        TestBackend.waitUntil { projects.adapter?.itemCount == 1 }
        projects.measure(0, 0); projects.layout(0, 0, 1000, 5000)
        // The bids label counts the project's one respond.
        assertEquals("1 bids", projects.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.service_order_item_bids_count_tv).text.toString())
    }

    /**
     * Serialises any value to JSON bytes for the multipart fields, which the helper then decodes
     * back into text parts.
     */
    private val json = { o: Any -> com.google.gson.Gson().toJson(o).toByteArray() }

    /** The seller's teacher profile and its offer of a new course, as the education screens create them; answers the way_to_buy_id. */
    private fun teacherOffer(): Long {
        val token = seller["token"].asString
        multipart("education/teacher/profile/create", token, "profile" to (null to json(mapOf("user_id" to sellerId, "about_me" to "Учу"))), "image" to ("i.png" to byteArrayOf(1)))
        multipart("education/teacher/product/course/create", token, "product" to (null to json(mapOf("name" to "Kotlin с нуля", "overview" to "Курс",
            "parent_category" to "IT", "category" to "Программирование", "child_category" to "Kotlin", "education_course_level" to "BEGINNER",
            "education_course_language" to "RUSSIAN", "requirements" to listOf("Ноутбук")))), "image" to ("i.png" to byteArrayOf(1)))
        val education = backend.state("education") { EducationData() }
        // The product id is read as the last product in the education state, since the create
        // answer is not read.
        val productId = education.products.values.last().id
        multipart("education/teacher/course/create", token, "ways_to_buy_dto" to (null to json(mapOf("product_id" to productId, "price" to 5000,
            "currency" to "KZT", "article" to "ART-1", "seller_id" to sellerId))), "preview" to ("p.png" to byteArrayOf(7)))
        // The offer id is the way_to_buy_id used by the chat, syllabus and homework calls.
        return education.offers.values.last { it.sellerId == sellerId }.id
    }

    @Test
    fun aStudentsHomeworkIsAcceptedFromTheMessagesTab() {
        startAsSeller("education")
        val token = seller["token"].asString
        val wayToBuy = teacherOffer()
        val education = backend.state("education") { EducationData() }
        TestBackend.call("POST", "education/teacher/syllabus/add?way_to_buy_id=$wayToBuy&title=Основы", token = token)
        // The syllabus created by the previous call is found as the last one with that offer id.
        val syllabusId = education.syllabuses.values.last { it.offerId == wayToBuy }.id
        // The homework's fields go as one JSON part, with the syllabus id and seller id as
        // separate plain-text parts.
        multipart("education/teacher/home_work/add", token, "home_work" to (null to json(mapOf("title" to "Задача 1", "description" to "Напишите функцию",
            "instruction" to "", "task_questions" to ""))), "syllabus_id" to (null to "$syllabusId".toByteArray()), "seller_id" to (null to "$sellerId".toByteArray()))
        // The homework id is read back from the syllabus it was attached to; the !! throws if that
        // call did not attach one.
        val homeWorkId = education.syllabuses[syllabusId]!!.homeWork!!.id
        // The student's side (another app) opens the homework's chat and sends the answer.
        val student = buyer("Ерлан Жумабаев")
        // The chat is written straight into the backend under the store lock, taking the next id
        // from nextId, the way the student's app would open it.
        val chat = synchronized(backend.store) {
            val data = backend.home()
            HomeWorkChatRec(data.nextId++, homeWorkId, student["id"].asLong, sellerId).also { data.homeWorkChats[it.id] = it }
        }
        // The student's answer is marked with its_answer, which is what later shows the accept and
        // deny bar to the teacher.
        multipart("education/home_work/send", student["token"].asString, "home_work" to (null to json(mapOf("chat_id" to chat.id,
            "sender_id" to student["id"].asLong, "message" to "Готово", "its_answer" to true))))
        tab(R.id.homeMessagesFragment)
        clickRow(R.id.home_recycler_services, 0)
        waitRows(R.id.home_products_pager_recycler_products, 1)
        clickRow(R.id.home_products_pager_recycler_products, 0)
        assertEquals(R.id.homeMessagesTabFragment, destination)
        // Tab 1 of the chat tabs is the homeworks page.
        view<com.google.android.material.tabs.TabLayout>(R.id.home_home_products_tab_layout).getTabAt(1)!!.select()
        settle()
        val page = screen.childFragmentManager.fragments.first { it is com.beldalin.business.fragments.home_fragments.messages.EducationHomeWorksFragment }
        val r = page.requireView().findViewById<RecyclerView>(R.id.home_products_pager_recycler_products)
        TestBackend.waitUntil { r.adapter?.itemCount == 1 }
        r.measure(0, 0); r.layout(0, 0, 1000, 5000)
        r.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        assertEquals(R.id.educationHomeWorksChatsFragment, destination)
        waitRows(R.id.education_home_works_chats_recycler_chats, 1)
        clickRow(R.id.education_home_works_chats_recycler_chats, 0)
        assertEquals(R.id.educationHomeWorkMessageInputFragment, destination)
        // The accept and deny bar becomes visible once the answer has loaded.
        TestBackend.waitUntil { view<View>(R.id.accept_deny_constraint).visibility == View.VISIBLE }
        tap(R.id.accept_tv)
        // The live chat record's accepted flag confirms that the accept tap reached the backend.
        TestBackend.waitUntil { chat.accepted }
    }

    @Test
    fun aBuyersChatIsOpenedFromTheCourseSectionsHomeworkMessages() {
        startAsSeller("education")
        val token = seller["token"].asString
        val wayToBuy = teacherOffer()
        // The teacher's test video is sent and accepted, so the section's gate lets them in.
        multipart("education/teacher/testvideo/send?user_id=$sellerId&video_name=t.mp4", token, "video" to ("t.mp4" to byteArrayOf(1)))
        val profileId = backend.state("education") { EducationData() }.profileOfUser(sellerId)!!.id
        TestBackend.call("POST", "education/expert/testvideo/feedback?profile_id=$profileId")
        val buyer = buyer("Марат Оспанов")
        val chat = TestBackend.call("GET", "chat/ways_to_buy/buyer?ways_to_buy_id=$wayToBuy&buyer_id=${buyer["id"].asLong}&product_type=EDUCATION")
        val chatId = com.google.gson.JsonParser().parse(chat).asJsonObject["id"].asLong
        TestBackend.call("POST", "chat/messages/save?chat_id=$chatId&sender_id=${buyer["id"].asLong}&message=Здравствуйте")
        val drawer = MainActivity.navigationView
        val pos = drawer.itemAdapter.adapterItems.indexOfFirst { it.identifier == R.id.menu_education_button_item.toLong() }
        drawer.onDrawerItemClickListener!!.invoke(null, drawer.itemAdapter.getAdapterItem(pos), pos)
        // Reads the destination of the course section's own nested nav host, or null while that
        // host is not on screen.
        val section = { activity.findViewById<View>(R.id.education_course_nav_host)?.let { activity.findNavController(it.id).currentDestination?.id } }
        TestBackend.waitUntil { section() == R.id.educationTeacherFragment }
        // The course section has its own bottom bar; setting its item moves the nested navigation,
        // not the main one.
        activity.findViewById<BottomNavigationView>(R.id.education_bottom_navigation).selectedItemId = R.id.educationMessagesFragment
        settle()
        waitRows(R.id.education_messages_recycler_messages, 1)
        clickRow(R.id.education_messages_recycler_messages, 0)
        tap(R.id.education_message_types_home_work_linear)
        // Both here and below, the nested host's destination is asserted, since the main
        // destination stays on the course section.
        assertEquals(R.id.educationMessagesFromUsersFragment, section())
        waitRows(R.id.education_messages_from_users_recycler_messages, 1)
        clickRow(R.id.education_messages_from_users_recycler_messages, 0)
        assertEquals(R.id.educationMessageInputFragment, section())
        waitRows(R.id.support_recycler_messages, 1)
    }

    @Test
    fun subscribersOfTheSellersSectionAreListed() {
        startAsSeller("goods")
        // One subscription on the GOODS section and one on SERVICES, so a list that ignores the
        // section shows two rows.
        for ((name, section) in listOf("Марат Оспанов" to "GOODS", "Ерлан Жумабаев" to "SERVICES")) {
            val buyer = buyer(name)
            TestBackend.call("POST", "user/subscribe?user_id=${buyer["id"].asLong}&subscription_id=$sellerId&product_type=$section", token = buyer["token"].asString)
        }
        tab(R.id.homeProfileFragment)
        tap(R.id.home_profile_subscribers_linear)
        assertEquals(R.id.subscribersChooseFragment, destination)
        // The first section type lists only the GOODS subscriber, so exactly one row with that
        // name is expected.
        clickRow(R.id.subscribers_choose_recycler_type, 0)
        assertEquals(R.id.subscribersFragment, destination)
        waitRows(R.id.subscribers_recycler_subscribers, 1)
        assertEquals("Марат Оспанов", rowText(R.id.subscribers_recycler_subscribers, 0, R.id.subscribers_item_full_name_tv))
    }

    @Test
    fun servicesTabMyServicesOpenTheQrHandOver() {
        startAsSeller("goods")
        tab(R.id.homeServicesFragment)
        val tabs = view<com.google.android.material.tabs.TabLayout>(R.id.home_services_tab_layout)
        // Tab 1 of the services tab is the "My" page.
        tabs.getTabAt(1)!!.select()
        settle()
        val my = screen.childFragmentManager.fragments.first { it is com.beldalin.business.fragments.home_fragments.services.HomeServicesMyFragment }
        val recycler = my.requireView().findViewById<RecyclerView>(R.id.home_services_recycler_services)
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 5000)
        // Each row is identified by its first non-empty text; the order of the two rows is part of
        // the check.
        assertEquals(listOf("Beldalin QR", "Молл"), (0 until recycler.childCount).map { recycler.getChildAt(it).texts().first { t -> t.isNotEmpty() } })
        // The first row leads to the QR alert.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        assertEquals(R.id.QRAlertFragment, destination)
    }

    /** A goods seller's category picker, opened the way the new-product form opens it, with its kind. */
    private fun openGoodsCategoryPicker() {
        startAsSeller("goods")
        tab(R.id.homeProfileFragment)
        // The picker is opened by direct navigation with type "goods" from the profile tab, so
        // after a pick it returns to the profile screen.
        nav.navigate(R.id.parentCategoryFragment, android.os.Bundle().apply { putString("type", "goods") })
        settle()
    }

    /** Services tab, "My" page, the "Beldalin QR" row, then the alert's continue. */
    private fun openQrOrderNumber() {
        tab(R.id.homeServicesFragment)
        view<com.google.android.material.tabs.TabLayout>(R.id.home_services_tab_layout).getTabAt(1)!!.select()
        settle()
        val my = screen.childFragmentManager.fragments.first { it is com.beldalin.business.fragments.home_fragments.services.HomeServicesMyFragment }
        val recycler = my.requireView().findViewById<RecyclerView>(R.id.home_services_recycler_services)
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 5000)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        tap(R.id.qr_alert_continue_btn)
        assertEquals(R.id.QROrderNumberFragment, destination)
    }

    @Test
    fun countryAndRegionAreChangedFromSettings() {
        startOnProfileTile(R.id.home_profile_settings_linear)
        assertEquals(R.id.settingsHomeFragment, destination)
        // The country line comes from the user's stored country, so it is awaited.
        TestBackend.waitUntil { view<TextView>(R.id.home_profile_country_tv).text.toString() == "Страна: Казахстан" }
        tap(R.id.home_profile_country_linear)
        assertEquals(R.id.addressLocationFragment, destination)
        // The country row is found by the shown string resource, not by position.
        clickRowWithText(R.id.location_recycler, activity.getString(R.string.russia))
        waitFor(R.id.settingsHomeFragment)
        // The live user record, whose country and city are checked after each choice.
        val user = backend.store.user(sellerId)!!
        assertEquals("Россия", user.country)
        TestBackend.waitUntil { view<TextView>(R.id.home_profile_country_tv).text.toString() == "Страна: Россия" }
        tap(R.id.home_profile_location_linear)
        assertEquals(R.id.addressLocationRegionFragment, destination)
        // The region's title is read before the click, since it is what must reach the user's
        // city.
        val region = rowText(R.id.location_recycler, 0, R.id.location_title_item)
        clickRow(R.id.location_recycler, 0)
        waitFor(R.id.settingsHomeFragment)
        assertEquals(region, user.city)
    }

    @Test
    fun anAddressIsAddedWithItsCountryAndListed() {
        startOnProfileTile(R.id.home_profile_my_addresses_linear)
        assertEquals(R.id.profileAddressFragment, destination)
        tap(R.id.profile_addresses_add_address_tv)
        // No region is picked in this flow, yet the stored location is checked below as the Almaty
        // string, so choosing the country sets it.
        tap(R.id.add_delivery_address_choose_country_tv)
        assertEquals(R.id.addressLocationFragment, destination)
        clickRowWithText(R.id.location_recycler, activity.getString(R.string.kazakhstan))
        assertEquals(R.id.addAddressFragment, destination)
        view<android.widget.CheckBox>(R.id.add_delivery_address_is_home_check).isChecked = true
        type(R.id.add_delivery_address_address_et, "ул. Абая")
        type(R.id.add_delivery_address_house_number_et, "15")
        tap(R.id.add_delivery_address_choose_btn)
        waitFor(R.id.profileAddressFragment)
        waitRows(R.id.profile_addresses_recycler_addresses, 1)
        val stored = backend.home().addresses[sellerId]!!.single()
        assertEquals("ул. Абая", stored.address)
        assertEquals(activity.getString(R.string.kazakhstan), stored.country)
        assertEquals(activity.getString(R.string.almaty), stored.location)
        // The house number is stored as an integer, not as the typed text.
        assertEquals(15, stored.homeNumber)
        // The row format joins address, house and flat, and shows flat 0 when none was entered.
        assertEquals("ул. Абая, 15 кв. 0", rowText(R.id.profile_addresses_recycler_addresses, 0, R.id.profile_address_item_address_tv))
    }

    @Test
    fun anOfficeIsAddedWithItsTimetable() {
        startOnProfileTile(R.id.home_profile_time_table_linear)
        assertEquals(R.id.warehousesFragment, destination)
        tap(R.id.warehouses_add_btn)
        val sheet = screen.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().last().dialog!!
        // The type sheet lists the four kinds in this order.
        assertEquals(listOf("Магазин", "Склад", "Виртуальный склад", "Офис"), listOf(R.id.choose_warehouse_type_shop_tv, R.id.choose_warehouse_type_warehouse_tv,
            R.id.choose_warehouse_type_virtual_warehouse_tv, R.id.choose_warehouse_type_office_tv).map { sheet.findViewById<TextView>(it).text.toString() })
        sheetTap(R.id.choose_warehouse_type_office_tv)
        assertEquals(R.id.addWarehouseFragment, destination)
        tap(R.id.add_warehouse_choose_country_tv)
        clickRowWithText(R.id.location_recycler, activity.getString(R.string.kazakhstan))
        assertEquals(R.id.addWarehouseFragment, destination)
        type(R.id.add_warehouse_address_et, "пр. Достык")
        type(R.id.add_warehouse_house_number_et, "5")
        // Clicking checks the Monday box; the stored timetable then has Monday as a working day
        // and Tuesday, left unchecked, as a day off.
        view<android.widget.CheckBox>(R.id.monday_check_box).performClick()
        tap(R.id.add_warehouse_add_btn)
        waitFor(R.id.warehousesFragment)
        waitRows(R.id.warehouses_recycler_warehouses, 1)
        val stored = backend.home().warehouses.values.single { it.userId == sellerId }
        assertEquals("OFFICE", stored.type)
        // The office gets the name "PP1" although no name was typed.
        assertEquals("PP1", stored.name)
        assertEquals(activity.getString(R.string.almaty), stored.address.location)
        val days = stored.timesTables.associate { it["day_of_week"].asString to it["day_off"].asBoolean }
        assertEquals(false, days["MONDAY"])
        assertEquals(true, days["TUESDAY"])
    }

    /**
     * Inserts an order for this seller straight into the backend under the store lock and answers
     * the live record. The 2 passed is what the course details show as "2 шт."; status and method
     * select the lists and flows the tests below check.
     */
    private fun order(kind: String, status: String, method: String = ""): HomeOrder = synchronized(backend.store) {
        val data = backend.home()
        // nextId is taken and incremented inside the same lock as the insert, so two inserts
        // cannot get one id.
        HomeOrder(data.nextId++, kind, sellerId, 0L, status, 1500f, "kzt", 1700000000000L, 2, method).also { data.orders[it.id] = it }
    }

    @Test
    fun aCourseOrderIsListedAndItsDetailsShown() {
        startAsSeller("education")
        val order = order("education", "BOUGHT")
        tab(R.id.homeOrdersFragment)
        clickRow(R.id.home_recycler_services, 0)
        assertEquals(R.id.homeOrdersProductsFragment, destination)
        waitRows(R.id.home_products_pager_recycler_products, 1)
        clickRow(R.id.home_products_pager_recycler_products, 0)
        assertEquals(R.id.educationOrderDetailsFragment, destination)
        TestBackend.waitUntil { view<TextView>(R.id.education_order_details_order_id_tv).text.toString() == "#${order.id}" }
        // The BOUGHT status is shown as "ОПЛАЧЕН".
        assertEquals("ОПЛАЧЕН", view<TextView>(R.id.education_order_details_payment_status_tv).text.toString())
        assertEquals("2 шт.", view<TextView>(R.id.education_order_details_products_count_tv).text.toString())
    }

    @Test
    fun theNewAndAcceptedTabsListTheOrdersOfTheirStage() {
        startAsSeller("education")
        val fresh = order("education", "BOUGHT")
        // Setting stage to ACTIVE after insert is what moves this order to the accepted tab.
        val accepted = order("education", "BOUGHT").also { it.stage = "ACTIVE" }
        tab(R.id.homeOrdersFragment)
        clickRow(R.id.home_recycler_services, 0)
        for ((position, order) in listOf(0 to fresh, 1 to accepted)) {
            val r = ordersTab(position)
            // Waits for at least one row, then pauses so a row that arrives late would still show,
            // and requires exactly that tab's one order.
            TestBackend.waitUntil { r.adapter?.itemCount ?: 0 > 0 }
            pause()
            r.measure(0, 0); r.layout(0, 0, 1000, 5000)
            assertEquals(listOf("#${order.id}"), (0 until r.adapter!!.itemCount).map {
                r.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.education_order_item_id_tv).text.toString() })
        }
    }

    @Test
    fun aNewMallOrderIsAcceptedInTheOrdersBar() {
        startAsSeller("goods")
        // Three waiting courier orders, so accepting must shrink the list from three rows to one.
        val orders = List(3) { order("goods", "SELLER_WAIT", "COURIER") }
        tab(R.id.homeOrdersFragment)
        clickRow(R.id.home_recycler_services, 0)
        assertEquals(R.id.goodsOrdersFragment, destination)
        // The goods orders screen has its own nested nav host, whose starting page is the new
        // orders.
        val host = screen.childFragmentManager.findFragmentById(R.id.goods_orders_nav_host) as NavHostFragment
        assertEquals(R.id.goodsOrdersOrdersFragment, host.navController.currentDestination!!.id)
        val page = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .first { it is com.beldalin.business.fragments.home_fragments.orders.goods.orders.GoodsOrdersOrdersPagerFragment }
        val r = page.requireView().findViewById<RecyclerView>(R.id.orders_orders_pager_recycler_orders)
        TestBackend.waitUntil { r.adapter?.itemCount == 3 }
        r.measure(0, 0); r.layout(0, 0, 1000, 5000)
        val number = { row: Int -> r.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.goods_order_item_order_number_tv).text.toString() }
        // Rows are mapped to orders by the shown number; single throws if a row's number matches
        // no order or more than one.
        val shown = (0..2).map { row -> orders.single { number(row) == "Номер заказа: #${it.id}" } }
        // The second row is accepted while the first one's reply still waits to be shown.
        r.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.goods_order_item_accept_tv).performClick()
        // The first accept is waited for with plain Thread.sleep on the test thread, not with
        // waitUntil, so the backend can answer while its reply is still queued for the screen.
        while (shown[0].status != "SELLER_ACCEPT") Thread.sleep(10)
        Thread.sleep(300)
        // The second accept is tapped with the first reply still unapplied; the list must still
        // end with only the third order.
        r.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.goods_order_item_accept_tv).performClick()
        TestBackend.waitUntil { shown[1].status == "SELLER_ACCEPT" && r.adapter?.itemCount == 1 }
        r.measure(0, 0); r.layout(0, 0, 1000, 5000)
        assertEquals("Номер заказа: #${shown[2].id}", number(0))
    }

    @Test
    fun aDeliveryIsAddedForARegionWithASalePoint() {
        startAsSeller()
        // The first region from RegionsHelper is used for both the warehouse and the delivery.
        val region = com.beldalin.business.helpers.RegionsHelper.getAll(activity)[0].title
        // A warehouse in that region is created first, so the delivery's region list offers
        // exactly that one row.
        TestBackend.call("POST", "warehouses/add", mapOf(
            "user_id" to sellerId, "name" to "PP1", "type" to "WAREHOUSE", "status" to "",
            "addresses" to mapOf("address" to "ул. Абая", "location" to region, "home_number" to 1), "times_tables" to emptyList<Any>(),
        ), seller["token"].asString)
        tab(R.id.homeProfileFragment)
        tap(R.id.home_profile_deliveries_linear)
        assertEquals(R.id.deliveriesFragment, destination)
        tap(R.id.deliveries_add_btn)
        assertEquals(R.id.addDeliveryFragment, destination)
        tap(R.id.add_delivery_locations_tv)
        assertEquals(R.id.deliveryLocationRegionFragment, destination)
        waitRows(R.id.location_recycler, 1)
        clickRow(R.id.location_recycler, 0)
        assertEquals(R.id.addDeliveryFragment, destination)
        tap(R.id.add_delivery_job_time_tv)
        view<android.widget.CheckBox>(R.id.monday_check_box).performClick()
        // Checking Monday and saving sets the working days before the delivery time is chosen.
        tap(R.id.deliveries_job_time_save_btn)
        tap(R.id.add_delivery_delivery_time_tv)
        // The next-day option is what stores days as 1.
        tap(R.id.add_delivery_time_next_day_tv)
        tap(R.id.add_delivery_time_save_btn)
        assertEquals(R.id.addDeliveryFragment, destination)
        type(R.id.add_delivery_to_price_et, "20000")
        // The typed 20000 shows as 10000, the field's cap, and 10000 is what gets stored.
        assertEquals("10000", view<EditText>(R.id.add_delivery_to_price_et).text.toString())
        type(R.id.add_delivery_delivery_price_et, "1500")
        tap(R.id.add_delivery_add_btn)
        waitFor(R.id.deliveriesFragment)
        waitRows(R.id.deliveries_recycler_deliveries, 1)
        val stored = backend.home().deliveries.values.single { it["user_id"].asLong == sellerId }
        assertEquals(region, stored["location"].asString)
        assertEquals(10000f, stored["to_price"].asFloat)
        assertEquals(1, stored["days"].asInt)
    }

    @Test
    fun aGoodsCategoryIsPickedForTheNewProductForm() {
        openGoodsCategoryPicker()
        // The parent's title is read before the click, since it must reach the form's
        // parentCategory.
        val parent = rowText(R.id.location_recycler, 0, R.id.location_title_item)
        clickRow(R.id.location_recycler, 0)
        assertEquals(R.id.categoryFragment, destination)
        val r = rows(R.id.category_recycler)
        r.measure(0, 0); r.layout(0, 0, 1000, 5000)
        val child = r.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.location_single_item_title_tv).text.toString()
        clickRow(R.id.category_recycler, 0)
        val form = com.beldalin.business.fragments.home_fragments.goods.create_new.GoodsCreateNewProductFragment
        // Which branch runs depends on whether the first category has sub-categories; either way
        // the form fields are checked after the pick returns to the profile.
        if (destination == R.id.categoryFragment) {
            // A category with sub-categories opens its list; its first sub-category is the pick.
            val sub = (r.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.location_single_item_recycler_child))
            sub.measure(0, 0); sub.layout(0, 0, 1000, 5000)
            sub.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            settle()
            assertEquals(child, form.category)
        } else {
            assertEquals(child, form.childCategory)
        }
        assertEquals(R.id.homeProfileFragment, destination)
        // The form's category fields are read from GoodsCreateNewProductFragment's companion, not
        // from a screen.
        assertEquals(parent, form.parentCategory)
    }

    @Test
    fun aCategoryNotInTheListLeadsToTheWareLicenceAndItsCategories() {
        openGoodsCategoryPicker()
        clickRow(R.id.location_recycler, 0)
        // The not-in-list link opens a dialog whose continue leads to the ware licence screen.
        tap(R.id.category_not_found_in_list)
        tap(R.id.not_found_in_list_continue_btn)
        assertEquals(R.id.wareLicenseInfoFragment, destination)
        tap(R.id.ware_license_info_category_list_tv)
        assertEquals(R.id.wareLicenseCategoriesFragment, destination)
        tap(R.id.ware_license_categories_back_btn)
        assertEquals(R.id.wareLicenseInfoFragment, destination)
    }

    @Test
    fun qrHandOverOfAGoodsOrder() {
        startAsSeller()
        val order = order("goods", "SELLER_ACCEPT", "OFFICE")
        openQrOrderNumber()
        // keypad enters the digits one by one, and the field must then show the whole id.
        keypad(activity, order.id.toString())
        assertEquals(order.id.toString(), view<EditText>(R.id.qr_order_number_order_et).text.toString())
        tap(R.id.qr_order_number_generate_btn)
        waitFor(R.id.QRCodeFragment)
        // Waits for the backend to mark the code issued and for the company name to appear.
        TestBackend.waitUntil { order.qrIssued && view<TextView>(R.id.qr_code_company_name_tv).text.toString() == "ТОО Тест" }
        // The scan call acts as the buyer scanning the code, which moves the screen to the success
        // page.
        TestBackend.call("POST", "qr/order/scan?order_id=${order.id}")
        waitFor(R.id.QRCodeSuccessFragment)
        assertEquals("ТОО Тест", view<TextView>(R.id.qr_code_success_company_name_tv).text.toString())
    }

    @Test
    fun aFailedScanCheckOpensTheFailScreenWhichRescans() {
        startAsSeller()
        val order = order("goods", "SELLER_ACCEPT", "OFFICE")
        openQrOrderNumber()
        type(R.id.qr_order_number_order_et, order.id.toString())
        tap(R.id.qr_order_number_generate_btn)
        TestBackend.waitUntil { order.qrIssued }
        // Removing the order after the code was issued makes the screen's check fail, which opens
        // the fail page.
        synchronized(backend.store) { backend.home().orders.remove(order.id) }
        waitFor(R.id.QRCodeFailFragment)
        tap(R.id.qr_code_fail_rescan_btn)
        assertEquals(R.id.QROrderNumberFragment, destination)
    }

    // ---- rules, branches and error paths ------------------------------------------------------

    /** Picks [item] in the popup menu a row's "more" icon opened. */
    private fun popupPick(item: Int) {
        // The popup opened by the row's more icon is read from ShadowPopupMenu as the latest one.
        val popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        // performIdentifierAction runs the item's click handling as a tap on it would.
        popup.menu.performIdentifierAction(item, 0)
        settle()
    }

    @Test
    fun requisiteIsEditedInPlaceAndDeleted() {
        startAsSeller()
        // Created straight through the API, so the list opens with one row to edit.
        TestBackend.call("POST", "requisites/add", mapOf("user_id" to sellerId, "requisite_name" to "Основной счёт",
            "bank_bik" to "KCJBKZKX", "bin_iin" to "", "personal_account" to "KZ1", "full_name" to "ТОО Тест"))
        tab(R.id.homeProfileFragment)
        tap(R.id.home_profile_requisites_linear)
        waitRows(R.id.requisites_recycler_requisites, 1)
        rows(R.id.requisites_recycler_requisites).let { it.measure(0, 0); it.layout(0, 0, 1000, 5000) }
        rows(R.id.requisites_recycler_requisites).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.requisites_item_more_iv).performClick()
        popupPick(R.id.menu_item_requisite_change)
        assertEquals(R.id.createRequisiteFragment, destination)
        TestBackend.waitUntil { view<EditText>(R.id.create_requisite_requisite_name_et).text.toString() == "Основной счёт" }
        type(R.id.create_requisite_personal_account_et, "KZ2")
        tap(R.id.create_requisite_create_btn)
        waitFor(R.id.requisitesFragment)
        // A lambda, so each call re-reads this seller's requisites from the backend.
        val mine = { backend.home().requisites.values.filter { it["user_id"].asLong == sellerId } }
        // Exactly one account, now KZ2, so editing replaced the entry rather than adding a second
        // one.
        assertEquals(listOf("KZ2"), mine().map { it["personal_account"].asString })
        waitRows(R.id.requisites_recycler_requisites, 1)
        rows(R.id.requisites_recycler_requisites).let { it.measure(0, 0); it.layout(0, 0, 1000, 5000) }
        rows(R.id.requisites_recycler_requisites).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.requisites_item_more_iv).performClick()
        popupPick(R.id.menu_item_requisite_remove)
        // Removing from the popup deletes it in the backend, which is polled until empty.
        TestBackend.waitUntil { mine().isEmpty() }
    }

    @Test
    fun aVirtualWarehouseOpensItsOwnAddScreenAndKeepsItsType() {
        startOnProfileTile(R.id.home_profile_time_table_linear)
        tap(R.id.warehouses_add_btn)
        sheetTap(R.id.choose_warehouse_type_virtual_warehouse_tv)
        // The virtual type opens its own add screen, and choosing the country returns to it.
        assertEquals(R.id.addWarehouseVirtualFragment, destination)
        tap(R.id.add_warehouse_choose_country_tv)
        clickRowWithText(R.id.location_recycler, activity.getString(R.string.kazakhstan))
        assertEquals(R.id.addWarehouseVirtualFragment, destination)
        type(R.id.add_warehouse_address_et, "ул. Сатпаева")
        type(R.id.add_warehouse_house_number_et, "7")
        tap(R.id.add_warehouse_add_btn)
        waitFor(R.id.warehousesFragment)
        // The stored type stays VIRTUAL_WAREHOUSE.
        assertEquals("VIRTUAL_WAREHOUSE", backend.home().warehouses.values.single { it.userId == sellerId }.type)
    }

    @Test
    fun requisiteFormWithAnEmptyFieldIsNotSent() {
        startOnProfileTile(R.id.home_profile_requisites_linear)
        tap(R.id.requisites_create_requisite_btn)
        // BIN and account fields are left empty on purpose.
        type(R.id.create_requisite_requisite_name_et, "Основной счёт")
        type(R.id.create_requisite_bik_et, "KCJBKZKX")
        type(R.id.create_requisite_full_name_et, "ТОО Тест")
        tap(R.id.create_requisite_create_btn)
        assertEquals(R.id.createRequisiteFragment, destination)
        // The form stays open with the toast, and no requisite reaches the backend.
        assertTrue(ShadowToast.showedToast("Нужно заполнить все поля"))
        assertTrue(backend.home().requisites.values.none { it["user_id"].asLong == sellerId })
    }

    @Test
    fun qrIsRefusedForAnOrderOfAnotherSeller() {
        startAsSeller()
        val other = synchronized(backend.store) {
            val data = backend.home()
            // The owner id is the seller's id plus 1000, so the order belongs to someone else.
            HomeOrder(data.nextId++, "goods", sellerId + 1000, 0L, "SELLER_ACCEPT", 100f, "kzt", 0L, 1, "OFFICE").also { data.orders[it.id] = it }
        }
        openQrOrderNumber()
        type(R.id.qr_order_number_order_et, other.id.toString())
        tap(R.id.qr_order_number_generate_btn)
        // The refusal is a toast, so the screen stays on the order number and no code is issued.
        TestBackend.waitUntil { ShadowToast.showedToast("Номер заказа введен неправильно...") }
        assertEquals(R.id.QROrderNumberFragment, destination)
        assertEquals(false, other.qrIssued)
    }

    @Test
    fun aDeniedMallOrderLeavesTheNewOrders() {
        startAsSeller("goods")
        // One waiting order, so denying it empties the new orders.
        val order = order("goods", "SELLER_WAIT", "BELDALIN")
        tab(R.id.homeOrdersFragment)
        clickRow(R.id.home_recycler_services, 0)
        val host = screen.childFragmentManager.findFragmentById(R.id.goods_orders_nav_host) as NavHostFragment
        val page = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .first { it is com.beldalin.business.fragments.home_fragments.orders.goods.orders.GoodsOrdersOrdersPagerFragment }
        val r = page.requireView().findViewById<RecyclerView>(R.id.orders_orders_pager_recycler_orders)
        TestBackend.waitUntil { r.adapter?.itemCount == 1 }
        r.measure(0, 0); r.layout(0, 0, 1000, 5000)
        r.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.goods_order_item_deny_tv).performClick()
        TestBackend.waitUntil { order.status == "SELLER_DENY" && r.adapter?.itemCount == 0 }
        // The bar's archive lists it.
        view<BottomNavigationView>(R.id.goods_orders_bottom_navigation).selectedItemId = R.id.goodsOrdersArchiveFragment
        settle()
        val archive = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.orders_archive_recycler_orders)
        TestBackend.waitUntil { archive.adapter?.itemCount == 1 }
        // System Back steps back inside the orders bar, to the new orders.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.goodsOrdersFragment, destination)
        assertEquals(R.id.goodsOrdersOrdersFragment, host.navController.currentDestination!!.id)
    }

    private companion object {
        /**
         * Held in the companion because JUnit makes a new instance for each test, and the counter
         * must keep rising across them.
         */
        var count = 0
    }
}
