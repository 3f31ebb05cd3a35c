/*
 * Robolectric tests of MainActivity's drawer: the account header with its linked accounts, and the
 * screens its items open. Each test starts with no stored user. main stores a freshly logged-in
 * seller, lets the test change the backend through beforeStart, and starts MainActivity from the
 * logo screen, recording the user's id in userId. The tests then act through the drawer adapter,
 * setSelection or MainActivity.navigateTo. They check the destination by name, the lists' adapter
 * counts, and what the backend store holds.
 */
package com.beldalin.business

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.custom_material_drawer.CustomExpandableDrawer
import com.beldalin.business.custom_material_drawer.CustomPrimaryDrawerItem
import com.beldalin.business.database.UserDatabase
import com.beldalin.business.helpers.PersonalAreaHelper
import com.beldalin.business.helpers.UserHelper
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
import org.robolectric.shadows.ShadowAlertDialog

/** The drawer's account entries and its local screens. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    private val database = UserDatabase.getDatabase(RuntimeEnvironment.getApplication())

    /**
     * A user left stored by an earlier test would change where the start from the logo screen
     * leads.
     */
    @Before
    fun clearStoredUsers() = TestBackend.clearStoredUsers(database)

    @Test
    fun addAccountOpensLoginInAddAccountModeAndLinksTheNewAccountToTheParent() {
        val activity = main("+77080000001", "drawer1@example.com")
        val header = MainActivity.navigationView.itemAdapter.getAdapterItem(0) as CustomExpandableDrawer
        // The rows are painted dark; their names must read on them.
        val rows = MainActivity.navigationView.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 5000) }
        // Laying the recycler out by hand at 1080 by 5000 pixels creates child views for the rows.
        // The filter keeps only the rows that have a name view.
        val named = (0 until rows.childCount).map { rows.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.material_drawer_name) != null }
        assertTrue(named.size > 1)
        for (row in named)
            // 4.5 to 1 is the WCAG minimum contrast for normal text; the cast fails if a row's
            // background is not a plain ColorDrawable.
            assertTrue(ColorUtils.calculateContrast(row.findViewById<TextView>(R.id.material_drawer_name).currentTextColor, (row.background as ColorDrawable).color) >= 4.5)
        // single fails if the header holds no such entry or holds more than one.
        val add = header.subItems.filterIsInstance<CustomPrimaryDrawerItem>().single { it.name?.textString.toString() == "Добавить аккаунт" }
        // The entry's own listener is called directly, with a null view and position 0, so the
        // drawer's own click handling does not run here.
        add.onDrawerItemClickListener!!.invoke(null, add, 0)

        // nextStartedActivity takes the next recorded start off the queue, here the one the entry
        // made.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        // The mode and the parent's id reach the login screen through static fields of
        // LoginActivity; userId is the parent that main logged in.
        assertTrue(LoginActivity.addAccount)
        assertEquals(userId, LoginActivity.parentUserId)
        assertEquals("loginFragment", destination(login))

        // The account registered from there is linked to the parent, whose drawer then lists it.
        registrationForm(login, "Новый Аккаунт", "drawer8@example.com", "7080000008")
        chooseKindOfActivity(login, R.id.education_linear)
        type(login, R.id.registration_form_employees_count_et, "3")
        login.findViewById<android.widget.CheckBox>(R.id.partners_form_confirmation_check_box).isChecked = true
        click(login, R.id.partners_form_confirm_btn)
        // Reaching the code screen shows the backend accepted the registration; the new account's
        // id is then read from its store by phone.
        TestBackend.waitUntil { destination(login) == "registrationSmsCodeFragment" }
        val linkedId = TestBackend.backend.store.userByPhone("+77080000008")!!.id
        // Starting the main screen again rebuilds the drawer for the stored parent.
        mainFromLogo()
        val linked = (MainActivity.navigationView.itemAdapter.getAdapterItem(0) as CustomExpandableDrawer).subItems
        // Exactly one entry carries the new id: the link is listed, and not twice.
        assertEquals(1, linked.count { it.identifier == linkedId })
    }

    @Test
    fun aLinkedAccountIsSwitchedToFromTheDrawer() {
        // Filled in by the beforeStart lambda, which runs before MainActivity is started.
        var linkedId = 0L
        // Links a second seller to the logged-in one through the backend's link endpoint, using
        // the parent's id and token. It then logs that seller in and stores it too, so both
        // accounts are on the device when the drawer is built.
        val activity = main("+77080000004", "drawer4@example.com") { login ->
            TestBackend.call("POST", "auth/register/link/education?parent_id=${login["id"].asLong}", mapOf(
                "email" to "drawer5@example.com", "fullName" to "Связанный Продавец", "phone" to "+77080000005",
                "country" to "Казахстан", "city" to "Алматы", "region" to "Алматы", "typeOfProperty" to "ТОО",
                "iinBin" to 123456789012L, "companyName" to "ТОО Тест", "employeesCount" to 5
            ), login["token"].asString)
            // The new account's password is the last space-separated word of the last mail sent to
            // its address.
            val password = TestBackend.backend.lastMail("drawer5@example.com")!!.substringAfterLast(' ')
            val linked = TestBackend.login("+77080000005", password)
            linkedId = linked["id"].asLong
            TestBackend.storeUser(database, linked, password)
        }
        val header = MainActivity.navigationView.itemAdapter.getAdapterItem(0) as CustomExpandableDrawer
        val entry = header.subItems.filterIsInstance<CustomPrimaryDrawerItem>().single { it.identifier == linkedId }
        // The linked entry is labelled with its account kind, not its holder's name.
        assertEquals("SELLER_EDUCATION", entry.name?.textString.toString())
        // Tapped as a user does: the account's name opens its entries, then the linked one is
        // tapped; the drawer runs its own click handler after the entry's.
        drawerRow(header.name?.textString.toString()).performClick()
        // The second row is found by that label once the first tap has opened the header's
        // entries.
        drawerRow("SELLER_EDUCATION").performClick()

        // The current user id switching is the first sign of the change; after it, the header
        // shows the linked account's name.
        TestBackend.waitUntil { UserHelper.id == linkedId }
        TestBackend.waitUntil { (MainActivity.navigationView.itemAdapter.getAdapterItem(0) as CustomExpandableDrawer).name?.textString.toString() == "Связанный Продавец" }
        // No new activity is started: the switch happens inside the running MainActivity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun documentsListTheOrdersByTypeOpenACheckAndTheFilter() {
        val activity = main("+77080000002", "drawer2@example.com")
        // Passing true makes the drawer run the item's click handling, as a tap would.
        MainActivity.navigationView.setSelection(R.id.menu_documents_button_item.toLong(), true)
        TestBackend.waitUntil { destination(activity) == "documentsFragment" }
        // The list's adapter is set only after the screen has loaded, so the count is read once
        // the adapter exists.
        TestBackend.waitUntil { activity.findViewById<RecyclerView>(R.id.personal_area_document_type_recycler_documents)?.adapter != null }
        // One row per fixed order of PersonalAreaHelper, two as the list stands.
        assertEquals(PersonalAreaHelper.orders.size, activity.findViewById<RecyclerView>(R.id.personal_area_document_type_recycler_documents).adapter!!.itemCount)

        clickRow(activity, R.id.personal_area_document_type_recycler_documents, 0)
        assertEquals("checkFragment", destination(activity))
        // The check shows as many rows as PersonalAreaHelper.products holds.
        assertEquals(PersonalAreaHelper.products.size, activity.findViewById<RecyclerView>(R.id.personal_area_check_recycler_check).adapter!!.itemCount)
        click(activity, R.id.personal_area_check_back_btn)
        click(activity, R.id.personal_area_documents_filter_iv)
        assertEquals("documentsFilterFragment", destination(activity))
    }

    @Test
    fun messagesOpenByTypeAndCourses() {
        val activity = main("+77080000003", "drawer3@example.com")
        MainActivity.navigationView.setSelection(R.id.menu_messages_button_item.toLong(), true)
        TestBackend.waitUntil { destination(activity) == "messagesTypeFragment" }
        click(activity, R.id.messages_type_goods_linear)
        assertEquals("personalAreaMessagesFragment", destination(activity))
        click(activity, R.id.messages_back_btn)
        click(activity, R.id.messages_type_education_linear)
        assertEquals("messagesTypeCoursesFragment", destination(activity))
        // The second course row opens the first-feedback screen.
        clickRow(activity, R.id.messages_type_courses_recycler_messages_types, 1)
        assertEquals("messagesEducationFirstFeedbackFragment", destination(activity))
    }

    @Test
    fun aLockedAccountIsAskedToUnlockFromTheDrawer() {
        // The account is locked in the backend store after login but before the activity starts.
        val activity = main("+77080000006", "drawer6@example.com") { TestBackend.backend.store.userByPhone("+77080000006")!!.locked = true }
        MainActivity.navigationView.setSelection(R.id.menu_documents_button_item.toLong(), true)
        // For a locked account the item does not navigate; it opens a dialog, whose positive
        // button is tapped next.
        assertEquals("dashboardFragment", destination(activity))
        // check throws IllegalStateException if performClick returns false, that is, when the
        // button has no click listener.
        check(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick())
        // Idling the main looper runs the work the button posted, so the destination below is read
        // after it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("unlockAccountFragment", destination(activity))

        val unlock = activity.findViewById<android.view.View>(R.id.unlock_account_unlock_btn)
        type(activity, R.id.unlock_account_iin_et, "990101300123")
        type(activity, R.id.unlock_account_phone_et, "+7 708 000 00 06")
        // A twelve-character number together with a phone written with spaces enables the button;
        // cutting the number to seven characters disables it again.
        assertTrue(unlock.isEnabled)
        type(activity, R.id.unlock_account_iin_et, "9901013")
        assertEquals(false, unlock.isEnabled)
    }

    @Test
    fun theInfoTileOpensTheFourTabInfoWhoseAddressPageAddsASalePoint() {
        val activity = main("+77080000007", "drawer7@example.com")
        MainActivity.navigationView.setSelection(R.id.menu_profile_button_item.toLong(), true)
        TestBackend.waitUntil { activity.findViewById<android.view.View>(R.id.personal_home_info_linear) != null }
        click(activity, R.id.personal_home_info_linear)
        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.personal_area_info_tab_layout)
        assertEquals(4, tabs.tabCount)
        // Index 2 is the third of the four tabs, the address page.
        tabs.selectTab(tabs.getTabAt(2))
        TestBackend.waitUntil { activity.findViewById<android.view.View>(R.id.personal_area_address_recycler_sale_points) != null }
        // This button opens the add-sale-point sheet as a dialog, which ShadowDialog then returns.
        click(activity, R.id.juridical_reg_two_send_btn)
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val addresses = sheet.findViewById<RecyclerView>(R.id.add_new_sale_point_recycler_address)
        // Measured and laid out by hand so that the holder for position 0 exists.
        addresses.measure(0, 0); addresses.layout(0, 0, 1080, 1920)
        addresses.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.widget.EditText>(R.id.add_sale_point_address_item_address_et).setText("ул. Абая, 10")
        check(sheet.findViewById<android.view.View>(R.id.add_new_sale_point_save_btn).performClick())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // salePoints is a static list on CompanyAddressFragment, so it can keep entries from
        // earlier tests. The check therefore looks at the last entry and at the list matching the
        // adapter, not at a fixed size.
        val points = com.beldalin.business.fragments.drawer.info_fragments.CompanyAddressFragment.salePoints
        assertEquals(listOf("ул. Абая, 10"), points.last().addresses)
        assertEquals(points.size, activity.findViewById<RecyclerView>(R.id.personal_area_address_recycler_sale_points).adapter!!.itemCount)
    }

    @Test
    fun theTicketPagesOpenOnTheirLists() {
        val activity = main("+77080000019", "drawer19@example.com")
        for (page in listOf(R.id.ticketOpenFragment, R.id.ticketClosedFragment, R.id.ticketLastFragment, R.id.ticketFavoriteFragment)) {
            MainActivity.navigateTo(page)
            // The destination label is compared with the page's resource entry name, so each page
            // id is expected to name its own destination.
            TestBackend.waitUntil { destination(activity) == activity.resources.getResourceEntryName(page) }
            // A new seller has no tickets, so each page shows an empty list.
            assertEquals(0, activity.findViewById<RecyclerView>(R.id.personal_area_ticket_type_recycler_notification).adapter!!.itemCount)
        }
    }

    @Test
    fun anEmployeeOpenedFromTheListIsSavedInPlace() {
        val activity = main("+77080000020", "drawer20@example.com")
        MainActivity.navigateTo(R.id.addUserHomeFragment)
        TestBackend.waitUntil { destination(activity) == "addUserHomeFragment" }
        // A lambda, so each call reads the adapter's count as it is at that moment.
        val users = { activity.findViewById<RecyclerView>(R.id.add_user_home_recycler_users).adapter!!.itemCount }
        val before = users()
        click(activity, R.id.add_user_home_add_user_btn)
        type(activity, R.id.add_new_name_et, "Айгуль")
        type(activity, R.id.add_new_email_et, "aigul@example.com")
        type(activity, R.id.add_new_phone_et, "77011234567")
        click(activity, R.id.add_new_save_btn)
        // The saved employee is opened again from its row and renamed.
        clickRowWithText(activity, R.id.add_user_home_recycler_users, "aigul@example.com")
        type(activity, R.id.add_new_name_et, "Айгуль Серикова")
        click(activity, R.id.add_new_save_btn)
        // Saving an opened employee replaces it in place: one row more in all, not two, and the
        // row at the old count holds the new name.
        assertEquals(before + 1, users())
        assertEquals("Айгуль Серикова", rowText(activity, R.id.add_user_home_recycler_users, before, R.id.add_user_user_item_name_tv))
    }

    // ---- steps ----

    private fun drawerRow(name: String): android.view.View {
        // Laid out by hand so each drawer row has a child view that can be searched by its name.
        val rows = MainActivity.navigationView.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 5000) }
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.material_drawer_name)?.text?.toString() == name }
    }

    /**
     * Set by main and read by the add-account test as the parent id.
     */
    private var userId = 0L

    /** A seller stored as after a login, and MainActivity started from LogoActivity with its drawer built. */
    private fun main(phone: String, email: String, beforeStart: (JsonObject) -> Unit = {}): Activity {
        // The password is used to log in and is stored with the user.
        val password = TestBackend.changedPasswordSeller("goods", phone, email)
        val login = TestBackend.login(phone, password)
        userId = login["id"].asLong
        TestBackend.storeUser(database, login, password)
        // Runs after the user is stored and before the activity starts, so anything it changes in
        // the backend is seen at startup.
        beforeStart(login)
        val activity = mainFromLogo()
        return activity
    }
}
