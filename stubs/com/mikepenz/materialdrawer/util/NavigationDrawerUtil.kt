/*
 * Stand-in for com.mikepenz:materialdrawer-nav, which no registry here serves. It provides only
 * MaterialDrawerSliderView.setupWithNavController, called by MainActivity.setupNavigationView.
 */
package com.mikepenz.materialdrawer.util

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import java.lang.ref.WeakReference
import java.util.WeakHashMap

// The destination listener last registered for each slider, so a repeated setup replaces it.
private val destinationListeners =
    WeakHashMap<MaterialDrawerSliderView, Pair<NavController, NavController.OnDestinationChangedListener>>()

/**
 * Binds the slider to navController. A click first goes to [itemSelectedListener]; if that is
 * absent or returns false, the item's identifier is navigated to when it names a destination or
 * an action. Each destination change selects the item whose identifier equals the destination id,
 * without firing the click listener.
 */
fun MaterialDrawerSliderView.setupWithNavController(
    navController: NavController,
    itemSelectedListener: ((View?, IDrawerItem<*>, Int) -> Boolean)? = null
) {
    onDrawerItemClickListener = { view, item, position ->
        if (itemSelectedListener?.invoke(view, item, position) == true) {
            true
        } else {
            navigateToItem(navController, item)
            false
        }
    }

    destinationListeners.remove(this)?.let { (oldController, oldListener) ->
        oldController.removeOnDestinationChangedListener(oldListener)
    }
    // The listener holds the slider weakly and unregisters itself once the slider is gone.
    val sliderRef = WeakReference(this)
    val listener = object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            val slider = sliderRef.get()
            if (slider == null) {
                controller.removeOnDestinationChangedListener(this)
                return
            }
            val identifier = destination.id.toLong()
            if (slider.getDrawerItem(identifier) != null) {
                // setSelection adds to the selection, so in single-select mode the old one goes first.
                if (!slider.multiSelect) slider.selectExtension.deselect()
                slider.setSelection(identifier, false)
            }
        }
    }
    destinationListeners[this] = navController to listener
    // addOnDestinationChangedListener calls the listener at once for the current destination.
    navController.addOnDestinationChangedListener(listener)
}

private fun navigateToItem(navController: NavController, item: IDrawerItem<*>) {
    val identifier = item.identifier
    if (identifier < Int.MIN_VALUE || identifier > Int.MAX_VALUE) return
    val id = identifier.toInt()
    // With no current destination the graph is not set yet, and reading it would throw.
    val current = navController.currentDestination ?: return
    val isAction = current.getAction(id) != null
    val isDestination = navController.graph.id == id || navController.graph.findNode(id) != null
    if (isAction || isDestination) {
        navController.navigate(id)
    }
}
