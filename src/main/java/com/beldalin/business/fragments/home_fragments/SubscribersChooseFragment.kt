/*
 * Builds a menu of seller sections from the current user's roles and navigates to the subscriber
 * list for the chosen section. setupServices must run before the adapter is created, because the
 * adapter receives the same services list and the click handler indexes into it by position. Every
 * entry uses the same navigation action, with a bundle whose "type" string tells the next screen
 * which section to load.
 */
package com.beldalin.business.fragments.home_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.ServicesMainAdapter
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.HomeServicesModel
import com.beldalin.business.models.enums.Role

class SubscribersChooseFragment : Fragment() {
    private lateinit var backBtn : ImageView
    private lateinit var recyclerType : RecyclerView
    /**
     * Shared with the adapter by reference, so clearing and refilling it in setupServices changes
     * what the adapter shows.
     */
    private val services = mutableListOf<HomeServicesModel>()
    private lateinit var servicesMainAdapter: ServicesMainAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_subscribers_choose, container, false)

        backBtn = view.findViewById(R.id.subscribers_choose_back_btn)
        recyclerType = view.findViewById(R.id.subscribers_choose_recycler_type)

        setupServices()

        recyclerType.layoutManager = LinearLayoutManager(requireContext())

        servicesMainAdapter = ServicesMainAdapter(services)
        recyclerType.adapter = servicesMainAdapter

        servicesMainAdapter.setOnServicesClickListener(object : ServicesMainAdapter.OnServicesClickListener {
            override fun onServicesClick(position: Int) {
                // The adapter position is used directly as an index into services, so it relies on
                // the list order built in setupServices.
                findNavController().navigate(services[position].id, services[position].bundle)
            }
        })

        backBtn.setOnClickListener { findNavController().popBackStack() }
        return view
    }

    fun setupServices(){
        // Cleared first so that a recreated view does not append duplicate entries to the list
        // this fragment instance keeps.
        services.clear()

        Toast.makeText(requireContext(), "Roles: ${UserHelper.roles}", Toast.LENGTH_SHORT).show()

        // Entries follow the order of UserHelper.roles, and a role listed twice gives two
        // identical rows. For example, roles [SELLER_GOODS, SELLER_EDUCATION] yield the mall entry
        // with type "goods" first, then the courses entry with type "education".
        for(role in UserHelper.roles) {
            // A new bundle is made for each role so entries never share a "type" value.
            val bundle = Bundle()

            // Only the five seller roles add an entry; any other role falls through to the empty
            // else branch and adds nothing.
            when(role) {
                Role.SELLER_EDUCATION -> {
                    bundle.putString("type", "education")
                    services.add(HomeServicesModel(R.id.action_subscribersChooseFragment_to_subscribersFragment, R.drawable.ic_services_courses, "Курсы", bundle, Role.SELLER_EDUCATION))
                }
                Role.SELLER_PROFESSIONS -> {
                    bundle.putString("type", "professions")
                    services.add(HomeServicesModel(R.id.action_subscribersChooseFragment_to_subscribersFragment, R.drawable.ic_services_professions, "Профессии", bundle, Role.SELLER_PROFESSIONS))
                }
                Role.SELLER_GOODS -> {
                    bundle.putString("type", "goods")
                    services.add(HomeServicesModel(R.id.action_subscribersChooseFragment_to_subscribersFragment, R.drawable.ic_services_mall, "Молл", bundle, Role.SELLER_GOODS))
                }
                Role.SELLER_SERVICES -> {
                    bundle.putString("type", "services")
                    services.add(HomeServicesModel(R.id.action_subscribersChooseFragment_to_subscribersFragment, R.drawable.ic_services_projects, "Проекты", bundle, Role.SELLER_SERVICES))
                }
                Role.SELLER_VACANCIES -> {
                    bundle.putString("type", "vacancies")
                    services.add(HomeServicesModel(R.id.action_subscribersChooseFragment_to_subscribersFragment, R.drawable.ic_services_vacancies, "Вакансии", bundle, Role.SELLER_VACANCIES))
                }
                else -> {}
            }
        }

        // Shown when no role matched a seller role, including when roles is empty. The menu then
        // stays blank.
        if(services.isEmpty()) Toast.makeText(requireContext(), "Profiles is empty...", Toast.LENGTH_SHORT).show()
    }
}
