/*
 * Shows a screen for users who have no seller profile, or skips straight to the seller screen when
 * the shared companion field already holds a seller. The view opens in a loading state, and its
 * content is revealed only when no seller is set. The buttons open profile creation and the app
 * drawer.
 */
package com.beldalin.business.fragments.goods_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beldalin.business.MainActivity
import com.beldalin.business.R
import com.beldalin.business.models.goods_models.GoodsSellerModel

class GoodsNotProfileFragment : Fragment() {
    private  lateinit var burgerBtn: ImageView
    private lateinit var createBtn: MaterialButton
    private lateinit var uiLinear: LinearLayout
    private lateinit var loadingBar: ProgressBar
    companion object{
        /**
         * Shared by every instance, so a non-null value redirects each newly created view.
         */
        var seller: GoodsSellerModel?=null
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_goods_not_profile, container, false)

        burgerBtn = view.findViewById(R.id.education_not_profile_burger_btn)
        createBtn = view.findViewById(R.id.education_not_profile_create_btn)
        uiLinear = view.findViewById(R.id.education_not_profile_ui_linear)
        loadingBar = view.findViewById(R.id.education_not_profile_loading_bar)
        // Starts hidden so the content never flashes before a redirect.
        hideUi()
        if (seller==null){
            showUi()
        }else{
            val navController = findNavController()
            val optionsBuilder = NavOptions.Builder()
            // Popping the current destination inclusively keeps Back from returning here; if there
            // is no current destination, nothing is popped.
            navController.currentDestination?.let { optionsBuilder.setPopUpTo(it.id, true) }
            navController.navigate(R.id.goodsSellerFragment, null, optionsBuilder.build())
        }
        createBtn.setOnClickListener {
            findNavController().navigate(R.id.goodsCreateProfileFragment)
        }
        burgerBtn.setOnClickListener{
            MainActivity.openDrawer()
        }

        return view
    }
    private fun hideUi(){
        uiLinear.visibility= View.GONE
        loadingBar.visibility= View.VISIBLE
    }
    /**
     * Undoes hideUi.
     */
    private fun showUi(){
        uiLinear.visibility=View.VISIBLE
        loadingBar.visibility=View.GONE
    }
}
