/*
 * Hosts the app's navigation drawer, bottom navigation and nav graph, and runs the startup chain
 * that restores the stored user, logs in and builds the drawer for that account. onCreate wires
 * the views and asks the presenter for the user by UserHelper.id. The presenter answers through
 * the MainView callbacks: userFromDbNotFound opens login, userFromDbFound logs in with stored
 * credentials, logged fills UserHelper and asks for the user, and showUser rebuilds the drawer,
 * installs the click and destination listeners and starts a five-minute inactivity timer. The
 * companion keeps the drawer and navigation controller so other screens can open the drawer or
 * navigate.
 */
package com.beldalin.business

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.annotation.IdRes
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.beldalin.business.custom_material_drawer.CustomAccountHeaderClass
import com.beldalin.business.custom_material_drawer.CustomDividerDrawer
import com.beldalin.business.custom_material_drawer.CustomExpandableDrawer
import com.beldalin.business.custom_material_drawer.CustomPrimaryDrawerItem
import com.beldalin.business.custom_material_drawer.DrawerItems
import com.beldalin.business.helpers.DisplayHelper
import com.beldalin.business.helpers.OrientationHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.LoginModel
import com.beldalin.business.models.User
import com.beldalin.business.models.UserModel
import com.beldalin.business.models.enums.Role
import com.beldalin.business.mvp.presenters.UserDbPresenter
import com.beldalin.business.presenters.MainPresenter
import com.beldalin.business.views.MainView
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.nameText
import com.mikepenz.materialdrawer.util.setupWithNavController
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView

import moxy.MvpAppCompatActivity

class MainActivity : MvpAppCompatActivity(), MainView {

    /**
     * These lateinit fields are assigned only in onCreate, so calling openDrawer or the navigate
     * helpers before that throws UninitializedPropertyAccessException; they point at the views of
     * the most recently created activity.
     */
    companion object {

        /**
         * Set by userFromDbFound; showUser reads its image for the account header, and both
         * listeners read its locked flag.
         */
        var currentUser: UserModel? = null

        private lateinit var drawer: DrawerLayout

        /**
         * Read with !! in onUserInteraction, so it must never hold null; only while it is true do
         * touches restart the inactivity timer.
         */
        var loggedLiveData = MutableLiveData(false)
        private lateinit var navController: NavController
        lateinit var bottomNavigation: BottomNavigationView
        lateinit var navigationView: MaterialDrawerSliderView

        fun openDrawer() {
            drawer.openDrawer(Gravity.START)
        }

        fun navigateTo(@IdRes id: Int) {
            navController.navigate(id)
        }

        @SuppressLint("RestrictedApi")
        fun navigateToWithBundle(@IdRes destId: Int, bundle: Bundle?) {
            navController.navigate(destId, bundle)
        }

        @SuppressLint("RestrictedApi")
        fun popBackStack() {
            navController.popBackStack()
        }
    }

    private lateinit var drawerItems: DrawerItems
    private lateinit var presenter: MainPresenter
    /**
     * Nothing in this class sets it back to false, so the long-time screen is navigated to once
     * per change to true.
     */
    private val userInactive = MutableLiveData(false)
    /**
     * Stays 0 until the user's destination listener first runs; the drawer click handler compares
     * it to skip re-navigating to the current screen.
     */
    var currentDestination = 0
    /**
     * Kept so a later showUser, such as after switching account, removes the listener bound to the
     * previous user before adding a new one.
     */
    private var userDestinationListener: NavController.OnDestinationChangedListener? = null

    var handler: Handler? = null
    /**
     * Both are set together in onCreate; stopHandler and startHandler check only handler and use
     * r!!, relying on that.
     */
    var r: Runnable? = null

    lateinit var progressBar: ProgressBar

    override fun endLoading() {

    }

