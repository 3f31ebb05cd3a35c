package com.beldalin.business.fragments.personal_area_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.beldalin.business.MainActivity
import com.beldalin.business.R
import com.beldalin.business.helpers.PersonalAreaHelper
import com.beldalin.business.models.PersonalAreaDeliveryModel
import com.beldalin.business.models.PersonalAreaNotificationModel
import com.beldalin.business.models.PersonalAreaOrderModel
import com.beldalin.business.models.PersonalAreaProductModel

/**
 * Host of the personal area: the toolbar its screens restyle and the nested host of their graph.
 * The companion holds the lists those screens show.
 */
class PersonalAreaFragment : Fragment() {

    private lateinit var navController: NavController
    private lateinit var openDrawer: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_personal_area, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController =
            (childFragmentManager.findFragmentById(R.id.personal_area_nav_host) as NavHostFragment).navController
        openDrawer = view.findViewById(R.id.personal_open_drawer)

        // On the home screen the button opens the drawer; the screens below it turn it into back.
        openDrawer.setOnClickListener {
            if (inventoryHome) MainActivity.openDrawer() else navController.popBackStack()
        }

        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.personalAreaHomeFragment) {
                inventoryHome = true
                openDrawer.setImageResource(R.drawable.ic_burger)
                // Undo what the payment screens set on the shared toolbar.
                view.findViewById<TextView>(R.id.inventory_toolbar_title).setText(R.string.personal_area_title)
                view.findViewById<TextView>(R.id.personal_change_txt).visibility = View.GONE
            } else {
                inventoryHome = false
                openDrawer.setImageResource(R.drawable.ic_inventory_back)
            }
        }
    }

    companion object {
        var inventoryHome = true
        var inventoryCard = false

        // The same demo lists as the drawer's copies of these screens (PersonalAreaHelper).
        val products: List<PersonalAreaProductModel> = PersonalAreaHelper.products

        // Mutable: the document pages sort it in place.
        val orders: MutableList<PersonalAreaOrderModel> = PersonalAreaHelper.orders.toMutableList()

        val deliveries: List<PersonalAreaDeliveryModel> = PersonalAreaHelper.deliveries

        val notifications: List<PersonalAreaNotificationModel> = PersonalAreaHelper.notifications
    }
}
