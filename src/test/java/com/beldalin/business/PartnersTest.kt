package com.beldalin.business

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.database.UserDatabase
import com.beldalin.business.fragments.drawer.ChooseDocumentFragment
import com.beldalin.business.fragments.personal_area_fragments.PersonalAreaCardFragment
import com.beldalin.business.fragments.personal_area_fragments.PersonalAreaFragment
import com.beldalin.business.helpers.GoodsCatalogHelper
import com.google.android.material.tabs.TabLayout

import java.util.concurrent.TimeUnit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PartnersTest {
    private val database = UserDatabase.getDatabase(RuntimeEnvironment.getApplication())

    @Before
    fun clearStoredUsers() {
        TestBackend.clearStoredUsers(database)
    }

    // The drawer's "Мой кабинет" opens the personal area: its host, the home screen with the
    // dashboard cards, and a tile that opens its screen and the host's back button that returns.
    @Test
    fun personalAreaOpensFromTheDrawerWithItsDashboardAndTiles() {
        val activity = personalArea("+77770000001", "partners1@example.com")
        layout(activity)
        val dashboards = activity.findViewById<RecyclerView>(R.id.personal_home_recycler_dashboards)
        assertEquals(4, dashboards.adapter!!.itemCount)

        click(activity, R.id.personal_home_deliveries_linear)
        assertEquals("personalAreaDeliveryFragment", inner(activity))
        layout(activity)
        assertEquals("Адрес доставки: г. Алматы, ул. Абая, 10",
            rowText(activity, R.id.personal_area_delivery_recycler_orders, 0, R.id.delivery_address_tv))

        click(activity, R.id.personal_open_drawer)
        assertEquals("personalAreaHomeFragment", inner(activity))
        click(activity, R.id.personal_home_waiting_list_linear)
        assertEquals("personalAreaWaitingListFragment", inner(activity))
        layout(activity)
        assertEquals("Есть в наличии",
            rowText(activity, R.id.personal_area_waiting_list_recycler, 0, R.id.waiting_list_product_status_tv))
        // The main graph's entry of the same id opens the same list.
        MainActivity.navigateTo(R.id.personalAreaWaitingListFragment)
        idle()
        assertEquals("personalAreaWaitingListFragment", destination(activity))
    }

    // Purchases in 4 tabs; an order opens the purchase's detail with its products; the filter
    // opens and leads to the period screen.
    @Test
    fun purchasesListOrdersAndAnOrderOpensItsDetail() {
        val activity = personalArea("+77770000002", "partners2@example.com")
        click(activity, R.id.personal_home_purchases_linear)
        assertEquals("personalAreaPurchasesFragment", inner(activity))
        layout(activity)
        assertEquals(4, activity.findViewById<TabLayout>(R.id.personal_area_purchases_tab_layout).tabCount)
        // The documents pages sort the shared list in place, so the first row is its first order.
        assertEquals("Номер заказа: ${PersonalAreaFragment.orders[0].orderId}",
            rowText(activity, R.id.personal_area_purchases_sub_recycler_orders, 0, R.id.purchases_order_number_tv))

        clickRow(activity, R.id.personal_area_purchases_sub_recycler_orders, 0)
        assertEquals("personalAreaPurchasesDetailFragment", inner(activity))
        assertEquals("Ваши покупки", text(activity, R.id.personal_area_purchases_detail_toolbar_title_tv))
        layout(activity)
        assertEquals("Смартфон",
            rowText(activity, R.id.personal_area_purchases_detail_recycler_products, 0, R.id.purchases_order_detail_product_name_tv))
        assertEquals("50000",
            rowText(activity, R.id.personal_area_purchases_detail_recycler_products, 1, R.id.purchases_order_detail_sum_tv))
    }

    // Payment methods: link a card (checked locally), the loading screen adds it to the methods.
    @Test
    fun aLinkedCardIsAddedToThePaymentMethods() {
        val activity = personalArea("+77770000003", "partners3@example.com")
        click(activity, R.id.personal_home_payment_methods)
        assertEquals("personalAreaCardFragment", inner(activity))
        click(activity, R.id.personal_card_link_card)
        assertEquals("personalAreaLinkCardFragment", inner(activity))

        // Typed key by key: the field groups the digits by four as they come.
        "5169497150000000".forEach { activity.findViewById<EditText>(R.id.card_number_et).append(it.toString()) }
        type(activity, R.id.card_owner_name_et, "AIGERIM SERIKOVA")
        type(activity, R.id.card_term_et, "12/28")
        type(activity, R.id.card_cvv_cvc_et, "123")
        activity.findViewById<EditText>(R.id.card_cvv_cvc_et).onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        click(activity, R.id.link_btn)
        assertEquals("personalAreaLoadingFragment", inner(activity))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        assertEquals("personalAreaCardFragment", inner(activity))
        val card = PersonalAreaCardFragment.payments.last()
        assertEquals("5169 4971 5000 0000", card.number)
        assertEquals("MasterCard", card.type)

        // Back leaves the card screen for the home, without running the loading screen again.
        val count = PersonalAreaCardFragment.payments.size
        click(activity, R.id.personal_open_drawer)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        assertEquals("personalAreaHomeFragment", inner(activity))
        assertEquals(count, PersonalAreaCardFragment.payments.size)
    }

    // Documents: a document row opens its check; favourites' filter icon opens the filter.
    @Test
    fun aDocumentOpensItsCheckAndFavouritesOpenTheFilter() {
        val activity = personalArea("+77770000011", "partners11@example.com")
        click(activity, R.id.personal_home_documents_linear)
        assertEquals("personalAreaDocumentsFragment", inner(activity))
        layout(activity)
        clickRow(activity, R.id.personal_area_document_type_recycler_documents, 0)
        assertEquals("personalAreaCheckFragment", inner(activity))
        layout(activity)
        assertEquals(PersonalAreaFragment.products.size, activity.findViewById<RecyclerView>(R.id.personal_area_check_recycler_check).adapter!!.itemCount)

        click(activity, R.id.personal_open_drawer)
        click(activity, R.id.personal_open_drawer)
        assertEquals("personalAreaHomeFragment", inner(activity))
        click(activity, R.id.personal_home_favorites_linear)
        click(activity, R.id.personal_area_favorites_filter_iv)
        assertEquals("personalAreaFilterFragment", inner(activity))
    }

    // A goods seller taps "Проекты" in the services tab: the become-a-partner poster, the form
    // pre-filled from GET user/user, and confirming adds the role on the server (POST auth/add/role);
    // the SMS code sent to the form's phone then leads to the complete screen.
    @Test
    fun becomingAPartnerAddsTheSellerRole() {
        val activity = main("+77770000004", "partners4@example.com")
        val form = partnerForm(activity, 4)
        assertEquals("Проекты", form)
        TestBackend.waitUntil { text(activity, R.id.partners_form_full_name_et) == "Партнёр Тестов" }
        assertEquals("+77770000004", text(activity, R.id.partners_form_phone_number_et))
        assertEquals("partners4@example.com", text(activity, R.id.partners_form_email_et))

        activity.findViewById<View>(R.id.partners_form_confirmation_check_box).performClick()
        click(activity, R.id.partners_form_confirm_btn)
        TestBackend.waitUntil { destination(activity) == "partnersSmsCodeFragment" }
        assertEquals(listOf("SELLER_GOODS", "SELLER_SERVICES"), TestBackend.backend.store.userByPhone("+77770000004")!!.roles)
        assertTrue(text(activity, R.id.partners_sms_code_number_tv).contains("+77770000004"))
        type(activity, R.id.partners_sms_code_one_et, "1")
        type(activity, R.id.partners_sms_code_two_et, "2")
        type(activity, R.id.partners_sms_code_three_et, "3")
        type(activity, R.id.partners_sms_code_four_et, "4")
        click(activity, R.id.partners_sms_code_confirm_btn)
        assertEquals("partnersCompleteFragment", destination(activity))
        click(activity, R.id.reg_complete_complete_btn)
        assertEquals("partnersBecomePartnerFragment", destination(activity))
    }

    // Rules: the role decides the category field (vacancies: free text; courses: the category
    // sheet); confirming without the checkbox sends nothing; the seller's own role opens no poster.
    @Test
    fun partnerFormFollowsTheRoleAndNeedsTheCheckbox() {
        val activity = main("+77770000006", "partners6@example.com")
        assertEquals("Вакансии", partnerForm(activity, 3))
        assertTrue(activity.findViewById<EditText>(R.id.partners_form_goods_et).isEnabled)
        assertEquals("Основная деятельность компании", text(activity, R.id.partners_form_goods_tv))
        TestBackend.waitUntil { text(activity, R.id.partners_form_phone_number_et) == "+77770000006" }
        click(activity, R.id.partners_form_confirm_btn)
        assertEquals("partnersFormFragment", destination(activity))
        assertEquals(listOf("SELLER_GOODS"), TestBackend.backend.store.userByPhone("+77770000006")!!.roles)

        navController(activity).popBackStack(R.id.homeServicesFragment, false)
        idle()
        assertEquals("Курсы", partnerForm(activity, 0))
        click(activity, R.id.partners_form_goods_linear)
        val sheet = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("Education")!!
        check(sheet.requireView().findViewById<View>(R.id.partner_type_it_and_software_linear).performClick())
        idle()
        assertEquals("IT & Software", text(activity, R.id.partners_form_goods_et))
        // "Other" asks for the user's own activity and hands it to the form too.
        click(activity, R.id.partners_form_goods_linear)
        check((activity as FragmentActivity).supportFragmentManager.findFragmentByTag("Education")!!.requireView().findViewById<View>(R.id.partner_type_others_linear).performClick())
        idle()
        val other = activity.supportFragmentManager.findFragmentByTag("other")!!.requireView()
        other.findViewById<EditText>(R.id.partner_type_other_et).setText("Кулинария")
        check(other.findViewById<View>(R.id.partner_type_other_confirm_btn).performClick())
        idle()
        assertEquals("Кулинария", text(activity, R.id.partners_form_goods_et))

        navController(activity).popBackStack(R.id.homeServicesFragment, false)
        idle()
        layout(activity)
        assertEquals("Молл", rowText(activity, R.id.home_services_recycler_services, 2, R.id.services_main_item_title_tv))
        clickRow(activity, R.id.home_services_recycler_services, 2)
        assertEquals("homeServicesFragment", destination(activity))
    }

    // Rule: for the goods role the category field opens the goods catalog sheet.
    @Test
    fun goodsPartnerFormPicksACategoryFromTheGoodsCatalog() {
        val activity = main("+77770000009", "partners9@example.com", "services")
        assertEquals("Молл", partnerForm(activity, 2))
        click(activity, R.id.partners_form_goods_linear)
        val sheet = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("Goods")!!
        val catalogs = sheet.requireView().findViewById<RecyclerView>(R.id.partner_type_recycler_catalogs)
        catalogs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        catalogs.layout(0, 0, 1080, 1920)
        val first = catalogs.findViewHolderForAdapterPosition(0)!!.itemView
        val title = first.findViewById<TextView>(R.id.partner_type_item_title_tv).text.toString()
        assertEquals(GoodsCatalogHelper.getParentCatalogItems[0].title, title)
        check(first.performClick())
        idle()
        assertEquals(title, text(activity, R.id.partners_form_goods_et))
    }

    // Documents: a document button of the form opens the partners' own photo screen, whose
    // camera screen takes the photo; back on the form the document shows as loaded. The second
    // document is then taken from the gallery.
    @Test
    fun documentsTakenWithTheCameraAndFromTheGalleryShowAsLoaded() {
        val activity = main("+77770000007", "partners7@example.com")
        ChooseDocumentFragment.resetDoneParams()
        ChooseDocumentFragment.currentDocumentsCount = 0
        partnerForm(activity, 4)
        click(activity, R.id.partners_form_first_document_tv)
        assertEquals("partnersTakeAndPictureFragment", destination(activity))
        click(activity, R.id.take_and_picture_picture_btn)
        assertEquals("partnersPictureDocumentFragment", destination(activity))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        click(activity, R.id.picture_document_take_btn)
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val photo = Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, photo)
        idle()
        assertEquals("partnersTakeAndPictureFragment", destination(activity))
        assertEquals("Готово", text(activity, R.id.take_and_picture_document_side_tv))

        click(activity, R.id.take_and_picture_picture_btn)
        assertEquals("partnersFormFragment", destination(activity))
        assertEquals("Загружен", text(activity, R.id.partners_form_first_document_tv))

        Robolectric.setupContentProvider(ServicesTestFiles::class.java, "partners.test")
        click(activity, R.id.partners_form_second_document_tv)
        click(activity, R.id.take_and_picture_take_gallery_tv)
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(ServicesTestFiles.uri("tax.png", byteArrayOf(1, 2, 3), "partners.test")))
        idle()
        click(activity, R.id.take_and_picture_picture_btn)
        assertEquals("Загружен", text(activity, R.id.partners_form_second_document_tv))
    }

    // The personal area's support chat: a camera photo, a gallery picture and a contact each add a
    // message; the location pin, with no location to be had, adds none.
    @Test
    fun photosFromTheCameraAndTheGalleryAndAContactAreAddedToTheSupportChat() {
        val activity = personalArea("+77770000018", "partners18@example.com")
        innerNavController(activity, R.id.personal_area_nav_host).navigate(R.id.personalAreaTechnicalSupportFragment,
            android.os.Bundle().apply { putString("title", "Оплата"); putString("message", "Не прошла оплата"); putString("date", "10:00") })
        idle()
        val messages = activity.findViewById<RecyclerView>(R.id.support_recycler_messages).adapter!!
        val shown = messages.itemCount
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        click(activity, R.id.support_camera_btn)
        val camera = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        idle()
        assertEquals(shown + 1, messages.itemCount)

        Robolectric.setupContentProvider(ServicesTestFiles::class.java, "partners.test")
        click(activity, R.id.support_pins_gallery_linear)
        val gallery = shadowOf(activity).nextStartedActivityForResult
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(ServicesTestFiles.uri("shot.png", png, "partners.test")))
        idle()
        assertEquals(shown + 2, messages.itemCount)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        click(activity, R.id.support_pins_contacts_linear)
        val contacts = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(contacts.intent, Activity.RESULT_OK, Intent().setData(PickedContact.pick()))
        idle()
        assertEquals(shown + 3, messages.itemCount)
        // Without Play services there is no location to share, and the chat stays as it was.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        click(activity, R.id.support_pins_location_linear)
        val end = System.currentTimeMillis() + 1000
        TestBackend.waitUntil { System.currentTimeMillis() > end }
        assertEquals(shown + 3, messages.itemCount)
    }

    // The drawer's "Партнерам" item opens the partners' host on its home screen.
    @Test
    fun partnersItemOfTheDrawerOpensThePartnersHome() {
        val activity = main("+77770000008", "partners8@example.com")
        MainActivity.navigationView.setSelection(R.id.partnersFragment.toLong(), true)
        idle()
        assertEquals("partnersFragment", destination(activity))
        assertEquals("partnersHomeFragment", innerDestination(activity, R.id.partners_nav_host))
    }

    // The partners home lists the kinds of partnership; a row opens that role's poster in the
    // partners' host, and its button the form.
    @Test
    fun partnersHomeRowOpensThePosterOfItsRole() {
        val activity = main("+77770000010", "partners10@example.com")
        MainActivity.navigationView.setSelection(R.id.partnersFragment.toLong(), true)
        idle()
        layout(activity)
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.partners_home_recycler_type).adapter!!.itemCount)
        assertEquals("Вакансии", rowText(activity, R.id.partners_home_recycler_type, 3, R.id.services_main_item_title_tv))

        clickRow(activity, R.id.partners_home_recycler_type, 3)
        assertEquals("partnersBecomePartnerFragment", innerDestination(activity, R.id.partners_nav_host))
        assertEquals(activity.getString(R.string.vacancies), text(activity, R.id.become_partner_title_tv))
        click(activity, R.id.become_partner_second_btn)
        assertEquals("partnersFormFragment", innerDestination(activity, R.id.partners_nav_host))
    }

    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    // The drawer's account header opens the profile card, which shows the server's user;
    // removing the photo stores a plain one in Room; logout forgets the stored user and opens login.
    @Test
    fun profileCardShowsTheUserRemovesThePhotoAndLogsOut() {
        val activity = main("+77770000005", "partners5@example.com")
        TestBackend.waitUntil { MainActivity.currentUser!!.run { name.isNotEmpty() && email.isNotEmpty() && location.isNotEmpty() } }
        check(MainActivity.navigationView.headerView!!.performClick())
        idle()
        assertEquals("profileHomeFragment", destination(activity))
        assertEquals("+77770000005", text(activity, R.id.profile_phone_number_tv))
        assertEquals("Партнёр Тестов", text(activity, R.id.profile_name_tv))
        assertEquals("partners5@example.com", text(activity, R.id.profile_email_tv))
        assertEquals("Алматы", text(activity, R.id.profile_location_tv))

        click(activity, R.id.profile_change_photo_circle_iv)
        val sheet = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("Load photo")!!
        check(sheet.requireView().findViewById<View>(R.id.change_photo_sheet_remove_btn).performClick())
        idle()
        TestBackend.waitUntil { storedPhoto() != null }

        click(activity, R.id.profile_logout_tv)
        TestBackend.waitUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertTrue(activity.isFinishing)
    }

    /** The stored user's photo as the database holds it (Base64 PNG text). */
    private fun storedPhoto(): String? = TestBackend.background {
        database.openHelper.readableDatabase.query("select imageBitmap from logged_user").use { if (it.moveToFirst()) it.getString(0) else null }
    }

    /** The services tab of the bottom bar, its row [row] tapped, and the poster's button: the form. Returns the row's title. */
    private fun partnerForm(activity: Activity, row: Int): String {
        MainActivity.bottomNavigation.selectedItemId = R.id.homeServicesFragment
        idle()
        layout(activity)
        val title = rowText(activity, R.id.home_services_recycler_services, row, R.id.services_main_item_title_tv)
        clickRow(activity, R.id.home_services_recycler_services, row)
        assertEquals("partnersBecomePartnerFragment", destination(activity))
        click(activity, R.id.become_partner_second_btn)
        assertEquals("partnersFormFragment", destination(activity))
        return title
    }

    private fun inner(activity: Activity) = innerDestination(activity, R.id.personal_area_nav_host)

    /** MainActivity for a stored seller, and the drawer's "Мой кабинет" tapped. */
    private fun personalArea(phone: String, email: String): Activity {
        val activity = main(phone, email)
        MainActivity.navigationView.setSelection(R.id.menu_profile_button_item.toLong(), true)
        idle()
        assertEquals("personalAreaHomeFragment", inner(activity))
        return activity
    }

    /** A seller stored as after a login and MainActivity started from LogoActivity. */
    private fun main(phone: String, email: String, kind: String = "goods"): Activity {
        val password = TestBackend.registerSeller(kind, phone, email, "Партнёр Тестов")
        val login = TestBackend.login(phone, password)
        TestBackend.storeUser(database, login, password)
        return mainFromLogo()
    }
}
