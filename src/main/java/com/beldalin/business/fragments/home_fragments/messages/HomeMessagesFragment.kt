/*
 * Builds the home screen's service menu from the current user's roles and navigates to the entry
 * that is tapped. setupServices fills the services list from UserHelper.roles before the adapter
 * is created. It adds one entry per recognised seller role, and each entry carries a bundle with a
 * "type" string naming that role's section. A tap reads the entry at the adapter's position, so
 * the list order must match what is displayed.
 */
package com.beldalin.business.fragments.home_fragments.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class HomeMessagesFragment : Fragment() {

    private lateinit var servicesMainAdapter: ServicesMainAdapter
    private val services: MutableList<HomeServicesModel> = ArrayList()
    private lateinit var recyclerServices: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root: View = inflater.inflate(R.layout.fragment_home_messages, container, false)

        recyclerServices = root.findViewById(R.id.home_recycler_services)
        // This runs before the adapter exists, so the adapter starts with the full list and needs
        // no change notification.
        setupServices()
        recyclerServices.layoutManager = LinearLayoutManager(requireContext())
        servicesMainAdapter = ServicesMainAdapter(services)
        recyclerServices.adapter = servicesMainAdapter
        servicesMainAdapter.setOnServicesClickListener(object : ServicesMainAdapter.OnServicesClickListener {
            override fun onServicesClick(position: Int) {
                // All entries built in setupServices share the same action id, so only the
                // bundle's "type" value tells them apart.
                findNavController().navigate(services[position].id, services[position].bundle)
            }
        })

        return root
    }

    fun setupServices() {
        // onCreateView runs again whenever the view is recreated while the fragment lives on, so
        // the list is emptied first to avoid duplicate entries.
        services.clear()
        Toast.makeText(requireContext(), "Roles: " + UserHelper.roles, Toast.LENGTH_SHORT).show()
        // Roles are checked one at a time. A role outside the five seller roles adds nothing, and
        // a role listed twice adds two entries. For example, roles SELLER_GOODS then
        // SELLER_VACANCIES give two entries in that order, with types "goods" and "vacancies".
        for (role in UserHelper.roles) {
            val bundle = Bundle()
            if (role == Role.SELLER_EDUCATION) {
                bundle.putString("type", "education")
                services.add(HomeServicesModel(R.id.action_homeMessagesFragment_to_homeMessagesProductsFragment, R.drawable.ic_services_courses, "Курсы", bundle, Role.SELLER_EDUCATION))
            } else if (role == Role.SELLER_PROFESSIONS) {
                bundle.putString("type", "professions")
                services.add(HomeServicesModel(R.id.action_homeMessagesFragment_to_homeMessagesProductsFragment, R.drawable.ic_services_professions, "Профессии", bundle, Role.SELLER_PROFESSIONS))
            } else if (role == Role.SELLER_GOODS) {
                bundle.putString("type", "goods")
                services.add(HomeServicesModel(R.id.action_homeMessagesFragment_to_homeMessagesProductsFragment, R.drawable.ic_services_mall, "Молл", bundle, Role.SELLER_GOODS))
            } else if (role == Role.SELLER_SERVICES) {
                bundle.putString("type", "services")
                services.add(HomeServicesModel(R.id.action_homeMessagesFragment_to_homeMessagesProductsFragment, R.drawable.ic_services_projects, "Проекты", bundle, Role.SELLER_SERVICES))
            } else if (role == Role.SELLER_VACANCIES) {
                bundle.putString("type", "vacancies")
                services.add(HomeServicesModel(R.id.action_homeMessagesFragment_to_homeMessagesProductsFragment, R.drawable.ic_services_vacancies, "Вакансии", bundle, Role.SELLER_VACANCIES))
            }
        }
        // Reached when no role matched, which leaves the recycler with nothing to show.
        if (services.isEmpty()) {
            Toast.makeText(requireContext(), "Profiles is empty...", Toast.LENGTH_SHORT).show()
        }
    }
}
