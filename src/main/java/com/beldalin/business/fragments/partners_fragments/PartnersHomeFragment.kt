/*
 * Inflates the partners home screen and fills a vertical list from the shared services setup.
 * Tapping a row navigates to the destination id and arguments stored on that row's model. On each
 * view creation it reads a static destination string held by PartnersFragment and, if it is not
 * empty, passes it to navigateBecome, which clears it. The burger button opens the drawer through
 * MainActivity.
 */
package com.beldalin.business.fragments.partners_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.beldalin.business.MainActivity
import com.beldalin.business.R
import com.beldalin.business.adapters.ServicesMainAdapter
import com.beldalin.business.models.HomeServicesModel
import com.beldalin.business.fragments.home_fragments.services.HomeServicesAllFragment

class PartnersHomeFragment : Fragment(), View.OnClickListener {
    private lateinit var burgerBtn: ImageView
    private lateinit var closeTv: TextView
    private lateinit var recyclerType: RecyclerView
    private lateinit var bannerSlider: ShapeableImageView

    private val banners: MutableList<Int> = ArrayList()
    private lateinit var servicesAdapter: ServicesMainAdapter
    /**
     * Filled in place by setupServices and handed to the adapter, so a click position is looked up
     * in this same list.
     */
    private val services: MutableList<HomeServicesModel> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_partners_home, container, false)
        burgerBtn = view.findViewById(R.id.partners_home_burger_btn)
        closeTv = view.findViewById(R.id.close_tv)
        recyclerType = view.findViewById(R.id.partners_home_recycler_type)
        bannerSlider = view.findViewById(R.id.partners_home_banner_slider_view)


        // Runs before the adapter is created, so services already holds its rows when it is passed
        // in.
        setupServices()
        recyclerType.layoutManager = LinearLayoutManager(requireContext())
        servicesAdapter = ServicesMainAdapter(services)
        recyclerType.adapter = servicesAdapter

        servicesAdapter.setOnServicesClickListener(object :
            ServicesMainAdapter.OnServicesClickListener {
            override fun onServicesClick(position: Int) {
                // Each model supplies its own navigation action id and argument bundle, so adding
                // a row needs no change here.
                findNavController().navigate(services[position].id, services[position].bundle)
            }

        })
        // An empty string means nothing is pending; any other value is acted on here.
        if (PartnersFragment.destination != "") {
            navigateBecome()
        }







        (burgerBtn.setOnClickListener{
            MainActivity.openDrawer()
        })

        return view
    }

    // Each kind of partnership opens the become-a-partner poster for its role, as the services tab's list does.
    fun setupServices() = HomeServicesAllFragment.setupServices(services)



    // Consumes the pending destination set by PartnersFragment and resets it.
    private fun navigateBecome() {
        val bundle = Bundle()
        // Only these four values put a title into the bundle; any other string leaves it empty.
        when (PartnersFragment.destination) {
            "vacancies" -> bundle.putString("title", "vacancies")
            "education" -> bundle.putString("title", "education")
            "goods" -> bundle.putString("title", "goods")
            "services" -> bundle.putString("title", "services")
        }
        // Cleared so that recreating this view, for example on returning to this fragment, does
        // not handle the same destination again.
        PartnersFragment.destination = ""
    }

    override fun onClick(v: View?) {
        val bundle = Bundle()
        when (v?.id) {

        }
    }


}
