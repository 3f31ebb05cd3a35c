/*
 * Builds the compact account header at the top of the navigation drawer from a user's name,
 * location and photo, through the single companion factory getAccountHeader. The header is
 * attached to the slider view held in MainActivity.navigationView and gets one profile item. It is
 * then styled, and tapping it navigates to the profile destination through the given
 * NavController.
 */
package com.beldalin.business.custom_material_drawer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.navigation.NavController
import com.beldalin.business.MainActivity
import com.beldalin.business.R
import com.mikepenz.materialdrawer.model.ProfileDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.descriptionText
import com.mikepenz.materialdrawer.model.interfaces.iconBitmap
import com.mikepenz.materialdrawer.model.interfaces.iconRes
import com.mikepenz.materialdrawer.model.interfaces.nameText
import com.mikepenz.materialdrawer.model.interfaces.textColorRes
import com.mikepenz.materialdrawer.widget.AccountHeaderView

abstract class CustomAccountHeaderClass(private val context: Context, private val navController: NavController) {

    companion object {
        fun getAccountHeader(context: Context, navController: NavController, userName: String?, location: String?, photoBitmap: Bitmap?): AccountHeaderView {
            return AccountHeaderView(context, compact = true).apply {
                attachToSliderView(MainActivity.navigationView)
                dividerBelowHeader = false
                paddingBelowHeader = false

                val profileDrawerItem = ProfileDrawerItem()

                // Null and empty names fall back to the fixed default text; a name of a single
                // space is not empty, so it is shown as is.
                profileDrawerItem.nameText = if (userName == null || userName == "") "Almaty" else userName.toString()

                if (photoBitmap != null) {
                    profileDrawerItem.iconBitmap = photoBitmap
                } else {
                    profileDrawerItem.iconRes = R.color.place_holder_color
                }

                // A null location leaves the description unset, while an empty string is still
                // assigned.
                if (location != null)
                    profileDrawerItem.descriptionText = location

                profileDrawerItem.textColorRes = Color.WHITE

                addProfile(profileDrawerItem, 0)

                setBackgroundColor(Color.parseColor("#404759"))
                selectionListEnabledForSingleProfile = false
                // Resource id 0 clears the switcher arrow image, so together with the disabled
                // selection list the lone profile shows no switcher.
                accountSwitcherArrow.setImageResource(0)

                onAccountHeaderSelectionViewClickListener = { v, profile ->
                    navController.navigate(R.id.profileFragment)
                    false
                }
            }
        }
    }
}
