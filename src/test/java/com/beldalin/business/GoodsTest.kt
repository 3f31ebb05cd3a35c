/*
 * Drives the Mall (goods) seller flows of MainActivity under Robolectric against TestBackend. Each
 * test registers a new seller with a phone built from the clock, stores the login in the Room
 * database, starts MainActivity from the logo screen and walks the screens by polling for the nav
 * host's primary fragment. Catalogue products, offers and warehouses are put in directly through
 * authorised backend calls, and results are checked on screen and by reading the same endpoints
 * back with the seller's token. Picked files come from a ServicesTestFiles provider registered
 * before each test, which also resets static state GoodsAddProductFragment keeps across tests.
 * Screens inside the goods section's own nav host are reached through goodsSection and
 * waitInSection instead of waitFor.
 */
package com.beldalin.business

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.database.UserDatabase
import com.beldalin.business.fragments.goods_fragments.first_launch_fragments.GoodsFirstEquipmentFragment
import com.beldalin.business.fragments.goods_fragments.first_launch_fragments.GoodsFirstFeedbackFragment
import com.beldalin.business.fragments.goods_fragments.first_launch_fragments.GoodsFirstFinishFragment
import com.beldalin.business.fragments.goods_fragments.first_launch_fragments.GoodsFirstTestVideosFragment
import com.beldalin.business.fragments.goods_fragments.first_launch_fragments.GoodsFirstTipFragment
import com.beldalin.business.fragments.goods_fragments.first_launch_fragments.GoodsFirstWelcomeFragment
import com.beldalin.business.fragments.home_fragments.category.CategoryFragment
import com.beldalin.business.fragments.home_fragments.category.ParentCategoryFragment
import com.beldalin.business.fragments.home_fragments.goods.GoodsCreateProductChooseFragment
import com.beldalin.business.fragments.home_fragments.goods.GoodsCreateProfileFragment
import com.beldalin.business.fragments.home_fragments.goods.GoodsLocationFragment
import com.beldalin.business.fragments.home_fragments.goods.GoodsProductInfoFragment
import com.beldalin.business.fragments.home_fragments.goods.HomeServicesGoodsActiveFragment
import com.beldalin.business.fragments.home_fragments.goods.HomeServicesGoodsArchiveFragment
import com.beldalin.business.fragments.home_fragments.goods.HomeServicesGoodsFragment
import com.beldalin.business.fragments.home_fragments.goods.add_product.GoodsAddProductAvailableFragment
import com.beldalin.business.fragments.home_fragments.goods.add_product.GoodsAddProductFragment
import com.beldalin.business.fragments.home_fragments.goods.add_product.GoodsAddProductInfoFragment
import com.beldalin.business.fragments.home_fragments.goods.add_product.GoodsAddProductPriceFragment
import com.beldalin.business.fragments.home_fragments.goods.add_product.GoodsEditProductAvailableFragment
import com.beldalin.business.fragments.home_fragments.goods.add_product.GoodsEditProductPriceFragment
import com.beldalin.business.fragments.home_fragments.goods.create_new.GoodsCreateNewAlertFragment
import com.beldalin.business.fragments.home_fragments.goods.create_new.GoodsCreateNewProductFragment
import backend.goods
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GoodsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val database = UserDatabase.getDatabase(app)
    private val gson = Gson()
    /**
     * Set by startAsGoodsSeller; every helper that reads activity, token or userId must run after
     * it, or the lateinit fields throw.
     */
    private lateinit var activity: MainActivity
    private lateinit var token: String
    /**
     * 0 until startAsGoodsSeller runs; offer() sends it as seller_id and warehouse() as user_id,
     * and the seller's articles end with it.
     */
    private var userId = 0L

    @Before
    fun clearStoredUsers() {
        TestBackend.clearStoredUsers(database)
        // Registers the file provider under authority goods.test, the same authority pickImage
        // passes to ServicesTestFiles.uri, so picked URIs resolve inside the app.
        Robolectric.setupContentProvider(ServicesTestFiles::class.java, "goods.test")
        // WAYS_TO_BUY_PROPERTIES and country are static on GoodsAddProductFragment and outlive one
        // test's activity; clearing them stops a test's prices, stock or country from showing up
        // in the next.
        GoodsAddProductFragment.WAYS_TO_BUY_PROPERTIES.clear()
        GoodsAddProductFragment.country = ""
    }

    // ---- steps ------------------------------------------------------------------------------

    /** A goods seller registers, logs in and the app starts from LogoActivity into MainActivity. */
    private fun startAsGoodsSeller() {
        // The phone is +7707 and seven digits: nanoTime/1000 modulo 8999999 plus 1000000 lies in
        // 1000000..9999998, e.g. a remainder of 42 gives +77071000042, so each test registers a
        // new number and email.
        val phone = "+7707" + (1000000 + (System.nanoTime() / 1000 % 8999999))
        val password = TestBackend.registerSeller("goods", phone, "goods$phone@example.com", "Айгерим Серикова")
        val login = TestBackend.login(phone, password)
        // The login JSON gives the token used by api and multipart, and the user id used in paths
        // and bodies.
        token = login["token"].asString
        userId = login["id"].asLong
        // Stored before the activity is started, so the start from the logo finds a logged user.
        TestBackend.storeUser(database, login, password)
        activity = mainFromLogo()
    }

    /**
     * The fragment shown in main_nav_host, taken from the NavHostFragment's child manager; null
     * while no destination is shown. The cast throws if the host is missing.
     */
    private fun currentOrNull(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Polls until the primary fragment is a T and has its view, so callers can use requireView at
     * once; reified lets both the check and the message use T at run time. A timeout from
     * waitUntil (an IllegalStateException) becomes an AssertionError naming the expected type, the
     * fragment actually shown and the latest toast.
     */
    private inline fun <reified T : Fragment> waitFor(): T {
        try {
            TestBackend.waitUntil { currentOrNull() is T && currentOrNull()!!.view != null }
        } catch (e: IllegalStateException) {
            throw AssertionError("${T::class.simpleName} not shown; on ${currentOrNull()}; toast: ${ShadowToast.getTextOfLatestToast()}")
        }
        return currentOrNull() as T
    }


    /** The rows a recycler shows, once it has [count] of them. */
    private fun Fragment.rows(id: Int, count: Int = 1): List<View> {
        val recycler = requireView().findViewById<RecyclerView>(id)
        try {
            TestBackend.waitUntil { (recycler.adapter?.itemCount ?: 0) >= count && recycler.childCount >= count }
        } catch (e: IllegalStateException) {
            throw AssertionError("${recycler.adapter?.itemCount} items, ${recycler.childCount} rows, height ${recycler.height}; toast: ${ShadowToast.getTextOfLatestToast()}")
        }
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /** The user picks a file in the system chooser the screen started. */
    private fun pickImage(name: String): Uri {
        val png = java.io.ByteArrayOutputStream()
        // Encodes a 2 by 2 RGB image as PNG with the JVM's ImageIO; these bytes are served
        // whatever the name, test.mp4 included.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(2, 2, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png)
        val uri = ServicesTestFiles.uri(name, png.toByteArray(), "goods.test")
        val shadow = shadowOf(activity)
        // The intent the screen started for a result; if the screen started none, this is null and
        // the next line throws.
        val request = shadow.nextStartedActivityForResult
        // Answers that request with RESULT_OK and the URI as data, as the system chooser would.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The condition is already true; the call stands for the pass of pending work waitUntil
        // makes before it returns, letting the screen take the result.
        TestBackend.waitUntil { true }
        return uri
    }

    /** Lets the screen's remaining background calls (those that show nothing) answer. */
    private fun settle() {
        // Polls the clock through waitUntil instead of sleeping, so whatever waitUntil processes
        // between checks goes on for those 300 ms.
        val end = System.currentTimeMillis() + 300
        TestBackend.waitUntil { System.currentTimeMillis() > end }
    }

    /**
     * Backend call sent with the seller's token; the answer is a string the tests parse with Gson.
     */
    private fun api(method: String, path: String): String = TestBackend.call(method, path, token = token)

    /**
     * Every file part sent through here goes as png with type image/png, whatever its bytes.
     */
    private fun multipart(path: String, vararg parts: Pair<String, Any>): String =
        TestBackend.multipart(path, token, "png", "image/png", *parts)

    /** Another seller's catalogue product, put in through the stand-in's endpoint; answers its id. */
    private fun catalogueProduct(name: String, article: String): Long = multipart("goods/product/new/create",
        "product_dto" to mapOf("name" to name, "article" to article, "parent_category" to "Электроника", "category" to "Телефоны",
            "child_category" to "Смартфоны", "brand" to "Acme", "weight" to 0.2, "volume" to 0.1, "country" to "Казахстан",
            "color" to "чёрный", "additional" to "Новый"),
        "images" to byteArrayOf(1, 2, 3)).toLong()

    /**
     * The seller's offer (a way-to-buy) for productId with minimum order 2, step 1 and country
     * set; properties are per-warehouse price and stock maps, and passing none gives an offer
     * without prices or stock. openFirstOffer waits for the minimum order 2 set here.
     */
    private fun offer(productId: Long, article: String, vararg properties: Map<String, Any>) = multipart("goods/seller/product/create",
        "ways_to_buy_dto" to mapOf("product_id" to productId, "article" to article, "seller_id" to userId,
            "properties_dto" to properties.toList(), "country" to "Казахстан", "minimum_order" to 2, "step" to 1))

    /** The bottom bar's services tab, its "my services" page, and the "Молл" row. */
    private fun openMall(): HomeServicesGoodsFragment {
        // Setting the selected item navigates as a tap on the bottom bar does.
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.home_bottom_navigation).selectedItemId = R.id.homeServicesFragment
        val services = waitFor<com.beldalin.business.fragments.home_fragments.services.HomeServicesFragment>()
        // Tab 1 is the "my services" page; the tab layout is read from the services screen's view,
        // so that screen must be shown first.
        services.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.home_services_tab_layout).getTabAt(1)!!.select()
        // The page is a child fragment of the services screen, not a nav destination, so it is
        // looked up in that screen's child manager.
        TestBackend.waitUntil { services.childFragmentManager.fragments.any { it is com.beldalin.business.fragments.home_fragments.services.HomeServicesMyFragment && it.view != null } }
        val my = services.childFragmentManager.fragments.first { it is com.beldalin.business.fragments.home_fragments.services.HomeServicesMyFragment }
        // Waits for at least two rows, then taps the one whose texts include the Mall label, so
        // the row's position does not matter.
        my.rows(R.id.home_services_recycler_services, 2).first { "Молл" in it.texts() }.performClick()
        // The return type fixes waitFor's T to HomeServicesGoodsFragment.
        return waitFor()
    }

    private fun searchCatalogue(query: String): GoodsCreateProductChooseFragment {
        // Every search starts from the Mall's create-product button, so each call opens a new
        // choose screen; callers wait for results with rows.
        openMall().click(R.id.home_services_goods_create_product_btn)
        val choose = waitFor<GoodsCreateProductChooseFragment>()
        choose.type(R.id.create_product_choose_search_et, query)
        choose.click(R.id.create_product_choose_search_btn)
        return choose
    }

    // ---- one test per job -------------------------------------------------------------------

    @Test
    fun createsTheGoodsSellerProfile() {
        startAsGoodsSeller()
        openGoodsSection()
        createProfile()
        // The profile is read back from the backend: the about text typed in createProfile and an
        // image URL.
        val profile = gson.fromJson(api("POST", "goods/seller/check?user_id=$userId"), JsonObject::class.java)
        assertEquals("Продаю электронику", profile["about_me"].asString)
        // The uploaded picture must be stored under the exact URL the profile points at.
        assertTrue(TestBackend.backend.files.keys.any { it == profile["image_url"].asString })
    }

    @Test
    fun mallHomeListsTheSellersActiveAndArchivedOffersOnTheirTabs() {
        startAsGoodsSeller()
        // Two catalogue products, each with an offer of this seller that has no properties.
        offer(catalogueProduct("Телефон Альфа", "ALPHA1"), "ALPHA1_x")
        offer(catalogueProduct("Телефон Омикрон", "OMICR1"), "OMICR1_x")
        // The seller's archived offer (no call of the app archives one).
        TestBackend.backend.goods().offers.values.last { it.sellerId == userId }.status = "ARCHIVE"
        val mall = openMall()
        TestBackend.waitUntil { mall.childFragmentManager.fragments.any { it is HomeServicesGoodsActiveFragment && it.view != null } }
        val page = mall.childFragmentManager.fragments.first { it is HomeServicesGoodsActiveFragment }
        val rows = page.rows(R.id.home_services_goods_active_recycler_products)
        // The active tab shows only the active offer: the texts of all its rows together are
        // exactly that one name.
        assertEquals(listOf("Телефон Альфа"), rows.flatMap { it.texts() })
        // Tab 1 is the archive page, a child fragment like the active one.
        mall.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.home_services_goods_tab_layout).getTabAt(1)!!.select()
        TestBackend.waitUntil { mall.childFragmentManager.fragments.any { it is HomeServicesGoodsArchiveFragment && it.view != null } }
        val archive = mall.childFragmentManager.fragments.first { it is HomeServicesGoodsArchiveFragment }
        assertEquals(listOf("Телефон Омикрон"), archive.rows(R.id.home_services_goods_archive_recycler_products).flatMap { it.texts() })
    }

    @Test
    fun searchesTheCatalogue() {
        startAsGoodsSeller()
        catalogueProduct("Пылесос Бета", "BETA12")
        catalogueProduct("Чайник Гамма", "GAMMA1")
        // A lower-case query must find the product whose name is capitalised; the other product
        // must not match.
        val choose = searchCatalogue("пылесос")
        val rows = choose.rows(R.id.create_product_choose_recycler_goods)
        assertEquals(1, rows.size)
        assertTrue(rows[0].texts().contains("Пылесос Бета"))
    }

    @Test
    fun viewsAProductCardWithItsSellersAndRecordsTheView() {
        startAsGoodsSeller()
        val id = catalogueProduct("Плеер Дельта", "DELTA1")
        // One property: warehouse 7 at price 15000 with 3 in stock, enough for the card to list a
        // seller.
        offer(id, "DELTA1_x", mapOf("warehouse_id" to 7, "price" to 15000, "currency" to "kzt", "count" to 3, "position" to 0))
        // A tap on the row itself, not on its choose button, opens the product card.
        searchCatalogue("Дельта").rows(R.id.create_product_choose_recycler_goods)[0].performClick()
        val card = waitFor<GoodsProductInfoFragment>()
        // The card fills in after its load, so the name is polled before anything else is read.
        TestBackend.waitUntil { card.text(R.id.goods_product_electronic_name_tv) == "Плеер Дельта" }
        assertTrue(card.rows(R.id.goods_product_electronic_recycler_sellers)[0].texts().contains("ТОО Тест"))
        assertEquals("DELTA1", card.text(R.id.goods_product_electronic_article_tv))
        // Opening the card records a view: the user's last-viewed list starts with this product's
        // id.
        val last = gson.fromJson(api("GET", "goods/user/last?user_id=$userId"), JsonArray::class.java)
        assertEquals(id, last[0].asJsonObject["id"].asLong)
    }

    @Test
    fun confirmsAProductAndStartsAnOfferWithTheSellersArticle() {
        startAsGoodsSeller()
        catalogueProduct("Планшет Эпсилон", "EPSI01")
        val row = searchCatalogue("Эпсилон").rows(R.id.create_product_choose_recycler_goods)[0]
        // The row's choose button, unlike a tap on the row, leads to the add-product info screen.
        row.findViewById<View>(R.id.check_all_product_product_choose_btn).performClick()
        val info = waitFor<GoodsAddProductInfoFragment>()
        // The seller's article is the catalogue article, _seller and the user id, e.g.
        // EPSI01_seller42 for user 42; polled because the screen fills it in later.
        TestBackend.waitUntil { info.text(R.id.goods_add_product_article_tv) == "EPSI01_seller$userId" }
        info.click(R.id.goods_add_product_continue_btn)
        val add = waitFor<GoodsAddProductFragment>()
        // The offer screen gets the catalogue article as its argument, not the seller's derived
        // one.
        assertEquals("EPSI01", add.requireArguments().getString("article"))
        TestBackend.waitUntil { add.text(R.id.goods_add_product_product_name_tv) == "Планшет Эпсилон" }
        // Nothing picked yet: each row that leads to a choice says what it is.
        assertEquals(listOf("Цена", "Наличие", "Страна"), listOf(R.id.goods_add_product_price_tv, R.id.goods_add_product_availability_tv,
            R.id.goods_add_product_country_tv).map { add.text(it) })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's height: the category list needs room below the category screen's bars
    fun createsANewCatalogueProductAndGoesOnToTheOffer() {
        startAsGoodsSeller()
        // No catalogue product has been put in, so the query finds nothing and the create-new
        // button is used.
        searchCatalogue("Новинка").click(R.id.create_product_choose_create_new_btn)
        waitFor<GoodsCreateNewAlertFragment>().click(R.id.goods_create_new_alert_continue_btn)
        waitFor<GoodsCreateNewProductFragment>().click(R.id.goods_create_new_product_category_spinner)
        // Parent category first, then child category; picking the child returns to the form.
        waitFor<ParentCategoryFragment>().rows(R.id.location_recycler).first { "Электроника" in it.texts() }.performClick()
        waitFor<CategoryFragment>().rows(R.id.category_recycler).first { "Смартфоны" in it.texts() }.performClick()
        val form = waitFor<GoodsCreateNewProductFragment>()
        // The category field shows the child category picked, not the parent.
        assertEquals("Смартфоны", form.text(R.id.goods_create_new_product_category_spinner))
        form.click(R.id.goods_create_new_product_country_tv)
        pickKazakhstan()
        val back = waitFor<GoodsCreateNewProductFragment>()
        // Compared with the string resource, so the check does not depend on the text in the test.
        assertEquals(app.getString(R.string.kazakhstan), back.text(R.id.goods_create_new_product_country_tv))
        back.type(R.id.goods_create_new_product_title_et, "Наушники Зета")
        back.type(R.id.goods_create_new_product_article_et, "ZETA-100")
        back.type(R.id.goods_create_new_product_brand_et, "Zeta")
        back.type(R.id.goods_create_new_product_weight_et, "0.3")
        back.type(R.id.goods_create_new_product_volume_et, "1")
        back.type(R.id.goods_create_new_product_color_et, "белый")
        back.type(R.id.goods_create_new_product_additional_et, "Беспроводные")
        back.click(R.id.goods_create_new_product_add_image_tv)
        pickImage("zeta.png")
        // Sent only with title, article, brand, weight, volume, colour, extra text, category,
        // country and image all set.
        back.click(R.id.goods_create_new_product_create_btn)

        // Creating the product leads straight on to the offer screen, with the new product's id
        // and article as arguments.
        val add = waitFor<GoodsAddProductFragment>()
        assertEquals("ZETA-100", add.requireArguments().getString("article"))
        // The stored product carries the typed name and the picked child category, and its first
        // image URL is a key of the backend's stored files.
        val product = gson.fromJson(api("GET", "goods/product?user_id=$userId&product_id=${add.requireArguments().getLong("product_id")}"), JsonObject::class.java)
        assertEquals("Наушники Зета", product["name"].asString)
        assertEquals("Смартфоны", product["child_category"].asString)
        assertTrue(TestBackend.backend.files.containsKey(product["images"].asJsonArray[0].asString))
    }

    /** On the country list: searches Kazakhstan and taps it. */
    private fun pickKazakhstan() {
        val countries = waitFor<GoodsLocationFragment>()
        countries.click(R.id.location_search_iv)
        // getLatestDialog answers the last dialog shown, so nothing else may open a dialog between
        // the tap and this line; the field is filled directly.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.alert_search_layout_search_et).setText(app.getString(R.string.kazakhstan))
        TestBackend.waitUntil { true }
        // Only the first laid-out row whose texts contain the country name is tapped.
        countries.rows(R.id.location_recycler).first { app.getString(R.string.kazakhstan) in it.texts() }.performClick()
    }

    private fun warehouse(name: String): Long {
        // Creates an active warehouse with an address and an empty timetable, then lists the
        // user's warehouses and answers the id of the first one listed with that name.
        TestBackend.call("POST", "warehouses/add", mapOf("user_id" to userId, "name" to name, "type" to "WAREHOUSE", "status" to "ACTIVE",
            "addresses" to mapOf("address" to "ул. Абая", "location" to "Алматы", "home_number" to "1", "flat" to "2"),
            "times_tables" to listOf<Any>()), token)
        val all = gson.fromJson(api("GET", "warehouses/?user_id=$userId"), JsonArray::class.java)
        return all.map { it.asJsonObject }.first { it["name"].asString == name }["id"].asLong
    }

    /** On a price or stock screen: ticks the warehouse's row and types its value (after [typedBefore], if given), then saves. */
    private fun Fragment.setForWarehouse(recycler: Int, name: String, value: String, save: Int, typedBefore: String? = null) {
        // The edit screens save on top of the offer's stored properties: wait until they are loaded.
        if (this is GoodsEditProductPriceFragment || this is GoodsEditProductAvailableFragment)
            // Reads the fragment's private field properties by reflection, since nothing on screen
            // tells when they are loaded; renaming that field breaks this step.
            TestBackend.waitUntil { (javaClass.getDeclaredField("properties").apply { isAccessible = true }.get(this) as List<*>).isNotEmpty() }
        // The row is the first one with the warehouse name in any of its texts.
        val row = rows(recycler).first { r -> r.texts().any { name in it } }
        // Stock screens and price screens use different item layouts, so the check box and field
        // ids follow the fragment type.
        row.findViewById<android.widget.CheckBox>(if (this is GoodsAddProductAvailableFragment || this is GoodsEditProductAvailableFragment) R.id.goods_add_available_item_check_box else R.id.goods_add_price_item_check_box).performClick()
        val field = row.findViewById<EditText>(if (this is GoodsAddProductAvailableFragment || this is GoodsEditProductAvailableFragment) R.id.goods_add_available_item_price_et else R.id.goods_add_price_item_price_et)
        // When typedBefore is given, value replaces it at once, so the screen sees one text and
        // then the other, as with 25000,5 followed by 25000.
        typedBefore?.let { field.setText(it) }
        field.setText(value)
        // Saves with the button id the caller passes, since each screen has its own.
        click(save)
    }

    /**
     * All per-warehouse property rows stored for one offer, found by its way_to_buy_id.
     */
    private fun properties(offerId: Long) =
        gson.fromJson(api("GET", "goods/seller/product/properties?way_to_buy_id=$offerId"), JsonArray::class.java).map { it.asJsonObject }

    @Test
    fun createsAnOfferWithPriceAndStockPerWarehouse() {
        startAsGoodsSeller()
        val warehouseId = warehouse("Склад Восток")
        catalogueProduct("Колонка Эта", "ETA001")
        searchCatalogue("Эта").rows(R.id.create_product_choose_recycler_goods)[0]
            .findViewById<View>(R.id.check_all_product_product_choose_btn).performClick()
        // The info screen is passed only once it shows the seller article, recognised by its
        // _seller suffix.
        waitFor<GoodsAddProductInfoFragment>().also { info ->
            TestBackend.waitUntil { info.text(R.id.goods_add_product_article_tv).endsWith("_seller$userId") }
        }.click(R.id.goods_add_product_continue_btn)

        waitFor<GoodsAddProductFragment>().click(R.id.goods_add_product_price_tv)
        // A price first typed with a decimal comma is not read as a number, and the screen goes on.
        waitFor<GoodsAddProductPriceFragment>().setForWarehouse(R.id.goods_add_product_price_recycler_prices, "Склад Восток", "25000", R.id.goods_add_product_price_save_btn, typedBefore = "25000,5")
        waitFor<GoodsAddProductFragment>().click(R.id.goods_add_product_availability_tv)
        waitFor<GoodsAddProductAvailableFragment>().setForWarehouse(R.id.goods_add_product_available_recycler_prices, "Склад Восток", "4", R.id.goods_add_product_available_save_btn)
        val add = waitFor<GoodsAddProductFragment>()
        // The price caption ends with the price as a float: 25000 typed shows as 25000.0; the name
        // is polled as well, since it comes from a separate load.
        TestBackend.waitUntil { add.text(R.id.goods_add_product_price_tv).endsWith("25000.0") && add.text(R.id.goods_add_product_product_name_tv) == "Колонка Эта" }
        settle()
        add.type(R.id.goods_add_product_minimum_order_et, "2")
        add.type(R.id.goods_add_product_step_et, "1")
        // Minimum order and step are typed after settle, once the screen's remaining loads have
        // answered.
        add.click(R.id.goods_add_product_add_product_btn)

        // Leaving the offer screen marks the send as done; the backend is read only after that.
        TestBackend.waitUntil { currentOrNull() !is GoodsAddProductFragment }
        val offers = gson.fromJson(api("GET", "goods/seller/products?seller_id=$userId&page=1"), JsonArray::class.java).map { it.asJsonObject }
        assertEquals(1, offers.size)
        assertEquals(2, offers[0]["minimum_order"].asInt)
        // single() fails unless exactly one property row was stored, for the one ticked warehouse.
        val property = properties(offers[0]["way_to_buy_id"].asLong).single()
        assertEquals(warehouseId, property["warehouse_id"].asLong)
        // 25000, not 25000.5: the comma-typed first value left no trace.
        assertEquals(25000f, property["price"].asFloat)
        assertEquals(4, property["count"].asInt)
        // The seller's article is read from the catalogue product's sellers list, found by the
        // product id, not the offer's way_to_buy_id.
        val article = gson.fromJson(api("GET", "goods/sellers?product_id=${offers[0]["id"].asLong}"), JsonArray::class.java)[0].asJsonObject["article"].asString
        assertEquals("ETA001_seller$userId", article)
    }

    @Test
    fun editsAnOfferItsPriceAndItsStock() {
        startAsGoodsSeller()
        val warehouseId = warehouse("Склад Запад")
        val productId = catalogueProduct("Камера Тета", "THETA1")
        // The offer starts at price 9000 with 5 in stock in the new warehouse.
        offer(productId, "THETA1_seller", mapOf("warehouse_id" to warehouseId, "price" to 9000, "currency" to "kzt", "count" to 5, "position" to 0))
        val offerId = gson.fromJson(api("GET", "goods/seller/products?seller_id=$userId&page=1"), JsonArray::class.java)[0].asJsonObject["way_to_buy_id"].asLong

        val edit = openFirstOffer()
        // The caption 9000.0 shows that the offer's stored properties have loaded.
        TestBackend.waitUntil { edit.text(R.id.goods_add_product_price_tv).endsWith("9000.0") }

        edit.click(R.id.goods_add_product_price_tv)
        waitFor<GoodsEditProductPriceFragment>().setForWarehouse(R.id.goods_add_product_price_recycler_prices, "Склад Запад", "9500", R.id.goods_add_product_price_save_btn)
        TestBackend.waitUntil { currentOrNull() is GoodsAddProductFragment }
        // Still one row, now at 9500: editing replaces the warehouse's price instead of adding a
        // row.
        assertEquals(9500f, properties(offerId).single()["price"].asFloat)

        // Back on the offer, its edit links come with the reloaded offer.
        val back = waitFor<GoodsAddProductFragment>()
        TestBackend.waitUntil { back.text(R.id.goods_add_product_price_tv).endsWith("9500.0") }
        back.click(R.id.goods_add_product_availability_tv)
        waitFor<GoodsEditProductAvailableFragment>().setForWarehouse(R.id.goods_add_product_available_recycler_prices, "Склад Запад", "7", R.id.goods_add_product_available_save_btn)
        TestBackend.waitUntil { currentOrNull() is GoodsAddProductFragment }
        // The stock edit also leaves one row, now with count 7.
        assertEquals(7, properties(offerId).single()["count"].asInt)

        val again = waitFor<GoodsAddProductFragment>()
        TestBackend.waitUntil { again.text(R.id.goods_add_product_minimum_order_et) == "2" }
        // The reloaded offer sets the edit listeners; the restored field alone does not tell it has come.
        settle()
        again.type(R.id.goods_add_product_minimum_order_et, "3")
        again.click(R.id.goods_add_product_add_product_btn)
        TestBackend.waitUntil { currentOrNull() !is GoodsAddProductFragment }
        val poster = gson.fromJson(api("GET", "goods/seller/product?way_to_buy_id=$offerId"), JsonObject::class.java)
        assertEquals(3, poster["minimum_order"].asInt)
        // The edited offer is read back: minimum order 3, and still one property row.
        assertEquals(1, properties(offerId).size)
    }

    /**
     * The fragment shown in the goods section's own nav host inside GoodsFragment; null when
     * GoodsFragment is not the main destination or its host shows nothing.
     */
    private fun goodsSection(): Fragment? = (currentOrNull() as? com.beldalin.business.fragments.goods_fragments.GoodsFragment)
        ?.childFragmentManager?.findFragmentById(R.id.goods_nav_host)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Like waitFor but for the nested host; the timeout message names both the section's fragment
     * and the main one, so it tells whether the section itself was left.
     */
    private inline fun <reified T : Fragment> waitInSection(): T {
        try {
            TestBackend.waitUntil { goodsSection() is T && goodsSection()!!.view != null }
        } catch (e: IllegalStateException) {
            throw AssertionError("${T::class.simpleName} not shown; on ${goodsSection()} in ${currentOrNull()}; toast: ${ShadowToast.getTextOfLatestToast()}")
        }
        return goodsSection() as T
    }

    /** The drawer's "Молл" item: the goods section, on its start screen. */
    private fun openGoodsSection(): com.beldalin.business.fragments.goods_fragments.GoodsFragment {
        // The drawer item's identifier equals a navigation action's id; with true the item's
        // listener runs, as on a tap.
        MainActivity.navigationView.setSelection(R.id.action_catalog_fragment_to_catalog_category_list_fragment.toLong(), true)
        val section = waitFor<com.beldalin.business.fragments.goods_fragments.GoodsFragment>()
        // A seller without a goods profile lands on the not-profile screen.
        waitInSection<com.beldalin.business.fragments.goods_fragments.GoodsNotProfileFragment>()
        return section
    }

    /** The goods section's "create profile" prompt, filled in and sent: the tutorial follows, under the section's bar. */
    private fun createProfile(): GoodsFirstWelcomeFragment {
        // The image is picked before sending: without it the send is refused, as
        // profileIsNotSentWithoutItsImage checks.
        goodsSection()!!.click(R.id.education_not_profile_create_btn)
        val screen = waitInSection<GoodsCreateProfileFragment>()
        screen.type(R.id.create_resume_full_name_et, "Айгерим Серикова")
        screen.type(R.id.create_resume_about_me_et, "Продаю электронику")
        screen.click(R.id.create_resume_image)
        pickImage("me.png")
        screen.click(R.id.create_resume_post_btn)
        // Returns the first tutorial screen; the return type fixes T.
        return waitInSection()
    }

    @Test
    fun aNewProfileGoesThroughTheFirstLaunchTutorial() {
        startAsGoodsSeller()
        openGoodsSection()
        createProfile().click(R.id.education_first_welcome_have_equipment_btn)
        waitInSection<GoodsFirstEquipmentFragment>().click(R.id.education_first_equipment_next_btn)
        val tip = waitInSection<GoodsFirstTipFragment>()
        tip.click(R.id.education_first_tip_get_started_btn)
        // Get started with no video picked is refused with a toast, and the tip screen stays.
        assertTrue(ShadowToast.showedToast("Please, upload some video"))
        tip.click(R.id.education_first_load_select_video_tv)
        // The picked file is PNG bytes under the name test.mp4; only the pick itself is exercised.
        pickImage("test.mp4")
        tip.click(R.id.education_first_tip_get_started_btn)
        waitInSection<GoodsFirstFinishFragment>().click(R.id.education_first_finish_finish_btn)
        val videos = waitInSection<GoodsFirstTestVideosFragment>()
        // Scrolling to position 1 makes the second row a laid-out child, so rows can see it.
        videos.requireView().findViewById<RecyclerView>(R.id.education_first_test_videos_recycler_videos).scrollToPosition(1)
        TestBackend.waitUntil { videos.rows(R.id.education_first_test_videos_recycler_videos).any { "Feedback ready" in it.texts() } }
        videos.rows(R.id.education_first_test_videos_recycler_videos).first { "Feedback ready" in it.texts() }.performClick()
        waitInSection<GoodsFirstFeedbackFragment>()
    }

    /** Once the profile is made, the bar's products tab and its "create" button: the content of a new product. */
    private fun openContent(): com.beldalin.business.fragments.goods_fragments.GoodsCreateContentFragment {
        val section = openGoodsSection()
        // The profile comes first: the section's bar is shown only once a profile exists.
        createProfile()
        section.requireView().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.goods_bottom_navigation)
            .selectedItemId = R.id.goodsProductsFragment
        waitInSection<com.beldalin.business.fragments.goods_fragments.GoodsProductsFragment>().click(R.id.education_courses_create_btn)
        return waitInSection()
    }

    @Test
    fun goodsSectionHostsItsLocalScreensUnderItsOwnBar() {
        startAsGoodsSeller()
        val bar = openGoodsSection().requireView().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.goods_bottom_navigation)
        // The section's bar is hidden before a profile exists and shown after createProfile.
        assertEquals(View.GONE, bar.visibility)
        createProfile()
        assertEquals(View.VISIBLE, bar.visibility)

        // Each bar item changes the section's nested destination while the main destination stays
        // GoodsFragment.
        bar.selectedItemId = R.id.goodsCatalogFragment
        val catalog = waitInSection<com.beldalin.business.fragments.goods_fragments.category_fragments.GoodsCatalogFragment>()
        catalog.click(R.id.goods_catalog_search_iv)
        waitInSection<com.beldalin.business.fragments.goods_fragments.category_fragments.GoodsCatalogSearchFragment>()

        bar.selectedItemId = R.id.goodsMessageTypeFragment
        waitInSection<com.beldalin.business.fragments.goods_fragments.messages_fragments.GoodsMessageTypeFragment>()
            .click(R.id.education_message_types_q_a_linear)
        waitInSection<com.beldalin.business.fragments.goods_fragments.messages_fragments.GoodsMessagesQAFragment>()
            .click(R.id.education_messages_from_users_back_btn)
        waitInSection<com.beldalin.business.fragments.goods_fragments.messages_fragments.GoodsMessageTypeFragment>()
            .click(R.id.education_message_types_home_work_linear)
        waitInSection<com.beldalin.business.fragments.goods_fragments.messages_fragments.GoodsMessagesFromUsersFragment>()
            .rows(R.id.education_messages_from_users_recycler_messages)[0].performClick()
        // The chat opens on the buyer's message, and a sent one is added below it.
        val chat = waitInSection<com.beldalin.business.fragments.goods_fragments.messages_fragments.GoodsMessageInputFragment>()
        chat.type(R.id.support_message_type, "Здравствуйте")
        chat.click(R.id.support_message_send_btn)
        // A layout pass runs before counting, as rows counts only laid-out children.
        layout(activity)
        // At least two rows: the buyer's message and the one just sent, which is last.
        val messages = chat.rows(R.id.support_recycler_messages, 2)
        assertEquals("Здравствуйте", messages.last().findViewById<android.widget.TextView>(R.id.sender_message_txt).text.toString())
    }

    @Test
    fun aKeySkillIsAddedWithItsLevelOnTheSellerProfileEdit() {
        // The seller profile as its edit screen keeps it in this process (no call stores one).
        com.beldalin.business.fragments.goods_fragments.GoodsNotProfileFragment.seller =
            com.beldalin.business.models.goods_models.GoodsSellerModel(name = "Айгерим Серикова", certificates = listOf())
        // The finally clears the static seller even when an assertion fails, so later tests see no
        // profile.
        try {
            startAsGoodsSeller()
            MainActivity.navigationView.setSelection(R.id.action_catalog_fragment_to_catalog_category_list_fragment.toLong(), true)
            waitFor<com.beldalin.business.fragments.goods_fragments.GoodsFragment>()
            // With seller set, the section opens on the seller screen instead of the not-profile
            // screen.
            val profile = waitInSection<com.beldalin.business.fragments.goods_fragments.goods_profile_fragments.GoodsSellerFragment>()
            assertEquals("Айгерим Серикова", profile.text(R.id.education_profile_name_tv))
            profile.click(R.id.education_profile_more_action_iv)
            val menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
            // Calls the popup's listener directly with the edit item, as a tap on it would.
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_item_services_freelancer_edit))
            val edit = waitInSection<com.beldalin.business.fragments.goods_fragments.GoodsChangeProfileFragment>()
            edit.type(R.id.create_resume_key_skills_et, "Продажи")
            edit.click(R.id.create_resume_key_skill_save_tv)
            val skills = edit.requireView().findViewById<RecyclerView>(R.id.create_resume_key_skills_recycler)
            // Measured and laid out by hand at 1000 by 5000, so its rows exist as child views for
            // texts to read.
            skills.measure(0, 0); skills.layout(0, 0, 1000, 5000)
            // The new skill is shown with the default level in brackets, as none was chosen.
            assertTrue("Продажи (Начальный)" in skills.texts())
        } finally {
            com.beldalin.business.fragments.goods_fragments.GoodsNotProfileFragment.seller = null
        }
    }

    // ---- rules, branches and error paths ------------------------------------------------------

    private fun chooseAndContinue(query: String): GoodsAddProductFragment {
        // Takes the first result's choose button and passes the info screen once the seller
        // article has loaded, the same path createsAnOfferWithPriceAndStockPerWarehouse takes step
        // by step.
        searchCatalogue(query).rows(R.id.create_product_choose_recycler_goods)[0]
            .findViewById<View>(R.id.check_all_product_product_choose_btn).performClick()
        waitFor<GoodsAddProductInfoFragment>().also { info ->
            TestBackend.waitUntil { info.text(R.id.goods_add_product_article_tv).endsWith("_seller$userId") }
        }.click(R.id.goods_add_product_continue_btn)
        return waitFor()
    }

    /** The Mall's first active offer, opened from its list, once the offer has loaded on its edit screen. */
    private fun openFirstOffer(): GoodsAddProductFragment {
        val mall = openMall()
        TestBackend.waitUntil { mall.childFragmentManager.fragments.any { it is HomeServicesGoodsActiveFragment && it.view != null } }
        mall.childFragmentManager.fragments.first { it is HomeServicesGoodsActiveFragment }.rows(R.id.home_services_goods_active_recycler_products)[0].performClick()
        val edit = waitFor<GoodsAddProductFragment>()
        // Minimum order 2 comes from offer(), so seeing it means the stored offer has loaded into
        // the screen.
        TestBackend.waitUntil { edit.text(R.id.goods_add_product_minimum_order_et) == "2" }
        return edit
    }

    /**
     * Reads page 1 only, which holds the one or two offers these tests store.
     */
    private fun sellersOffers() =
        gson.fromJson(api("GET", "goods/seller/products?seller_id=$userId&page=1"), JsonArray::class.java).map { it.asJsonObject }

    @Test
    fun anOfferIsNotSentWithoutPricesAndStock() {
        startAsGoodsSeller()
        catalogueProduct("Фен Йота", "IOTA01")
        val add = chooseAndContinue("Йота")
        add.type(R.id.goods_add_product_minimum_order_et, "1")
        add.type(R.id.goods_add_product_step_et, "1")
        add.click(R.id.goods_add_product_add_product_btn)
        // With no prices or stock the send is refused with a toast, the screen stays and no offer
        // is stored.
        assertTrue(ShadowToast.showedToast("Пожалуйста, укажите цены и наличии"))
        assertTrue(currentOrNull() is GoodsAddProductFragment)
        assertEquals(0, sellersOffers().size)
    }

    @Test
    fun oneCommonPriceAndCountGoToEveryWarehouse() {
        startAsGoodsSeller()
        val first = warehouse("Склад Север")
        val second = warehouse("Склад Юг")
        catalogueProduct("Утюг Каппа", "KAPPA1")
        chooseAndContinue("Каппа").click(R.id.goods_add_product_price_tv)
        waitFor<GoodsAddProductPriceFragment>().apply {
            // Waits for both warehouse rows; findViewById on the whole screen then takes the first
            // check box and field in the tree, and one value typed there must reach every
            // warehouse.
            rows(R.id.goods_add_product_price_recycler_prices, 2)
            requireView().findViewById<android.widget.CheckBox>(R.id.goods_add_price_item_check_box).performClick()
            type(R.id.goods_add_price_item_price_et, "3000")
            click(R.id.goods_add_product_price_save_btn)
        }
        waitFor<GoodsAddProductFragment>().click(R.id.goods_add_product_availability_tv)
        waitFor<GoodsAddProductAvailableFragment>().apply {
            rows(R.id.goods_add_product_available_recycler_prices, 2)
            requireView().findViewById<android.widget.CheckBox>(R.id.goods_add_available_item_check_box).performClick()
            type(R.id.goods_add_available_item_price_et, "6")
            click(R.id.goods_add_product_available_save_btn)
        }
        val add = waitFor<GoodsAddProductFragment>()
        TestBackend.waitUntil { add.text(R.id.goods_add_product_product_name_tv) == "Утюг Каппа" }
        settle()
        add.type(R.id.goods_add_product_minimum_order_et, "1")
        add.type(R.id.goods_add_product_step_et, "1")
        add.click(R.id.goods_add_product_add_product_btn)
        TestBackend.waitUntil { sellersOffers().isNotEmpty() }
        // Property rows keyed by warehouse id: both warehouses must be present, each at price 3000
        // with 6 in stock.
        val rows = properties(sellersOffers()[0]["way_to_buy_id"].asLong).associateBy { it["warehouse_id"].asLong }
        assertEquals(setOf(first, second), rows.keys)
        assertTrue(rows.values.all { it["price"].asFloat == 3000f && it["count"].asInt == 6 })
    }

    @Test
    fun aSecondOfferStartsWithNoPricesStockOrCountry() {
        startAsGoodsSeller()
        warehouse("Склад Восток")
        catalogueProduct("Колонка Ро", "RHO001")
        catalogueProduct("Колонка Хи", "CHI001")
        val add = chooseAndContinue("Ро")
        // Reads the captions of the price, stock and country rows, in that order.
        val captions = { f: Fragment -> listOf(R.id.goods_add_product_price_tv, R.id.goods_add_product_availability_tv, R.id.goods_add_product_country_tv).map { f.text(it) } }
        // The captions before anything is picked, compared later with the second offer's.
        val fresh = captions(add)
        add.click(R.id.goods_add_product_price_tv)
        waitFor<GoodsAddProductPriceFragment>().setForWarehouse(R.id.goods_add_product_price_recycler_prices, "Склад Восток", "25000", R.id.goods_add_product_price_save_btn)
        waitFor<GoodsAddProductFragment>().click(R.id.goods_add_product_availability_tv)
        waitFor<GoodsAddProductAvailableFragment>().setForWarehouse(R.id.goods_add_product_available_recycler_prices, "Склад Восток", "4", R.id.goods_add_product_available_save_btn)
        waitFor<GoodsAddProductFragment>().click(R.id.goods_add_product_country_tv)
        pickKazakhstan()
        val first = waitFor<GoodsAddProductFragment>()
        TestBackend.waitUntil { first.text(R.id.goods_add_product_product_name_tv) == "Колонка Ро" }
        // After picking: the warehouse address with the price, the address with the count, then
        // the country.
        assertEquals(listOf("ул. Абая 25000.0", "ул. Абая 4", app.getString(R.string.kazakhstan)), captions(first))
        settle()
        first.type(R.id.goods_add_product_minimum_order_et, "1")
        first.type(R.id.goods_add_product_step_et, "1")
        first.click(R.id.goods_add_product_add_product_btn)
        TestBackend.waitUntil { currentOrNull() !is GoodsAddProductFragment }

        val second = chooseAndContinue("Хи")
        TestBackend.waitUntil { second.text(R.id.goods_add_product_product_name_tv) == "Колонка Хи" }
        // The second offer must not inherit the first one's picks: its captions equal the fresh
        // ones, and sending it is refused.
        assertEquals(fresh, captions(second))
        second.type(R.id.goods_add_product_minimum_order_et, "1")
        second.type(R.id.goods_add_product_step_et, "1")
        second.click(R.id.goods_add_product_add_product_btn)
        assertTrue(ShadowToast.showedToast("Пожалуйста, укажите цены и наличии"))
        // Still one offer stored, the first.
        assertEquals(1, sellersOffers().size)
    }

    @Test
    fun editingPricesPerWarehouseKeepsOnlyTheTickedWarehouses() {
        startAsGoodsSeller()
        val kept = warehouse("Склад Центр")
        val dropped = warehouse("Склад Окраина")
        offer(catalogueProduct("Миксер Лямбда", "LAMBD1"), "LAMBD1_x",
            mapOf("warehouse_id" to kept, "price" to 100, "currency" to "kzt", "count" to 1, "position" to 0),
            mapOf("warehouse_id" to dropped, "price" to 100, "currency" to "kzt", "count" to 1, "position" to 1))
        val offerId = sellersOffers()[0]["way_to_buy_id"].asLong
        val edit = openFirstOffer()
        edit.click(R.id.goods_add_product_price_tv)
        waitFor<GoodsEditProductPriceFragment>().apply {
            // Both warehouse rows must be there before one of them is ticked.
            rows(R.id.goods_add_product_price_recycler_prices, 2)
            setForWarehouse(R.id.goods_add_product_price_recycler_prices, "Склад Центр", "150", R.id.goods_add_product_price_save_btn)
        }
        TestBackend.waitUntil { currentOrNull() is GoodsAddProductFragment }
        val rows = properties(offerId)
        // Only the ticked warehouse remains, at the new price 150; the unticked one's row is gone.
        assertEquals(listOf(kept), rows.map { it["warehouse_id"].asLong })
        assertEquals(150f, rows[0]["price"].asFloat)
    }

    @Test
    fun stockIsSetOnAnOfferThatHasNoneYet() {
        startAsGoodsSeller()
        val warehouseId = warehouse("Склад Север")
        // An offer with no properties at all.
        offer(catalogueProduct("Колонка Дельта", "DELTA1"), "DELTA1_x")
        val offerId = sellersOffers()[0]["way_to_buy_id"].asLong
        val edit = openFirstOffer()
        edit.click(R.id.goods_add_product_availability_tv)
        val available = waitFor<GoodsEditProductAvailableFragment>()
        val row = available.rows(R.id.goods_add_product_available_recycler_prices).first { r -> r.texts().any { "Склад Север" in it } }
        row.findViewById<android.widget.CheckBox>(R.id.goods_add_available_item_check_box).performClick()
        row.findViewById<EditText>(R.id.goods_add_available_item_price_et).setText("6")
        available.click(R.id.goods_add_product_available_save_btn)
        TestBackend.waitUntil { currentOrNull() is GoodsAddProductFragment }
        // One row for the warehouse with count 6, though the offer had none before.
        assertEquals(listOf(warehouseId to 6), properties(offerId).map { it["warehouse_id"].asLong to it["count"].asInt })
    }

    @Test
    fun aPriceIsSetForAllWarehousesOnAnOfferThatHasNoneYet() {
        startAsGoodsSeller()
        val warehouseId = warehouse("Склад Юг")
        offer(catalogueProduct("Колонка Гамма", "GAMMA1"), "GAMMA1_x")
        val offerId = sellersOffers()[0]["way_to_buy_id"].asLong
        openFirstOffer().click(R.id.goods_add_product_price_tv)
        val price = waitFor<GoodsEditProductPriceFragment>()
        price.rows(R.id.goods_add_product_price_recycler_prices)
        // The first check box on the screen is ticked and 4500 typed: the price for all
        // warehouses, here the only one.
        price.requireView().findViewById<android.widget.CheckBox>(R.id.goods_add_price_item_check_box).performClick()
        price.type(R.id.goods_add_price_item_price_et, "4500")
        price.click(R.id.goods_add_product_price_save_btn)
        TestBackend.waitUntil { currentOrNull() is GoodsAddProductFragment }
        assertEquals(listOf(warehouseId to 4500f), properties(offerId).map { it["warehouse_id"].asLong to it["price"].asFloat })
    }

    @Test
    fun newProductIsNotSentWithoutAnImage() {
        startAsGoodsSeller()
        searchCatalogue("Сигма").click(R.id.create_product_choose_create_new_btn)
        waitFor<GoodsCreateNewAlertFragment>().click(R.id.goods_create_new_alert_continue_btn)
        val form = waitFor<GoodsCreateNewProductFragment>()
        // Category and country are set on the fragment's static fields directly, skipping their
        // pickers.
        GoodsCreateNewProductFragment.category = "Аудио"
        GoodsCreateNewProductFragment.country = "Казахстан"
        form.type(R.id.goods_create_new_product_title_et, "Сигма")
        form.type(R.id.goods_create_new_product_article_et, "SIGMA-1")
        form.type(R.id.goods_create_new_product_weight_et, "1")
        form.type(R.id.goods_create_new_product_volume_et, "1")
        form.click(R.id.goods_create_new_product_create_btn)
        settle()
        assertTrue(currentOrNull() is GoodsCreateNewProductFragment)
        // A search by the article finds nothing, so no product was created.
        assertEquals("[]", api("GET", "goods/user/q?user_id=$userId&query=SIGMA&page=1"))
    }

    @Test
    fun newProductWithAnEmptyTitleIsMarkedAndNotSent() {
        startAsGoodsSeller()
        searchCatalogue("Тау").click(R.id.create_product_choose_create_new_btn)
        waitFor<GoodsCreateNewAlertFragment>().click(R.id.goods_create_new_alert_continue_btn)
        val form = waitFor<GoodsCreateNewProductFragment>()
        GoodsCreateNewProductFragment.category = "Аудио"
        GoodsCreateNewProductFragment.country = "Казахстан"
        form.type(R.id.goods_create_new_product_article_et, "TAU-100")
        form.type(R.id.goods_create_new_product_weight_et, "1")
        form.type(R.id.goods_create_new_product_volume_et, "1")
        form.type(R.id.goods_create_new_product_additional_et, "Новый")
        form.click(R.id.goods_create_new_product_add_image_tv)
        pickImage("tau.png")
        form.click(R.id.goods_create_new_product_create_btn)
        settle()
        assertTrue(currentOrNull() is GoodsCreateNewProductFragment)
        // The title field gets the error background, compared by the drawable resource it was made
        // from.
        assertEquals(R.drawable.et_login_drawable_error,
            shadowOf(form.requireView().findViewById<View>(R.id.goods_create_new_product_title_et).background).createdFromResId)
        // The error shows on the field only, with no toast.
        assertEquals(0, ShadowToast.shownToastCount())
        assertEquals("[]", api("GET", "goods/user/q?user_id=$userId&query=TAU&page=1"))
    }

    @Test
    fun profileIsNotSentWithoutItsImage() {
        startAsGoodsSeller()
        openGoodsSection()
        goodsSection()!!.click(R.id.education_not_profile_create_btn)
        val screen = waitInSection<GoodsCreateProfileFragment>()
        screen.type(R.id.create_resume_full_name_et, "Айгерим Серикова")
        screen.type(R.id.create_resume_about_me_et, "Продаю электронику")
        screen.click(R.id.create_resume_post_btn)
        // Without an image the send is refused with a toast, and the profile screen stays.
        assertTrue(ShadowToast.showedToast("Нужно заполнить все поля"))
        assertTrue(goodsSection() is GoodsCreateProfileFragment)
    }

    @Test
    fun catalogueSearchSkipsBlankQueriesAndTellsWhenNothingIsFound() {
        startAsGoodsSeller()
        catalogueProduct("Лампа Омега", "OMEGA1")
        // A query of spaces only.
        val choose = searchCatalogue("   ")
        settle()
        // Nothing is searched: the list stays empty and its empty-list message stays hidden.
        assertEquals(0, choose.requireView().findViewById<RecyclerView>(R.id.create_product_choose_recycler_goods).adapter!!.itemCount)
        assertEquals(View.GONE, choose.requireView().findViewById<View>(R.id.create_product_choose_empty_list_tv).visibility)
        choose.type(R.id.create_product_choose_search_et, "Омега")
        choose.click(R.id.create_product_choose_search_btn)
        // A real match fills the list before the no-match search follows.
        choose.rows(R.id.create_product_choose_recycler_goods)
        choose.type(R.id.create_product_choose_search_et, "Юпитер")
        choose.click(R.id.create_product_choose_search_btn)
        // A query that matches nothing shows the empty-list message and leaves the list empty.
        TestBackend.waitUntil { choose.requireView().findViewById<View>(R.id.create_product_choose_empty_list_tv).visibility == View.VISIBLE }
        assertEquals(0, choose.requireView().findViewById<RecyclerView>(R.id.create_product_choose_recycler_goods).adapter!!.itemCount)
    }

    @Test
    fun mallHomeTellsWhenTheSellerHasNoOffers() {
        startAsGoodsSeller()
        val mall = openMall()
        TestBackend.waitUntil { mall.childFragmentManager.fragments.any { it is HomeServicesGoodsActiveFragment && it.view != null } }
        val page = mall.childFragmentManager.fragments.first { it is HomeServicesGoodsActiveFragment }
        // With no offers, the active page shows its empty message once its load answers.
        TestBackend.waitUntil { page.requireView().findViewById<View>(R.id.home_services_goods_active_empty_message_tv).visibility == View.VISIBLE }
    }

    @Test
    fun savingTheSectionsFinishesTheContentAndReturnsToTheSectionStart() {
        startAsGoodsSeller()
        val content = openContent()
        // The load button opens a dialog fragment tagged "create or load"; its create entry is
        // tapped on the dialog's own view.
        content.click(R.id.education_create_content_load_btn)
        (content.childFragmentManager.findFragmentByTag("create or load") as androidx.fragment.app.DialogFragment)
            .requireDialog().findViewById<View>(R.id.education_load_or_create_create_tv).performClick()
        TestBackend.waitUntil { true }

        waitInSection<com.beldalin.business.fragments.goods_fragments.GoodsSectionsFragment>().click(R.id.education_sections_save_btn)
        waitInSection<com.beldalin.business.fragments.goods_fragments.GoodsCreateCourseFinishFragment>()
            .click(R.id.education_create_course_finish_finish_btn)
        // Finishing returns to the section's start screen, the not-profile one.
        waitInSection<com.beldalin.business.fragments.goods_fragments.GoodsNotProfileFragment>()
    }

    @Test
    fun contentAuthoringLeadsFromASectionToItsLecturesAndTheTestForm() {
        startAsGoodsSeller()
        val content = openContent()
        content.click(R.id.education_create_content_load_btn)
        val sheet = content.childFragmentManager.findFragmentByTag("create or load") as androidx.fragment.app.DialogFragment
        sheet.requireDialog().findViewById<View>(R.id.education_load_or_create_create_tv).performClick()
        TestBackend.waitUntil { true }

        val sections = waitInSection<com.beldalin.business.fragments.goods_fragments.GoodsSectionsFragment>()
        sections.click(R.id.education_sections_toolbar_more_iv)
        val popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        // The toolbar's more button opens a popup; its add item is fired through the popup's
        // listener.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.menu_item_section_toolbar_add))
        // The section dialog is a child fragment of the sections screen; the first DialogFragment
        // found there is taken.
        TestBackend.waitUntil { sections.childFragmentManager.fragments.any { it is androidx.fragment.app.DialogFragment } }
        val create = sections.childFragmentManager.fragments.first { it is androidx.fragment.app.DialogFragment } as androidx.fragment.app.DialogFragment
        create.requireDialog().findViewById<EditText>(R.id.create_section_title_et).setText("Введение")
        create.requireDialog().findViewById<View>(R.id.create_section_save_btn).performClick()
        TestBackend.waitUntil { true }
        // The new section's row opens its lectures.
        sections.rows(R.id.education_sections_recycler_sections).first { "Введение" in it.texts() }.performClick()

        val lectures = waitInSection<com.beldalin.business.fragments.goods_fragments.GoodsLecturesFragment>()
        lectures.click(R.id.education_lectures_add_test_card)
        val test = waitInSection<com.beldalin.business.fragments.goods_fragments.GoodsAddTestFragment>()
        // The new test form starts with at least three items in its list.
        assertTrue(test.requireView().findViewById<RecyclerView>(R.id.education_add_test_recycler_test).adapter!!.itemCount >= 3)
    }
}
