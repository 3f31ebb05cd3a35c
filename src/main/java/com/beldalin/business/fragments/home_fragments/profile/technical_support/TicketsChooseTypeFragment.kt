/*
 * Builds a grid of ticket categories from the current user's roles. setupServices turns each
 * seller role into a tile carrying a navigation action, an icon, a label and a Bundle whose "type"
 * holds the matching ProductType name. onCreateView fills that list first, then hands it to
 * HomeServicesAdapter in a three-column grid. Tapping a tile navigates to the tickets screen with
 * that tile's bundle, and the toolbar search icon opens a search dialog.
 */
package com.beldalin.business.fragments.home_fragments.profile.technical_support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.HomeServicesAdapter
import com.beldalin.business.helpers.ToolbarSearchHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.HomeServicesModel
import com.beldalin.business.models.enums.ProductType
import com.beldalin.business.models.enums.Role

class TicketsChooseTypeFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var searchIv: ImageView
    private lateinit var nestedScroll: NestedScrollView

    private lateinit var recyclerServices: RecyclerView
    private lateinit var servicesAdapter: HomeServicesAdapter

    /**
     * Tiles in role order; the click handler indexes into this same list, so it must stay in step
     * with what the adapter displays.
     */
    private val services = ArrayList<HomeServicesModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_personal_area_choose, container, false)

        // backBtn
        backBtn = view.findViewById(R.id.home_services_back_btn)
        // searchIv
        searchIv = view.findViewById(R.id.main_toolbar_search_iv)

        nestedScroll = view.findViewById(R.id.home_nested_scroll)

        // recyclerServices
        recyclerServices = view.findViewById(R.id.home_services_recycler_services)

        // Filled before the adapter is built so the grid has its tiles when first attached.
        setupServices()

        recyclerServices.layoutManager = GridLayoutManager(requireContext(), 3)
        servicesAdapter = HomeServicesAdapter(services)
        recyclerServices.adapter = servicesAdapter
        servicesAdapter.setOnServiceClickListener(object : HomeServicesAdapter.OnServiceClickListener {
            override fun onServiceClick(position: Int) {
                // The clicked position indexes services, so position 0 is the first matched role;
                // item.id is the navigation action and item.bundle carries its "type".
                val item = services[position]
                findNavController().navigate(item.id, item.bundle)
            }
        })

        // search
        val toolbarHelper = ToolbarSearchHelper(requireContext())
        searchIv.setOnClickListener {
            toolbarHelper.showAlertSearch()
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * Rebuilds services from UserHelper.getRoles(). Clearing first matters because the fragment
     * instance, and this list, outlive its view: returning from the tickets screen runs
     * onCreateView again, which would otherwise append a second copy of every tile. Only the five
     * seller roles below yield a tile and any other role is skipped, so roles [SELLER_GOODS, some
     * other role] give one "Молл" tile, and a user with no seller role gets an empty grid.
     */
    fun setupServices() {
        services.clear()
        for (item in UserHelper.getRoles()) {
            val bundle = Bundle()
            if (item == Role.SELLER_EDUCATION) {
                bundle.putString("type", ProductType.EDUCATION.name)
                services.add(HomeServicesModel(R.id.action_ticketsChooseTypeFragment_to_ticketsFragment, R.drawable.ic_services_courses, "Курсы", bundle, Role.SELLER_EDUCATION))
            } else if (item == Role.SELLER_PROFESSIONS) {
                bundle.putString("type", ProductType.PROFESSIONS.name)
                services.add(HomeServicesModel(R.id.action_ticketsChooseTypeFragment_to_ticketsFragment, R.drawable.ic_services_professions, "Профессии", bundle, Role.SELLER_PROFESSIONS))
            } else if (item == Role.SELLER_GOODS) {
                bundle.putString("type", ProductType.GOODS.name)
                services.add(HomeServicesModel(R.id.action_ticketsChooseTypeFragment_to_ticketsFragment, R.drawable.ic_services_mall, "Молл", bundle, Role.SELLER_GOODS))
            } else if (item == Role.SELLER_SERVICES) {
                bundle.putString("type", ProductType.SERVICES.name)
                services.add(HomeServicesModel(R.id.action_ticketsChooseTypeFragment_to_ticketsFragment, R.drawable.ic_services_projects, "Проекты", bundle, Role.SELLER_SERVICES))
            } else if (item == Role.SELLER_VACANCIES) {
                bundle.putString("type", ProductType.VACANCIES.name)
                services.add(HomeServicesModel(R.id.action_ticketsChooseTypeFragment_to_ticketsFragment, R.drawable.ic_services_vacancies, "Вакансии", bundle, Role.SELLER_VACANCIES))
            }
        }
    }

}