    override fun startLoading() {

    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        presenter = MainPresenter(this, this)

        drawer = findViewById(R.id.main_drawer)
        navigationView = findViewById(R.id.navigation_view)
        bottomNavigation = findViewById(R.id.home_bottom_navigation)

        // Looked up only after setContentView, since the nav host fragment comes from that layout.
        navController = findNavController(R.id.main_nav_host)

        bottomNavigation.setupWithNavController(navController)

        // The no-argument Handler uses the looper of the thread creating it, here the main thread,
        // so r runs there and may set userInactive.value directly.
        handler = Handler()
        // Marks the user as inactive once the inactivity timeout elapses
        r = Runnable { userInactive.value = true }

        drawerItems = DrawerItems(this)

        // With a transparent scrim the content is not dimmed while the drawer is open.
        drawer.run { setScrimColor(Color.TRANSPARENT) }

        // Unselects every drawer item whose identifier differs from the new destination, so only
        // the current screen's item stays highlighted; unlike the user listener, this one is
        // active before any user is loaded.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            for (item in navigationView.itemAdapter.itemList.items) {
                if (item.identifier != destination.id.toLong() && item.isSelected) {
                    navigationView.selectExtension.deselectByIdentifier(item.identifier)
                }
            }
        }

        // Firing the inactivity runnable sends the user to the long-time screen, which goes on to
        // fast access.
        userInactive.observe(this) {
            if (it) {
                navController.navigate(R.id.longTimeFragment)
            }
        }

        // Starts the chain: the presenter answers with userFromDbFound or userFromDbNotFound.
        presenter.getUserFromDbById(UserHelper.id)
    }

    /**
     * An open drawer is closed first; only on the dashboard does back ask to quit, elsewhere it
     * pops normally.
     */
    override fun onBackPressed() {
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START)
        } else {
            if (navController.currentDestination?.id == R.id.dashboardFragment) {
                showExitAlert()
            } else {
                super.onBackPressed()
            }
        }
    }

    private fun showExitAlert() {
        AlertDialog.Builder(this)
            .setTitle("Вы точно хотите выйти из приложения?")
            .setPositiveButton("Да") { _, _ -> System.exit(0) }
            .setNegativeButton("Нет") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Calling stopHandler before startHandler keeps at most one pending runnable, so each
        // touch pushes the timeout a full five minutes ahead.
        if (loggedLiveData.value!!) {
            stopHandler()
            startHandler()
            Log.e("TAG", "onUserInteraction: ")
        }
    }

    fun stopHandler() {
        if (handler != null)
            handler!!.removeCallbacks(r!!)
    }

    fun startHandler() {
        if (handler != null)
            // 5.toLong() binds first, so 1000 * 60 is an Int 60000 multiplied by a Long 5, giving
            // 300000 ms, five minutes.
            handler!!.postDelayed(r!!, 1000 * 60 * 5.toLong())
    }

    override fun showUser(user: User) {

        // The stored user gets the server's name, e-mail and location, which the profile card shows.
        UserDbPresenter().apply {
            updateUserName(this@MainActivity, user.fullName)
            updateUserEmail(this@MainActivity, user.email)
            updateUserLocation(this@MainActivity, user.city)
        }

        // Clears and refills the drawer on every call, so switching accounts does not stack
        // duplicate items.
        navigationView.itemAdapter.clear()
        navigationView.itemAdapter.set(drawerItems.list)

        // Keeps the position of the last switch-account item; if none matches, index stays 0 and
        // the first item is removed.
        var index = 0
        for ((position, drawerIt) in navigationView.itemAdapter.itemList.items.withIndex()) {
            if (drawerIt.identifier == R.id.switch_account_item_nav_view.toLong()) {
                index = position
            }
        }
        navigationView.itemAdapter.itemList.items.removeAt(index)

        val size = DisplayHelper.getDefaultSizeForNavigationItems(this)

        val list = ArrayList<ISubItem<*>>()

        // Each linked entry adds a divider and an item titled with the map value and identified by
        // the key; tapping it reloads that user through getUserFromDbById, restarting the
        // found-and-login chain, and returning false leaves the drawer's default click handling
        // running.
        if (user.linkedUsers != null && user.linkedUsers.isNotEmpty())
            for ((key, value) in user.linkedUsers) {
                list.add(CustomDividerDrawer())
                list.add(
                    CustomPrimaryDrawerItem(size).apply {
                        this.nameText = value
                        this.identifier = key
                        this.onDrawerItemClickListener = { _, _, _ ->
                            presenter.getUserFromDbById(key)
                            false
                        }
                    }
                )
            }
        list.add(CustomDividerDrawer())
        list.add(
            CustomPrimaryDrawerItem(size).apply {
                this.nameText = "Добавить аккаунт"
                this.identifier = drawerItems.addAccountId
                // For each role string only the first of NATURAL, IP and JURIDICAL it contains
                // sets an extra; for example a value containing both "NATURAL" and "IP" sets only
                // natural. Flags from linked users and from the current user accumulate on the
                // same intent.
                this.onDrawerItemClickListener = { v, item, i ->
                    var intent = Intent(this@MainActivity, LoginActivity::class.java)
                    intent.putExtra("parent_user_id", user.id)

                    for (role in user.linkedUsers.values) {
                        if (role.contains("NATURAL"))
                            intent.putExtra("natural", true)
                        else if (role.contains("IP"))
                            intent.putExtra("ip", true)
                        else if (role.contains("JURIDICAL"))
                            intent.putExtra("juridical", true)
                    }
                    if (user.roles.contains("NATURAL"))
                        intent.putExtra("natural", true)
                    else if (user.roles.contains("IP"))
                        intent.putExtra("ip", true)
                    else if (user.roles.contains("JURIDICAL"))
                        intent.putExtra("juridical", true)
                    intent.putExtra("add_account", true)
                    startActivity(intent)
                    true
                }
            }
        )

        // The expandable item holds the linked accounts and the add-account entry built above.
        val expandableDrawer = CustomExpandableDrawer(size).apply {
            this.nameText = user.fullName
            subItems = list
        }

        // The current user's name heads the drawer's items (add counts the account header's row
        // before them). Its linked accounts and the add-account entry are sub-items.
        navigationView.itemAdapter.add(navigationView.headerAdapter.adapterItemCount, expandableDrawer)
        // The header's profile leads to the profile card.
        CustomAccountHeaderClass.getAccountHeader(this, navController, user.fullName, user.city, currentUser?.imageBitmap)

        // Both listeners capture this user, so they are reinstalled on every showUser.
        setupNavigationView(user)
        destinationChangedListener(user)

        // The timer starts only once a user is shown, and later touches restart it only while
        // loggedLiveData is true.
        startHandler()
    }

    /**
     * With no stored user, login opens in add-account mode.
     */
    override fun userFromDbNotFound() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("add_account", true)
        startActivity(intent)
    }

    /**
     * Unlike the UserModel overload, this one only opens fast access with the id and starts no
     * login.
     */
    override fun userFromDbFound(userId: Long) {
        val bundle = Bundle()
        bundle.putLong("user_id", userId)

        navController.navigate(R.id.fastAccessFragment, bundle)
    }

    /**
     * The user is kept in currentUser, and with fast access enabled must pass the fast-access
     * screen. Either way the stored credentials are used to log in.
     */
    override fun userFromDbFound(userDb: UserModel, fastAccessEnabled: Boolean) {
        currentUser = userDb
        if (fastAccessEnabled) {

            val bundle = Bundle()
            bundle.putLong("user_id", userDb.id)

            navController.navigate(R.id.fastAccessFragment, bundle)
        }
        // Login runs even while the fast-access screen is showing, so the session is prepared in
        // parallel.
        presenter.login(userDb.phone, userDb.password)
    }

    /**
     * Copies the login's roles, token, phone and id into UserHelper before loadUser, so the
     * presenter requests the user with the new token set.
     */
    override fun logged(login: LoginModel) {

        // Role.valueOf throws IllegalArgumentException for a name missing from Role. The roles
        // replace those of the login LogoActivity made.
        UserHelper.roles.clear()
        for (role in login.roles)
            UserHelper.roles.add(Role.valueOf(role))
        UserHelper.token = login.token
        UserHelper.phone = login.phone
        UserHelper.id = login.id

        presenter.loadUser()
    }

    override fun showError(error: String) {
        Toast.makeText(this, "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * Declining only closes the dialog, so the user stays on the current screen.
     */
    internal fun showUnlockAlert() {
        AlertDialog.Builder(this)
            .setTitle("Ваш аккаунт заблокирован.\nХотите разблакировать?")
            .setPositiveButton("Да") { dialog, _ ->
                navController.navigate(R.id.unlockAccountFragment)
                dialog.dismiss()
            }
            .setNegativeButton("Нет") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun setupNavigationView(
        user: User,
    ) {
        // A locked user (on the server, or blocked in settings) gets the unlock prompt instead of
        // navigating. Returning true consumes the click either way.
        navigationView.setupWithNavController(navController) { v, item, position ->
            if (user.locked || currentUser?.locked == true) {
                showUnlockAlert()
            } else {
                // Portrait is recorded before any drawer navigation.
                OrientationHelper.currentOrientation = Configuration.ORIENTATION_PORTRAIT

                // Skips navigating when the tapped item is already the current destination, so the
                // same screen is not pushed again, and for items whose identifier names no destination
                // or action (linked accounts, add-account, the account's name), which act on their own.
                val id = item.identifier.toInt()
                // An item counts as navigable if its identifier is a node in the graph or an
                // action from the current destination; for example a linked account's identifier,
                // which is a user id, normally matches neither and is left to its own click
                // handler.
                val known = navController.graph.findNode(id) != null || navController.currentDestination?.getAction(id) != null
                if (known && currentDestination.toLong() != item.identifier) {
                    navController.navigate(item.identifier.toInt())
                }
            }
            true
        }
    }

    private fun destinationChangedListener(
        user: User,
    ) {
        // Without this removal each account switch would add another listener, and old ones would
        // keep checking the previous user's lock state.
        userDestinationListener?.let { navController.removeOnDestinationChangedListener(it) }
        userDestinationListener = NavController.OnDestinationChangedListener { controller, destination, arguments ->

            if ((user.locked || currentUser?.locked == true) && destination.id != R.id.unlockAccountFragment)
                showUnlockAlert()
            else {
                for (item in navigationView.itemAdapter.itemList.items) {
                    if (item.identifier != destination.id.toLong() && item.isSelected) {
                        navigationView.selectExtension.deselectByIdentifier(item.identifier)
                    }
                }
                // Redraws the drawer so deselected rows lose their highlight at once.
                navigationView.adapter.notifyAdapterDataSetChanged()

                // Closed after every navigation, including ones started by the drawer itself.
                drawer.closeDrawer(Gravity.START)

                // Updated here so the drawer click handler sees the screen just reached.
                currentDestination = destination.id

                // The bottom navigation is hidden on these destinations
                if (destination.id == R.id.servicesOrdersFragment
                    || destination.id == R.id.servicesUserProfileFragment
                    || destination.id == R.id.vacanciesOrdersFragment
                    || destination.id == R.id.vacanciesUserProfileFragment
                    || destination.id == R.id.vacanciesResumeFragment
                    || destination.id == R.id.fastAccessFragment
                    || destination.id == R.id.longTimeFragment
                ) {
                    bottomNavigation.visibility = View.GONE
                } else {
                    bottomNavigation.visibility = View.VISIBLE
                }

            }

        }
        navController.addOnDestinationChangedListener(userDestinationListener!!)
    }
}
