/*
 * Lists the user's order sections, one entry per recognised role in UserHelper.roles, and opens a
 * section's screen when its entry is tapped. onCreateView calls setupServices to fill the services
 * list, hands that same list to ServicesMainAdapter and registers a click listener. Each
 * HomeServicesModel carries a navigation destination id and a Bundle with a "type" string, and the
 * click handler passes both straight to the NavController.
 */
package com.beldalin.business.fragments.home_fragments.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.ServicesMainAdapter
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.HomeServicesModel
import com.beldalin.business.models.enums.Role

class HomeOrdersFragment : Fragment() {

    private lateinit var recyclerServices: RecyclerView

    /**
     * This list lives on the fragment, not the view, so it survives view recreation; the click
     * listener indexes into it by adapter position, so its order is the order on screen.
     */
    private val services: MutableList<HomeServicesModel> = mutableListOf()
    private lateinit var servicesMainAdapter: ServicesMainAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_home_orders, container, false)

        recyclerServices = view.findViewById(R.id.home_recycler_services)

        // This must run before the adapter is built, because the adapter is given this list
        // instance.
        setupServices()
        recyclerServices.layoutManager = LinearLayoutManager(requireContext())
        servicesMainAdapter = ServicesMainAdapter(services)
        recyclerServices.adapter = servicesMainAdapter

        servicesMainAdapter.setOnServicesClickListener(object: ServicesMainAdapter.OnServicesClickListener{
            // The position indexes services directly, so a tap on the third entry navigates with
            // the third model's destination id and bundle.
            override fun onServicesClick(position: Int) {
                findNavController().navigate(
                    services[position].id,
                    services[position].bundle
                )
            }
        })

        return view
    }

    fun setupServices() {
        // Clearing first stops the list from doubling when onCreateView runs again on the same
        // fragment instance, such as after coming back from the back stack.
        services.clear()
        // Entries appear in the order of this list; a role that matches no branch adds nothing,
        // and a repeated role adds a repeated entry.
        val list = UserHelper.roles
        for (element in list) {
            // A new Bundle is made for each role, so each entry carries only its own "type".
            val bundle = Bundle()
            if (element == Role.SELLER_EDUCATION) {
                // Courses, professions and vacancies share the same action to
                // HomeOrdersProductsFragment and differ only by this "type", which that fragment
                // reads to choose its tabs.
                bundle.putString("type", "education")
                services.add(
                    HomeServicesModel(
                        R.id.action_homeOrdersFragment_to_homeOrdersProductsFragment,
                        R.drawable.ic_services_courses,
                        "Курсы",
                        bundle,
                        role = Role.SELLER_EDUCATION
                    )
                )
            } else if (element == Role.SELLER_PROFESSIONS) {
                bundle.putString("type", "professions")
                services.add(
                    HomeServicesModel(
                        R.id.action_homeOrdersFragment_to_homeOrdersProductsFragment,
                        R.drawable.ic_services_professions,
                        "Профессии",
                        bundle,
                        role = Role.SELLER_PROFESSIONS
                    )
                )
            } else if (element == Role.SELLER_GOODS) {
                // Goods and services go to their own destination ids instead of the shared
                // products screen, but still attach a "type" to their bundle.
                bundle.putString("type", "goods")
                services.add(
                    HomeServicesModel(
                        R.id.goodsOrdersFragment,
                        R.drawable.ic_services_mall,
                        "Молл",
                        bundle,
                        role = Role.SELLER_GOODS
                    )
                )
            } else if (element == Role.SELLER_SERVICES) {
                bundle.putString("type", "services")
                services.add(
                    HomeServicesModel(
                        R.id.servicesOrdersFragment,
                        R.drawable.ic_services_projects,
                        "Проекты",
                        bundle,
                        role = Role.SELLER_SERVICES
                    )
                )
            } else if (element == Role.SELLER_VACANCIES) {
                bundle.putString("type", "vacancies")
                services.add(
                    HomeServicesModel(
                        R.id.action_homeOrdersFragment_to_homeOrdersProductsFragment,
                        R.drawable.ic_services_vacancies,
                        "Вакансии",
                        bundle,
                        role = Role.SELLER_VACANCIES
                    )
                )
            }
        }
    }

}
