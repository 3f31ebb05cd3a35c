/*
 * Creates the drawer's menu entries once, sizes every entry from the screen's pixel height, and
 * exposes them through list in a fixed display order. The constructor reads the display metrics
 * and picks size. It then builds each CustomExpandableDrawer with a label, a starting arrow angle
 * and an identifier taken from a resource id. The login, home and personal-info entries are
 * public, so callers can reach them directly. Each read of list builds a new list that interleaves
 * the cached entries with freshly made CustomDividerDrawer instances.
 */
package com.beldalin.business.custom_material_drawer

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.beldalin.business.R
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.nameText

class DrawerItems(context: Context) {

    val loginDrawerItem: CustomExpandableDrawer
    val addAccountId = 333L

    /**
     * Pixel height handed to every entry; it is set in init before any entry is created, because
     * each constructor call captures its value at that moment.
     */
    private var size = 0

    val homeDrawerItem: CustomExpandableDrawer
    private val dashboardDrawerItem: CustomExpandableDrawer
    val personalInfoDrawerItem: CustomExpandableDrawer
    private val qrDrawerItem: CustomExpandableDrawer
    private val messagesDrawerItem: CustomExpandableDrawer
    private val technicalSupportDrawerItem: CustomExpandableDrawer
    private val educationCourseDrawerItem: CustomExpandableDrawer
    private val professionsCourseDrawerItem: CustomExpandableDrawer
    private val servicesDrawerItem: CustomExpandableDrawer
    private val vacanciesDrawerItem: CustomExpandableDrawer
    private val goodsDrawerItem: CustomExpandableDrawer
    private val documentsDrawerItem: CustomExpandableDrawer
    private val settingsDrawerItem: CustomExpandableDrawer
    private val partnersDrawerItem: CustomExpandableDrawer

    init {
        // Metrics are read from the window manager's default display, so the sizing follows that
        // display's pixel dimensions, not the drawer view's.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)

        val width = metrics.widthPixels
        val height = metrics.heightPixels

        // Item height depends on the screen height in pixels
        size = when {
            // Thresholds are checked from the largest down and are exclusive: a 2340-pixel-tall
            // screen fails the first test and passes the second, giving 185, while exactly 1000
            // pixels falls through to 100.
            height > 2500 -> 220
            height > 1900 -> 185
            height > 1000 -> 130
            else -> 100
        }

        // Each entry gets its own CustomExpandableDrawer carrying the size chosen above; that
        // height is applied only when the library binds the item's view.
        loginDrawerItem = CustomExpandableDrawer(size).apply {
            this.nameText = "Login/Registration"
            // The same 270-degree starting arrow angle is set on every entry below.
            this.arrowRotationAngleStart = 270
            // Identifiers are Android resource ids widened to Long, so entries get distinct
            // identifiers as long as their ids differ.
            this.identifier = R.id.menu_auth_button_item.toLong()
        }

        homeDrawerItem = CustomExpandableDrawer(size).apply {
            this.nameText = context.getString(R.string.home)
            this.arrowRotationAngleStart = 270
            this.identifier = R.id.menu_home_button_item.toLong()
        }

        dashboardDrawerItem = CustomExpandableDrawer(size).apply {
            this.nameText = "Dashboard"
            this.arrowRotationAngleStart = 270
            this.identifier = R.id.settings_fragment.toLong()
        }

        personalInfoDrawerItem = CustomExpandableDrawer(size).apply {
            this.nameText = "Мой кабинет"
            this.arrowRotationAngleStart = 270
            this.identifier = R.id.menu_profile_button_item.toLong()
        }

        qrDrawerItem = CustomExpandableDrawer(size).apply {
            this.nameText = "Nimbus QR"
            this.arrowRotationAngleStart = 270
            this.identifier = R.id.action_catalog_fragment_to_qr_fragment.toLong()
        }

        messagesDrawerItem = CustomExpandableDrawer(size).apply {
            this.nameText = "Сообщение"
            this.arrowRotationAngleStart = 270
            this.identifier = R.id.menu_messages_button_item.toLong()
        }

        technicalSupportDrawerItem = CustomExpandableDrawer(size).apply {
            this.nameText = "Тех. поддержка"
            this.arrowRotationAngleStart = 270
            this.identifier = R.id.menu_tech_support_button_item.toLong()
        }

        educationCourseDrawerItem = CustomExpandableDrawer(size).apply {
            this.nameText = "Курсы"
            this.arrowRotationAngleStart = 270
            this.identifier = R.id.menu_education_button_item.toLong()
        }

        professionsCourseDrawerItem = CustomExpandableDrawer(size).apply {
            this.nameText = "Профессии"
            this.arrowRotationAngleStart = 270
            this.identifier = R.id.menu_profession_button_item.toLong()
        }

        servicesDrawerItem = CustomExpandableDrawer(size).apply {
            this.nameText = "Проекты"
            this.arrowRotationAngleStart = 270
            this.identifier = R.id.menu_services_button_item.toLong()
        }

        vacanciesDrawerItem = CustomExpandableDrawer(size).apply {
            this.nameText = "Вакансии"
            this.arrowRotationAngleStart = 270
            this.identifier = R.id.menu_vacancies_button_item.toLong()
        }

        goodsDrawerItem = CustomExpandableDrawer(size).apply {
            this.nameText = "Молл"
            this.arrowRotationAngleStart = 270
            this.identifier = R.id.action_catalog_fragment_to_catalog_category_list_fragment.toLong()
        }

        documentsDrawerItem = CustomExpandableDrawer(size).apply {
            this.nameText = "Документы"
            this.arrowRotationAngleStart = 270
            this.identifier = R.id.menu_documents_button_item.toLong()
        }

        settingsDrawerItem = CustomExpandableDrawer(size).apply {
            this.nameText = "Настройки"
            this.arrowRotationAngleStart = 270
            this.identifier = R.id.menu_settings_button_item.toLong()
        }

        partnersDrawerItem = CustomExpandableDrawer(size).apply {
            this.nameText = "Партнерам"
            this.arrowRotationAngleStart = 270
            this.identifier = 2131363791L
        }
    }

    /**
     * Fourteen named entries, each followed by its own divider, make 28 items. Because this is a
     * getter, every access returns a new list with new divider objects, while the named entries
     * are the same instances each time.
     */
    val list: List<IDrawerItem<*>>
        get() = listOf(
            loginDrawerItem,
            CustomDividerDrawer(),
            personalInfoDrawerItem,
            CustomDividerDrawer(),
            qrDrawerItem,
            CustomDividerDrawer(),
            messagesDrawerItem,
            CustomDividerDrawer(),
            technicalSupportDrawerItem,
            CustomDividerDrawer(),
            homeDrawerItem,
            CustomDividerDrawer(),
            educationCourseDrawerItem,
            CustomDividerDrawer(),
            professionsCourseDrawerItem,
            CustomDividerDrawer(),
            goodsDrawerItem,
            CustomDividerDrawer(),
            servicesDrawerItem,
            CustomDividerDrawer(),
            vacanciesDrawerItem,
            CustomDividerDrawer(),
            partnersDrawerItem,
            CustomDividerDrawer(),
            documentsDrawerItem,
            CustomDividerDrawer(),
            settingsDrawerItem,
            CustomDividerDrawer()
        )
}
